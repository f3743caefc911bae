/*
 * Runs one of five unrelated jobs, chosen by kind, and each job takes its inputs from the untyped
 * slots first, second and third. Kind 0 writes a cropped bitmap into the external cache and passes
 * the file to the crop view's save executor. Kind 1 connects a pager to its adapter and tabs, and
 * kind 2 sets two list adapters. Kind 3 loads emoji font metadata on a given executor, and any
 * other kind passes an intent to a processor and then completes a signal. Each task keeps only its
 * constructor arguments and shares nothing between runs.
 */
package app.cropper;

import app.cropcore.CropResultHandler;

import app.adapters.FontAdapter;
import app.adapters.StrokeShadowPresenter;

import app.callbacks.TabConfigurer;

import app.fonts.ColorGridFragment;
import app.fonts.KeyboardPagerAdapter;
import app.fonts.KeyboardSetupFragment;

import app.emoji.EmojiConfig;
import app.emoji.EmojiLoader;
import app.emoji.FontMetadataLoader;
import app.emoji.LoadCallback;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.bratero.stylishfontsapp.CropPlugin.CropImageActivity;
import com.bratero.stylishfontsapp.CropPlugin.CropImageView;
import com.google.android.gms.internal.ads.ObjectPair;

import com.google.android.material.tabs.TabLayoutMediator;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.ThreadPoolExecutor;

import app.loader.LoaderCallback;

import app.cropsave.SaveBitmapTask;
import app.emojiconfig.EmojiConfigFactory;
import app.messaging.IntentProcessor;
import app.tasks.CompletionSignal;

public final class BackgroundTask implements Runnable {
    /**
     * Picks the branch in run: 0, 1, 2 and 3 each have their own case, and any other value goes to
     * the intent case.
     */
    public final int kind;

    /**
     * run casts this to a different type for each kind; an object that does not match its kind
     * fails with ClassCastException.
     */
    public final Object first;

    public final Object second;

    public final Object third;

