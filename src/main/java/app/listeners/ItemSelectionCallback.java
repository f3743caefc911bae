/*
 * Turns a tapped row position into an asset image load. The CardItem at that position gives a path
 * under the app's assets, Glide decodes it as a bitmap, and DrawableImageCallback applies it to
 * the background view with the kind this callback was built with.
 */
package app.listeners;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import java.util.ArrayList;

import app.editor.listeners.DrawableImageCallback;
import models.CardItem;

/** Loads the tapped pattern from the assets into the background image (kind is the target kind). */
public final class ItemSelectionCallback implements SelectionListener {
    public final ArrayList<CardItem> items;
    public final ImageView background;
    public final Activity activity;
    public final ViewGroup layout;
    public final int kind;

    public ItemSelectionCallback(ArrayList<CardItem> items, ImageView background, Activity activity, ViewGroup layout, int kind) {
        this.items = items;
        this.background = background;
        this.activity = activity;
        this.layout = layout;
        this.kind = kind;
    }

    @Override
    public void onItemSelected(int position) {
        // Taps are ignored when there is no background view or the position is outside the list,
        // so an empty list never loads anything. For example, position 3 of a 3-item list returns
        // here.
        if (background == null || position < 0 || position >= items.size()) return;
        RequestBuilder request = Glide.with(activity).asBitmap().load("file:///android_asset/" + items.get(position).imagePath);
        request.into(new DrawableImageCallback(background, kind));
    }
}
