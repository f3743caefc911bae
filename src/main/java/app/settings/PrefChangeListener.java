/*
 * Receives shared-preference changes for a BasePreferenceFragment, tells Android's backup service
 * the data has changed, then passes the change to the fragment.
 */
package app.settings;

import android.app.Activity;
import android.app.backup.BackupManager;
import android.content.SharedPreferences;
import android.util.Log;

public final class PrefChangeListener implements SharedPreferences.OnSharedPreferenceChangeListener {
	public final BasePreferenceFragment owner;

	public PrefChangeListener(BasePreferenceFragment basePreferenceFragment) {
		owner = basePreferenceFragment;
	}

	public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
		Activity activity = owner.getActivity();
		// A change that arrives while the fragment has no activity or screen is logged and
		// dropped, with no backup request.
		if (activity == null || owner.getPreferenceScreen() == null) {
			String simpleName = owner.getClass().getSimpleName();
			StringBuilder sb = new StringBuilder("onSharedPreferenceChanged called before activity starts.");
			Log.w(simpleName, sb.toString());
			return;
		}
		new BackupManager(activity).dataChanged();
		owner.onSharedPreferenceChanged(sharedPreferences, key);
	}
}
