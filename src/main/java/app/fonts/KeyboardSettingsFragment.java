/*
 * Settings screen for keyboard behavior: automatic capitalization, a number row, space-bar and
 * delete-key swipes, and keyboard height. onCreateView loads four booleans, each defaulting to
 * false, and a height factor from preferences into the switches and a percentage label. Switch
 * taps write the new state with apply, and the number-row change also calls
 * KeyboardRefresher.refresh. The height row opens showSettingsDialog with code 4, and the chosen
 * value comes back through onValueChanged.
 */
package app.fonts;

import android.app.Activity;
import android.content.SharedPreferences;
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
import app.keyboard.KeyboardRefresher;

public class KeyboardSettingsFragment extends SettingsFragment implements View.OnClickListener, PreferenceValueCallback {

    public SwitchCompat autoCapSwitch;

    public SwitchCompat numberRowSwitch;

    public SwitchCompat spaceSwipeSwitch;

    public SwitchCompat deleteSwipeSwitch;

    public LinearLayout heightLayout;

    public TextView heightText;

    /**
     * These flags are read once at view creation; onClick writes preferences straight from the
     * switches and does not update them.
     */
    public boolean autoCap;

    public boolean showNumberRow;

    public boolean spaceSwipeEnabled;

    public boolean deleteSwipeEnabled;

    public SharedPreferences prefs;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root= inflater.inflate(R.layout.fragment_keyboard_settings, container, false);

        prefs=ActiveDialogHolder.getPreferences(requireContext());
        Activity activity=getActivity();
        if (activity != null) {
            autoCapSwitch =  root.findViewById(R.id.sw_auto_cap);
            numberRowSwitch = root.findViewById(R.id.sw_number_row);
            spaceSwipeSwitch =  root.findViewById(R.id.sw_space_swipe);
            deleteSwipeSwitch = root.findViewById(R.id.sw_delete_swipe);
            heightLayout = root.findViewById(R.id.keyboard_height_layout);
            heightText = root.findViewById(R.id.height_pref_value);
            TextView keyboardTitle = root.findViewById(R.id.tv_keyboard_title);
            autoCapSwitch.setOnClickListener(this);
            numberRowSwitch.setOnClickListener(this);
            spaceSwipeSwitch.setOnClickListener(this);
            deleteSwipeSwitch.setOnClickListener(this);
            heightLayout.setOnClickListener(this);
            autoCap = prefs.getBoolean("auto_cap", false);
            showNumberRow = prefs.getBoolean("pref_show_number_row", false);
            spaceSwipeEnabled = prefs.getBoolean("pref_space_swipe", false);
            deleteSwipeEnabled = prefs.getBoolean("pref_delete_swipe", false);
            autoCapSwitch.setChecked(autoCap);
            numberRowSwitch.setChecked(showNumberRow);
            spaceSwipeSwitch.setChecked(spaceSwipeEnabled);
            deleteSwipeSwitch.setChecked(deleteSwipeEnabled);
            // The height is stored as a factor and shown as a percentage with the fraction
            // truncated: the default 1.0 shows "100%" and 0.75 shows "75%".
            float keyboardHeight = prefs.getFloat("pref_keyboard_height", 1.0F);
            int heightPercentage = (int) (keyboardHeight * 100);
            this.heightText.setText(heightPercentage +"%");

            updateTextColors();

        }
    return root;}


    /**
     * Checked switches get normalColor and unchecked ones defaultTintColor. The host activity must
     * be a MainActivity.
     */
    public final void updateTextColors() {
        autoCapSwitch.setTextColor(autoCapSwitch.isChecked()?((MainActivity)requireActivity()).normalColor:((MainActivity)requireActivity()).defaultTintColor);
        numberRowSwitch.setTextColor(numberRowSwitch.isChecked()?((MainActivity)requireActivity()).normalColor:((MainActivity)requireActivity()).defaultTintColor);
        spaceSwipeSwitch.setTextColor(spaceSwipeSwitch.isChecked()?((MainActivity)requireActivity()).normalColor:((MainActivity)requireActivity()).defaultTintColor);
        deleteSwipeSwitch.setTextColor(deleteSwipeSwitch.isChecked()?((MainActivity)requireActivity()).normalColor:((MainActivity)requireActivity()).defaultTintColor);

    }

    /**
     * Code 4 matches the code the height row passes to showSettingsDialog; other codes are
     * ignored.
     */
    @Override
    public void onValueChanged(int code, String value) {
        // 4 is the keyboard height setting
        if (code==4)
        {
            heightText.setText(value);
        }
    }

    @Override
    public void onClick(View view) {
        int id=view.getId();
        if (id == R.id.sw_auto_cap) {
        prefs.edit().putBoolean("auto_cap", autoCapSwitch.isChecked()).apply();

    } else if (id == R.id.sw_number_row) {
        prefs.edit().putBoolean("pref_show_number_row", numberRowSwitch.isChecked()).apply();

        System.out.println("sssssssssssspo01-="+numberRowSwitch.isChecked()+" : "+ prefs.getBoolean("pref_show_number_row", false));

        // apply updates the in-memory preferences before returning, so the refresh that follows
        // can already read the new number-row value. The other switches only save their state.
        KeyboardRefresher.refresh();

    } else if (id == R.id.sw_space_swipe) {
        prefs.edit().putBoolean("pref_space_swipe", spaceSwipeSwitch.isChecked()).apply();

        } else if (id == R.id.sw_delete_swipe) {
        prefs.edit().putBoolean("pref_delete_swipe", deleteSwipeSwitch.isChecked()).apply();
        } else {
            if (id == R.id.keyboard_height_layout) {
                showSettingsDialog((AppCompatActivity) requireActivity(), 4, prefs, this);
            }
            return;
        }
        updateTextColors();
    }
}
