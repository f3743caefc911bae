/*
 * Screen for styling text, with an input field, tabs, and a list that shows either font categories
 * or a grid of symbols. mode decides what a list tap does. In mode 1 a tap picks a font category
 * and reloads the caps, small-letter and number arrays for it. In mode 2 a tap inserts the chosen
 * symbol into the input at the cursor. The action buttons toggle the soft keyboard, switch modes
 * through setupTabs and updateList, copy the text to the clipboard, or share it.
 * CategoryTabListener writes columnCount and selectedFonts back into this fragment.
 */
package app.fonts;

import com.bratero.stylishfontsapp.R;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.StringListAdapter;
import app.editor.listeners.ActionClickListener;

import com.bratero.stylishfontsapp.MainActivity;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;

import app.listeners.SelectionListener;
import views.ViewRunnable;
import watchers.TextInputWatcher;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class  FontKeyboardFragment extends  SettingsFragment

implements
 View.OnClickListener,
  SelectionListener
  {
/**
 * 1 = font list, 2 = symbol grid. onItemSelected and the buttons in onClick depend on this value.
 */
public int  mode = 1;
/**
 * Set to true only by the toggle button. Every action button except the toggle hides the keyboard
 * first and resets this flag and the toggle icon.
 */
public boolean  keyboardOpen = false;
public RecyclerView  recyclerView;
public EditText  inputField;
public  ImageView  toggleButton;
public  FloatingActionButton  actionButton;
public ArrayList fonts;
	public  ArrayList allCategories;
	/**
	 * Filled by loadFontLists from the nested arrays of the current category key.
	 */
	public ArrayList caps, smallLetters , numbers;
	/**
	 * Symbol array shown in mode 2. It starts as the "All" array and is replaced by
	 * CategoryTabListener on each tab change.
	 */
	public ArrayList selectedFonts;
	public List displayedItems,categoryNames;
	/**
	 * Initial category key passed to loadFontLists. onItemSelected in mode 1 overwrites it with
	 * the chosen category name.
	 */
	public String sampleText="\ud835\udc9e\ud835\udcca\ud835\udcc7\ud835\udcc8\ud835\udcbe\ud835\udccb\u212f";
public TabLayout  tabLayout;

	/**
	 * Grid column count. CategoryTabListener sets it to 3 or 1 before each updateList call.
	 */
	public int columnCount=3;
public StringListAdapter   fontAdapter;



@Override
public final View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle savedInstanceState) {

	View  view = inflater.inflate(R.layout.fragment_font_keyboard, group, false);
	if (getActivity() != null) {
		recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);

		actionButton = (FloatingActionButton) view.findViewById(R.id.fab_scroll_top);
		tabLayout = (TabLayout) view.findViewById(R.id.tab_layout);


		//VIEWS

		//TEXT INPUT

		inputField = (EditText) view.findViewById(R.id.input_text);
		//SWITCH
		toggleButton = (ImageView) view.findViewById(R.id.action_1);


		ImageView buttonFonts = (ImageView) view.findViewById(R.id.action_2);
		ImageView buttonCategory = (ImageView) view.findViewById(R.id.action_3); ;
		ImageView buttonCopy = (ImageView) view.findViewById(R.id.action_4); ;
		ImageView buttonShare = (ImageView) view.findViewById(R.id.action_5); ;

		//SET LISTENERS
		toggleButton.setOnClickListener(this);
		buttonFonts.setOnClickListener(this);
		buttonCategory.setOnClickListener(this);
		buttonCopy.setOnClickListener(this);
		buttonShare.setOnClickListener(this);

		displayedItems = new ArrayList<String> ();
		MainActivity activity = (MainActivity) requireActivity();
		allCategories = MainActivity.loadStringList(requireContext(), "allCategories");
		selectedFonts = SettingsFragment.loadStringArray(requireContext(), "All");


		actionButton.setOnClickListener(new ActionClickListener(this, 10));


		recyclerView.setLayoutManager(new LinearLayoutManager(requireActivity()));

		fonts = MainActivity.loadStringList(requireActivity(), "Fonts");

		tabLayout.setTabTextColors(getResources().getColor(R.color.color_tab_normal),getResources().getColor(R.color.color_option));
		// This listener is dropped right away, because setupTabs below clears all tab listeners
		// before adding its own.
		tabLayout.addOnTabSelectedListener(new TabSelectListener(0));

		categoryNames = Arrays.asList(getResources().getStringArray(R.array.settingsOptions2));
		displayedItems = categoryNames;

		// The adapter gets its own copy, since updateList clears and refills its items.
		fontAdapter = new StringListAdapter(requireActivity(), new ArrayList<>(displayedItems), this, 0);
		recyclerView.setAdapter(fontAdapter);

	
		// Starts in mode 1, with tabs titled from fonts and a TabSelectListener.
		setupTabs(TabLayout.MODE_FIXED,2,fonts);

		// Must run after sampleText is set, since it loads the arrays for that key.
		loadFontLists(sampleText);

		inputField.addTextChangedListener(new TextInputWatcher(this, 1));
	}
	return view;
}


