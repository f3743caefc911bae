/*
 * Builds per-font letter tables from settings resources and rewrites text one character at a time
 * through them. The constructor loads the three tables once, and map hands each character, with
 * all three tables, to SettingsFragment.mapCharacter.
 */
package core;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import app.fonts.SettingsFragment;

/**
 * The letter tables of one font (caps, small and number of raw ffb): map() writes plain letters
 * and digits in that font. The plain font, or a style with incomplete tables, maps nothing.
 */
public final class Dictionary {
    public final List<String> caps, small, numbers;

    public Dictionary(Context context, KeyboardFont font) {
        // A null font name marks the plain font, so the tables stay empty and map later returns
        // the text unchanged.
        boolean plain = font.name == null;
        caps = plain ? new ArrayList<String>() : SettingsFragment.loadNestedStringArray(context, font.name, "caps");
        small = plain ? new ArrayList<String>() : SettingsFragment.loadNestedStringArray(context, font.name, "small");
        numbers = plain ? new ArrayList<String>() : SettingsFragment.loadNestedStringArray(context, font.name, "number");
    }

    public String map(String text) {
        // A table with, say, 25 capitals fails this guard and the whole text comes back as given,
        // so mapCharacter is only ever handed full tables.
        if (caps.size() < 26 || small.size() < 26 || numbers.size() < 10) {
            return text;
        }
        StringBuilder styled = new StringBuilder();
        // Works per UTF-16 char, so a character outside the basic plane reaches mapCharacter as
        // two halves.
        for (int i = 0; i < text.length(); i++) {
            styled.append(SettingsFragment.mapCharacter(String.valueOf(text.charAt(i)), caps, small, numbers));
        }
        return styled.toString();
    }
}
