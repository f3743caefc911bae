/*
 * Base type holding the crop view, set once by the constructor.
 */
package app.cropcore;

import com.bratero.stylishfontsapp.CropPlugin.CropImageView;

/** The crop view whose crop result BackgroundTask kind 0 handles. */
public class CropResultHandler {
    public final CropImageView cropView;

    public CropResultHandler(CropImageView cropView) {
        this.cropView = cropView;
    }
}
