// Stand-in for EmojiCompat's FontRequestMetadataLoader: fetches the emoji font from its provider
// on the executor and hands the font found to the callback.
package app.emoji;

import android.content.Context;

import androidx.core.provider.FontRequest;
import androidx.core.provider.FontsContractCompat;

import java.util.concurrent.Executor;

public final class FontMetadataLoader implements MetadataLoader {
    public final Object lock = new Object();
    public Executor executor;
    public final Context context;
    public final FontRequest request;

    public FontMetadataLoader(Context context, FontRequest request) {
        this.context = context;
        this.request = request;
    }

    @Override
    public void load(final LoadCallback callback) {
        Executor run;
        synchronized (lock) {
            run = executor;
        }
        // With no executor set this throws NullPointerException, whereas the real loader creates
        // its own background executor first.
        run.execute(() -> {
            try {
                FontsContractCompat.FontFamilyResult result = FontsContractCompat.fetchFonts(context, null, request);
                if (result.getStatusCode() != 0 || result.getFonts().length == 0) {
                    throw new RuntimeException("fetchFonts failed (" + result.getStatusCode() + ")");
                }
                callback.onLoaded(result.getFonts()[0]);
            } catch (Throwable t) {
                callback.onFailed(t);
            }
        });
    }
}
