/*
 * Robolectric tests of the dashboard, plus helpers that the other test classes reuse. dashboard
 * builds a resumed DashboardActivity with isAdShow false and idles the looper. setUpKeyboard fakes
 * the system's input method lists and default keyboard. click taps a view, idles and returns the
 * intent that was started. pr2 reads the tap count from the count2 preferences, where -1 means
 * nothing has been stored yet, so tests can check which taps advance it.
 */
package com.bratero.stylishfontsapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bratero.stylishfontsapp.Activities.CustomizeKbdActivity;
import com.bratero.stylishfontsapp.Activities.DashboardActivity;
import com.bratero.stylishfontsapp.Activities.DiyKeyboardActivity;
import com.bratero.stylishfontsapp.Activities.ProfileMakerActivity;
import com.bratero.stylishfontsapp.Activities.StylishBioActivity;
import com.bratero.stylishfontsapp.Activities.StylishFontsActivity;
import com.bratero.stylishfontsapp.Activities.StylishTextActivity;
import com.bratero.stylishfontsapp.MyKeyboard.FontKeyboardService;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The dashboard's cards, drawer, dialogs, exit and setup prompt. */
@RunWith(RobolectricTestRunner.class)
public class DashboardJobsTest {
    private final Application app = RuntimeEnvironment.getApplication();

    static DashboardActivity dashboard() {
        Application app = RuntimeEnvironment.getApplication();
        DashboardActivity activity = Robolectric.buildActivity(DashboardActivity.class,
                new Intent(app, DashboardActivity.class).putExtra("isAdShow", false)).setup().get();
        // Runs work posted during start-up before the tests look at any views.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** Enables this app's keyboard, and makes it the default one when asked. */
    static void setUpKeyboard(boolean asDefault) {
        Application app = RuntimeEnvironment.getApplication();
        InputMethodInfo ime = new InputMethodInfo(app.getPackageName(), FontKeyboardService.class.getName(), "Fonts", null);
        InputMethodManager imm = (InputMethodManager) app.getSystemService(Context.INPUT_METHOD_SERVICE);
        // One InputMethodInfo serves as both the enabled list and the full list, so the keyboard
        // counts as installed and enabled together.
        shadowOf(imm).setEnabledInputMethodInfoList(Collections.singletonList(ime));
        shadowOf(imm).setInputMethodInfoList(Collections.singletonList(ime));
        // With asDefault false the setting is written as null, which drops a default stored by an
        // earlier call.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD, asDefault ? ime.getId() : null);
    }

    static Intent click(DashboardActivity activity, View view) {
        // performClick runs the listener at once; the idle runs what it posted, and the next
        // started intent is then taken off the queue, or null if nothing started.
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(activity).getNextStartedActivity();
    }

    private int pr2() {
        // Returns -1 while nothing is stored under pr2, which is the state of a fresh install.
        return app.getSharedPreferences("count2", Context.MODE_PRIVATE).getInt("pr2", -1);
    }

    @Test
    public void featureCardsOpenTheirScreensAndCountTaps() {
        DashboardActivity activity = dashboard();
        Class<?>[] screens = {StylishFontsActivity.class, StylishTextActivity.class, StylishBioActivity.class,
                DiyKeyboardActivity.class, ProfileMakerActivity.class};
        int[] cards = {R.id.action_1, R.id.action_2, R.id.action_3, R.id.action_4, R.id.action_5};
        // Each card must start its own screen and raise the stored count by one: 0 after the first
        // tap, 4 after the fifth.
        for (int i = 0; i < cards.length; i++) {
            Intent started = click(activity, activity.findViewById(cards[i]));
            assertEquals(screens[i].getName(), started.getComponent().getClassName());
            // The profile maker also gets a framePath extra naming a gradient asset.
            if (cards[i] == R.id.action_5) {
                assertEquals("file:///android_asset/gradients/gra9.png", started.getStringExtra("framePath"));
            }
            // a fresh install stores 0 on the first tap
            assertEquals(i, pr2());
        }
        // The rate card is the sixth counted tap, so the count reaches 5.
        Intent rate = click(activity, activity.findViewById(R.id.action_6));
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals(app.getString(R.string.link_rate_app), rate.getDataString());
        assertEquals(5, pr2());
    }

    @Test
    public void keyboardCardAndSetupPromptFollowTheKeyboardState() {
        DashboardActivity activity = dashboard();
        // On a fresh start no keyboard is set up, so the setup prompt shows.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.setup_prompt).getVisibility());
        Intent setup = click(activity, activity.findViewById(R.id.btn_setup_keyboard));
        assertEquals(DiyKeyboardActivity.class.getName(), setup.getComponent().getClassName());

        // enabled but not the default keyboard: still the setup screen
        setUpKeyboard(false);
        assertEquals(DiyKeyboardActivity.class.getName(),
                click(activity, activity.findViewById(R.id.action_4)).getComponent().getClassName());
        // Enabled and default: the same card now opens customisation.
        setUpKeyboard(true);
        assertEquals(CustomizeKbdActivity.class.getName(),
                click(activity, activity.findViewById(R.id.action_4)).getComponent().getClassName());
        // The prompt is checked on a newly built dashboard after the keyboard was set up.
        DashboardActivity again = dashboard();
        assertEquals(View.GONE, again.findViewById(R.id.setup_prompt).getVisibility());
    }

    @Test
    public void drawerLinksAndShare() {
        DashboardActivity activity = dashboard();
        // The links and urls arrays are parallel: each drawer link must open the matching string
        // resource.
        int[] links = {R.id.btn_rate_us, R.id.btn_more_apps_link, R.id.btn_privacy_policy};
        int[] urls = {R.string.link_rate_app, R.string.link_more_apps, R.string.link_privacy_policy};
        for (int i = 0; i < links.length; i++) {
            Intent started = click(activity, activity.findViewById(links[i]));
            assertEquals(Intent.ACTION_VIEW, started.getAction());
            assertEquals(app.getString(urls[i]), started.getDataString());
        }
        Intent chooser = click(activity, activity.findViewById(R.id.btn_share_app));
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the send intent in EXTRA_INTENT.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("fonts keyboard app"));
        // the drawer links are not feature cards: no tap is counted
        assertEquals(-1, pr2());
    }

