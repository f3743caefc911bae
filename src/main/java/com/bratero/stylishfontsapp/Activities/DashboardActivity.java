/*
 * Runs the app's home screen: action buttons open the feature activities, and each tap is counted
 * in shared preferences under pr2. onCreate opens a Play billing connection inline and builds four
 * dialogs: exit, prime, more apps, and a rate dialog stored in ActiveDialogHolder.
 * AppControllerZ.interstitialBlocked decides throughout whether ad views, promo lists and purchase
 * options are shown. onResume shows a setup prompt until the keyboard is both enabled and set as
 * default, and the keyboard button uses the same check to choose its destination.
 */
package com.bratero.stylishfontsapp.Activities;

import com.bratero.stylishfontsapp.R;
import app.inappmessaging.BillingService;

import results.BillingResult;

import app.editor.listeners.ActionClickListener;
import app.editor.listeners.ClickDispatcher;
import app.editor.listeners.ExitOrRateClickListener;

import app.adapters.CountAdapter;
import app.adapters.ImageAdapter;

import app.ui.DashboardClickListener;

import requests.RequestBuilder;

import app.dialogs.ActiveDialogHolder;

import config.BillingParams;

import dialogs.BannerTitleAdListener;
import dialogs.CancelClickListener;

import purchases.BillingSetupListener;

import adsapi.AdLoadRequest;

import android.view.Window;
import android.view.Gravity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bratero.stylishfontsapp.Ads.AppControllerZ;
import com.bratero.stylishfontsapp.MainActivity;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.internal.measurement.D_2;
import com.google.android.gms.internal.play_billing.C0_2;
import com.google.android.gms.internal.play_billing.p_2;

import java.util.ArrayList;
import java.util.List;

import billing.BillingConnection;
import billing.BillingLogEvents;
import billing.BillingResponses;
import billing.BillingServiceConnection;

public class DashboardActivity extends MainActivity {
    public static final int DEFAULT_COUNT = 0;

    public Button setupButton;
    public Dialog primeDialog;
    public Dialog moreApps;
    public ConstraintLayout setupPrompt;
    public final DashboardActivity self = this;
    public final DashboardActivity selfContext = this;
    /**
     * Set to the same list handed to BillingSetupListener in onCreate, and later given to the
     * promo dialog's buy button.
     */
    public ArrayList list;
    public D_2 sharedPreferenceHelper;
    /**
     * Tap count loaded from preferences in onCreate, defaulting to -1, and written back on every
     * onClickButton call.
     */
    public int counter;

    /**
     * Passed as the framePath extra when ProfileMakerActivity is opened.
     */
    public final String framePath = "file:///android_asset/gradients/gra9.png";

    public void drawerButtonsOnClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.btn_remove_ads:

