/*
 * Reads the stored colour list on whichever thread runs this task, then posts the display step to
 * the handler, which runs it on that handler's looper thread. Each run reads the list again, so
 * the result reflects what is stored at run time.
 */
package app.editor.listeners;

import androidx.recyclerview.widget.RecyclerView;

import app.overlay.StyleEditor;
import com.bratero.stylishfontsapp.MainActivity;

import app.dialogs.ColorDialog;

import java.util.ArrayList;

/**
 * Loads the saved colour list and posts a {@link ShowListDialogRunnable} for it on the handler.
 * Mode 0 posts the runnable in mode 4, mode 1 in mode 1, mode 2 in mode 2 and any other mode in mode 3.
 */
public final class ListLoadTask implements Runnable {

    private final int            mode;
    private final MainActivity   activity;
    private final android.app.Activity     context;
    /**
     * Target of the post; its looper decides which thread builds the list display.
     */
    private final android.os.Handler handler;
    /**
     * holder, recyclerView and adapter are passed unchanged to the posted runnable.
     */
    private final StyleEditor            holder;
    private final RecyclerView   recyclerView;
    private final ColorDialog    adapter;
    
    public ListLoadTask(MainActivity activity,
                        android.app.Activity     context,
                        android.os.Handler handler,
                        StyleEditor            holder,
                        RecyclerView   recyclerView,
                        ColorDialog    adapter,
                        int            mode) {
        this.mode = mode;
        this.activity = activity;
        this.context = context;
        this.handler = handler;
        this.holder = holder;
        this.recyclerView = recyclerView;
        this.adapter = adapter;
    }

    @Override
    public void run() {
        // Every branch does the same load; the mode changes only the number handed to
        // ShowListDialogRunnable, and mode 0 is the only one that does not keep its own number.
        switch (mode) {
            case 0: {
                ArrayList savedColors = MainActivity.loadColorList(context);
                handler.post(new ShowListDialogRunnable(context, savedColors, holder, recyclerView, adapter, 4));
                break;
            }
            case 1: {
                ArrayList gradientColors = MainActivity.loadColorList(context);
                handler.post(new ShowListDialogRunnable(context, gradientColors, holder, recyclerView, adapter, 1));
                break;
            }
            case 2: {
                ArrayList shadowColors = MainActivity.loadColorList(context);
                handler.post(new ShowListDialogRunnable(context, shadowColors, holder, recyclerView, adapter, 2));
                break;
            }
            default: {
                ArrayList glowColors = MainActivity.loadColorList(context);
                handler.post(new ShowListDialogRunnable(context, glowColors, holder, recyclerView, adapter, 3));
                break;
            }
        }
    }
}
