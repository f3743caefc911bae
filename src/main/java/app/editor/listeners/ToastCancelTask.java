/*
 * Cancels a toast when run, skipping the call when no toast was given. toastId only selects a
 * switch branch, and every branch does the same null-checked cancel, so the id does not change the
 * result.
 */
package app.editor.listeners;

import android.widget.Toast;

/**
 * Cancels the given toast, if there is one.
 */
public final class ToastCancelTask implements Runnable {

    private final Toast toast;
    private final int   toastId;

    public ToastCancelTask(Toast toast, int toastId) {
        this.toastId = toastId;
        this.toast = toast;
    }

    @Override
    public void run() {
        switch (toastId) {
            case 0:
                if (toast != null) {
                    // Toast.cancel() hides the toast if it is showing, or keeps it from showing if
                    // it has not appeared yet.
                    toast.cancel();
                }
                break;
            case 1:
                if (toast != null) {
                    toast.cancel();
                }
                break;
            case 2:
                if (toast != null) {
                    toast.cancel();
                }
                break;
            case 3:
                if (toast != null) {
                    toast.cancel();
                }
                break;
            case 4:
                if (toast != null) {
                    toast.cancel();
                }
                break;
            default:
                if (toast != null) {
                    toast.cancel();
                }
                break;
        }
    }
}
