/*
 * Backs three lists, chosen by variant. Variant 0 shows favourite fonts with a heart that removes
 * them, variant 1 shows fonts with a heart that toggles the like, and variant 2 shows a fixed menu
 * of titled tiles with icons. The untyped fields hold different things per variant, and every
 * method casts them by the same switch. The list constructor therefore expects 0 or 1, since any
 * other value is read as arrays elsewhere. Heart taps go to FontActionClickListener with a fresh
 * "liked" editor, and afterwards that listener reloads the helper and extra fragments.
 * shareToPackage casts extra to the Uri that only the menu constructor stores.
 */
package app.adapters;

import android.content.Context;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import actions.AdapterActionListener;

import app.editor.listeners.EditorMenuClickListener;
import app.editor.listeners.ToastCancelTask;
import app.fonts.AnimatedListFragment;
import app.fonts.StringListFragment;

import com.bratero.stylishfontsapp.Ads.AppControllerZ;
import com.bratero.stylishfontsapp.R;

import java.util.List;

import models.FontItem;

import androidx.recyclerview.widget.RecyclerView;

public final class FontListAdapter extends RecyclerView.Adapter {
    // Selects the data set and row layout this adapter serves.
    public final int variant;
    /**
     * "Fonts" for variant 1, a StringListFragment for the other list variants, and the share Uri
     * for the menu.
     */
    public final Object extra;
    public final Activity activity;
    /**
     * A List of FontItem for the list variants, or a String[] of titles for the menu.
     */
    public final Object items;
    /**
     * The liked keys for the list variants, which may be null, or icon resource ids for the menu.
     */
    public final Object favorites;
    /**
     * An AnimatedListFragment for the list variants, or background resource ids for the menu.
     */
    public final Object helper;

    /**
     * Any value but 1 takes the default branch. Variant 1 stores "Fonts" in extra, which onBindViewHolder and the
     * heart click compare against. The default stores a StringListFragment, which
     * FontActionClickListener variant 0 casts.
     */
    public FontListAdapter(Activity activity, List items, List favorites, int variant) {
        this.variant = variant;
        switch (variant) {
            case 1:
                this.activity = activity;
                this.items = items;
                this.favorites = favorites;
                this.extra = "Fonts";
                this.helper = new AnimatedListFragment();
                new StringListFragment();
                break;
            default:
                this.activity = activity;
                this.items = items;
                this.favorites = favorites;
                this.helper = new AnimatedListFragment();
                this.extra = new StringListFragment();
                break;
        }
    }

    /**
     * The three arrays are read at the same index, and getItemCount() counts only titles. iconIds and backgroundIds must
     * therefore be at least as long as titles. The uri is what shareToPackage attaches.
     */
    public FontListAdapter(Activity activity, String[] titles, int[] iconIds, int[] backgroundIds, Uri uri) {
        this.variant = 2;
        this.activity = activity;
        this.items = titles;
        this.favorites = iconIds;
        this.helper = backgroundIds;
        this.extra = uri;
    }

    @Override
    public final int getItemCount() {
        switch (this.variant) {
            case 0:
                return ((List) this.items).size();
            case 1:
                return ((List) this.items).size();
            default:
                // The menu, and any variant other than 0 or 1, reads items as a String[].
                return ((String[]) this.items).length;
        }
    }

    @Override
    public final long getItemId(int position) {
        switch (this.variant) {
            case 0:
                return position;
            case 1:
                return position;
            default:
                return position;
        }
    }

