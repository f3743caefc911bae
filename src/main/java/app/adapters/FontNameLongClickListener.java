/*
 * On a long press of a font-list row, shows the FontItem's string form through the adapter's
 * showToast and returns false, so the press is not consumed.
 */
package app.adapters;

import android.view.View;

import models.FontItem;

public final class FontNameLongClickListener implements View.OnLongClickListener {
    public final FontItem font;
    public final app.adapters.FontListAdapter adapter;

    public FontNameLongClickListener(app.adapters.FontListAdapter adapter, FontItem font) {
        this.adapter = adapter;
        this.font = font;
    }

    @Override
    public final boolean onLongClick(View view) {
        String message = "" + this.font;
        this.adapter.showToast(message);
        return false;
    }
}
