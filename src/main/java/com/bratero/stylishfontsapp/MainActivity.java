/*
 * Provides shared helpers for the editing screens. Static methods render and trim views; blur,
 * flip and split-filter bitmaps; read the app's bundled JSON resources and asset folders into
 * model lists; and check whether the app's keyboard is enabled or default. Instance methods build
 * bottom-sheet ColorDialogs for patterns, blur, backgrounds, shapes and stickers. Most of these
 * load a list, hand it to an adapter with a callback, and wire close and apply buttons to
 * DismissClickListener. The tint methods read color fields that onCreate resolves, so they rely on
 * onCreate having run on the same instance. applySplitFilter and applyBlurSplit leave the two
 * regions they used in firstRect and secondRect.
 */
package com.bratero.stylishfontsapp;

import app.inappmessaging.BillingService;


import app.editor.listeners.BitmapSeekListener;
import app.editor.listeners.NativeAdListener;
import app.editor.listeners.PermissionResultListener;
import app.editor.listeners.DialogDismissListener;
import app.editor.listeners.DismissClickListener;
import app.editor.listeners.ToastCancelTask;
import app.editor.listeners.FilterClickListener;
import app.editor.listeners.ItemBindCallback;
import app.editor.listeners.StickerLoadCallback;
import app.editor.listeners.OpenSettingsDialogListener;

import app.adapters.StringListAdapter;
import app.adapters.ItemAdapter;
import app.adapters.OptionAdapter;
import app.adapters.CardAdapter;

import app.overlay.StyleEditor;
import app.overlay.ActivityHost;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.provider.Settings;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import app.items.FontItemState;
import models.CardItem;
import models.OptionItem;
import models.LinkItem;
import models.BackgroundItem;
import models.ColorState;
import models.FontFile;

import models.FontType;

import com.bratero.stylishfontsapp.Activities.ProfileMakerActivity;
import com.bratero.stylishfontsapp.Ads.AppControllerZ;
import com.bratero.stylishfontsapp.CropPlugin.CropImageActivity;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.internal.measurement.D_2;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.DexterBuilder;

import androidx.appcompat.app.AppCompatActivity;

import app.listeners.ItemSelectionCallback;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.StringWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Set;

import app.dialogs.ColorDialog;


import billing.BillingConnection;

import app.util.PathUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Extends AppCompatActivity, so instance helpers can call getApplicationContext and startActivity
 * directly. Many helpers are static and take the caller's Activity or Context instead, so other
 * screens can use them without a MainActivity instance.
 */
public class MainActivity extends AppCompatActivity {
/**
 * Shared 0 constant, used as the start of loops, as the empty-pixel value in cropToContent and as
 * a drawing offset throughout the class.
 */
public static final int zero=0;

    /**
     * Built in onCreate from the application context and the key string is_in_app_purchased.
     */
    public D_2 purchasePrefs;
    /**
     * Resource colors filled in by onCreate. selectedColor marks the chosen icon in all three tint
     * methods; defaultTintColor is the other color for six icons, and normalColor for eight and
     * eleven.
     */
    public int normalColor,selectedColor,defaultTintColor,tertiaryColor,primaryColor;
    /**
     * Last results cached by checkInputMethodEnabled and checkDefaultInputMethod; both start false
     * and keep their old value when a check throws.
     */
    public boolean inputMethodEnabled = false;
    public boolean defaultInputMethod = false;
    public String appName;
    public Dialog mainDialog, previewDialog;
    public BillingConnection cacheHolder;
    /**
     * Width and height of the target view, recorded by showBackgroundDialog when it opens.
     */
    public int viewWidth, viewHeight;
    public float scale = 1.0f;
    public int blurLevel = 0;
    public int filterIndex = 0;
    public int backgroundHeight, backgroundWidth;
    public ColorMatrixColorFilter tintFilter,grayFilter;



    public float shadowRadius = 0f, shadowDx = 0f;
    public float shadowDy = 0f;
    public BillingService adManager;
    public int shadowColor = 0;
    public int selectedIndex = -1;
    public Bitmap cachedBitmap;

    // renders the view and trims its transparent borders
    public static Bitmap cropToContent(View view) {
        // The view must already be laid out, because createBitmap throws IllegalArgumentException
        // when getWidth or getHeight is 0. ARGB_8888 keeps the alpha channel, so areas the view
        // leaves undrawn stay 0 and can be trimmed.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);
        // Bounds start at the full bitmap, with right and bottom exclusive. If no pixel is
        // non-zero, no scan changes them and the whole render is returned. Example: a 100 x 50
        // render with content only in columns 10 to 29 and rows 5 to 14 ends with left 10, top 5,
        // right 30 and bottom 15, giving a 20 x 10 crop.
        int topSmallestY = zero, bottomSmallestY = bitmap.getHeight();
        int leftSmallestX = zero, rightSmallestX = bitmap.getWidth();
        int intBitmapWidth = bitmap.getWidth();
        int intBitmapHeight = bitmap.getHeight();
        // All pixels are copied into one array once, so the four scans read plain memory instead
        // of calling getPixel for each pixel. The index of a pixel is y * width + x. A 1080 x 1920
        // view needs about two million ints here.
        int[] pixelsArray = new int[intBitmapWidth * intBitmapHeight];
        bitmap.getPixels(pixelsArray, zero, bitmap.getWidth(), zero, zero, bitmap.getWidth(), bitmap.getHeight());

        // The left scan walks column by column, top to bottom within each column, so the first
        // non-zero pixel lies in the leftmost column holding content. Setting both counters to
        // their limits ends the inner loop, and the outer increment then fails its test too,
        // acting as a double break.
        for (int startingX = zero; startingX < bitmap.getWidth(); startingX++) {
            for (int startingY = zero; startingY < bitmap.getHeight(); startingY++) {
                int pixel = pixelsArray[(startingY * intBitmapWidth) + startingX];
                // A pixel counts as content when any of its 32 bits is set. Only pixels equal to
                // 0x00000000 are trimmed; a transparent pixel with color bits set is kept.
                if (pixel != zero) {
                    leftSmallestX = startingX;
                    startingX = bitmap.getWidth();
                    startingY = bitmap.getHeight();
                }
            }
        }
        // The top scan goes row by row and starts each row at leftSmallestX, since no content lies
        // left of it. The first hit gives the topmost row with content.
        for (int i = zero; i < bitmap.getHeight(); i++) {
            for (int j = leftSmallestX; j<bitmap.getWidth(); j++) {
                int pixel = pixelsArray[(i * intBitmapWidth) + j];
                if (pixel != zero) {
                    topSmallestY = i;
                    j = bitmap.getWidth();
                    i = bitmap.getHeight();
                }
            }
        }


        // The right and bottom scans run backwards. They stop by setting the counters to the lower
        // bound, which the following decrement then passes. They are limited to the box already
        // found, so the search shrinks with each pass. Each bound is kept just past the last
        // content pixel, as the starting bounds are.
        for (int i = bitmap.getWidth() - 1; i >= leftSmallestX; i--) {
            for (int j = bitmap.getHeight() - 1; j >= topSmallestY; j--) {
                int pixel = pixelsArray[(j * intBitmapWidth) + i];
                if (pixel != zero) {
                    rightSmallestX = i + 1;
                    i = leftSmallestX;
                    j = topSmallestY;
                }
            }
        }


        for (int i=bitmap.getHeight()-1; i>=topSmallestY; i--) {
            for (int j=bitmap.getWidth()-1; j>=leftSmallestX; j--) {
                int pixel = pixelsArray[(i*intBitmapWidth)+j];
                if (pixel != zero) {
                    bottomSmallestY = i + 1;
                    j = leftSmallestX;
                    i = topSmallestY;
                }
            }
        }

        // The crop width and height are the exclusive right and bottom bounds minus the left and
        // top ones, taken as a sub-region of the full render.
        return Bitmap.createBitmap(bitmap, leftSmallestX, topSmallestY, rightSmallestX - leftSmallestX, bottomSmallestY - topSmallestY);
    }

