/*
 * Drives the dashboard's premium path under Robolectric. The prime card opens the prime dialog,
 * and its Buy button swaps it for the promo dialog, whose own Buy either toasts that no product is
 * listed or goes on into the billing flow. Ad-free state is read through the static
 * AppControllerZ.interstitialBlocked flag, which every test shares, so an @After step clears it. A
 * purchase reported through BillingConnection.testPurchase sets that flag, and a dashboard built
 * afterwards hides its ad surfaces.
 */
package com.bratero.stylishfontsapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import billing.BillingConnection;
import billing.BillingResponses;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.bratero.stylishfontsapp.Activities.DashboardActivity;
import com.bratero.stylishfontsapp.Ads.AppControllerZ;

import java.util.Collections;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The prime and promo dialogs, the unpaid purchase flow and a reported purchase. */
@RunWith(RobolectricTestRunner.class)
public class PremiumJobsTest {

    /**
     * The flag is static and outlives each test's activity. Without this reset, a purchase
     * reported in one test would make the next test's dashboard ad-free.
     */
    @After
    public void adsOnAgain() {
        AppControllerZ.interstitialBlocked = false;
    }

    private static void click(View view) {
        view.performClick();
        // Runs the main-looper work the click posted, so a dialog shown or dismissed by it is
        // already in its new state for the next assertion.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Prime card, then Buy in the prime dialog: returns the promo dialog. */
    private static Dialog openPromo(DashboardActivity activity) {
        click(activity.findViewById(R.id.btn_prime));
        assertTrue(activity.primeDialog.isShowing());
        // Buy in the prime dialog must close it and leave mainDialog showing; that dialog is what
        // the caller goes on clicking into.
        click(activity.primeDialog.findViewById(R.id.btn_remove_ads));
        assertFalse(activity.primeDialog.isShowing());
        assertTrue(activity.mainDialog.isShowing());
        return activity.mainDialog;
    }

    @Test
    public void buyingWithoutAPaymentLeavesTheAdsOn() throws Exception {
        DashboardActivity activity = DashboardJobsTest.dashboard();
        Dialog promo = openPromo(activity);
        View buy = promo.findViewById(R.id.btn_buy);
        // The promo's Buy button already carries an animation when the promo opens.
        assertNotNull(buy.getAnimation());
        click(buy);
        assertFalse(promo.isShowing());
        // the store lists no products: nothing to buy yet
        assertEquals("Packages under Process", ShadowToast.getTextOfLatestToast());
        assertFalse(AppControllerZ.interstitialBlocked);

        // with a product listed, the flow reaches the store, which is not connected: nothing is bought
        activity.list.add(new SkuDetails("{\"productId\":\"remove_ads\",\"type\":\"inapp\"}"));
        click(openPromo(activity).findViewById(R.id.btn_buy));
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(AppControllerZ.interstitialBlocked);

        // a failed or a pending purchase answer does not make the app ad-free
        Purchase bought = new Purchase("{\"productId\":\"remove_ads\",\"purchaseState\":0}");
        // A non-ok response code with a remove_ads purchase attached still leaves ads on.
        activity.adManager.onPurchasesUpdated(BillingResponses.create(1, "cancelled"), Collections.singletonList(bought));
        // An ok response whose purchase has a different purchaseState leaves them on as well.
        activity.adManager.onPurchasesUpdated(BillingResponses.ok,
                Collections.singletonList(new Purchase("{\"productId\":\"remove_ads\",\"purchaseState\":4}")));
        assertFalse(AppControllerZ.interstitialBlocked);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.btn_more_apps).getVisibility());
    }

    @Test
    public void aReportedPurchaseMakesTheDashboardAdFree() throws Exception {
        DashboardActivity activity = DashboardJobsTest.dashboard();
        // Reports remove_ads through the activity's cacheHolder; the static flag is already set
        // when the call returns.
        BillingConnection.testPurchase(activity.cacheHolder, "remove_ads");
        assertTrue(AppControllerZ.interstitialBlocked);
        // the drawer's Remove Ads no longer opens the promo
        click(activity.findViewById(R.id.btn_remove_ads));
        // mainDialog stays null, which shows the promo was never built in this activity.
        assertNull(activity.mainDialog);
        assertEquals("You already have purchased", ShadowToast.getTextOfLatestToast());

        // A dashboard built after the purchase has the ad-free state from the start: no more-apps
        // button, no child in the ad container, and a prime dialog without its panel or buy
        // button.
        DashboardActivity after = DashboardJobsTest.dashboard();
        assertEquals(View.GONE, after.findViewById(R.id.btn_more_apps).getVisibility());
        assertEquals(0, ((FrameLayout) after.findViewById(R.id.ad_container)).getChildCount());
        click(after.findViewById(R.id.btn_prime));
        assertEquals(View.GONE, after.primeDialog.findViewById(R.id.prime_panel).getVisibility());
        assertEquals(View.GONE, after.primeDialog.findViewById(R.id.btn_remove_ads).getVisibility());
    }
}
