package app.editor.listeners;

import android.view.View;
import android.widget.ImageView;

import app.overlay.StyleEditor;
import com.bratero.stylishfontsapp.EditorPlugin.MagicZTextView;
import com.bratero.stylishfontsapp.MainActivity;
import com.bratero.stylishfontsapp.R;

/**
 * Click handler for one of the eleven filter option icons. A click stores the chosen filter index
 * on the activity and re-tints the option icons for that index.
 */
public final class ModeClickListener implements View.OnClickListener {
    /**
     * Selects the filter index written on click. Modes 2 to 9 map to the same number. Mode 0 maps
     * to 1, mode 1 maps to 11, and every other value, including 10 and negatives, maps to 10.
     */
    public final int mode;
    public final MainActivity activity;
    /**
     * All eleven option views go to tintTenIcons in this fixed order on every click, so their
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
     * May be null. The filter index and icon tint are still applied before it is checked.
     */
    public final StyleEditor owner;

    /**
     * Arguments are stored in the order given: imageView through imageView11 become optionView0
     * through optionView10, and the last argument is the mode.
     */
    public ModeClickListener(MainActivity mainActivity, ImageView imageView, ImageView imageView2, ImageView imageView3, ImageView imageView4, ImageView imageView5, ImageView imageView6, ImageView imageView7, ImageView imageView8, ImageView imageView9, ImageView imageView10, ImageView imageView11, StyleEditor styleEditor, int i8) {
        this.mode = i8;
        this.activity = mainActivity;
        this.optionView0 = imageView;
        this.optionView1 = imageView2;
        this.optionView2 = imageView3;
        this.optionView3 = imageView4;
        this.optionView4 = imageView5;
        this.optionView5 = imageView6;
        this.optionView6 = imageView7;
        this.optionView7 = imageView8;
        this.optionView8 = imageView9;
        this.optionView9 = imageView10;
        this.optionView10 = imageView11;
        this.owner = styleEditor;
    }

