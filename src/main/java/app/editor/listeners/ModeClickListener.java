/*
 * Records which of eleven style options was tapped and updates their icons. Each instance is bound
 * to one mode. A click turns the mode into an index, stores it in the activity's filterIndex
 * field, and passes the same index with all eleven option views to tintElevenIcons, so the
 * activity state and the icon tint change together. When an owning StyleEditor is given, the click
 * then looks up the txt_main view inside that editor's item view.
 */
package app.editor.listeners;

import android.view.View;
import android.widget.ImageView;

import app.overlay.StyleEditor;
import com.bratero.stylishfontsapp.EditorPlugin.MagicZTextView;
import com.bratero.stylishfontsapp.MainActivity;
import com.bratero.stylishfontsapp.R;

/**
 * The mode is fixed at construction, so every click of one instance sends the same index.
 */
public final class ModeClickListener implements View.OnClickListener {
    /**
     * Maps to the index as follows: 0 gives 1, 1 gives 11, 2 through 9 give their own value, and
     * anything else gives 10. Mode 10 and mode -1 therefore both give 10.
     */
    public final int mode;
    /**
     * Receives the filterIndex write and performs tintElevenIcons, and both happen on this one
     * activity.
     */
    public final MainActivity activity;
    /**
     * All eleven option views go to tintElevenIcons in this fixed order on every click, so their
     * order must match the order that method expects.
     */
    public final ImageView optionView0;
    public final ImageView optionView1;
    public final ImageView optionView2;
    public final ImageView optionView3;
    public final ImageView optionView4;
    public final ImageView optionView5;
    public final ImageView optionView6;
    public final ImageView optionView7;
    public final ImageView optionView8;
    public final ImageView optionView9;
    public final ImageView optionView10;
    /**
     * May be null, and then a click only updates filterIndex and the icons. When it is set,
     * owner.item must not be null, or reading owner.item.view throws a NullPointerException.
     */
    public final StyleEditor owner;

    /**
     * Arguments are stored in the order given: the eleven image views become optionView0
     * through optionView10, and the last argument is the mode.
     */
    public ModeClickListener(MainActivity mainActivity, ImageView optionView0, ImageView optionView1, ImageView optionView2, ImageView optionView3, ImageView optionView4, ImageView optionView5, ImageView optionView6, ImageView optionView7, ImageView optionView8, ImageView optionView9, ImageView optionView10, StyleEditor styleEditor, int mode) {
        // Nothing is checked here, and the stored views are handed to tintElevenIcons as they are
        // on each click.
        this.mode = mode;
        this.activity = mainActivity;
        this.optionView0 = optionView0;
        this.optionView1 = optionView1;
        this.optionView2 = optionView2;
        this.optionView3 = optionView3;
        this.optionView4 = optionView4;
        this.optionView5 = optionView5;
        this.optionView6 = optionView6;
        this.optionView7 = optionView7;
        this.optionView8 = optionView8;
        this.optionView9 = optionView9;
        this.optionView10 = optionView10;
        this.owner = styleEditor;
    }

