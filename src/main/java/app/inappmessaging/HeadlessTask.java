/*
 * Runs one of many small actions on demand: taskId, fixed at construction, selects a case in
 * run(), and payload and argument are cast to whatever that case needs, so the three fields must
 * be built as a matching set. Cases cover one-time value delivery, set registration, thread setup
 * before a wrapped task, completing a result from a Callable, experiment tracking, media-store
 * records, list and colour adapters, a release guard and delayed profile work. Cases 11 and 13
 * build adapters where run() is called and post the attaching work to a Handler. Mismatched
 * objects throw ClassCastException.
 */
package app.inappmessaging;

import app.adapters.FontAdapter;
import app.adapters.FontListAdapter;
import app.adapters.StrokeShadowPresenter;
import app.cropper.BackgroundTask;
import app.fonts.AnimatedListFragment;
import app.fonts.ColorGridFragment;
import app.fonts.ColorPickerFragment;
import app.fonts.StringListFragment;
import app.fonts.ThemeColorPickListener;
import app.overlay.ContentRecord;
import app.overlay.LifecycleExecutor;
import app.overlay.RotateTouchListener;

import android.app.Activity;
import android.app.Dialog;
import android.app.job.JobParameters;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.StrictMode;
import android.util.Log;
import android.view.View;

import androidx.lifecycle.MutableLiveData;
import androidx.profileinstaller.ProfileInstallerInitializer;
import androidx.recyclerview.widget.RecyclerView;

import com.bratero.stylishfontsapp.R;
import com.bratero.stylishfontsapp.Activities.CustomizeKbdActivity;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;

import host.ContextTask;
import host.ReleaseGuard;

import executors.ThreadSettings;
import providers.ProvidedListener;
import providers.ValueProvider;
import tasks.CompletionPair;
import typefaces.TypefaceConsumer;
import experiments.ExperimentPayload;
import abtesting.ExperimentTracker;
import analytics.ActiveExperiment;
import analytics.AnalyticsUnavailableException;
import logging.AppLog;
import callbacks.ResultCallback;
import messaging.IntentHandler;
import messaging.ResultSource;
import androidx.core.os.HandlerCompat;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.Callable;

public final class HeadlessTask implements Runnable {
    // Selects which action run() performs.
    public final int taskId;
    /**
     * Main object the case acts on; its expected type depends on taskId.
     */
    public final Object payload;
    /**
     * Second input for the case, such as a provider, Runnable, Handler, Context or Activity; its
     * type also depends on taskId.
     */
    public final Object argument;

    /**
     * Fixed to case 9, so run() attaches an animated-font list adapter; the String argument is not
     * stored.
     */
    public HeadlessTask(AnimatedListFragment animatedListFragment, Activity activity, String str) {
        this.taskId = 9;
        this.payload = animatedListFragment;
        this.argument = activity;
    }

    /**
     * Runs for case 1 under the holder's lock. While the deferred set is null, the provider itself
     * goes into the eager set; once a deferred set exists, the provider is resolved right away and
     * its value goes there instead, so each call adds to exactly one of the two sets.
     */
    private void addToSet() {
        SetHolder setHolder = (SetHolder) this.payload;
        ValueProvider<Object> valueProvider = (ValueProvider) this.argument;
        Object element = valueProvider;
        synchronized (setHolder) {
            Set<Object> set = setHolder.deferred;
            if (set == null) {
                set = setHolder.eager;
            } else {
                element = valueProvider.get();
            }
            set.add(element);
        }
    }

