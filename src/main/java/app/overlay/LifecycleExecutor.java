package app.overlay;

import androidx.lifecycle.z_2;

import app.inappmessaging.BillingService;
import app.ui.TaskRunner;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Owns a single-thread executor that lives until the host lifecycle's destroy event.
 */
public final class LifecycleExecutor implements androidx.lifecycle.o_2 {
    public TaskRunner handle;
    public final ExecutorService executor;
    public final androidx.lifecycle.x_2 liveData;


    public LifecycleExecutor(h.j_2 hostActivity) {
        hostActivity.getContentResolver();
        BillingService observer = new BillingService(this, 10);
        this.executor = Executors.newSingleThreadExecutor();
        this.liveData = new androidx.lifecycle.x_2();

        // Observe the live data for as long as the activity's lifecycle is not destroyed
        androidx.lifecycle.x_2.a("observe");
        androidx.lifecycle.r_2 lifecycle = hostActivity.y;
        androidx.lifecycle.k_2 state = lifecycle.c;
        // On a destroyed lifecycle the observer is never registered, but this object is still
        // added below.
        if (state != androidx.lifecycle.k_2.DESTROYED) {
            androidx.lifecycle.v_2 wrapper = new androidx.lifecycle.v_2(this.liveData, hostActivity, observer);
            q.f_2 cache = this.liveData.b;
            q.c_2 lastNode = cache.c(observer);

            androidx.lifecycle.w_2 existing;
            if (lastNode != null) {
                existing = (androidx.lifecycle.w_2) lastNode.w;
            } else {
                // New observer: the node goes after the current last one, or becomes the first
                // when there is none.
                q.c_2 node = new q.c_2(observer, wrapper);
                cache.y++;
                q.c_2 prev = cache.w;
                if (prev == null) {
                    cache.v = node;
                } else {
                    prev.x = node;
                    node.y = prev;
                }
                cache.w = node;
                existing = null;
            }

            // The same observer may not be bound to a second lifecycle owner.
            if (existing != null && !existing.d(hostActivity)) {
                throw new IllegalArgumentException("Cannot add the same observer with different lifecycles");
            }

            // Only a newly created wrapper joins the lifecycle, so a repeat registration adds
            // nothing twice.
            if (existing == null) {
                lifecycle.a(wrapper);
            }
        }
        lifecycle.a(this);
    }

        @z_2(androidx.lifecycle.j_2.ON_DESTROY)
        public void release() {
            if (executor != null) {
                // Interrupts a running task and drops queued ones; nothing can be submitted
                // afterwards.
                executor.shutdownNow();
            }
        }
    }
