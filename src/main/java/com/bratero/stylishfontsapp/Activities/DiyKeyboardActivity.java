/*
 * Guides the user through turning on and then choosing the app's input method, and offers a way
 * into keyboard customization. onCreate reads a stored counter to decide on ads, then wires the
 * toolbar and three buttons to onClick. onStart calls updateButtonStates, which styles each step's
 * button as done or pending from the inherited checkInputMethodEnabled and checkDefaultInputMethod
 * checks. onClick either opens the enable popup, the system input method picker or the customize
 * screen, or falls through to a single showMessage call. The handler schedules checkRunnable from
 * onResume and cancels it in every later lifecycle callback.
 */
package com.bratero.stylishfontsapp.Activities;

import tasks.ActivityTask;

import androidx.core.content.ContextCompat;

import app.dialogs.ColorDialog;

import app.editor.listeners.ActionClickListener;
import app.editor.listeners.EditorMenuClickListener;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.bratero.stylishfontsapp.Ads.AppControllerZ;
import com.bratero.stylishfontsapp.MainActivity;
import com.bratero.stylishfontsapp.R;
import com.google.android.gms.ads.AdView;
import com.google.android.material.button.MaterialButton;

public class DiyKeyboardActivity extends MainActivity implements View.OnClickListener{

    public MaterialButton enableButton ,selectButton;
    public InputMethodManager inputMethodManager;
    /**
     * The check task is posted 1000 ms after every resume, repeats each second, and is removed in
     * onPause, onStop and onDestroy, so it never runs while the screen is paused.
     */
    public final Handler handler = new Handler();
    public final ActivityTask checkRunnable =
            new ActivityTask(this, 15);
    public final DiyKeyboardActivity contextRef = this;
    public final DiyKeyboardActivity activityRef = this;
    public static final int DEFAULT_FLAG =0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        AdView bannerAdView = AppControllerZ.createBannerAd(activityRef);
        SharedPreferences countPrefs = contextRef.getSharedPreferences("count2", Context.MODE_PRIVATE);
        countPrefs.edit();
        // The key defaults to 0 when it was never stored, so a fresh install shows no
        // interstitial.
        int tapCount = countPrefs.getInt("pr2", 0);
        setContentView(R.layout.activity_diy_keyboard);

        FrameLayout adContainer = findViewById(R.id.fl_1);

        if (!AppControllerZ.interstitialBlocked) {
            // Interstitial ads are enabled - show interstitial and banner as usual
            if (tapCount > 0 && tapCount % 2 == 0) {
                AppControllerZ.showInterstitial(activityRef);
            }
            adContainer.addView(bannerAdView);
        } else {
            // Interstitial ads are blocked, remove banner as well
            adContainer.removeView(bannerAdView);
        }

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(new ActionClickListener(this, 1));

        inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        enableButton = findViewById(R.id.iKeyEnableButton);
        selectButton = findViewById(R.id.iKeyDefaultButton);
        Button customize = findViewById(R.id.iKeySayTypeButton);
        TextView helpIcon = findViewById(R.id.helpIcon);

        enableButton.setOnClickListener(this);
        selectButton.setOnClickListener(this);
        customize.setOnClickListener(this);