                // Once purchased (blocked), only a message is shown. Otherwise the prime dialog is
                // closed first so the promo dialog doesn't open over it.
                if (!AppControllerZ.interstitialBlocked) {
                    if (primeDialog != null)
                        primeDialog.dismiss();
                    final DashboardActivity activity = self;
                    final ArrayList purchaseItems = list;
                    // mainDialog is rebuilt on each tap, so every press gets a fresh promo dialog
                    // with fresh listeners.
                    mainDialog = new Dialog(activity);
                    mainDialog.setContentView(R.layout.dialog_promo);
                    mainDialog.setCancelable(true);
                    mainDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT);
                    mainDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    ImageView closePromo = (ImageView) mainDialog.findViewById(R.id.btn_close_promo);
                    Button btnBuy = (Button) mainDialog.findViewById(R.id.btn_buy);
                    closePromo.setOnClickListener(new ActionClickListener(this, 0));
                    btnBuy.startAnimation(AnimationUtils.loadAnimation(activity, com.bratero.stylishfontsapp.R.anim.btn_pulse));
                    // The buy listener gets the purchase list and the activity, so purchase
                    // handling works from what billing setup has put into the list.
                    btnBuy.setOnClickListener(new ClickDispatcher(this, purchaseItems, activity, 1));
                    if (mainDialog != null)
                        mainDialog.show();
                } else {
                    showMessage("You already have purchased");
                }
                return;
            case R.id.btn_rate_us:
                // This case, btn_more_apps_link and btn_privacy_policy each open a URL from string
                // resources with ACTION_VIEW.
                intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(getResources()
                        .getString(R.string.link_rate_app)));
                startActivity(intent);
                return;
            case R.id.btn_share_app:
                Intent share = new Intent(android.content.Intent.ACTION_SEND);
                share.setType("text/plain");
                share.putExtra(Intent.EXTRA_SUBJECT, "Stylish Fonts Keyboard");
                String shareText = "\nHey, am sharing this wonderful fonts keyboard app with you.\n\n"
                        + "https://play.google.com/store/apps/details?id=com.example.textdesigner\n\n";
                share.putExtra(Intent.EXTRA_TEXT, shareText);
                // createChooser makes Android ask the user to pick a target each time rather than
                // using a saved default.
                share = Intent.createChooser(share, "Choose one");
                startActivity(share);
                return;
            case R.id.btn_more_apps_link:
                intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(getResources().
                        getString(R.string.link_more_apps)));
                startActivity(intent);
                return;
            case R.id.btn_privacy_policy:
                intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(getResources()
                        .getString(R.string.link_privacy_policy)));
                startActivity(intent);
                return;
            default:
        }
    }

    @Override
    public final void onBackPressed() {
        // Back never calls super, so it never closes the activity directly. It only shows the exit
        // dialog, which offers its own exit button.
        if (previewDialog != null) {
            previewDialog.show();
        }
    }

    public void onClickButton(View view) {
        // The count is raised and saved before the switch, so every tap counts, even those that
        // only show a dialog. Example with nothing stored: counter starts at -1, so the first tap
        // saves 0, the second 1 and the third 2. The third is the first value that
        // CustomizeKbdActivity's positive-and-even test accepts.
        int count = ++counter;
        SharedPreferences.Editor editor = (SharedPreferences.Editor) sharedPreferenceHelper.w;
        editor.putInt("pr2", count);
        // commit() writes synchronously, so the new value is stored before the started activity
        // reads pr2.
        editor.commit();
        Intent intent;
        switch (view.getId()) {
            case R.id.action_4:
                // The customize screen opens only when the keyboard is both enabled and default.
                // Otherwise the user is sent to DiyKeyboardActivity.
                if (checkInputMethodEnabled(self)
                        && checkDefaultInputMethod(self)) {
                    intent = new Intent(self, CustomizeKbdActivity.class);
                } else {
                    intent = new Intent(self, DiyKeyboardActivity.class);
                }
                break;
            case R.id.action_5:
                intent = new Intent(self, ProfileMakerActivity.class);
                intent.putExtra("framePath", framePath);
                break;
            case R.id.action_6:

                String url = getResources().getString(R.string.link_rate_app);
                intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(url));
                // Starts and returns here, because this intent is already launched and must not
                // reach startActivity below.
                startActivity(intent);
                return;
            case R.id.action_3:
                intent = new Intent(self, StylishBioActivity.class);
                break;
            case R.id.action_1:
                intent = new Intent(self, StylishFontsActivity.class);
                break;
            case R.id.action_2:
                intent = new Intent(self, StylishTextActivity.class);
                break;
            case R.id.btn_prime:
                if (primeDialog != null)
                    primeDialog.show();
                return;
            case R.id.btn_more_apps:
                if (moreApps != null) {
                    moreApps.show();
                }
                return;
            // Ids not listed start nothing.
            default:
                return;
        }
        startActivity(intent);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getIntent().getBooleanExtra("isAdShow", false);

        AdView adView = AppControllerZ.createBannerAd(this.self);
        boolean openKeyboardCustomization = getIntent().getBooleanExtra("isShow", false);
        boolean cameFromKeyboard = getIntent().getBooleanExtra("isFromKbd", false);

        sharedPreferenceHelper = new D_2(selfContext, "count2");
        // The default of -1 lets the first tap in onClickButton produce 0.
        counter = ((SharedPreferences) sharedPreferenceHelper.x).getInt("pr2", -1);

        setContentView(R.layout.activity_dashboard);
        ArrayList list = new ArrayList<>();
        // adManager is passed to the billing connection as its purchases listener.
        this.adManager = new BillingService(this, 4);
        Context applicationContext = getApplicationContext();
        BillingService purchasesListener = this.adManager;
        BillingParams billingParams = new BillingParams(24);
        if (applicationContext == null) {
            throw new IllegalArgumentException("Please provide a valid Context.");
        }
        if (purchasesListener == null) {
            throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
        }
        BillingConnection billingClient = new BillingConnection(billingParams, applicationContext, purchasesListener);
        // Kept in cacheHolder so the connection built here can be reached later.
        this.cacheHolder = billingClient;
        BillingSetupListener setupListener = new BillingSetupListener(this, list, false);
        // connect to the Play billing service; on a successful bind the setup result arrives later
        connect:
        {
            BillingResult result;
            // Four outcomes follow: already ready, already connecting (state 1), already closed
            // (state 3), or any other state, which starts a new bind.
            if (billingClient.isReady()) {
                p_2.d("BillingClient", "Service connection is valid. No need to re-initialize.");
                billingClient.logSuccess(BillingLogEvents.success(6));
                result = BillingResponses.SERVICE_READY;
            } else {
                int reason;
                C0_2 failureEvent;
                if (billingClient.connectionState == 1) {
                    p_2.e("BillingClient", "Client is already in the process of connecting to billing service.");
                    result = BillingResponses.ALREADY_CONNECTING;
                    reason = 37;
                    failureEvent = BillingLogEvents.failure(reason, 6, result);
                } else if (billingClient.connectionState != 3) {
                    // Set to 1 before binding, so a second call made during the bind takes the
                    // already-connecting branch.
                    billingClient.connectionState = 1;
                    p_2.d("BillingClient", "Starting in-app billing setup.");
                    billingClient.serviceConnection = new BillingServiceConnection(billingClient, setupListener);
                    Intent intent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
                    intent.setPackage("com.android.vending");
                    List<ResolveInfo> services = billingClient.context.getPackageManager().queryIntentServices(intent, 0);
                    // Stays 41 when no service answers the intent. It becomes 1 when the first
                    // match has no serviceInfo, 40 when the package or name is wrong, and 39 when
                    // bindService refuses.
                    int failureReason = 41;
                    if (services != null && !services.isEmpty()) {
                        ServiceInfo serviceInfo = services.get(0).serviceInfo;
                        if (serviceInfo != null) {
                            String packageName = serviceInfo.packageName;
                            String name = serviceInfo.name;
                            if ("com.android.vending".equals(packageName) && name != null) {
                                ComponentName component = new ComponentName(packageName, name);
                                // The copy gets an explicit component, which Android requires for
                                // binding a service since implicit service intents are rejected.
                                Intent bindIntent = new Intent(intent);
                                bindIntent.setComponent(component);
                                bindIntent.putExtra("playBillingLibraryVersion", billingClient.libraryVersion);
                                // Flag 1 is Context.BIND_AUTO_CREATE. A successful bind breaks out
                                // of the labelled block and skips the direct
                                // onBillingSetupFinished call, so the result comes through the
                                // service connection.
                                if (billingClient.context.bindService(bindIntent, billingClient.serviceConnection, 1)) {
                                    p_2.d("BillingClient", "Service was bonded successfully.");
                                    break connect;
                                }
                                p_2.e("BillingClient", "Connection to Billing service is blocked.");
                                failureReason = 39;
                            } else {
                                p_2.e("BillingClient", "The device doesn't have valid Play Store.");
                                failureReason = 40;
                            }
                        } else {
                            failureReason = 1;
                        }
                    }
                    // Resetting to 0 after a failed bind lets a later connection attempt start
                    // over.
                    billingClient.connectionState = 0;
                    p_2.d("BillingClient", "Billing service unavailable on device.");
                    result = BillingResponses.BILLING_UNAVAILABLE;
                    failureEvent = BillingLogEvents.failure(failureReason, 6, result);
                } else {
                    p_2.e("BillingClient",
                            "Client was already closed and can't be reused. Please create another instance.");
                    result = BillingResponses.CLIENT_CLOSED;
                    reason = 38;
                    failureEvent = BillingLogEvents.failure(reason, 6, result);
                }
                billingClient.logFailure(failureEvent);
            }
            // Reached by every path except a successful bind, so the listener always gets exactly
            // one immediate result when no bind is pending.
            setupListener.onBillingSetupFinished(result);
        }
        // Assigned after the block, so the field and the setup listener share the same list
        // object.
        this.list = list;
        this.setupPrompt = (ConstraintLayout) findViewById(R.id.setup_prompt);
        this.setupButton = (Button) findViewById(R.id.btn_setup_keyboard);
        ImageView moreApps = (ImageView) findViewById(R.id.btn_more_apps);
        TemplateView templateView = (TemplateView) findViewById(R.id.native_ad_template);
        FrameLayout bannerContainer = (FrameLayout) findViewById(R.id.ad_container);

        /*--exit dialog shown on back press--*/
        this.previewDialog = new Dialog(self);
        this.previewDialog.setContentView(R.layout.dialog_exit);
        this.previewDialog.setCancelable(true);
        // Full width, wrapping height and pinned to the bottom, so the exit dialog sits at the
        // foot of the screen.
        this.previewDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        this.previewDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        this.previewDialog.getWindow().setGravity(Gravity.BOTTOM);
        if (this.previewDialog != null) {
            TextView textExit;
            textExit = this.previewDialog.findViewById(R.id.btn_exit);
            TemplateView exitAd = this.previewDialog.findViewById(R.id.ad_container);
            // The native ad is loaded into the exit dialog when it is built, not when back is
            // pressed.
            MainActivity.loadNativeAd(self, exitAd);
            textExit.setOnClickListener(new ExitOrRateClickListener(self, 0));
        }
        // The more-apps button and the banner are shown together only while ads aren't blocked.
        if (!AppControllerZ.interstitialBlocked) {
            moreApps.setVisibility(View.VISIBLE);
            bannerContainer.addView(adView);
        } else {
            moreApps.setVisibility(View.GONE);
            bannerContainer.removeView(adView);
        }
        MainActivity.loadNativeAd(this.selfContext, templateView);
        this.primeDialog = new Dialog(this.self, R.style.PrimeDialogTheme);
        this.primeDialog.setContentView(R.layout.dialog_prime);
        this.primeDialog.setCancelable(true);
        this.primeDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        this.primeDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        if (this.primeDialog.getWindow() != null) {
            // Setting windowAnimations on the live attributes object gives the prime dialog its
            // open and close animation.
            this.primeDialog.getWindow().getAttributes().windowAnimations = R.style.PrimeDialogAnimation;
        }
        ImageView textCancel = (ImageView) this.primeDialog.findViewById(R.id.btn_close_dialog);
        ConstraintLayout bc = (ConstraintLayout) this.primeDialog.findViewById(R.id.prime_panel);
        Button btnBuy = (Button) this.primeDialog.findViewById(R.id.btn_remove_ads);
        // After purchase the prime panel and its remove-ads button are hidden, so that button
        // can't reach drawerButtonsOnClick.
        if (AppControllerZ.interstitialBlocked) {
            bc.setVisibility(View.GONE);
            btnBuy.setVisibility(View.GONE);
        }
        textCancel.setOnClickListener(new DashboardClickListener(this, 1));
        this.moreApps = new Dialog(self, R.style.MoreAppsDialogTheme);
        this.moreApps.setContentView(R.layout.dialog_more_apps);
        this.moreApps.setCancelable(true);
        this.moreApps.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        this.moreApps.getWindow().setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        if (this.moreApps.getWindow() != null) {
            this.moreApps.getWindow().getAttributes().windowAnimations = R.style.MoreAppsDialogAnimation;
        }
        ImageView imageCancel = (ImageView) this.moreApps.findViewById(R.id.btn_close_dialog);
        RecyclerView listApps = (RecyclerView) this.moreApps.findViewById(R.id.list_more_apps);
        // The list is filled from loadAppPromos with key moreApps, and otherapps below feeds the
        // main-screen card.
        listApps.setAdapter(new ImageAdapter(self, MainActivity.loadAppPromos(self, "moreApps")));
        imageCancel.setOnClickListener(new DashboardClickListener(this, 2));
        // Stored in a static holder so code outside this activity can show the rate dialog.
        ActiveDialogHolder.activeDialog = new Dialog(self);
        ActiveDialogHolder.activeDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View rateView = View.inflate(self, R.layout.dialog_rate, null);
        TextView buttonExit = rateView.findViewById(R.id.btn_rate_exit);
        TextView buttonRate = rateView.findViewById(R.id.btn_rate_app);
        TextView buttonCancel = rateView.findViewById(R.id.btn_rate_cancel);
        TextView bannerTitle = rateView.findViewById(R.id.rate_banner_title);
        AdView bannerAdView = rateView.findViewById(R.id.rate_banner_ad);
        // When ads are blocked, the banner and its title are hidden and no request is made.
        // Otherwise the banner gets a request and a listener that also holds the title view.
        if (AppControllerZ.interstitialBlocked) {
            bannerTitle.setVisibility(View.GONE);
            bannerAdView.setVisibility(View.GONE);
        } else {
            bannerAdView.a(new AdLoadRequest(new RequestBuilder(1)));
            bannerAdView.setAdListener(new BannerTitleAdListener(bannerAdView, 0, bannerTitle));
        }
        buttonExit.setOnClickListener(new ExitOrRateClickListener(self, 1));
        buttonCancel.setOnClickListener(new CancelClickListener());
        buttonRate.setOnClickListener(new ExitOrRateClickListener(self, 2));
        ActiveDialogHolder.activeDialog.setContentView(rateView);
        ActiveDialogHolder.activeDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        ViewGroup mainContainer = (CardView) findViewById(R.id.card_other_apps);
        // The other-apps card is made visible and filled only when ads aren't blocked, so
        // otherwise it keeps the layout's own visibility.
        if (!AppControllerZ.interstitialBlocked) {
            mainContainer.setVisibility(View.VISIBLE);
            RecyclerView otherApps = (RecyclerView) findViewById(R.id.list_other_apps);
            otherApps.setAdapter(new CountAdapter(self, MainActivity.loadAppPromos(self, "otherapps")));
        }
        this.setupButton.setOnClickListener(new DashboardClickListener(this, 0));
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Checked on every resume, so returning from system keyboard settings updates the prompt
        // without recreating the activity.
        if (checkInputMethodEnabled(this.self) && checkDefaultInputMethod(this.self)) {
            this.setupPrompt.setVisibility(View.GONE);
        } else {
            this.setupPrompt.setVisibility(View.VISIBLE);
        }
    }
}
