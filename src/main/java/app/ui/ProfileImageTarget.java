package app.ui;

import app.overlay.EditorState;
import app.overlay.ItemType;
import app.overlay.PreviewTask;
import app.overlay.StyleEditor;

import editor.EditorItem;

import image.ImageTarget;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.bratero.stylishfontsapp.Activities.ProfileMakerActivity;
import com.bratero.stylishfontsapp.EditorPlugin.PhotoEditorView;
import com.bratero.stylishfontsapp.EditorPlugin.SquareImageView;
import com.bratero.stylishfontsapp.R;

/**
 * Receives loaded bitmaps and puts them into the photo editor of the ProfileMakerActivity.
 */
public final class ProfileImageTarget extends ImageTarget
{
    public final int action;
    public final ProfileMakerActivity activity;

    public ProfileImageTarget(ProfileMakerActivity profileMakerActivity, int b) {
        super();
        this.action = b;
        this.activity = profileMakerActivity;
    }

    @Override
    public final void onPrepareLoad(Drawable drawable) {
    }

    @Override
    public final void onResourceReady(Object obj) {
        // The loaded resource must be a Bitmap.
        Bitmap bitmap = (Bitmap) obj;
        ProfileMakerActivity profileMakerActivity = activity;
        // Action 0 adds the bitmap as a new image item; any other action replaces the image inside
        // the current item's view.
        switch (action) {
            case 0:
                StyleEditor editor = profileMakerActivity.editor;
                if (editor != null) {
                    EditorState state = editor.getState();
                    // Built with the editor's state as it is now, before itemType and listener are
                    // set.
                    PreviewTask previewTask = new PreviewTask((PhotoEditorView) editor.photoEditorView, state, (EditorItem) editor.currentItem, (EditorItem) editor.frameItem, profileMakerActivity, 0);
                    // setup
                    editor.itemType = ItemType.IMAGE;
                    editor.listener = profileMakerActivity;
                    ((SquareImageView) previewTask.imageView).setSquare(false);
                    System.out.println("vvvvvvvvvvvvvvvvv00881-=");
                    ((SquareImageView) previewTask.imageView).setImageBitmap(bitmap);
                    // The view is made non-square and given the bitmap before the item is added.
                    editor.addItem(previewTask);
                }
                return;
            case 1:
                View view = (View) ((EditorItem) profileMakerActivity.editor.currentItem).view;
                // The assignment stores the found ImageView in editor.imageView. A view without
                // imgPhotoEditorView leaves it null and skips the update. Action 1 expects editor
                // to be non-null.
                if (view != null && (profileMakerActivity.editor.imageView = (ImageView) view.findViewById(R.id.imgPhotoEditorView)) != null) {
                    StyleEditor styleEditor = profileMakerActivity.editor;
                    styleEditor.getImageView((View) ((EditorItem) styleEditor.currentItem).view).setImageBitmap(bitmap);
                    return;
                }
                return;
            default:
                // Same as action 1, but a null editor is skipped.
                if (profileMakerActivity.editor != null) {
                    View itemView = (View) ((EditorItem) profileMakerActivity.editor.currentItem).view;
                    if (!(itemView == null || (profileMakerActivity.editor.imageView = (ImageView) itemView.findViewById(R.id.imgPhotoEditorView)) == null)) {
                        profileMakerActivity.editor.getImageView((View) ((EditorItem) profileMakerActivity.editor.currentItem).view).setImageBitmap(bitmap);
                    }
                }
        }
    }
}
