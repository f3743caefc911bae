package app.ui;

import com.bratero.stylishfontsapp.Activities.IntroCardsActivity;

import pager.BasePagerAdapter;

/** Custom PagerAdapter for IntroCardsActivity. */
public final class IntroCardsPagerAdapter extends BasePagerAdapter
{
    public final IntroCardsActivity activity;

    /**
     * Holds the activity; all paging behaviour comes from BasePagerAdapter.
     */
    public IntroCardsPagerAdapter(IntroCardsActivity introCardsActivity) {
        this.activity = introCardsActivity;
    }
}
