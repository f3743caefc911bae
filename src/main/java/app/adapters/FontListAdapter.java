package app.adapters;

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

/**
 * Variant 0 serves favourites rows, and 1 serves font rows with a heart toggle. 2 serves a style
 * menu built from parallel arrays. The Object fields hold different types per variant.
 */
public final class FontListAdapter extends RecyclerView.Adapter {
    // Selects the data set and row layout this adapter serves.
    public final int variant;
    public final Object extra;
    public final Activity activity;
    public final Object items;
    public final Object favorites;
    public final Object helper;

    /**
     * Any value but 1 takes the default branch. Variant 1 stores "Fonts" in extra, which onBindViewHolder and the
     * heart click compare against. The default stores a StringListFragment, which
     * FontActionClickListener variant 0 casts.
     */
    public FontListAdapter(Activity activity, List list, List list2, int i) {
        this.variant = i;
        switch (i) {
            case 1:
                this.activity = activity;
                this.items = list;
                this.favorites = list2;
                this.extra = "Fonts";
                this.helper = new AnimatedListFragment();
                new StringListFragment();
                break;
            default:
                this.activity = activity;
                this.items = list;
                this.favorites = list2;
                this.helper = new AnimatedListFragment();
                this.extra = new StringListFragment();
                break;
        }
    }

