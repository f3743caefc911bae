/*
 * Tests the crop screen. The first test reaches it through the profile maker's Add Image; the
 * others start it directly with the imgPath and isForKeyboard extras. Helpers wait for the picture
 * to load, read the aspect of the crop frame and press Done. Done must end in RESULT_OK with a Uri
 * inside the external cache's crop folder, whose file is then decoded. await, halves, picture,
 * tool, clickRow, selected, bitmapOf, open and idle are static imports from ProfileMakerJobsTest.
 */
package com.bratero.stylishfontsapp;

import static com.bratero.stylishfontsapp.ProfileMakerJobsTest.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bratero.stylishfontsapp.Activities.ProfileMakerActivity;
import com.bratero.stylishfontsapp.CropPlugin.CropImageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

import java.io.File;
import java.time.Duration;

import app.adapters.ItemAdapter;
import models.CropModeItem;

/** The crop screen: shapes, rotate, flip, Done, and the keyboard's fixed 3:2. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CropJobsTest {

    /**
     * Width over height of the frame on screen, for example 1.5 for a 3:2 frame; it fails on a
     * null frame, which is why loaded waits first.
     */
    static float ratio(CropImageActivity c) {
        RectF frame = c.cropImageView.cropFrame;
        return frame.width() / frame.height();
    }

    static Bitmap done(CropImageActivity c) throws Exception {
        c.findViewById(R.id.btnDone).performClick();
        // The screen may finish after the click returns, so the test waits for isFinishing before
        // reading the result.
        await(c::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(c).getResultCode());
        Uri uri = shadowOf(c).getResultIntent().getData();
        // Compares the parent folders as Files, so the file name inside the crop folder can be
        // anything.
        assertEquals(new File(c.getExternalCacheDir(), "crop"), new File(uri.getPath()).getParentFile());
        return BitmapFactory.decodeFile(uri.getPath());
    }

    static CropImageActivity cropScreen(Uri picture, boolean keyboard) throws Exception {
        // imgPath carries the picture's Uri as a string, and isForKeyboard selects the fixed
        // keyboard crop.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CropImageActivity.class)
                .putExtra("imgPath", picture.toString()).putExtra("isForKeyboard", keyboard);
        return loaded(Robolectric.buildActivity(CropImageActivity.class, intent).setup().get());
    }

    static CropImageActivity loaded(CropImageActivity c) throws Exception {
        // cropFrame stays null until the crop view has its picture; ratio needs it.
        await(() -> c.cropImageView.cropFrame != null);
        return c;
    }

    @Test
    public void cropShapesRotateFlipAndDoneReturnTheCrop() throws Exception {
        ProfileMakerActivity a = open();
        // CAMERA is granted before Add Image, which then starts the pick request read below.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.CAMERA");
        tool(a, "Add Image");
        IntentForResult pick = shadowOf(a).getNextStartedActivityForResult();
        // Returns the halves picture as the pick result; the editor then starts the crop screen
        // for a result, and that request's intent is reused to build it.
        shadowOf(a).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(halves()));
        IntentForResult request = shadowOf(a).getNextStartedActivityForResult();
        CropImageActivity c = loaded(Robolectric.buildActivity(CropImageActivity.class, request.intent).setup().get());

        RecyclerView shapes = c.optionsRecycler;
        assertEquals(View.VISIBLE, shapes.getVisibility());
        ItemAdapter adapter = (ItemAdapter) shapes.getAdapter();
        // 21 shape rows; row 19 is the Circle that the third test uses.
        assertEquals(21, adapter.getItemCount());
        assertEquals("Circle", ((CropModeItem) adapter.items.get(19)).name);
        // Before any tap the frame is 100:60, about 1.67, within 0.02.
        assertEquals(100f / 60, ratio(c), 0.02);

        // A tap sets the shape's frame and selects the row.
        clickRow(shapes, 2);
        assertEquals(1f, ratio(c), 0.01);
        clickRow(shapes, 11);
        assertEquals(1.5f, ratio(c), 0.01);
        // The adapter's selected index follows the last tapped row.
        assertEquals(11, adapter.selected);

        // Fit, flip (red and blue swap sides), rotate a quarter turn: the left half ends on top.
        clickRow(shapes, 1);
        c.findViewById(R.id.btnFlipHorizontal).performClick();
        c.findViewById(R.id.btnRotate).performClick();
        // 400 ms of looper time lets the work posted by rotate finish before rotationDegrees is
        // read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        assertEquals(90f, c.cropImageView.rotationDegrees, 0.01);
        Bitmap out = done(c);
        // The quarter turn makes the 100 by 60 crop 60 wide and 100 high, within one pixel.
        assertEquals(60, out.getWidth(), 1);
        assertEquals(100, out.getHeight(), 1);
        // (30, 5) lies near the top and (30, 95) near the bottom, so blue is on top and red below.
        assertEquals(0xFF0000FF, out.getPixel(30, 5));
        assertEquals(0xFFFF0000, out.getPixel(30, 95));

        // The editor takes the returned Uri as a new image item.
        shadowOf(a).receiveResult(request.intent, shadowOf(c).getResultCode(), shadowOf(c).getResultIntent());
        await(() -> selected(a) != null);
        // The new item's image keeps the crop's 100 px height.
        assertEquals(100, bitmapOf(selected(a).findViewById(R.id.imgEditPhoto)).getHeight(), 1);
    }

    @Test
    public void keyboardCropIsAFixedThreeByTwoWithoutShapes() throws Exception {
        // A 90 by 90 green picture opened for the keyboard: the shape list is hidden and the frame
        // is 3:2.
        CropImageActivity c = cropScreen(picture(90, 90, 0xFF00AA00), true);
        assertEquals(View.GONE, c.optionsRecycler.getVisibility());
        assertEquals(1.5f, ratio(c), 0.01);
        Bitmap out = done(c);
        assertEquals(90, out.getWidth(), 1);
        // The fixed 3:2 keeps the full width, so 90 wide gives 90 * 2 / 3 = 60 high.
        assertEquals(60, out.getHeight(), 1);
    }

    @Test
    public void circleCropHasClearCornersAndDoneWithoutAPictureStays() throws Exception {
        CropImageActivity c = cropScreen(picture(80, 80, 0xFFFF0000), false);
        clickRow(c.optionsRecycler, 19);
        Bitmap out = done(c);
        // The top byte is alpha, so the corner outside the circle is fully clear, while the centre
        // keeps the opaque red.
        assertEquals(0, out.getPixel(0, 0) >>> 24);
        assertEquals(0xFFFF0000, out.getPixel(40, 40));

        // Built without extras, so there is no imgPath and no picture to crop.
        CropImageActivity empty = Robolectric.buildActivity(CropImageActivity.class).setup().get();
        empty.findViewById(R.id.btnDone).performClick();
        idle();
        // Done without a picture leaves the screen open, with the progress dialog still in its
        // fragment manager.
        assertFalse(empty.isFinishing());
        // The progress dialog blocks: a touch outside it does not close it.
        android.app.Dialog progress = ((androidx.fragment.app.DialogFragment) empty.getSupportFragmentManager()
                .findFragmentByTag("ProgressDialog")).getDialog();
        // An ACTION_OUTSIDE touch at (0, 0) is what a tap outside a dialog's window delivers.
        progress.onTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_OUTSIDE, 0, 0, 0));
        assertTrue(progress.isShowing());
    }
}
