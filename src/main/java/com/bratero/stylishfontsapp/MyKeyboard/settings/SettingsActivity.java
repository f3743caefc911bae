/*
 * Keyboard settings screen on PreferenceActivity. getIntent supplies the fragment to show and
 * hides the header list, isValidFragment limits which fragments can be opened, and onResume blocks
 * use with a dialog while the keyboard is not enabled.
 */
package com.bratero.stylishfontsapp.MyKeyboard.settings;

import android.app.AlertDialog;
import android.content.Intent;
import android.preference.PreferenceActivity;

import com.bratero.stylishfontsapp.MainActivity;

import java.util.Arrays;

import app.editor.listeners.DialogExitClickListener;
import app.settings.DefaultSettingsFragment;
import app.settings.FontListFragment;
import app.settings.LanguageSettingsFragment;

/**
 * The keyboard's settings: DefaultSettingsFragment, or the settings screen the intent names (the
 * language screen and its per-language fonts). While the keyboard is not enabled it offers to
 * open the system's keyboard settings.
 */
public final class SettingsActivity extends PreferenceActivity {
    public static final String TAG = "SettingsActivity";

    @Override
    public Intent getIntent() {
        // PreferenceActivity reads these extras from getIntent while starting, so overriding it is
        // how the default fragment is chosen; the same intent is modified on each call.
        Intent intent = super.getIntent();
        if (intent.getStringExtra(EXTRA_SHOW_FRAGMENT) == null) {
            // Used only when the intent names no fragment.
            intent.putExtra(EXTRA_SHOW_FRAGMENT, DefaultSettingsFragment.class.getName());
        }
        return intent.putExtra(EXTRA_NO_HEADERS, true);
    }

    @Override
    protected boolean isValidFragment(String fragmentName) {
        // PreferenceActivity refuses to open any fragment not in this list.
        return Arrays.asList(DefaultSettingsFragment.class.getName(), LanguageSettingsFragment.class.getName(), FontListFragment.class.getName()).contains(fragmentName);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Checked on every resume, so coming back from the system's keyboard settings checks
        // again; the dialog cannot be cancelled, so one of its two buttons must be chosen.
        if (!MainActivity.isInputMethodEnabled(this)) {
            new AlertDialog.Builder(this)
                    .setMessage("Enable the keyboard to use its settings.")
                    .setPositiveButton("Enable", new DialogExitClickListener(this, 1))
                    .setNegativeButton("Close", new DialogExitClickListener(this, 2))
                    .setCancelable(false)
                    .show();
        }
    }
}
