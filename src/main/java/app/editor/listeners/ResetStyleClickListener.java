/*
 * Resets the text styling of the item being edited when the reset button is clicked. The click
 * first tints the eight style icons with index 8, one past the 1 to 7 used by
 * StyleToggleClickListener. Then, only if the holder's item view holds a txt_main text view, it
 * undoes what the toggle buttons can set: underline and strike-through flags, bold or italic, and
 * alignment. The text is replaced with the string given at construction.
 */
package app.editor.listeners;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;

import app.overlay.StyleEditor;
import com.bratero.stylishfontsapp.EditorPlugin.MagicZTextView;
import com.bratero.stylishfontsapp.MainActivity;
import com.bratero.stylishfontsapp.R;

import editor.EditorItem;

/**
 * Reset Style click listener: tints the icons for the reset state, then clears underline and
 * strike-through, restores the normal typeface, centres the text and sets the default text.
 */
public final class ResetStyleClickListener implements View.OnClickListener {

    private final MainActivity activity;
    private final ImageView firstImage;
    private final ImageView secondImage;
    private final ImageView thirdImage;
    private final ImageView fourthImage;
    private final ImageView fifthImage;
    private final ImageView sixthImage;
    private final ImageView seventhImage;
    private final ImageView eighthImage;
    private final StyleEditor holder;
    /**
     * Text written back into the view on reset, fixed when the listener is built.
     */
    private final String text;

    public ResetStyleClickListener(MainActivity activity,
                                   ImageView firstImage,
                                   ImageView secondImage,
                                   ImageView thirdImage,
                                   ImageView fourthImage,
                                   ImageView fifthImage,
                                   ImageView sixthImage,
                                   ImageView seventhImage,
                                   ImageView eighthImage,
                                   StyleEditor holder,
                                   String text) {
        this.activity = activity;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.thirdImage = thirdImage;
        this.fourthImage = fourthImage;
        this.fifthImage = fifthImage;
        this.sixthImage = sixthImage;
        this.seventhImage = seventhImage;
        this.eighthImage = eighthImage;
        this.holder = holder;
        this.text = text;
    }

    @Override
    public void onClick(View view) {
        activity.tintEightIcons(firstImage, secondImage, thirdImage, fourthImage, fifthImage, sixthImage, seventhImage, eighthImage, 8);
        // Without a holder or its txt_main, only the icons are reset.
        if (holder != null) {
            EditorItem item = holder.item;
            // root must be non-null before it is searched, and the txt_main lookup guards the
            // later findTextView result.
            View root = (View) item.view;
            if (root != null && (MagicZTextView) root.findViewById(R.id.txt_main) != null) {
                MagicZTextView textView = StyleEditor.findTextView((View) item.view);
                // Each flag is cleared by AND with its complement, so other paint flags stay.
                // Example: flags 1 | 8 | 16 lose 8 here and 16 on the next line, leaving 1.
                textView.setPaintFlags(textView.getPaintFlags() & ~Paint.UNDERLINE_TEXT_FLAG);
                textView.setPaintFlags(textView.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
                // A null family with NORMAL falls back to the default typeface, dropping bold and
                // italic along with any custom face.
                textView.setTypeface(null, Typeface.NORMAL);
                // CENTER is the same alignment the toggle listener's mode 5 sets.
                textView.setGravity(Gravity.CENTER);
                textView.setText(text);
            }
        }
    }
}
