/*
 * A Glide bitmap target with two modes set by the constructor. Kind 0 adds the loaded bitmap to a
 * StyleEditor as a new sticker through a PreviewTask and then dismisses a ColorDialog. Kind 1
 * shows the bitmap at full width in an image view and then waits for the next layout pass. The
 * three Object fields change meaning with the constructor: in kind 1, dialog holds the activity
 * and editorHolder holds the background layout.
 */
package app.editor.listeners;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import editor.EditorItem;
import app.dialogs.ColorDialog;
import app.overlay.ActivityHost;
import app.overlay.EditorState;
import app.overlay.ItemKind;
import app.overlay.PreviewTask;
import app.overlay.StyleEditor;
import app.ui.LayoutReadyListener;

import com.bratero.stylishfontsapp.Activities.ProfileMakerActivity;
import com.bratero.stylishfontsapp.EditorPlugin.PhotoEditorView;

public final class ProfileImageCallback extends CustomTarget<Bitmap> {
    public final int kind;
    public final Object target;
    public final Object editorHolder;
    public final Object dialog;

    public ProfileImageCallback(ActivityHost host, StyleEditor editorHolder, ColorDialog dialog) {
        this.kind = 0;
        this.target = host;
        this.editorHolder = editorHolder;
        this.dialog = dialog;
    }

    public ProfileImageCallback(ProfileMakerActivity target, ImageView cropper, ViewGroup backgroundLayout) {
        this.kind = 1;
        // For kind 1, onResourceReady reads only target directly, and this whole object is handed
        // on to LayoutReadyListener.
        this.dialog = target;
        this.target = cropper;
        this.editorHolder = backgroundLayout;
    }

    @Override
    public final void onLoadCleared(Drawable drawable) {
        switch (this.kind) {
            // A cleared load does nothing for either kind.
            default: {
                return;
            }
        }
    }

    @Override
    public final void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
        switch (this.kind) {
            // Kind 1 is handled here; case 0 leaves the switch and runs the sticker code below it.
            default: {
                ImageView cropper = (ImageView)this.target;
                cropper.setImageBitmap(bitmap);
                ViewGroup.LayoutParams params = cropper.getLayoutParams();
                ((RelativeLayout.LayoutParams)params).width = -1;
                cropper.setLayoutParams(params);
                cropper.requestLayout();
                // LayoutReadyListener receives this object and 0, and it runs once the view tree
                // next finishes a layout pass.
                cropper.getViewTreeObserver().addOnGlobalLayoutListener(new LayoutReadyListener(this, 0));
                return;
            }
            case 0: 
        }
        ActivityHost host = (ActivityHost)this.target;
        ItemKind itemKind = ItemKind.STICKER;
        ((ProfileMakerActivity)host).refreshList(true, itemKind);
        StyleEditor editor = (StyleEditor)this.editorHolder;
        EditorState state = editor.getState();
        PhotoEditorView root = editor.photoEditorView;
        EditorItem previewOne = editor.item;
        EditorItem previewTwo = editor.layer;
        // The preview is built from the editor's photo view, its current state, its item and its
        // layer, with the host and 1 as the last arguments.
        PreviewTask task = new PreviewTask(root, state, previewOne, previewTwo, host, 1);
        editor.itemType = itemKind;
        editor.listener = host;
        ImageView imageView = task.imageView;
        imageView.setImageBitmap(bitmap);
        editor.addView(task);
        ((ColorDialog)this.dialog).dismiss();
    }
}
