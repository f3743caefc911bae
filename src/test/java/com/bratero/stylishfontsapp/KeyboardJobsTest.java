/*
 * Robolectric tests for the keyboard setup screen, the customisation screen and its tabs and
 * pages, the keyboard's settings screen and the FontKeyboardService keyboard itself. Keyboard
 * tests bind the service to an EditText in a focused host activity, lay its view out 1000 px wide
 * and press keys with touch events aimed at each key's bounds. Customisation tests wait with
 * settle until the loading dialog is gone and the colour list has rows. All settings are read from
 * ActiveDialogHolder's preferences. reset clears the static choices and singletons before and
 * after every test, because statics outlive activities and services.
 */
package com.bratero.stylishfontsapp;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.IBinder;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.preference.TwoStatePreference;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;
import android.view.inputmethod.InputMethodSubtype;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bratero.stylishfontsapp.Activities.CustomizeKbdActivity;
import com.bratero.stylishfontsapp.Activities.DiyKeyboardActivity;
import com.bratero.stylishfontsapp.CropPlugin.CropImageActivity;
import com.bratero.stylishfontsapp.MyKeyboard.FontKeyboardService;
import com.bratero.stylishfontsapp.MyKeyboard.settings.SettingsActivity;
import com.google.android.material.button.MaterialButton;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowInputMethodManager;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;
import java.util.function.BooleanSupplier;

import app.dialogs.ActiveDialogHolder;
import app.keyboard.FontKeyboardView;
import core.FeedbackManager;
import core.FontManager;
import core.KeyboardFont;
import keyboard.ThemeSettingsStore;
import models.ColorState;
import top.defaults.colorpicker.ColorPickerView;

