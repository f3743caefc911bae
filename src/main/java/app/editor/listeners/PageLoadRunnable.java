/*
 * Builds the color list on whichever thread runs it, then hands the list to the Handler's thread
 * for display. run calls MainActivity.loadColorList with the stored Activity and posts a
 * ShowListDialogRunnable carrying the list, fab, StyleEditor, RecyclerView and ColorDialog.
 */
package app.editor.listeners;

import android.app.Activity;
import android.os.Handler;

import androidx.recyclerview.widget.RecyclerView;

import app.dialogs.ColorDialog;
import app.overlay.StyleEditor;

import com.bratero.stylishfontsapp.MainActivity;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;

public final class PageLoadRunnable implements Runnable {

    public final MainActivity mainActivity;
    public final Activity activity;
    public final Handler handler;
    public final FloatingActionButton fab;
    public final StyleEditor pageAdapter;
    public final RecyclerView recyclerView;
    public final ColorDialog dialog;

    public PageLoadRunnable(
        MainActivity mainActivity,
        Activity activity,
        Handler handler,
        FloatingActionButton fab,
        StyleEditor pageAdapter,
        RecyclerView recyclerView,
        ColorDialog dialog) {
        this.mainActivity = mainActivity;
        this.activity = activity;
        this.handler = handler;
        this.fab = fab;
        this.pageAdapter = pageAdapter;
        this.recyclerView = recyclerView;
        this.dialog = dialog;
    }

    @Override
    public final void run() {
        // getClass() only makes a null mainActivity fail here; the load itself is a static call.
        mainActivity.getClass();
        ArrayList loadColorList = MainActivity.loadColorList(activity);
        ShowListDialogRunnable runnable = new ShowListDialogRunnable(activity, loadColorList, fab, pageAdapter, recyclerView, dialog);
        // post queues the runnable instead of running it now, so the display step happens later on
        // the Handler's Looper thread.
        handler.post(runnable);
    }
}
