/*
 * Replays a cold start through the launcher intent: the splash activity finishes and starts the
 * intro cards, whose Next button pages through four cards and updates the dot indicator. The last
 * click writes the first-launch flag into the "intro" preferences and starts the dashboard. A
 * second launch in the same test reads the same preferences, so the intro finishes at once and
 * hands straight to the dashboard.
 */
package com.bratero.stylishfontsapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bratero.stylishfontsapp.Activities.DashboardActivity;
import com.bratero.stylishfontsapp.Activities.IntroCardsActivity;
import com.bratero.stylishfontsapp.Activities.SplashActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The launcher through consent and the app-open ad to the intro and the dashboard. */
@RunWith(RobolectricTestRunner.class)
public class StartJobsTest {
    /**
     * Robolectric's application for this test; its preferences live for the whole test method,
     * which is what lets the second launch see the flag the first one wrote.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /** Starts the activity an intent names and returns it once its posted work has run. */
    private static Activity start(Intent intent) throws Exception {
        // The intent must name an explicit component, and its class must extend Activity, or
        // asSubclass throws; this lets any recorded next-started intent be replayed, the
        // launcher's included.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        // Advancing the paused main looper's clock by six seconds runs anything posted with a
        // delay up to that long before the activity is returned.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        return activity;
    }

    /**
     * Goes from the launcher intent to the intro; the cast throws if the splash started some other
     * activity.
     */
    private IntroCardsActivity launch() throws Exception {
        Activity splash = start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        assertTrue(splash instanceof SplashActivity);
        // consent is not required and the app-open ad is shown and dismissed: the splash moves on
        assertTrue(splash.isFinishing());
        // getNextStartedActivity takes the recorded intent off the queue, so each started intent
        // is consumed once.
        return (IntroCardsActivity) start(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void firstLaunchRunsTheIntroToTheDashboardAndTheNextGoesStraightThere() throws Exception {
        IntroCardsActivity intro = launch();
        // Colours are indexed by page: the current dot must show the active colour and the next
        // dot the inactive one, wrapping with % 4 so that on page 3 dot 0 is checked.
        int[] active = app.getResources().getIntArray(R.array.array_dot_active);
        int[] inactive = app.getResources().getIntArray(R.array.array_dot_inactive);
        Button next = intro.findViewById(R.id.ci_next_btn);
        LinearLayout dots = intro.findViewById(R.id.ci_layoutDots);
        for (int page = 0; page < 4; page++) {
            assertEquals(page, intro.viewPager.getCurrentItem());
            assertEquals(page == 3 ? "Let's Start" : "Next", next.getText().toString());
            assertEquals(4, dots.getChildCount());
            assertEquals(active[page], ((TextView) dots.getChildAt(page)).getCurrentTextColor());
            assertEquals(inactive[page], ((TextView) dots.getChildAt((page + 1) % 4)).getCurrentTextColor());
            // Nothing is started on pages 0 to 2, so those Next clicks only advance the pager;
            // only the fourth click leaves the screen.
            assertNull(shadowOf(intro).getNextStartedActivity());
            next.performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(intro.isFinishing());
        // The default is true, so assertFalse proves that false was actually written rather than
        // the key being absent.
        assertFalse(app.getSharedPreferences("intro", 0).getBoolean("IsFirstTimeLaunch", true));
        Activity dashboard = start(shadowOf(intro).getNextStartedActivity());
        assertTrue(dashboard instanceof DashboardActivity);

        IntroCardsActivity second = launch();
        assertTrue(second.isFinishing());
        // A null viewPager shows that the second intro returned before it ever assigned its pager.
        assertNull(second.viewPager);
        assertEquals(DashboardActivity.class.getName(),
                shadowOf(second).getNextStartedActivity().getComponent().getClassName());
    }
}
