/*
 * Reacts to a list selection in one of three ways, chosen by the constructor that built the
 * instance. For kind 0, onItemSelected turns the chosen entry's sizeType into a background width
 * and height stored on the MainActivity, then applies that size as layout params to both the
 * ImageView target and the container view. For kind 1 it passes the chosen string to Glide, and
 * DrawableImageCallback delivers the Drawable to the StyleEditor. The activity's backgroundWidth
 * and backgroundHeight outlive each call, so an unknown sizeType reuses the last size.
 */
package app.editor.listeners;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.listeners.SelectionListener;
import models.BackgroundItem;
import app.overlay.StyleEditor;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bratero.stylishfontsapp.Activities.ProfileMakerActivity;
import com.bratero.stylishfontsapp.MainActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * kind is fixed by the constructor used. Kind 0 resizes a background image and its container from
 * the clicked BackgroundItem; kind 1 loads the clicked path with Glide. Kind 2 is the editor tool
 * list's listener: it carries the maker, its StyleEditor, the Activity and the sticker path "pti".
 */
public final class ItemBindCallback implements SelectionListener {

    public final int kind;

    /**
     * Typed as MainActivity, yet the kind 2 constructor stores a ProfileMakerActivity here, so
     * ProfileMakerActivity must extend MainActivity.
     */
    public final MainActivity activity;

    /**
     * KeyEvent.Callback is a common supertype of View and Activity, which lets this one field hold
     * the ViewGroup of kind 0 and the Activity of kinds 1 and 2.
     */
    public final KeyEvent.Callback view;

    /**
     * target and items are untyped because each kind stores something different; kinds 0 and 1
     * cast them back, so a wrong pairing fails with ClassCastException.
     */
    public final Object target;
    public final Object items;


    /**
     * Kind 0: items is expected to hold BackgroundItem entries, view is the container resized with
     * the image, and target is the ImageView whose layout params must be
     * RelativeLayout.LayoutParams.
     */
    public ItemBindCallback(
         MainActivity activity,
         ArrayList items,
         ViewGroup view,
         ImageView target) {
        this.kind = 0;
        this.activity = activity;
        this.items = items;
        this.view = view;
        this.target = target;
    }

    /**
     * Kind 1: items is expected to hold String paths for Glide, and view must be an Activity.
     */
    public ItemBindCallback(
        MainActivity activity,
        Activity view,
        ArrayList items,
        StyleEditor target) {
        this.kind = 1;
        this.activity = activity;
        this.view = view;
        this.items = items;
        this.target = target;
    }

    public ItemBindCallback(
        ProfileMakerActivity activity,
        StyleEditor items,
        Activity view) {
        this.kind = 2;
        this.activity = activity;
        this.items = items;
        this.view = view;
        this.target = "pti";
    }

    @Override
    public void onItemSelected(int position) {
        switch (this.kind) {
            case 0:
                // getClass() throws NullPointerException here if activity is null, before any of
                // its fields is touched.
                activity.getClass();
                // position must be within the list's bounds; a null entry skips all resizing.
                BackgroundItem item = (BackgroundItem) ((List) items).get(position);
                if (item != null) {
                    int sizeType = item.sizeType;
                    // Width is always the view width; sizeType 2 also uses it as the height.
                    // Heights use integer division; with viewHeight 800, 3 gives 1000, 4 and 12
                    // give 600, 5 gives 960, 6 and 13 give 534, 7 gives 900, 8 gives 712, 9 gives
                    // 1066, 10 gives 400 and 11 gives 1200.
                    switch (sizeType) {
                        case 1: {
                            activity.backgroundWidth = activity.viewWidth;
                            activity.backgroundHeight = activity.viewHeight;
                            break;
                        }
                        case 2: {
                            int width = activity.viewWidth;
                            activity.backgroundWidth = width;
                            activity.backgroundHeight = width;
                            break;
                        }
                        case 3: {
                            activity.backgroundWidth = activity.viewWidth;
                            int height = activity.viewHeight;
                            activity.backgroundHeight = (height / 4) + height;
                            break;
                        }
                        case 12:
                        case 4: {
                            activity.backgroundWidth = activity.viewWidth;
                            int height = activity.viewHeight;
                            activity.backgroundHeight = (height - (height / 4));
                            break;
                        }
                        case 5: {
                            activity.backgroundWidth = activity.viewWidth;
                            int height = activity.viewHeight;
                            activity.backgroundHeight = (height / 5) + height;
                            break;
                        }
                        case 13:
                        case 6: {
                            activity.backgroundWidth = activity.viewWidth;
                            int height = activity.viewHeight;
                            activity.backgroundHeight = (height - (height / 3));
                            break;
                        }
                        case 7: {
                            activity.backgroundWidth = activity.viewWidth;
                            int height = activity.viewHeight;
                            activity.backgroundHeight = (height / 8) + height;
                            break;
                        }
                        case 8: {
                            activity.backgroundWidth = activity.viewWidth;
                            int height = activity.viewHeight;
                            activity.backgroundHeight = (height - (height / 9));
                            break;
                        }
                        case 9: {
                            activity.backgroundWidth = activity.viewWidth;
                            int height = activity.viewHeight;
                            activity.backgroundHeight = (height / 3) + height;
                            break;
                        }
                        case 10: {
                            activity.backgroundWidth = activity.viewWidth;
                            int height = activity.viewHeight;
                            activity.backgroundHeight = (height - (height / 2));
                            break;
                        }
                        case 11: {
                            activity.backgroundWidth = activity.viewWidth;
                            int height = activity.viewHeight;
                            activity.backgroundHeight = (height / 2) + height;
                            break;
                        }
                    }
                    ProfileMakerActivity profileMaker = new ProfileMakerActivity();
                    int width = activity.backgroundWidth;
                    int height = activity.backgroundHeight;
                    ImageView backimage = (ImageView) target;
                    // The ImageView's parent must be a RelativeLayout, or this cast throws
                    // ClassCastException. Width and height are written into these params before
                    // the zero check below.
                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) backimage.getLayoutParams();
                    params.width = width;
                    params.height = height;
                    // The non-short-circuit | applies the size when either side is non-zero; only
                    // a 0 by 0 size skips it, for example when viewWidth and viewHeight are both
                    // still 0.
                    if (width != 0 | height != 0) {
                        backimage.setLayoutParams(params);
                        // The container is given the very same params object as the image, so both
                        // take one size.
                        View backgroundView = (ViewGroup) view;
                        backgroundView.setLayoutParams(params);
                        backimage.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        backimage.requestLayout();
                        backgroundView.requestLayout();
                    }
                    System.out.println("sssssssssssssssszzzz001-=" + width + ":" + height);
                }
                break;

            // Kind 2 only carries the maker's fields for EditorMenuClickListener; items is not a
            // list, so a selection changes nothing.
            case 2:
                break;

            default:
                // In kind 1, view must be an Activity.
                Activity hostActivity = (Activity) view;
                activity.getClass();
                // Any kind other than 0 and 2 also reaches this branch. The Glide request uses the
                // application context rather than the Activity, and the item at position is cast
                // to String as the load path.
                RequestBuilder requestBuilder = Glide.with(hostActivity.getApplicationContext()).as(Drawable.class).load((String) ((List) items).get(position));
                requestBuilder.into(new DrawableImageCallback((StyleEditor) target, 0));
                System.out.println("bbbbbbbbbbbbbbbbbbvc-=" + position);
                break;
        }

        
    }
}
