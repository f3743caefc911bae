/*
 * Image view that holds an ImageChangedListener for other code to read; setting a new listener
 * replaces the previous one.
 */
package overlay;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import listeners.ImageChangedListener;

/** The PhotoEditorView's source image. */
public class SourceImageView extends AppCompatImageView {
    public ImageChangedListener imageChangedListener;

    public SourceImageView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public void setOnImageChangedListener(ImageChangedListener listener) {
        imageChangedListener = listener;
    }
}
