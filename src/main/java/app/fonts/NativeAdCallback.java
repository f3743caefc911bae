/*
 * Counts native ad callbacks for BioFragment. When the count reaches totalCount, it moves the
 * collected ads into the adapter's pool and calls insertAds. Failures count too: with totalCount 5
 * and two failures, insertAds runs after the fifth callback with three ads.
 */
package app.fonts;

import android.util.Log;

import ads.NativeAdListener;
import errors.AdLoadError;

import com.google.android.gms.internal.ads.Cb;

import app.adapters.MixedAdapter;

import java.util.ArrayList;
import java.util.List;

public final class NativeAdCallback extends NativeAdListener {
     public final  BioFragment fragment;
     public final  List items;
     public final  MixedAdapter adapter;

    public NativeAdCallback(BioFragment fragment, ArrayList items , MixedAdapter adapter) {
        this.fragment = fragment;
        this.items=items;
        this.adapter=adapter;
    }

    @Override
    public final void onAdFailedToLoad(AdLoadError error) {
        fragment.loadedCount++;
        // Both checks test the same count, so a failure as the last callback still flushes the ads
        // gathered by earlier successes.
        if( fragment.loadedCount == fragment.totalCount)adapter.adsPool.addAll(items);
        if( fragment.loadedCount == fragment.totalCount)adapter.insertAds();
        Log.e("ViewItemsActivity_Error", "Failed to load Native Ads " + error.message);
    }

    @Override
    public final void onNativeAdLoaded(Cb ad) {
        fragment.loadedCount++;
        items.add(ad);// أضف الإعلانات إلى الحاوية المؤقتة
        if( fragment.loadedCount == fragment.totalCount){
            adapter.adsPool.addAll(items);
            adapter.insertAds();	
        }
        Log.e("ViewItemsActivity_Error", "Native Ads loaded");
    }
	
}
