/*
 * Shows text styles and native ads in one list. items holds both kinds, and getItemViewType tells
 * them apart by type so binding casts each row correctly. insertAds rebuilds items with ads drawn
 * from adsPool. Text rows get copy, share, more and row-tap listeners. The row tap reads and
 * advances clickCount, which every bind reloads from the "count3" preferences, and it ends in
 * showFontDialog with or without an ad first.
 */
package app.adapters;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.RemoteException;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.listeners.SelectionListener;
import app.editor.listeners.ClickDispatcher;
import app.editor.listeners.EditorMenuClickListener;
import app.inappmessaging.PairSelectionListener;
import app.ui.DialogDismissListener;

import com.bratero.stylishfontsapp.R;
import com.google.android.ads.nativetemplates.TemplateView;

import I2.K0_2;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import models.FontText;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Rows come from items: the data entries mixed with native ads. clickCount persists taps between binds.
 */
public final class MixedAdapter extends RecyclerView.Adapter {
    /**
     * Set on each ad bind from the media aspect ratio: 1 below 0.9, otherwise 0. The most recent
     * bind's value wins.
     */
    public int adType;
    public final Activity activity;
    public final List data;
    public final SelectionListener adLoader;
    public final ArrayList items;
    /**
     * insertAds picks from this pool at random, so the same ad can appear more than once.
     */
    public final ArrayList adsPool;
    public int clickCount;
    /**
     * The adapter position of the last tapped text row. It starts at -1, so the first tap always
     * counts.
     */
    public int lastCount;

    public MixedAdapter(AppCompatActivity hostActivity, List data, PairSelectionListener pairListener) {
        this.items = new ArrayList();
        this.activity = hostActivity;
        this.data = data;
        this.adType = 0;
        this.adsPool = new ArrayList();
        this.clickCount = 0;
        this.lastCount = -1;
        this.adLoader = pairListener;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    // View type 0 is a native ad, 1 a text row.
    @Override
    public final int getItemViewType(int position) {
        return !(this.items.get(position) instanceof R2.c_2) ? 1 : 0;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int viewType = getItemViewType(position);
        // A new object is built on every bind and handed to the row-tap listener, which writes the
        // counter through it.
        com.google.android.gms.internal.measurement.D_2 counterPrefs = new com.google.android.gms.internal.measurement.D_2(this.activity, "count3");
        SharedPreferences sharedPreferences = (SharedPreferences) counterPrefs.x;
        // This overwrites the in-memory count with the stored one whenever any row binds.
        this.clickCount = sharedPreferences.getInt("value", 0);
        if (viewType == 0) {
            R2.c_2 nativeAd = (R2.c_2) this.items.get(position);
            // No media content gives 0. A RemoteException leaves the ratio at 0, which gives 1. A
            // ratio of 1.78 gives 0, and 0.56 gives 1.
            if (nativeAd.a() != null) {
                K0_2 mediaContent = nativeAd.a();
                float aspectRatio = 0.0f;
                try {
                    aspectRatio = mediaContent.a.b();
                } catch (RemoteException e) {
                    M2.h_2.g("", e);
                }
                if (aspectRatio < 0.9d) {
                    this.adType = 1;
                } else {
                    this.adType = 0;
                }
            } else {
                this.adType = 0;
            }
            AdViewHolder adViewHolder = (AdViewHolder) holder;
            System.out.println("vvvvvvvvvvvvvvvvvvvvvvvtypeAds1-=" + this.adType);
            // An ad holder without a template view is left unbound.
            if (adViewHolder.templateView != null) {
                adViewHolder.templateView.setNativeAd(nativeAd);
                return;
            }
            return;
        }
        TextStyleViewHolder textHolder = (TextStyleViewHolder) holder;
        FontText font = (FontText) this.items.get(position);
        // A null entry leaves the recycled row's old text and listeners in place.
        if (font != null) {
            textHolder.title.setText(font.text);
            textHolder.copyIcon.setOnClickListener(new CopyShareClickListener(this, font, 0));
            textHolder.shareIcon.setOnClickListener(new CopyShareClickListener(this, font, 1));
            textHolder.moreIcon.setOnClickListener(new EditorMenuClickListener(this, 3, textHolder));
            // textHolder goes in the editor slot and counterPrefs in the holder slot, the order
            // FontActionClickListener variant 1 casts them in.
            textHolder.itemView.setOnClickListener(new FontActionClickListener(this, font, textHolder, counterPrefs, 1));
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0) {
            View view = LayoutInflater.from(this.activity).inflate(R.layout.ad_item, parent, false);
            AdViewHolder adViewHolder = new AdViewHolder(view);
            TemplateView templateView = (TemplateView) view.findViewById(R.id.my_template);
            adViewHolder.templateView = templateView;
            n2.a_2 styles = new n2.a_2();
            new ColorDrawable(Color.parseColor("#e6e6e6"));
            templateView.setStyles(styles);
            return adViewHolder;
        }
        // Text rows inflate list_item_css from the parent's context.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_css, parent, false);
        TextStyleViewHolder textHolder = new TextStyleViewHolder(view);
        textHolder.title = (TextView) view.findViewById(R.id.title);
        textHolder.copyIcon = (ImageView) view.findViewById(R.id.ivCopy);
        textHolder.moreIcon = (ImageView) view.findViewById(R.id.moreOption);
        textHolder.shareIcon = (ImageView) view.findViewById(R.id.ivShare);
        return textHolder;
    }

    // Puts a random ad from the pool before every fifth item.
    public final void insertAds() {
        // With no items or an empty pool, the list is left as is and no notification fires.
        if (this.items.size() == 0) {
            return;
        }
        if (this.adsPool.size() == 0) {
            return;
        }
        ArrayList withAds = new ArrayList();
        int lastAdIndex = 0;
        // Ads already in items count as items, so each call spaces new ads among the old ones.
        // With 12 plain items, ads go before original indices 5 and 10, which gives 14 entries.
        for (int i = 0; i < this.items.size(); i++) {
            int nextAdIndex = lastAdIndex + 5;
            if (nextAdIndex == i) {
                withAds.add(this.adsPool.get(new Random().nextInt(this.adsPool.size())));
                lastAdIndex = nextAdIndex;
            }
            withAds.add(this.items.get(i));
        }
        this.items.clear();
        this.items.addAll(withAds);
        // Every position after the first ad has shifted, so the whole list is rebound.
        notifyDataSetChanged();
    }

    /**
     * Each call builds a new cancelable dialog that shows the text, with a cancel button and a
     * copy button wired to this adapter.
     */
    public final void showFontDialog(Context context, String text) {
        Dialog dialog = new Dialog(context);
        dialog.setContentView(R.layout.custom_font_dialog);
        dialog.setCancelable(true);
        // Colour 0 makes the window background transparent.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        TextView textView = (TextView) dialog.findViewById(R.id.txt_dia);
        ((TextView) dialog.findViewById(R.id.btn_cancel)).setOnClickListener(new DialogDismissListener(dialog, 2));
        ((TextView) dialog.findViewById(R.id.ivCopy)).setOnClickListener(new ClickDispatcher(this, dialog, text, 2));
        // ClickDispatcher was given the same text, so copying does not depend on reading this view
        // back.
        textView.setText(text);
        dialog.show();
    }
}
