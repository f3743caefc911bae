/*
 * Applies one text style to the item being edited, the style fixed by mode at construction. Each
 * click first has the activity tint all eight style icons with a one-based index, then, when the
 * holder's item view contains txt_main, changes that text view: typeface style for bold and
 * italic, paint flags for underline and strike-through, gravity for the three alignments. The
 * icons are tinted even when no text view is found. Underline and strike-through are only ever
 * added here; ResetStyleClickListener clears them.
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
 * Listener for the style-toggle buttons.
 *
 *   mode 0 – Bold:         tintEightIcons(..., 1) + setTypeface BOLD
 *   mode 1 – Italic:       tintEightIcons(..., 2) + setTypeface ITALIC
 *   mode 2 – Underline:    tintEightIcons(..., 3) + setPaintFlags UNDERLINE
 *   mode 3 – Strike:       tintEightIcons(..., 4) + setPaintFlags STRIKE_THRU
 *   mode 4 – Align Left:   tintEightIcons(..., 5) + setGravity LEFT
 *   mode 5 – Align Center: tintEightIcons(..., 6) + setGravity CENTER
 *   other  – Align Right:  tintEightIcons(..., 7) + setGravity RIGHT
 */
public final class StyleToggleClickListener implements View.OnClickListener {

    /**
     * Chooses the style; values 0 to 5 have their own branch, and any other value means right
     * alignment.
     */
    private final int         mode;
    private final MainActivity activity;
    private final ImageView   firstImage;
    private final ImageView   secondImage;
    private final ImageView   thirdImage;
    private final ImageView   fourthImage;
    private final ImageView   fifthImage;
    private final ImageView   sixthImage;
    private final ImageView   seventhImage;
    /**
     * All eight icons go to tintEightIcons on every click, whichever button was pressed.
     */
    private final ImageView   eighthImage;
    /**
     * May be null, in which case a click only tints the icons.
     */
    private final StyleEditor          holder;

    public StyleToggleClickListener(MainActivity activity,
                                    ImageView firstImage,
                                    ImageView secondImage,
                                    ImageView thirdImage,
                                    ImageView fourthImage,
                                    ImageView fifthImage,
                                    ImageView sixthImage,
                                    ImageView seventhImage,
                                    ImageView eighthImage,
                                    StyleEditor        holder,
                                    int mode) {
        this.mode = mode;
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
    }

    @Override
    public void onClick(View view) {
        // The tint index is mode + 1 for modes 0 to 5 and 7 for any other mode; index 8 is used by
        // the reset listener.
        switch (mode) {
            case 0: {
                activity.tintEightIcons(firstImage, secondImage, thirdImage, fourthImage, fifthImage, sixthImage, seventhImage, eighthImage, 1);
                if (holder != null) {
                    // item.view is taken as the root view holding the text. Both it and its
                    // txt_main child must exist before findTextView's result is used.
                    EditorItem item = holder.item;
                    View root = (View) item.view;
                    if (root != null && (MagicZTextView) root.findViewById(R.id.txt_main) != null) {
                        MagicZTextView textView = StyleEditor.findTextView((View) item.view);
                        // The current typeface's family is kept and the BOLD style is requested on
                        // it.
                        textView.setTypeface(textView.getTypeface(), Typeface.BOLD);
                    }
                }
                break;
            }
            case 1: {
                activity.tintEightIcons(firstImage, secondImage, thirdImage, fourthImage, fifthImage, sixthImage, seventhImage, eighthImage, 2);
                if (holder != null) {
                    EditorItem item = holder.item;
                    View root = (View) item.view;
                    if (root != null && (MagicZTextView) root.findViewById(R.id.txt_main) != null) {
                        MagicZTextView textView = StyleEditor.findTextView((View) item.view);
                        textView.setTypeface(textView.getTypeface(), Typeface.ITALIC);
                    }
                }
                break;
            }
            case 2: {
                activity.tintEightIcons(firstImage, secondImage, thirdImage, fourthImage, fifthImage, sixthImage, seventhImage, eighthImage, 3);
                if (holder != null) {
                    EditorItem item = holder.item;
                    View root = (View) item.view;
                    if (root != null && (MagicZTextView) root.findViewById(R.id.txt_main) != null) {
                        MagicZTextView textView = StyleEditor.findTextView((View) item.view);
                        // OR adds the underline bit to the existing flags, so clicking again
                        // leaves it set. Example: flags 1 become 1 | 8 = 9, and a second click
                        // still gives 9.
                        textView.setPaintFlags(textView.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
                    }
                }
                break;
            }
            case 3: {
                activity.tintEightIcons(firstImage, secondImage, thirdImage, fourthImage, fifthImage, sixthImage, seventhImage, eighthImage, 4);
                if (holder != null) {
                    EditorItem item = holder.item;
                    View root = (View) item.view;
                    if (root != null && (MagicZTextView) root.findViewById(R.id.txt_main) != null) {
                        MagicZTextView textView = StyleEditor.findTextView((View) item.view);
                        // Same as underline but with the strike-through bit, 16: flags 9 become
                        // 25.
                        textView.setPaintFlags(textView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    }
                }
                break;
            }
            case 4: {
                activity.tintEightIcons(firstImage, secondImage, thirdImage, fourthImage, fifthImage, sixthImage, seventhImage, eighthImage, 5);
                if (holder != null) {
                    EditorItem item = holder.item;
                    View root = (View) item.view;
                    if (root != null && (MagicZTextView) root.findViewById(R.id.txt_main) != null) {
                        // Gravity is set outright, not combined, so whichever alignment button is
                        // clicked last decides the alignment.
                        StyleEditor.findTextView((View) item.view).setGravity(Gravity.LEFT);
                    }
                }
                break;
            }
            case 5: {
                activity.tintEightIcons(firstImage, secondImage, thirdImage, fourthImage, fifthImage, sixthImage, seventhImage, eighthImage, 6);
                if (holder != null) {
                    EditorItem item = holder.item;
                    View root = (View) item.view;
                    if (root != null && (MagicZTextView) root.findViewById(R.id.txt_main) != null) {
                        StyleEditor.findTextView((View) item.view).setGravity(Gravity.CENTER);
                    }
                }
                break;
            }
            default: {
                activity.tintEightIcons(firstImage, secondImage, thirdImage, fourthImage, fifthImage, sixthImage, seventhImage, eighthImage, 7);
                if (holder != null) {
                    EditorItem item = holder.item;
                    View root = (View) item.view;
                    if (root != null && (MagicZTextView) root.findViewById(R.id.txt_main) != null) {
                        // Reached by mode 6 and by any value outside 0 to 5.
                        StyleEditor.findTextView((View) item.view).setGravity(Gravity.RIGHT);
                    }
                }
                break;
            }
        }
    }
}
