package app.ui;

import android.widget.TextView;

import com.bratero.stylishfontsapp.Activities.IntroCardsActivity;

import androidx.viewpager.widget.ViewPager;

/** page change listener for the pages of IntroCardsActivity **/
public final class IntroPageChangeListener implements ViewPager.OnPageChangeListener
{
    public final IntroCardsActivity activity;

    public IntroPageChangeListener(IntroCardsActivity c) {
        this.activity = c;
    }

    @Override
    public final void onPageScrollStateChanged(int i) {}

    @Override
    public final void onPageScrolled(int i, float f, int i2) {}

    @Override
    public final void onPageSelected(int i) {
        activity.updateDots(i);
        // The last slide index is length - 1. With 4 layouts, page 3 shows "Let's Start" and pages
        // 0 to 2 show "Next".
        if (i == activity.slideLayoutIds.length - 1) {
            activity.nextButton.setText("Let's Start");
        } else {
            activity.nextButton.setText("Next");
        }
    }
}