        helpIcon.setOnClickListener(this);
    }

    /**
     * Each button takes one of two looks: done (loader_state_on tint, normalColor text, a check
     * icon tinted secondaryColor) or pending (secondaryColor tint, primaryColor text, no icon).
     * normalColor and primaryColor are inherited fields, and both buttons must already be bound in
     * onCreate.
     */
    public final void updateButtonStates() {
        //enableButton
        if (checkInputMethodEnabled(activityRef)) {
            enableButton.setBackgroundTintList(ContextCompat.getColorStateList(contextRef, R.color.loader_state_on));
            enableButton.setTextColor(normalColor);
            enableButton.setIcon(getResources().getDrawable(R.drawable.ic_complete));
            enableButton.setIconTintResource(R.color.secondaryColor);
        } else {
            enableButton.setBackgroundTintList(ContextCompat.getColorStateList(contextRef, R.color.secondaryColor));
            enableButton.setTextColor(primaryColor);
            enableButton.setIcon(null); // Hide icon
        }

        //selectButton
        if (checkDefaultInputMethod(activityRef)) {
            selectButton.setBackgroundTintList(ContextCompat.getColorStateList(contextRef, R.color.loader_state_on));
            selectButton.setTextColor(normalColor);
            selectButton.setIcon(getResources().getDrawable(R.drawable.ic_complete));
            selectButton.setIconTintResource(R.color.secondaryColor);
        } else {
            selectButton.setBackgroundTintList(ContextCompat.getColorStateList(contextRef, R.color.secondaryColor));
            selectButton.setTextColor(primaryColor);
            selectButton.setIcon(null); // Hide icon
        }
    }

    @Override
    public final void onStart() {

        super.onStart();

        // Running on every start lets the buttons show the current state after the user returns
        // from system settings or the picker.
        updateButtonStates();
    }

    @Override
    public final void onResume() {

        super.onResume();

        if (handler != null && checkRunnable != null) {
            handler.postDelayed(checkRunnable, 1000);
        }
    }

    @Override
    public final void onPause() {

        super.onPause();

        if (handler != null && checkRunnable != null) {
            handler.removeCallbacks(checkRunnable);
        }
    }

    @Override
    public final void onStop() {

        super.onStop();

        if (handler != null && checkRunnable != null) {
            handler.removeCallbacks(checkRunnable);
        }
    }

    @Override
    public final void onDestroy() {

        super.onDestroy();

        if (handler != null && checkRunnable != null) {
            handler.removeCallbacks(checkRunnable);
        }
    }

    @Override
    public void onClick(View v) {
        // Every branch either returns early or assigns message, so it is always set when
        // showMessage is reached.
        String message;
        int id = v.getId();

        if (id == R.id.iKeyEnableButton) {
            // The popup opens only when the method is not enabled yet, and the early return means
            // no toast is shown alongside it.
            if (!checkInputMethodEnabled(activityRef)) {
                final ColorDialog dialog = new ColorDialog(activityRef);
                dialog.setContentView(R.layout.key_enable_popup);
                dialog.setCanceledOnTouchOutside(true);
                dialog.setCancelable(true);
                // getWindow is used after setContentView, and the full width, transparent
                // background, bottom gravity and dimming make the popup sit as a sheet along the
                // screen's bottom edge.
                dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                dialog.getWindow().setGravity(Gravity.BOTTOM);
                dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                Button button  = (Button) dialog.findViewById(R.id.choose);
                // findViewById on the dialog gives null if the popup layout has no choose view, in
                // which case the dialog still opens but without a listener on that button.
                if (button != null) {
                    button.setOnClickListener(new EditorMenuClickListener(dialog, 1, activityRef));

                }
                dialog.show();
                return;
            } else {
                message = "Already Enables";
            }
        } else if (id == R.id.iKeyDefaultButton) {
            // Select is checked in order: already default gives a message, enabled but not default
            // opens the picker, and not enabled asks the user to enable first.
            if (checkDefaultInputMethod(activityRef)) {
                message = "Already Selected";
            } else if (checkInputMethodEnabled(activityRef)) {
                // getSystemService may return null, and the picker call is then skipped silently.
                if (inputMethodManager != null) {
                    inputMethodManager.showInputMethodPicker();
                }
                return;
            } else {
                message = "Please Enable " + appName + " First to Proceed.";
            }
        } else if (id == R.id.iKeySayTypeButton) {
            Intent intent = new Intent(activityRef,CustomizeKbdActivity.class);
            startActivity(intent);
            // Finishing means Back from the customize screen does not come back to this one.
            activityRef.finish();
            return;
        } else {
            // Any other id, including the help icon's, ends here with no message.
            return;
        }

        showMessage(message);
    }

}
