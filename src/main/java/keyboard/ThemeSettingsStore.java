/*
 * Finds the current keyboard theme: it reads the stored id from the keyboard preferences and scans
 * the theme list JSON in a raw resource for a matching entry. forContext builds a new store on
 * every call; themeId stays -1 and iconPath null when no entry matches.
 */
package keyboard;

import android.content.Context;

import com.bratero.stylishfontsapp.R;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Scanner;

import app.dialogs.ActiveDialogHolder;

/**
 * The keyboard theme: the kbd_themes entry whose themeId is stored under
 * pref_keyboard_theme_20220914, or the entry marked isSelected while none is stored.
 */
public final class ThemeSettingsStore {
    public static final String KEY = "pref_keyboard_theme_20220914";
    public int themeId = -1;
    /** The theme's picture under assets/, or null. */
    public String iconPath;

    public static ThemeSettingsStore forContext(Context context) {
        ThemeSettingsStore store = new ThemeSettingsStore();
        // The id is stored as a string and parsed here; the default "-1" means no theme has been
        // chosen.
        int stored = Integer.parseInt(ActiveDialogHolder.getPreferences(context).getString(KEY, "-1"));
        try (Scanner scanner = new Scanner(context.getResources().openRawResource(R.raw.kbd_themes), "UTF-8")) {
            // With the \\A delimiter, the scanner returns the whole resource as one token.
            JSONArray themes = new JSONObject(scanner.useDelimiter("\\A").next()).getJSONArray("kbd_themes");
            for (int i = 0; i < themes.length(); i++) {
                JSONObject theme = themes.getJSONObject(i);
                // The first entry wins. For example, a stored 3 picks themeId 3 even when another
                // entry is marked isSelected; a negative id picks the first marked entry.
                if (theme.getInt("themeId") == stored || stored < 0 && theme.optBoolean("isSelected")) {
                    store.themeId = theme.getInt("themeId");
                    store.iconPath = theme.getString("iconPath");
                    break;
                }
            }
        } catch (Exception e) {
            // Without a readable theme list the stored id stands alone, with no picture.
            store.themeId = stored;
        }
        return store;
    }
}
