/*
 * Handles copy and share taps inside a PopupWindow opened from a FontListAdapter row. Copy puts
 * the text on the clipboard and reports it through the adapter's showToast. Share sends the text
 * in a fixed invitation message through the system chooser. In both cases the popup is then
 * dismissed if it is still showing.
 */
package app.adapters;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;

public final class PopupActionClickListener implements View.OnClickListener {
    // 0 copies the text, any other value shares it.
    public final int variant;
    public final String text;
    public final FontListAdapter adapter;
    public final PopupWindow popup;

    public PopupActionClickListener(app.adapters.FontListAdapter adapter, String text, PopupWindow popup, int variant) {
        this.variant = variant;
        this.adapter = adapter;
        this.text = text;
        this.popup = popup;
    }

    @Override
    public final void onClick(View view) {
        switch (this.variant) {
            case 0:
                ((ClipboardManager) this.adapter.activity.getSystemService("clipboard")).setPrimaryClip(ClipData.newPlainText("StylishFonts", this.text));
                this.adapter.showToast("\" " + this.text + " \"\n  Copied");
                // The isShowing check means a tap after the popup has already closed skips the
                // dismiss.
                if (this.popup.isShowing()) {
                    this.popup.dismiss();
                    break;
                }
                break;
            default:
                Intent intent = new Intent("android.intent.action.SEND");
                intent.setType("text/plain");
                intent.putExtra("android.intent.extra.SUBJECT", "Stylish Fonts");
                intent.putExtra("android.intent.extra.TEXT", "\nHey, am sharing this wonderful Stylish fonts keyboard app with you.\n\n" + this.text);
                // startActivity returns right away, so the popup closes without waiting for the
                // share to finish.
                this.adapter.activity.startActivity(Intent.createChooser(intent, "Choose one"));
                if (this.popup.isShowing()) {
                    this.popup.dismiss();
                    break;
                }
                break;
        }
    }
}
