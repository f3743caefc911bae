package app.adapters;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;

/**
 * Copies or shares the popup's text through FontListAdapter, then closes the popup if it is still
 * showing.
 */
public final class PopupActionClickListener implements View.OnClickListener {
    // 0 copies the text, any other value shares it.
    public final int variant;
    public final String text;
    public final FontListAdapter adapter;
    public final PopupWindow popup;

    public PopupActionClickListener(app.adapters.FontListAdapter adapter, String str, PopupWindow popupWindow, int i) {
        this.variant = i;
        this.adapter = adapter;
        this.text = str;
        this.popup = popupWindow;
    }

    @Override
    public final void onClick(View view) {
        switch (this.variant) {
            case 0:
                FontListAdapter fontListAdapter = this.adapter;
                ((ClipboardManager) fontListAdapter.activity.getSystemService("clipboard")).setPrimaryClip(ClipData.newPlainText("StylishFonts", this.text));
                // For text "abc" the toast reads " abc " and then "  Copied" on the next line.
                fontListAdapter.showToast("\" " + this.text + " \"\n  Copied");
                PopupWindow popupWindow = this.popup;
                // The popup is dismissed only while showing, so a popup that is already closed is
                // left alone.
                if (popupWindow.isShowing()) {
                    popupWindow.dismiss();
                    break;
                }
                break;
            default:
                FontListAdapter fontListAdapter2 = this.adapter;
                Intent intent = new Intent("android.intent.action.SEND");
                intent.setType("text/plain");
                intent.putExtra("android.intent.extra.SUBJECT", "Stylish Fonts");
                intent.putExtra("android.intent.extra.TEXT", "\nHey, am sharing this wonderful Stylish fonts keyboard app with you.\n\n" + this.text);
                // The chooser starts before the popup is dismissed. The popup closes whether or
                // not a target is picked.
                fontListAdapter2.activity.startActivity(Intent.createChooser(intent, "Choose one"));
                PopupWindow popupWindow2 = this.popup;
                if (popupWindow2.isShowing()) {
                    popupWindow2.dismiss();
                    break;
                }
                break;
        }
    }
}
