package app.editor.listeners;

import android.app.Activity;

import app.adapters.OptionAdapter;
import app.callbacks.SizeAdapter;
import app.dialogs.ColorDialog;
import app.overlay.ActivityHost;
import app.overlay.StyleEditor;
import com.bratero.stylishfontsapp.MainActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads the sticker at the selected position and refreshes the sticker option list.
 */
public final class StickerLoadCallback implements SizeAdapter {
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

    /**
     * position must be a valid index into stickerNames and the element must be a String, or get or
     * the cast throws.
     */
    @Override
    public void onStickerSelected(int position) {
        String filename = (String) this.stickerNames.get(position);
        Activity activity = this.activity;
        // Built from the application context rather than the activity.
        com.bumptech.glide.j_2 request = com.bumptech.glide.b_2.d(activity.getApplicationContext()).l().B(filename);
        // The same request object is both the receiver and the second argument.
        request.y(new ProfileImageCallback(this.pageHolder, this.holder, this.dialog), request);
        // Runs right after the request call, refreshing the list under the "stickerOpt" key.
        MainActivity.refreshAdapterList(this.activity, this.adapterSource, "stickerOpt");
    }
}