/** Keyboard setup, themes, customisation, its settings pages, the keyboard and its settings screen. */
@RunWith(RobolectricTestRunner.class)
public class KeyboardJobsTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Set only by startKeyboard; tests that never call it leave edit and keyboard null.
     */
    private EditText edit;
    private FontKeyboardView keyboard;

    @Before
    @After
    public void reset() {
        // These statics hold the choices picked on CustomizeKbdActivity but not yet saved;
        // clearing them keeps one test's picks out of the next.
        CustomizeKbdActivity.customBackgroundId = CustomizeKbdActivity.customKeyId = CustomizeKbdActivity.customColorId = null;
        CustomizeKbdActivity.customImageUri = null;
        // Set to null so each test starts without a previous test's service or font state.
        FontKeyboardService.running = null;
        FontManager.instance = null;
    }

    private SharedPreferences prefs() {
        // The same SharedPreferences that every screen and the keyboard in these tests read and
        // write.
        return ActiveDialogHolder.getPreferences(app);
    }

    /** Idles the main looper, giving background threads time, until done holds. */
    private static void settle(BooleanSupplier done) throws InterruptedException {
        // At most 200 rounds of 20 ms, about 4 s of real time and 4 s of looper time. The sleep
        // gives background threads time to run, and the idle runs what they posted back.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        // Fails the test if the condition still does not hold after the last round.
        assertTrue(done.getAsBoolean());
    }

    private CustomizeKbdActivity customize(boolean fromKeyboard) throws Exception {
        // isFromKbd true opens the Customize tab, item 1, and false opens Themes, item 0, as the
        // tests assert.
        CustomizeKbdActivity a = Robolectric.buildActivity(CustomizeKbdActivity.class,
                new Intent(app, CustomizeKbdActivity.class).putExtra("isFromKbd", fromKeyboard)).setup().get();
        // Ready only when the loading dialog is closed and the second colour list exists and has
        // laid-out rows.
        settle(() -> !a.loadingDialog.isShowing() && a.findViewById(R.id.color_options_recycler2) != null
                && ((RecyclerView) a.findViewById(R.id.color_options_recycler2)).getChildCount() > 0);
        return a;
    }

    private static void clickItem(Activity a, int listId, int position) {
        ((RecyclerView) a.findViewById(listId)).findViewHolderForAdapterPosition(position).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Dialog slider(Activity a, int rowId, int progress) {
        // The row click opens the slider dialog. setProgress then runs the SeekBar's change
        // listener, which updates the dialog's value text before any button is pressed.
        a.findViewById(rowId).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        ((SeekBar) d.findViewById(R.id.slider)).setProgress(progress);
        return d;
    }

    private static String text(Dialog d, int id) {
        return ((TextView) d.findViewById(id)).getText().toString();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The keyboard service bound to an EditText of a focused window, as the system binds it. */
    private void startKeyboard() {
        // A plain Activity hosts the EditText. requestFocus and the reflective
        // windowFocusChanged(true) make it the focused view of a focused window, as an input
        // method needs.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        edit = new EditText(host);
        host.setContentView(edit);
        edit.requestFocus();
        ReflectionHelpers.callInstanceMethod(edit.getViewRootImpl(), "windowFocusChanged",
                ReflectionHelpers.ClassParameter.from(boolean.class, true));
        EditorInfo info = new EditorInfo();
        // The EditText fills info and returns the connection that the service then commits text
        // through.
        InputConnection connection = edit.onCreateInputConnection(info);
        FontKeyboardService service = Robolectric.buildService(FontKeyboardService.class).create().get();
        // The system would hand the service this connection and editor info; here they are set
        // into InputMethodService's fields by reflection.
        ReflectionHelpers.setField(service, "mStartedInputConnection", connection);
        ReflectionHelpers.setField(service, "mInputEditorInfo", info);
        // The cast fails if onCreateInputView returns any other view type.
        keyboard = (FontKeyboardView) service.onCreateInputView();
        // In a window, as the input method's own window holds it, so that posted long presses run.
        host.addContentView(keyboard, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Started only after the view is attached, as the system does, and then laid out so that
        // key bounds exist.
        service.onStartInputView(info, false);
        layoutKeyboard();
    }

    private void layoutKeyboard() {
        // Idles first so that posted work has run, then measures exactly 1000 px wide with free
        // height and lays the view out at its measured size.
        shadowOf(Looper.getMainLooper()).idle();
        keyboard.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        keyboard.layout(0, 0, keyboard.getMeasuredWidth(), keyboard.getMeasuredHeight());
    }

    private FontKeyboardView.Key key(int code) {
        // Linear scan that returns the first key with the code, or null when the layout has no
        // such key; tests rely on null to check that a key is hidden.
        for (FontKeyboardView.Key k : keyboard.keys) {
            if (k.code == code) {
                return k;
            }
        }
        return null;
    }

    private void tap(int... codes) {
        for (int code : codes) {
            // A tap is a drag of zero widths: down, a move to the same point, then up.
            drag(code, 0);
        }
    }

    /** Presses the key, moves sideways by the given key widths and lifts. */
    private void drag(int code, float widths) {
        FontKeyboardView.Key k = key(code);
        long t = SystemClock.uptimeMillis();
        // One width is a tenth of the keyboard width, 100 px at the 1000 px layout, so drag(' ',
        // -2) lifts 200 px left of the key's centre.
        float x = k.bounds.centerX(), y = k.bounds.centerY(), to = x + widths * keyboard.getWidth() / 10;
        // All three events share the down time; the move comes 20 ms and the lift 40 ms after it.
        keyboard.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        keyboard.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, to, y, 0));
        keyboard.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_UP, to, y, 0));
        // Idles so that anything the lift posted, such as a commit or a reload, runs before the
        // next tap.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Records the input method that the keyboard's switch asks the system for. */
    @Implements(InputMethodManager.class)
    public static class SwitchRecorder extends ShadowInputMethodManager {
        /**
         * Static, so a value set in one test remains until it is overwritten; it is only read
         * right after the switch key is tapped.
         */
        static String switchedTo;

        @Implementation
        protected void setInputMethodAndSubtype(IBinder token, String id, InputMethodSubtype subtype) {
            // Records the id instead of switching, so the test can read which input method was
            // asked for.
            switchedTo = id;
        }
    }

    /**
     * Depth-first search: the view itself first, then its children in order; returns the first
     * match, or null when none is found.
     */
    private static <T> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static ListView prefsList(PreferenceActivity a) {
        // Idles first so that a page shown by the last click is attached before its fragment is
        // looked up by the framework id named "prefs".
        shadowOf(Looper.getMainLooper()).idle();
        return a.getFragmentManager().findFragmentById(a.getResources().getIdentifier("prefs", "id", "android"))
                .getView().findViewById(android.R.id.list);
    }

    private static Preference pref(PreferenceActivity a, int position) {
        return (Preference) prefsList(a).getAdapter().getItem(position);
    }

    private static void clickPref(PreferenceActivity a, int position) {
        // performItemClick with a null view goes to the list's item click handler, which opens or
        // toggles the preference at that position.
        prefsList(a).performItemClick(null, position, position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    // Enable, Default and Customize on the setup screen, before and after each step.
    @Test
    public void setupScreenEnablesSelectsAndOpensCustomisation() throws Exception {
        // The controller is kept so the screen can be paused and brought back later.
        ActivityController<DiyKeyboardActivity> controller = Robolectric.buildActivity(DiyKeyboardActivity.class).setup();
        DiyKeyboardActivity a = controller.get();
        MaterialButton enable = a.findViewById(R.id.iKeyEnableButton), select = a.findViewById(R.id.iKeyDefaultButton);
        // No icon on Enable means the keyboard is not enabled yet.
        assertNull(enable.getIcon());
        // Default before Enable only shows a toast.
        select.performClick();
        assertEquals("Please Enable " + a.appName + " First to Proceed.", ShadowToast.getTextOfLatestToast());
        enable.performClick();
        // Enable opens a popup whose choose button starts the system's input method settings and
        // closes the popup.
        Dialog popup = ShadowDialog.getLatestDialog();
        popup.findViewById(R.id.choose).performClick();
        assertEquals(Settings.ACTION_INPUT_METHOD_SETTINGS, shadowOf(a).getNextStartedActivity().getAction());
        assertFalse(popup.isShowing());

        DashboardJobsTest.setUpKeyboard(false);
        // Enabled, then taken from pause back to resume, as on return from the system settings:
        // Enable shows its icon while Default still has none.
        controller.pause().stop().restart().start().resume();
        assertNotNull(enable.getIcon());
        assertNull(select.getIcon());
        enable.performClick();
        assertEquals("Already Enables", ShadowToast.getTextOfLatestToast());
        select.performClick();
        // Default, now allowed, shows the same popup object again rather than a new dialog.
        assertSame(popup, ShadowDialog.getLatestDialog());

        // Picked in the system's picker while the screen stays resumed: the repeating check sees it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertNull(select.getIcon());
        DashboardJobsTest.setUpKeyboard(true);
        // One more second is enough for the next refresh to see the new default.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertNotNull(select.getIcon());
        select.performClick();
        assertEquals("Already Selected", ShadowToast.getTextOfLatestToast());
        // The third button opens customisation and finishes the setup screen.
        a.findViewById(R.id.iKeySayTypeButton).performClick();
        assertEquals(CustomizeKbdActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertTrue(a.isFinishing());
    }

    // The themes of kbd_themes, the stored one highlighted, a tap stores another.
    @Test
    public void themesTabListsHighlightsAndStoresTheme() throws Exception {
        // Theme 1 is stored together with a background image and a colour, both of which choosing
        // a theme must remove.
        prefs().edit().putString(ThemeSettingsStore.KEY, "1").putString("pref_kbd_bg_uri", "file:///bg.png").putInt("pref_keyboard_color", 1).apply();
        CustomizeKbdActivity a = customize(false);
        assertEquals(0, a.viewPager.getCurrentItem());
        RecyclerView themes = a.findViewById(R.id.theme_rv);
        // Five themes; position 1 is Dark and carries the tick because theme "1" is stored.
        assertEquals(5, themes.getAdapter().getItemCount());
        View dark = themes.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("Dark", ((TextView) dark.findViewById(R.id.title)).getText().toString());
        assertEquals(View.VISIBLE, dark.findViewById(R.id.img_selected_tick).getVisibility());
        assertEquals(View.GONE, themes.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.img_selected_tick).getVisibility());

        clickItem(a, R.id.theme_rv, 3);
        // Waits until the list has re-laid out its rows after the choice, so the ticks are
        // current.
        settle(() -> !themes.isLayoutRequested());
        assertEquals("3", prefs().getString(ThemeSettingsStore.KEY, null));
        assertFalse(prefs().contains("pref_kbd_bg_uri") || prefs().contains("pref_keyboard_color"));
        // forContext reads the stored theme back as the number 3.
        assertEquals(3, ThemeSettingsStore.forContext(a).themeId);
        assertEquals(View.VISIBLE, themes.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.img_selected_tick).getVisibility());
        assertEquals(View.GONE, themes.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.img_selected_tick).getVisibility());
    }

    // Background swatch and picker, key and text colours, an image picked and cropped 3:2, Save.
    @Test
    public void customiseTabPreviewsAndSavesChoices() throws Exception {
        // Opened from the keyboard, so it starts on the Customize tab.
        CustomizeKbdActivity a = customize(true);
        assertEquals(1, a.viewPager.getCurrentItem());
        // 33 preview keys, none of them null.
        assertEquals(33, a.customizeFragment.keyButtons.size());
        assertFalse(a.customizeFragment.keyButtons.contains(null));

        // Row 3 of settings_recycler is a swatch: its colour comes from firstPage.colors at the
        // same index and shows at once as the preview background.
        clickItem(a, R.id.settings_recycler, 3);
        int swatch = ((ColorState) a.customizeFragment.firstPage.colors.get(3)).color;
        assertEquals(Integer.valueOf(swatch), CustomizeKbdActivity.customBackgroundId);
        assertEquals(swatch, ((ColorDrawable) a.customizeFragment.backgroundLayout.getBackground()).getColor());
        // Row 0 opens a colour picker; its positive button stores the wheel's current colour
        // instead.
        clickItem(a, R.id.settings_recycler, 0);
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        ColorPickerView wheel = find(picker.getWindow().getDecorView(), ColorPickerView.class);
        picker.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Integer.valueOf(wheel.getColor()), CustomizeKbdActivity.customBackgroundId);
        assertEquals(wheel.getColor(), ((ColorDrawable) a.customizeFragment.backgroundLayout.getBackground()).getColor());

        // color_options_recycler sets the text colour and color_options_recycler2 the key colour,
        // each taken from fourthPage.options at the tapped position.
        clickItem(a, R.id.color_options_recycler, 2);
        clickItem(a, R.id.color_options_recycler2, 4);
        int textColour = ((ColorState) a.customizeFragment.fourthPage.options.get(2)).color;
        int keyColour = ((ColorState) a.customizeFragment.fourthPage.options.get(4)).color;
        assertEquals(Integer.valueOf(keyColour), CustomizeKbdActivity.customKeyId);
        assertEquals(Integer.valueOf(textColour), CustomizeKbdActivity.customColorId);
        MaterialButton previewKey = (MaterialButton) a.customizeFragment.keyButtons.get(0);
        // The first preview key is tinted with the key colour and drawn with the text colour.
        assertEquals(keyColour, previewKey.getBackgroundTintList().getDefaultColor());
        assertEquals(textColour, previewKey.getCurrentTextColor());

        // selectColorBtn starts an image pick with request code 889; the picked file is a 300 by
        // 300 green PNG written to the cache.
        a.findViewById(R.id.selectColorBtn).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(889, pick.requestCode);
        File image = new File(a.getCacheDir(), "picked.png");
        Bitmap bitmap = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFF00AA00);
        try (FileOutputStream out = new FileOutputStream(image)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(a).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));
        // The picked image goes on to the crop screen with request code 887 and isForKeyboard set.
        ShadowActivity.IntentForResult crop = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(887, crop.requestCode);
        assertTrue(crop.intent.getBooleanExtra("isForKeyboard", false));
        CropImageActivity cropper = Robolectric.buildActivity(CropImageActivity.class, crop.intent).setup().get();
        // Waits for the cropper's private bitmap field, then gives 500 ms more looper time before
        // Done.
        settle(() -> ReflectionHelpers.getField(cropper.cropImageView, "bitmap") != null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        cropper.findViewById(R.id.btnDone).performClick();
        settle(() -> shadowOf(cropper).getResultIntent() != null);
        Uri cropped = shadowOf(cropper).getResultIntent().getData();
        BitmapFactory.Options size = new BitmapFactory.Options();
        BitmapFactory.decodeFile(cropped.getPath(), size);
        // Checks 3:2 on integer sizes: 2 times the width equals 3 times the height within 3, for
        // example 300 by 200 gives 600 and 600.
        assertEquals(3 * size.outHeight, 2 * size.outWidth, 3);
        // Hands the crop result back under the crop request's intent, as the system would.
        shadowOf(a).receiveResult(crop.intent, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
        // An image replaces a pending background colour, so the colour choice is cleared.
        assertNull(CustomizeKbdActivity.customBackgroundId);
        // The preview background becomes a BitmapDrawable once the cropped file has loaded.
        settle(() -> a.customizeFragment.backgroundLayout.getBackground() instanceof BitmapDrawable);

        // Save stores the image Uri, removes the background colour and stores the key and text
        // colours.
        a.save.performClick();
        assertEquals("Succeed! Custom Theme Applied", ShadowToast.getTextOfLatestToast());
        assertEquals(cropped.toString(), prefs().getString("pref_kbd_bg_uri", null));
        assertFalse(prefs().contains("pref_keyboard_color"));
        assertEquals(keyColour, prefs().getInt("pref_key_bg_color", 0));
        assertEquals(textColour, prefs().getInt("pref_key_text_color", 0));
    }

    // The feedback page's switches and its three slider dialogs (Confirm, Reset, Discard).
    @Test
    public void feedbackPageSwitchesAndSliders() throws Exception {
        CustomizeKbdActivity a = customize(true);
        // The inner pager of customizeFragment starts on page 2, the feedback page.
        assertEquals(2, a.customizeFragment.viewPager.getCurrentItem());
        // Progress 40 shows 40 ms; Confirm stores it and updates the row.
        Dialog d = slider(a, R.id.vibration_pref_layout, 40);
        assertEquals("Keypress Vibration Duration", text(d, R.id.dialog_title));
        assertEquals("40 ms", text(d, R.id.dialog_value));
        d.findViewById(R.id.btn_confirm).performClick();
        assertFalse(d.isShowing());
        assertEquals(40, prefs().getInt("pref_vibration_duration_settings", 0));
        assertEquals("40 ms", text(a, R.id.vibration_pref_value));
        d = slider(a, R.id.vibration_pref_layout, 70);
        // Discard closes the dialog without storing, so 40 stays.
        d.findViewById(R.id.btn_discard).performClick();
        assertFalse(d.isShowing());
        assertEquals(40, prefs().getInt("pref_vibration_duration_settings", 0));
        d = slider(a, R.id.vibration_pref_layout, 70);
        // Reset stores -1, which the row shows as System Default.
        d.findViewById(R.id.btn_reset).performClick();
        assertEquals(-1, prefs().getInt("pref_vibration_duration_settings", 0));
        assertEquals("System Default", text(a, R.id.vibration_pref_value));

        // Sound starts off: its row says so until the switch turns it on.
        a.findViewById(R.id.sound_pref_layout).performClick();
        assertEquals("Sound is disabled... Enable it to Proceed.", ShadowToast.getTextOfLatestToast());
        a.findViewById(R.id.sw_sound).performClick();
        assertTrue(prefs().getBoolean("sound_on", false));
        assertEquals(View.VISIBLE, a.findViewById(R.id.sound_pref_value).getVisibility());
        // Progress 35 is stored as volume 0.35 and shown as 35.
        d = slider(a, R.id.sound_pref_layout, 35);
        assertEquals("Keypress Sound Volume", text(d, R.id.dialog_title));
        d.findViewById(R.id.btn_confirm).performClick();
        assertEquals(0.35F, prefs().getFloat("pref_keypress_sound_volume", 0), 0.001F);
        assertEquals("35", text(a, R.id.sound_pref_value));

        // Long press: steps under 100 ms are not taken.
        d = slider(a, R.id.popup_pref_layout, 45);
        ((SeekBar) d.findViewById(R.id.slider)).setProgress(5);
        assertEquals("450 ms", text(d, R.id.dialog_value));
        d.findViewById(R.id.btn_confirm).performClick();
        assertEquals(450, prefs().getInt("pref_key_longpress_timeout", 0));
        // Reset sets 300 ms, whatever the slider showed.
        d = slider(a, R.id.popup_pref_layout, 20);
        d.findViewById(R.id.btn_reset).performClick();
        assertEquals(300, prefs().getInt("pref_key_longpress_timeout", 0));
        assertEquals("300 ms", text(a, R.id.popup_pref_value));

        // The popup and vibration switches start on, so one click stores false.
        a.findViewById(R.id.sw_popup).performClick();
        assertFalse(prefs().getBoolean("popup_on", true));
        a.findViewById(R.id.sw_vibration).performClick();
        assertFalse(prefs().getBoolean("vibrate_on", true));
        // With vibration off its row only shows a toast; the latest dialog is still the earlier
        // one, so no slider opened.
        Dialog last = ShadowDialog.getLatestDialog();
        a.findViewById(R.id.vibration_pref_layout).performClick();
        assertEquals("Vibration is disabled... Enable it to Proceed.", ShadowToast.getTextOfLatestToast());
        assertSame(last, ShadowDialog.getLatestDialog());
    }

    // The keyboard page's switches and its height dialog.
    @Test
    public void keyboardPageSwitchesAndHeight() throws Exception {
        CustomizeKbdActivity a = customize(true);
        int[] switches = {R.id.sw_auto_cap, R.id.sw_number_row, R.id.sw_space_swipe, R.id.sw_delete_swipe};
        String[] keys = {"auto_cap", "pref_show_number_row", "pref_space_swipe", "pref_delete_swipe"};
        // Each switch starts off, and its first click stores true under the matching key.
        for (int i = 0; i < switches.length; i++) {
            a.findViewById(switches[i]).performClick();
            assertTrue(keys[i], prefs().getBoolean(keys[i], false));
        }
        // A second click turns space swipe off again.
        a.findViewById(R.id.sw_space_swipe).performClick();
        assertFalse(prefs().getBoolean("pref_space_swipe", true));
        assertEquals("100%", text(a, R.id.height_pref_value));
        // Progress 80 shows 130%: progress 0 is 50%, plus one percent per step.
        Dialog d = slider(a, R.id.keyboard_height_layout, 80);
        assertEquals("Keyboard Height", text(d, R.id.dialog_title));
        assertEquals("130%", text(d, R.id.dialog_value));
        d.findViewById(R.id.btn_confirm).performClick();
        // Stored as a fraction, 1.3 for 130%.
        assertEquals(1.3F, prefs().getFloat("pref_keyboard_height", 0), 0.001F);
        assertEquals("130 %", text(a, R.id.height_pref_value));
        d = slider(a, R.id.keyboard_height_layout, 0);
        assertEquals("50%", text(d, R.id.dialog_value));
        // Reset stores 1.0 whatever the slider showed.
        d.findViewById(R.id.btn_reset).performClick();
        assertEquals(1.0F, prefs().getFloat("pref_keyboard_height", 0), 0.001F);
        assertEquals("100 %", text(a, R.id.height_pref_value));
    }

    // Keys typed into the EditText; the customise key opens the customisation screen.
    @Test
    public void keyboardTypesIntoEditor() throws Exception {
        startKeyboard();
        // The number row is off by default, so no '1' key exists.
        assertNull(key('1'));
        // Shift applies to the next letter only: "a" becomes "A" and shift is off again.
        tap('h', 'i', FontKeyboardView.SHIFT, 'a');
        assertEquals("hiA", edit.getText().toString());
        assertFalse(keyboard.shifted);
        // Delete removes the "A"; space, enter, b and the full stop follow.
        tap(FontKeyboardView.DELETE, ' ', '\n', 'b', '.');
        assertEquals("hi \nb.", edit.getText().toString());
        tap(FontKeyboardView.CUSTOMIZE);
        // Read from the application's shadow, since the service, not an activity, starts the
        // screen.
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(CustomizeKbdActivity.class.getName(), opened.getComponent().getClassName());
        assertTrue(opened.getBooleanExtra("isFromKbd", false));
    }

    // What the customisation saves reaches the running keyboard.
    @Test
    public void savedCustomisationReachesRunningKeyboard() throws Exception {
        startKeyboard();
        // 216 px is the keyboard's height before any setting changes.
        assertEquals(216, keyboard.getHeight());
        CustomizeKbdActivity a = customize(true);
        // The number row shows on the running keyboard straight after the switch, before Save.
        a.findViewById(R.id.sw_number_row).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(key('1'));
        clickItem(a, R.id.settings_recycler, 3);
        clickItem(a, R.id.color_options_recycler, 2);
        clickItem(a, R.id.color_options_recycler2, 4);
        // Height progress 100 is 150%.
        slider(a, R.id.keyboard_height_layout, 100).findViewById(R.id.btn_confirm).performClick();
        int background = CustomizeKbdActivity.customBackgroundId, keys = CustomizeKbdActivity.customKeyId, text = CustomizeKbdActivity.customColorId;
        a.save.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // After Save the running keyboard holds the three saved colours and no background image.
        assertEquals(background, keyboard.backgroundColor);
        assertEquals(keys, keyboard.keyColor);
        assertEquals(text, keyboard.textColor);
        assertNull(keyboard.background);
        layoutKeyboard();
        // The height is 216 scaled by 3/2 and then by 5/4 in integer steps: 324, then 405.
        assertEquals(216 * 3 / 2 * 5 / 4, keyboard.getHeight());
        // The number row's keys type into the editor as well.
        tap('1', '0');
        assertEquals("10", edit.getText().toString());
    }

    // The keyboard's settings screen: languages, a language's fonts, the last font kept on.
    @Test
    public void settingsScreenListsLanguagesAndFonts() throws Exception {
        // Enabled, so the screen opens without the enable dialog.
        DashboardJobsTest.setUpKeyboard(false);
        SettingsActivity a = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals("Languages", pref(a, 0).getTitle().toString());
        // Position 2 is a switch that stores pref_hide_language_switch_key as true.
        clickPref(a, 2);
        assertTrue(prefs().getBoolean("pref_hide_language_switch_key", false));
        // Position 0 opens the languages page with one language, and clicking that opens its
        // fonts.
        clickPref(a, 0);
        assertEquals(1, prefsList(a).getAdapter().getCount());
        assertEquals("English (United States)", pref(a, 0).getTitle().toString());
        clickPref(a, 0);
        ListView fonts = prefsList(a);
        // One row for each entry of that array resource, plus one row before and one after.
        assertEquals(1 + app.getResources().getStringArray(2130903043).length + 1, fonts.getAdapter().getCount());
        TwoStatePreference plain = (TwoStatePreference) pref(a, 1), second = (TwoStatePreference) pref(a, 2);
        // Plain starts checked and disabled: the only font switched on cannot be switched off.
        assertTrue(plain.isChecked());
        assertFalse(plain.isEnabled());
        assertFalse(second.isChecked());
        // Checking the second font enables plain; unchecking plain then leaves the second as the
        // only one, so it is disabled.
        clickPref(a, 2);
        assertTrue(second.isChecked());
        assertTrue(plain.isEnabled());
        clickPref(a, 1);
        assertFalse(plain.isChecked());
        assertFalse(second.isEnabled());
        clickPref(a, 2);
        assertTrue(second.isChecked());
        // The stored set then holds only the second font's name.
        assertEquals(Collections.singleton(((app.settings.FontSwitchPreference) second).font.name),
                prefs().getStringSet(FontManager.KEY_ENABLED_FONTS, null));
    }

    // Back on the Customize tab: nothing chosen goes to Themes; a choice warns, and only a second
    // Back within 900 ms leaves the page; on Themes Back leaves the screen.
    @Test
    public void backWarnsOfUnsavedChoices() throws Exception {
        CustomizeKbdActivity a = customize(true);
        // The toolbar's navigation button is taken as its first ImageButton.
        View back = find(a.findViewById(R.id.toolbar), android.widget.ImageButton.class);
        back.performClick();
        assertEquals(0, a.viewPager.getCurrentItem());
        // With nothing chosen, Back on Customize goes to Themes without a toast.
        assertNull(ShadowToast.getTextOfLatestToast());
        a.viewPager.setCurrentItem(1, false);
        clickItem(a, R.id.settings_recycler, 3);
        back.performClick();
        assertEquals("Changes will not apply until you click on Save Button", ShadowToast.getTextOfLatestToast());
        assertEquals(1, a.viewPager.getCurrentItem());
        // One second passes, beyond the 900 ms window, so the next Back warns again instead of
        // leaving.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        ShadowToast.reset();
        back.performClick();
        assertEquals("Changes will not apply until you click on Save Button", ShadowToast.getTextOfLatestToast());
        // This Back comes within 900 ms of the warning, so the page is left.
        back.performClick();
        assertEquals(0, a.viewPager.getCurrentItem());
        // After Save nothing is pending: Back leaves the page without a warning.
        a.viewPager.setCurrentItem(1, false);
        clickItem(a, R.id.settings_recycler, 2);
        a.save.performClick();
        ShadowToast.reset();
        back.performClick();
        assertNull(ShadowToast.getTextOfLatestToast());
        assertEquals(0, a.viewPager.getCurrentItem());
        // On Themes, Back finishes the screen.
        back.performClick();
        assertTrue(a.isFinishing());
    }

    // Save: a text colour under theme 3 or 4 moves the theme to 2; a background colour and an image
    // replace each other.
    @Test
    public void saveRulesForThemeAndBackground() throws Exception {
        // Theme 4 is stored with an older background image.
        prefs().edit().putString(ThemeSettingsStore.KEY, "4").putString("pref_kbd_bg_uri", "file:///old.png").apply();
        CustomizeKbdActivity a = customize(true);
        // A text colour under theme 4 moves the theme to 2 and keeps the image.
        clickItem(a, R.id.color_options_recycler, 5);
        a.save.performClick();
        assertEquals("2", prefs().getString(ThemeSettingsStore.KEY, null));
        assertEquals("file:///old.png", prefs().getString("pref_kbd_bg_uri", null));
        // A background colour then replaces the image.
        clickItem(a, R.id.settings_recycler, 3);
        int background = CustomizeKbdActivity.customBackgroundId;
        a.save.performClick();
        assertFalse(prefs().contains("pref_kbd_bg_uri"));
        assertEquals(background, prefs().getInt("pref_keyboard_color", 0));
        // Saved choices are cleared: a later Save writes nothing again.
        prefs().edit().putString(ThemeSettingsStore.KEY, "1").remove("pref_keyboard_color").apply();
        a.save.performClick();
        assertFalse(prefs().contains("pref_keyboard_color"));
        assertEquals("1", prefs().getString(ThemeSettingsStore.KEY, null));
    }

    // The keyboard's background: the saved image, else the saved colour, else the theme's picture;
    // an unreadable image leaves the colour.
    @Test
    public void keyboardBackgroundFollowsImageColourAndTheme() throws Exception {
        // With only theme 3 stored, the background is the theme's picture.
        prefs().edit().putString(ThemeSettingsStore.KEY, "3").apply();
        startKeyboard();
        assertNotNull(keyboard.background);
        prefs().edit().putInt("pref_keyboard_color", 0xFF102030).apply();
        // reload rereads the preferences into the running keyboard; a saved colour wins over the
        // theme's picture.
        keyboard.reload();
        assertNull(keyboard.background);
        assertEquals(0xFF102030, keyboard.backgroundColor);
        File image = new File(app.getCacheDir(), "bg.png");
        try (FileOutputStream out = new FileOutputStream(image)) {
            // A 30 by 20 image file; a background width of 30 shows that it was loaded.
            Bitmap.createBitmap(30, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        prefs().edit().putString("pref_kbd_bg_uri", Uri.fromFile(image).toString()).apply();
        keyboard.reload();
        assertEquals(30, keyboard.background.getWidth());
        // A Uri to a file that does not exist loads no image, so the keyboard falls back to the
        // saved colour.
        prefs().edit().putString("pref_kbd_bg_uri", Uri.fromFile(new File(app.getCacheDir(), "gone.png")).toString()).apply();
        keyboard.reload();
        assertNull(keyboard.background);
        assertEquals(0xFF102030, keyboard.backgroundColor);
    }

    // Auto-cap shifts at a sentence start only when on; a second font types styled letters and
    // adds the font key, which the settings can hide; holding delete repeats it.
    @Test
    public void keyboardCapsFontsAndHeldDelete() throws Exception {
        startKeyboard();
        // auto_cap is off by default, so even the empty field starts unshifted.
        assertFalse(keyboard.shifted);
        assertNull(key(FontKeyboardView.FONT));
        prefs().edit().putBoolean("auto_cap", true).apply();
        keyboard.reload();
        // With auto_cap on, the empty field is a sentence start, so shift turns on.
        assertTrue(keyboard.shifted);
        tap('o', 'k');
        assertFalse(keyboard.shifted);
        // A full stop followed by a space starts a new sentence, so the 'n' comes out as "N".
        tap('.', ' ');
        assertTrue(keyboard.shifted);
        tap('n');
        assertEquals("Ok. N", edit.getText().toString());

        String[] styles = app.getResources().getStringArray(2130903043);
        // Adding a second font makes the font key appear; its tap switches to that font, whose
        // name labels the space key.
        FontManager.instance.addFont(new KeyboardFont(styles[1]));
        keyboard.reload();
        tap(FontKeyboardView.FONT);
        assertEquals(styles[1], key(' ').label);
        tap('a');
        // The typed 'a' comes out as that font's Dictionary mapping of "a", which differs from
        // "a".
        assertEquals("Ok. N" + new core.Dictionary(app, new KeyboardFont(styles[1])).map("a"), edit.getText().toString());
        assertNotEquals("a", new core.Dictionary(app, new KeyboardFont(styles[1])).map("a"));
        // A second tap goes back to the plain font, whose space label is empty.
        tap(FontKeyboardView.FONT);
        assertEquals("", key(' ').label);
        prefs().edit().putBoolean("pref_hide_language_switch_key", true).apply();
        // With pref_hide_language_switch_key set, the font key is gone even though two fonts are
        // on.
        keyboard.reload();
        assertNull(key(FontKeyboardView.FONT));

        edit.setText("abcdef");
        edit.setSelection(6);
        FontKeyboardView.Key delete = key(FontKeyboardView.DELETE);
        long t = SystemClock.uptimeMillis();
        // Only the down is sent; the looper then runs the held key for 420 ms of virtual time
        // before the lift, which deletes three characters.
        keyboard.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, delete.bounds.centerX(), delete.bounds.centerY(), 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300 + 120));
        keyboard.dispatchTouchEvent(MotionEvent.obtain(t, t + 420, MotionEvent.ACTION_UP, delete.bounds.centerX(), delete.bounds.centerY(), 0));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("abc", edit.getText().toString());
    }

    // Space and delete swipes: off, a drag types its key; on, space moves the cursor a character
    // per key width and types nothing, and delete removes the word before the cursor, or the
    // selection.
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the text layout that arrow keys move through
    public void keyboardSpaceAndDeleteSwipes() throws Exception {
        startKeyboard();
        edit.setText("one two three");
        edit.setSelection(13);
        // With swipes off, the space drag types a space and the delete drag removes it, so the
        // text ends as it began.
        drag(' ', -2);
        drag(FontKeyboardView.DELETE, -2);
        assertEquals("one two three", edit.getText().toString());
        prefs().edit().putBoolean("pref_space_swipe", true).putBoolean("pref_delete_swipe", true).apply();
        keyboard.reload();
        // -6.5 widths is 650 px left; at one character per width the cursor moves six places, from
        // 13 to 7, and nothing is typed.
        drag(' ', -6.5F);
        assertEquals("one two three", edit.getText().toString());
        assertEquals(7, edit.getSelectionStart());
        // The delete swipe removes "two", the word before the cursor at 7, leaving "one  three".
        drag(FontKeyboardView.DELETE, -1.5F);
        assertEquals("one  three", edit.getText().toString());
        // With 5 to 8 selected, the swipe removes the selection "thr" instead of a word.
        edit.setSelection(5, 8);
        drag(FontKeyboardView.DELETE, -1.5F);
        assertEquals("one  ee", edit.getText().toString());
    }

    // The settings screen's switches: the switch key asks for the next enabled input method, the
    // comma and full stop give space their width, and the navigation bar takes the keyboard colour.
    @Test
    @Config(shadows = SwitchRecorder.class)
    public void keyboardSwitchKeyHiddenMarksAndNavigationBar() throws Exception {
        InputMethodInfo mine = new InputMethodInfo(app.getPackageName(), FontKeyboardService.class.getName(), "Fonts", null);
        InputMethodInfo other = new InputMethodInfo("other.ime", "other.ime.Keyboard", "Other", null);
        // Two enabled input methods with this keyboard first, so the next one is the other.
        shadowOf((InputMethodManager) app.getSystemService(Application.INPUT_METHOD_SERVICE)).setEnabledInputMethodInfoList(Arrays.asList(mine, other));
        // These keys add the switch key, hide the comma and full stop, and make the navigation bar
        // take pref_keyboard_color.
        prefs().edit().putBoolean("pref_enable_ime_switch", true).putBoolean("pref_hide_special_chars", true)
                .putBoolean("pref_matching_navbar_color", true).putInt("pref_keyboard_color", 0xFF123456).apply();
        startKeyboard();
        assertNull(key(','));
        assertNull(key('.'));
        assertEquals(6.5F, key(' ').width, 0);
        // InputMethodService.getWindow returns the input method's Dialog, whose Window carries the
        // bar colour.
        assertEquals(0xFF123456, keyboard.service.getWindow().getWindow().getNavigationBarColor());
        tap(FontKeyboardView.SWITCH_IME);
        // The id arrives through SwitchRecorder, which this test installs with @Config.
        assertEquals(other.getId(), SwitchRecorder.switchedTo);
    }

    // Key feedback: the stored vibration duration, and none with vibration off.
    @Test
    public void keyVibrationFollowsSettings() throws Exception {
        prefs().edit().putInt("pref_vibration_duration_settings", 40).apply();
        startKeyboard();
        tap('q');
        // The vibrator's shadow keeps the last duration, so a tap with vibration off leaves 40
        // rather than 60.
        assertEquals(40, shadowOf(FeedbackManager.instance.vibrator).getMilliseconds());
        prefs().edit().putBoolean("vibrate_on", false).putInt("pref_vibration_duration_settings", 60).apply();
        keyboard.reload();
        tap('w');
        assertEquals(40, shadowOf(FeedbackManager.instance.vibrator).getMilliseconds());
    }

    // While the keyboard is not enabled its settings screen offers the system's keyboard settings
    // or closes.
    @Test
    public void settingsScreenAsksToEnableKeyboardFirst() throws Exception {
        // No keyboard is enabled in this test, so the screen opens an AlertDialog at once.
        SettingsActivity a = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        // The positive button starts the system's input method settings and closes the dialog.
        ask.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Settings.ACTION_INPUT_METHOD_SETTINGS, shadowOf(a).getNextStartedActivity().getAction());
        assertFalse(ask.isShowing());
        // A second screen for the negative button, which finishes it.
        SettingsActivity b = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(b.isFinishing());
    }
}
