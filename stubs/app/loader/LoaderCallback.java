// Stand-in for EmojiCompat's MetadataRepoLoaderCallback.
package app.loader;

public interface LoaderCallback {
    void onLoaded(Object metadata);

    void onFailed(Throwable error);
}
