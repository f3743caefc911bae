/*
 * Runs a profile-picture editor screen: it loads a frame image into a photo editor, wires a
 * StyleEditor with its layer, drawing view and gesture handling, and fills an option list whose
 * items change with the selected item's kind. Clicks on the add, undo and redo buttons go through
 * onClick: undo and redo move views and strokes between each item list and its redo stack, and add
 * opens a save dialog whose choices set saveQuality and saveFormat. Results from image picking,
 * cropping and text editing return through onActivityResult, and saveImage hands a SaveTask to the
 * LifecycleExecutor. onCreate must run first, because it builds styleEditor, executor and
 * optionAdapter, which every later handler reads.
 */
package com.bratero.stylishfontsapp.Activities;

import adlisteners.AdLoadListener;

import app.editor.listeners.EditorMenuClickListener;
import app.editor.listeners.DialogDismissListener;
import app.editor.listeners.ActionClickListener;
import app.editor.listeners.DialogExitClickListener;
import app.editor.listeners.ItemBindCallback;
import app.editor.listeners.ProfileImageCallback;

import app.ui.ProfileFormatCheckListener;
import app.ui.ProfileImageTarget;
import app.ui.ProfileOptionClickListener;
import app.ui.TouchListener;

import app.adapters.OptionAdapter;

import tasks.GestureHandler;
import app.inappmessaging.HeadlessTask;

import helpers.LayerHelper;

import android.graphics.Color;
import android.app.Activity;
import androidx.core.content.ContextCompat;

import app.overlay.ActivityHost;
import overlay.DrawingListener;
import overlay.DrawingView;
import overlay.EditorGestureListener;
import overlay.EditorTouchListener;
import app.overlay.ItemKind;
import app.overlay.LifecycleExecutor;
import app.overlay.SaveTask;
import app.overlay.StyleEditor;
import app.overlay.TextStyle;

import editor.EditorItem;
import editor.EditorViews;

import strokes.Stroke;

import androidx.appcompat.app.AlertDialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.GestureDetector;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bratero.stylishfontsapp.Ads.AppControllerZ;
import com.bratero.stylishfontsapp.EditorPlugin.PhotoEditorView;
import com.bratero.stylishfontsapp.MainActivity;
import com.bratero.stylishfontsapp.R;
import com.google.android.gms.ads.AdView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Stack;

/**
 * Acts as the click listener for the three toolbar buttons and as the ActivityHost that onCreate
 * links into the StyleEditor, its layer and its draw item.
 */
public class ProfileMakerActivity extends MainActivity implements View.OnClickListener, ActivityHost {
    /**
     * context, activity and ctx are final and hold this same instance, so they are
     * interchangeable.
     */
    public final ProfileMakerActivity context = this;
    public final ProfileMakerActivity activity = this;
    public final ProfileMakerActivity ctx = this;
    /**
     * Built in onCreate; saveImage stores a SaveTask in its handle and submits work to its inner
     * executor.
     */
    public LifecycleExecutor executor;
    public String catName;
    public OptionAdapter optionAdapter;
    public StyleEditor styleEditor;
    public ImageView addButton;
    public ImageView undoButton;
    public ImageView redoButton;

    public ImageView sourceImage;
    public RelativeLayout loadingLayout;
    public RelativeLayout editorContainer;
    public PhotoEditorView photoEditorView;
    public RecyclerView optionList;

    /**
     * The three colours drive selectOption: transparentColor for unselected backgrounds,
     * selectedColor for the selected background and unselected labels, and selectedTextColor for
     * the selected label's text.
     */
    public int transparentColor;
    public int selectedColor;
    public int selectedTextColor;
    public final String colorHint = "Your Text color will look like this";
    /**
     * Starts at 100 and is overwritten only by selectOption; option 2 leaves whatever value is
     * already here.
     */
    public int saveQuality = 100;
    public boolean isGalleryBg;
    /**
     * Taken from the intent's data path when isGalleryBg is true, otherwise from the "framePath"
     * extra; a null or empty value skips the frame load in onCreate.
     */
    public String framePath;
    public ImageView backgroundImage;
    /**
     * Holds the text of the selected text item; written by the text-edit result and by
     * refreshList.
     */
    public String currentFont;

