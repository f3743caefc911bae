/*
 * Handles a sticker choice by position. It looks up the sticker's file name and starts a Glide
 * bitmap load that delivers to a ProfileImageCallback built from the page holder, the editor and
 * the dialog. It then refreshes the stickerOpt option list through the shared adapter.
 */
package app.editor.listeners;

import android.app.Activity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import app.adapters.OptionAdapter;
import app.listeners.SelectionListener;
import app.dialogs.ColorDialog;
import app.overlay.ActivityHost;
import app.overlay.StyleEditor;
import com.bratero.stylishfontsapp.MainActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads the sticker at the selected position and refreshes the sticker option list.
 */
public final class StickerLoadCallback implements SelectionListener {
    public final MainActivity mainActivity;
    public final List stickerNames;
    public final Activity activity;
    public final ActivityHost pageHolder;
    public final StyleEditor holder;
    public final ColorDialog dialog;
    public final OptionAdapter adapterSource;

    public StickerLoadCallback(MainActivity mainActivity, ArrayList stickerNames, Activity activity, ActivityHost pageHolder, StyleEditor holder, ColorDialog dialog, OptionAdapter adapterSource) {
        this.mainActivity = mainActivity;
        this.stickerNames = stickerNames;
        this.activity = activity;
        this.pageHolder = pageHolder;
        this.holder = holder;
        this.dialog = dialog;
        this.adapterSource = adapterSource;
    }

    @Override
    public void onItemSelected(int position) {
        // position must be a valid index into stickerNames, and the entry must be a String, or
        // this line throws.
        String filename = (String) this.stickerNames.get(position);
        // Using the application context ties the Glide request to the application's lifecycle
        // rather than the activity's.
        RequestBuilder request = Glide.with(activity.getApplicationContext()).asBitmap().load(filename);
        request.into(new ProfileImageCallback(this.pageHolder, this.holder, this.dialog));
        // Glide loads asynchronously, so this refresh runs right away, usually before the bitmap
        // reaches ProfileImageCallback.
        MainActivity.refreshAdapterList(this.activity, this.adapterSource, "stickerOpt");
    }
}
