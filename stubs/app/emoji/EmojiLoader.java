// Stand-in for EmojiCompatInitializer's BackgroundDefaultLoader.
package app.emoji;

import android.content.Context;

/**
 * Unlike the library loader, which implements the metadata loader interface, this stub has no load
 * method and only keeps the application context.
 */
public final class EmojiLoader {
    public final Context context;

    public EmojiLoader(Context context) {
        this.context = context.getApplicationContext();
    }
}
