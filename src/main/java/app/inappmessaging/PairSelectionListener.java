/*
 * onItemSelected acts only for kinds 16 and 17, and every other kind returns without acting. first
 * and second are cast to the types the kind expects, so a mismatched pair throws.
 */
package app.inappmessaging;

import java.util.List;

import androidx.recyclerview.widget.RecyclerView;

import app.adapters.MixedAdapter;
import app.fonts.BioFragment;
import app.fonts.ThemeListFragment;
import app.listeners.SelectionListener;
import app.model.ItemState;
import keyboard.ThemeSettingsStore;
import models.FontText;

/**
 * A pair whose kind tells what it holds and what a row tap does:
 * 3 MixedAdapter and the FontText whose dialog waits for an interstitial to close;
 * 4 CropImageActivity and its option list's LinearLayoutManager;
 * 16 BioFragment and its bios: a row's more icon opens the dialog of that row's bio;
 * 17 ThemeListFragment and its themes: a tap stores that theme for the keyboard and drops a saved
 *    background picture or colour.
 */
public final class PairSelectionListener implements SelectionListener {
    public final Object first;
    public final int kind;
    public final Object second;

    public PairSelectionListener(Object first, int kind, Object second) {
        this.first = first;
        this.kind = kind;
        this.second = second;
    }

    @Override
    public void onItemSelected(int position) {
        // Negative positions are ignored, such as RecyclerView's NO_POSITION of -1 for a row that
        // is no longer bound.
        if (position < 0) return;
        switch (kind) {
            case 16: {
                // The position counts the ad rows too, so the row's item comes from the mixed list.
                BioFragment fragment = (BioFragment) first;
                RecyclerView list = fragment.recyclerView;
                // Only a MixedAdapter is handled; with no list or another adapter the tap does
                // nothing. The cast assumes the row at that position holds a FontText.
                if (list != null && list.getAdapter() instanceof MixedAdapter) {
                    MixedAdapter adapter = (MixedAdapter) list.getAdapter();
                    adapter.showFontDialog(fragment.requireActivity(), ((FontText) adapter.items.get(position)).text);
                }
                break;
            }
            case 17: {
                // Here the position indexes the theme list directly.
                ItemState item = (ItemState) ((List) second).get(position);
                ThemeListFragment fragment = (ThemeListFragment) first;
                // Without preferences the tap changes nothing. One editor makes all three changes
                // together, and apply updates memory at once and writes to disk in the background.
                if (fragment.prefs != null) {
                    // The newer choice: a saved background picture or colour would hide the theme.
                    fragment.prefs.edit().putString(ThemeSettingsStore.KEY, Integer.toString(item.themeId))
                            .remove("pref_kbd_bg_uri").remove("pref_keyboard_color").apply();
                }
                break;
            }
        }
    }
}
