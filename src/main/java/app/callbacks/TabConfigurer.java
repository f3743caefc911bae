/*
 * Labels each tab from the fixed TITLES array by its position.
 */
package app.callbacks;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

/**
 * Titles the tabs of KeyboardSetupFragment's four customise pages, in the order ScheduledTask kind
 * 0 adds them: background, key colours, feedback, keyboard.
 */
public final class TabConfigurer implements TabLayoutMediator.TabConfigurationStrategy {
    public static final String[] TITLES = {"Background", "Keys", "Feedback", "Keyboard"};
    public final int kind;

    public TabConfigurer(int kind) {
        this.kind = kind;
    }

    @Override
    public void onConfigureTab(TabLayout.Tab tab, int position) {
        // Positions must lie between 0 and 3. The mediator passes each page's index, so the page
        // order has to match TITLES.
        tab.setText(TITLES[position]);
    }
}