    @Override
    public final void onClick(View view) {
        // Every branch performs the same three steps and returns, and only the index value
        // differs.
        switch (this.mode) {
            case 0:
                // filterIndex is written before tintElevenIcons runs, so the activity already
                // holds the new index during that call.
                activity.filterIndex = 1;
                // The final argument equals the filterIndex just stored, so the field and the tint
                // never disagree.
                activity.tintElevenIcons(this.optionView0, this.optionView1, this.optionView2, this.optionView3, this.optionView4, this.optionView5, this.optionView6, this.optionView7, this.optionView8, this.optionView9, this.optionView10, 1);
                if (owner != null) {
                    // item.view is cast to View, so it must be a View or null, and null skips the
                    // lookup.
                    View itemView = (View) owner.item.view;
                    if (itemView != null) {
                        // The cast requires a MagicZTextView at txt_main. Another view type there
                        // throws ClassCastException, while a missing id yields null and passes.
                        MagicZTextView textView = (MagicZTextView) itemView.findViewById(R.id.txt_main);
                    }
                }
                return;
            case 1:
                // Mode 1 breaks the pattern and selects index 11, not 1 or 2.
                activity.filterIndex = 11;
                activity.tintElevenIcons(this.optionView0, this.optionView1, this.optionView2, this.optionView3, this.optionView4, this.optionView5, this.optionView6, this.optionView7, this.optionView8, this.optionView9, this.optionView10, 11);
                if (owner != null) {
                    View itemView = (View) owner.item.view;
                    if (itemView != null) {
                        MagicZTextView textView = (MagicZTextView) itemView.findViewById(R.id.txt_main);
                    }
                }
                return;
            case 2:
                // Modes 2 through 9 use their own number as the index, so mode 2 stores 2.
                activity.filterIndex = 2;
                activity.tintElevenIcons(this.optionView0, this.optionView1, this.optionView2, this.optionView3, this.optionView4, this.optionView5, this.optionView6, this.optionView7, this.optionView8, this.optionView9, this.optionView10, 2);
                if (owner != null) {
                    View itemView = (View) owner.item.view;
                    if (itemView != null) {
                        MagicZTextView textView = (MagicZTextView) itemView.findViewById(R.id.txt_main);
                    }
                }
                return;
            case 3:
                activity.filterIndex = 3;
                activity.tintElevenIcons(this.optionView0, this.optionView1, this.optionView2, this.optionView3, this.optionView4, this.optionView5, this.optionView6, this.optionView7, this.optionView8, this.optionView9, this.optionView10, 3);
                if (owner != null) {
                    View itemView = (View) owner.item.view;
                    if (itemView != null) {
                        MagicZTextView textView = (MagicZTextView) itemView.findViewById(R.id.txt_main);
                    }
                }
                return;
            case 4:
                activity.filterIndex = 4;
                activity.tintElevenIcons(this.optionView0, this.optionView1, this.optionView2, this.optionView3, this.optionView4, this.optionView5, this.optionView6, this.optionView7, this.optionView8, this.optionView9, this.optionView10, 4);
                if (owner != null) {
                    View itemView = (View) owner.item.view;
                    if (itemView != null) {
                        MagicZTextView textView = (MagicZTextView) itemView.findViewById(R.id.txt_main);
                    }
                }
                return;
            case 5:
                activity.filterIndex = 5;
                activity.tintElevenIcons(this.optionView0, this.optionView1, this.optionView2, this.optionView3, this.optionView4, this.optionView5, this.optionView6, this.optionView7, this.optionView8, this.optionView9, this.optionView10, 5);
                if (owner != null) {
                    View itemView = (View) owner.item.view;
                    if (itemView != null) {
                        MagicZTextView textView = (MagicZTextView) itemView.findViewById(R.id.txt_main);
                    }
                }
                return;
            case 6:
                activity.filterIndex = 6;
                activity.tintElevenIcons(this.optionView0, this.optionView1, this.optionView2, this.optionView3, this.optionView4, this.optionView5, this.optionView6, this.optionView7, this.optionView8, this.optionView9, this.optionView10, 6);
                if (owner != null) {
                    View itemView = (View) owner.item.view;
                    if (itemView != null) {
                        MagicZTextView textView = (MagicZTextView) itemView.findViewById(R.id.txt_main);
                    }
                }
                return;
            case 7:
                activity.filterIndex = 7;
                activity.tintElevenIcons(this.optionView0, this.optionView1, this.optionView2, this.optionView3, this.optionView4, this.optionView5, this.optionView6, this.optionView7, this.optionView8, this.optionView9, this.optionView10, 7);
                if (owner != null) {
                    View itemView = (View) owner.item.view;
                    if (itemView != null) {
                        MagicZTextView textView = (MagicZTextView) itemView.findViewById(R.id.txt_main);
                    }
                }
                return;
            case 8:
                activity.filterIndex = 8;
                activity.tintElevenIcons(this.optionView0, this.optionView1, this.optionView2, this.optionView3, this.optionView4, this.optionView5, this.optionView6, this.optionView7, this.optionView8, this.optionView9, this.optionView10, 8);
                if (owner != null) {
                    View itemView = (View) owner.item.view;
                    if (itemView != null) {
                        MagicZTextView textView = (MagicZTextView) itemView.findViewById(R.id.txt_main);
                    }
                }
                return;
            case 9:
                activity.filterIndex = 9;
                activity.tintElevenIcons(this.optionView0, this.optionView1, this.optionView2, this.optionView3, this.optionView4, this.optionView5, this.optionView6, this.optionView7, this.optionView8, this.optionView9, this.optionView10, 9);
                if (owner != null) {
                    View itemView = (View) owner.item.view;
                    if (itemView != null) {
                        MagicZTextView textView = (MagicZTextView) itemView.findViewById(R.id.txt_main);
                    }
                }
                return;
            // Covers mode 10 and every value not matched above, including negative ones, and all
            // of them give index 10.
            default:
                activity.filterIndex = 10;
                activity.tintElevenIcons(this.optionView0, this.optionView1, this.optionView2, this.optionView3, this.optionView4, this.optionView5, this.optionView6, this.optionView7, this.optionView8, this.optionView9, this.optionView10, 10);
                if (owner != null) {
                    View itemView = (View) owner.item.view;
                    if (itemView != null) {
                        MagicZTextView textView = (MagicZTextView) itemView.findViewById(R.id.txt_main);
                    }
                }
                return;
        }
    }
}