    @Override
    public final void onClick(View view) {
        // Each branch stores an index and then tints with that same index. Keep the two values
        // equal when changing a branch.
        switch (this.mode) {
            case 0:
                MainActivity mainActivity = this.activity;
                // Mode 0 selects index 1, not 0.
                mainActivity.filterIndex = 1;
                mainActivity.tintTenIcons(this.optionView0, this.optionView1, this.optionView2, this.optionView3, this.optionView4, this.optionView5, this.optionView6, this.optionView7, this.optionView8, this.optionView9, this.optionView10, 1);
                StyleEditor styleEditor = this.owner;
                if (styleEditor != null) {
                    // item is cast to EditorItem, so a holder whose item is another type throws
                    // ClassCastException here.
                    View view2 = (View) styleEditor.item.view;
                    if (view2 != null) {
                        MagicZTextView textView = (MagicZTextView) view2.findViewById(R.id.txt_main);
                    }
                }
                return;
            case 1:
                MainActivity mainActivity2 = this.activity;
                // Mode 1 selects index 11, which no other mode uses.
                mainActivity2.filterIndex = 11;
                mainActivity2.tintTenIcons(this.optionView0, this.optionView1, this.optionView2, this.optionView3, this.optionView4, this.optionView5, this.optionView6, this.optionView7, this.optionView8, this.optionView9, this.optionView10, 11);
                StyleEditor styleEditor2 = this.owner;
                if (styleEditor2 != null) {
                    View view3 = (View) styleEditor2.item.view;
                    if (view3 != null) {
                        MagicZTextView textView = (MagicZTextView) view3.findViewById(R.id.txt_main);
                    }
                }
                return;
            case 2:
                MainActivity mainActivity3 = this.activity;
                mainActivity3.filterIndex = 2;
                mainActivity3.tintTenIcons(this.optionView0, this.optionView1, this.optionView2, this.optionView3, this.optionView4, this.optionView5, this.optionView6, this.optionView7, this.optionView8, this.optionView9, this.optionView10, 2);
                StyleEditor styleEditor3 = this.owner;
                if (styleEditor3 != null) {
                    View view4 = (View) styleEditor3.item.view;
                    if (view4 != null) {
                        MagicZTextView textView = (MagicZTextView) view4.findViewById(R.id.txt_main);
                    }
                }
                return;
            case 3:
                MainActivity mainActivity4 = this.activity;
                mainActivity4.filterIndex = 3;
                mainActivity4.tintTenIcons(this.optionView0, this.optionView1, this.optionView2, this.optionView3, this.optionView4, this.optionView5, this.optionView6, this.optionView7, this.optionView8, this.optionView9, this.optionView10, 3);
                StyleEditor styleEditor4 = this.owner;
                if (styleEditor4 != null) {
                    View view5 = (View) styleEditor4.item.view;
                    if (view5 != null) {
                        MagicZTextView textView = (MagicZTextView) view5.findViewById(R.id.txt_main);
                    }
                }
                return;
            case 4:
                MainActivity mainActivity5 = this.activity;
                mainActivity5.filterIndex = 4;
                mainActivity5.tintTenIcons(this.optionView0, this.optionView1, this.optionView2, this.optionView3, this.optionView4, this.optionView5, this.optionView6, this.optionView7, this.optionView8, this.optionView9, this.optionView10, 4);
                StyleEditor styleEditor5 = this.owner;
                if (styleEditor5 != null) {
                    View view6 = (View) styleEditor5.item.view;
                    if (view6 != null) {
                        MagicZTextView textView = (MagicZTextView) view6.findViewById(R.id.txt_main);
                    }
                }
                return;
            case 5:
                MainActivity mainActivity6 = this.activity;
                mainActivity6.filterIndex = 5;
                mainActivity6.tintTenIcons(this.optionView0, this.optionView1, this.optionView2, this.optionView3, this.optionView4, this.optionView5, this.optionView6, this.optionView7, this.optionView8, this.optionView9, this.optionView10, 5);
                StyleEditor styleEditor6 = this.owner;
                if (styleEditor6 != null) {
                    View view7 = (View) styleEditor6.item.view;
                    if (view7 != null) {
                        MagicZTextView textView = (MagicZTextView) view7.findViewById(R.id.txt_main);
                    }
                }
                return;
            case 6:
                MainActivity mainActivity7 = this.activity;
                mainActivity7.filterIndex = 6;
                mainActivity7.tintTenIcons(this.optionView0, this.optionView1, this.optionView2, this.optionView3, this.optionView4, this.optionView5, this.optionView6, this.optionView7, this.optionView8, this.optionView9, this.optionView10, 6);
                StyleEditor styleEditor7 = this.owner;
                if (styleEditor7 != null) {
                    View view8 = (View) styleEditor7.item.view;
                    if (view8 != null) {
                        MagicZTextView textView = (MagicZTextView) view8.findViewById(R.id.txt_main);
                    }
                }
                return;
            case 7:
                MainActivity mainActivity8 = this.activity;
                mainActivity8.filterIndex = 7;
                mainActivity8.tintTenIcons(this.optionView0, this.optionView1, this.optionView2, this.optionView3, this.optionView4, this.optionView5, this.optionView6, this.optionView7, this.optionView8, this.optionView9, this.optionView10, 7);
                StyleEditor styleEditor8 = this.owner;
                if (styleEditor8 != null) {
                    View view9 = (View) styleEditor8.item.view;
                    if (view9 != null) {
                        MagicZTextView textView = (MagicZTextView) view9.findViewById(R.id.txt_main);
                    }
                }
                return;
            case 8:
                MainActivity mainActivity9 = this.activity;
                mainActivity9.filterIndex = 8;
                mainActivity9.tintTenIcons(this.optionView0, this.optionView1, this.optionView2, this.optionView3, this.optionView4, this.optionView5, this.optionView6, this.optionView7, this.optionView8, this.optionView9, this.optionView10, 8);
                StyleEditor styleEditor9 = this.owner;
                if (styleEditor9 != null) {
                    View view10 = (View) styleEditor9.item.view;
                    if (view10 != null) {
                        MagicZTextView textView = (MagicZTextView) view10.findViewById(R.id.txt_main);
                    }
                }
                return;
            case 9:
                MainActivity mainActivity10 = this.activity;
                mainActivity10.filterIndex = 9;
                mainActivity10.tintTenIcons(this.optionView0, this.optionView1, this.optionView2, this.optionView3, this.optionView4, this.optionView5, this.optionView6, this.optionView7, this.optionView8, this.optionView9, this.optionView10, 9);
                StyleEditor styleEditor10 = this.owner;
                if (styleEditor10 != null) {
                    View view11 = (View) styleEditor10.item.view;
                    if (view11 != null) {
                        MagicZTextView textView = (MagicZTextView) view11.findViewById(R.id.txt_main);
                    }
                }
                return;
            // Catches mode 10 and any value outside 0 to 9.
            default:
                MainActivity mainActivity11 = this.activity;
                mainActivity11.filterIndex = 10;
                mainActivity11.tintTenIcons(this.optionView0, this.optionView1, this.optionView2, this.optionView3, this.optionView4, this.optionView5, this.optionView6, this.optionView7, this.optionView8, this.optionView9, this.optionView10, 10);
                StyleEditor styleEditor11 = this.owner;
                if (styleEditor11 != null) {
                    View view12 = (View) styleEditor11.item.view;
                    if (view12 != null) {
                        MagicZTextView textView = (MagicZTextView) view12.findViewById(R.id.txt_main);
                    }
                }
                return;
        }
    }
}
