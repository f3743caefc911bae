// Stand-in for EmojiCompat's MetadataRepoLoader.
package app.emoji;

public interface MetadataLoader {
    void load(LoadCallback callback);
}
