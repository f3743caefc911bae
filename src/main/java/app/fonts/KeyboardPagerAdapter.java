/*
 * Returns prebuilt fragments from the list instead of creating new ones. The list must therefore
 * hold one fragment per page and stay unchanged while the pager uses it, and the page count is the
 * list's size.
 */
package app.fonts;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;

/** Pages of a ViewPager2: the fragments it is given, in order. */
public class KeyboardPagerAdapter extends FragmentStateAdapter {
    public final List<Fragment> fragments;

    public KeyboardPagerAdapter(FragmentActivity activity, List<Fragment> fragments) {
        super(activity);
        this.fragments = fragments;
    }

    @Override
    public Fragment createFragment(int position) {
        return fragments.get(position);
    }

    @Override
    public int getItemCount() {
        return fragments.size();
    }
}