    public static final int zero = 0;
    /**
     * Recomputed from the format in saveImage: ".jpg" for JPEG, ".png" otherwise.
     */
    public String extension = ".png";
    /**
     * Read by the save dialog to pre-check the JPEG or PNG radio button.
     */
    public Bitmap.CompressFormat saveFormat = Bitmap.CompressFormat.PNG;
    public ArrayList fontsList;

    /**
     * Order matters here: the layout is inflated before any view lookup, the editor graph is wired
     * before listeners that use styleEditor, and the adapter is built last from the "freeStyle"
     * items.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // The banner is created before the layout is set; later it is either removed from the
        // native-ad frame or given a load listener.
        AdView adView = AppControllerZ.createBannerAd(activity);

        setContentView(R.layout.activity_profile_maker);

        getIntent().getStringExtra("imgUriUser");
        // The result decides where framePath comes from just below; when it is true, the intent
        // must carry a data Uri.
        isGalleryBg = getIntent().getBooleanExtra("isGalleryBg", false);
        catName = getIntent().getStringExtra("catName");
        getIntent().getStringExtra("imgGravity");
        if (isGalleryBg) {
            framePath = getIntent().getData().getPath();
        } else {
            framePath = getIntent().getStringExtra("framePath");
        }


        MainActivity.loadIconItems(activity, "stickerOpt");

        FrameLayout nativead = (FrameLayout) findViewById(R.id.my_nativead_frame);
        ////interstial
        final SharedPreferences adCount = context.getSharedPreferences(
                "count2", MODE_PRIVATE);
        adCount.edit();
        //Retrieve the value
        int clicks = adCount.getInt("pr2", 0);

        // When interstitialBlocked is set, the banner is removed from the frame and no network
        // check or interstitial follows.
        if (AppControllerZ.interstitialBlocked) {
            nativead.removeView(adView);

        } else {
            ConnectivityManager connectivityManager =
                    (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
            // getActiveNetworkInfo returns null with no active network, so the null test comes
            // before isConnected.
            boolean isConnected = activeNetwork != null &&
                    activeNetwork.isConnected();
            if (isConnected) {
                // The interstitial shows only for positive even counts: 2 or 4 show it, while 0 or
                // 3 do not.
                if (clicks > 0 && clicks % 2 == 0) {
                    AppControllerZ.showInterstitial(activity);
                }
                // The listener gets the frame and the banner, so the banner is only tied to the
                // frame when online and not blocked.
                adView.setAdListener(new AdLoadListener(ProfileMakerActivity.this, nativead, adView));
            }
        }

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        toolbar.setNavigationOnClickListener(new ActionClickListener(ProfileMakerActivity.this, 3));

        addButton = findViewById(R.id.addImageId);
        sourceImage = findViewById(R.id.img_frame);
        // backgroundImage is the same ImageView as sourceImage, not a second view.
        backgroundImage = sourceImage;
        photoEditorView = findViewById(R.id.photo_editor_view);
        editorContainer = findViewById(R.id.editor_container);
        loadingLayout = findViewById(R.id.loading_layout);
        findViewById(R.id.editor_frame);

        optionList = findViewById(R.id.textOptionsId);

        redoButton = findViewById(R.id.redoButton);
        undoButton = findViewById(R.id.undoButton);

        transparentColor = getResources().getColor(android.R.color.transparent);

        selectedColor = getResources().getColor(R.color.tab_color);
        selectedTextColor = getResources().getColor(R.color.white);

        // EditorViews only carries the context, editor view, source view and drawing view into the
        // StyleEditor built below.
        EditorViews editorViews = new EditorViews(3, false);
        editorViews.context = context;
        editorViews.editorView = photoEditorView;
        editorViews.sourceView = photoEditorView.getSource();
        editorViews.drawingView = photoEditorView.getDrawingView();

        StyleEditor instance = new StyleEditor(0);
        Context builderContext = (Context) editorViews.context;
        PhotoEditorView builderEditor = (PhotoEditorView) editorViews.editorView;
        instance.photoEditorView = builderEditor;
        View source = (ImageView) editorViews.sourceView;
        instance.sourceView = source;
        DrawingView drawingView = (DrawingView) editorViews.drawingView;
        instance.drawingView = drawingView;
        // primaryItem is shared: the layer, the LayerHelper and the draw item all wrap
        // builderEditor together with it.
        EditorItem primaryItem = new EditorItem(19);
        instance.item = primaryItem;
        instance.layer = new EditorItem(builderEditor, primaryItem);
        instance.layerHelper = new LayerHelper(builderEditor, 14, primaryItem);
        EditorItem drawItem = new EditorItem(builderEditor, primaryItem);
        instance.drawItem = drawItem;
        // Brush changes on the drawing view are reported to drawItem, which is why undo and redo
        // reach drawItem through drawingView.listener.
        drawingView.setBrushViewChangeListener(drawItem);
        // Touches on the source view pass through EditorTouchListener to the GestureDetector,
        // whose listener forwards to primaryItem and the GestureHandler.
        GestureHandler gestureHandler = new GestureHandler(instance, 11);
        EditorGestureListener gestureListener = new EditorGestureListener(primaryItem, gestureHandler);
        GestureDetector detector = new GestureDetector(builderContext, gestureListener);
        source.setOnTouchListener(new EditorTouchListener(instance, 0, detector));
        builderEditor.setClipSourceImage(false);
        styleEditor = instance;
        // Setting layer.link and drawItem.link to this activity turns on the notifyChanged calls
        // in onClick, which check those links for null.
        instance.listener = this;
        instance.layer.link = this;
        instance.drawItem.link = this;


        new ArrayList<>();
        new Stack<>();

        // Fonts are loaded once here; the null check further down loads them again only if this
        // call returned null.
        fontsList = MainActivity.loadFontAssets(activity);
        this.executor = new LifecycleExecutor(this);

        // All three buttons share onClick, which dispatches on the view id.
        addButton.setOnClickListener(this);
        undoButton.setOnClickListener(this);
        redoButton.setOnClickListener(this);
        // The frame is decoded as a bitmap and delivered to ProfileImageCallback along with both
        // the source image and the editor view.
        if (framePath != null && !framePath.isEmpty()) {
            RequestBuilder frameRequest = Glide.with(activity.getApplicationContext()).asBitmap().load(framePath);
            frameRequest.into(new ProfileImageCallback(ProfileMakerActivity.this, sourceImage, photoEditorView));
        }

        sourceImage.setOnTouchListener(new TouchListener(this, 0));

        selectedColor = activity.getResources().getColor(R.color.tab_color);
        selectedTextColor = activity.getResources().getColor(R.color.white);
        normalColor = activity.getResources().getColor(R.color.transparentBlack20);

        if (fontsList == null) {
            fontsList = MainActivity.loadFontAssets(activity);
        }

        // Falls back to the stickerList view when the layout has no textOptionsId view; the
        // adapter is attached only if one of them exists.
        if (optionList == null) {
            optionList = activity.findViewById(R.id.stickerList);
        }

        // The list starts with the "freeStyle" items; refreshList later swaps in other lists by
        // key.
        ArrayList items = MainActivity.loadIconItems(activity, "freeStyle");
        ItemBindCallback listener = new ItemBindCallback(this, styleEditor, activity);
        optionAdapter = new OptionAdapter(activity, items, listener);

        if (optionList != null) {
            optionList.setAdapter(optionAdapter);
        }

    }

    /**
     * Dispatches on request code: 100 is a picked image sent on to cropping, 996 is the cropped
     * image, 999 and 998 load images into ProfileImageTarget modes 1 and 2, and 54 carries edited
     * text; any other code is ignored.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == 100) {
            if (resultCode == Activity.RESULT_OK) {
                Uri data = intent.getData();
                if (data != null) {
                    // Cropping is started with request code 996, so its result comes back to the
                    // 996 branch below with the cropped Uri.
                    MainActivity.startCrop(activity, data, 996, false);
                } else {
                    System.out.println("bbbbbbbbbbvcc02-=Null");
                }
                Log.d("ProfileMakerActivity", "Image loaded from storage/Camera");
            }
        } else if (requestCode == 996) {
            if (resultCode == Activity.RESULT_OK) {
                Uri data = intent.getData();
                // The cropped bitmap is loaded with Glide's encode quality set to 75 and delivered
                // to ProfileImageTarget mode 0, then the option list switches to the "ShaImage"
                // items.
                RequestBuilder builder = ((RequestBuilder) Glide.with(this.context).asBitmap().encodeQuality(75)).load(data);
                builder.into(new ProfileImageTarget(this, 0));
                Log.d("ProfileMakerActivity", "Image loaded from storage/Camera");
                MainActivity.refreshAdapterList(activity, this.optionAdapter, "ShaImage");
            }
        } else if (requestCode != 999) {
            if (requestCode != 998) {
                // Request 54 carries edited text; the colour defaults to opaque black.
                if (requestCode != 54 || resultCode != Activity.RESULT_OK) {
                    return;
                }
                String text = intent.getStringExtra("text");
                int textColor = intent.getIntExtra("textColor", Color.BLACK);
                new HashMap<>().put(TextStyle.COLOR, textColor);
                View target = (View) this.styleEditor.item.view;
                // The text and its colour are applied only when the selected item's view contains a
                // txt_main child.
                if (target != null && target.findViewById(R.id.txt_main) != null) {
                    // The text view is looked up again for each setter; the txt_main check above
                    // makes sure the selected view has one.
                    StyleEditor.findTextView((View) this.styleEditor.item.view).setText(text);
                    StyleEditor.findTextView((View) this.styleEditor.item.view).setTextColor(textColor);
                    currentFont = text;
                }
            } else if (resultCode != Activity.RESULT_OK) {
                return;
            } else {
                // Request 998 returns early on a null Uri, then loads with encode quality 75 into
                // ProfileImageTarget mode 2.
                Uri data = intent.getData();
                System.out.println("vvvvvvvvvvvvv009-=" + data);
                if (data == null) {
                    return;
                }
                RequestBuilder bitmapRequest = Glide.with(this.context).asBitmap();
                RequestBuilder qualityRequest = (RequestBuilder) bitmapRequest.encodeQuality(75);
                RequestBuilder loaded = qualityRequest.load(data);
                loaded.into(new ProfileImageTarget(this, 2));
            }
        } else if (resultCode != Activity.RESULT_OK) {
        } else {
            // Request 999 loads the Uri into ProfileImageTarget mode 1 without setting an encode
            // quality; a result that is not OK does nothing.
            Uri data = intent.getData();
            RequestBuilder bitmapRequest = Glide.with(this.context).asBitmap();
            RequestBuilder loaded = bitmapRequest.load(data);
            loaded.into(new ProfileImageTarget(this, 1));
        }
    }

    /**
     * Back never reaches the superclass here; it only shows a confirmation dialog, so whether the
     * screen closes is left to the "yes" button's listener.
     */
    @Override
    public final void onBackPressed() {
        AlertDialog.Builder alertBuilder = new AlertDialog.Builder(activity);
        alertBuilder.setTitle("Alert");
        alertBuilder.setMessage("Are you sure you want to exit and leave the editing");
        DialogExitClickListener confirmListener = new DialogExitClickListener(activity, 0);
        alertBuilder.setPositiveButton("yes", confirmListener);
        DialogDismissListener dialogDismissListener = new DialogDismissListener(0);
        alertBuilder.setNegativeButton("Cancel", dialogDismissListener);
        alertBuilder.setIcon(getResources().getDrawable(R.drawable.ic_error_outline_black_24dp));
        alertBuilder.create().show();

    }

