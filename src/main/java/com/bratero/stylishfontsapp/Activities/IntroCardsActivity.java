/*
 * Shows a four-slide intro pager on the first launch and otherwise forwards straight to
 * DashboardActivity. prefsHolder supplies a SharedPreferences as first and its Editor as second;
 * the IsFirstTimeLaunch flag read from the first decides the path, and launchDashboard clears it
 * through the second. The isAdShow extra received here is passed on to the dashboard unchanged.
 * updateDots redraws the page indicator, and the page change listener and the next button's
 * listener both get this activity.
 */
package com.bratero.stylishfontsapp.Activities;

import app.editor.listeners.ActionClickListener;

import app.ui.IntroCardsPagerAdapter;
import app.ui.IntroPageChangeListener;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.bratero.stylishfontsapp.MainActivity;
import com.bratero.stylishfontsapp.R;

import androidx.appcompat.app.AppCompatActivity;

import holders.PairHolder;

public class IntroCardsActivity extends AppCompatActivity {

    public ViewPager viewPager;
    public LinearLayout dotsContainer;
    public TextView[] dots;
    public Button nextButton;
    public int[] slideLayoutIds;
    public PairHolder prefsHolder;
    public final IntroPageChangeListener pageChangeListener = new IntroPageChangeListener(this);
    public static final int DEFAULT_FLAG = 0;
    public boolean showAd;

    /**
     * The dots are rebuilt on every call. Each dot first gets inactiveColors at currentPosition,
     * then the current dot gets activeColors at currentPosition. For position 2 all four dots take
     * inactiveColors[2] and dot 2 becomes activeColors[2], so both color arrays need an entry for
     * every page index.
     */
    public final void updateDots(int currentPosition) {
        dots = new TextView[slideLayoutIds.length];
        int[] activeColors = getResources().getIntArray(R.array.array_dot_active);
        int[] inactiveColors = getResources().getIntArray(R.array.array_dot_inactive);

        dotsContainer.removeAllViews();
        for (int i = DEFAULT_FLAG; i < dots.length; i++) {
            dots[i] = new TextView(this);
            dots[i].setText(Html.fromHtml("&#8226;"));
            dots[i].setTextSize(35);
            dots[i].setTextColor(inactiveColors[currentPosition]);
            dotsContainer.addView(dots[i]);
        }

        // With no slides the loop never runs and this guard also skips indexing the colors.
        if (dots.length > 0)
            dots[currentPosition].setTextColor(activeColors[currentPosition]);
    }

    public final void launchDashboard() {
        SharedPreferences.Editor editor = (SharedPreferences.Editor) prefsHolder.second;
        editor.putBoolean("IsFirstTimeLaunch", false);
        // commit writes synchronously, so the flag is stored before this screen finishes and a
        // later launch skips the intro.
        editor.commit();

        boolean isPreStage1 = false, isPreStage2 = false;

        // The two checks are only logged, and catching the exception keeps a failing check from
        // stopping the move to the dashboard.
        try {
            isPreStage1 = MainActivity.isInputMethodEnabled(this);
            isPreStage2 = MainActivity.isDefaultInputMethod(this);
        } catch (Exception e) {
            Log.e("IntroSliderActivity", "Exception in check if input method is enabled", e);
        }

        System.out.println("cvvvvvvvvvvvc001-=" +isPreStage1 +" : "+ isPreStage2);

        startActivity(new Intent(IntroCardsActivity.this, DashboardActivity.class).putExtra("isAdShow", showAd));
        finish();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        showAd = intent.getBooleanExtra("isAdShow", false);
        prefsHolder = new PairHolder(this, 19);

        // The default of true sends a first run on to the carousel, and the return skips all
        // layout setup on later runs.
        if (!((SharedPreferences) prefsHolder.first).getBoolean("IsFirstTimeLaunch", true)) {
            launchDashboard();
            finish();
            return;
        }

        View decorView = getWindow().getDecorView();
        // Together with the transparent status bar set below, these flags let the slides draw
        // behind the status bar.
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);

        setContentView(R.layout.activity_card_intro);

        viewPager = findViewById(R.id.ci_vpager);
        dotsContainer = findViewById(R.id.ci_layoutDots);
        nextButton = findViewById(R.id.ci_next_btn);

        slideLayoutIds = new int[]{
                R.layout.card_intro_slide_1,
                R.layout.card_intro_slide_2,
                R.layout.card_intro_slide_3,
                R.layout.card_intro_slide_4
        };

        // This must come after slideLayoutIds is assigned, because it sizes the dot array from
        // that array's length.
        updateDots(DEFAULT_FLAG);

        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);

        IntroCardsPagerAdapter pagerAdapter = new IntroCardsPagerAdapter(this);
        viewPager.setAdapter(pagerAdapter);

        viewPager.addOnPageChangeListener(pageChangeListener);

        nextButton.setOnClickListener(new ActionClickListener(this, 2));
    }

}
