/*
 * On a long press of a favourites row, shows the FontItem's string form in a short toast, with a
 * cancel task posted 1.5 seconds later. Returning false leaves the long press unconsumed.
 */
package app.adapters;

import android.os.Handler;
import android.view.View;
import android.widget.Toast;

import app.editor.listeners.ToastCancelTask;

import models.FontItem;

public final class FontItemLongClickListener implements View.OnLongClickListener {
    public final FontItem font;
    public final app.adapters.FontListAdapter adapter;

    public FontItemLongClickListener(app.adapters.FontListAdapter adapter, FontItem font) {
        this.adapter = adapter;
        this.font = font;
    }

    @Override
    public final boolean onLongClick(View view) {
        // Concatenation with "" calls toString(), and gives "null" if font is null.
        String message = "" + this.font;
        Toast toast = Toast.makeText(this.adapter.activity, message, Toast.LENGTH_SHORT);
        new Handler().postDelayed(new ToastCancelTask(toast, 2), 1500L);
        if (toast != null) {
            toast.show();
        }
        return false;
    }
}