    /**
     * General constructor; the caller must pair taskId with payload and argument of the types that
     * case casts them to.
     */
    public HeadlessTask(Object payload, int taskId, Object argument) {
        this.taskId = taskId;
        this.payload = payload;
        this.argument = argument;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.taskId) {
            case 0:
                SingleProvider singleProvider = (SingleProvider) this.payload;
                ValueProvider valueProvider = (ValueProvider) this.argument;
                // Rejects a second delivery by comparing against the UNSET marker before taking
                // the lock.
                if (singleProvider.value != SingleProvider.UNSET) {
                    throw new IllegalStateException("provide() can be called only once.");
                }
                ProvidedListener providedListener = null;
                // The listener is taken and cleared in the same locked step that stores the value,
                // and the callback then runs after the lock is released.
                synchronized (singleProvider) {
                    providedListener = singleProvider.listener;
                    singleProvider.listener = null;
                    singleProvider.value = valueProvider;
                }
                providedListener.onProvided(valueProvider);
                return;
            case 1:
                addToSet();
                return;
            case 2:
                ThreadSettings threadSettings = (ThreadSettings) this.payload;
                // Priority and the optional strict-mode policy are applied to the current thread
                // before the wrapped Runnable runs and stay in effect on that thread afterwards; a
                // null policy leaves the thread's existing policy in place.
                android.os.Process.setThreadPriority(threadSettings.priority);
                StrictMode.ThreadPolicy strictMode = threadSettings.policy;
                if (strictMode != null) {
                    StrictMode.setThreadPolicy(strictMode);
                }
                ((Runnable) this.argument).run();
                return;
            case 3:
                Callable<?> callable = (Callable) this.payload;
                CompletionPair completionPair = (CompletionPair) this.argument;
                try {
                    // The Callable's result completes the pair; any Exception it throws fails the
                    // pair instead, while an Error propagates out of run().
                    completionPair.completer.complete(callable.call());
                    return;
                } catch (Exception e) {
                    completionPair.completer.fail(e);
                    return;
                }
            case 4:
                ((TypefaceConsumer) this.payload).accept((Typeface) this.argument);
                return;
            case 5:
                ExperimentPayload experimentPayload = (ExperimentPayload) this.argument;
                ExperimentTracker experimentTracker = (ExperimentTracker) this.payload;
                experimentTracker.getClass();
                try {
                    AppLog.info("Updating active experiment: " + experimentPayload.toString());
                    // Copies the payload's fields into an ActiveExperiment, turning the start time
                    // in milliseconds into a Date; if analytics is unavailable the failure is only
                    // logged and the task ends normally.
                    experimentTracker.analytics.setActive(new ActiveExperiment(experimentPayload.getExperimentId(), experimentPayload.getVariantId(), experimentPayload.getExperimentName(), new Date(experimentPayload.getStartTimeMillis()), experimentPayload.getTriggerTimeMillis(), experimentPayload.getTimeToLiveMillis()));
                    return;
                } catch (AnalyticsUnavailableException e) {
                    Log.e("FIAM.Headless", "Unable to set experiment as active with ABT, missing analytics?\n" + e.getMessage());
                    return;
                }
            case 6:
                LifecycleExecutor lifecycleExecutor = (LifecycleExecutor) this.payload;
                ContentResolver resolver = (ContentResolver) this.argument;
                // Without a value set, getValue() gives null and the update is skipped.
                ContentRecord contentRecord = (ContentRecord) lifecycleExecutor.liveData.getValue();
                // Clears the stored values and sets is_pending to 0 before updating the record's
                // uri, so only that flag is written.
                if (contentRecord != null) {
                    contentRecord.values.clear();
                    contentRecord.values.put("is_pending", (Integer) 0);
                    resolver.update(contentRecord.uri, contentRecord.values, null, null);
                }
                return;
            case 7:
                String fileName = (String) this.argument;
                LifecycleExecutor lifecycleExecutor2 = (LifecycleExecutor) this.payload;
                lifecycleExecutor2.getClass();
                MutableLiveData liveData = lifecycleExecutor2.liveData;
                try {
                    // Builds the target as the public Pictures directory plus /StylishFonts/ plus
                    // fileName; for a.png the record's name is that full path ending in
                    // /StylishFonts/a.png, and the same string is parsed as its Uri.
                    String picturesDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).toString();
                    String path = picturesDir + "/StylishFonts/" + fileName;
                    String folderPath = picturesDir + "/StylishFonts";
                    File file = new File(folderPath);
                    // mkdir creates only the last folder and its result is not checked; the record
                    // is posted either way.
                    if (!file.exists()) {
                        file.mkdir();
                    }
                    Uri fileUri = Uri.parse(path);
                    ContentRecord pendingContent = new ContentRecord();
                    pendingContent.enabled = true;
                    pendingContent.name = path;
                    pendingContent.uri = fileUri;
                    pendingContent.values = null;
                    // postValue allows this to run off the main thread; observers get an enabled
                    // record with name and uri set and values left null.
                    liveData.postValue(pendingContent);
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    e.getMessage();
                    ContentRecord noPendingContent = new ContentRecord();
                    noPendingContent.enabled = false;
                    noPendingContent.name = null;
                    noPendingContent.uri = null;
                    noPendingContent.values = null;
                    liveData.postValue(noPendingContent);
                    return;
                }
            case 8:
                ((RotateTouchListener) this.payload).owner.getClass();
                ((View) this.argument).setVisibility(View.GONE);
                return;
            case 9:
                AnimatedListFragment animatedListFragment = (AnimatedListFragment) this.payload;
                ArrayList list = animatedListFragment.entries;
                Activity activity = (Activity) this.argument;
                // The RecyclerView is looked up from the activity only on first use and then
                // cached on the fragment.
                if (animatedListFragment.recyclerView == null) {
                    animatedListFragment.recyclerView = (RecyclerView) activity.findViewById(R.id.animated_fonts_list);
                }
                // Mode 0 here versus 1 in case 10 is the only difference between the two font-list
                // adapters, which are built from the same kinds of input.
                FontListAdapter fontListAdapter = new FontListAdapter(activity, list, animatedListFragment.items, 0);
                animatedListFragment.recyclerView.setAdapter(fontListAdapter);
                return;
            case 10:
                StringListFragment stringListFragment = (StringListFragment) this.payload;
                ArrayList list2 = stringListFragment.entries;
                Activity activity2 = (Activity) this.argument;
                if (stringListFragment.recyclerView == null) {
                    stringListFragment.recyclerView = (RecyclerView) activity2.findViewById(R.id.fonts_list);
                }
                FontListAdapter fontListAdapter2 = new FontListAdapter(activity2, list2, stringListFragment.items, 1);
                stringListFragment.recyclerView.setAdapter(fontListAdapter2);
                return;
            case 11:
                ColorPickerFragment colorPickerFragment = (ColorPickerFragment) this.payload;
                // Builds the adapter on the thread running this task, then posts a case-12 task to
                // the Handler to attach it.
                FontAdapter fontAdapter = new FontAdapter(colorPickerFragment.requireActivity(), colorPickerFragment.colors, null, colorPickerFragment, 1);
                ((Handler) this.argument).post(new HeadlessTask(colorPickerFragment, 12, fontAdapter));
                return;
            case 12:
                ColorPickerFragment colorPickerFragment2 = (ColorPickerFragment) this.payload;
                // Requires the host activity to be a CustomizeKbdActivity; its loading dialog is
                // dismissed first, and nothing is attached if the fragment has no RecyclerView.
                Dialog dialog = ((CustomizeKbdActivity) colorPickerFragment2.requireActivity()).loadingDialog;
                if (dialog != null) {
                    dialog.dismiss();
                }
                RecyclerView recyclerView = colorPickerFragment2.recyclerView;
                if (recyclerView != null) {
                    recyclerView.setAdapter((FontAdapter) this.argument);
                    return;
                }
                return;
            case 13:
                ColorGridFragment colorGridFragment = (ColorGridFragment) this.payload;
                // Builds both adapters here, each with its own ThemeColorPickListener mode, and
                // passes them to a BackgroundTask of kind 2 posted on the Handler.
                FontAdapter fontAdapter2 = new FontAdapter(colorGridFragment.requireActivity(), colorGridFragment.options, null, new ThemeColorPickListener(colorGridFragment, 0), 1);
                StrokeShadowPresenter strokeShadowPresenter = new StrokeShadowPresenter(colorGridFragment.requireActivity(), colorGridFragment.options, null, "", new ThemeColorPickListener(colorGridFragment, 1));
                ((Handler) this.argument).post(new BackgroundTask(colorGridFragment, strokeShadowPresenter, fontAdapter2, 2));
                return;
            case 14:
                Runnable runnable = (Runnable) this.argument;
                ReleaseGuard releaseGuard = (ReleaseGuard) this.payload;
                releaseGuard.getClass();
                try {
                    // release() sits in finally, so the guard is released even if the Runnable
                    // throws.
                    runnable.run();
                    return;
                } finally {
                    releaseGuard.release();
                }
            case 15:
                ((IntentHandler) this.payload).handle((Intent) this.argument);
                return;
            case 16:
                ResultCallback resultCallback = (ResultCallback) this.argument;
                ResultSource resultSource = (ResultSource) this.payload;
                resultSource.getClass();
                try {
                    // The source's value goes to onSuccess; any Exception, including one thrown by
                    // onSuccess itself, goes to onError.
                    resultCallback.onSuccess(resultSource.get());
                    return;
                } catch (Exception e) {
                    resultCallback.onError(e);
                    return;
                }
            case 17:
                ((ProfileInstallerInitializer) this.payload).getClass();
                // From API 28 an asynchronous main-thread Handler is used, otherwise a plain one
                // on the main looper.
                android.os.Handler handler = Build.VERSION.SDK_INT >= 28 ? HandlerCompat.createAsync(Looper.getMainLooper()) : new android.os.Handler(Looper.getMainLooper());
                // Math.max(1000, 1) is 1000, so the jitter is 0 to 999 ms and the ContextTask runs
                // 5000 to 5999 ms after posting.
                int extraDelay = new Random().nextInt(Math.max(1000, 1));
                Context context = (Context) this.argument;
                handler.postDelayed(new ContextTask(context, 1), extraDelay + 5000);
                return;
            default:
                ((JobInfoSchedulerService) this.payload).jobFinished((JobParameters) this.argument, false);
                return;
        }
    }
}
