package app.ui;

import app.overlay.ActivityHost;
import app.overlay.StyleEditor;


import gesture.TapHandler;

import android.view.MotionEvent;
import android.view.View;

import com.bratero.stylishfontsapp.Activities.ProfileMakerActivity;

/**
 * touch event listener for the editor of the ProfileMakerActivity and for tap timing.
 */
public final class TouchListener implements View.OnTouchListener
{
    public final int action;
    public final Object owner;

    public TouchListener(Object owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // Action 0 treats owner as ProfileMakerActivity and any other value treats it as
        // TapHandler. The wrong type throws ClassCastException.
        switch (action) {
            case 0: {
                ProfileMakerActivity profileMakerActivity = (ProfileMakerActivity) owner;
                StyleEditor editor = profileMakerActivity.styleEditor;
                // A touch clears the selection only when the current item has a view.
                if (editor != null && editor.item.view != null) {
                    // clear edit mode and any selected layer
                    editor.clearSelection();
                    StyleEditor current = profileMakerActivity.styleEditor;
                    ActivityHost listener = current.listener;
                    if (listener != null) {
                        ((ProfileMakerActivity) listener).refreshList(false, current.itemType);
                    }
                }
                // Returns false so the touch is not consumed and still reaches the view's other
                // handlers.
                return false;
            }
            default: {
                TapHandler holder = (TapHandler) owner;
                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    // update timestamp and check for double click events
                    long timeStamp = System.currentTimeMillis();
                    long timeElapsed = timeStamp - holder.lastTapTime;
                    boolean tooSlow;
                    // Only an up event within 0 to 300 ms of the previous one counts as quick. A
                    // negative gap, from the clock moving back, counts as slow.
                    if (timeElapsed >= 0 && timeElapsed <= 300L)
                        tooSlow = false;
                    else {
                        tooSlow = true;
                    }

                    if (tooSlow) {
                        // not a double click
                        holder.recentTap = false;
                    }

                    // handleTap sees recentTap still true only when the last tap was quick, e.g.
                    // 250 ms apart. At 400 ms it has already been reset to false.
                    holder.handleTap();

                    holder.recentTap = true;
                    // Marks this tap so the next one can measure its gap from here.
                    holder.lastTapTime = System.currentTimeMillis();
                }

                return false;
            }
        }
    }
}
