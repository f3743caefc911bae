/*
 * Keeps the list of offered fonts and records the ones switched on as a set of names in the
 * keyboard preferences. init makes the single instance and loadFonts fills its list, so loadFonts
 * must follow init. getEnabledFonts, addFont and removeFont match offered fonts against the stored
 * name set through key(), which turns the plain font's null name into the empty string.
 */
package core;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import app.dialogs.ActiveDialogHolder;
import loaders.FontListLoader;
import locales.LocaleNames;

/**
 * The fonts the keyboard offers and those switched on, kept by name in the keyboard's preferences
 * (the plain font under ""). Until the user picks, the plain font is the one on.
 */
public final class FontManager {
    public static final String KEY_ENABLED_FONTS = "pref_enabled_fonts";
    public static FontManager instance;
    public final Context context;
    /**
     * Empty until loadFonts runs; while it is empty, getEnabledFonts returns an empty set, even
     * with the fallback.
     */
    public List<KeyboardFont> fonts = new ArrayList<>();

    public FontManager(Context context) {
        this.context = context;
    }

    public static void init(Context context) {
        if (instance == null) {
            instance = new FontManager(context.getApplicationContext());
        }
        // The language screens name locales with these resources.
        LocaleNames.resources = context.getResources();
    }

    public static void loadFonts() {
        // Throws if init has not run, because instance is still null.
        instance.fonts = new FontListLoader("en_US", instance.context.getResources()).load();
    }

    /**
     * all: every font offered; else the fonts switched on, in offered order, or the first font
     * when none of the stored names is offered any more.
     */
    public Set<KeyboardFont> getEnabledFonts(boolean all) {
        Set<String> names = enabledNames();
        Set<KeyboardFont> enabled = new LinkedHashSet<>();
        for (KeyboardFont font : fonts) {
            if (all || names.contains(key(font))) {
                enabled.add(font);
            }
        }
        // When the stored names match no offered font, the first offered font counts as on, which
        // is the plain font from FontListLoader; the stored set itself is not changed.
        if (enabled.isEmpty() && !fonts.isEmpty()) {
            enabled.add(fonts.get(0));
        }
        return enabled;
    }

    public void addFont(KeyboardFont font) {
        Set<String> names = enabledNames();
        // Adding a name that is already stored leaves the set as it was.
        names.add(key(font));
        // The set is a fresh copy, so writing it replaces the stored set; apply writes it in the
        // background.
        preferences().edit().putStringSet(KEY_ENABLED_FONTS, names).apply();
    }

    /** False, and nothing changes, when the font is not on or is the last one on. */
    public boolean removeFont(KeyboardFont font) {
        Set<String> names = enabledNames();
        // Counts the fonts that are actually on, after the fallback. With {"", "A"} stored and
        // both offered, removing A succeeds; a second removal finds only {""} on and returns
        // false.
        if (getEnabledFonts(false).size() < 2 || !names.remove(key(font))) {
            return false;
        }
        preferences().edit().putStringSet(KEY_ENABLED_FONTS, names).apply();
        return true;
    }

    private Set<String> enabledNames() {
        // Copied because the set returned by getStringSet must not be modified in place; the
        // default {""} makes the plain font the one on.
        return new HashSet<>(preferences().getStringSet(KEY_ENABLED_FONTS, Collections.singleton("")));
    }

    private SharedPreferences preferences() {
        return ActiveDialogHolder.getPreferences(context);
    }

    private static String key(KeyboardFont font) {
        return font.name == null ? "" : font.name;
    }
}