    /**
     * The two regions from the last applySplitFilter or applyBlurSplit call with a known mode.
     * Each such call overwrites both; an unknown mode leaves them unchanged.
     */
    public Rect firstRect, secondRect;

    /**
     * Blurs bitmap with RenderScript's intrinsic Gaussian blur into a new ARGB_8888 bitmap of the
     * same size and returns that bitmap; the input is only read. A RenderScript context is created
     * and destroyed on every call, so each call pays that setup cost.
     */
    public static Bitmap blurBitmap(Activity activity, Bitmap bitmap, float radius) {

        // ScriptIntrinsicBlur accepts only radii above 0 and up to 25, so the value is clamped
        // into that range. For example, 0 or -3 becomes 0.1, 40 becomes 25, and 18 passes
        // unchanged.
        if (radius <= 0){
            radius=.1f;
        }else if(radius>25){
            radius=25;
        }
        RenderScript rs= RenderScript.create(activity);
        Bitmap outBitmap= Bitmap.createBitmap(bitmap.getWidth(),bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        // The allocations wrap the input and output bitmaps. U8_4 is four 8-bit channels per
        // pixel, the layout of an ARGB_8888 bitmap.
        Allocation in=Allocation.createFromBitmap(rs,bitmap);
        Allocation out=Allocation.createFromBitmap(rs,outBitmap);
        ScriptIntrinsicBlur blur=ScriptIntrinsicBlur.create(rs,Element.U8_4(rs));
        blur.setInput(in);
        blur.setRadius(radius);
        // forEach runs the blur from the input allocation into the output one, and copyTo writes
        // that result into outBitmap before it is returned.
        blur.forEach(out);
        out.copyTo(outBitmap);
        // Destroying the context frees its native resources; the allocations and the script belong
        // to it and are not touched after this point.
        rs.destroy();
        return outBitmap;
    }

    /**
     * Launches CropImageActivity and expects the result in the caller's onActivityResult under the
     * same requestCode. Request code 998 turns the URI into a file path through PathUtils; any
     * other code passes the URI's string form, so imgPath may hold either a path or a URI string.
     */
    public static void startCrop(Activity activity, Uri uri, int requestCode, boolean isForKeyboard) {
        String imgPath;
        if (requestCode == 998) {
            imgPath = PathUtils.getPath(activity, uri);
        } else {
            imgPath = uri.toString();
        }
        Intent intent = new Intent(activity, CropImageActivity.class);
        intent.putExtra("imgPath", imgPath);
        intent.putExtra("isForKeyboard", isForKeyboard);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Mirrors a bitmap by scaling with -1 on the chosen axes around its center, so the result
     * keeps its size and position. For example, horizontal only gives sx = -1 and sy = 1, a
     * left-right mirror. Both false gives an identity matrix and a plain copy. The final true
     * turns on filtering for the transform.
     */
    public static Bitmap flipBitmap(Bitmap bitmap, boolean horizontal, boolean vertical) {
        Matrix matrix = new Matrix();
        float sx = horizontal ? -1 : 1;
        float sy = vertical ? -1 : 1;
        matrix.postScale(sx, sy, bitmap.getWidth() / 2f, bitmap.getHeight() / 2f);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /**
     * Applies a background tint and a text color to every non-null button. Both -1 and 0 mean
     * "leave unchanged". As color ints these are opaque white and fully transparent, so neither
     * color can be set through this method. A null list is ignored, and null entries are only
     * logged.
     */
    public static void changeButtonsColor(ArrayList<MaterialButton> buttons, int text, int bg) {
        if (buttons != null) {
            for (int i = zero; i < buttons.size(); i++) {
                if (buttons.get(i) != null) {
                    if (bg != -1 && bg != zero) {
                        buttons.get(i).setBackgroundTintList(ColorStateList.valueOf(bg));
                    }
                    if (text != -1 && text != zero) {
                        buttons.get(i).setTextColor(text);
                    }
                } else {
                    Log.e("funChangeButtonsColor-0", "buttons are null");
                }

            }
        }
    }

    /**
     * Reloads the tools JSON section named jsonKey and swaps it into the adapter's existing list,
     * then redraws all rows. A null adapter is ignored. A missing or malformed section makes
     * loadIconItems return a short or empty list, and the adapter then shows that.
     */
    public static void refreshAdapterList(Activity activity, OptionAdapter adapter, String jsonKey) {
        if (adapter != null) {
            ArrayList<OptionItem> newItems = loadIconItems(activity, jsonKey);
            adapter.items.clear();
            adapter.items.addAll(newItems);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Builds font picker state from the all_fonts raw JSON. Each entry needs id, fontName,
     * subType, isLocked and isSelected. An entry whose subType equals currentFontType.toString()
     * is forced selected; the rest keep their stored isSelected. currentFontType must be non-null
     * whenever the array has entries.
     */
    public static ArrayList<FontItemState> loadFontList(Context context, FontType currentFontType) {
        ArrayList<FontItemState> stateList = new ArrayList<>();
        String json;
        InputStream is = context.getResources().openRawResource(R.raw.all_fonts);
        Writer writer = new StringWriter();
        // The resource is read in 1024-char chunks into a StringWriter until read returns -1, so a
        // file of any size comes back whole as one string. The other loaders below repeat this
        // pattern.
        char[] buffer = new char[1024];

        // The nested try lets the finally block close the stream even when reading fails. A read
        // error is printed, and parsing then runs on whatever text was read.
        try {
            try {
                Reader reader = new BufferedReader(new InputStreamReader(is, StandardCharsets.UTF_8));

                int length;
                while ((length = reader.read(buffer)) != -1) {
                    writer.write(buffer, zero, length);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } finally {
            try {
                is.close();
            } catch (IOException e) {
                e.printStackTrace();
            }

        }

        // Parse errors are printed, not thrown. Items added before a failing entry are kept, and
        // the list is returned as it stands, possibly empty.
        try {
            json = writer.toString();
            JSONObject jsonObject = new JSONObject(json);
            JSONArray jsonArray = jsonObject.getJSONArray("all_fonts");
            for (int k = zero; k < jsonArray.length(); ++k) {
                FontItemState stateItem = new FontItemState();
                JSONObject itemObj = jsonArray.getJSONObject(k);
                String typeString = itemObj.getString("subType");
                stateItem.id = itemObj.getInt("id");
                stateItem.fontName = itemObj.getString("fontName");
                stateItem.subType = typeString;
                stateItem.locked = itemObj.getBoolean("isLocked");
                // Example: when currentFontType prints the same text as an entry's subType, that
                // entry is selected even if its isSelected is false.
                if (currentFontType.toString().equals(typeString)) {
                    stateItem.selected = true;
                } else {
                    stateItem.selected = itemObj.getBoolean("isSelected");
                }
                System.out.println("nnnnnnnnnnnnmp001--=" + stateItem.selected + "-=-" + typeString + "-=-" + currentFontType);
                stateList.add(stateItem);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return stateList;
    }

    /**
     * Turns the gradient_colors1 integer array into ColorState items in the same order. Entry 0 is
     * always replaced by Color.TRANSPARENT, so index 0 gives a no-color choice whatever the
     * resource holds. For example, [red, blue, green] becomes [transparent, blue, green]. An empty
     * array gives an empty list.
     */
    public static ArrayList<ColorState> loadColorList(Activity activity) {
        int[] gradientColors = activity.getResources().getIntArray(R.array.gradient_colors1);
        ArrayList<ColorState> colors = new ArrayList<>();
        for (int n = zero; n < gradientColors.length; ++n) {
            int color = gradientColors[n];
            ColorState stateItem = new ColorState();
            stateItem.color = color;
            if (n == zero) {
                stateItem.color = Color.TRANSPARENT;
            }
            colors.add(stateItem);
        }
        return colors;
    }

    /**
     * Reads the string set stored under key like in the private preferences file liked and returns
     * it as a new list. Set order is not defined, so the list order need not match the order in
     * which items were added.
     */
    public static ArrayList<String> loadLikedList(Activity activity) {
        SharedPreferences sharedPref = activity.getSharedPreferences("liked", Context.MODE_PRIVATE);
        ArrayList<String> likedList = new ArrayList<>();
        // getStringSet returns the given default, null here, when the key is absent; that case
        // yields an empty list.
        Set<String> likes = sharedPref.getStringSet("like", null);
        if (likes != null) {
            likedList = new ArrayList<>(likes);
        }
        return likedList;
    }

    /**
     * Lists file names directly under assets/fonts and makes one FontFile per name, holding just
     * the name. An error while listing is printed and yields an empty list, as an empty folder
     * does.
     */
    public static ArrayList<FontFile> loadFontAssets(Activity activity) {
        ArrayList<FontFile> fontItems = new ArrayList<>();

        try {
            // list returns bare names without the fonts/ prefix, and any subfolders appear as
            // names too.
            String[] assetFonts = activity.getResources().getAssets().list("fonts");
            if (assetFonts != null) {
                for (String fontName : assetFonts) {
                    FontFile item = new FontFile();
                    item.fileName = "" + fontName;
                    fontItems.add(item);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return fontItems;
    }

    /**
     * Reads the bg_data raw JSON and returns one CardItem per entry of the array named jsonKey,
     * keeping only imgPath. The id and isLocked reads store nothing, but they still throw when
     * those keys are missing, which ends the loop at that entry. An unknown jsonKey throws at
     * getJSONArray and gives an empty list.
     */
    public static ArrayList<CardItem> loadBackgrounds(Context context, String jsonKey) {
        ArrayList<CardItem> backgroundList = new ArrayList<>();
        InputStream inputStream = context.getResources().openRawResource(R.raw.bg_data);
        Writer jsonWriter = new StringWriter();
        char[] buffer = new char[1024];

        try {
            try {
                Reader reader = new BufferedReader(new InputStreamReader(inputStream, StandardCharsets.UTF_8));
                int length;
                while ((length = reader.read(buffer)) != -1) {
                    jsonWriter.write(buffer, zero, length);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } finally {
            try {
                inputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        try {
            JSONObject rootObject = new JSONObject(jsonWriter.toString());
            // jsonKey selects a top-level array; showPatternDialog passes Patterns, Abstract or
            // Gradients.
            JSONArray itemsArray = rootObject.getJSONArray(jsonKey);
            for (int i = zero; i < itemsArray.length(); ++i) {
                CardItem bgItem = new CardItem();
                JSONObject itemObject = itemsArray.getJSONObject(i);
                itemObject.getString("id");
                bgItem.imagePath = itemObject.getString("imgPath");
                itemObject.getBoolean("isLocked");
                backgroundList.add(bgItem);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return backgroundList;
    }

    /**
     * Same read-then-parse steps as loadBackgrounds, over tools_data. Each entry gives an
     * OptionItem with title as name and icon as iconPath. isSelected must be present as a boolean,
     * or parsing stops at that entry and only the earlier items are returned.
     */
    public static ArrayList<OptionItem> loadIconItems(Context context, String jsonKey) {
        ArrayList<OptionItem> iconItems = new ArrayList<>();
        InputStream inputStream = context.getResources().openRawResource(R.raw.tools_data);
        Writer jsonWriter = new StringWriter();
        char[] buffer = new char[1024];

        try {
            try {
                Reader reader = new BufferedReader(new InputStreamReader(inputStream, StandardCharsets.UTF_8));
                int length;
                while ((length = reader.read(buffer)) != -1) {
                    jsonWriter.write(buffer, zero, length);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } finally {
            try {
                inputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        try {
            JSONObject rootObject = new JSONObject(jsonWriter.toString());
            JSONArray itemsArray = rootObject.getJSONArray(jsonKey);
            for (int idx = zero; idx < itemsArray.length(); ++idx) {
                OptionItem iconItem = new OptionItem();
                JSONObject itemObject = itemsArray.getJSONObject(idx);
                iconItem.name = itemObject.getString("title");
                iconItem.iconPath = itemObject.getString("icon");
                itemObject.getBoolean("isSelected");
                iconItems.add(iconItem);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return iconItems;
    }

    /**
     * Reads apps_data and maps each entry of the jsonKey array to a LinkItem. appTitle,
     * appIconPath, appUrl and appRating are all required, and appRating is stored in subtitle as a
     * string.
     */
    public static ArrayList<LinkItem> loadAppPromos(Context context, String jsonKey) {
        ArrayList<LinkItem> promoItems = new ArrayList<>();
        InputStream inputStream = context.getResources().openRawResource(R.raw.apps_data);
        Writer jsonWriter = new StringWriter();
        char[] buffer = new char[1024];

        try {
            try {
                Reader reader = new BufferedReader(new InputStreamReader(inputStream, StandardCharsets.UTF_8));
                int length;
                while ((length = reader.read(buffer)) != -1) {
                    jsonWriter.write(buffer, zero, length);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } finally {
            try {
                inputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        try {
            JSONObject rootObject = new JSONObject(jsonWriter.toString());
            JSONArray itemsArray = rootObject.getJSONArray(jsonKey);
            for (int idx = zero; idx < itemsArray.length(); ++idx) {
                LinkItem promoItem = new LinkItem();
                JSONObject itemObject = itemsArray.getJSONObject(idx);
                promoItem.title = itemObject.getString("appTitle");
                promoItem.imagePath = itemObject.getString("appIconPath");
                promoItem.url = itemObject.getString("appUrl");
                promoItem.subtitle = itemObject.getString("appRating");
                promoItems.add(promoItem);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return promoItems;
    }

    /**
     * Reads slogan_data and returns the plain strings in the jsonKey array, in order. A parse
     * error is printed and ends the list at the failing point.
     */
    public static ArrayList<String> loadStringList(Context context, String jsonKey) {
        ArrayList<String> stringList = new ArrayList<>();
        InputStream inputStream = context.getResources().openRawResource(R.raw.slogan_data);
        Writer jsonWriter = new StringWriter();
        char[] buffer = new char[1024];

        try {
            try {
                Reader reader = new BufferedReader(new InputStreamReader(inputStream, StandardCharsets.UTF_8));
                int length;
                while ((length = reader.read(buffer)) != -1) {
                    jsonWriter.write(buffer, zero, length);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } finally {
            try {
                inputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        try {
            JSONObject rootObject = new JSONObject(jsonWriter.toString());
            JSONArray itemsArray = rootObject.getJSONArray(jsonKey);
            for (int i = zero; i < itemsArray.length(); ++i) {
                String item = itemsArray.getString(i);
                stringList.add(item);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return stringList;
    }

    /**
     * Applies template styles to the view first, then requests a native ad only when
     * AppControllerZ.interstitialBlocked is false. The NativeAdListener is built with the view.
     * When loading is blocked, the view keeps its styles but no ad is requested.
     */
    public static void loadNativeAd(Context context, TemplateView view) {
        n2.a_2 styles = new n2.a_2();
        view.setStyles(styles);
        if (!AppControllerZ.interstitialBlocked) {
            AppControllerZ.loadNativeAd(context, 1, new NativeAdListener(view));
        }
    }

    /**
     * True when any enabled input method belongs to this app's package. It does not tell whether
     * that keyboard is the current default; isDefaultInputMethod checks that.
     */
    public static boolean isInputMethodEnabled(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(INPUT_METHOD_SERVICE);
        String packageName = activity.getPackageName();
        // getEnabledInputMethodList holds only the keyboards the user has switched on, not every
        // installed one.
        for (InputMethodInfo inputMethod : imm.getEnabledInputMethodList()) {
            if (inputMethod.getPackageName().equals(packageName)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Finds this app's input method in the full installed list and compares its id with the
     * system's current default input method id. Only the first input method from this package is
     * compared. Returns false when the package has no input method or another keyboard is the
     * default.
     */
    public static boolean isDefaultInputMethod(Context context) {
        InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(INPUT_METHOD_SERVICE);
        String targetPackageName = context.getPackageName();
        InputMethodInfo currentInputMethod = null;
        for (InputMethodInfo inputMethodInfo : inputMethodManager.getInputMethodList()) {
            if (targetPackageName.equals(inputMethodInfo.getPackageName())) {
                currentInputMethod = inputMethodInfo;
                break;
            }
        }
        // DEFAULT_INPUT_METHOD holds the id of the active keyboard in the same flattened component
        // form that InputMethodInfo.getId returns, so a plain string compare works.
        String defaultImeId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD);
        return currentInputMethod != null && currentInputMethod.getId().equals(defaultImeId);
    }

    /**
     * Opens a chooser for picking an image. The result comes back to the activity's
     * onActivityResult with type as the request code, so callers tell pickers apart by that value.
     */
    public static void pickImage(Activity activity, int type) {
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_PICK);
        // EXTERNAL_CONTENT_URI points the pick at MediaStore's shared images collection.
        intent.setDataAndNormalize(MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        activity.startActivityForResult(Intent.createChooser(intent, "Select Picture"), type);
    }

    /**
     * Shows a bottom sheet of backgrounds from bg_data and routes item clicks to
     * ItemSelectionCallback, which gets the list, the background ImageView and the extra view
     * group. The method is static, so any activity can open it without a MainActivity instance.
     */
    public static void showPatternDialog(Activity activity, int backType, ImageView background, ViewGroup extra) {
        ColorDialog colorDialog = new ColorDialog(activity);
        colorDialog.setContentView(R.layout.pattern_dialog);
        colorDialog.setCanceledOnTouchOutside(true);
        colorDialog.setCancelable(true);
        // MATCH_PARENT and WRAP_CONTENT, together with BOTTOM gravity, make a full-width sheet
        // that is only as tall as its content. Clearing FLAG_DIM_BEHIND stops the dialog from
        // dimming the screen behind it.
        colorDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // A transparent window background lets the layout's own shape show instead of the default
        // dialog frame.
        colorDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        colorDialog.getWindow().setGravity(Gravity.BOTTOM);
        colorDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

        // Any of these views may be absent from the layout, so each one is null-checked before use
        // and a missing one is skipped.
        ImageView closeBtn = colorDialog.findViewById(R.id.open_grid_menu2);
        ImageView applyBtn = colorDialog.findViewById(R.id.arrow_right);
        RecyclerView recyclerView = colorDialog.findViewById(R.id.pattern_recyclerview);

        String assetKey;
        // backType 2 loads Abstract and 3 loads Gradients; any other value, such as 1 or 5, falls
        // to Patterns.
        switch (backType) {
            case 2:
                assetKey = "Abstract";
                break;
            case 3:
                assetKey = "Gradients";
                break;
            default:
                assetKey = "Patterns";
                break;
        }

        ArrayList<CardItem> items = loadBackgrounds(activity, assetKey);

        CardAdapter cardAdapter = new CardAdapter(activity, items,
                new ItemSelectionCallback(items, background, activity, extra, 2), 0);

        if (recyclerView != null) {
            recyclerView.setAdapter(cardAdapter);
        }

        if (closeBtn != null) {
            closeBtn.setOnClickListener(new DismissClickListener(colorDialog, 16));
        }
        if (applyBtn != null) {
            applyBtn.setOnClickListener(new DismissClickListener(colorDialog, 17));
        }
        // A dialog built in this call has not been shown yet, so this check passes and show runs.
        if (!colorDialog.isShowing()) {
            colorDialog.show();
        }
    }

    /**
     * Shows a short toast and posts ToastCancelTask 1500 ms later on a Handler bound to the
     * calling thread. new Handler() needs a Looper on that thread, so the constructor throws on a
     * thread without one. LENGTH_SHORT lasts about two seconds, so the task runs before the toast
     * would end by itself.
     */
    public static void showToast(Context context, String message) {
        Toast toast = Toast.makeText(context, message, Toast.LENGTH_SHORT);
        Handler handler = new Handler();
        handler.postDelayed(new ToastCancelTask(toast, 1), 1500L);
        if (toast != null) {
            toast.show();
        }
    }

    //  ======================                  drawing the filtered bitmap in background        ======================================================================================
    public final Bitmap applySplitFilter(Bitmap bitmap, int mode) {
        Bitmap originalCopy = Bitmap.createBitmap(bitmap, zero, zero, bitmap.getWidth(), bitmap.getHeight());
        // getConfig returns null when the bitmap's format has no public Config; ARGB_8888 is then
        // used so the result can still be drawn into.
        Bitmap.Config config = bitmap.getConfig() == null ? Bitmap.Config.ARGB_8888 : bitmap.getConfig();
        Bitmap resultBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), config);
        Canvas canvas = new Canvas(resultBitmap);
        Paint paint = new Paint();
        ColorMatrix grayscale = new ColorMatrix();
        // Saturation 0 removes all color, so anything drawn with this paint comes out in
        // grayscale; a null paint draws pixels unchanged.
        grayscale.setSaturation(0);
        paint.setColorFilter(new ColorMatrixColorFilter(grayscale));
        // Modes 1, 2 and 6 split left and right, and 4, 8 and 9 split top and bottom. Halves come
        // from integer division: for a 101-pixel-wide bitmap, firstRect covers x 0 to 49 and
        // secondRect x 50 to 100, so the odd column goes to the second half. Source and
        // destination rects are equal, so each half lands where it came from.
        switch (mode) {
            case 1:
                firstRect = new Rect(zero, zero, bitmap.getWidth() / 2, bitmap.getHeight());
                secondRect = new Rect(bitmap.getWidth() / 2, zero, bitmap.getWidth(), bitmap.getHeight());
                canvas.drawBitmap(originalCopy, firstRect, firstRect, null);
                break;
            case 2:
                firstRect = new Rect(zero, zero, bitmap.getWidth() / 2, bitmap.getHeight());
                secondRect = new Rect(bitmap.getWidth() / 2, zero, bitmap.getWidth(), bitmap.getHeight());
                canvas.drawBitmap(originalCopy, firstRect, firstRect, paint);
                break;
            case 4:
                firstRect = new Rect(zero, zero, bitmap.getWidth(), bitmap.getHeight() / 2);
                secondRect = new Rect(zero, bitmap.getHeight() / 2, bitmap.getWidth(), bitmap.getHeight());
                canvas.drawBitmap(originalCopy, firstRect, firstRect, paint);
                break;
            case 6:
                firstRect = new Rect(zero, zero, bitmap.getWidth() / 2, bitmap.getHeight());
                secondRect = new Rect(bitmap.getWidth() / 2, zero, bitmap.getWidth(), bitmap.getHeight());
                canvas.drawBitmap(originalCopy, firstRect, firstRect, null);
                canvas.drawBitmap(bitmap, secondRect, secondRect, paint);
                return resultBitmap;
            case 8:
                firstRect = new Rect(zero, zero, bitmap.getWidth(), bitmap.getHeight() / 2);
                secondRect = new Rect(zero, bitmap.getHeight() / 2, bitmap.getWidth(), bitmap.getHeight());
                canvas.drawBitmap(originalCopy, firstRect, firstRect, null);
                canvas.drawBitmap(bitmap, secondRect, secondRect, paint);
                return resultBitmap;
            case 9:
                firstRect = new Rect(zero, zero, bitmap.getWidth(), bitmap.getHeight() / 2);
                secondRect = new Rect(zero, bitmap.getHeight() / 2, bitmap.getWidth(), bitmap.getHeight());
                canvas.drawBitmap(originalCopy, firstRect, firstRect, paint);
                canvas.drawBitmap(bitmap, secondRect, secondRect, paint);
                return resultBitmap;
            // A newly created bitmap starts fully transparent, so returning it undrawn gives an
            // empty image.
            default:
                return resultBitmap;
        }

        // Modes 1, 2 and 4 break out to here, and the second half is drawn from the source in
        // color. Modes 6, 8 and 9 return earlier because they draw the second half themselves with
        // the gray paint.
        canvas.drawBitmap(bitmap, secondRect, secondRect, null);
        return resultBitmap;
    }

    //  ======================                  drawing the filtered Rect in background        ======================================================================================
    public final Bitmap applyBlurSplit(Activity activity, Bitmap bitmap, int mode) {
        Bitmap originalCopy = Bitmap.createBitmap(bitmap, zero, zero, bitmap.getWidth(), bitmap.getHeight());
        Bitmap.Config config = bitmap.getConfig() == null ? Bitmap.Config.ARGB_8888 : bitmap.getConfig();
        Bitmap resultBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), config);
        Canvas canvas = new Canvas(resultBitmap);
        Paint paint = new Paint();
        ColorMatrix grayscale = new ColorMatrix();
        grayscale.setSaturation(0f);
        paint.setColorFilter(new ColorMatrixColorFilter(grayscale));
        switch (mode) {
            case 1:
                firstRect = new Rect(zero, zero, bitmap.getWidth(), bitmap.getHeight());
                // secondRect has zero width here, since its left and right both equal the width.
                // The draw after the switch therefore adds nothing, and the result is firstRect's
                // full copy.
                secondRect = new Rect(bitmap.getWidth(), zero, bitmap.getWidth(), bitmap.getHeight());
                canvas.drawBitmap(originalCopy, firstRect, firstRect, null);
                break;
            case 2:
                firstRect = new Rect(zero, zero, bitmap.getWidth() / 2, bitmap.getHeight());
                secondRect = new Rect(bitmap.getWidth() / 2, zero, bitmap.getWidth(), bitmap.getHeight());
                // blurBitmap returns a new full-size image; drawing it through firstRect keeps
                // only its left half.
                canvas.drawBitmap(blurBitmap(activity, originalCopy, 18f), firstRect, firstRect, null);
                break;
            case 4:
                firstRect = new Rect(zero, zero, bitmap.getWidth(), bitmap.getHeight() / 2);
                secondRect = new Rect(zero, bitmap.getHeight() / 2, bitmap.getWidth(), bitmap.getHeight());
                canvas.drawBitmap(blurBitmap(activity, originalCopy, 18f), firstRect, firstRect, null);
                break;
            case 6: {
                firstRect = new Rect(zero, zero, bitmap.getWidth() / 2, bitmap.getHeight());
                secondRect = new Rect(bitmap.getWidth() / 2, zero, bitmap.getWidth(), bitmap.getHeight());
                // Here the source bitmap itself is blurred and only its right half is drawn; the
                // left half comes unblurred from originalCopy.
                Bitmap blurred = blurBitmap(activity, bitmap, 18f);
                canvas.drawBitmap(originalCopy, firstRect, firstRect, null);
                canvas.drawBitmap(blurred, secondRect, secondRect, null);
                return resultBitmap;
            }
            case 8: {
                firstRect = new Rect(zero, zero, bitmap.getWidth(), bitmap.getHeight() / 2);
                secondRect = new Rect(zero, bitmap.getHeight() / 2, bitmap.getWidth(), bitmap.getHeight());
                Bitmap blurred = blurBitmap(activity, bitmap, 18f);
                canvas.drawBitmap(originalCopy, firstRect, firstRect, null);
                canvas.drawBitmap(blurred, secondRect, secondRect, null);
                return resultBitmap;
            }
            case 9:
                firstRect = new Rect(zero, zero, bitmap.getWidth(), bitmap.getHeight());
                // As in mode 1, secondRect has zero height, so the later draw adds nothing and the
                // whole result is the blurred copy.
                secondRect = new Rect(zero, bitmap.getHeight(), bitmap.getWidth(), bitmap.getHeight());
                canvas.drawBitmap(blurBitmap(activity, originalCopy, 18f), firstRect, firstRect, null);
                break;
            default:
                return resultBitmap;
        }
        // Modes 1, 2, 4 and 9 reach this draw, which puts the second half of the source in
        // unblurred; for 1 and 9 that rect is empty.
        canvas.drawBitmap(bitmap, secondRect, secondRect, null);
        return resultBitmap;
    }


    //  ======================  set color to 6 icons     ======================================================================================
    public final void tintSixIcons(int colorIndex, ImageView one, ImageView two, ImageView three, ImageView four, ImageView five, ImageView six) {
        switch (colorIndex) {
            case 1:
                one.getDrawable().setTint(selectedColor);
                two.getDrawable().setTint(defaultTintColor);
                three.getDrawable().setTint(defaultTintColor);
                four.getDrawable().setTint(defaultTintColor);
                five.getDrawable().setTint(defaultTintColor);
                six.getDrawable().setTint(defaultTintColor);
                break;
            case 2:
                one.getDrawable().setTint(defaultTintColor);
                two.getDrawable().setTint(selectedColor);
                three.getDrawable().setTint(defaultTintColor);
                four.getDrawable().setTint(defaultTintColor);
                five.getDrawable().setTint(defaultTintColor);
                six.getDrawable().setTint(defaultTintColor);
                break;
            case 3:
                one.getDrawable().setTint(defaultTintColor);
                two.getDrawable().setTint(defaultTintColor);
                three.getDrawable().setTint(selectedColor);
                four.getDrawable().setTint(defaultTintColor);
                five.getDrawable().setTint(defaultTintColor);
                six.getDrawable().setTint(defaultTintColor);
                break;
            case 4:
                one.getDrawable().setTint(defaultTintColor);
                two.getDrawable().setTint(defaultTintColor);
                three.getDrawable().setTint(defaultTintColor);
                four.getDrawable().setTint(selectedColor);
                five.getDrawable().setTint(defaultTintColor);
                six.getDrawable().setTint(defaultTintColor);
                break;
            case 5:
                one.getDrawable().setTint(defaultTintColor);
                two.getDrawable().setTint(defaultTintColor);
                three.getDrawable().setTint(defaultTintColor);
                four.getDrawable().setTint(defaultTintColor);
                five.getDrawable().setTint(selectedColor);
                six.getDrawable().setTint(defaultTintColor);
                break;
            case 6:
                one.getDrawable().setTint(defaultTintColor);
                two.getDrawable().setTint(defaultTintColor);
                three.getDrawable().setTint(defaultTintColor);
                four.getDrawable().setTint(defaultTintColor);
                five.getDrawable().setTint(defaultTintColor);
                six.getDrawable().setTint(selectedColor);
                break;
            case 7:
                one.getDrawable().setTint(defaultTintColor);
                two.getDrawable().setTint(defaultTintColor);
                three.getDrawable().setTint(defaultTintColor);
                four.getDrawable().setTint(defaultTintColor);
                five.getDrawable().setTint(defaultTintColor);
                six.getDrawable().setTint(defaultTintColor);
                break;
            default:
                break;
        }
    }


    //  ======================  set color to 8 icons     ======================================================================================
    public final void tintEightIcons(ImageView one, ImageView two, ImageView three, ImageView four, ImageView five, ImageView six, ImageView seven, ImageView eight, int colorIndex) {
        switch (colorIndex) {
            case 1:
                one.getDrawable().setTint(selectedColor);
                two.getDrawable().setTint(normalColor);
                three.getDrawable().setTint(normalColor);
                four.getDrawable().setTint(normalColor);
                five.getDrawable().setTint(normalColor);
                six.getDrawable().setTint(normalColor);
                seven.getDrawable().setTint(normalColor);
                eight.getDrawable().setTint(normalColor);
                break;
            case 2:
                one.getDrawable().setTint(normalColor);
                two.getDrawable().setTint(selectedColor);
                three.getDrawable().setTint(normalColor);
                four.getDrawable().setTint(normalColor);
                five.getDrawable().setTint(normalColor);
                six.getDrawable().setTint(normalColor);
                seven.getDrawable().setTint(normalColor);
                eight.getDrawable().setTint(normalColor);
                break;
            case 3:
                one.getDrawable().setTint(normalColor);
                two.getDrawable().setTint(normalColor);
                three.getDrawable().setTint(selectedColor);
                four.getDrawable().setTint(normalColor);
                five.getDrawable().setTint(normalColor);
                six.getDrawable().setTint(normalColor);
                seven.getDrawable().setTint(normalColor);
                eight.getDrawable().setTint(normalColor);
                break;
            case 4:
                one.getDrawable().setTint(normalColor);
                two.getDrawable().setTint(normalColor);
                three.getDrawable().setTint(normalColor);
                four.getDrawable().setTint(selectedColor);
                five.getDrawable().setTint(normalColor);
                six.getDrawable().setTint(normalColor);
                seven.getDrawable().setTint(normalColor);
                eight.getDrawable().setTint(normalColor);
                break;
            case 5:
                one.getDrawable().setTint(normalColor);
                two.getDrawable().setTint(normalColor);
                three.getDrawable().setTint(normalColor);
                four.getDrawable().setTint(normalColor);
                five.getDrawable().setTint(selectedColor);
                six.getDrawable().setTint(normalColor);
                seven.getDrawable().setTint(normalColor);
                eight.getDrawable().setTint(normalColor);
                break;
            case 6:
                one.getDrawable().setTint(normalColor);
                two.getDrawable().setTint(normalColor);
                three.getDrawable().setTint(normalColor);
                four.getDrawable().setTint(normalColor);
                five.getDrawable().setTint(normalColor);
                six.getDrawable().setTint(selectedColor);
                seven.getDrawable().setTint(normalColor);
                eight.getDrawable().setTint(normalColor);
                break;
            case 7:
                one.getDrawable().setTint(normalColor);
                two.getDrawable().setTint(normalColor);
                three.getDrawable().setTint(normalColor);
                four.getDrawable().setTint(normalColor);
                five.getDrawable().setTint(normalColor);
                six.getDrawable().setTint(normalColor);
                seven.getDrawable().setTint(selectedColor);
                eight.getDrawable().setTint(normalColor);
                break;
            case 8:
                one.getDrawable().setTint(normalColor);
                two.getDrawable().setTint(normalColor);
                three.getDrawable().setTint(normalColor);
                four.getDrawable().setTint(normalColor);
                five.getDrawable().setTint(normalColor);
                six.getDrawable().setTint(normalColor);
                seven.getDrawable().setTint(normalColor);
                eight.getDrawable().setTint(selectedColor);
                break;
            default:
                break;
        }
    }


    //  ======================  set color to 11 icons     ======================================================================================
    public final void tintElevenIcons(ImageView one, ImageView two, ImageView three, ImageView four, ImageView five, ImageView six, ImageView seven, ImageView eight, ImageView nine, ImageView ten, ImageView eleven, int colorIndex) {
        switch (colorIndex) {
            case 1:
                one.getDrawable().setTint(selectedColor);
                two.getDrawable().setTint(normalColor);
                three.getDrawable().setTint(normalColor);
                four.getDrawable().setTint(normalColor);
                five.getDrawable().setTint(normalColor);
                six.getDrawable().setTint(normalColor);
                seven.getDrawable().setTint(normalColor);
                eight.getDrawable().setTint(normalColor);
                nine.getDrawable().setTint(normalColor);
                ten.getDrawable().setTint(normalColor);
                eleven.getDrawable().setTint(normalColor);
                break;
            case 2:
                one.getDrawable().setTint(normalColor);
                two.getDrawable().setTint(selectedColor);
                three.getDrawable().setTint(normalColor);
                four.getDrawable().setTint(normalColor);
                five.getDrawable().setTint(normalColor);
                six.getDrawable().setTint(normalColor);
                seven.getDrawable().setTint(normalColor);
                eight.getDrawable().setTint(normalColor);
                nine.getDrawable().setTint(normalColor);
                ten.getDrawable().setTint(normalColor);
                eleven.getDrawable().setTint(normalColor);
                break;
            case 3:
                one.getDrawable().setTint(normalColor);
                two.getDrawable().setTint(normalColor);
                three.getDrawable().setTint(selectedColor);
                four.getDrawable().setTint(normalColor);
                five.getDrawable().setTint(normalColor);
                six.getDrawable().setTint(normalColor);
                seven.getDrawable().setTint(normalColor);
                eight.getDrawable().setTint(normalColor);
                nine.getDrawable().setTint(normalColor);
                ten.getDrawable().setTint(normalColor);
                eleven.getDrawable().setTint(normalColor);
                break;
            case 4:
                one.getDrawable().setTint(normalColor);
                two.getDrawable().setTint(normalColor);
                three.getDrawable().setTint(normalColor);
                four.getDrawable().setTint(selectedColor);
                five.getDrawable().setTint(normalColor);
                six.getDrawable().setTint(normalColor);
                seven.getDrawable().setTint(normalColor);
                eight.getDrawable().setTint(normalColor);
                nine.getDrawable().setTint(normalColor);
                ten.getDrawable().setTint(normalColor);
                eleven.getDrawable().setTint(normalColor);
                break;
            case 5:
                one.getDrawable().setTint(normalColor);
                two.getDrawable().setTint(normalColor);
                three.getDrawable().setTint(normalColor);
                four.getDrawable().setTint(normalColor);
                five.getDrawable().setTint(selectedColor);
                six.getDrawable().setTint(normalColor);
                seven.getDrawable().setTint(normalColor);
                eight.getDrawable().setTint(normalColor);
                nine.getDrawable().setTint(normalColor);
                ten.getDrawable().setTint(normalColor);
                eleven.getDrawable().setTint(normalColor);
                break;
            case 6:
                one.getDrawable().setTint(normalColor);
                two.getDrawable().setTint(normalColor);
                three.getDrawable().setTint(normalColor);
                four.getDrawable().setTint(normalColor);
                five.getDrawable().setTint(normalColor);
                six.getDrawable().setTint(selectedColor);
                seven.getDrawable().setTint(normalColor);
                eight.getDrawable().setTint(normalColor);
                nine.getDrawable().setTint(normalColor);
                ten.getDrawable().setTint(normalColor);
                eleven.getDrawable().setTint(normalColor);
                break;
            case 7:
                one.getDrawable().setTint(normalColor);
                two.getDrawable().setTint(normalColor);
                three.getDrawable().setTint(normalColor);
                four.getDrawable().setTint(normalColor);
                five.getDrawable().setTint(normalColor);
                six.getDrawable().setTint(normalColor);
                seven.getDrawable().setTint(selectedColor);
                eight.getDrawable().setTint(normalColor);
                nine.getDrawable().setTint(normalColor);
                ten.getDrawable().setTint(normalColor);
                eleven.getDrawable().setTint(normalColor);
                break;
            case 8:
                one.getDrawable().setTint(normalColor);
                two.getDrawable().setTint(normalColor);
                three.getDrawable().setTint(normalColor);
                four.getDrawable().setTint(normalColor);
                five.getDrawable().setTint(normalColor);
                six.getDrawable().setTint(normalColor);
                seven.getDrawable().setTint(normalColor);
                eight.getDrawable().setTint(selectedColor);
                nine.getDrawable().setTint(normalColor);
                ten.getDrawable().setTint(normalColor);
                eleven.getDrawable().setTint(normalColor);
                break;
            case 9:
                one.getDrawable().setTint(normalColor);
                two.getDrawable().setTint(normalColor);
                three.getDrawable().setTint(normalColor);
                four.getDrawable().setTint(normalColor);
                five.getDrawable().setTint(normalColor);
                six.getDrawable().setTint(normalColor);
                seven.getDrawable().setTint(normalColor);
                eight.getDrawable().setTint(normalColor);
                nine.getDrawable().setTint(selectedColor);
                ten.getDrawable().setTint(normalColor);
                eleven.getDrawable().setTint(normalColor);
                break;
            case 10:
                one.getDrawable().setTint(normalColor);
                two.getDrawable().setTint(normalColor);
                three.getDrawable().setTint(normalColor);
                four.getDrawable().setTint(normalColor);
                five.getDrawable().setTint(normalColor);
                six.getDrawable().setTint(normalColor);
                seven.getDrawable().setTint(normalColor);
                eight.getDrawable().setTint(normalColor);
                nine.getDrawable().setTint(normalColor);
                ten.getDrawable().setTint(selectedColor);
                eleven.getDrawable().setTint(normalColor);
                break;
            case 11:
                one.getDrawable().setTint(normalColor);
                two.getDrawable().setTint(normalColor);
                three.getDrawable().setTint(normalColor);
                four.getDrawable().setTint(normalColor);
                five.getDrawable().setTint(normalColor);
                six.getDrawable().setTint(normalColor);
                seven.getDrawable().setTint(normalColor);
                eight.getDrawable().setTint(normalColor);
                nine.getDrawable().setTint(normalColor);
                ten.getDrawable().setTint(normalColor);
                eleven.getDrawable().setTint(selectedColor);
                break;
            default:
                break;
        }
    }


    //  ======================   check input method enabled     ===============================================================
    public final boolean checkInputMethodEnabled(Activity context) {
        try {
            inputMethodEnabled = isInputMethodEnabled(context);
        } catch (Exception e) {
            Log.e("IntroSliderActivity", "Exception in check if input method is enabled", e);
        }
        return inputMethodEnabled;
    }

    /**
     * Same caching as checkInputMethodEnabled, but for the default-keyboard check; an exception is
     * printed and the previous value of defaultInputMethod is returned.
     */
    public final boolean checkDefaultInputMethod(Activity activity) {
        try {
            defaultInputMethod = isDefaultInputMethod(activity);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return defaultInputMethod;
    }


    //================================= show blur dialog ===============================================================================
    public final void showBlurDialog(Activity activity, StyleEditor styleEditor, int styleType) {
        ColorDialog colorDialog = new ColorDialog(activity);
        colorDialog.setContentView(R.layout.blur_dialog);
        colorDialog.setCanceledOnTouchOutside(true);
        colorDialog.setCancelable(true);
        colorDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        colorDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        colorDialog.getWindow().setGravity(Gravity.BOTTOM);
        colorDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

        ImageView closeBtn = colorDialog.findViewById(R.id.open_grid_menu2);
        ImageView applyBtn = colorDialog.findViewById(R.id.arrow_right);
        SeekBar blurSeekBar = colorDialog.findViewById(R.id.blur_seekBar);

        MaterialCardView mirrorFit = colorDialog.findViewById(R.id.mirror_card_dlg);
        MaterialCardView aspectFit = colorDialog.findViewById(R.id.aspect_fit_card_dlg);
        MaterialCardView bottomFit = colorDialog.findViewById(R.id.bottom_fit_card_dlg);
        MaterialCardView leftFit = colorDialog.findViewById(R.id.left_fit_card_dlg);
        MaterialCardView topFit = colorDialog.findViewById(R.id.top_fit_card_dlg);
        MaterialCardView rightFit = colorDialog.findViewById(R.id.right_fit_card_dlg);
        TextView blurValue = colorDialog.findViewById(R.id.progress_no);


        ImageView targetImageView = null;
        // styleType 4 blurs the profile maker's background image. Every other type blurs the image view
        // inside the style editor's current item.
        if (styleType != 4) {
            // The editor item's view is searched for its image; a null result skips all the
            // control wiring below.
            targetImageView = StyleEditor.findEditImage((View) styleEditor.item.view);
        } else {
            targetImageView = ((ProfileMakerActivity) activity).backgroundImage;
        }

        if (targetImageView != null) {
            // Any earlier color filter and animation are removed first, so an old tint is not left
            // over the new result.
            targetImageView.clearColorFilter();
            targetImageView.clearAnimation();
            if (targetImageView.getDrawable() != null) {
                // The drawable must be a BitmapDrawable; any other drawable type throws
                // ClassCastException here.
                Bitmap originalBitmap = ((BitmapDrawable) targetImageView.getDrawable()).getBitmap();
                // This cast throws ClassCastException unless activity is a MainActivity; with
                // styleType 4 it must also be a ProfileMakerActivity.
                MainActivity mainActivity = (MainActivity) activity;
                // copy with true gives a mutable bitmap, separate from the one the drawable holds.
                // A null source bitmap stays null, and the listeners then get null.
                Bitmap bitmap = originalBitmap == null ? null : originalBitmap.copy(originalBitmap.getConfig(), true);

                if (blurSeekBar != null) {
                    // A maximum of 25 equals the upper radius limit that blurBitmap accepts.
                    blurSeekBar.setMax(25);
                    blurSeekBar.setOnSeekBarChangeListener(new BitmapSeekListener(this, blurValue, bitmap, activity, targetImageView));
                }
                if (mirrorFit != null) {
                    // Each card passes a different index, 0 to 5, to FilterClickListener; the
                    // index is the only thing that differs among the six listeners.
                    mirrorFit.setOnClickListener(new FilterClickListener(this, activity, bitmap, targetImageView, 0));
                }
                if (aspectFit != null) {
                    aspectFit.setOnClickListener(new FilterClickListener(this, activity, bitmap, targetImageView, 1));
                }
                if (bottomFit != null) {
                    bottomFit.setOnClickListener(new FilterClickListener(this, activity, bitmap, targetImageView, 2));
                }
                if (leftFit != null) {
                    leftFit.setOnClickListener(new FilterClickListener(this, activity, bitmap, targetImageView, 3));
                }
                if (topFit != null) {
                    topFit.setOnClickListener(new FilterClickListener(this, activity, bitmap, targetImageView, 4));
                }
                if (rightFit != null) {
                    rightFit.setOnClickListener(new FilterClickListener(this, activity, bitmap, targetImageView, 5));
                }
            }
        }
        if (closeBtn != null) {
            closeBtn.setOnClickListener(new DismissClickListener(colorDialog, 18));
        }
        if (applyBtn != null) {
            applyBtn.setOnClickListener(new DismissClickListener(colorDialog, 19));
        }
        if (!colorDialog.isShowing()) {
            colorDialog.show();

        }
    }

    /**
     * Requests camera permission through Dexter, plus WRITE_EXTERNAL_STORAGE below API 29. The
     * last argument given to PermissionResultListener is 0 for the first set and 1 for the second,
     * and reqCode is passed through unchanged.
     */
    public final void openGallery(Activity activity, int reqCode) {
        DexterBuilder.MultiPermissionListener listener;
        PermissionResultListener resultListener;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            listener = Dexter.withContext(activity).withPermissions("android.permission.CAMERA");
            resultListener = new PermissionResultListener(MainActivity.this, activity, reqCode, 0);
        } else {
            listener = Dexter.withContext(activity).withPermissions("android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE");
            resultListener = new PermissionResultListener(MainActivity.this, activity, reqCode, 1);

        }
        // check() starts the request; the listener is called with the grant results after the
        // system prompts finish.
        listener.withListener(resultListener).check();
    }

    //    --------------------------------        show background dialog     -------------------------------------------------------------
    public final void showBackgroundDialog(Activity activity, ImageView targetImageView, ViewGroup layout) {
        ColorDialog dialog = new ColorDialog(activity);
        dialog.setContentView(R.layout.background_dialog);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

        ImageView close = dialog.findViewById(R.id.open_grid_menu2);
        ImageView apply = dialog.findViewById(R.id.arrow_right);
        // getWidth and getHeight return 0 until the view has been laid out, so both fields are 0
        // when the dialog opens on an unmeasured view.
        viewWidth = targetImageView.getWidth();
        viewHeight = targetImageView.getHeight();
        RecyclerView recyclerView = dialog.findViewById(R.id.pattern_recyclerview);

        ArrayList<BackgroundItem> backgroundItems = new ArrayList<>();

        String json;
        InputStream inputStream = activity.getResources().openRawResource(R.raw.tools_data); //parse the data form json file
        Writer writer = new StringWriter();
        char[] buffer = new char[1024];
        try {
            try {
                Reader bufferedReader = new BufferedReader(new InputStreamReader(inputStream, StandardCharsets.UTF_8));
                while (true) {
                    int read = bufferedReader.read(buffer);
                    if (read == -1) {
                        break;
                    }
                    writer.write(buffer, zero, read);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                inputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            json = writer.toString();
            JSONObject rootObject = new JSONObject(json);
            JSONArray itemsArray = rootObject.getJSONArray("ResizeBg"); // load the data form json array
            for (int n = zero; n < itemsArray.length(); n++) {
                BackgroundItem backgroundItem = new BackgroundItem();
                JSONObject itemObject = itemsArray.getJSONObject(n);
                backgroundItem.name = itemObject.getString("title");
                backgroundItem.iconPath = itemObject.getString("iconPath");
                // widthRatio, heightRatio and isSelected are read without being stored, but a
                // missing key still throws and ends parsing at that entry; items before it are
                // kept.
                itemObject.getInt("widthRatio");
                itemObject.getInt("heightRatio");
                backgroundItem.sizeType = itemObject.getInt("styleType");
                itemObject.getBoolean("isSelected");
                backgroundItems.add(backgroundItem);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // ItemBindCallback receives this instance, the parsed list, the layout and the target
        // view, so a picked option can reach all of them.
        ItemAdapter adapter = new ItemAdapter(activity, backgroundItems, new ItemBindCallback(this, backgroundItems, layout, targetImageView), 2);
        if (recyclerView != null) {
            recyclerView.setAdapter(adapter);
        }
        if (close != null) {
            close.setOnClickListener(new DismissClickListener(dialog, zero));
        }
        if (apply != null)
            apply.setOnClickListener(new DismissClickListener(dialog, 1));

        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    /**
     * Says that permissions are missing and offers to open app settings through
     * OpenSettingsDialogListener, while Cancel uses DialogDismissListener. The dialog is built and
     * shown in one chain, so no reference to it is kept.
     */
    public final void showPermissionDialog(Activity activity) {
        new AlertDialog.Builder(activity).setTitle("Grant Permissions").setMessage("This app needs permission to use this feature. You can grant them in app settings.").setPositiveButton("GOTO SETTINGS", new OpenSettingsDialogListener(MainActivity.this, activity)).setNegativeButton("Cancel", new DialogDismissListener(1)).show();
    }


    // =================   show shapes  dialog ========================================================
    public final void showShapesDialog(Activity activity, StyleEditor styleEditor, int style) {
        ColorDialog dialog = new ColorDialog(activity);
        dialog.setContentView(R.layout.shapes_dialog);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

        ImageView close = dialog.findViewById(R.id.open_grid_menu2);
        ImageView apply = dialog.findViewById(R.id.arrow_right);
        ArrayList<String> shapesList;
        if (style != 4) {
            shapesList = new ArrayList<>();
            try {
                String[] shapeFiles = activity.getResources().getAssets().list("shapes");
                if (shapeFiles != null) {
                    for (String shape : shapeFiles) {
                        shapesList.add("file:///android_asset/shapes/" + shape);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            shapesList = new ArrayList<>();
            try {
                String[] capFiles = activity.getResources().getAssets().list("drip");
                if (capFiles != null) {
                    for (String cap : capFiles) {
                        shapesList.add("file:///android_asset/drip/" + cap);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        RecyclerView recyclerView = dialog.findViewById(R.id.pattern_recyclerview);

        // This ItemBindCallback overload takes the activity, the URI list and the style editor,
        // unlike the one used by showBackgroundDialog.
        CardAdapter shapeAdapter = new CardAdapter(activity, shapesList, new ItemBindCallback(this, activity, shapesList, styleEditor), 1);

        if (recyclerView != null) {
            recyclerView.setAdapter(shapeAdapter);
        }
        if (close != null) {
            close.setOnClickListener(new DismissClickListener(dialog, 9));
        }
        if (apply != null) {
            apply.setOnClickListener(new DismissClickListener(dialog, 10));
        }

        if (!dialog.isShowing()) {
            dialog.show();
        }
    }


    /**
     * Shows a bottom sheet of sticker images from an assets folder chosen by styleType: 4
     * typography, 6 ribbons, 8 the slogans subfolder named by extraData, anything else stickers.
     * extraData is used only for 8 and must then be non-null, since String.concat on null throws
     * before listing starts.
     */
    public final void showStickersDialog(Activity activity, int styleType, String extraData, StyleEditor styleEditor, ActivityHost activityHost, OptionAdapter optionAdapter) {
        ColorDialog dialog = new ColorDialog(activity);
        dialog.setContentView(R.layout.stickers_dialog);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

        ImageView close = dialog.findViewById(R.id.open_grid_menu2);
        ImageView apply = dialog.findViewById(R.id.arrow_right);
        ArrayList<String> stickersList;
        switch (styleType) {
            case 4:
                stickersList = new ArrayList<>();
                try {
                    String[] typographyItems = activity.getResources().getAssets().list("typography");
                    if (typographyItems != null) {
                        for (String item : typographyItems) {
                            stickersList.add("file:///android_asset/typography/" + item);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 6:
                stickersList = new ArrayList<>();
                try {
                    String[] ribbonItems = activity.getResources().getAssets().list("ribbons");
                    if (ribbonItems != null) {
                        for (String ribbon : ribbonItems) {
                            stickersList.add("file:///android_asset/ribbons/" + ribbon);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 8:
                System.out.println(":;;;;;;;;;;;;;;;;0-=".concat(extraData));
                stickersList = new ArrayList<>();
                try {
                    String[] sloganItems = activity.getResources().getAssets().list("slogans/".concat(extraData));
                    if (sloganItems != null) {
                        for (String slogan : sloganItems) {
                            stickersList.add("file:///android_asset/slogans/" + extraData + "/" + slogan);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            default:
                stickersList = new ArrayList<>();
                try {
                    String[] stickerItems = activity.getResources().getAssets().list("stickers");
                    if (stickerItems != null) {
                        for (String sticker : stickerItems) {
                            stickersList.add("file:///android_asset/stickers/" + sticker);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
        RecyclerView recyclerView = dialog.findViewById(R.id.pattern_recyclerview);
        // StickerLoadCallback is built with this instance, the list, the activity, the host, the
        // editor, this dialog and the option adapter.
        StringListAdapter stringListAdapter = new StringListAdapter(activity, stickersList, new StickerLoadCallback(MainActivity.this, stickersList, activity, activityHost, styleEditor, dialog, optionAdapter), 1);

        if (recyclerView != null) {
            recyclerView.setAdapter(stringListAdapter);
        }
        if (close != null) {
            close.setOnClickListener(new DismissClickListener(dialog, 20));
        }
        if (apply != null)
            apply.setOnClickListener(new DismissClickListener(dialog, 21));

        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    /**
     * Instance counterpart of showToast. It uses the application context, so no activity argument
     * is needed, and it posts ToastCancelTask with 0 instead of 1. Timing and the Looper
     * requirement are the same.
     */
    public final void showMessage(String message) {
        Toast toast = Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT);
        Handler handler = new Handler();
        handler.postDelayed(new ToastCancelTask(toast, 0), 1500L);
        if (toast != null) {
            toast.show();
        }
    }



    /**
     * Maps the clicked view's id to a package name: item_icon_1 and item_icon_2 each have their
     * own, and any other id gets the default. It then opens that package's store details page with
     * ACTION_VIEW. The public void (View) signature is the form that a layout's android:onClick
     * attribute requires.
     */
    public void adsButtonOnClick(View view) {
        String packageName;
        switch (view.getId()) {
            case R.id.item_icon_1:
                packageName = "com.example.promo.app2";
                break;
            case R.id.item_icon_2:
                packageName = "com.example.promo.app3";
                break;
            default:
                packageName = "com.example.promo.app1";
                break;
        }

        // startActivity throws ActivityNotFoundException when no app can open the URL; the catch
        // logs it, so the tap does nothing instead of crashing.
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=".concat(packageName)));
            startActivity(intent);
        } catch (Exception e) {
            Log.e("SplashActivity", e.toString());
        }

    }



    /**
     * Resolves the colors that the tint methods read into fields and builds purchasePrefs, so it
     * must run before any tint call on this instance. FirebaseAnalytics.getInstance initialises
     * analytics with this activity.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FirebaseAnalytics.getInstance(this);
        appName = getApplicationContext().getResources().getString(R.string.app_name);
        primaryColor = getApplicationContext().getResources().getColor(R.color.light_grey);
        selectedColor = getApplicationContext().getResources().getColor(R.color.red);
        normalColor = getApplicationContext().getResources().getColor(R.color.black);
        defaultTintColor = getApplicationContext().getResources().getColor(R.color.color6);
        tertiaryColor = getApplicationContext().getResources().getColor(R.color.color_orange_light);
        getApplicationContext().getResources().getColor(R.color.color_orange);
        Context applicationContext = getApplicationContext();
        N2.a_2 interstitialAd = AppControllerZ.interstitialAd;
        purchasePrefs = new D_2(applicationContext,"is_in_app_purchased");
    }



}
