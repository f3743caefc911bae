/*
 * Handles three kinds of tap, selected by variant. Variant 0 removes a font from the favourites
 * list. Variant 1 is a tap on a MixedAdapter text row: it opens the font dialog, sometimes behind
 * an interstitial, and advances a persisted tap counter. Any other variant toggles a font's liked
 * state in the font list. The Object fields are cast differently per variant, so the creator must
 * pass the matching types. Liked keys are stored as a string set under "like", and each change
 * reloads the fragments from MainActivity.loadLikedList.
 */
package app.adapters;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.Toast;
import androidx.recyclerview.widget.RecyclerView;

import app.editor.listeners.ToastCancelTask;
import app.fonts.AnimatedListFragment;
import app.fonts.StringListFragment;
import app.inappmessaging.PairSelectionListener;

import com.bratero.stylishfontsapp.Ads.AppControllerZ;
import com.bratero.stylishfontsapp.MainActivity;
import com.bratero.stylishfontsapp.R;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import models.FontItem;
import models.FontText;

public final class FontActionClickListener implements View.OnClickListener {
    // Selects which of the click actions below this listener performs.
    public final int variant;
    public final RecyclerView.Adapter adapter;
    /**
     * A SharedPreferences.Editor for the favourite variants, but the row's TextStyleViewHolder for
     * variant 1.
     */
    public final Object editor;
    public final Object data;
    /**
     * The row holder for the favourite variants. In variant 1 it is the object MixedAdapter builds
     * with "count3", which is cast back to reach the counter editor.
     */
    public final Object holder;

