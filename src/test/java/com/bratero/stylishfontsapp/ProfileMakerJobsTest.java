/*
 * Exercises the profile maker end to end under Robolectric with native graphics, through its real
 * views. A frame or gallery picture loads as the background, and tools are chosen by name from the
 * option strip. Each tool's dialog, seek bars and colour rows are then clicked directly. The
 * helpers chain this work: tool() finds a strip entry and clickRow() lays a RecyclerView out so
 * the row exists before it is clicked, while await() polls with the main looper idled because
 * picture loads and executor work post back later. Picker, crop and text-entry results are handed
 * back by hand with receiveResult, each after getNextStartedActivityForResult has taken the
 * pending request.
 */
package com.bratero.stylishfontsapp;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.bratero.stylishfontsapp.Activities.DashboardActivity;
import com.bratero.stylishfontsapp.Activities.ProfileMakerActivity;
import com.bratero.stylishfontsapp.Activities.SavedPreviewActivity;
import com.bratero.stylishfontsapp.Activities.TextInputActivity;
import com.bratero.stylishfontsapp.CropPlugin.CropImageActivity;
import com.bratero.stylishfontsapp.EditorPlugin.MagicZTextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.overlay.ItemKind;
import models.OptionItem;

/** The profile maker's jobs and its save with preview, through the real views. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ProfileMakerJobsTest {

    /**
     * Drains only the main looper; work on other threads is not waited for here, which is what
     * await adds.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits (up to 10 s) for Glide's loads and the executors to finish and post back. */
    static void await(java.util.function.BooleanSupplier done) throws InterruptedException {
        // 500 rounds of 20 ms make the ten seconds. The condition is checked before each sleep, so
        // a state that is already done returns at once.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            // Idling after each sleep runs whatever a background load posted back to the main
            // thread before the next check.
            idle();
        }
        // Checked once more after the loop, so a condition met in the last round still passes.
        assertTrue("timed out", done.getAsBoolean());
    }

    static ProfileMakerActivity start(Intent intent) throws Exception {
        // setup() takes the activity through create, start, resume and visible. The background
        // drawable arrives later, hence the wait that follows.
        ProfileMakerActivity a = Robolectric.buildActivity(ProfileMakerActivity.class, intent).setup().get();
        // Waiting for a non-null drawable means an intent with no usable frame would time out
        // here, so the empty-frame case below builds its activity directly.
        await(() -> a.backgroundImage.getDrawable() != null);
        return a;
    }

    static ProfileMakerActivity open() throws Exception {
        // Gives the other tests a canvas that already has a frame set from the assets.
        return start(new Intent(RuntimeEnvironment.getApplication(), ProfileMakerActivity.class)
                .putExtra("framePath", "file:///android_asset/gradients/gra9.png"));
    }

    static Uri picture(int w, int h, int color) throws Exception {
        // ARGB_8888 saved as PNG keeps every colour exact, so tests can compare pixels with
        // equality.
        Bitmap b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        b.eraseColor(color);
        // The file is named by size, so two calls with the same width and height write to the same
        // file.
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), "pic" + w + "x" + h + ".png");
        try (FileOutputStream o = new FileOutputStream(f)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, o);
        }
        return Uri.fromFile(f);
    }

    /** Stands in for the device's media store: each inserted picture is a file in the cache. */
    public static class MediaStoreStandIn extends ContentProvider {
        /**
         * A file's index in this list is the id appended to the inserted Uri, and file(uri) maps
         * the id back to the file.
         */
        final List<File> files = new ArrayList<>();

        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) { return "image/jpeg"; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Only a File is recorded here; it comes into being when openFile opens it in a mode
            // that creates it.
            files.add(new File(getContext().getCacheDir(), "media" + files.size() + ".jpg"));
            // The list has already grown by the time this line runs, hence the minus one: the
            // first insert gets id 0.
            return ContentUris.withAppendedId(uri, files.size() - 1);
        }

        File file(Uri uri) {
            // An id outside the list throws IndexOutOfBoundsException.
            return files.get((int) ContentUris.parseId(uri));
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            return ParcelFileDescriptor.open(file(uri), ParcelFileDescriptor.parseMode(mode));
        }

        @Override
        public Cursor query(Uri uri, String[] p, String s, String[] a, String o) {
            // Every query gets the same single DATA row with the file's path, whatever projection
            // or selection is asked for.
            MatrixCursor c = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA});
            c.addRow(new Object[]{file(uri).getPath()});
            return c;
        }
    }

    static List<String> names(ProfileMakerActivity a) {
        List<String> out = new ArrayList<>();
        // Names are read straight from the adapter's items, in adapter order, so indexOf gives the
        // row position to click.
        for (Object o : a.optionAdapter.items) out.add(((OptionItem) o).name);
        return out;
    }

    /** Lays the list out wide enough and clicks the row at pos. */
    static void clickRow(RecyclerView list, int pos) {
        // Scrolling first brings pos into the range the layout pass will bind.
        list.scrollToPosition(pos);
        // A 6000-by-1500 exact size lays out many rows in one pass, so the holder at pos exists;
        // without measure and layout it can be null.
        list.measure(View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1500, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 6000, 1500);
        list.findViewHolderForAdapterPosition(pos).itemView.performClick();
        idle();
    }

    /** Clicks the tool strip's entry of that name. */
    static void tool(ProfileMakerActivity a, String name) {
        int pos = names(a).indexOf(name);
        // On failure the message lists the current strip, which shows which strip is up.
        assertTrue("no tool " + name + " in " + names(a), pos >= 0);
        clickRow(a.optionList, pos);
    }

    static View navigationButton(Activity a) {
        // The navigation icon is taken as the first ImageButton child of the toolbar.
        android.view.ViewGroup bar = a.findViewById(R.id.toolbar);
        for (int i = 0; i < bar.getChildCount(); i++) {
            if (bar.getChildAt(i) instanceof android.widget.ImageButton) return bar.getChildAt(i);
        }
        throw new AssertionError("no navigation button");
    }

    static Dialog dialog() {
        // The most recently created dialog, whether or not it is still showing; callers that need
        // a new one compare it with the one they had before.
        return ShadowDialog.getLatestDialog();
    }

    /** Touches the middle of the view, away from an item's handles. */
    static void touch(View v, int action) {
        // Down time and event time are the same instant, so each call is a zero-length event; the
        // long-press test advances the clock between its DOWN and UP calls instead.
        long t = SystemClock.uptimeMillis();
        MotionEvent e = MotionEvent.obtain(t, t, action, v.getWidth() / 2f, v.getHeight() / 2f, 0);
        v.dispatchTouchEvent(e);
    }

    /** Taps an item: it becomes the selection and shows its handles. */
    static void tap(View v) {
        touch(v, MotionEvent.ACTION_DOWN);
        touch(v, MotionEvent.ACTION_UP);
        // Idling runs the selection and strip change that the touch posted before the caller
        // checks them.
        idle();
    }

    static View selected(ProfileMakerActivity a) {
        // Null when nothing is selected, as the canvas-touch test relies on.
        return (View) a.styleEditor.item.view;
    }

    static List<?> added(ProfileMakerActivity a) {
        // Holds every canvas addition in order, the brush drawing view included; this is the list
        // undo and redo take from and restore to.
        return (List<?>) a.styleEditor.item.items;
    }

    static Bitmap bitmapOf(ImageView v) {
        // Throws ClassCastException if the view holds any drawable other than a BitmapDrawable.
        return ((BitmapDrawable) v.getDrawable()).getBitmap();
    }

    /** Runs the crop screen for the request and hands its result back to the activity. */
    static CropImageActivity crop(Activity from, IntentForResult request) throws Exception {
        // The crop screen is built from the exact intent the activity started, so it reads the
        // same extras and picture.
        CropImageActivity c = Robolectric.buildActivity(CropImageActivity.class, request.intent).setup().get();
        // cropFrame being set means the picture has loaded and Done has something to crop.
        await(() -> c.cropImageView.cropFrame != null);
        c.findViewById(R.id.btnDone).performClick();
        // The code and intent are read only once the screen is finishing, because the result is
        // set by then.
        await(c::isFinishing);
        // Hands the crop result to the profile maker as if the crop screen had just returned.
        shadowOf(from).receiveResult(request.intent, shadowOf(c).getResultCode(), shadowOf(c).getResultIntent());
        return c;
    }

    /** Add Image: the picker (100), then the crop screen (996), then the new item. */
    static View addImage(ProfileMakerActivity a, Uri picked) throws Exception {
        tool(a, "Add Image");
        IntentForResult pick = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(100, pick.requestCode);
        // The picker's answer carries the picked Uri as its data; the activity then starts the
        // crop screen with it.
        shadowOf(a).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(picked));
        IntentForResult crop = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(996, crop.requestCode);
        assertEquals(CropImageActivity.class.getName(), crop.intent.getComponent().getClassName());
        // The count is taken before cropping, so the wait below notices the new item even when
        // others are already on the canvas.
        int before = added(a).size();
        crop(a, crop);
        await(() -> added(a).size() > before);
        // The new item comes back as the current selection.
        return selected(a);
    }

    @Test
    public void opensFromDashboardWithItsFrameAndTheFreeStyleStrip() throws Exception {
        // action_5 on the dashboard is the control that starts the profile maker.
        DashboardActivity dash = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        idle();
        dash.findViewById(R.id.action_5).performClick();
        Intent intent = shadowOf(dash).getNextStartedActivity();
        assertEquals(ProfileMakerActivity.class.getName(), intent.getComponent().getClassName());
        ProfileMakerActivity a = start(intent);
        // The dashboard's frame decodes 256 pixels wide.
        assertEquals(256, bitmapOf(a.backgroundImage).getWidth());
        // The main strip: the six tools shown while nothing is selected.
        assertEquals(List.of("Add Text", "Add Image", "Stickers", "Typography", "Slogans", "Background"), names(a));

        // A gallery picture as the frame: isGalleryBg with the picture as data.
        Intent gallery = new Intent(RuntimeEnvironment.getApplication(), ProfileMakerActivity.class)
                .putExtra("isGalleryBg", true).setData(picture(90, 60, 0xFF00FF00));
        ProfileMakerActivity g = start(gallery);
        // The gallery picture is used unscaled, 90 pixels wide and green at (5,5).
        assertEquals(90, bitmapOf(g.backgroundImage).getWidth());
        assertEquals(0xFF00FF00, bitmapOf(g.backgroundImage).getPixel(5, 5));

        // An empty frame path leaves the canvas without a frame.
        ProfileMakerActivity none = Robolectric.buildActivity(ProfileMakerActivity.class,
                new Intent().putExtra("framePath", "")).setup().get();
        idle();
        assertNull(none.backgroundImage.getDrawable());
        assertEquals(6, names(none).size());
    }

    @Test
    public void addImagePicksCropsAndAddsAnItemThenReplaceAndCropIt() throws Exception {
        // Registers MediaStoreStandIn under MediaStore's authority, so media content Uris in this
        // test resolve to cache files.
        Robolectric.setupContentProvider(MediaStoreStandIn.class, MediaStore.AUTHORITY);
        ProfileMakerActivity a = open();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.CAMERA");
        View item = addImage(a, picture(200, 100, 0xFFFF0000));
        assertEquals(1, added(a).size());
        // The new item is added directly to photoEditorView.
        assertSame(a.photoEditorView, item.getParent());
        assertEquals(0xFFFF0000, bitmapOf(item.findViewById(R.id.imgEditPhoto)).getPixel(1, 1));
        // Selecting an image item swaps in the image strip, led by back.
        assertEquals(List.of("back", "Replace", "Crop", "Shape", "Drip Effect", "Blur", "Adjust", "Blend", "Size",
                "Flip H", "Flip V", "Remove"), names(a));
        // The close handle shows on the new selected item.
        assertEquals(View.VISIBLE, item.findViewById(R.id.imgPhotoEditorClose).getVisibility());

        // Replace: a new pick (999) goes straight into the selected item.
        ImageView image = item.findViewById(R.id.imgEditPhoto);
        Bitmap first = bitmapOf(image);
        tool(a, "Replace");
        IntentForResult replace = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(999, replace.requestCode);
        shadowOf(a).receiveResult(replace.intent, Activity.RESULT_OK, new Intent().setData(picture(80, 40, 0xFF0000FF)));
        // The wait goes on identity: the replacement is a new Bitmap object once it has loaded.
        await(() -> bitmapOf(image) != first);
        // Replace keeps the new picture's own width of 80.
        assertEquals(80, bitmapOf(image).getWidth());

        // Crop: the item's picture goes to the crop screen (998) and comes back cropped. Crops are
        // named by the second, so a user's second crop comes at least a second after the first.
        Thread.sleep(1000);
        // Kept by reference, so the wait below notices the cropped bitmap.
        Bitmap replaced = bitmapOf(image);
        tool(a, "Crop");
        IntentForResult crop = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(998, crop.requestCode);
        crop(a, crop);
        await(() -> bitmapOf(image) != replaced);
        assertEquals(80, bitmapOf(image).getWidth());
        // The low byte is blue; the replaced picture was solid 0xFF0000FF, so blue above 240 shows
        // the crop kept the colour.
        assertTrue((bitmapOf(image).getPixel(1, 1) & 0xFF) > 240);
        // Crop works on the item in place, so there is still only one item.
        assertEquals(1, added(a).size());
    }

    static MagicZTextView text(ProfileMakerActivity a) {
        // The item's visible text is the MagicZTextView with id txt_main inside the selected view.
        return selected(a).findViewById(R.id.txt_main);
    }

    static SeekBar bar(int id) {
        // Looks in the latest dialog, so the tool's dialog has to be open first.
        return dialog().findViewById(id);
    }

    /** Opens the text tool and waits until its dialog shows with its colour list. */
    static RecyclerView colours(ProfileMakerActivity a, String tool) throws Exception {
        Dialog before = dialog();
        tool(a, tool);
        // Compared with the earlier dialog, so one left over from a previous tool is not taken for
        // the new one.
        await(() -> dialog() != before);
        return dialog().findViewById(R.id.photoEditColorList);
    }

    static void colourRow(ProfileMakerActivity a, String tool, int pos) throws Exception {
        clickRow(colours(a, tool), pos);
    }

    @Test
    public void addTextEditsItInTextInputAndStylesIt() throws Exception {
        ProfileMakerActivity a = open();
        tool(a, "Add Text");
        View item = selected(a);
        // A new text item starts with this placeholder text.
        assertEquals("click & hold to edit text", text(a).getText().toString());
        // The text strip that takes over while a text item is selected.
        assertEquals(List.of("back", "Fonts", "Format", "Color", "Shadow", "Stroke", "Neon", "Text Bg", "Lock"), names(a));

        // A long press opens the text entry (54); back there changes nothing.
        touch(item, MotionEvent.ACTION_DOWN);
        // Moves the looper clock past the long-press timeout between DOWN and UP, so the long
        // press fires and starts the text entry.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 100));
        touch(item, MotionEvent.ACTION_UP);
        IntentForResult edit = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(54, edit.requestCode);
        TextInputActivity input = Robolectric.buildActivity(TextInputActivity.class, edit.intent).setup().get();
        assertEquals("click & hold to edit text", input.inputEditText.getText().toString());
        navigationButton(input).performClick();
        assertTrue(input.isFinishing());
        // The result from the navigation button carries nothing to apply, so the text stays as it
        // was.
        shadowOf(a).receiveResult(edit.intent, shadowOf(input).getResultCode(), shadowOf(input).getResultIntent());
        assertEquals("click & hold to edit text", text(a).getText().toString());

        // A second text entry built from the same request intent; Done hands back the new text.
        input = Robolectric.buildActivity(TextInputActivity.class, edit.intent).setup().get();
        input.inputEditText.setText("Hello profile");
        input.findViewById(R.id.doneButton).performClick();
        shadowOf(a).receiveResult(edit.intent, shadowOf(input).getResultCode(), shadowOf(input).getResultIntent());
        assertEquals("Hello profile", text(a).getText().toString());
        // A returned colour is applied with the text.
        shadowOf(a).receiveResult(edit.intent, Activity.RESULT_OK,
                new Intent().putExtra("text", "Hello profile").putExtra("textColor", 0xFF00AA00));
        assertEquals(0xFF00AA00, text(a).getCurrentTextColor());

        // Fonts: a font from the assets replaces the typeface.
        android.graphics.Typeface before = text(a).getTypeface();
        tool(a, "Fonts");
        clickRow(dialog().findViewById(R.id.fontsList), 1);
        // Typefaces are compared by identity, so any new instance counts as a change.
        assertNotSame(before, text(a).getTypeface());

        // Colour: the third colour of the list.
        int[] colours = a.getResources().getIntArray(R.array.gradient_colors1);
        colourRow(a, "Color", 2);
        assertEquals(colours[2], text(a).getCurrentTextColor());
        // Its cross gives back the colour the text had when the dialog opened.
        colourRow(a, "Color", 4);
        dialog().findViewById(R.id.txtBtnCancel).performClick();
        assertEquals(colours[2], text(a).getCurrentTextColor());

        // Shadow: radius bar and colour.
        colourRow(a, "Shadow", 3);
        // The shadow bar maps progress to radius one to one: 9 gives a radius of 9.
        bar(R.id.shadowProgressUp).setProgress(9);
        assertEquals(9f, text(a).getShadowRadius(), 0.01);
        assertEquals(colours[3], text(a).getShadowColor());

        // Stroke: width bar, then a colour.
        colourRow(a, "Stroke", 4);
        // The stroke colour is cast to int before the comparison.
        assertEquals(colours[4], (int) text(a).getStrokeColor());
        // The stroke bar maps progress 7 to a width of 7.
        bar(R.id.outlineProgressSize).setProgress(7);
        assertEquals(7f, text(a).getStrokeWidth(), 0.01);

        // Neon: a glow around the letters in the chosen colour.
        colourRow(a, "Neon", 5);
        // Neon zeroes the shadow offset, so the glow sits evenly around the letters.
        assertEquals(0f, text(a).getShadowDx(), 0.01);
        assertEquals(colours[5], text(a).getShadowColor());
        bar(R.id.shadowProgressUp).setProgress(12);
        // Only a positive radius is asserted for neon, not an exact one.
        assertTrue(text(a).getShadowRadius() > 0);

        // Text background: a shape, the radius bar, then its colour.
        RecyclerView bgColours = colours(a, "Text Bg");
        dialog().findViewById(R.id.ibSample3).performClick();
        // ibSample3 sets filterIndex to 3.
        assertEquals(3, a.filterIndex);
        bar(R.id.shadowProgressUp).setProgress(30);
        com.google.android.material.shape.MaterialShapeDrawable shape =
                (com.google.android.material.shape.MaterialShapeDrawable) text(a).getBackground();
        // bgColours was looked up before the shape click, so this is the colour list of the same
        // dialog.
        clickRow(bgColours, 6);
        assertEquals(colours[6], shape.getTintList().getDefaultColor());

        // Format: size, spacing, alignment and reset.
        tool(a, "Format");
        SeekBar size = bar(R.id.sb_text_size);
        // The bar's max is twice the current size, truncated to int before doubling: a size of
        // 45.5 gives a max of 90.
        assertEquals((int) text(a).getTextSize() * 2, size.getMax());
        size.setProgress(20);
        // The 0.5 tolerance allows for rounding when progress becomes a size.
        assertEquals(20f, text(a).getTextSize(), 0.5);
        bar(R.id.sb_letter_spacing).setProgress(15);
        // The letter-spacing bar is read back through getLineSpacingExtra, and progress 15 gives
        // 15.
        assertEquals(15f, text(a).getLineSpacingExtra(), 0.01);
        dialog().findViewById(R.id.tvStyleUnderlineStrike).performClick();
        // tvStyleUnderlineStrike sets right alignment; only the horizontal gravity bits are
        // compared.
        assertEquals(android.view.Gravity.RIGHT, text(a).getGravity() & android.view.Gravity.HORIZONTAL_GRAVITY_MASK);
        dialog().findViewById(R.id.tvStyleUnderline).performClick();
        assertTrue((text(a).getPaintFlags() & Paint.UNDERLINE_TEXT_FLAG) != 0);
        dialog().findViewById(R.id.tvStyleReset).performClick();
        // Reset clears the underline flag but leaves the text alone.
        assertEquals(0, text(a).getPaintFlags() & Paint.UNDERLINE_TEXT_FLAG);
        assertEquals("Hello profile", text(a).getText().toString());
    }

    /** A picture red on the left half and blue on the right. */
    static Uri halves() throws Exception {
        Bitmap b = Bitmap.createBitmap(100, 60, Bitmap.Config.ARGB_8888);
        b.eraseColor(0xFFFF0000);
        // Columns 0 to 49 stay red and columns 50 to 99 are painted blue, all 60 rows high.
        new android.graphics.Canvas(b).drawRect(50, 0, 100, 60, paint(0xFF0000FF));
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), "halves.png");
        try (FileOutputStream o = new FileOutputStream(f)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, o);
        }
        return Uri.fromFile(f);
    }

    static Paint paint(int colour) {
        Paint p = new Paint();
        p.setColor(colour);
        return p;
    }

    @Test
    public void imageItemTools() throws Exception {
        ProfileMakerActivity a = open();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.CAMERA");
        View item = addImage(a, halves());
        ImageView image = item.findViewById(R.id.imgEditPhoto);
        // (2,30) lies in the red half.
        assertEquals(0xFFFF0000, bitmapOf(image).getPixel(2, 30));

        // Flip H mirrors the picture; Flip V turns it upside down.
        tool(a, "Flip H");
        // Mirrored, column 2 takes the blue that was near the right edge.
        assertEquals(0xFF0000FF, bitmapOf(image).getPixel(2, 30));
        tool(a, "Flip V");
        // A vertical flip moves rows only, so column 2 stays blue.
        assertEquals(0xFF0000FF, bitmapOf(image).getPixel(2, 30));

        // Size: the bars stretch the picture.
        tool(a, "Size");
        assertTrue(image.getWidth() > 0);
        // The measured size after layout; the size bars below grow from it.
        int w = image.getWidth(), h = image.getHeight();
        bar(R.id.seekBarHorizontal).setProgress(50);
        // Any change to the bars switches the image to FIT_XY, so the picture stretches to its new
        // box.
        assertEquals(ImageView.ScaleType.FIT_XY, image.getScaleType());
        // Just past the middle a bar grows the picture by that step, not by half the bar.
        bar(R.id.seekBarHorizontal).setProgress(bar(R.id.seekBarHorizontal).getMax() / 2 + 3);
        assertEquals(w + 3, image.getLayoutParams().width);
        bar(R.id.seekbar_text_seek).setProgress(bar(R.id.seekbar_text_seek).getMax() / 2 + 3);
        assertEquals(h + 3, image.getLayoutParams().height);
        // txtBtnLL is clicked to leave the size dialog.
        dialog().findViewById(R.id.txtBtnLL).performClick();

        // Blend: the alpha bar fades the picture; the tick (txtBtnCancel here) keeps it.
        tool(a, "Blend");
        bar(R.id.alphaIntensity).setProgress(40);
        // Progress 40 on the alpha bar becomes alpha 0.4 and the label "40 %".
        assertEquals(0.4f, image.getAlpha(), 0.01);
        assertEquals("40 %", ((TextView) dialog().findViewById(R.id.seekbar_value)).getText().toString());
        assertEquals(android.R.drawable.checkbox_on_background,
                shadowOf(((ImageView) dialog().findViewById(R.id.txtBtnCancel)).getDrawable()).getCreatedFromResId());
        dialog().findViewById(R.id.txtBtnCancel).performClick();
        assertEquals(0.4f, image.getAlpha(), 0.01);

        // Adjust: a brightness preset turns the picture grey; the bars set a colour filter.
        tool(a, "Adjust");
        dialog().findViewById(R.id.bs_sample6).performClick();
        int grey = bitmapOf(image).getPixel(2, 30);
        // Grey means the red and blue channels are equal.
        assertEquals(android.graphics.Color.red(grey), android.graphics.Color.blue(grey));
        bar(R.id.brightnessSeek).setProgress(150);
        assertNotNull(image.getColorFilter());

        // Blur: a split filter from a card, then the blur bar on release.
        tool(a, "Blur");
        Bitmap unblurred = bitmapOf(image);
        // aspect_fit_card_dlg applies a filter that leaves a new bitmap object on the image.
        dialog().findViewById(R.id.aspect_fit_card_dlg).performClick();
        assertNotSame(unblurred, bitmapOf(image));
        unblurred = bitmapOf(image);
        SeekBar blur = bar(R.id.blur_seekBar);
        blur.setProgress(10);
        // setProgress alone never calls onStopTrackingTouch, and the blur only runs on release, so
        // the listener is called by hand.
        shadowOf(blur).getOnSeekBarChangeListener().onStopTrackingTouch(blur);
        assertEquals("10", ((TextView) dialog().findViewById(R.id.progress_no)).getText().toString());
        assertNotSame(unblurred, bitmapOf(image));

        // Shape and drip masks come from the assets.
        com.bratero.stylishfontsapp.EditorPlugin.CusShapeFrameLayout mask = item.findViewById(R.id.maskFrame);
        pick(a, "Shape", 0);
        // Masks load later: shape goes from null to a drawable, and the drip pick then replaces it
        // with a different one.
        await(() -> mask.shape != null);
        android.graphics.drawable.Drawable shape = mask.shape;
        pick(a, "Drip Effect", 1);
        await(() -> mask.shape != shape);

        // Remove takes the picture off the canvas; the close handle does it for a second one.
        tool(a, "Remove");
        // Remove detaches the item from the canvas.
        assertNull(item.getParent());
        // back returns to the main strip, so Add Image is there again.
        tool(a, "back");
        View second = addImage(a, picture(30, 30, 0xFF00FF00));
        second.findViewById(R.id.imgPhotoEditorClose).performClick();
        assertNull(second.getParent());
        // With the last item closed, the main strip is back.
        assertEquals(List.of("Add Text", "Add Image", "Stickers", "Typography", "Slogans", "Background"), names(a));
    }

    static int assetPixel(String path) throws Exception {
        try (java.io.InputStream in = RuntimeEnvironment.getApplication().getAssets().open(path)) {
            // The sample is taken at (128,128), so any asset used here must be at least 129 pixels
            // each way.
            return BitmapFactory.decodeStream(in).getPixel(128, 128);
        }
    }

    /** Opens the tool's dialog and picks its list entry at pos. */
    static void pick(ProfileMakerActivity a, String tool, int pos) throws Exception {
        tool(a, tool);
        // Every list tool here uses the same pattern_recyclerview id in its dialog.
        clickRow(dialog().findViewById(R.id.pattern_recyclerview), pos);
    }

    /** Picks a sticker and waits for its item. */
    static View sticker(ProfileMakerActivity a, String tool, int pos) throws Exception {
        int before = added(a).size();
        pick(a, tool, pos);
        // Stickers load later; a rise in the item count marks the new one.
        await(() -> added(a).size() > before);
        return selected(a);
    }

    /** Picks a background and waits until it shows that asset. */
    static void background(ProfileMakerActivity a, String tool, int pos, String asset) throws Exception {
        // The expected pixel is read from the asset file itself, and the wait compares the same
        // point on the background.
        int pixel = assetPixel(asset);
        pick(a, tool, pos);
        await(() -> bitmapOf(a.backgroundImage).getPixel(128, 128) == pixel);
    }

    @Test
    public void stickersAndBackgroundsFromTheAssetsAndCanvasResize() throws Exception {
        ProfileMakerActivity a = open();
        sticker(a, "Stickers", 0);
        assertEquals(1, added(a).size());
        // Stickers carry the tag ItemKind.STICKER; the loop below checks it on all four.
        assertEquals(ItemKind.STICKER, selected(a).getTag());
        // The first sticker decodes 128 pixels wide.
        assertEquals(128, bitmapOf(selected(a).findViewById(R.id.imgEditPhoto)).getWidth());
        // Picking a sticker closes its dialog.
        assertFalse(dialog().isShowing());
        // A selected sticker brings up a strip that contains Ribbons.
        assertTrue(names(a).contains("Ribbons"));
        // Ribbons can be reached from the sticker strip, but Typography and Slogans need back to
        // the main strip first.
        sticker(a, "Ribbons", 1);
        tool(a, "back");
        sticker(a, "Typography", 2);
        tool(a, "back");
        sticker(a, "Slogans", 0);
        assertEquals(4, added(a).size());
        for (Object v : added(a)) assertEquals(ItemKind.STICKER, ((View) v).getTag());

        // Background: gradients, patterns and abstract pictures replace the frame.
        tool(a, "back");
        tool(a, "Background");
        // Patterns, Abstract and Gradients are entries of the background strip, and each pick
        // replaces the background.
        background(a, "Patterns", 1, "patterns/p2.png");
        background(a, "Abstract", 2, "abstract/a3.png");
        background(a, "Gradients", 0, "gradients/gra1.png");

        // With a frame set, Frame does nothing.
        dialog().dismiss();
        tool(a, "Frame");
        assertFalse(dialog().isShowing());

        // Resize: 1:1 makes the canvas square, 2:3 half again as high.
        int width = a.backgroundImage.getWidth();
        assertTrue(width > 0);
        pick(a, "Resize", 1);
        // 1:1 sets the height equal to the width.
        assertEquals(width, a.backgroundImage.getLayoutParams().width);
        assertEquals(width, a.backgroundImage.getLayoutParams().height);
        clickRow(dialog().findViewById(R.id.pattern_recyclerview), 3);
        // Row 3 sets the height to viewHeight*3/2 in integer arithmetic: 801 gives 1201.
        assertEquals(a.viewHeight * 3 / 2, a.backgroundImage.getLayoutParams().height);
        // Both views share one LayoutParams object, so the editor layer resizes with the
        // background.
        assertSame(a.backgroundImage.getLayoutParams(), a.photoEditorView.getLayoutParams());
    }

    @Test
    public void undoRedoSelectionStripsAndBackConfirm() throws Exception {
        ProfileMakerActivity a = open();
        View undo = a.findViewById(R.id.undoButton), redo = a.findViewById(R.id.redoButton);
        undo.performClick();
        redo.performClick();
        // Undo and redo on an empty canvas add and remove nothing.
        assertEquals(0, added(a).size());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.CAMERA");
        View image = addImage(a, picture(40, 40, 0xFF336699));
        tool(a, "back");
        tool(a, "Add Text");
        View text = selected(a);
        tool(a, "back");
        View sticker = sticker(a, "Stickers", 1);

        // Tapping an item selects it and switches the strip; touching the canvas returns it.
        tap(text);
        assertSame(text, selected(a));
        assertTrue(names(a).contains("Fonts"));
        tap(image);
        assertSame(image, selected(a));
        assertTrue(names(a).contains("Replace"));
        tap(sticker);
        assertTrue(names(a).contains("Ribbons"));
        assertEquals(View.VISIBLE, sticker.findViewById(R.id.imgPhotoEditorClose).getVisibility());
        // Only the selected item shows its close handle.
        assertEquals(View.GONE, text.findViewById(R.id.imgPhotoEditorClose).getVisibility());
        // A DOWN on sourceImage clears the selection and brings back the main strip.
        touch(a.sourceImage, MotionEvent.ACTION_DOWN);
        assertNull(selected(a));
        assertEquals("Add Text", names(a).get(0));
        assertEquals(View.GONE, sticker.findViewById(R.id.imgPhotoEditorClose).getVisibility());

        // Undo takes the newest item off the canvas, redo puts it back.
        undo.performClick();
        // Two undos take off the sticker, then the text, newest first.
        undo.performClick();
        assertNull(sticker.getParent());
        assertNull(text.getParent());
        assertEquals(List.of(image), added(a));
        // One redo brings back only the last thing undone, the text; the sticker stays off.
        redo.performClick();
        assertSame(a.photoEditorView, text.getParent());
        assertEquals(List.of(image, text), added(a));

        // A brush stroke is undone and redone stroke by stroke.
        overlay.DrawingView brush = a.photoEditorView.getDrawingView();
        // DOWN, MOVE and UP at one point record a single stroke on undoStack and add the drawing
        // view to items.
        touch(brush, MotionEvent.ACTION_DOWN);
        touch(brush, MotionEvent.ACTION_MOVE);
        touch(brush, MotionEvent.ACTION_UP);
        assertEquals(1, brush.undoStack.size());
        // The drawing view takes the slot after the image and the text.
        assertSame(brush, added(a).get(2));
        // With the brush newest, undo moves its stroke to redoStack and takes the drawing view out
        // of items.
        undo.performClick();
        assertEquals(0, brush.undoStack.size());
        assertEquals(1, brush.redoStack.size());
        assertEquals(List.of(image, text), added(a));
        // Redo puts the stroke back and re-adds the drawing view at the same slot.
        redo.performClick();
        assertEquals(1, brush.undoStack.size());
        assertSame(brush, added(a).get(2));

        // Back asks first: Cancel stays, yes leaves.
        a.onBackPressed();
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(ask.isShowing());
        // The negative button closes the question and the activity stays.
        ask.getButton(android.content.DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(a.isFinishing());
        // The toolbar's navigation button asks the same question; the positive button finishes the
        // activity.
        navigationButton(a).performClick();
        ask = (AlertDialog) ShadowDialog.getLatestDialog();
        ask.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(a.isFinishing());
    }

    /** The save dialog: a quality label and a format, then Save; returns the preview's intent. */
    static Intent save(ProfileMakerActivity a, int quality, int format) throws Exception {
        // addImageId opens the save dialog.
        a.findViewById(R.id.addImageId).performClick();
        Dialog d = dialog();
        d.findViewById(quality).performClick();
        ((android.widget.RadioButton) d.findViewById(format)).setChecked(true);
        d.findViewById(R.id.btn_save).performClick();
        assertFalse(d.isShowing());
        // Blocks on an empty task submitted after the save; idle() then runs what the save posted
        // back to the main thread.
        a.executor.executor.submit(() -> { }).get();
        idle();
        // Null when the save started no preview, as in the failure case.
        return shadowOf(a).getNextStartedActivity();
    }

    @Test
    public void saveWritesThePictureAndThePreviewSharesAndDeletesIt() throws Exception {
        ProfileMakerActivity a = open();
        tool(a, "Add Text");
        Intent preview = save(a, R.id.quality_option_3, R.id.radio_jpeg);
        // quality_option_3 sets saveQuality to 70.
        assertEquals(70, a.saveQuality);
        assertEquals(SavedPreviewActivity.class.getName(), preview.getComponent().getClassName());
        String path = preview.getStringExtra("imagePath");
        File dir = new File(android.os.Environment.getExternalStoragePublicDirectory(android.os.Environment.DIRECTORY_PICTURES), "StylishFonts");
        assertEquals(dir.getPath(), new File(path).getParent());
        // The name is top_, eight digits, an underscore, six digits and .jpg.
        assertTrue(new File(path).getName().matches("top_\\d{8}_\\d{6}\\.jpg"));
        BitmapFactory.Options o = new BitmapFactory.Options();
        // A bounds-only decode reads the size and MIME type without loading pixels.
        o.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, o);
        assertEquals("image/jpeg", o.outMimeType);
        // Trimmed to the frame's picture: the container's empty margins beside it are not saved.
        ImageView frame = a.findViewById(R.id.img_frame);
        // The frame drawable's bounds mapped through the image matrix give the rectangle it fills
        // on screen, and the saved size is that rectangle rounded.
        android.graphics.RectF shown = new android.graphics.RectF(frame.getDrawable().getBounds());
        frame.getImageMatrix().mapRect(shown);
        assertEquals(Math.round(shown.width()), o.outWidth);
        assertEquals(Math.round(shown.height()), o.outHeight);
        assertTrue(o.outWidth < a.editorContainer.getWidth());
        // The save dialog opens again with the format last saved.
        a.findViewById(R.id.addImageId).performClick();
        // The activity keeps the last saved format between openings of the dialog.
        assertTrue(((android.widget.RadioButton) dialog().findViewById(R.id.radio_jpeg)).isChecked());
        dialog().findViewById(R.id.btn_save_cancel).performClick();

        SavedPreviewActivity p =
                Robolectric.buildActivity(SavedPreviewActivity.class, preview).setup().get();
        // The preview shows the saved file at its saved width.
        assertEquals(o.outWidth, bitmapOf(p.findViewById(R.id.savedImage)).getWidth());

        // The media scan gives the share row its Uri; a target that is not installed says so.
        Uri scanned = Uri.parse("content://media/external/images/media/7");
        // onScanCompleted is called by hand with a chosen Uri, which the share rows then send.
        p.onScanCompleted(path, scanned);
        clickRow(p.shareList, 1);
        // Row 1's target app is not installed, so a toast shows and nothing starts.
        assertEquals("Failed! Instagram app not installed", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(p).getNextStartedActivity());
        android.content.pm.PackageInfo whatsapp = new android.content.pm.PackageInfo();
        whatsapp.packageName = "com.whatsapp";
        // Installing a PackageInfo with the package name is enough for the app to be found.
        shadowOf(p.getPackageManager()).installPackage(whatsapp);
        clickRow(p.shareList, 2);
        // The started intent wraps the send intent in EXTRA_INTENT, as a chooser does.
        Intent send = shadowOf(p).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("com.whatsapp", send.getPackage());
        assertEquals(scanned, send.getParcelableExtra(Intent.EXTRA_STREAM));

        // Delete removes the file and leaves.
        p.findViewById(R.id.deleteButton).performClick();
        // Delete removes the file and then finishes the activity.
        assertFalse(new File(path).exists());
        assertTrue(p.isFinishing());
    }

    @Test
    public void editorRulesAndErrorPaths() throws Exception {
        ProfileMakerActivity a = open();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.CAMERA");
        // A cancelled pick, and a pick without a picture, start no crop.
        tool(a, "Add Image");
        IntentForResult pick = shadowOf(a).getNextStartedActivityForResult();
        shadowOf(a).receiveResult(pick.intent, Activity.RESULT_CANCELED, null);
        tool(a, "Add Image");
        pick = shadowOf(a).getNextStartedActivityForResult();
        shadowOf(a).receiveResult(pick.intent, Activity.RESULT_OK, new Intent());
        // Neither the cancelled pick nor the pick without data starts the crop, so no request is
        // pending.
        assertNull(shadowOf(a).getNextStartedActivityForResult());

        // Leaving the crop screen with its cancel button adds nothing.
        tool(a, "Add Image");
        pick = shadowOf(a).getNextStartedActivityForResult();
        shadowOf(a).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(picture(20, 20, 0xFF000000)));
        IntentForResult crop = shadowOf(a).getNextStartedActivityForResult();
        CropImageActivity c = Robolectric.buildActivity(CropImageActivity.class, crop.intent).setup().get();
        // btnancCrop finishes the crop screen, and its result adds no item.
        c.findViewById(R.id.btnancCrop).performClick();
        assertTrue(c.isFinishing());
        shadowOf(a).receiveResult(crop.intent, shadowOf(c).getResultCode(), shadowOf(c).getResultIntent());
        idle();
        assertEquals(0, added(a).size());

        // Lock disables the text item, drops the selection and returns to the main strip.
        tool(a, "Add Text");
        View text = selected(a);
        tool(a, "Lock");
        // Lock disables the view itself, so it no longer reacts to touch.
        assertFalse(text.isEnabled());
        assertNull(selected(a));
        assertEquals("View Locked", ShadowToast.getTextOfLatestToast());
        assertEquals("Add Text", names(a).get(0));
    }

    @Test
    public void saveFormatsQualityAndFailures() throws Exception {
        ProfileMakerActivity a = open();
        // PNG at the first quality option gives a .png at 100.
        String path = save(a, R.id.quality_option_1, R.id.radio_png).getStringExtra("imagePath");
        // quality_option_1 gives 100, and radio_png gives PNG with a .png name.
        assertEquals(100, a.saveQuality);
        assertEquals(Bitmap.CompressFormat.PNG, a.saveFormat);
        assertTrue(path.endsWith(".png"));
        a.findViewById(R.id.addImageId).performClick();
        // Clicking a quality option sets saveQuality at once, before any save.
        dialog().findViewById(R.id.quality_option_4).performClick();
        assertEquals(60, a.saveQuality);
        dialog().findViewById(R.id.btn_save_cancel).performClick();
        assertFalse(dialog().isShowing());

        // A plain file stands where the folder should be: the save fails with a message.
        File folder = new File(path).getParentFile();
        // listFiles is not null here because the first save made this a folder; it must be empty
        // before delete can succeed.
        for (File f : folder.listFiles()) f.delete();
        assertTrue(folder.delete() && folder.createNewFile());
        // The save fails, no preview starts, and save() returns null.
        assertNull(save(a, R.id.quality_option_1, R.id.radio_png));
        assertEquals("Failed! Try again later", ShadowToast.getTextOfLatestToast());

        // The preview: a share to no app in particular, back asks, a failed delete says so.
        folder = new File(RuntimeEnvironment.getApplication().getCacheDir(), "kept");
        // A folder with a child: deleting it as the image fails because it is not empty.
        new File(folder, "inside").mkdirs();
        SavedPreviewActivity p = Robolectric.buildActivity(
                SavedPreviewActivity.class,
                new Intent().putExtra("imagePath", folder.getPath())).setup().get();
        // The scan Uri here is the folder's file Uri.
        p.onScanCompleted(folder.getPath(), Uri.fromFile(folder));
        clickRow(p.shareList, 0);
        Intent send = shadowOf(p).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        // Row 0 names no target package, so the send intent has none.
        assertNull(send.getPackage());
        p.findViewById(R.id.deleteButton).performClick();
        assertEquals("Failed! Try again later", ShadowToast.getTextOfLatestToast());
        // A failed delete keeps both the activity and the folder.
        assertFalse(p.isFinishing());
        assertTrue(folder.exists());
        p.onBackPressed();
        // Back opens confirmDialog, and its btnClose finishes the activity.
        assertTrue(p.confirmDialog.isShowing());
        p.confirmDialog.findViewById(R.id.btnClose).performClick();
        assertTrue(p.isFinishing());
    }
}