public final void  loadFontLists(String type){

	caps = SettingsFragment.loadNestedStringArray(requireActivity(), type, "caps");
	smallLetters = SettingsFragment.loadNestedStringArray(requireActivity(), type, "small");
	numbers = SettingsFragment.loadNestedStringArray(requireActivity(), type, "number");
}

/**
 * When updateList is true, a new adapter is built over a copy of newlist. When false, the existing
 * adapter keeps its position and only swaps items, and nothing happens if fontAdapter is still
 * null. Before recyclerView is set, the call does nothing at all.
 */
public final void  updateList(List newlist ,LinearLayoutManager layout , boolean updateList) {
   if (recyclerView != null) {

		recyclerView.setLayoutManager(layout);

		// Change adapter with the new list
		displayedItems = newlist;
		if(updateList){
			fontAdapter = new StringListAdapter(requireActivity(), new ArrayList<>(displayedItems), this, 0);
			recyclerView.setAdapter(fontAdapter);

		}else if(fontAdapter!=null){
			// Notify the adapter that new data is available
			fontAdapter.items.clear();
			fontAdapter.items.addAll(newlist);
			fontAdapter.notifyDataSetChanged();
		}

	}
}

@Override
public final void  onItemSelected(int position) {

	switch(mode){
		case 1:
			// Relies on categoryNames matching the adapter positions, which holds while mode 1
			// shows categoryNames.
			loadFontLists(sampleText = (String)categoryNames.get(position));
			break;
		case 2:
			String text = (String)displayedItems.get(position);
			// getSelectionStart returns -1 when the field has no cursor, so both values are
			// clamped to 0. Ordering them with min and max also handles a backwards selection:
			// start 7 and end 3 replaces characters 3 to 7.
			int start = Math.max(inputField.getSelectionStart(), 0);
			int end = Math.max(inputField.getSelectionEnd(), 0);

			inputField.getText().replace(
				Math.min(start, end),
				Math.max(start, end),
				text,
				0,
				text.length()
			);

			break;

	}//switch



}

/**
 * Rebuilds the tab row from titles, then attaches a listener chosen by actionType: 1 attaches
 * none, 2 a TabSelectListener, and 3 a CategoryTabListener. Listeners are added only after the
 * tabs, so selecting the first new tab fires none of them. With null titles the tabs are left
 * unchanged.
 */
