/*
 * run does the write on the thread that executes it and posts only the callback back to the view.
 */
package app.cropsave;

import android.graphics.Bitmap;
import android.net.Uri;

import com.bratero.stylishfontsapp.CropPlugin.CropImageView;

import delegates.Delegate;

import java.io.OutputStream;

/**
 * Writes the bitmap to the Uri in the view's compress format and quality, then calls the save
 * callback on the main thread. The callers pass kind 2 and false, which select nothing here.
 */
public final class SaveBitmapTask implements Runnable {
    public final CropImageView cropView;
    public final Bitmap bitmap;
    public final Uri uri;
    public final Delegate callback;

    public SaveBitmapTask(CropImageView cropView, Bitmap bitmap, Uri uri, Delegate callback, int kind, boolean flag) {
        this.cropView = cropView;
        this.bitmap = bitmap;
        this.uri = uri;
        this.callback = callback;
    }

    @Override
    public void run() {
        // try-with-resources closes the stream even when compress fails; any error is printed and
        // swallowed.
        try (OutputStream out = cropView.getContext().getContentResolver().openOutputStream(uri)) {
            bitmap.compress(cropView.compressFormat, cropView.compressQuality, out);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The callback is posted whether or not the write succeeded, so the caller always hears
        // back with the same Uri.
        cropView.post(() -> callback.onSaved(uri));
    }
}