    @Override
    public final int getItemViewType(int position) {
        switch (this.variant) {
            case 0:
                // onCreateViewHolder ignores the value returned here and inflates per variant.
                return position;
            case 1:
                return position;
            default:
                return position;
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (this.variant) {
            case 0:
                FavoriteViewHolder favoriteViewHolder = (FavoriteViewHolder) holder;
                FontItem fontItem = (FontItem) ((List) this.items).get(position);
                // A null entry leaves the recycled row with the text, icon and listeners it last
                // had.
                if (fontItem != null) {
                    favoriteViewHolder.title.setText(fontItem.name);
                    // Every row here is already liked, so the filled heart is set without
                    // checking.
                    favoriteViewHolder.favIcon.setImageResource(R.drawable.heart1);
                    // A fresh editor is made on every bind and handed to the click listener.
                    SharedPreferences.Editor likedEditor = this.activity.getSharedPreferences("liked", Context.MODE_PRIVATE).edit();
                    favoriteViewHolder.favIcon.setOnClickListener(new FontActionClickListener(this, fontItem, likedEditor, favoriteViewHolder, 0));
                    FontItemLongClickListener fontItemLongClickListener = new FontItemLongClickListener(this, fontItem);
                    favoriteViewHolder.itemView.setOnLongClickListener(fontItemLongClickListener);
                }
                break;
            case 1:
                FontItemViewHolder fontItemViewHolder = (FontItemViewHolder) holder;
                FontItem font = (FontItem) ((List) this.items).get(position);
                fontItemViewHolder.title.setText(font.name);
                if (((String) this.extra).equals("Fonts")) {
                    List favorites = (List) this.favorites;
                    // With a null favourites list, the heart keeps whatever drawable the recycled
                    // view last had.
                    if (favorites != null) {
                        if (!favorites.contains(font.key)) {
                            fontItemViewHolder.heartIcon.setImageResource(R.drawable.heart);
                        } else {
                            fontItemViewHolder.heartIcon.setImageResource(R.drawable.heart1);
                        }
                    }
                } else {
                    fontItemViewHolder.heartIcon.setImageResource(R.drawable.heart1);
                }
                SharedPreferences.Editor heartEditor = this.activity.getSharedPreferences("liked", Context.MODE_PRIVATE).edit();
                // Variant 2 toggles the like and updates this holder's heart icon in place.
                fontItemViewHolder.heartIcon.setOnClickListener(new FontActionClickListener(this, font, heartEditor, fontItemViewHolder, 2));
                FontNameLongClickListener fontNameLongClickListener = new FontNameLongClickListener(this, font);
                fontItemViewHolder.itemView.setOnLongClickListener(fontNameLongClickListener);
                fontItemViewHolder.image.setOnClickListener(new AdapterActionListener(this, 1, font));
                break;
            default:
                StyleViewHolder styleViewHolder = (StyleViewHolder) holder;
                // One position indexes all three arrays. A shorter icon or background array throws
                // ArrayIndexOutOfBoundsException when that row binds.
                String title = ((String[]) this.items)[position];
                int iconRes = ((int[]) this.favorites)[position];
                int backgroundRes = ((int[]) this.helper)[position];
                styleViewHolder.title.setText(title);
                styleViewHolder.icon.setImageResource(iconRes);
                styleViewHolder.background.setBackgroundResource(backgroundRes);
                EditorMenuClickListener editorMenuClickListener = new EditorMenuClickListener(this, 10, styleViewHolder);
                styleViewHolder.itemView.setOnClickListener(editorMenuClickListener);
                break;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (this.variant) {
            case 0:
                // Variants 0 and 1 inflate the same row layout. Only variant 1 also binds the
                // image view.
                View favoriteRow = LayoutInflater.from(this.activity).inflate(R.layout.list_item_favorite, parent, false);
                FavoriteViewHolder favoriteViewHolder = new FavoriteViewHolder(favoriteRow);
                favoriteViewHolder.title = (TextView) favoriteRow.findViewById(R.id.title);
                favoriteViewHolder.favIcon = (ImageView) favoriteRow.findViewById(R.id.fav_icon);
                return favoriteViewHolder;
            case 1:
                View fontRow = LayoutInflater.from(this.activity).inflate(R.layout.list_item_favorite, parent, false);
                FontItemViewHolder fontItemViewHolder = new FontItemViewHolder(fontRow);
                fontItemViewHolder.title = (TextView) fontRow.findViewById(R.id.title);
                fontItemViewHolder.heartIcon = (ImageView) fontRow.findViewById(R.id.fav_icon);
                fontItemViewHolder.image = (ImageView) fontRow.findViewById(R.id.image);
                return fontItemViewHolder;
            default:
                // The menu inflates from the parent's context rather than the stored activity.
                View styleRow = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_font_style, parent, false);
                StyleViewHolder styleViewHolder = new StyleViewHolder(styleRow);
                styleViewHolder.title = (TextView) styleRow.findViewById(R.id.title);
                styleViewHolder.background = styleRow.findViewById(R.id.combined);
                styleViewHolder.icon = (ImageView) styleRow.findViewById(R.id.fav_icon);
                return styleViewHolder;
        }
    }

    /**
     * Only success or NameNotFoundException matters here.
     */
    public final boolean isAppInstalled(String packageName) {
        PackageManager packageManager = this.activity.getPackageManager();
        try {
            // The GET_ACTIVITIES flag only adds detail to the result, so whether the lookup throws
            // is all that decides the answer.
            packageManager.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * A null packageName leaves the intent open to any app. A non-null one restricts it to that
     * package, and if that package cannot handle it, the chooser has nothing to list.
     */
    public final void shareToPackage(String packageName) {
        String shareText = this.activity.getResources().getString(R.string.applovin_s_file_url);
        Intent intent = new Intent("android.intent.action.SEND");
        if (packageName != null) {
            intent.setPackage(packageName);
        }
        // The text from the app's share string resource is attached only while interstitialBlocked
        // is false.
        if (!AppControllerZ.interstitialBlocked) {
            intent.putExtra("android.intent.extra.TEXT", shareText);
        }
        intent.setType("image/png");
        // The PNG type and stream are always set. The cast fails unless this adapter came from the
        // menu constructor, because the other constructors store a String or a fragment in extra.
        intent.putExtra("android.intent.extra.STREAM", (Uri) this.extra);
        this.activity.startActivity(Intent.createChooser(intent, "Share to"));
    }

    public final void showToast(String message) {
        // Both branches build and show the same toast. They differ only in the selector passed to
        // ToastCancelTask: 4 for variant 1 and 5 otherwise.
        switch (this.variant) {
            case 1:
                Toast toast = Toast.makeText(this.activity, message, Toast.LENGTH_SHORT);
                new Handler().postDelayed(new ToastCancelTask(toast, 4), 1500L);
                if (toast != null) {
                    toast.show();
                    break;
                }
                break;
            default:
                Toast defaultToast = Toast.makeText(this.activity, message, Toast.LENGTH_SHORT);
                new Handler().postDelayed(new ToastCancelTask(defaultToast, 5), 1500L);
                if (defaultToast != null) {
                    defaultToast.show();
                    break;
                }
                break;
        }
    }
}
