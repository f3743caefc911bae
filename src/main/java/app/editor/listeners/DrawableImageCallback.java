/*
 * A Glide target that sends a finished load to one of several destinations chosen by kind. The
 * constructor's target object is cast according to kind, so each caller must pair a kind with the
 * matching target type. The resource must be a Bitmap for kinds 2, 3, 5 and 6 and a Drawable for
 * all other kinds. Kinds 0 to 7 each name a specific view, and any other value treats the target
 * as a BackgroundHolder and stores the drawable in its background field. When a load is cleared,
 * only that default kind does anything, and it stores the placeholder in the same field.
 */
package app.editor.listeners;

import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import app.adapters.CardHolder;
import app.adapters.OptionHolder;
import app.adapters.PreviewViewHolder;
import backgrounds.BackgroundHolder;
import app.fonts.KeyboardSetupFragment;
import app.overlay.StyleEditor;

import com.bratero.stylishfontsapp.Activities.CustomizeKbdActivity;
import com.bratero.stylishfontsapp.CropPlugin.CropImageActivity;
import com.bratero.stylishfontsapp.EditorPlugin.CusShapeFrameLayout;
import com.bratero.stylishfontsapp.R;

public final class DrawableImageCallback extends CustomTarget<Object> {
    /**
     * Fixed at construction, kind decides both how target is cast and which resource type is
     * expected.
     */
    public final int kind;
    public final Object target;

    public DrawableImageCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onLoadCleared(Drawable placeholder) {
        // Kinds 0 to 7 fall through to the end of the switch and do nothing, so those views keep
        // their last image after a clear.
        switch (this.kind) {
            default: {
                ((BackgroundHolder) this.target).background = placeholder;
                return;
            }
            case 0: 
            case 1: 
            case 2: 
            case 3: 
            case 4: 
            case 5: 
            case 6: 
            case 7: 
        }
    }

    @Override
    public final void onResourceReady(Object bitmapObject, Transition<? super Object> transition) {
        switch (this.kind) {
            default: {
                // This branch runs for any kind outside 0 to 7.
                Drawable drawable = (Drawable) bitmapObject;
                ((BackgroundHolder) this.target).background = drawable;
                return;
            }
            // Kinds 2, 3 and 5 expect a Bitmap and set it straight on an image view: the target
            // itself, a preview holder's image or a card holder's image.
            case 2: {
                Bitmap bitmap = (Bitmap) bitmapObject;
                ((ImageView) this.target).setImageBitmap(bitmap);
                return;
            }
            case 3: {
                Bitmap thumbnail = (Bitmap) bitmapObject;
                ((PreviewViewHolder) this.target).previewImage.setImageBitmap(thumbnail);
                return;
            }
            case 4: {
                Drawable drawable = (Drawable) bitmapObject;
                ((OptionHolder) this.target).icon.setImageDrawable(drawable);
                return;
            }
            case 5: {
                Bitmap image = (Bitmap) bitmapObject;
                ((CardHolder) this.target).image.setImageBitmap(image);
                return;
            }
            case 1: {
                Drawable drawable = (Drawable) bitmapObject;
                View view = ((CustomizeKbdActivity) this.target).customizeFragment.backgroundLayout;
                // If the fragment's background layout is null, the drawable is dropped without an
                // error.
                if (view != null) {
                    view.setBackground(drawable);
                }
                return;
            }
            case 6: {
                Bitmap image = (Bitmap) bitmapObject;
                // Logs the loaded size as width=height, for example "ImageSize: 1080=720".
                Log.d("CropFrag_1", "ImageSize: " + image.getWidth() + "=" + image.getHeight());
                CropImageActivity cropperActivity = (CropImageActivity) this.target;
                cropperActivity.cropImageView.setImageBitmap(image);
                // Unless cropping is for the keyboard, the image's width and height are stored
                // under the keys "width" and "height". Each value goes through the editor held in
                // originalSizeTracker.w and is committed on its own, and commit writes
                // synchronously before it returns.
                if (!cropperActivity.isForKeyboard) {
                    com.google.android.gms.internal.measurement.D_2 widthTracker = cropperActivity.originalSizeTracker;
                    int width = image.getWidth();
                    SharedPreferences.Editor widthEditor = (SharedPreferences.Editor) widthTracker.w;
                    widthEditor.putInt("width", width);
                    widthEditor.commit();
                    com.google.android.gms.internal.measurement.D_2 heightTracker = cropperActivity.originalSizeTracker;
                    int height = image.getHeight();
                    SharedPreferences.Editor heightEditor = (SharedPreferences.Editor) heightTracker.w;
                    heightEditor.putInt("height", height);
                    heightEditor.commit();
                }
                return;
            }
            case 7: {
                Drawable drawable = (Drawable) bitmapObject;
                KeyboardSetupFragment keyboardFrag = (KeyboardSetupFragment) this.target;
                // Unlike kind 1, this path does not check the background layout for null.
                keyboardFrag.backgroundLayout.setBackground(drawable);
                return;
            }
            case 0: {
                Drawable background = (Drawable) bitmapObject;
                StyleEditor holder = (StyleEditor) this.target;
                // The null check covers the case of a null target passed for this kind.
                if (holder != null) {
                    View contentView = (View) holder.item.view;
                    if (contentView != null) {
                        // The item's maskFrame view is cast to CusShapeFrameLayout and given the
                        // drawable as its mask.
                        View maskContainer = contentView.findViewById(R.id.maskFrame);
                        CusShapeFrameLayout frameLayout = (CusShapeFrameLayout) maskContainer;
                        frameLayout.setMaskDrawable(background);
                    }
                }
                return;
            }
        }
    }
}