    /**
     * Handles redo, the add button (which opens the save dialog) and undo; any other id does
     * nothing.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        // R.id.redoButton is the id redoButton is looked up with in onCreate, so the outer else
        // branch handles redo.
        if (id != R.id.redoButton) {
            if (id != R.id.addImageId) {
                // layer.items is an EditorItem whose items list holds the added views in order and
                // whose link is the redo stack; undo works on the last view in that list.
                if (id == R.id.undoButton) {
                    if (styleEditor != null) {
                        EditorItem layer = styleEditor.layer;
                        // With an empty list nothing is removed, but notifyChanged below still
                        // runs.
                        if (((ArrayList) ((EditorItem) layer.items).items).size() > 0) {
                            int lastIndex = ((ArrayList) ((EditorItem) layer.items).items).size() - 1;
                            View lastView = (View) ((ArrayList) ((EditorItem) layer.items).items).get(lastIndex);
                            // A DrawingView at the end is not removed from the layer; undo instead
                            // moves its newest stroke to the redo stack and returns.
                            if (lastView instanceof DrawingView) {
                                DrawingView drawingView = (DrawingView) lastView;
                                Stack stack = drawingView.undoStack;
                                if (!stack.empty()) {
                                    drawingView.redoStack.push((Stroke) stack.pop());
                                    drawingView.invalidate();
                                }
                                DrawingListener drawingListener = drawingView.listener;
                                if (drawingListener != null) {
                                    // The drawing listener is the draw item; its items is
                                    // primaryItem, whose list and link stack take the same
                                    // remove-and-push step as the layer.
                                    EditorItem drawItem = (EditorItem) drawingListener;
                                    EditorItem primaryItem = (EditorItem) drawItem.items;
                                    if (((ArrayList) primaryItem.items).size() > 0) {
                                        int lastItemIndex = ((ArrayList) primaryItem.items).size() - 1;
                                        View removedView = (View) ((ArrayList) primaryItem.items).remove(lastItemIndex);
                                        // A DrawingView is popped from primaryItem's list but left
                                        // in the editor; any other view is also detached from the
                                        // PhotoEditorView.
                                        if (!(removedView instanceof DrawingView)) {
                                            ((PhotoEditorView) drawItem.view).removeView(removedView);
                                        }
                                        ((Stack) primaryItem.link).push(removedView);
                                    }
                                    if (drawItem.link != null) {
                                        primaryItem.notifyChanged();
                                    }
                                }
                                stack.empty();
                                return;
                            }
                            // For other views, one undo step takes the view off the list and out
                            // of the layer view, then pushes it on the redo stack; with views text
                            // then sticker, undo leaves text in the list and sticker on the stack.
                            int removeIndex = ((ArrayList) ((EditorItem) layer.items).items).size() - 1;
                            ((ArrayList) ((EditorItem) layer.items).items).remove(removeIndex);
                            ((ViewGroup) layer.view).removeView(lastView);
                            ((Stack) ((EditorItem) layer.items).link).push(lastView);
                            // Notifies only when a host is linked and the view's tag is an
                            // ItemKind; the call after the block notifies on every undo.
                            if (layer.link != null && lastView.getTag() instanceof ItemKind) {
                                ((EditorItem) layer.items).notifyChanged();
                            }
                        }
                        ((EditorItem) layer.items).notifyChanged();
                    }
                }
            } else {
                // The dialog is built fresh on every click, so its option highlights start from
                // the layout's defaults each time.
                Dialog dialog = new Dialog(activity);
                dialog.setContentView(R.layout.dialog_save);
                dialog.setCanceledOnTouchOutside(true);
                dialog.setCancelable(true);
                // The window fills the width and wraps its height; the transparent background lets
                // the layout's own drawable show.
                dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                TextView optionOne = dialog.findViewById(R.id.quality_option_1);
                TextView optionTwo = dialog.findViewById(R.id.quality_option_2);
                TextView optionThree = dialog.findViewById(R.id.quality_option_3);
                TextView optionFour = dialog.findViewById(R.id.quality_option_4);
                TextView infoText = dialog.findViewById(R.id.txt_save_info);
                LinearLayout optionsLayout = dialog.findViewById(R.id.quality_options_layout);
                RadioGroup formatGroup = dialog.findViewById(R.id.radio_group_format);
                Button cancelButton = dialog.findViewById(R.id.btn_save_cancel);
                Button saveButton = dialog.findViewById(R.id.btn_save);
                // Each quality label gets its own listener with index 0 to 3 and references to all
                // four labels, the info text and the options layout, so one click can restyle all
                // of them.
                optionOne.setOnClickListener(new ProfileOptionClickListener(this, optionOne, optionTwo, optionThree,
                        optionFour, infoText, optionsLayout, 0));
                optionTwo.setOnClickListener(new ProfileOptionClickListener(this, optionOne, optionTwo, optionThree,
                        optionFour, infoText, optionsLayout, 1));
                optionThree.setOnClickListener(new ProfileOptionClickListener(this, optionOne, optionTwo, optionThree,
                        optionFour, infoText, optionsLayout, 2));
                optionFour.setOnClickListener(new ProfileOptionClickListener(this, optionOne, optionTwo, optionThree,
                        optionFour, infoText, optionsLayout, 3));
                cancelButton.setOnClickListener(new app.ui.DialogDismissListener(dialog, 0));
                // The dialog is new each time: it shows the format that the next save will use.
                formatGroup.check(activity.saveFormat == Bitmap.CompressFormat.JPEG ? R.id.radio_jpeg : R.id.radio_png);
                formatGroup.setOnCheckedChangeListener(new ProfileFormatCheckListener(this));
                // Saving is left to EditorMenuClickListener branch 2, which also receives the dialog.
                saveButton.setOnClickListener(new EditorMenuClickListener(this, 2, dialog));
                // The isShowing check guards against showing the same dialog twice.
                if (!dialog.isShowing()) {
                    dialog.show();
                }
            }
        } else {
            // Redo reads the top of the layer's redo stack without removing it first, so a
            // DrawingView there stays on the stack.
            if (styleEditor != null) {
                EditorItem layer = styleEditor.layer;
                Stack redoViews = (Stack) ((EditorItem) layer.items).link;
                if (redoViews.size() > 0) {
                    View topView = (View) redoViews.get(redoViews.size() - 1);
                    // For a DrawingView, its newest undone stroke returns to the undo stack,
                    // primaryItem's link stack is popped, and the drawing view is appended to
                    // primaryItem's list again.
                    if (topView instanceof DrawingView) {
                        DrawingView drawingView = (DrawingView) topView;
                        Stack stack = drawingView.redoStack;
                        if (!stack.empty()) {
                            drawingView.undoStack.push((Stroke) stack.pop());
                            drawingView.invalidate();
                        }
                        DrawingListener drawingListener = drawingView.listener;
                        if (drawingListener != null) {
                            EditorItem drawItem = (EditorItem) drawingListener;
                            EditorItem primaryItem = (EditorItem) drawItem.items;
                            if (((Stack) primaryItem.link).size() > 0) {
                                ((Stack) primaryItem.link).pop();
                            }
                            ((ArrayList) primaryItem.items).add(drawingView);
                            // primaryItem is notified only when the draw item has a linked host,
                            // the link set in onCreate.
                            if (drawItem.link != null) {
                                primaryItem.notifyChanged();
                            }
                        }
                        stack.empty();
                        return;
                    }
                    ((Stack) ((EditorItem) layer.items).link).pop();
                    ((ViewGroup) layer.view).addView(topView);
                    ((ArrayList) ((EditorItem) layer.items).items).add(topView);
                    // Other views are popped, re-added to the layer view and appended to the list,
                    // so undo then redo of sticker restores text then sticker in the same order.
                    Object tag = topView.getTag();
                    if (layer.link != null && (tag instanceof ItemKind)) {
                        ((EditorItem) layer.items).notifyChanged();
                    }
                }
                redoViews.size();
            }
        }

    }

    /**
     * Saves the editor image in the given format and quality; the actual writing happens on the
     * executor, not on the calling thread.
     */
    public final void saveImage(Bitmap.CompressFormat compressFormat, int quality) {
        // The loading overlay is raised above the editor only when interstitialBlocked is false.
        if (!AppControllerZ.interstitialBlocked) {
            this.loadingLayout.bringToFront();
            this.loadingLayout.setVisibility(View.VISIBLE);
        }
        // Clears the editor's selection before the save task is built.
        this.styleEditor.clearSelection();

        // The name is "top_" plus day, month, year, an underscore and hours, minutes, seconds,
        // then the extension: JPEG gives ".jpg", PNG or any other format gives ".png".
        String date = new SimpleDateFormat("ddMMyyyy_HHmmss").format(new Date());
        this.extension = compressFormat.equals(Bitmap.CompressFormat.JPEG) ? ".jpg" : ".png";
        String fileName = "top_" + date + this.extension;
        ContextCompat.checkSelfPermission(this.context, "android.permission.WRITE_EXTERNAL_STORAGE");
        // The SaveTask is stored in executor.handle before the HeadlessTask is submitted, so it is
        // already in place when the task is queued.
        SaveTask runner = new SaveTask(this, quality, compressFormat);
        executor.handle = runner;

        HeadlessTask headlessTask = new HeadlessTask(executor, 7, fileName);
        executor.executor.submit(headlessTask);
    }