    public FontActionClickListener(RecyclerView.Adapter adapter, Object data, Object editor, Object holder, int variant) {
        this.variant = variant;
        this.adapter = adapter;
        this.data = data;
        this.editor = editor;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        Activity activity;
        switch (this.variant) {
            case 0:
                FontListAdapter fontListAdapter = (FontListAdapter) this.adapter;
                List favorites = (List) fontListAdapter.favorites;
                // With no favourites list, or a key that is not in it, the tap does nothing.
                if (favorites != null) {
                    FontItem fontItem = (FontItem) this.data;
                    if (favorites.contains(fontItem.key)) {
                        favorites.remove(fontItem.key);
                        // putStringSet needs a Set, so the remaining keys are copied into a new
                        // HashSet that replaces the stored one whole.
                        HashSet likedKeys = new HashSet(favorites);
                        SharedPreferences.Editor editor = (SharedPreferences.Editor) this.editor;
                        editor.putStringSet("like", likedKeys);
                        // apply() queues the write without blocking, so the list updates below run
                        // at once.
                        editor.apply();
                        activity = fontListAdapter.activity;
                        Toast toast = Toast.makeText(activity, "Removed from Favourites", Toast.LENGTH_SHORT);
                        new Handler().postDelayed(new ToastCancelTask(toast, 2), 1500L);
                        if (toast != null) {
                            toast.show();
                        }
                        FavoriteViewHolder favoriteViewHolder = (FavoriteViewHolder) this.holder;
                        int changedPosition = favoriteViewHolder.getAdapterPosition();
                        // Rebinds the tapped row once before it is removed.
                        fontListAdapter.notifyItemRangeChanged(changedPosition, 1);
                        int removedPosition = favoriteViewHolder.getAdapterPosition();
                        List items = (List) fontListAdapter.items;
                        if (items.size() > 0) {
                            items.remove(removedPosition);
                        }
                        fontListAdapter.notifyItemRemoved(removedPosition);
                        // Rebinds the rows from the removed position onward, because each one has
                        // moved up by one place.
                        fontListAdapter.notifyItemRangeChanged(removedPosition, items.size());
                        // When the last favourite is gone, the helper fragment's showLoading runs
                        // before the reload.
                        if (items.isEmpty()) {
                            ((AnimatedListFragment) fontListAdapter.helper).showLoading(activity);
                        }
                        AnimatedListFragment animatedListFragment = (AnimatedListFragment) fontListAdapter.helper;
                        // The assignment inside the argument runs first, so the fragment's items
                        // field holds the new liked list before loadItems receives it. The host
                        // must be a MainActivity, or this cast throws ClassCastException.
                        animatedListFragment.loadItems(activity, animatedListFragment.items = ((MainActivity) activity).loadLikedList(activity), "");
                        StringListFragment stringListFragment = (StringListFragment) fontListAdapter.extra;
                        // The extra StringListFragment gets its own fresh liked list and reloads
                        // with the settingsOptions2 strings.
                        stringListFragment.items = ((MainActivity) activity).loadLikedList(activity);
                        stringListFragment.loadList(activity, Arrays.asList(activity.getResources().getStringArray(R.array.settingsOptions2)), "");
                        break;
                    }
                }
                break;
            case 1:
                MixedAdapter mixedAdapter = (MixedAdapter) this.adapter;
                FontText font = (FontText) this.data;
                activity = mixedAdapter.activity;
                // Every third counted tap takes the ad path, for example counts 3, 6 and 9. A
                // count of 0 never does. On that tap the ad's dismissal opens the font dialog.
                if (mixedAdapter.clickCount > 0 && mixedAdapter.clickCount % 3 == 0) {
                    // Stored before the ad is requested, so the ad flow can reach this adapter and
                    // font. The 3 selects that listener's action.
                    AppControllerZ.adHolder = new PairSelectionListener(mixedAdapter, 3, font);
                    // While interstitials are blocked, or none is loaded, no ad shows and the
                    // dialog opens at once.
                    N2.a_2 interstitialAd = AppControllerZ.interstitialAd;
                    if (!AppControllerZ.interstitialBlocked && interstitialAd != null) {
                        interstitialAd.b(activity);
                    } else {
                        if (interstitialAd == null) {
                            Log.d("TAG712", "The interstitial ad wasn't ready yet.");
                        }
                        mixedAdapter.showFontDialog(activity, font.text);
                    }
                } else {
                    // Outside the ad path a null text opens no dialog, but the counter update
                    // below still runs.
                    if (font.text != null) {
                        mixedAdapter.showFontDialog(activity, font.text);
                    }
                }
                // In this variant the editor field carries the tapped row's holder, not an editor.
                int position = ((TextStyleViewHolder) this.editor).getAdapterPosition();
                // Taps on the same position as the previous tap do not advance the counter.
                // commit() writes synchronously under "value", which MixedAdapter.onBindViewHolder reads back on
                // every bind.
                if (mixedAdapter.lastCount != position) {
                    // The pre-increment also updates the adapter's field, so the next tap sees the
                    // new count before any rebind reloads it. For example, a count of 2 becomes 3
                    // and is stored as 3.
                    int newCount = ++mixedAdapter.clickCount;
                    SharedPreferences.Editor counterEditor = (SharedPreferences.Editor) ((com.google.android.gms.internal.measurement.D_2) this.holder).w;
                    counterEditor.putInt("value", newCount);
                    counterEditor.commit();
                }
                // This is written even when it is unchanged. Starting from -1, a first tap on row
                // 4 counts, and a second tap on row 4 does not.
                mixedAdapter.lastCount = ((TextStyleViewHolder) this.editor).getAdapterPosition();
                break;
            default:
                FontListAdapter listAdapter = (FontListAdapter) this.adapter;
                Activity hostActivity = listAdapter.activity;
                AnimatedListFragment animatedListFragment = (AnimatedListFragment) listAdapter.helper;
                FontItem fontItem = (FontItem) this.data;
                SharedPreferences.Editor preferencesEditor = (SharedPreferences.Editor) this.editor;
                FontItemViewHolder fontItemViewHolder = (FontItemViewHolder) this.holder;
                List favoriteKeys = (List) listAdapter.favorites;
                // A null favourites list enters this branch and skips everything except the reload
                // at the end. Only a non-null list that lacks the key reaches the add branch.
                if (favoriteKeys == null || favoriteKeys.contains(fontItem.key)) {
                    if (favoriteKeys != null) {
                        favoriteKeys.remove(fontItem.key);
                        preferencesEditor.putStringSet("like", new HashSet(favoriteKeys));
                        preferencesEditor.apply();
                        listAdapter.showToast("Removed from Favourites");
                        // heart is the unliked icon and heart1 the liked one, the same pairing
                        // onBindViewHolder uses.
                        fontItemViewHolder.heartIcon.setImageResource(R.drawable.heart);
                        int changedPosition = fontItemViewHolder.getAdapterPosition();
                        listAdapter.notifyItemRangeChanged(changedPosition, 1);
                        // extra is a String here, and the row is removed only when it reads
                        // "Favrt". With "Fonts", the row stays and only its icon changes.
                        String listKind = (String) listAdapter.extra;
                        if (listKind.equals("Favrt")) {
                            int removedPosition = fontItemViewHolder.getAdapterPosition();
                            List items = (List) listAdapter.items;
                            if (items.size() > 0) {
                                items.remove(removedPosition);
                            }
                            listAdapter.notifyItemRemoved(removedPosition);
                            listAdapter.notifyItemRangeChanged(removedPosition, items.size());
                            if (items.isEmpty() && listKind.equals("Favrt")) {
                                animatedListFragment.showLoading(hostActivity);
                            }
                        }
                    }
                } else {
                    favoriteKeys.add(fontItem.key);
                    preferencesEditor.putStringSet("like", new HashSet(favoriteKeys));
                    preferencesEditor.apply();
                    fontItemViewHolder.heartIcon.setImageResource(R.drawable.heart1);
                    listAdapter.showToast("Added to Favourites");
                }
                // Runs after an add, after a removal and when the list is null, so the helper
                // fragment always reloads from storage.
                animatedListFragment.loadItems(hostActivity, animatedListFragment.items = ((MainActivity) hostActivity).loadLikedList(hostActivity), "");
                break;
        }
    }
}
