/*
 * One click listener serving two adapters, chosen by code and told apart only by the casts in
 * onClick. With code 1 the row's FontItem name goes on the clipboard as plain text labelled
 * "StylishFonts", and a toast shows it in quotes. Any other code reads the StringListAdapter's
 * extra and, when that is a SelectionListener, passes it the clicked holder's adapter position.
 */
package actions;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.adapters.FontListAdapter;
import app.adapters.StringListAdapter;
import app.listeners.SelectionListener;
import models.FontItem;

/**
 * Code 1: the image of a FontListAdapter style row copies that row's styled text. Code 2: a
 * StringListAdapter button tells the adapter's listener (extra) its position.
 */
public final class AdapterActionListener implements View.OnClickListener {
    public final Object adapter;
    public final int code;
    /**
     * A FontItem with code 1 and the row's RecyclerView.ViewHolder otherwise. The holder's
     * position is read at click time, so it reflects moves made after binding.
     */
    public final Object data;

    public AdapterActionListener(Object adapter, int code, Object data) {
        this.adapter = adapter;
        this.code = code;
        this.data = data;
    }

    @Override
    public void onClick(View view) {
        if (code == 1) {
            FontListAdapter fontList = (FontListAdapter) adapter;
            String text = ((FontItem) data).name;
            ClipboardManager clipboard = (ClipboardManager) fontList.activity.getSystemService(Context.CLIPBOARD_SERVICE);
            clipboard.setPrimaryClip(ClipData.newPlainText("StylishFonts", text));
            fontList.showToast("\" " + text + " \"\n  Copied");
        } else {
            Object listener = ((StringListAdapter) adapter).extra;
            if (listener instanceof SelectionListener) {
                ((SelectionListener) listener).onItemSelected(((RecyclerView.ViewHolder) data).getAdapterPosition());
            }
        }
    }
}
