/*
 * Loads bio texts from a bundled JSON resource and shows them in a RecyclerView through a
 * MixedAdapter, with native ads mixed in unless AppControllerZ.interstitialBlocked is set.
 * onCreateView reads the raw resource into a string and parses its "stylish_bios" array into
 * FontText items that keep only the text. It then gives those items to the adapter. Ad loading
 * asks for totalCount ads. Each NativeAdCallback call raises loadedCount, and whichever step sees
 * loadedCount equal to totalCount calls insertAds.
 */
package app.fonts;

import com.bratero.stylishfontsapp.R;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.adapters.MixedAdapter;
import app.inappmessaging.PairSelectionListener;

import com.bratero.stylishfontsapp.Ads.AppControllerZ;
import com.bratero.stylishfontsapp.MainActivity;

import models.FontText;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.StringWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public  class  BioFragment extends  SettingsFragment {


	public ViewPager2 pager;
	public RecyclerView recyclerView;
	public ArrayList bios;
	/**
	 * Number of ad callbacks received so far, counting both successes and failures.
	 * NativeAdCallback increments it.
	 */
	public  int loadedCount;
    /**
     * Number of native ads requested. With the default of 5, insertAds waits for the fifth
     * callback.
     */
    public  int totalCount;

	public BioFragment() {
		loadedCount = 0;
		totalCount = 5;
	}

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle savedInstanceState) {

		View view=inflater.inflate(R.layout.fragment_bio, group, false);

		if (getActivity() != null) {
			recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
			MainActivity activity = (MainActivity) requireActivity();
			Context context = requireActivity();
			ArrayList list = new ArrayList<>();

			// Read the raw JSON resource into a string
			InputStream stream = context.getResources().openRawResource(R.raw.stylish_bios);
			Writer writer = new StringWriter();
			char[] buffer = new char[1024];
			try {
				Reader reader = new BufferedReader(new InputStreamReader(stream, StandardCharsets.UTF_8));
				int read;
				// Copies the resource in 1024-char chunks until read returns -1. If reading fails,
				// only what was copied so far reaches the JSON parser below.
				while ((read = reader.read(buffer)) != -1) {
					writer.write(buffer, 0, read);
				}
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				try {
					stream.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}

			// On a parse error, the entries parsed before the failing one stay in list, so bios
			// may be partial or empty but is never null.
			try {
				JSONArray jsonArray = new JSONObject(writer.toString()).getJSONArray("stylish_bios");
				for (int i = 0; i < jsonArray.length(); i++) {
					FontText bio = new FontText();
					JSONObject jsonObject = jsonArray.getJSONObject(i);
					// "id" and "isSelected" are read but not kept
					jsonObject.getString("id");
					bio.text = jsonObject.getString("text");
					jsonObject.getBoolean("isSelected");
					list.add(bio);
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
			bios = list;

			// Falls back to the activity's view tree when the inflated layout has no view with
			// this id.
			if (recyclerView == null) {
				recyclerView = (RecyclerView) requireActivity().findViewById(R.id.recyclerView);
			}
			  MixedAdapter  adapter = new MixedAdapter(
					(AppCompatActivity) requireActivity(), bios,	new PairSelectionListener(this, 16, bios)
				);
		

			recyclerView.setAdapter(adapter);
	
			ArrayList adsPool = new ArrayList<>();
          
			// When ads are blocked, no ads are requested and the adapter only gets the bios.
			if (!AppControllerZ.interstitialBlocked) {
				NativeAdCallback   adCallback = new NativeAdCallback(this,adsPool,adapter);
				
				 	AppControllerZ.loadNativeAd(
					requireActivity(), totalCount,adCallback);
				
					adapter.items.addAll(bios);
				// True here only if every callback already ran during loadNativeAd. Otherwise the
				// last NativeAdCallback call runs insertAds itself.
				if (loadedCount == totalCount)adapter.insertAds();
					} 
					else adapter.items.addAll(bios);
					
		}
		
		return view;
	}

	public BioFragment(int unused) {}

}
