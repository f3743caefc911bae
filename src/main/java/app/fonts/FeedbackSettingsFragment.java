/*
 * Settings screen for key-press feedback: vibration, click sound and the popup shown on long
 * press. onCreateView reads three on/off flags and three numeric values from shared preferences,
 * then sets the switches, value texts and label colors. Each switch tap writes its flag back with
 * apply and refreshes the colors. Tapping a row opens showSettingsDialog with code 1, 2 or 3, and
 * the dialog reports new text through onValueChanged with the same code. The on/off flags are kept
 * in fields so that row taps can refuse to open a dialog for a disabled feature.
 */
package app.fonts;

import android.app.Activity;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Vibrator;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;

import com.bratero.stylishfontsapp.MainActivity;
import com.bratero.stylishfontsapp.R;

import app.callbacks.PreferenceValueCallback;
import app.dialogs.ActiveDialogHolder;
import core.FeedbackManager;
import app.settings.KeyboardPrefs;

public class FeedbackSettingsFragment extends SettingsFragment implements View.OnClickListener, PreferenceValueCallback {

    public SwitchCompat vibrateSwitch;

    public SwitchCompat soundSwitch;

    public SwitchCompat popupSwitch;

    public LinearLayout vibrationLayout;
    public LinearLayout soundLayout;
    public LinearLayout popupLayout;

    public TextView vibrationValue;
    public TextView soundValue;
    public TextView popupValue;

    public TextView vibrationLabel;
    public TextView soundLabel;



    /**
     * Tracks the vibration switch. It also starts false when the device has no vibrator, whatever
     * is stored.
     */
    public boolean vibrateOn;

    public boolean soundOn;

    public boolean popupOn;

    /**
     * A fraction that is shown scaled to percent, for example 0.5 shows "50".
     */
    public float soundVolume;

    public float vibrationDuration;

    /**
     * In milliseconds; the text is written only when the value is above 100.
     */
    public float popupDelay;

    public SharedPreferences prefs;
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root= inflater.inflate(R.layout.fragment_feedback_settings, container, false);

