/*
 * Records the range of each edit in onTextChanged and rewrites it in afterTextChanged, character
 * by character, through SettingsFragment.mapCharacter with the fragment's three tables. The
 * replacements call both callbacks again. The restyling flag makes those calls change neither the
 * recorded range nor the text. Nothing is rewritten until the tables hold at least 26, 26 and 10
 * entries.
 */
package watchers;

import android.text.Editable;
import android.text.TextWatcher;

import app.fonts.FontKeyboardFragment;
import app.fonts.SettingsFragment;

/**
 * Kind 1: rewrites the Latin letters and digits typed into the composer in the chosen style,
 * using the fragment's caps, smallLetters and numbers tables. Only the characters of each edit are
 * rewritten, so text typed earlier keeps the style it was typed in.
 */
public final class TextInputWatcher implements TextWatcher {
    public final FontKeyboardFragment fragment;
    public final int kind;
    private boolean restyling;
    /** The characters that the last edit put in, from editStart up to editEnd. */
    private int editStart, editEnd;

    public TextInputWatcher(FontKeyboardFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int before, int count) {
        if (!restyling) {
            // Example: pasting "ab" at index 1 of "x" gives start 1 and count 2, so editStart is 1
            // and editEnd is 3.
            editStart = start;
            editEnd = start + count;
        }
    }

    @Override
    public void afterTextChanged(Editable text) {
        // The replacements below call this again; those calls are skipped.
        if (restyling || fragment.caps == null || fragment.caps.size() < 26 || fragment.smallLetters == null
                || fragment.smallLetters.size() < 26 || fragment.numbers == null || fragment.numbers.size() < 10) {
            return;
        }
        restyling = true;
        // From the end, so a styled character that takes two chars does not shift the rest.
        for (int i = Math.min(editEnd, text.length()) - 1; i >= editStart; i--) {
            // charAt reads one UTF-16 unit, so each half of a surrogate pair is passed to
            // mapCharacter separately.
            String ch = String.valueOf(text.charAt(i));
            String styled = SettingsFragment.mapCharacter(ch, fragment.caps, fragment.smallLetters, fragment.numbers);
            if (!ch.equals(styled)) {
                text.replace(i, i + 1, styled);
            }
        }
        restyling = false;
    }
}
