// Stand-in for androidx core's font callback consumer of a loaded Typeface.
package typefaces;

import android.graphics.Typeface;

public interface TypefaceConsumer {
    void accept(Typeface typeface);
}
