package app.ui;

import app.overlay.EditorState;
import app.overlay.ItemKind;
import app.overlay.PreviewTask;
import app.overlay.StyleEditor;


import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.bratero.stylishfontsapp.Activities.ProfileMakerActivity;
import com.bratero.stylishfontsapp.EditorPlugin.SquareImageView;
import com.bratero.stylishfontsapp.R;

/**
 * Receives loaded bitmaps and puts them into the photo editor of the ProfileMakerActivity.
 */
public final class ProfileImageTarget extends CustomTarget<Bitmap>
{
    public final int action;
    public final ProfileMakerActivity activity;

    public ProfileImageTarget(ProfileMakerActivity profileMakerActivity, int action) {
        super();
        this.action = action;
        this.activity = profileMakerActivity;
    }

    @Override
    public final void onLoadCleared(Drawable drawable) {
    }

    @Override
    public final void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
        // The loaded resource must be a Bitmap.
        // Action 0 adds the bitmap as a new image item; any other action replaces the image inside
        // the current item's view.
        switch (action) {
            case 0:
                StyleEditor editor = activity.styleEditor;
                if (editor != null) {
                    EditorState state = editor.getState();
                    // Built with the editor's state as it is now, before itemType and listener are
                    // set.
                    PreviewTask previewTask = new PreviewTask(editor.photoEditorView, state, editor.item, editor.layer, activity, 0);
                    // setup
                    editor.itemType = ItemKind.IMAGE;
                    editor.listener = activity;
                    ((SquareImageView) previewTask.imageView).setSquare(false);
                    System.out.println("vvvvvvvvvvvvvvvvv00881-=");
                    ((SquareImageView) previewTask.imageView).setImageBitmap(bitmap);
                    // The view is made non-square and given the bitmap before the item is added.
                    editor.addView(previewTask);
                }
                return;
            case 1:
                View view = (View) activity.styleEditor.item.view;
                // The assignment stores the found ImageView in styleEditor.selectedImage. A view without
                // imgEditPhoto leaves it null and skips the update. Action 1 expects editor
                // to be non-null.
                if (view != null && (activity.styleEditor.selectedImage = (ImageView) view.findViewById(R.id.imgEditPhoto)) != null) {
                    StyleEditor.findEditImage((View) activity.styleEditor.item.view).setImageBitmap(bitmap);
                    return;
                }
                return;
            default:
                // Same as action 1, but a null editor is skipped.
                if (activity.styleEditor != null) {
                    View itemView = (View) activity.styleEditor.item.view;
                    if (!(itemView == null || (activity.styleEditor.selectedImage = (ImageView) itemView.findViewById(R.id.imgEditPhoto)) == null)) {
                        StyleEditor.findEditImage((View) activity.styleEditor.item.view).setImageBitmap(bitmap);
                    }
                }
        }
    }
}
