/*
 * Input method service that shows a FontKeyboardView. The static running field lets other code
 * reach the live service between onCreate and onDestroy; reload works only once onCreateInputView
 * has built the view.
 */
package com.bratero.stylishfontsapp.MyKeyboard;

import android.inputmethodservice.InputMethodService;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import app.keyboard.FontKeyboardView;

/** The fonts keyboard: shows a FontKeyboardView and reloads it for each editor it starts on. */
public final class FontKeyboardService extends InputMethodService {
    /** The keyboard while it runs, for KeyboardRefresher. */
    public static FontKeyboardService running;
    public FontKeyboardView keyboardView;

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before any input view exists, so reload may be called while keyboardView is still
        // null.
        running = this;
    }

    @Override
    public View onCreateInputView() {
        keyboardView = new FontKeyboardView(this);
        return keyboardView;
    }

    @Override
    public void onStartInputView(EditorInfo editorInfo, boolean restarting) {
        super.onStartInputView(editorInfo, restarting);
        // Runs on every start, restarts included, so the keyboard shows current data for each
        // editor.
        reload();
    }

    public void reload() {
        if (keyboardView != null) {
            keyboardView.reload();
        }
    }

    @Override
    public void onDestroy() {
        // Cleared before teardown so a reload is not sent to a destroyed service.
        running = null;
        super.onDestroy();
    }
}
