/*
 * Hosts the keyboard customization screen as a two-page ViewPager2, with a theme list on page 0
 * and key customization on page 1, and a TabLayout kept in step with it. The chosen key, colour,
 * background and image are held in static fields. onBackPressed reads those fields to decide
 * whether back leaves page 1 at once or first warns that nothing is saved yet. onActivityResult
 * passes a picked image to cropping and then loads the cropped result with Glide. onCreate may
 * show an interstitial based on a stored tap count, and it posts a delayed task that onDestroy
 * removes.
 */
package com.bratero.stylishfontsapp.Activities;

import com.bratero.stylishfontsapp.R;
import app.editor.listeners.DrawableImageCallback;

import app.fonts.KeyboardPagerAdapter;
import app.fonts.KeyboardSetupFragment;
import app.fonts.ThemeListFragment;

import app.inappmessaging.CallbackDispatcher;

import app.ui.CustomizeKbdClickListener;

import app.dialogs.ActiveDialogHolder;

import handlers.DelayedRunnable;

import paging.PageChangeCallback;


import tasks.ScheduledTask;

import android.content.Context;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bratero.stylishfontsapp.Ads.AppControllerZ;
import com.bratero.stylishfontsapp.MainActivity;
import com.google.android.gms.ads.AdView;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.ArrayList;

public class CustomizeKbdActivity extends MainActivity {
    public Dialog loadingDialog;
    public final CustomizeKbdActivity self = this;
    public ViewPager2 viewPager;
    public KeyboardSetupFragment customizeFragment;
    public boolean cameFromKeyboard;
    public SharedPreferences preferences;
    public ExtendedFloatingActionButton save;
    public LottieAnimationView lottieView;
    public final CustomizeKbdActivity selfContext = this;
    public boolean adPending = false;
    public int counter = 0;
    /**
     * Static, so these choices are shared by every instance and outlive a single activity. When
     * all four are null, back on page 1 counts as having nothing to lose.
     */
    public static Integer customKeyId, customColorId, customBackgroundId;
    public static String customImageUri;

    public Handler handler;
    /**
     * Posted in onCreate after an interstitial is shown and removed in onDestroy, so the posted
     * task can't run after the activity is gone.
     */
    public final ScheduledTask showAdRunnable = new ScheduledTask(this, 14);
    /**
     * Records that back was already pressed once with unsaved choices, so the next back goes to
     * page 0.
     */
    public boolean changesPending = false;

