/*
 * Handles the copy and share icons on a MixedAdapter text row. A copy tap puts the font's text on
 * the clipboard and shows a short toast with the text quoted. A share tap wraps the text in a
 * fixed invitation message and sends it as plain text through the system chooser.
 */
package app.adapters;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.Toast;

import app.editor.listeners.ToastCancelTask;

import models.FontText;

public final class CopyShareClickListener implements View.OnClickListener {
    // 0 copies the text, any other value shares it.
    public final int variant;
    public final FontText font;
    public final app.adapters.MixedAdapter adapter;

    public CopyShareClickListener(app.adapters.MixedAdapter adapter, FontText font, int variant) {
        this.variant = variant;
        this.adapter = adapter;
        this.font = font;
    }

    @Override
    public final void onClick(View view) {
        switch (this.variant) {
            case 0:
                ((ClipboardManager) this.adapter.activity.getSystemService("clipboard")).setPrimaryClip(ClipData.newPlainText("StylishFonts", this.font.text));
                // The text is wrapped in quotes with spaces, so "abc" shows as " abc " followed by
                // a second line reading Copied.
                String message = "\" " + this.font.text + " \"\n  Copied";
                Toast toast = Toast.makeText(this.adapter.activity, message, Toast.LENGTH_SHORT);
                // The task is posted on a Handler bound to the calling thread's looper, which is
                // the main thread for a click. It runs 1500 ms later with the toast and selector
                // 3.
                new Handler().postDelayed(new ToastCancelTask(toast, 3), 1500L);
                if (toast != null) {
                    toast.show();
                    break;
                }
                break;
            default:
                Intent intent = new Intent("android.intent.action.SEND");
                intent.setType("text/plain");
                intent.putExtra("android.intent.extra.SUBJECT", "Stylish Fonts");
                intent.putExtra("android.intent.extra.TEXT", "\nHey, am sharing this wonderful Stylish fonts keyboard app with you.\n\n" + this.font.text);
                // createChooser makes the system picker appear on every share instead of reusing a
                // default app.
                this.adapter.activity.startActivity(Intent.createChooser(intent, "Choose one"));
                break;
        }
    }
}