    /**
     * kind comes last here but is stored first; the three objects must already have the types its
     * branch casts to.
     */
    public BackgroundTask(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final void run() {
        String ext;
        switch (this.kind) {
            case 0:
                // The getClass() calls in this method ignore their result; they only throw
                // NullPointerException when the receiver is null.
                CropResultHandler resultHandler = (CropResultHandler) this.first;
                resultHandler.getClass();
                ObjectPair pair = (ObjectPair) this.second;
                // A null bitmap skips the write and the save but still reaches the redraw check
                // below.
                Bitmap bitmap = (Bitmap) this.third;
                if (bitmap != null) {
                    final Context context = ((View) pair.first).getContext();
                    final CropImageActivity cropImageActivity = (CropImageActivity) pair.second;
                    cropImageActivity.getClass();

                    // The name is the current local time as day, month and year, an underscore,
                    // then hours, minutes and seconds.
                    String timeStamp = new SimpleDateFormat("ddMMyyyy_HHmmss").format(new Date());

                    // Only JPEG maps to the jpeg extension; any other format gets png.
                    switch (cropImageActivity.outputFormat) {
                        case JPEG:
                            ext = "jpeg";
                            break;
                        default:
                            ext = "png";
                    }

                    final String fileName = timeStamp + "." + ext;
                    File checkExternalDir = new File(context.getExternalCacheDir(), "crop");
                    boolean exists = checkExternalDir.exists();

                    Uri uri = null;
                    // The image is only written when the cache folder exists or could be created.
                    if (exists || checkExternalDir.mkdir()) {
                        File cropFile = new File(checkExternalDir, fileName);
                        // A failed write is only printed; uri is still set afterwards, so the
                        // later steps run with whatever the file holds. The stream is closed
                        // either way.
                        try (FileOutputStream outputStream = new FileOutputStream(cropFile)) {
                            // Quality 100 is the highest setting; PNG ignores the quality value.
                            bitmap.compress(cropImageActivity.outputFormat, 100, outputStream);
                            outputStream.flush();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        uri = Uri.fromFile(cropFile);
                    }

                    // uri is null only when the folder could not be made, and then the save step
                    // is skipped.
                    if (uri != null && cropImageActivity.outputFormat != null) {
                        CropImageView cropImageView = cropImageActivity.cropImageView;
                        cropImageView.getClass();
                        if (cropImageActivity.outputFormat != null) {
                            cropImageView.setCompressFormat(cropImageActivity.outputFormat);
                        }
                        // The view's own save uses quality 90, not the 100 used for the cache file
                        // above.
                        cropImageView.setCompressQuality(90);

                        // The save runs on the view's executor, not on this thread, and gets the
                        // cache file's uri and the activity's crop listener.
                        cropImageView.saveExecutor.submit(new SaveBitmapTask(cropImageView, bitmap, uri, cropImageActivity.cropListener, 2, false));
                    }
                    System.out.println("bbbbbbbbbbbbbbbbbbbbbpo01-=" + uri);
                } else {
                    pair.getClass();
                }
                CropImageView cropView = resultHandler.cropView;
                // This runs whether or not a bitmap came in; invalidate only queues a redraw.
                if (cropView.redrawPending) {
                    cropView.invalidate();
                    return;
                }
                return;
            case 1:
                KeyboardSetupFragment keyboardSetupFragment = (KeyboardSetupFragment) this.first;
                ViewPager2 viewPager2 = (ViewPager2) this.second;
                // Nothing is set up when the pager or the fragment's tab layout is missing.
                if (viewPager2 != null) {
                    if (keyboardSetupFragment.tabLayout != null) {
                        viewPager2.setAdapter((KeyboardPagerAdapter) this.third);
                        // Both calls touch the pager, so they run here on the main thread, after
                        // the adapter is set.
                        // A limit of 3 keeps all four pages alive.
                        viewPager2.setOffscreenPageLimit(3);
                        // Indexes count from 0, so index 2 is the third page.
                        if (keyboardSetupFragment.startOnSecondPage) {
                            // By the page order, item 2 is the FeedbackSettingsFragment.
                            viewPager2.setCurrentItem(2);
                        }
                        // TabLayoutMediator.attach needs the pager to already have an adapter, so
                        // this call must stay after setAdapter.
                        new TabLayoutMediator(keyboardSetupFragment.tabLayout, viewPager2, new TabConfigurer(14)).attach();
                        return;
                    }
                    return;
                }
                keyboardSetupFragment.getClass();
                return;
            case 2:
                ColorGridFragment colorGridFragment = (ColorGridFragment) this.first;
                RecyclerView primaryList = colorGridFragment.primaryRecyclerView;
                if (primaryList != null) {
                    // Each list is set only if the fragment still holds it; a null primary list
                    // does not stop the secondary one from being set.
                    primaryList.setAdapter((StrokeShadowPresenter) this.second);
                }
                RecyclerView secondaryList = colorGridFragment.secondaryRecyclerView;
                if (secondaryList != null) {
                    secondaryList.setAdapter((FontAdapter) this.third);
                    return;
                }
                return;
            case 3:
                EmojiLoader emojiLoader = (EmojiLoader) this.first;
                LoaderCallback loaderCallback = (LoaderCallback) this.second;
                ThreadPoolExecutor threadPoolExecutor = (ThreadPoolExecutor) this.third;
                emojiLoader.getClass();
                try {
                    // Any failure from here on is caught below, including a null config, a
                    // metadataLoader of another type, or an error from load.
                    EmojiConfig config = EmojiConfigFactory.create(emojiLoader.context);
                    if (config != null) {
                        FontMetadataLoader fontLoader = (FontMetadataLoader) config.metadataLoader;
                        // The executor is assigned while the loader's lock is held and before load
                        // is called.
                        synchronized (fontLoader.lock) {
                            fontLoader.executor = threadPoolExecutor;
                        }
                        // On success the executor is left running and handed to the LoadCallback
                        // together with the caller's callback.
                        config.metadataLoader.load(new LoadCallback(loaderCallback, threadPoolExecutor));
                        return;
                    }
                    throw new RuntimeException("EmojiCompat font provider not available on this device.");
                } catch (Throwable error) {
                    // The failure is reported and the executor is shut down here, because only the
                    // success path hands it on.
                    loaderCallback.onFailed(error);
                    threadPoolExecutor.shutdown();
                    return;
                }
            default:
                Intent intent = (Intent) this.second;
                CompletionSignal signal = (CompletionSignal) this.third;
                IntentProcessor processor = (IntentProcessor) this.first;
                processor.getClass();
                try {
                    // The finally block completes the signal with a null result even when
                    // handleIntent throws; the exception still reaches the caller.
                    processor.handleIntent(intent);
                    return;
                } finally {
                    signal.setResult(null);
                }
        }
    }
}