    @Override
    public final void onBackPressed() {
        getSupportFragmentManager().findFragmentByTag("online");
        // Back only leaves the activity from page 0. From page 1 it always goes back to page 0,
        // possibly after a warning.
        if (viewPager.getCurrentItem() == 1) {

            if (customBackgroundId == null && customKeyId == null && customColorId == null && customImageUri == null) {
                viewPager.setCurrentItem(0);
            } else {
                // Example with only customImageUri set: the first back shows the message and sets
                // changesPending to true, and the second back switches to page 0.
                if (changesPending) {
                    viewPager.setCurrentItem(0);
                } else {
                    new Handler().postDelayed(new DelayedRunnable(this, 2), 900);
                    showMessage("Changes will not apply until you click on Save Button");
                }
                changesPending = true;
            }
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Request code 889 leads into startCrop with 887 as its request code. The 887 branch then
        // handles results that carry that code.
        if (requestCode != 889) {
            if (requestCode == 887 && resultCode == Activity.RESULT_OK && intent != null) {
                Uri data = intent.getData();
                // The background id is cleared when an image URI is stored, so this path never
                // leaves both set.
                customBackgroundId = null;
                customImageUri = data.toString();
                // Loads the image as a Drawable at encode quality 75 and hands it to
                // DrawableImageCallback rather than to a view.
                RequestBuilder myRequest = ((RequestBuilder) Glide.with(selfContext).as(Drawable.class).encodeQuality(75)).load(data);
                myRequest.into(new DrawableImageCallback(this, 1));
            }
        } else if (resultCode == Activity.RESULT_OK && intent != null) {
            Uri resultUri = intent.getData();
            if (resultUri != null) {
                startCrop(self, resultUri, 887, true);
            }
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        AdView adView = AppControllerZ.createBannerAd(self);
        SharedPreferences countPrefs = selfContext.getSharedPreferences("count2", Context.MODE_PRIVATE);
        countPrefs.edit();
        // Reads the tap count under key pr2, the same key DashboardActivity increments on each
        // button click. It defaults to 0 when nothing is stored.
        int tapCount = countPrefs.getInt("pr2", 0);
        preferences = ActiveDialogHolder.getPreferences(selfContext);
        this.setContentView(R.layout.activity_customize_kbd);
        handler = new Handler();
        cameFromKeyboard = getIntent().getBooleanExtra("isFromKbd", false);
        loadingDialog = new Dialog(self);
        loadingDialog.setContentView(R.layout.dialog_loading);
        loadingDialog.setCancelable(false);
        // Full-screen and transparent, so only the dialog_loading content is visible over the
        // activity.
        loadingDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        FrameLayout frameLayout = (FrameLayout) findViewById(R.id.ad_container);
        if (!AppControllerZ.interstitialBlocked) {
            adPending = true;
            // every second visit shows an interstitial
            if (tapCount > 0 && tapCount % 2 == 0) {
                // With tapCount 4 the interstitial shows, while 3 or 0 show nothing. adPending
                // stays true only when no interstitial was shown here.
                AppControllerZ.showInterstitial(self);
                adPending = false;
                if (handler != null && showAdRunnable != null) {
                    handler.postDelayed(showAdRunnable, 1000);
                    System.out.println("sssssssssssssout02-=" + adPending + ":" + counter);
                } else {
                    System.out.println("sssssssssssssout03-=" + adPending + ":" + counter);
                }
            }
            frameLayout.addView(adView);
        } else {
            adPending = false;
            // When interstitials are blocked, the banner created above is never attached.
            frameLayout.removeView(adView);
        }
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        TabLayout tabLayout = (TabLayout) findViewById(R.id.tab_layout);
        viewPager = (ViewPager2) findViewById(R.id.view_pager);
        save = (ExtendedFloatingActionButton) findViewById(R.id.fab_save);
        lottieView = (LottieAnimationView) findViewById(R.id.lottie_apply);
        // Hidden at start, so the save button appears only if other code shows it.
        save.hide();
        setSupportActionBar(toolbar);

        bkClick(toolbar);
        if (loadingDialog != null) {
            // The dialog is not cancelable and is shown before the pager is built, so back can't
            // dismiss it.
            loadingDialog.show();
        }
        backgroundKeyboard(tabLayout, viewPager);
        changeSetting(lottieView);
        onSave(save);
        if (changesPending) {
            lottieView.setVisibility(View.VISIBLE);
            changesPending = false;
        } else {
            lottieView.setVisibility(View.GONE);
        }
    }

    private void changeSetting(LottieAnimationView lottieView) {
        lottieView.setOnClickListener(new CustomizeKbdClickListener(this, 1));
    }

    private void bkClick(Toolbar toolbar) {
        toolbar.setNavigationOnClickListener(new CustomizeKbdClickListener(this, 0));
    }

    private void onSave(ExtendedFloatingActionButton saveButton) {
        saveButton.setOnClickListener(new CustomizeKbdClickListener(this, 2));
    }


    private void backgroundKeyboard(TabLayout tabLayout, ViewPager2 viewPager2) {
        ArrayList pages = new ArrayList<>();
        // The 33 ids below must match key views in the fragment's layout, because the fragment
        // receives only these ids.
        KeyboardSetupFragment customizeKeys = new KeyboardSetupFragment(0);
        // view ids of the keys that can be customized
        customizeKeys.keyButtonIds = new int[]{R.id.key1, R.id.key2, R.id.key3, R.id.key4, R.id.key5, R.id.key6,
                R.id.key7, R.id.key8, R.id.key9, R.id.key10, R.id.key11, R.id.key12, R.id.key13, R.id.key14,
                R.id.key15, R.id.key16, R.id.key17, R.id.key18, R.id.key19, R.id.key20, R.id.key21, R.id.key22,
                R.id.key23, R.id.key24, R.id.key25, R.id.key26, R.id.key27, R.id.key28, R.id.key29, R.id.key30,
                R.id.key31, R.id.key32, R.id.key33};
        // Lets the fragment know it was opened from the keyboard, the same flag that selects page
        // 1 below.
        customizeKeys.startOnSecondPage = cameFromKeyboard;
        customizeFragment = customizeKeys;
        pages.add(new ThemeListFragment());
        pages.add(customizeFragment);
        // With only two pages, a limit of 1 keeps both fragments alive while switching tabs.
        viewPager2.setOffscreenPageLimit(1);
        viewPager2.setAdapter(new KeyboardPagerAdapter(this, pages));
        PageChangeCallback changeCallback = new PageChangeCallback(this, 2);
        viewPager2.registerOnPageChangeCallback(changeCallback);
        // Must run after setAdapter, because before that the pager has no item 1 to select.
        if (cameFromKeyboard) {
            viewPager2.setCurrentItem(1);
        }

        // CallbackDispatcher(14) supplies tab setup for each position. attach() ties tab selection
        // and pager position together.
        new TabLayoutMediator(tabLayout, viewPager2, new CallbackDispatcher(14)).attach();
    }


    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Removes the pending ad task in case it was posted less than 1000 ms before the activity
        // was destroyed.
        if (handler != null && showAdRunnable != null) {
            handler.removeCallbacks(showAdRunnable);
        }
    }
}
