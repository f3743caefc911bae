/*
 * Builds the font list from resources: a null-named font for the plain letters first, then one
 * font per name in the style-name string array, in array order.
 */
package loaders;

import com.bratero.stylishfontsapp.R;
import android.content.res.Resources;

import java.util.ArrayList;
import java.util.List;

import core.KeyboardFont;

/**
 * The fonts offered for a locale: the plain letters, then each style of the style-name array (the
 * keys of raw ffb). The styles are of Latin letters, so every locale gets the same list.
 */
public final class FontListLoader {
    public final String locale;
    public final Resources resources;

    public FontListLoader(String locale, Resources resources) {
        this.locale = locale;
        this.resources = resources;
    }

    public List<KeyboardFont> load() {
        List<KeyboardFont> fonts = new ArrayList<>();
        // Plain comes first, so index 0 is the font that FontManager falls back to when no stored
        // font is offered.
        fonts.add(new KeyboardFont(null));
        for (String name : resources.getStringArray(R.array.settingsOptions2)) {
            fonts.add(new KeyboardFont(name));
        }
        return fonts;
    }
}
