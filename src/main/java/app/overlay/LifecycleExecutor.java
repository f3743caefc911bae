package app.overlay;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.OnLifecycleEvent;

import app.inappmessaging.BillingService;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Owns a single-thread executor that lives until the host lifecycle's destroy event.
 */
public final class LifecycleExecutor implements LifecycleObserver {
    public SaveTask handle;
    public final ExecutorService executor;
    public final MutableLiveData liveData;


    public LifecycleExecutor(AppCompatActivity hostActivity) {
        hostActivity.getContentResolver();
        BillingService observer = new BillingService(this, 10);
        this.executor = Executors.newSingleThreadExecutor();
        this.liveData = new MutableLiveData();

        // Observe the live data for as long as the activity's lifecycle is not destroyed
        Lifecycle lifecycle = hostActivity.getLifecycle();
        // On a destroyed lifecycle the observer is never registered, but this object is still
        // added below.
        // The same observer may not be bound to a second lifecycle owner.
        this.liveData.observe(hostActivity, observer);
        lifecycle.addObserver(this);
    }

        @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        public void release() {
            if (executor != null) {
                // Interrupts a running task and drops queued ones; nothing can be submitted
                // afterwards.
                executor.shutdownNow();
            }
        }
    }
