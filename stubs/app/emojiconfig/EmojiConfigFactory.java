// Stand-in for EmojiCompat's DefaultEmojiCompatConfig.create: a config for the emoji font provider
// that a system package offers, or null when there is none.
package app.emojiconfig;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.content.pm.Signature;

import androidx.core.provider.FontRequest;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.emoji.EmojiConfig;
import app.emoji.FontMetadataLoader;

public final class EmojiConfigFactory {
    public static EmojiConfig create(Context context) {
        PackageManager pm = context.getPackageManager();
        for (ResolveInfo info : pm.queryIntentContentProviders(new Intent("androidx.content.action.LOAD_EMOJI_FONT"), 0)) {
            ProviderInfo provider = info.providerInfo;
            if (provider == null || provider.applicationInfo == null || (provider.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 0) {
                continue;
            }
            // When the provider's package can't be found this stub tries the next provider; the
            // real factory logs it and returns null.
            try {
                List<byte[]> certs = new ArrayList<>();
                for (Signature signature : pm.getPackageInfo(provider.packageName, PackageManager.GET_SIGNATURES).signatures) {
                    certs.add(signature.toByteArray());
                }
                FontRequest request = new FontRequest(provider.authority, provider.packageName, "emojicompat-emoji-font", Collections.singletonList(certs));
                return new EmojiConfig(new FontMetadataLoader(context, request));
            } catch (PackageManager.NameNotFoundException e) {
                // the provider's package went away: try the next one
            }
        }
        return null;
    }
}
