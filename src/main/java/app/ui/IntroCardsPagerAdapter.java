/*
 * Pages IntroCardsActivity's intro slides. The page count is the length of the activity's
 * slideLayoutIds, and each page is inflated from the layout id at its position, added to the
 * pager's container and returned as its own key. The pager removes that view again when it
 * destroys the page.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bratero.stylishfontsapp.Activities.IntroCardsActivity;

import androidx.viewpager.widget.PagerAdapter;

/** Custom PagerAdapter for IntroCardsActivity. */
public final class IntroCardsPagerAdapter extends PagerAdapter
{
    public final IntroCardsActivity activity;

    /**
     * Holds the activity; one page per entry of its slideLayoutIds.
     */
    public IntroCardsPagerAdapter(IntroCardsActivity introCardsActivity) {
        this.activity = introCardsActivity;
    }

    @Override
    public int getCount() {
        return activity.slideLayoutIds.length;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = LayoutInflater.from(activity).inflate(activity.slideLayoutIds[position], container, false);
        container.addView(view);
        return view;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Each page is keyed by its own view, so an identity comparison is enough.
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
