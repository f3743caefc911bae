/*
 * Builds the keyboard customization screen: a preview of 33 key buttons over a background, plus a
 * ViewPager2 of settings pages. The background is a saved image URI loaded through Glide into
 * DrawableImageCallback, or otherwise the saved background color. Key text and background colors
 * come from preferences. The four pages are built on a worker thread by ScheduledTask kind 0. That
 * task reads keyButtons and backgroundLayout, so both are set before it is submitted.
 */
package app.fonts;

import com.bratero.stylishfontsapp.R;
import app.editor.listeners.DrawableImageCallback;

import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bratero.stylishfontsapp.MainActivity;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;

import app.dialogs.ActiveDialogHolder;
import app.settings.KeyboardPrefs;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class  KeyboardSetupFragment extends  SettingsFragment {


	public SharedPreferences prefs;
	
	public  TabLayout tabLayout;
	public  ViewPager2   viewPager;
	public  ColorPickerFragment firstPage;
	public  FeedbackSettingsFragment   secondPage;
	public  KeyboardSettingsFragment  thirdPage;
	public  ColorGridFragment   fourthPage;
	public ArrayList keyButtons;
	public  ConstraintLayout backgroundLayout;
	public boolean startOnSecondPage;
	/**
	 * Preview key ids in order, and keyButtons is built in the same order.
	 */
	public  int[] keyButtonIds;

	public KeyboardSetupFragment() {
		keyButtonIds = new int[]{
			R.id.key1, R.id.key2, R.id.key3, R.id.key4, R.id.key5, R.id.key6, R.id.key7, R.id.key8,
			R.id.key9, R.id.key10, R.id.key11, R.id.key12, R.id.key13, R.id.key14, R.id.key15, R.id.key16,
			R.id.key17, R.id.key18, R.id.key19, R.id.key20, R.id.key21, R.id.key22, R.id.key23, R.id.key24,
			R.id.key25, R.id.key26, R.id.key27, R.id.key28, R.id.key29, R.id.key30, R.id.key31, R.id.key32,
			R.id.key33
        };
	}
			
	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle savedInstanceState) {

		View view=inflater.inflate(R.layout.fragment_keyboard_setup, group, false);

		// prefs may be null. Each use below checks it, and a null prefs leaves the preview with
		// its layout colors.
		prefs = ActiveDialogHolder.getPreferences(requireContext());

		if (getActivity() != null) {
			tabLayout = (TabLayout) view.findViewById(R.id.tab_layout);
			viewPager = (ViewPager2) view.findViewById(R.id.view_pager);
			backgroundLayout = view.findViewById(R.id.keyboard_preview);
		

			String imageUriString =  null;
			// The empty default means no saved image, which selects the color branch.
			if (prefs != null) imageUriString =  prefs.getString("pref_kbd_bg_uri", "");

			if (imageUriString != null && !imageUriString.isEmpty()) {
			
				RequestBuilder drawableRequest =  Glide.with(requireContext()).as(Drawable.class) ;

				// Encodes at quality 75 and loads the stored URI string, and DrawableImageCallback
				// kind 7 receives the result.
				RequestBuilder request = ((RequestBuilder) drawableRequest
					.encodeQuality(75))
					.load(imageUriString); // Load image from Uri

				
				request.into(new  DrawableImageCallback(this, 7));  // إعداد Target

					
			} else {

				if (prefs != null) backgroundLayout.setBackgroundColor( KeyboardPrefs.getBackgroundColor(prefs, requireContext()));
			}	//else

			keyButtons = new ArrayList<MaterialButton> ();

			// findViewById returns null for an id missing from the layout, and that null is still
			// added to keyButtons.
			for (int id: keyButtonIds) {
				MaterialButton button = view.findViewById(id);
				keyButtons.add(button);
			}

			if(prefs!=null){
				MainActivity activity = (MainActivity) requireActivity();
				// Missing color keys fall back to 0 for both text and background.
				MainActivity.changeButtonsColor(keyButtons, prefs.getInt("pref_key_text_color", 0), prefs.getInt("pref_key_bg_color", 0));
			}

			// Use Executor to run loadColorList(requireActivity()) in a background thread
				ArrayList pages = new ArrayList<> ();

			// Pages are built on a single background thread. ScheduledTask kind 0 fills pages there
			// and passes the adapter back through the main-looper Handler.
			ExecutorService executor = Executors.newSingleThreadExecutor();

			Handler handler = new Handler(Looper.getMainLooper());
			
			executor.execute(new  ScheduledTask(this, pages ,viewPager , handler ,0));
			// shutdown lets the queued task finish but accepts no more work, so the one-thread
			// executor ends once the pages are built.
			executor.shutdown();
		

			}
			return view;

		}

	/**
	 * This constructor leaves keyButtonIds null, while onCreateView() loops over it. Only the no-arg
	 * constructor supplies the array.
	 */
	public KeyboardSetupFragment(int unused) {}

}
