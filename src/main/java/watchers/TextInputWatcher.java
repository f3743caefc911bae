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
            editStart = start;
            editEnd = start + count;
        }
    }

    @Override
    public void afterTextChanged(Editable text) {
        FontKeyboardFragment f = fragment;
        // The replacements below call this again; those calls are skipped.
        if (restyling || f.caps == null || f.caps.size() < 26 || f.smallLetters == null
                || f.smallLetters.size() < 26 || f.numbers == null || f.numbers.size() < 10) {
            return;
        }
        restyling = true;
        // From the end, so a styled character that takes two chars does not shift the rest.
        for (int i = Math.min(editEnd, text.length()) - 1; i >= editStart; i--) {
            String ch = String.valueOf(text.charAt(i));
            String styled = SettingsFragment.mapCharacter(ch, f.caps, f.smallLetters, f.numbers);
            if (!ch.equals(styled)) {
                text.replace(i, i + 1, styled);
            }
        }
        restyling = false;
    }
}
