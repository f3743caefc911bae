/*
 * Keeps one process-wide holder of the vibrator and audio services and turns a key press into
 * vibration and a click sound. init creates the instance once; keyPressed reads the on/off
 * switches from KeyboardSettings and the amounts from the preferences through KeyboardPrefs.
 */
package core;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.media.AudioManager;
import android.os.Vibrator;
import android.view.HapticFeedbackConstants;
import android.view.View;

import app.settings.KeyboardPrefs;
import app.settings.KeyboardSettings;

/**
 * Key press feedback. AppControllerZ.onCreate sets up instance before any screen or the keyboard
 * reads it.
 */
public final class FeedbackManager {
    /**
     * Null until init runs; later init calls keep the first instance.
     */
    public static FeedbackManager instance;
    public final Vibrator vibrator;
    public final AudioManager audioManager;

    public FeedbackManager(Context context) {
        vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
    }

    public static void init(Context context) {
        if (instance == null) {
            // The application context is held so that the static instance does not keep an
            // activity alive.
            instance = new FeedbackManager(context.getApplicationContext());
        }
    }

    /**
     * Vibrates for the stored duration (the system's key haptics when it is unset) and plays the key
     * click at the stored volume (-1: the system's), each only when the settings switch it on.
     */
    public void keyPressed(View view, KeyboardSettings settings, SharedPreferences prefs) {
        Resources resources = view.getResources();
        if (settings.vibrateOnKey) {
            int duration = KeyboardPrefs.getVibrationDuration(prefs, resources);
            // A negative stored duration uses the view's KEYBOARD_TAP haptic instead of a fixed
            // vibration; a stored 30 vibrates for 30 ms.
            if (duration < 0) {
                view.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP);
            } else {
                vibrator.vibrate(duration);
            }
        }
        // The audio service may be null, and then the sound is skipped.
        if (settings.soundOnKey && audioManager != null) {
            audioManager.playSoundEffect(AudioManager.FX_KEYPRESS_STANDARD, KeyboardPrefs.getSoundVolume(prefs, resources));
        }
    }
}