        // The same preferences object is later passed to showSettingsDialog, so the dialogs read
        // and write the same store.
        prefs=ActiveDialogHolder.getPreferences(requireContext());
        Activity activity=getActivity();
        if (activity != null) {
            vibrateSwitch = root.findViewById(R.id.sw_vibration);
            soundSwitch = root.findViewById(R.id.sw_sound);
            popupSwitch = root.findViewById(R.id.sw_popup);
            vibrationLayout = root.findViewById(R.id.vibration_pref_layout);
            soundLayout = root.findViewById(R.id.sound_pref_layout);
            popupLayout = root.findViewById(R.id.popup_pref_layout);

             vibrationValue =  root.findViewById(R.id.vibration_pref_value);
             soundValue =  root.findViewById(R.id.sound_pref_value);
             popupValue =  root.findViewById(R.id.popup_pref_value);


            vibrationLabel =  root.findViewById(R.id.vibration_pref_title);
             soundLabel =  root.findViewById(R.id.sound_pref_title);

            vibrationLayout.setOnClickListener(this);
            soundLayout.setOnClickListener(this);
            popupLayout.setOnClickListener(this);
            vibrateSwitch.setOnClickListener(this);
            soundSwitch.setOnClickListener(this);
            popupSwitch.setOnClickListener(this);
            Resources resources = getResources();
            Vibrator vibrator  = FeedbackManager.instance.vibrator;
            // Short-circuit order matters: with a null vibrator or no vibration hardware the
            // result is false without reading the preference, so the switch starts unchecked.
            vibrateOn = vibrator != null && vibrator.hasVibrator() &&
                    prefs.getBoolean("vibrate_on", resources.getBoolean(R.bool.default_vibrate_on));
            soundOn = prefs.getBoolean("sound_on", resources.getBoolean(R.bool.default_sound_on));
            popupOn = prefs.getBoolean("popup_on", resources.getBoolean(R.bool.default_popup_on));
            vibrationDuration =  KeyboardPrefs.getVibrationDuration(prefs, resources);
            soundVolume=KeyboardPrefs.getSoundVolume(prefs,resources);
            popupDelay =  KeyboardPrefs.getLongPressDelay(prefs, resources);

            vibrateSwitch.setChecked(vibrateOn);
            soundSwitch.setChecked(soundOn);
            popupSwitch.setChecked(popupOn);


            // Runs after setChecked, because the colors are taken from the switches' checked
            // state.
            updateTextColors(  );
            // Value texts are replaced only for positive values, so at zero the layout's own text
            // remains. The cast truncates, so 25.7 shows "25 ms".
            if (vibrationDuration > 0.0f) {
                vibrationValue.setText(((int) vibrationDuration) + " ms");
            }
            if (soundVolume > 0.0f) {
                // Scaled and truncated: 0.456 becomes 45.6 and shows "45".
                soundValue.setText(String.valueOf((int) (soundVolume * 100.0f)));
            }
            if (popupDelay > 100.0f) {
                popupValue.setText(((int) popupDelay) + " ms");
            }

            // Takes the stored flags rather than the switch state; both agree at this point.
            updateLabelVisibility(vibrateOn, soundOn);

        }
        return root;
    }

    /**
     * Checked switches get normalColor and unchecked ones defaultTintColor. The host activity must
     * be a MainActivity, or the cast throws.
     */
    public final void updateTextColors() {
        vibrateSwitch.setTextColor(vibrateSwitch.isChecked()?((MainActivity)requireActivity()).normalColor:((MainActivity)requireActivity()).defaultTintColor);
        soundSwitch.setTextColor(soundSwitch.isChecked()?((MainActivity)requireActivity()).normalColor:((MainActivity)requireActivity()).defaultTintColor);
        popupSwitch.setTextColor(popupSwitch.isChecked()?((MainActivity)requireActivity()).normalColor:((MainActivity)requireActivity()).defaultTintColor);

    }

    /**
     * A disabled feature has its title and value dimmed to tertiaryColor and its value hidden with
     * GONE. The popup row has no label field here and is left unchanged.
     */
    public final void updateLabelVisibility(boolean vibrate, boolean sound) {
        if (vibrate) {

            vibrationValue.setTextColor(((MainActivity)requireActivity()).defaultTintColor);
            vibrationLabel.setTextColor(((MainActivity)requireActivity()).defaultTintColor);
            vibrationValue.setVisibility(View.VISIBLE);
        } else {
            vibrationValue.setTextColor(((MainActivity)requireActivity()).tertiaryColor);
            vibrationLabel.setTextColor(((MainActivity)requireActivity()).tertiaryColor);
            vibrationValue.setVisibility(View.GONE);
        }
        if (sound) {
            soundValue.setTextColor(((MainActivity)requireActivity()).defaultTintColor);
            soundLabel.setTextColor(((MainActivity)requireActivity()).defaultTintColor);
            soundValue.setVisibility(View.VISIBLE);
        } else {
            soundValue.setTextColor(((MainActivity)requireActivity()).tertiaryColor);
            soundLabel.setTextColor(((MainActivity)requireActivity()).tertiaryColor);
            soundValue.setVisibility(View.GONE);
        }
    }
    @Override
    public void onClick(View view) {
        int id=view.getId();
        if (id == R.id.sw_vibration) {
            // A CompoundButton toggles itself before its click listener runs, so isChecked already
            // holds the new state.
            prefs.edit().putBoolean("vibrate_on", vibrateSwitch.isChecked()).apply();

            vibrateOn = vibrateSwitch.isChecked();
            updateLabelVisibility(vibrateOn,soundOn);
        } else if (id == R.id.sw_sound) {
            prefs.edit().putBoolean("sound_on", soundSwitch.isChecked()).apply();

            soundOn=soundSwitch.isChecked();

            updateLabelVisibility(vibrateOn,soundOn);
        } else if (id == R.id.sw_popup) {

            prefs.edit().putBoolean("popup_on", popupSwitch.isChecked()).apply();

            popupOn = popupSwitch.isChecked();
            updateLabelVisibility(vibrateOn,soundOn);
        } else if (id == R.id.vibration_pref_layout) {
            // While vibration is off, the row only shows a message and no dialog opens.
            if (!vibrateOn) {
                MainActivity activity=(MainActivity)requireActivity();
                activity.showMessage("Vibration is disabled... Enable it to Proceed.");

                return;
            }
            showSettingsDialog((AppCompatActivity) requireActivity(), 1, prefs, this);
            return;
        } else if (id == R.id.sound_pref_layout) {


            if (!soundOn) {
                MainActivity activity=(MainActivity)requireActivity();
                activity.showMessage("Sound is disabled... Enable it to Proceed.");
                return;
            }
            showSettingsDialog((AppCompatActivity) requireActivity(), 2, prefs, this);
            return;

        } else if (id == R.id.popup_pref_layout) {
            // Unlike the other two rows, the popup row opens its dialog whatever popupOn is.
            showSettingsDialog((AppCompatActivity) requireActivity(), 3, prefs, this);
            return;

        } else {
            return;
        }
            updateTextColors();


            }

    /**
     * The value text is shown as received, with no reformatting; codes other than 1 to 3 are
     * ignored.
     */
    @Override
    public void onValueChanged(int code, String value) {
        // 1: vibration duration, 2: click volume, 3: popup delay
        switch (code)
        {
            case 1:
                vibrationValue.setText(value);
                break;
            case 2:
                soundValue.setText(value);
                break;
            case 3:
                popupValue.setText(value);
                break;
        }
    }
}
