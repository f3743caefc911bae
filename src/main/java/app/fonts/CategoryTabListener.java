/*
 * Handles tab selection in FontKeyboardFragment's symbol mode. It loads the symbol array for the
 * chosen category and swaps it into the fragment's list. Each case writes columnCount and
 * selectedFonts on the fragment, and updateList then builds a GridLayoutManager from that column
 * count. items holds the tab titles given to setupTabs and is only used for logging.
 */
package app.fonts;

import androidx.recyclerview.widget.GridLayoutManager;

import com.google.android.material.tabs.TabLayout;

import java.util.List;

public final class CategoryTabListener implements TabLayout.OnTabSelectedListener {

	public final   List items;
	public final FontKeyboardFragment  fragment;
	 public CategoryTabListener(FontKeyboardFragment fragment, List items){
        this.fragment=fragment;
		this.items=items;
	}
	
	@Override // com.google.android.material.tabs.TabLayout.OnTabSelectedListener
	public final void onTabSelected(TabLayout.Tab tab) {
		// Positions map to fixed array keys, not to the titles in items. For example, position 5
		// loads the "Face" array and shows it one item per row, while positions 0 to 4 use three
		// columns.
		switch (tab.getPosition()) {
			case 0:
				fragment.columnCount = 3;
				fragment.selectedFonts = SettingsFragment.loadStringArray(fragment.requireContext(), "All");
				break;
			case 1:
				fragment.columnCount = 3;
				fragment.selectedFonts = SettingsFragment.loadStringArray(fragment.requireContext(), "Stars");
				break;
			case 2:
				fragment.columnCount = 3;
				fragment.selectedFonts = SettingsFragment.loadStringArray(fragment.requireContext(), "Games");
				break;
			case 3:
				fragment.columnCount = 3;
				fragment.selectedFonts = SettingsFragment.loadStringArray(fragment.requireContext(), "Arrows");
				break;
			case 4:
				fragment.columnCount = 3;
				fragment.selectedFonts = SettingsFragment.loadStringArray(fragment.requireContext(), "Currency");
				break;
			case 5:
				fragment.columnCount = 1;
				fragment.selectedFonts = SettingsFragment.loadStringArray(fragment.requireContext(), "Face");
				break;
			case 6:
				fragment.columnCount = 1;
				fragment.selectedFonts = SettingsFragment.loadStringArray(fragment.requireContext(), "left");
				break;
			case 7:
				fragment.columnCount = 1;
				fragment.selectedFonts = SettingsFragment.loadStringArray(fragment.requireContext(), "Guns");
				break;

		}
		// Passing false reuses the current adapter and swaps its items. A tab position outside 0–7
		// reloads whatever selectedFonts already held.
		fragment.updateList(fragment.selectedFonts, new GridLayoutManager(fragment.requireContext(), fragment.columnCount), false);
		
		

		// items must have an entry at the tab position, or this log line throws IndexOutOfBoundsException.
		System.out.println("bbbbbbbbbbbv01-=" + fragment.selectedFonts.toString() + " : " + ((String)items.get(tab.getPosition())));
	}

	/**
	 * Unselect and reselect do nothing, so tapping the current tab again does not reload its list.
	 */
	@Override
	public final void onTabUnselected(TabLayout.Tab tab) {
	}

	@Override
	public final void onTabReselected(TabLayout.Tab tab) {
	}
	
	

}
