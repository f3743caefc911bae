/*
 * Asks the keyboard service instance that is running now, if there is one, to reload its settings
 * on the main thread.
 */
package app.keyboard;

import android.os.Handler;
import android.os.Looper;

import com.bratero.stylishfontsapp.MyKeyboard.FontKeyboardService;

public final class KeyboardRefresher {
    /**
     * Makes the running keyboard reload its settings. The reload is posted, so the preference
     * writes that the caller makes after this call are read too.
     */
    public static void refresh() {
        FontKeyboardService keyboard = FontKeyboardService.running;
        // This is null while no keyboard service is running, and then there is nothing to reload.
        if (keyboard != null) {
            new Handler(Looper.getMainLooper()).post(keyboard::reload);
        }
    }
}
