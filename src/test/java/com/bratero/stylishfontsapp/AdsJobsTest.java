/*
 * Robolectric tests of ad placement. Each test builds a dashboard through DashboardJobsTest, taps
 * cards, starts the activity each tap asked for and checks its ad frame for an AdView child.
 * Interstitials are counted from log lines "The ad was shown." under the tag TAG712, read before
 * and after each tap. After every test the static interstitial fields of AppControllerZ are reset,
 * because statics outlive the activities and the ad-free state would otherwise carry into the next
 * test.
 */
package com.bratero.stylishfontsapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;

import billing.BillingConnection;

import com.bratero.stylishfontsapp.Activities.DashboardActivity;
import com.bratero.stylishfontsapp.Activities.DiyKeyboardActivity;
import com.bratero.stylishfontsapp.Activities.ProfileMakerActivity;
import com.bratero.stylishfontsapp.Ads.AppControllerZ;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.AdView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

/** Banners, native templates and the interstitial, and none of them once ad-free. */
@RunWith(RobolectricTestRunner.class)
public class AdsJobsTest {

    @After
    public void adsOnAgain() {
        AppControllerZ.interstitialBlocked = false;
        AppControllerZ.interstitialAd = null;
    }

    /** Taps a dashboard card and starts the screen it opens. */
    private static Activity open(DashboardActivity dashboard, int card) throws Exception {
        // The returned intent must name a component; cards that open a link are therefore clicked
        // directly by the callers.
        Intent intent = DashboardJobsTest.click(dashboard, dashboard.findViewById(card));
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup takes the screen through create, start, post-create, resume and visible. The idle
        // then runs work it posted while starting.
        Activity screen = Robolectric.buildActivity(type, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    /**
     * Each screen keeps its banner in a different frame: fl_1 on the keyboard setup screen,
     * my_nativead_frame on the profile maker, and ad_container elsewhere.
     */
    private static ViewGroup bannerFrame(Activity screen) {
        return screen.findViewById(screen instanceof DiyKeyboardActivity ? R.id.fl_1
                : screen instanceof ProfileMakerActivity ? R.id.my_nativead_frame : R.id.ad_container);
    }

    /**
     * Counts over the whole test run, so callers compare with a count taken just before the tap.
     */
    private static long interstitialsShown() {
        return ShadowLog.getLogsForTag("TAG712").stream().filter(log -> log.msg.equals("The ad was shown.")).count();
    }

    /**
     * The exit dialog's template is read from previewDialog without pressing Back, so both
     * templates can be checked on the same dashboard.
     */
    private static TemplateView nativeTemplate(DashboardActivity dashboard, boolean inExitDialog) {
        return inExitDialog ? dashboard.previewDialog.findViewById(R.id.ad_container)
                : dashboard.findViewById(R.id.native_ad_template);
    }

    @Test
    public void bannersEverywhereAndTheInterstitialOnEvenTapCounts() throws Exception {
        DashboardActivity dashboard = DashboardJobsTest.dashboard();
        assertTrue(((ViewGroup) dashboard.findViewById(R.id.ad_container)).getChildAt(0) instanceof AdView);
        assertNotNull(nativeTemplate(dashboard, false).nativeAd);
        assertNotNull(nativeTemplate(dashboard, true).nativeAd);

        // the taps store pr2 = 0, 1, 2, ...: setup, profile maker, setup, rate, profile maker, then
        // with the keyboard set up the customisation screen twice
        int[] cards = {R.id.action_4, R.id.action_5, R.id.action_4, R.id.action_6, R.id.action_5, R.id.action_4, R.id.action_4};
        // The index doubles as the stored count, since a fresh dashboard stores 0 on the first
        // counted tap.
        for (int pr2 = 0; pr2 < cards.length; pr2++) {
            // From index 5 the keyboard is enabled and default, so action_4 opens customisation
            // instead of the setup screen.
            if (pr2 == 5) {
                DashboardJobsTest.setUpKeyboard(true);
            }
            long before = interstitialsShown();
            // The rate card opens a link rather than a screen: it is only clicked, but it still
            // advances the count.
            if (cards[pr2] == R.id.action_6) {
                DashboardJobsTest.click(dashboard, dashboard.findViewById(cards[pr2]));
                continue;
            }
            Activity screen = open(dashboard, cards[pr2]);
            assertEquals(screen.getClass().getSimpleName() + " at " + pr2,
                    pr2 > 0 && pr2 % 2 == 0 ? before + 1 : before, interstitialsShown());
            // The banner is checked on every screen, whether or not an interstitial was shown for
            // it.
            assertTrue(bannerFrame(screen).getChildAt(0) instanceof AdView);
        }
    }

    @Test
    @Config(qualifiers = "w700dp-h400dp")
    public void theAdaptiveBannerFollowsTheScreen() {
        DashboardActivity dashboard = DashboardJobsTest.dashboard();
        AdView banner = (AdView) ((ViewGroup) dashboard.findViewById(R.id.ad_container)).getChildAt(0);
        // 700 dp wide asks for round(700 / 728 * 90) = 87, capped at 15 % of the 400 dp height
        assertEquals(700, banner.adSize.a);
        // 15 % of 400 is 60, which is below 87, so the cap decides the height.
        assertEquals(60, banner.adSize.b);
    }

    @Test
    public void noAdsOnceThePurchaseIsReported() throws Exception {
        DashboardActivity first = DashboardJobsTest.dashboard();
        // two taps: pr2 = 1, so the next screens open at 2, 4 and 6
        DashboardJobsTest.click(first, first.findViewById(R.id.action_6));
        DashboardJobsTest.click(first, first.findViewById(R.id.action_6));
        // The purchase is reported on the first dashboard; the second one, built after it, must
        // show no ads at all.
        BillingConnection.testPurchase(first.cacheHolder, "remove_ads");

        DashboardActivity dashboard = DashboardJobsTest.dashboard();
        assertEquals(0, ((ViewGroup) dashboard.findViewById(R.id.ad_container)).getChildCount());
        assertNull(nativeTemplate(dashboard, false).nativeAd);
        assertNull(nativeTemplate(dashboard, true).nativeAd);
        long before = interstitialsShown();
        // With the count at 1, these taps store 2 to 6: setup at 2, rate at 3, profile maker at 4,
        // rate at 5 and customisation at 6. Without the purchase, 2, 4 and 6 would each show an
        // interstitial.
        int[] cards = {R.id.action_4, R.id.action_6, R.id.action_5, R.id.action_6, R.id.action_4};
        for (int i = 0; i < cards.length; i++) {
            if (i == 4) {
                DashboardJobsTest.setUpKeyboard(true);
            }
            if (cards[i] == R.id.action_6) {
                DashboardJobsTest.click(dashboard, dashboard.findViewById(cards[i]));
                continue;
            }
            // The banner frame of every opened screen must have no child at all, not even an empty
            // AdView.
            assertEquals(0, bannerFrame(open(dashboard, cards[i])).getChildCount());
        }
        // None of the five taps added an interstitial log line.
        assertEquals(before, interstitialsShown());
    }
}