    /**
     * The three arrays are read at the same index, and getItemCount() counts only strArr. iArr and iArr2 must
     * therefore be at least as long as strArr. The uri is what shareToPackage attaches.
     */
    public FontListAdapter(Activity activity, String[] strArr, int[] iArr, int[] iArr2, Uri uri) {
        this.variant = 2;
        this.activity = activity;
        this.items = strArr;
        this.favorites = iArr;
        this.helper = iArr2;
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
                return ((String[]) this.items).length;
        }
    }

    @Override
    public final long getItemId(int i) {
        switch (this.variant) {
            case 0:
                // Every variant returns the position itself, so no two rows share a value.
                return i;
            case 1:
                return i;
            default:
                return i;
        }
    }

    @Override
    public final int getItemViewType(int i) {
        switch (this.variant) {
            case 0:
                // onCreateViewHolder ignores the value returned here and inflates per variant.
                return i;
            case 1:
                return i;
            default:
                return i;
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        switch (this.variant) {
            case 0:
                FavoriteViewHolder favoriteViewHolder = (FavoriteViewHolder) viewHolder;
                FontItem fontItem = (FontItem) ((List) this.items).get(i);
                // A null item is skipped, and the holder keeps whatever it showed and listened to
                // before.
                if (fontItem != null) {
                    favoriteViewHolder.title.setText(fontItem.name);
                    favoriteViewHolder.favIcon.setImageResource(R.drawable.heart1);
                    Activity activity = this.activity;
                    // Mode 0 is MODE_PRIVATE. A fresh editor is made on every bind and handed to
                    // the click listener.
                    SharedPreferences.Editor edit = activity.getSharedPreferences("liked", 0).edit();
                    favoriteViewHolder.favIcon.setOnClickListener(new FontActionClickListener(this, fontItem, edit, favoriteViewHolder, 0));
                    FontItemLongClickListener fontItemLongClickListener = new FontItemLongClickListener(this, fontItem);
                    favoriteViewHolder.itemView.setOnLongClickListener(fontItemLongClickListener);
                }
                break;
            case 1:
                FontItemViewHolder fontItemViewHolder = (FontItemViewHolder) viewHolder;
                FontItem fontItem2 = (FontItem) ((List) this.items).get(i);
                fontItemViewHolder.title.setText(fontItem2.name);
                // Only "Fonts" reflects membership. A null favourites list leaves the icon as the
                // holder last had it.
                if (((String) this.extra).equals("Fonts")) {
                    List list = (List) this.favorites;
                    if (list != null) {
                        if (!list.contains(fontItem2.key)) {
                            fontItemViewHolder.heartIcon.setImageResource(R.drawable.heart);
                        } else {
                            fontItemViewHolder.heartIcon.setImageResource(R.drawable.heart1);
                        }
                    }
                } else {
                    fontItemViewHolder.heartIcon.setImageResource(R.drawable.heart1);
                }
                Activity activity2 = this.activity;
                SharedPreferences.Editor edit2 = activity2.getSharedPreferences("liked", 0).edit();
                // Passing 2 routes the tap to the default toggle branch of
                // FontActionClickListener.
                fontItemViewHolder.heartIcon.setOnClickListener(new FontActionClickListener(this, fontItem2, edit2, fontItemViewHolder, 2));
                FontNameLongClickListener fontNameLongClickListener = new FontNameLongClickListener(this, fontItem2);
                fontItemViewHolder.itemView.setOnLongClickListener(fontNameLongClickListener);
                fontItemViewHolder.image.setOnClickListener(new AdapterActionListener(this, 1, fontItem2));
                break;
            default:
                StyleViewHolder styleViewHolder = (StyleViewHolder) viewHolder;
                // Title, icon and background come from the three arrays at the same position.
                String str = ((String[]) this.items)[i];
                int[] iArr = (int[]) this.favorites;
                int i2 = iArr[i];
                int[] iArr2 = (int[]) this.helper;
                int i3 = iArr2[i];
                styleViewHolder.title.setText(str);
                styleViewHolder.icon.setImageResource(i2);
                styleViewHolder.background.setBackgroundResource(i3);
                EditorMenuClickListener editorMenuClickListener = new EditorMenuClickListener(this, 10, styleViewHolder);
                styleViewHolder.itemView.setOnClickListener(editorMenuClickListener);
                break;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        switch (this.variant) {
            case 0:
                View inflate = LayoutInflater.from(this.activity).inflate(R.layout.list_item_favorite, viewGroup, false);
                FavoriteViewHolder favoriteViewHolder = new FavoriteViewHolder(inflate);
                favoriteViewHolder.title = (TextView) inflate.findViewById(R.id.title);
                favoriteViewHolder.favIcon = (ImageView) inflate.findViewById(R.id.fav_icon);
                return favoriteViewHolder;
            case 1:
                View inflate2 = LayoutInflater.from(this.activity).inflate(R.layout.list_item_favorite, viewGroup, false);
                FontItemViewHolder fontItemViewHolder = new FontItemViewHolder(inflate2);
                fontItemViewHolder.title = (TextView) inflate2.findViewById(R.id.title);
                fontItemViewHolder.heartIcon = (ImageView) inflate2.findViewById(R.id.fav_icon);
                fontItemViewHolder.image = (ImageView) inflate2.findViewById(R.id.image);
                return fontItemViewHolder;
            default:
                View inflate3 = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_item_font_style, viewGroup, false);
                StyleViewHolder styleViewHolder = new StyleViewHolder(inflate3);
                styleViewHolder.title = (TextView) inflate3.findViewById(R.id.title);
                styleViewHolder.background = inflate3.findViewById(R.id.combined);
                styleViewHolder.icon = (ImageView) inflate3.findViewById(R.id.fav_icon);
                return styleViewHolder;
        }
    }

    /**
     * Flag 1 is GET_ACTIVITIES. Only success or NameNotFoundException matters here.
     */
    public final boolean isAppInstalled(String str) {
        PackageManager packageManager = this.activity.getPackageManager();
        try {
            packageManager.getPackageInfo(str, 1);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * A null package leaves the target open to every app in the chooser. The text extra is added
     * only while interstitials are not blocked. The cast of extra to Uri holds only for the array
     * constructor.
     */
    public final void shareToPackage(String str) {
        Activity activity = this.activity;
        String string = activity.getResources().getString(R.string.applovin_s_file_url);
        Intent intent = new Intent("android.intent.action.SEND");
        if (str != null) {
            intent.setPackage(str);
        }
        if (!AppControllerZ.interstitialBlocked) {
            intent.putExtra("android.intent.extra.TEXT", string);
        }
        intent.setType("image/png");
        intent.putExtra("android.intent.extra.STREAM", (Uri) this.extra);
        activity.startActivity(Intent.createChooser(intent, "Share to"));
    }

    /**
     * Both branches show the same short toast. They differ only in the number handed to
     * ToastCancelTask.
     */
    public final void showToast(String str) {
        switch (this.variant) {
            case 1:
                Toast makeText = Toast.makeText(this.activity, str, 0);
                new Handler().postDelayed(new ToastCancelTask(makeText, 4), 1500L);
                if (makeText != null) {
                    makeText.show();
                    break;
                }
                break;
            default:
                Toast makeText2 = Toast.makeText(this.activity, str, 0);
                new Handler().postDelayed(new ToastCancelTask(makeText2, 5), 1500L);
                if (makeText2 != null) {
                    makeText2.show();
                    break;
                }
                break;
        }
    }
}
