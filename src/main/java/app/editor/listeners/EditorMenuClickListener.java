/*
 * Routes clicks in a photo-text editor. Each listener instance holds a branch number and two
 * untyped objects, and onClick casts them per branch to dismiss dialogs, save the image, forward
 * adapter positions, apply fonts, open links or share. Branch 4 hands off to runEditorAction,
 * which reads the label of the tapped OptionItem and matches it against fixed labels. Depending on
 * the label, it opens bottom-sheet ColorDialogs, the gallery, the cropper or picker dialogs that
 * act on the item currently selected in a StyleEditor. Shared state lives on ProfileMakerActivity
 * (fonts, cached bitmap, scale) and on StyleEditor (selection, selected image, item type), and the
 * Blend dialog reuses this class with branch 0 for its done button.
 */
package app.editor.listeners;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.CardAdapter;
import app.adapters.CardHolder;
import app.adapters.FontAdapter;
import app.adapters.FontListAdapter;
import app.adapters.IconHolder;
import app.adapters.ImageAdapter;
import app.adapters.MixedAdapter;
import app.adapters.TextStyleViewHolder;
import app.adapters.OptionAdapter;
import app.adapters.StyleViewHolder;
import app.adapters.ImageRowHolder;
import app.adapters.StringListAdapter;
import app.dialogs.ColorDialog;
import models.FontFile;
import models.LinkItem;
import models.OptionItem;
import app.overlay.EditorSettings;
import app.overlay.EditorState;
import app.overlay.ItemKind;
import app.overlay.StyleEditor;
import app.overlay.TextOverlay;
import app.overlay.TextStyle;
import app.listeners.SelectionListener;
import app.util.PathUtils;

import com.bratero.stylishfontsapp.Activities.ProfileMakerActivity;
import com.bratero.stylishfontsapp.EditorPlugin.MagicZTextView;
import com.bratero.stylishfontsapp.MainActivity;
import com.bratero.stylishfontsapp.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;
import com.karumi.dexter.Dexter;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Click listener that runs one of several actions, chosen by {@code branch}.
 */
public final class EditorMenuClickListener implements View.OnClickListener {
    /**
     * Picks which case of onClick runs. Because it is final, one instance performs the same action
     * on every click, so each wired button gets its own instance.
     */
    public final int branch;
    /**
     * The object whose method the action calls, such as a dialog, an activity, an adapter or a
     * Snackbar. Its runtime type must match what the chosen branch casts it to.
     */
    public final java.lang.Object owner;
    /**
     * The second input of the action, such as the view to restore, the dialog to dismiss, a view
     * holder, a data item or a wrapped listener.
     */
    public final java.lang.Object state;

    /**
     * Owner and state are untyped. Each branch casts them to the types it expects, so a wrong pair
     * fails with ClassCastException on click, not here. Branches 0 and 1 take a ColorDialog, 2 a
     * ProfileMakerActivity with a Dialog, and 3 to 10 an adapter with its holder or item. Any
     * other value takes a Snackbar with a wrapped listener.
     */
    public EditorMenuClickListener(java.lang.Object owner, int branch, java.lang.Object state) {
        // Only stores the three values. Nothing is checked or cast until onClick, so a mismatched
        // branch shows up only when the user taps.
        this.branch = branch; this.owner = owner; this.state = state;
    }