    /**
     * Option 1 to 4 highlights the matching label and sets saveQuality to 100, unchanged, 70 or 60.
     * Any other value returns before any colour or size changes.
     */
    public final void selectOption(int option, TextView first, TextView second, TextView third,
            TextView fourth, TextView infoText, LinearLayout optionsLayout) {
        // The fourth label's text colour is chosen per branch but set once after the branches,
        // together with the info text colour.
        int fourthColor;
        if (option == 1) {
            saveQuality = 100;
            first.setBackgroundColor(selectedColor);
            second.setBackgroundColor(transparentColor);
            third.setBackgroundColor(transparentColor);
            fourth.setBackgroundColor(transparentColor);
            optionsLayout.setBackgroundColor(transparentColor);
            first.setTextColor(selectedTextColor);
            second.setTextColor(selectedColor);
            third.setTextColor(selectedColor);
            fourthColor = selectedColor;
        } else if (option == 2) {
            first.setBackgroundColor(transparentColor);
            second.setBackgroundColor(selectedColor);
            third.setBackgroundColor(transparentColor);
            fourth.setBackgroundColor(transparentColor);
            optionsLayout.setBackgroundColor(transparentColor);
            first.setTextColor(selectedColor);
            second.setTextColor(selectedTextColor);
            third.setTextColor(selectedColor);
            fourthColor = selectedColor;
        } else if (option == 3) {
            saveQuality = 70;
            first.setBackgroundColor(transparentColor);
            second.setBackgroundColor(transparentColor);
            third.setBackgroundColor(selectedColor);
            fourth.setBackgroundColor(transparentColor);
            optionsLayout.setBackgroundColor(transparentColor);
            first.setTextColor(selectedColor);
            second.setTextColor(selectedColor);
            third.setTextColor(selectedTextColor);
            fourthColor = selectedColor;
        } else if (option == 4) {
            saveQuality = 60;
            first.setBackgroundColor(transparentColor);
            second.setBackgroundColor(transparentColor);
            third.setBackgroundColor(transparentColor);
            fourth.setBackgroundColor(selectedColor);
            optionsLayout.setBackgroundColor(transparentColor);
            first.setTextColor(selectedColor);
            second.setTextColor(selectedColor);
            third.setTextColor(selectedColor);
            fourthColor = selectedTextColor;
        } else {
            return;
        }
        fourth.setTextColor(fourthColor);
        infoText.setTextColor(selectedColor);
    }

