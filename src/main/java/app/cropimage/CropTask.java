/*
 * run calls crop on whichever thread executes it, then posts the BackgroundTask to the view, so
 * kind 0 handles the result on the main thread.
 */
package app.cropimage;

import app.cropcore.CropResultHandler;
import app.cropper.BackgroundTask;

import com.bratero.stylishfontsapp.CropPlugin.CropImageView;

/**
 * Crops on the view's executor and hands the bitmap, with the callback (an ObjectPair of the Done
 * button and the activity), to BackgroundTask kind 0 on the main thread.
 */
public final class CropTask extends CropResultHandler implements Runnable {
    public final Object callback;

    public CropTask(CropImageView cropView, Object callback) {
        super(cropView);
        this.callback = callback;
    }

    @Override
    public void run() {
        cropView.post(new BackgroundTask(this, callback, cropView.crop(), 0));
    }
}
