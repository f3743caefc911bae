// Stand-in for EmojiCompat's FontRequestEmojiCompatConfig.
package app.emoji;

/**
 * Unlike FontRequestEmojiCompatConfig, which is built from a context and a font request, this stub
 * only holds the loader it is given.
 */
public final class EmojiConfig {
    public final MetadataLoader metadataLoader;

    public EmojiConfig(MetadataLoader metadataLoader) {
        this.metadataLoader = metadataLoader;
    }
}