    /**
     * Relies on ItemKind's declaration order: ordinals 1, 2 and 4 switch the option list, and any
     * other ordinal returns with nothing changed.
     */
    public final void refreshList(boolean selected, ItemKind itemKind) {
        System.out.println("VVVVVVVVVVVVVVVVVVCCC01-=" + selected + ":" + itemKind);
        int ordinal = itemKind.ordinal();
        // For a selected ordinal-1 item, its text is saved in currentFont before the list
        // switches.
        if (selected && ordinal == 1) {
            currentFont = StyleEditor.findTextView((View) styleEditor.item.view).getText().toString();
        }
        // Selected ordinal 2 loads "ShaImage" and selected ordinal 4 loads "stickerOpt";
        // deselecting any of 1, 2 or 4 falls through to "freeStyle".
        if (ordinal != 1) {
            if (ordinal == 2) {
                if (selected) {
                    MainActivity.refreshAdapterList(activity, this.optionAdapter, "ShaImage");
                    return;
                }
            } else if (ordinal == 4) {
                if (selected) {
                    MainActivity.refreshAdapterList(activity, this.optionAdapter, "stickerOpt");
                    return;
                }
            } else {
                return;
            }
        } else if (selected) {
            // Selected ordinal 1 loads the "Text" items and returns before the freeStyle fallback.
            MainActivity.refreshAdapterList(activity, this.optionAdapter, "Text");
            return;
        }
        // Reached only when an item of ordinal 1, 2 or 4 is deselected, restoring the starting
        // "freeStyle" list.
        MainActivity.refreshAdapterList(activity, this.optionAdapter, "freeStyle");
    }
}