    @Test
    public void moreAppsDialogAndOtherAppsCardListTheirApps() {
        DashboardActivity activity = dashboard();
        click(activity, activity.findViewById(R.id.btn_more_apps));
        Dialog more = ShadowDialog.getLatestDialog();
        assertTrue(more.isShowing());
        RecyclerView list = more.findViewById(R.id.list_more_apps);
        // Measured and laid out by hand so that the RecyclerView inside the dialog creates its
        // rows; without this, getChildAt(1) would be null.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        assertEquals(3, list.getAdapter().getItemCount());
        // Child 1 is the second row of the three.
        Intent open = click(activity, list.getChildAt(1));
        assertEquals("https://play.google.com/store/apps/details?id=com.example.promo.app2", open.getDataString());
        more.findViewById(R.id.btn_close_dialog).performClick();
        assertFalse(more.isShowing());

        View card = activity.findViewById(R.id.card_other_apps);
        // The other-apps card on the dashboard itself lists three apps; its first row is titled
        // Promo App 4.
        assertEquals(View.VISIBLE, card.getVisibility());
        RecyclerView other = activity.findViewById(R.id.list_other_apps);
        assertEquals(3, other.getAdapter().getItemCount());
        assertEquals("Promo App 4", ((TextView) other.getChildAt(0).findViewById(R.id.title)).getText().toString());
        Intent promo = click(activity, other.getChildAt(0));
        assertEquals("https://play.google.com/store/apps/details?id=com.example.promo.app1", promo.getDataString());
        // a tap on another app counts towards the interstitial spacing too
        assertEquals(1, pr2());
    }

    @Test
    public void backOpensTheExitDialogWhoseExitEndsTheApp() {
        DashboardActivity activity = dashboard();
        // Back is sent as a down and up pair, as a real key press delivers it.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        Dialog exit = ShadowDialog.getLatestDialog();
        assertTrue(exit.isShowing());
        // Back only opens the dialog; the dashboard finishes only through the dialog's exit
        // button.
        assertFalse(activity.isFinishing());
        exit.findViewById(R.id.btn_exit).performClick();
        assertTrue(activity.isFinishing());
    }
}