public final void  setupTabs(int tabMode, int actionType, List  titles){

	if(titles!=null){
		tabLayout.removeAllTabs();
		tabLayout.clearOnTabSelectedListeners();
		tabLayout.setTabMode(tabMode);

		for (int i = 0; i < titles.size(); i++) {
			TabLayout.Tab tab = tabLayout.newTab();
			tab.setText((CharSequence) titles.get(i));
			// setSelected is true only for the first tab added, so the first title starts
			// selected.
			tabLayout.addTab(tab, tabLayout.getTabCount() == 0);
		}

		switch (actionType){

			case 1:
				break;
			case 2:
				tabLayout.addOnTabSelectedListener(new TabSelectListener(1));
				break;
			case 3:
				tabLayout.addOnTabSelectedListener(new  CategoryTabListener(this,titles));
				break;
		}


	}
}


@Override //keyboard_fragment
public final void  onClick(View view) {
	int id = view.getId();

	if(id==R.id.action_1){

		if(keyboardOpen){
			toggleButton.setImageResource(R.drawable.ic_keyboard_closed);
			SettingsFragment.hideKeyboard((AppCompatActivity) requireActivity(), inputField);
			keyboardOpen = false;
		}else{
			toggleButton.setImageResource(R.drawable.ic_keyboard_open);
			inputField.post(new ViewRunnable( inputField,8));
			keyboardOpen = true;
		}


	}else if(id==R.id.action_2){
		if(keyboardOpen){
			toggleButton.setImageResource(R.drawable.ic_keyboard_closed);
			SettingsFragment.hideKeyboard((AppCompatActivity) requireActivity(), inputField);
			keyboardOpen = false;

		}

		// Back to font-category mode, with a new adapter over categoryNames in a linear list.
		mode = 1;
		setupTabs(TabLayout.MODE_FIXED , 2, fonts);
		updateList(categoryNames, new     LinearLayoutManager(requireContext()),true);


	}else if(id==R.id.action_3){
		if(keyboardOpen){
			toggleButton.setImageResource(R.drawable.ic_keyboard_closed);
			SettingsFragment.hideKeyboard((AppCompatActivity) requireActivity(), inputField);
			keyboardOpen = false;
		}

		// Symbol mode, with tabs from allCategories and a three-column grid of selectedFonts. The
		// grid keeps the last category picked, even if that category used one column.
		mode = 2;

		setupTabs(TabLayout.MODE_SCROLLABLE, 3,allCategories);
		updateList(selectedFonts, new   GridLayoutManager(requireContext(),3),true);


	}else if(id==R.id.action_4){
		if(keyboardOpen){
			toggleButton.setImageResource(R.drawable.ic_keyboard_closed);
			SettingsFragment.hideKeyboard((AppCompatActivity) requireActivity(), inputField);
			keyboardOpen = false;
		}
		// Copies the whole input text regardless of selection, and the toast echoes it in quotes.
		String text = inputField.getText().toString();
		ClipboardManager clipboard = (ClipboardManager) requireActivity().getSystemService(Context.CLIPBOARD_SERVICE);
		ClipData clip = ClipData.newPlainText("StylishFonts", text);
		clipboard.setPrimaryClip(clip);
		MainActivity activity = (MainActivity) requireActivity();
		MainActivity.showToast(requireContext(), "\" " +text + " \"\n  Copied");



	}else if(id==R.id.action_5){

		// The text is read before the keyboard is hidden. The shared message puts a fixed
		// invitation before it.
		String   msgtext = inputField.getText().toString();

		if(keyboardOpen){
			toggleButton.setImageResource(R.drawable.ic_keyboard_closed);
			SettingsFragment.hideKeyboard((AppCompatActivity) requireActivity(), inputField);
			keyboardOpen = false;
		}

		Intent sendIntent;
		sendIntent=new Intent();
		sendIntent.setAction(Intent.ACTION_SEND);
		sendIntent.setType("text/plain");
		sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Stylish Fonts");
		sendIntent.putExtra(Intent.EXTRA_TEXT, "\nHey, am sharing this wonderful Stylish fonts keyboard app with you.\n\n"+msgtext);

		startActivity(Intent.createChooser( sendIntent,"Choose one"));

	}
}

}
