/*
 * Fills a recycler view with an adapter for one kind of list and then makes sure a color dialog is
 * visible. The mode picks either a font adapter or a StrokeShadowPresenter tagged neon, stroke,
 * textBg or shadow. All adapters share the same item list and StyleEditor, so a selection acts on
 * that editor.
 */
package app.editor.listeners;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import app.adapters.FontAdapter;
import app.adapters.StrokeShadowPresenter;
import app.dialogs.ColorDialog;
import app.overlay.StyleEditor;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;
import java.util.List;

/**
 * Sets the adapter for the given mode on the recycler view and shows the dialog
 * if it is not already showing.
 */
public final class ShowListDialogRunnable implements Runnable {
    public final int mode;
    public final Activity activity;
    /**
     * Passed as is to each adapter that is built, so every adapter from this runnable works on the
     * same list object.
     */
    public final List items;
    public final StyleEditor holder;
    public final RecyclerView recyclerView;
    public final ColorDialog dialog;

    public ShowListDialogRunnable(Activity activity, ArrayList items, StyleEditor holder, RecyclerView recyclerView, ColorDialog dialog, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.items = items;
        this.holder = holder;
        this.recyclerView = recyclerView;
        this.dialog = dialog;
    }

    @Override
    public void run() {
        // Each run builds a new adapter and replaces any adapter already set.
        switch (mode) {
            case 0: {
                FontAdapter adapter = new FontAdapter(activity, items, holder, null, 1);
                // A null recycler view skips only the adapter step, and the dialog still opens.
                if (recyclerView != null) recyclerView.setAdapter(adapter);
                // The isShowing check stops a second show call when the dialog is already visible,
                // so run can repeat safely.
                if (!dialog.isShowing()) dialog.show();
                return;
            }
            case 1: {
                // The string tag chooses the effect the presenter handles. Mode 1 uses neon, 2
                // uses stroke, 3 uses textBg, and any other nonzero mode uses shadow.
                StrokeShadowPresenter adapter = new StrokeShadowPresenter(activity, items, holder, "neon", null);
                if (recyclerView != null) recyclerView.setAdapter(adapter);
                if (!dialog.isShowing()) dialog.show();
                return;
            }
            case 2: {
                StrokeShadowPresenter adapter = new StrokeShadowPresenter(activity, items, holder, "stroke", null);
                if (recyclerView != null) recyclerView.setAdapter(adapter);
                if (!dialog.isShowing()) dialog.show();
                return;
            }
            case 3: {
                StrokeShadowPresenter adapter = new StrokeShadowPresenter(activity, items, holder, "textBg", null);
                if (recyclerView != null) recyclerView.setAdapter(adapter);
                if (!dialog.isShowing()) dialog.show();
                return;
            }
            default: {
                StrokeShadowPresenter adapter = new StrokeShadowPresenter(activity, items, holder, "shadow", null);
                if (recyclerView != null) recyclerView.setAdapter(adapter);
                if (!dialog.isShowing()) dialog.show();
                return;
            }
        }
    }
    /**
     * Fixes mode at 0, so run always builds the font adapter with this overload.
     */
    public ShowListDialogRunnable(Activity activity, ArrayList items, FloatingActionButton fontListFab, StyleEditor holder, RecyclerView recyclerView, ColorDialog dialog) {
        this.mode = 0;
        this.activity = activity;
        this.items = items;
        this.holder = holder;
        this.recyclerView = recyclerView;
        this.dialog = dialog;
    }

}
