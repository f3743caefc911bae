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
 * 16 BioFragment and its bios: a tap opens that bio's dialog;
 * 17 ThemeListFragment and its themes: a tap stores that theme for the keyboard and drops a saved
 *    background picture or colour.
 */
public final class CropHolder implements SelectionListener {
    public final Object first;
    public final int kind;
    public final Object second;

    public CropHolder(Object first, int kind, Object second) {
        this.first = first;
        this.kind = kind;
        this.second = second;
    }

    @Override
    public void onItemSelected(int position) {
        if (position < 0 || !(second instanceof List) || position >= ((List) second).size()) return;
        Object item = ((List) second).get(position);
        switch (kind) {
            case 16: {
                BioFragment fragment = (BioFragment) first;
                RecyclerView list = fragment.recyclerView;
                if (list != null && list.getAdapter() instanceof MixedAdapter) {
                    ((MixedAdapter) list.getAdapter()).showFontDialog(fragment.requireActivity(), ((FontText) item).text);
                }
                break;
            }
            case 17: {
                ThemeListFragment fragment = (ThemeListFragment) first;
                if (fragment.prefs != null) {
                    // The newer choice: a saved background picture or colour would hide the theme.
                    fragment.prefs.edit().putString(ThemeSettingsStore.KEY, Integer.toString(((ItemState) item).themeId))
                            .remove("pref_kbd_bg_uri").remove("pref_keyboard_color").apply();
                }
                break;
            }
        }
    }
}
