/*
 * Keeps IntroCardsActivity's dots and next button in step with the selected intro page; the
 * scrolling callbacks do nothing.
 */
package app.ui;

import android.widget.TextView;

import com.bratero.stylishfontsapp.Activities.IntroCardsActivity;

import androidx.viewpager.widget.ViewPager;

/** page change listener for the pages of IntroCardsActivity **/
public final class IntroPageChangeListener implements ViewPager.OnPageChangeListener
{
    public final IntroCardsActivity activity;

    public IntroPageChangeListener(IntroCardsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPageScrollStateChanged(int state) {}

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

    @Override
    public final void onPageSelected(int position) {
        activity.updateDots(position);
        // The last index is length - 1: with three slides, position 2 shows "Let's Start" and
        // positions 0 and 1 show "Next".
        if (position == activity.slideLayoutIds.length - 1) {
            activity.nextButton.setText("Let's Start");
        } else {
            activity.nextButton.setText("Next");
        }
    }
}