    /**
     * Dispatches on branch, and each case does its own casts of owner and state. Values 0 to 10
     * have dedicated cases, and every other value reaches the Snackbar default.
     */
    @Override
    public void onClick(View view) {
        switch (branch) {
            case 0: { // closes the dialog and restores the image opacity
                ((ColorDialog) owner).dismiss();
                ((View) state).setAlpha(1.0F);
                break;
            }
            case 1: { // opens the input method settings
                ((ColorDialog) owner).dismiss();
                // This action string is the value of Settings.ACTION_INPUT_METHOD_SETTINGS, the
                // system screen that lists the installed keyboards.
                Intent intent = new Intent("android.settings.INPUT_METHOD_SETTINGS");
                // FLAG_ACTIVITY_NEW_TASK starts the settings screen as a new task.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                ((Activity) state).startActivity(intent);
                break;
            }
            case 2: { // saves the image, asking for storage permission below Android 10
                Dialog dialog = (Dialog) state;
                ProfileMakerActivity activity = (ProfileMakerActivity) owner;

                try {
                    Bitmap.CompressFormat compressFormat = activity.saveFormat;
                    int quality = activity.saveQuality;
                    // From Android 10 (API 29) the save runs directly, without
                    // WRITE_EXTERNAL_STORAGE. Below that, Dexter asks for the permission, and the
                    // format and quality read at click time go to PermissionResultListener mode 2 for use
                    // with the result.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        activity.saveImage(compressFormat, quality);
                    } else {
                        Dexter.withContext(activity.context)
                                .withPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                .withListener(new PermissionResultListener(activity, compressFormat, quality, 2))
                                .check();
                    }
                    // Reached only when neither saveImage nor the Dexter call throws; on an
                    // exception the dialog stays open. On Android 10 and later, the dismiss
                    // follows a completed saveImage call. Below that, it follows the permission
                    // check, and the save itself is left to PermissionResultListener.
                    dialog.dismiss();
                }catch (Exception e){
                    // The exception is printed, and the click ends with no other effect. The casts
                    // of owner and state sit before the try, so a ClassCastException from them is
                    // not caught here.
                    e.printStackTrace();
                }
                break;
            }
            case 3: {
                MixedAdapter adapter = (MixedAdapter) owner;

                TextStyleViewHolder holder = (TextStyleViewHolder) state;
                // getAdapterPosition returns RecyclerView.NO_POSITION (-1) when the holder is not
                // bound to a row, for instance during a layout pass after a removal. That value
                // reaches onItemSelected unchanged. The position is read at click time, so it
                // follows inserts and removals above the row.
                adapter.adLoader.onItemSelected(holder.getAdapterPosition());
                break;
            }
            case 4: {
                // Option-menu clicks: owner must be an OptionAdapter and state the tapped
                // OptionItem. All the work happens in runEditorAction.
                runEditorAction(view);
                break;
            }
            case 5: { // opens the item's link
                ImageAdapter adapter = (ImageAdapter) owner;

                // The link comes from the LinkItem fixed at construction, not from the row's
                // current position.
                String url = ((LinkItem) state).url;
                Intent intent = new Intent("android.intent.action.VIEW");
                // Uri.parse does not validate its input. If no installed app handles the resulting
                // VIEW intent, startActivity throws ActivityNotFoundException.
                intent.setData(Uri.parse(url));
                adapter.context.startActivity(intent);
                break;
            }
            case 6: {
                CardAdapter adapter = (CardAdapter) owner;

                // Same forwarding as branch 8 but for a CardHolder. The position is read at click
                // time and can be NO_POSITION (-1).
                int position = ((CardHolder) state).getAdapterPosition();
                // Branches 6 and 8 both report to adapter.listener, so the receiver gets only an
                // index and cannot tell which holder type sent it.
                adapter.listener.onItemSelected(position);
                break;
            }
            case 7: { // applies the chosen font from the assets
                FontAdapter adapter = (FontAdapter) owner;

                FontFile fontFile = (FontFile) state;
                String fileName = fontFile.fileName;
                try {
                    // Fonts are read from the assets folder "fonts/": fileName "a.ttf" opens
                    // "fonts/a.ttf". A missing file throws, the error is printed, and the text
                    // keeps its current typeface. extra must be a MagicZTextView.
                    Typeface typeface = Typeface.createFromAsset(adapter.context.getAssets(), "fonts/" + fileName);
                    ((MagicZTextView) adapter.extra).setTypeface(typeface);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;
            }
            case 8: {
                CardAdapter adapter = (CardAdapter) owner;

                // Same as branch 6 except that state is cast to IconHolder instead of CardHolder.
                int position = ((IconHolder) state).getAdapterPosition();
                adapter.listener.onItemSelected(position);
                break;
            }
            case 9: {
                StringListAdapter adapter = (StringListAdapter) owner;

                // As in branch 3, this can forward NO_POSITION (-1). adapter.extra must hold a
                // SelectionListener.
                int position = ((ImageRowHolder)state).getAdapterPosition();
                SelectionListener selectionListener = (SelectionListener) adapter.extra;
                selectionListener.onItemSelected(position);

                break;
            }
            case 10: { // shares to the chosen app if it is installed
                FontListAdapter adapter = (FontListAdapter) owner;

                StyleViewHolder holder = (StyleViewHolder) state;
                // The row position picks the share target. Rows 0 to 6 have cases, while -1
                // (NO_POSITION) or any row past 6 falls to the default and nothing happens.
                int selectedValue = holder.getAdapterPosition();
                String packageName = null;
                // msg stays empty unless a not-installed path sets it, just before it is shown as
                // a toast.
                String msg = "";
                switch (selectedValue)
                {
                    case 0:
                        // Row 0 passes packageName while it is still null.
                        adapter.shareToPackage(packageName);
                        break;
                    case 1:
                        packageName = "com.instagram.android";
                        // Rows 1 to 5 follow one pattern: set a fixed package name, share to it
                        // when isAppInstalled reports it present, and otherwise show a toast
                        // naming the absent app. Only the package string and the message differ.
                        if (adapter.isAppInstalled(packageName)) {
                            adapter.shareToPackage(packageName);
                        } else {
                            msg = "Failed! Instagram app not installed";
                            adapter.showToast(msg);
                        }
                        break;
                    case 2:
                        packageName = "com.whatsapp";
                        if (adapter.isAppInstalled(packageName)) {
                            adapter.shareToPackage(packageName);
                        } else {
                            msg = "Failed! Whatsapp app not installed";
                            adapter.showToast(msg);
                        }
                        break;
                    case 3:
                        packageName = "com.facebook.android";
                        if (adapter.isAppInstalled(packageName)) {
                            adapter.shareToPackage(packageName);
                        } else {
                            msg = "Failed! Facebook app not installed";
                            adapter.showToast(msg);
                        }
                        break;
                    case 4:
                        packageName = "com.facebook.orca";
                        if (adapter.isAppInstalled(packageName)) {
                            adapter.shareToPackage(packageName);
                        } else {
                            msg = "Failed! Messenger app not installed";
                            adapter.showToast(msg);
                        }
                        break;
                    case 5:
                        packageName = "com.twitter.android";
                        if (adapter.isAppInstalled(packageName)) {
                            adapter.shareToPackage(packageName);
                        } else {
                            msg = "Failed! Twitter app not installed";
                            adapter.showToast(msg);
                        }
                        break;
                    case 6:
                    {
                        packageName = "com.google.android.gm";
                        if (adapter.isAppInstalled(packageName)) {
                            // Row 6 differs: after its install check, it builds its own
                            // ACTION_SEND intent instead of calling shareToPackage.
                            Intent shareIntent = new Intent(Intent.ACTION_SEND);
                            shareIntent.setType("image/jpeg");
                            // EXTRA_EMAIL gets a one-element array holding an empty string, so no
                            // recipient is filled in.
                            shareIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"" });
                            shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Invitation for TextOnPhoto App");
                            shareIntent.putExtra(Intent.EXTRA_TEXT,"Hey i have installed this app for adding styled text on photos. It contains alot of other editing features too. You must try this app");
                            // The stream is whatever adapter.extra holds. A value that is not a
                            // Uri throws ClassCastException at this cast, before anything is
                            // shown.
                            shareIntent.putExtra(Intent.EXTRA_STREAM, (Uri) adapter.extra);
                            // The intent has no package set, so the chooser titled "Sharing
                            // Options" lists every app that accepts an image/jpeg send. The
                            // install check only decides whether the chooser appears at all.
                            Intent chooser = Intent.createChooser(shareIntent, "Sharing Options");
                            // Started from adapter.activity, whereas rows 0 to 5 go through
                            // shareToPackage.
                            adapter.activity.startActivity(chooser);
                        }
                        else
                        {
                            msg = "Failed! Gmail app not installed";
                            adapter.showToast(msg);
                        }
                    }
                    break;
                    default:
                        break;
                }

                break;
            }
            default: { // runs the wrapped action, then dismisses the bar
                // Owner must be a Snackbar and state the wrapped listener. The wrapped action
                // runs first and the bar is dismissed afterwards, so if the action throws, the bar
                // is not dismissed.
                Snackbar bar = (Snackbar) owner;
                View.OnClickListener outer = (View.OnClickListener) state;
                // The wrapped listener receives the same clicked view that this listener got.
                outer.onClick(view);
                bar.dismiss();
                break;
            }
        }
    }

    /**
     * Runs the action for the tapped option, and does nothing while adapter.enabled is false. The
     * callback's untyped fields are cast to the maker activity, the StyleEditor holding the
     * selection, the Activity used for dialogs and intents, and a sticker path string. The
     * option's name is then matched against fixed labels. A name matching none of them does
     * nothing, because the switch has no default.
     */
    private void runEditorAction(View view) {
        OptionAdapter adapter = (OptionAdapter) owner;

        if(adapter.enabled) {
            ItemBindCallback listener = adapter.listener;
            // The name must not be null, since a switch on a null String throws
            // NullPointerException.
            String optionName = ((OptionItem)state).name;

            // These casts run before the switch, so every option needs listener.activity to be a
            // ProfileMakerActivity, items a StyleEditor, view an Activity and target a String.
            // Null passes any of these casts.
            ProfileMakerActivity maker = ((ProfileMakerActivity)listener.activity);
            StyleEditor styleEditor = (StyleEditor) listener.items;

            Activity activity = (Activity) listener.view;
            String stickerPath = (String) listener.target;

            // Labels are compared with String.equals, so case and spaces matter: the back option
            // must send lower-case "back", and "Drip Effect" needs its space. The OptionItem names
            // must match these strings exactly.
            final String ACTION_REMOVE = "Remove", ACTION_RESIZE = "Resize", ACTION_SHADOW = "Shadow", ACTION_STROKE = "Stroke", ACTION_REPLACE = "Replace", ACTION_STICKERS = "Ribbons", ACTION_DRIP_EFFECT = "Drip Effect", ACTION_SLOGANS = "Slogans", ACTION_ADD_TEXT = "Add Text", ACTION_BLUR = "Blur", ACTION_CROP = "Crop", ACTION_LOCK = "Lock", ACTION_NEON = "Neon", ACTION_SIZE = "Size", ACTION_BACK = "back", ACTION_BLEND = "Blend", ACTION_COLOR = "Color", ACTION_FONTS = "Fonts", ACTION_FRAME = "Frame", ACTION_SHAPE = "Shape", ACTION_TEXT_BG = "Text Bg", ACTION_GRADIENTS = "Gradients", ACTION_ADD_IMAGE = "Add Image", ACTION_BACKGROUND = "Background", ACTION_PATTERNS = "Patterns", ACTION_TYPOGRAPHY = "Typography", ACTION_STICKERS_OPT = "Stickers", ACTION_BLUR_BG = "Blur Bg", ACTION_ABSTRACT = "Abstract", ACTION_ADJUST = "Adjust", ACTION_FLIP_H = "Flip H", ACTION_FLIP_V = "Flip V", ACTION_FORMAT = "Format";
            // Request codes: 100 goes to openGallery for Add Image, 999 to openGallery for
            // Replace, and 998 to startCrop for Crop. BLUR (2) and DEFOCUS (4) are the mode
            // numbers passed to showBlurDialog by Blur and Blur Bg.
            int REQUEST_IMG_PICK = 100, REQUEST_CROP = 999, REQUEST_REPLACE_CROP = 998, BLUR = 2, DEFOCUS = 4;

            switch (optionName) {
                case ACTION_REMOVE: {
                    // Four checks must all pass before a removal: the canvas exists, an item is
                    // selected, it contains imgEditPhoto, and findEditImage finds the image. A
                    // selected text item without imgEditPhoto stays in place. styleEditor and its
                    // item are dereferenced without a null check, so both must be set.
                    if (maker.photoEditorView != null) {
                        View selectedView = (View) styleEditor.item.view;
                        if (selectedView != null && selectedView.findViewById(R.id.imgEditPhoto) != null) {
                            if (StyleEditor.findEditImage((View) styleEditor.item.view) != null) {
                                // Only the canvas loses the view. This branch does not clear
                                // styleEditor's selection, so item.view still refers to the
                                // removed view afterwards.
                                maker.photoEditorView.removeView((View) styleEditor.item.view);
                            }
                        }
                    }
                }
                break;
                case ACTION_RESIZE: {
                    // The label does not decide what runs: this opens maker's background dialog on
                    // the background image and canvas, and the selected item plays no part.
                    maker.showBackgroundDialog(activity, maker.backgroundImage, maker.photoEditorView);
                }
                break;
                case ACTION_SHADOW:
                    // Every bottom dialog here is set up the same way: full width, wrap-content
                    // height, pinned to the bottom, a transparent window and no dimming. The
                    // canvas above therefore stays visible and undimmed while editing.
                    final ColorDialog shadowDialog = new ColorDialog(activity);
                    shadowDialog.setContentView(R.layout.fragment_shadow);
                    shadowDialog.setCanceledOnTouchOutside(true);
                    shadowDialog.setCancelable(true);
                    shadowDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    shadowDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                    shadowDialog.getWindow().setGravity(Gravity.BOTTOM);
                    shadowDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

                    SeekBar shadowProgressUp = shadowDialog.findViewById(R.id.shadowProgressUp),
                            shadowProgressOpacity = shadowDialog.findViewById(R.id.shadowProgressOpacity),
                            shadowProgressColor = shadowDialog.findViewById(R.id.shadowProgressColor);

                    if (shadowProgressUp != null && shadowProgressOpacity != null && shadowProgressColor != null) {
                        // setProgress(2) runs while the bar still has the layout's maximum and no
                        // listener yet. The initial value triggers nothing, and since 2 is below
                        // 30, it survives the setMax(30) that follows.
                        shadowProgressUp.setProgress(2);

                        shadowProgressUp.setMax(30);
                        shadowProgressColor.setMax(100);
                        shadowProgressOpacity.setMax(100);

                        // Both bars start at half their maximum: 100 / 2 = 50.
                        shadowProgressOpacity.setProgress(shadowProgressOpacity.getMax()/2);
                        shadowProgressColor.setProgress(shadowProgressColor.getMax()/2);

                        // Listeners are attached only after all the starting values are set, so
                        // the setup does not fire them. Modes 0, 1 and 2 tell the one
                        // TextStyleSeekListener class which bar it serves.
                        shadowProgressUp.setOnSeekBarChangeListener(new TextStyleSeekListener(maker, styleEditor, 0));
                        shadowProgressOpacity.setOnSeekBarChangeListener(new TextStyleSeekListener(maker, styleEditor, 1));
                        shadowProgressColor.setOnSeekBarChangeListener(new TextStyleSeekListener(maker, styleEditor, 2));
                    }

                    // The ids decide the roles, not the variable names. txtBtnLL gets
                    // TextEffectClickListener with mode 1, and txtBtnCancel gets a plain
                    // DismissClickListener.
                    View BtnCancel = shadowDialog.findViewById(R.id.txtBtnLL);
                    if (BtnCancel != null) {
                        // The id decides the role: txtBtnLL goes to TextEffectClickListener mode
                        // 1. Stroke uses mode 4, Neon mode 2 and Text Bg mode 5.
                        BtnCancel.setOnClickListener(new TextEffectClickListener(shadowDialog, styleEditor, 1));
                    }

                    View btnDone = shadowDialog.findViewById(R.id.txtBtnCancel);
                    if (btnDone != null) {
                        btnDone.setOnClickListener(new DismissClickListener(shadowDialog, 2));
                    }

                    RecyclerView shadowList = shadowDialog.findViewById(R.id.photoEditColorList);
                    // Each click creates a new single-thread executor, so ListLoadTask runs off
                    // the main thread with a main-looper Handler for posting back to the UI.
                    // shutdown() right after execute lets the queued task finish, then frees the
                    // thread without blocking this click.
                    ExecutorService executor = Executors.newSingleThreadExecutor();
                    Handler handler = new Handler(Looper.getMainLooper());
                    // This branch does not call show() itself. The dialog object is handed to
                    // ListLoadTask with mode 0, together with the colour list.
                    executor.execute(new ListLoadTask(maker, activity, handler, styleEditor, shadowList, shadowDialog, 0));
                    executor.shutdown();
                    break;
                case ACTION_STROKE:
                    final ColorDialog strokeDialog;
                    strokeDialog = new ColorDialog(activity);
                    strokeDialog.setContentView(R.layout.fragment_stroke);
                    strokeDialog.setCanceledOnTouchOutside(true);
                    strokeDialog.setCancelable(true);
                    strokeDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    strokeDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                    strokeDialog.getWindow().setGravity(Gravity.BOTTOM);
                    strokeDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

                    SeekBar outlineProgressSize = strokeDialog.findViewById(R.id.outlineProgressSize),
                            outlineProgressOpacity = strokeDialog.findViewById(R.id.outlineProgressOpacity);
                    SwitchCompat switchTxtOutline = strokeDialog.findViewById(R.id.switchTxtOutline);

                    if (outlineProgressSize != null && outlineProgressOpacity != null) {
                        // Here setMax(16) comes before setProgress(2), the reverse of Shadow's
                        // order. Either way, 2 lies inside the range.
                        outlineProgressSize.setMax(16);
                        outlineProgressSize.setProgress(2);

                        // Opacity starts at its maximum. That maximum comes from the layout,
                        // because this branch sets none.
                        outlineProgressOpacity.setProgress(outlineProgressOpacity.getMax());

                        outlineProgressSize.setOnSeekBarChangeListener(new TextStyleSeekListener(maker, styleEditor, 4));
                        // The two bars use different listener classes: size goes to
                        // TextStyleSeekListener mode 4, opacity to TextStyleSeekBarListener mode
                        // 0.
                        outlineProgressOpacity.setOnSeekBarChangeListener(new TextStyleSeekBarListener(styleEditor, 0));
                    }

                    if (switchTxtOutline != null) {
                        // The outline switch starts in the state the layout gives it, and its
                        // changes go to TextColorCheckListener.
                        switchTxtOutline.setOnCheckedChangeListener(new TextColorCheckListener(maker, styleEditor));
                    }

                    View strokeDoneBtn = strokeDialog.findViewById(R.id.txtBtnLL);
                    if (strokeDoneBtn != null) {
                        strokeDoneBtn.setOnClickListener(new TextEffectClickListener(strokeDialog, styleEditor, 4));
                    }

                    View strokeCancelBtn = strokeDialog.findViewById(R.id.txtBtnCancel);
                    if (strokeCancelBtn != null) {
                        // The cancel button gets DismissClickListener mode 14.
                        strokeCancelBtn.setOnClickListener(new DismissClickListener(strokeDialog, 14));
                    }

                    RecyclerView strokeList = strokeDialog.findViewById(R.id.photoEditColorList);
                    ExecutorService strokeExecutor = Executors.newSingleThreadExecutor();
                    Handler strokeHandler = new Handler(Looper.getMainLooper());
                    // Same one-shot background load as Shadow, here with ListLoadTask mode 2, and
                    // again no show() call in this branch.
                    strokeExecutor.execute(new ListLoadTask(maker, activity, strokeHandler, styleEditor, strokeList, strokeDialog, 2));
                    strokeExecutor.shutdown();
                    break;
                case ACTION_REPLACE:
                    // Opens the gallery with request code 999. The selected item is not checked in
                    // this branch.
                    maker.openGallery(activity, REQUEST_CROP);

                    break;
                case ACTION_STICKERS:
                    // Ribbons and Slogans share one sticker dialog with modes 6 and 8 and fixed
                    // paths ("" and "pti"). Typography and Stickers, further down, pass the
                    // callback's sticker path instead.
                    maker.showStickersDialog(activity, 6, "", styleEditor, maker.activity, maker.optionAdapter);
                    break;
                case ACTION_DRIP_EFFECT:
                    // Drip Effect and Shape share showShapesDialog, with modes 4 and 2.
                    maker.showShapesDialog(activity, styleEditor, 4);
                    break;
                case ACTION_ADD_TEXT: {

                    // Only one entry goes into the map, so the styling loop below runs once. A
                    // HashMap gives no iteration order. If more keys were added, the style case
                    // would apply to whatever typeface was current at that moment, so the order
                    // would then change the result.
                    Map<TextStyle, Object> desc = new HashMap<>();

                    // The colour resource is resolved to an ARGB int through the activity's
                    // resources.
                    int textColor = activity.getResources().getColor(R.color.purple);
                    desc.put(TextStyle.COLOR, textColor);
                    // Placeholder text is stored on the editor, then read back and set on the new
                    // overlay's text view.
                    styleEditor.text = "click & hold to edit text";

                    styleEditor.activity = maker.activity;

                    EditorSettings editorState = styleEditor.settings;
                    // The editor's settings are switched to text mode before the state snapshot
                    // and the overlay are built.
                    editorState.imageMode = false;
                    editorState.textMode = true;


                    EditorState editState = styleEditor.getState();
                    // The new overlay is bound to the editor's canvas, current item and layer, and
                    // it exposes the textView styled below.
                    TextOverlay photoEditor = new TextOverlay(styleEditor.photoEditorView,
                            editState,
                            styleEditor.item,
                            styleEditor.layer,
                            maker.activity
                    );

                    if (photoEditor.container != null) {
                        System.out.println("PhotoEditor rrrrrrrrrrrrrrrrrrrrrr1");
                    } else {
                        System.out.println("PhotoEditor rrrrrrrrrrrrrrrrrrrrrr2");
                    }
                    String text = (String) styleEditor.text;
                    MagicZTextView textView = photoEditor.textView;

                    photoEditor.textView.setText(text);
                    // keys are matched by their position in TextStyle
                    for (Map.Entry<TextStyle, Object> entry : desc.entrySet()) {
                        // Each case casts the value to what its setter takes: Float for case 0,
                        // Integer for cases 1 and 2, Typeface for case 3, and int for cases 6 and
                        // 7. A value of another type throws ClassCastException. Cases 4 and 5 test
                        // with instanceof first and skip a mismatch. Because the switch is on
                        // ordinal, reordering the TextStyle constants changes which setter a key
                        // reaches.
                        switch (entry.getKey().ordinal()) {
                            case 0:
                                textView.setTextSize((Float) entry.getValue());
                                break;
                            case 1:
                                textView.setTextColor((Integer) entry.getValue());
                                break;
                            case 2:
                                textView.setGravity((Integer) entry.getValue());
                                break;
                            case 3:
                                textView.setTypeface((Typeface) entry.getValue());
                                break;
                            case 4:
                                if (entry.getValue() instanceof Drawable) {
                                    textView.setBackground((Drawable) entry.getValue());
                                } else if (entry.getValue() instanceof Integer) {
                                    textView.setBackgroundColor((Integer) entry.getValue());
                                }
                                break;
                            case 5:
                                if (entry.getValue() instanceof Integer) {
                                    // setTextAppearance(int) exists from API 23 (M). Older
                                    // versions need the two-argument form that takes a Context.
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                        textView.setTextAppearance((int) entry.getValue());
                                    } else {
                                        textView.setTextAppearance(textView.getContext(), (int) entry.getValue());
                                    }
                                }
                                break;
                            case 6:
                                int textStyle = (int) entry.getValue();
                                // Applies the style bits on top of the current typeface instead of
                                // replacing the typeface.
                                textView.setTypeface(textView.getTypeface(), textStyle);
                                break;
                            case 7:
                                int flagsStyle = (int) entry.getValue();
                                // setFlags replaces every paint flag with the given value, so
                                // flags such as anti-aliasing are cleared unless the value
                                // includes them.
                                textView.getPaint().setFlags(flagsStyle);
                                break;
                            default:
                                break;
                        }
                    }

                    // The overlay is added only after its text and styling are set, so it first
                    // appears already styled.
                    styleEditor.addView(photoEditor);

                    // Marks the current item as text, then switches the option list to the "Text"
                    // set.
                    styleEditor.itemType = ItemKind.TEXT;

                    MainActivity.refreshAdapterList(activity, maker.optionAdapter, "Text");
                    break;
                }
                case ACTION_SLOGANS:
                    maker.showStickersDialog(activity, 8, "pti", styleEditor, maker.activity, maker.optionAdapter);
                    break;
                case ACTION_BLUR:

                    if (styleEditor != null) {
                        // The assignment inside the condition writes the lookup result to
                        // styleEditor.selectedImage before it is tested. An item without
                        // imgEditPhoto therefore leaves selectedImage null. The blur dialog opens
                        // only when the image is found, with mode BLUR (2).
                        if (styleEditor.item.view != null && (styleEditor.selectedImage = ((View) styleEditor.item.view)
                                .findViewById(R.id.imgEditPhoto)) != null) {
                            maker.showBlurDialog(activity,
                                    styleEditor, BLUR);
                        }
                    }
                    break;
                case ACTION_CROP:
                    if (styleEditor != null) {
                        // Same lookup and selectedImage write as Blur.
                        if (styleEditor.item.view != null && (styleEditor.selectedImage = ((View) styleEditor.item.view)
                                .findViewById(R.id.imgEditPhoto)) != null) {
                            // The image's drawable must be a BitmapDrawable, or this cast throws
                            // ClassCastException.
                            Bitmap originalImg = ((BitmapDrawable) StyleEditor.findEditImage((View) styleEditor.item.view).getDrawable()).getBitmap();
                            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                            originalImg.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
                            // insertImage stores the bitmap as a new gallery entry titled "Title"
                            // and returns its content URI as a string, or null when the insert
                            // fails. Cropping then starts from this stored copy, not from the
                            // view.
                            Uri imageUri = (Uri.parse(
                                    MediaStore.Images.Media.insertImage(activity.getContentResolver(),
                                            originalImg, "Title", null)));

                            String croppedPath = PathUtils.getPath(activity, imageUri);
                            System.out.println("uuuuuuuuuuri01--=" + imageUri + ":" + imageUri.getPath() + "::" + croppedPath);

                            // Starts cropping with request code 998, which keeps this result apart
                            // from the 999 used by Replace.
                            MainActivity.startCrop(activity, imageUri, REQUEST_REPLACE_CROP, false);

                        }
                    }
                    break;
                case ACTION_LOCK:
                    // Disabling the selected view is the whole lock, and the view stays on the
                    // canvas. The selection is cleared next and the options go back to the
                    // "freeStyle" list. styleEditor and its item must be set, as they are
                    // dereferenced directly.
                    if (((View) styleEditor.item.view) != null) {
                        ((View) styleEditor.item.view).setEnabled(false);

                    }

                    styleEditor.clearSelection();


                    MainActivity.refreshAdapterList(activity, maker.optionAdapter, "freeStyle");

                    MainActivity.showToast(activity, "View Locked");
                    break;
                case ACTION_NEON:
                    final ColorDialog neonDialog;
                    neonDialog = new ColorDialog(activity);
                    neonDialog.setContentView(R.layout.neon_view);
                    neonDialog.setCanceledOnTouchOutside(true);
                    neonDialog.setCancelable(true);
                    neonDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    neonDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                    neonDialog.getWindow().setGravity(Gravity.BOTTOM);
                    neonDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

                    SeekBar neonSeekBar;
                    // The neon layout reuses the id shadowProgressUp for its single bar. Its range
                    // of 16 and start of 2 match the Stroke size bar.
                    neonSeekBar = neonDialog.findViewById(R.id.shadowProgressUp);
                    TextView tvSeekbarValue = neonDialog.findViewById(R.id.seekbar_value);

                    if (neonSeekBar != null) {

                        neonSeekBar.setMax(16);
                        neonSeekBar.setProgress(2);
                        // The value label is passed even when findViewById found none, in which
                        // case it is null.
                        neonSeekBar.setOnSeekBarChangeListener(new ShadowSeekBarListener(maker, styleEditor, tvSeekbarValue));

                    }

                    View btnCancel = neonDialog.findViewById(R.id.txtBtnLL);
                    if (btnCancel != null) {
                        // txtBtnLL goes to TextEffectClickListener mode 2, and txtBtnCancel to
                        // DismissClickListener mode 5.
                        btnCancel.setOnClickListener(new TextEffectClickListener(neonDialog, styleEditor, 2));
                    }

                    View btnDoneNeon = neonDialog.findViewById(R.id.txtBtnCancel);
                    if (btnDoneNeon != null) {
                        btnDoneNeon.setOnClickListener(new DismissClickListener(neonDialog, 5));
                    }

                    RecyclerView neonList = neonDialog.findViewById(R.id.photoEditColorList);
                    ExecutorService neonExecutor = Executors.newSingleThreadExecutor();
                    Handler neonHandler = new Handler(Looper.getMainLooper());
                    // One-shot background load with ListLoadTask mode 1. As with Shadow and
                    // Stroke, this branch does not call show().
                    neonExecutor.execute(new ListLoadTask(maker, activity, neonHandler, styleEditor, neonList, neonDialog, 1));
                    neonExecutor.shutdown();
                    break;
                case ACTION_FRAME:
                    // A non-null framePath ends the Frame click here with no action.
                    if ((maker.framePath != null)) {
                        break;
                    }
                    // without a frame, the size dialog is shown
                case ACTION_SIZE: {
                    // A dialog opens only when the selected item contains imgEditPhoto and
                    // findEditImage returns the image. The activity must be a MainActivity, or the
                    // cast below throws.
                    View sizeView = (View) styleEditor.item.view;
                    if (sizeView != null && sizeView.findViewById(R.id.imgEditPhoto) != null) {
                        ImageView sizeImage = StyleEditor.findEditImage((View) styleEditor.item.view);
                        if (sizeImage != null) {
                            MainActivity sizeActivity = (MainActivity) activity;
                            final ColorDialog sizeDialog = new ColorDialog(activity);
                            sizeDialog.setContentView(R.layout.choose_size_dialog);
                            sizeDialog.setCanceledOnTouchOutside(true);
                            sizeDialog.setCancelable(true);
                            sizeDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                            sizeDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                            sizeDialog.getWindow().setGravity(Gravity.BOTTOM);
                            sizeDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                            SeekBar horizontalProgress = sizeDialog.findViewById(R.id.seekBarHorizontal),
                                    verticalProgress = sizeDialog.findViewById(R.id.seekBarVertical),
                                    zoomProgress = sizeDialog.findViewById(R.id.seekbar_text_seek);
                            if (horizontalProgress != null && verticalProgress != null && zoomProgress != null) {
                                ViewGroup.LayoutParams paramshorizontal = sizeImage.getLayoutParams();
                                // The ranges come from the image's current laid-out size in
                                // pixels. For a 400 by 300 image, horizontal is max 400 and start
                                // 200, vertical is max 300 and start 150, and zoom is max 400 and
                                // start 200. An image not yet laid out has width and height 0, so
                                // every bar gets max 0.
                                horizontalProgress.setMax(sizeImage.getWidth());

                                verticalProgress.setMax(sizeImage.getHeight());
                                zoomProgress.setMax(sizeImage.getWidth());

                                horizontalProgress.setProgress(horizontalProgress.getMax() / 2);
                                verticalProgress.setProgress(verticalProgress.getMax() / 2);
                                zoomProgress.setProgress(zoomProgress.getMax() / 2);
                                // FIT_XY with adjustViewBounds off lets the image stretch to any
                                // width and height the bars set, instead of keeping its aspect
                                // ratio.
                                sizeImage.setAdjustViewBounds(false);
                                sizeImage.setScaleType(ImageView.ScaleType.FIT_XY);
                                // The starting size is captured once, when the dialog opens, and
                                // the listeners receive it as their base.
                                int currentW, currentH;
                                currentW = sizeImage.getWidth();
                                currentH = sizeImage.getHeight();
                                // Both size listeners share the image's single LayoutParams
                                // object. The horizontal one gets currentW with mode 0, the
                                // vertical one currentH with mode 1.
                                horizontalProgress.setOnSeekBarChangeListener(new SizeSeekBarListener(sizeActivity, sizeImage, horizontalProgress, paramshorizontal, currentW, 0));
                                verticalProgress.setOnSeekBarChangeListener(new SizeSeekBarListener(sizeActivity, sizeImage, verticalProgress, paramshorizontal, currentH, 1));
                                // The zoom listener gets both base dimensions, height first and
                                // then width.
                                zoomProgress.setOnSeekBarChangeListener(new ImageSizeSeekBarListener(sizeActivity, sizeImage, zoomProgress, currentH, currentW));
                            }
                            View sizeDoneBtn = sizeDialog.findViewById(R.id.txtBtnLL);
                            if (sizeDoneBtn != null) {
                                // Done and cancel are both wired to DismissClickListener, with
                                // modes 3 and 4.
                                sizeDoneBtn.setOnClickListener(new DismissClickListener(sizeDialog, 3));
                            }

                            View sizeCancelBtn = sizeDialog.findViewById(R.id.txtBtnCancel);
                            if (sizeCancelBtn != null) {
                                sizeCancelBtn.setOnClickListener(new DismissClickListener(sizeDialog, 4));
                            }


                            if (!sizeDialog.isShowing()) {
                                sizeDialog.show();
                            }
                        }
                    }
                    break;
                }
                case ACTION_BACK:
                    if (styleEditor != null) {
                        // Back clears the selection when an editor exists. In every case it
                        // switches the options to the "freeStyle" list.
                        styleEditor.clearSelection();
                    }

                    MainActivity.refreshAdapterList(activity, maker.optionAdapter, "freeStyle");
                    break;
                case ACTION_BLEND:
                    // Blend requires the selected view to contain imgEditPhoto. Unlike Blur,
                    // styleEditor is dereferenced here without a null check.
                    if (styleEditor.item.view != null && ((View) styleEditor.item.view)
                            .findViewById(R.id.imgEditPhoto) != null) {
                        ImageView blendImage = StyleEditor.findEditImage((View) styleEditor.item.view);

                        if (blendImage != null) {
                            final MainActivity blendActivity = (MainActivity) activity;
                            final ColorDialog alphaDialog = new ColorDialog(activity);
                            alphaDialog.setContentView(R.layout.fragment_photoalpha);
                            alphaDialog.setCanceledOnTouchOutside(true);
                            alphaDialog.setCancelable(true);
                            alphaDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                            alphaDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                            alphaDialog.getWindow().setGravity(Gravity.BOTTOM);
                            alphaDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

                            View alphaDoneBtn = alphaDialog.findViewById(R.id.txtBtnLL);
                            if (alphaDoneBtn != null) {
                                // The done button reuses this class with branch 0, which dismisses
                                // the dialog and resets the image alpha to 1.0.
                                alphaDoneBtn.setOnClickListener(new EditorMenuClickListener(alphaDialog, 0, blendImage));
                            }

                            View alphaCancelBtn = alphaDialog.findViewById(R.id.txtBtnCancel);
                            if (alphaCancelBtn != null) {
                                // The cancel button gets DismissClickListener mode 8.
                                alphaCancelBtn.setOnClickListener(new DismissClickListener(alphaDialog, 8));
                            }
                            SeekBar alphaIntensitySeekBar = alphaDialog.findViewById(R.id.alphaIntensity);
                            TextView tvSeekbarAlphaValue = alphaDialog.findViewById(R.id.seekbar_value);
                            if (alphaIntensitySeekBar != null) {
                                alphaIntensitySeekBar.setMax(100);
                                // Alpha runs from 0 to 1 and is scaled to 0 to 100 for the bar;
                                // the int cast truncates. For example, an alpha of 0.756 gives
                                // 75.6, shown as progress 75 with the label "75 %".
                                float alphaPercent = (blendImage.getAlpha() * 100);
                                alphaIntensitySeekBar.setProgress((int) alphaPercent);

                                if (tvSeekbarAlphaValue != null) {
                                    tvSeekbarAlphaValue.setText((int) alphaPercent + " %");
                                }
                                System.out.println("xxxxxxxxxxxxcr01-=" + blendImage.getAlpha() + " : " + alphaPercent);
                                // The two-argument ImageAdjustListener takes the image and the
                                // label, while Adjust uses the three-argument form with a mode.
                                alphaIntensitySeekBar.setOnSeekBarChangeListener(new ImageAdjustListener(blendImage, tvSeekbarAlphaValue));
                            }

                            // Shown directly, unlike Shadow, Stroke, Neon, Color and Text Bg,
                            // which hand their dialogs to a loader task.
                            alphaDialog.show();
                        }
                    }

                    break;
                case ACTION_COLOR:
                    final ColorDialog colorDialog = new ColorDialog(activity);
                    colorDialog.setContentView(R.layout.fragment_photoeditcolor);
                    colorDialog.setCanceledOnTouchOutside(true);
                    colorDialog.setCancelable(true);
                    colorDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    colorDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                    colorDialog.getWindow().setGravity(Gravity.BOTTOM);
                    colorDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

                    View acceptBtn = colorDialog.findViewById(R.id.txtBtnLL);
                    View denyBtn = colorDialog.findViewById(R.id.txtBtnCancel);

                    FloatingActionButton colorResetBtn = colorDialog.findViewById(R.id.fabReset);
                    RecyclerView photoEditColorList = colorDialog.findViewById(R.id.photoEditColorList);
                    MagicZTextView textPreview = colorDialog.findViewById(R.id.txtPreview);

                    ExecutorService colorExecutor = Executors.newSingleThreadExecutor();
                    Handler colorHandler = new Handler(Looper.getMainLooper());
                    // PageLoadRunnable gets the reset button, the colour list and the dialog, and
                    // runs on its own one-shot executor. shutdown() lets it finish, then releases
                    // the thread.
                    colorExecutor.execute(new PageLoadRunnable(maker, activity, colorHandler, colorResetBtn, styleEditor,
                            photoEditColorList, colorDialog));
                    colorExecutor.shutdown();
                    if (acceptBtn != null) {
                        // The argument order here is (styleEditor, dialog, mode), the reverse of
                        // Shadow, Stroke, Neon and Text Bg. Color uses mode 0 in this order, and
                        // Fonts uses mode 3.
                        acceptBtn.setOnClickListener(new TextEffectClickListener(styleEditor, colorDialog, 0));
                    }
                    // The preview holds the text's colours from before the dialog, which the deny
                    // button copies back.
                    if (textPreview != null && styleEditor != null) {
                        // findTextView receives item.view directly, without the txt_main check
                        // that Fonts and Format make first.
                        textPreview.setTextColor(StyleEditor.findTextView((View) styleEditor.item.view).getTextColors());
                    }
                    if (denyBtn != null) {
                        denyBtn.setOnClickListener(new ClickDispatcher(styleEditor, textPreview, colorDialog, 0));
                    }
                    break;
                case ACTION_FONTS: {
                    // The current font name and the font list are read from maker at the moment
                    // the dialog opens.
                    String previousfont = maker.currentFont;
                    ArrayList<FontFile> fonts = maker.fontsList;
                    final ColorDialog fontListDialog = new ColorDialog(activity);
                    fontListDialog.setContentView(R.layout.fragment_fonts);
                    fontListDialog.setCanceledOnTouchOutside(true);
                    fontListDialog.setCancelable(true);
                    fontListDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    fontListDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                    fontListDialog.getWindow().setGravity(Gravity.BOTTOM);
                    fontListDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

                    View fontDoneBtn = fontListDialog.findViewById(R.id.txtBtnLL);
                    View fontCancelBtn = fontListDialog.findViewById(R.id.txtBtnCancel);

                    RecyclerView fontsList = fontListDialog.findViewById(R.id.fontsList);
                    // The list adapter and the done button are set up only when the selected item
                    // contains txt_main. Otherwise the dialog still opens, with an empty
                    // list and only the cancel button wired.
                    if (styleEditor != null) {
                        if (styleEditor.item.view != null && ((View) styleEditor.item.view)
                                .findViewById(R.id.txt_main) != null) {
                            MagicZTextView fontTextView = StyleEditor.findTextView((View) styleEditor.item.view);
                            // FontAdapter gets the font list, the font in use and the text view to
                            // restyle, with mode 0.
                            FontAdapter fontsAdapter = new FontAdapter(activity, fonts,
                                    previousfont, fontTextView, 0);
                            if (fontsList != null) {
                                fontsList.setAdapter(fontsAdapter);
                            }
                            if (fontDoneBtn != null) {
                                fontDoneBtn.setOnClickListener(new TextEffectClickListener(styleEditor, fontListDialog, 3));
                            }
                        }
                    }

                    if (fontCancelBtn != null) {
                        // The cancel button gets DismissClickListener mode 13 and is wired whether
                        // or not a text item is selected.
                        fontCancelBtn.setOnClickListener(new DismissClickListener(fontListDialog, 13));
                    }

                    if (!fontListDialog.isShowing()) {
                        fontListDialog.show();
                    }
                    break;
                }
                case ACTION_SHAPE:
                    maker.showShapesDialog(activity, styleEditor, 2);


                    break;
                case ACTION_TEXT_BG: {
                    // This branch does not itself check that an item is selected. Only the
                    // listeners it wires receive the editor.
                    final ColorDialog textBgDialog = new ColorDialog(activity);
                    textBgDialog.setContentView(R.layout.fragment_photo_text_bg);
                    textBgDialog.setCanceledOnTouchOutside(true);
                    textBgDialog.setCancelable(true);
                    textBgDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    textBgDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                    textBgDialog.getWindow().setGravity(Gravity.BOTTOM);
                    textBgDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

                    View textBgDoneBtn = textBgDialog.findViewById(R.id.txtBtnLL);
                    if (textBgDoneBtn != null) {
                        textBgDoneBtn.setOnClickListener(new TextEffectClickListener(textBgDialog, styleEditor, 5));
                    }

                    View textBgCancelBtn = textBgDialog.findViewById(R.id.txtBtnCancel);
                    if (textBgCancelBtn != null) {
                        textBgCancelBtn.setOnClickListener(new DismissClickListener(textBgDialog, 15));
                    }

                    // Eleven sample images are looked up. Every listener below receives all
                    // eleven, plus its own mode number.
                    ImageView ibSample1 = textBgDialog.findViewById(R.id.ibSample1),
                            ibSample2 = textBgDialog.findViewById(R.id.ibSample2),
                            ibSample3 = textBgDialog.findViewById(R.id.ibSample3),
                            ibSample4 = textBgDialog.findViewById(R.id.ibSample4),
                            ibSample5 = textBgDialog.findViewById(R.id.ibSample5),
                            ibSample6 = textBgDialog.findViewById(R.id.ibSample6),
                            ibSample7 = textBgDialog.findViewById(R.id.ibSample7),
                            ibSample8 = textBgDialog.findViewById(R.id.ibSample8),
                            ibSample9 = textBgDialog.findViewById(R.id.ibSample9),
                            ibSample10 = textBgDialog.findViewById(R.id.ibSample10),
                            ibSample11 = textBgDialog.findViewById(R.id.ibSample11);
                    RecyclerView textBgColorList = textBgDialog.findViewById(R.id.photoEditColorList);
                    SeekBar textBgRadiusSeekBar = textBgDialog.findViewById(R.id.shadowProgressUp);
                    TextView tvRadiusSeekbarValue = textBgDialog.findViewById(R.id.seekbar_value);

                    if (ibSample1 != null) {
                        // Modes follow the sample order, except that ibSample1 has 0, ibSample2 to
                        // ibSample10 have 2 to 10, and ibSample11 has 1. A sample absent from the
                        // layout gets no listener, and the other listeners receive null in its
                        // place.
                        ibSample1.setOnClickListener(new ModeClickListener(maker, ibSample1,
                                ibSample2, ibSample3, ibSample4, ibSample5, ibSample6, ibSample7,
                                ibSample8, ibSample9, ibSample10, ibSample11, styleEditor, 0));
                    }
                    if (ibSample2 != null) {
                        ibSample2.setOnClickListener(new ModeClickListener(maker, ibSample1,
                                ibSample2, ibSample3, ibSample4, ibSample5, ibSample6, ibSample7,
                                ibSample8, ibSample9, ibSample10, ibSample11, styleEditor, 2));
                    }
                    if (ibSample3 != null) {
                        ibSample3.setOnClickListener(new ModeClickListener(maker, ibSample1,
                                ibSample2, ibSample3, ibSample4, ibSample5, ibSample6, ibSample7,
                                ibSample8, ibSample9, ibSample10, ibSample11, styleEditor, 3));
                    }
                    if (ibSample4 != null) {
                        ibSample4.setOnClickListener(new ModeClickListener(maker, ibSample1,
                                ibSample2, ibSample3, ibSample4, ibSample5, ibSample6, ibSample7,
                                ibSample8, ibSample9, ibSample10, ibSample11, styleEditor, 4));
                    }
                    if (ibSample5 != null) {
                        ibSample5.setOnClickListener(new ModeClickListener(maker, ibSample1,
                                ibSample2, ibSample3, ibSample4, ibSample5, ibSample6, ibSample7,
                                ibSample8, ibSample9, ibSample10, ibSample11, styleEditor, 5));
                    }
                    if (ibSample6 != null) {
                        ibSample6.setOnClickListener(new ModeClickListener(maker, ibSample1,
                                ibSample2, ibSample3, ibSample4, ibSample5, ibSample6, ibSample7,
                                ibSample8, ibSample9, ibSample10, ibSample11, styleEditor, 6));
                    }
                    if (ibSample7 != null) {
                        ibSample7.setOnClickListener(new ModeClickListener(maker, ibSample1,
                                ibSample2, ibSample3, ibSample4, ibSample5, ibSample6, ibSample7,
                                ibSample8, ibSample9, ibSample10, ibSample11, styleEditor, 7));
                    }
                    if (ibSample8 != null) {
                        ibSample8.setOnClickListener(new ModeClickListener(maker, ibSample1,
                                ibSample2, ibSample3, ibSample4, ibSample5, ibSample6, ibSample7,
                                ibSample8, ibSample9, ibSample10, ibSample11, styleEditor, 8));
                    }
                    if (ibSample9 != null) {
                        ibSample9.setOnClickListener(new ModeClickListener(maker, ibSample1,
                                ibSample2, ibSample3, ibSample4, ibSample5, ibSample6, ibSample7,
                                ibSample8, ibSample9, ibSample10, ibSample11, styleEditor, 9));
                    }
                    if (ibSample10 != null) {
                        ibSample10.setOnClickListener(new ModeClickListener(maker, ibSample1,
                                ibSample2, ibSample3, ibSample4, ibSample5, ibSample6, ibSample7,
                                ibSample8, ibSample9, ibSample10, ibSample11, styleEditor, 10));
                    }
                    if (ibSample11 != null) {
                        ibSample11.setOnClickListener(new ModeClickListener(maker, ibSample1,
                                ibSample2, ibSample3, ibSample4, ibSample5, ibSample6, ibSample7,
                                ibSample8, ibSample9, ibSample10, ibSample11, styleEditor, 1));
                    }

                    if (textBgRadiusSeekBar != null) {
                        // The radius bar runs to 100 and starts at 2. BlurSeekListener also
                        // receives every sample view, the activity and the value label.
                        textBgRadiusSeekBar.setMax(100);
                        textBgRadiusSeekBar.setProgress(2);
                        textBgRadiusSeekBar.setOnSeekBarChangeListener(new BlurSeekListener(maker, styleEditor, ibSample1, ibSample2, ibSample3, ibSample4, ibSample5, ibSample6, ibSample7, ibSample8, ibSample9, ibSample10, ibSample11, activity, tvRadiusSeekbarValue));

                    }


                    ExecutorService textBgExecutor = Executors.newSingleThreadExecutor();
                    Handler textBgHandler = new Handler(Looper.getMainLooper());
                    // One-shot colour-list load with ListLoadTask mode 3, with no show() call in
                    // this branch.
                    textBgExecutor.execute(new ListLoadTask(maker, activity, textBgHandler, styleEditor, textBgColorList, textBgDialog, 3));
                    textBgExecutor.shutdown();

                    break;
                }
                case ACTION_GRADIENTS:
                    // Gradients, Patterns and Abstract share showPatternDialog on the background
                    // image and canvas, with modes 3, 1 and 2.
                    MainActivity.showPatternDialog(activity, 3, maker.backgroundImage, maker.photoEditorView);


                    break;
                case ACTION_ADD_IMAGE:
                    // Opens the gallery with request code 100. No selection is needed.
                    maker.openGallery(activity, REQUEST_IMG_PICK);
                    break;
                case ACTION_BACKGROUND:

                    // Background only swaps the option list to the "Background" set.
                    MainActivity.refreshAdapterList(activity, maker.optionAdapter, "Background");


                    break;
                case ACTION_PATTERNS:
                    MainActivity.showPatternDialog(activity, 1, maker.backgroundImage, maker.photoEditorView);
                    break;
                case ACTION_TYPOGRAPHY:

                    // Typography (mode 4) and Stickers (mode 2) pass listener.target as the
                    // sticker path, which can be null.
                    maker.showStickersDialog(activity, 4, stickerPath, styleEditor, maker.activity, maker.optionAdapter);

                    break;
                case ACTION_STICKERS_OPT:

                    maker.showStickersDialog(activity, 2, stickerPath, styleEditor, maker.activity, maker.optionAdapter);

                    break;
                case ACTION_BLUR_BG:

                    // Blur Bg uses DEFOCUS (4) and, unlike Blur, needs no selected image.
                    maker.showBlurDialog(activity, styleEditor, DEFOCUS);

                    break;
                case ACTION_ABSTRACT:

                    MainActivity.showPatternDialog(activity, 2, maker.backgroundImage, maker.photoEditorView);


                    break;
                case ACTION_ADJUST:
                    if (styleEditor != null) {
                        // Same selectedImage write as Blur, so an item without imgEditPhoto leaves
                        // that field null and opens no dialog.
                        if (styleEditor.item.view != null && (styleEditor.selectedImage = ((View) styleEditor.item.view)
                                .findViewById(R.id.imgEditPhoto)) != null) {
                            final ColorDialog brightnessDialog = new ColorDialog(activity);
                            brightnessDialog.setContentView(R.layout.fragment_brightness);
                            brightnessDialog.setCanceledOnTouchOutside(true);
                            brightnessDialog.setCancelable(true);
                            brightnessDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                            brightnessDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                            brightnessDialog.getWindow().setGravity(Gravity.BOTTOM);
                            brightnessDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);


                            View brightnessDoneBtn = brightnessDialog.findViewById(R.id.txtBtnLL);
                            if (brightnessDoneBtn != null) {
                                // Done and cancel both go to DismissClickListener, with modes 6
                                // and 7.
                                brightnessDoneBtn.setOnClickListener(new DismissClickListener(brightnessDialog, 6));

                            }

                            View brightnessCancelBtn = brightnessDialog.findViewById(R.id.txtBtnCancel);
                            if (brightnessCancelBtn != null) {
                                brightnessCancelBtn.setOnClickListener(new DismissClickListener(brightnessDialog, 7));
                            }

                            SeekBar brightnessSeek = brightnessDialog.findViewById(R.id.brightnessSeek),
                                    contrastSeek = brightnessDialog.findViewById(R.id.brightnessSeekContrast),
                                    saturationSeek = brightnessDialog.findViewById(R.id.brightnessSeekSaturation),
                                    opaicitySeek = brightnessDialog.findViewById(R.id.redSeekRed);

                            // Repeats the outer check on the same view and writes selectedImage
                            // again with the same result.
                            if (styleEditor.item.view != null && (styleEditor.selectedImage = ((View) styleEditor.item.view)
                                    .findViewById(R.id.imgEditPhoto)) != null) {
                                ImageView brightnessIV = StyleEditor.findEditImage((View) styleEditor.item.view);
                                if (brightnessIV.getDrawable() != null) {
                                    // The drawable must be a BitmapDrawable, or this cast throws
                                    // ClassCastException.
                                    Bitmap shownBitmap = ((BitmapDrawable) brightnessIV.getDrawable()).getBitmap();
                                    // Bitmap.copy with mutable set to true gives a separate
                                    // bitmap. Later edits to the displayed image leave
                                    // maker.cachedBitmap as it was when the dialog opened. The
                                    // copy is taken only when the image has a drawable; otherwise
                                    // the earlier value stays.
                                    maker.cachedBitmap = shownBitmap == null ? null : shownBitmap.copy(shownBitmap.getConfig(), true);
                                }


                                if (brightnessSeek != null) {
                                    // Bars start at their midpoints: brightness 100 of 200,
                                    // contrast 10 of 20, saturation 100 of 200. The three bars
                                    // share the ImageAdjustListener class with modes 0, 1 and 2.
                                    brightnessSeek.setMax(200);
                                    brightnessSeek.setProgress(100);
                                    brightnessSeek.setOnSeekBarChangeListener(new ImageAdjustListener(maker, brightnessIV, 0));
                                }
                                if (contrastSeek != null) {
                                    contrastSeek.setMax(20);
                                    contrastSeek.setProgress(10);
                                    contrastSeek.setOnSeekBarChangeListener(new ImageAdjustListener(maker, brightnessIV, 1));
                                }
                                if (saturationSeek != null) {
                                    saturationSeek.setMax(200);
                                    saturationSeek.setProgress(100);
                                    saturationSeek.setOnSeekBarChangeListener(new ImageAdjustListener(maker, brightnessIV, 2));
                                }
                                if (opaicitySeek != null) {
                                    // The fourth bar keeps the layout's range and start and drives
                                    // mode 3.
                                    opaicitySeek.setOnSeekBarChangeListener(new ImageAdjustListener(maker, brightnessIV, 3));
                                }

                                ImageView bs_sample1 = brightnessDialog.findViewById(R.id.bs_sample1),
                                        bs_sample2 = brightnessDialog.findViewById(R.id.bs_sample2),
                                        bs_sample3 = brightnessDialog.findViewById(R.id.bs_sample3),
                                        bs_sample4 = brightnessDialog.findViewById(R.id.bs_sample4),
                                        bs_sample5 = brightnessDialog.findViewById(R.id.bs_sample5),
                                        bs_sample6 = brightnessDialog.findViewById(R.id.bs_sample6);

                                // Preset samples are wired only when all six exist. Each listener
                                // gets all six samples and the image, with modes 0 to 5 in sample
                                // order.
                                if (bs_sample1 != null && bs_sample2 != null && bs_sample3 != null && bs_sample4 != null && bs_sample5 != null && bs_sample6 != null) {
                                    bs_sample1.setOnClickListener(new FontStyleClickListener(maker, bs_sample1, bs_sample2, bs_sample3, bs_sample4, bs_sample5, bs_sample6, brightnessIV, 0));
                                    bs_sample2.setOnClickListener(new FontStyleClickListener(maker, bs_sample1, bs_sample2, bs_sample3, bs_sample4, bs_sample5, bs_sample6, brightnessIV, 1));
                                    bs_sample3.setOnClickListener(new FontStyleClickListener(maker, bs_sample1, bs_sample2, bs_sample3, bs_sample4, bs_sample5, bs_sample6, brightnessIV, 2));
                                    bs_sample4.setOnClickListener(new FontStyleClickListener(maker, bs_sample1, bs_sample2, bs_sample3, bs_sample4, bs_sample5, bs_sample6, brightnessIV, 3));
                                    bs_sample5.setOnClickListener(new FontStyleClickListener(maker, bs_sample1, bs_sample2, bs_sample3, bs_sample4, bs_sample5, bs_sample6, brightnessIV, 4));
                                    bs_sample6.setOnClickListener(new FontStyleClickListener(maker, bs_sample1, bs_sample2, bs_sample3, bs_sample4, bs_sample5, bs_sample6, brightnessIV, 5));
                                }
                            }
                            if (!brightnessDialog.isShowing()) {
                                brightnessDialog.show();
                            }
                        }
                    }
                    break;
                case ACTION_FLIP_H:
                    if (styleEditor != null) {
                        if (styleEditor.item.view != null && ((View) styleEditor.item.view)
                                .findViewById(R.id.imgEditPhoto) != null) {
                            ImageView imgEdit = StyleEditor.findEditImage((View) styleEditor.item.view);

                            if (imgEdit != null) {
                                // The drawable must be a BitmapDrawable. flipBitmap gets (true,
                                // false) here and (false, true) for Flip V, and the bitmap it
                                // returns replaces the image.
                                Bitmap flipImg = ((BitmapDrawable) imgEdit.getDrawable()).getBitmap();
                                final MainActivity mainActivity;

                                mainActivity = (MainActivity) activity;
                                imgEdit.setImageBitmap(mainActivity.flipBitmap(flipImg, true, false));
                            }
                        }
                    }


                    break;
                case ACTION_FLIP_V:
                    if (styleEditor != null) {
                        if (styleEditor.item.view != null && ((View) styleEditor.item.view)
                                .findViewById(R.id.imgEditPhoto) != null) {
                            ImageView imgEditV = StyleEditor.findEditImage((View) styleEditor.item.view);
                            if (imgEditV != null) {
                                // Same as Flip H with the flags swapped. The activity must be a
                                // MainActivity for the cast.
                                Bitmap bitmap = ((BitmapDrawable) imgEditV.getDrawable()).getBitmap();
                                final MainActivity mainActivity;

                                mainActivity = (MainActivity) activity;
                                imgEditV.setImageBitmap(mainActivity.flipBitmap(bitmap, false, true));

                            }
                        }
                    }


                    break;
                case ACTION_FORMAT:
                    // The font in use when the dialog opens is kept and later handed to
                    // ResetStyleClickListener.
                    String previous_font = maker.currentFont;

                    final ColorDialog fontsDialog = new ColorDialog(activity);
                    fontsDialog.setContentView(R.layout.fonts_dialog);
                    fontsDialog.setCanceledOnTouchOutside(true);
                    fontsDialog.setCancelable(true);
                    fontsDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    fontsDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                    fontsDialog.getWindow().setGravity(Gravity.BOTTOM);
                    fontsDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

                    View fontsDoneBtn = fontsDialog.findViewById(R.id.txtBtnLL);
                    if (fontsDoneBtn != null) {
                        // Done and cancel both go to DismissClickListener, with modes 11 and 12.
                        fontsDoneBtn.setOnClickListener(new DismissClickListener(fontsDialog, 11));
                    }

                    View fontsDialogCancelBtn = fontsDialog.findViewById(R.id.txtBtnCancel);
                    if (fontsDialogCancelBtn != null) {
                        fontsDialogCancelBtn.setOnClickListener(new DismissClickListener(fontsDialog, 12));
                    }

                    final SeekBar sb_text_opacity, sb_text_size, sb_letter_spacing;
                    sb_text_opacity = fontsDialog.findViewById(R.id.sb_text_opacity);
                    sb_text_size = fontsDialog.findViewById(R.id.sb_text_size);
                    sb_letter_spacing = fontsDialog.findViewById(R.id.sb_letter_spacing);

                    ImageView tvStyleNormal = fontsDialog.findViewById(R.id.tvStyleNormal),
                            tvStyleBold = fontsDialog.findViewById(R.id.tvStyleBold),
                            tvStyleUnderline = fontsDialog.findViewById(R.id.tvStyleUnderline),
                            tvStyleItalic = fontsDialog.findViewById(R.id.tvStyleItalic),
                            tvStyleBoldUnderline = fontsDialog.findViewById(R.id.tvStyleBoldUnderline),
                            tvStyleBoldStrike = fontsDialog.findViewById(R.id.tvStyleBoldStrike),
                            tvStyleUnderlineStrike = fontsDialog.findViewById(R.id.tvStyleUnderlineStrike),
                            tvStyleReset = fontsDialog.findViewById(R.id.tvStyleReset);

                    if (tvStyleNormal != null) {
                        // Modes: Normal 0, Bold 1, Underline 2, Italic 3, BoldUnderline 4,
                        // BoldStrike 5, UnderlineStrike 6. Italic is wired before Underline but
                        // keeps mode 3. Each listener receives all eight views, including the
                        // reset view.
                        tvStyleNormal.setOnClickListener(new StyleToggleClickListener(maker, tvStyleNormal,
                                tvStyleBold, tvStyleUnderline,
                                tvStyleItalic, tvStyleBoldUnderline, tvStyleBoldStrike, tvStyleUnderlineStrike, tvStyleReset, styleEditor, 0));
                    }

                    if (tvStyleBold != null) {
                        tvStyleBold.setOnClickListener(new StyleToggleClickListener(maker, tvStyleNormal,
                                tvStyleBold, tvStyleUnderline,
                                tvStyleItalic, tvStyleBoldUnderline, tvStyleBoldStrike, tvStyleUnderlineStrike, tvStyleReset, styleEditor, 1));
                    }

                    if (tvStyleItalic != null) {
                        tvStyleItalic.setOnClickListener(new StyleToggleClickListener(maker, tvStyleNormal,
                                tvStyleBold, tvStyleUnderline,
                                tvStyleItalic, tvStyleBoldUnderline, tvStyleBoldStrike, tvStyleUnderlineStrike, tvStyleReset, styleEditor, 3));
                    }
                    if (tvStyleUnderline != null) {
                        tvStyleUnderline.setOnClickListener(new StyleToggleClickListener(maker, tvStyleNormal,
                                tvStyleBold, tvStyleUnderline,
                                tvStyleItalic, tvStyleBoldUnderline, tvStyleBoldStrike, tvStyleUnderlineStrike, tvStyleReset, styleEditor, 2));
                    }
                    if (tvStyleBoldUnderline != null) {
                        tvStyleBoldUnderline.setOnClickListener(new StyleToggleClickListener(maker, tvStyleNormal,
                                tvStyleBold, tvStyleUnderline,
                                tvStyleItalic, tvStyleBoldUnderline, tvStyleBoldStrike, tvStyleUnderlineStrike, tvStyleReset, styleEditor, 4));
                    }
                    if (tvStyleBoldStrike != null) {
                        tvStyleBoldStrike.setOnClickListener(new StyleToggleClickListener(maker, tvStyleNormal,
                                tvStyleBold, tvStyleUnderline,
                                tvStyleItalic, tvStyleBoldUnderline, tvStyleBoldStrike, tvStyleUnderlineStrike, tvStyleReset, styleEditor, 5));
                    }
                    if (tvStyleUnderlineStrike != null) {
                        tvStyleUnderlineStrike.setOnClickListener(new StyleToggleClickListener(maker, tvStyleNormal,
                                tvStyleBold, tvStyleUnderline,
                                tvStyleItalic, tvStyleBoldUnderline, tvStyleBoldStrike, tvStyleUnderlineStrike, tvStyleReset, styleEditor, 6));
                    }
                    if (tvStyleReset != null) {
                        // Reset receives the same eight views plus the font name saved when the
                        // dialog opened.
                        tvStyleReset.setOnClickListener(new ResetStyleClickListener(maker, tvStyleNormal,
                                tvStyleBold, tvStyleUnderline,
                                tvStyleItalic, tvStyleBoldUnderline, tvStyleBoldStrike, tvStyleUnderlineStrike, tvStyleReset, styleEditor, previous_font));
                    }

                    if (styleEditor != null) {
                        // The bars are configured only when the selected item contains
                        // txt_main and all three bars exist. Otherwise the dialog opens with
                        // the layout's ranges and no listeners on the bars.
                        if (styleEditor.item.view != null && ((View) styleEditor.item.view)
                                .findViewById(R.id.txt_main) != null && ((sb_text_opacity) != null) && ((sb_letter_spacing) != null) && (sb_text_size) != null) {

                            TextView txtCurrentFont = StyleEditor.findTextView((View) styleEditor.item.view);
                            sb_text_opacity.setMax(100);
                            // The cast applies before the multiplication. A text size of 48.6 px
                            // gives (int) 48.6 = 48, so the bar has max 96 and starts at 48, its
                            // middle. getTextSize reports pixels, not sp.
                            sb_text_size.setMax((int) txtCurrentFont.getTextSize() * 2);
                            sb_letter_spacing.setMax(100);
                            sb_text_size.setProgress((int) txtCurrentFont.getTextSize());

                            // Opacity and size use TextStyleSeekBarListener modes 1 and 2, where
                            // Stroke's opacity used mode 0. Letter spacing goes to
                            // TextStyleSeekListener mode 3.
                            sb_text_opacity.setOnSeekBarChangeListener(new TextStyleSeekBarListener(styleEditor, 1));
                            sb_text_size.setOnSeekBarChangeListener(new TextStyleSeekBarListener(styleEditor, 2));
                            if (styleEditor.item.view != null && ((View) styleEditor.item.view)
                                    .findViewById(R.id.txt_main) != null) {
                                // The line spacing multiplier is stored in maker.scale before the
                                // letter-spacing listener is attached.
                                maker.scale = (StyleEditor.findTextView((View) styleEditor.item.view).getLineSpacingMultiplier());
                            }

                            sb_letter_spacing.setOnSeekBarChangeListener(new TextStyleSeekListener(maker, styleEditor, 3));

                        }
                    }
                    if (!fontsDialog.isShowing()) {
                        fontsDialog.show();
                    }
                    break;
            }

        }
    }
}
