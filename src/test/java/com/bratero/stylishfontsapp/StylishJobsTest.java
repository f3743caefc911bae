/*
 * Drives the text-styling screens the way a user would: All Fonts and Favourites share the "liked"
 * preference set, the bios list mixes in native ad rows and shows an interstitial gated by a tap
 * counter kept in "count3", and the compose fragment restyles typed text and inserts symbols.
 * Static helpers on SettingsFragment, MainActivity and MixedAdapter are also called directly.
 * Every screen is started through one helper that pumps the main looper with short real sleeps, so
 * lists filled on background threads are posted back before any assertion. AppControllerZ keeps ad
 * state in static fields shared between tests, which is why tearDown resets them.
 */
package com.bratero.stylishfontsapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.MixedAdapter;
import app.fonts.FontKeyboardFragment;
import app.fonts.SettingsFragment;

import com.bratero.stylishfontsapp.Activities.StylishBioActivity;
import com.bratero.stylishfontsapp.Activities.StylishFontsActivity;
import com.bratero.stylishfontsapp.Activities.StylishTextActivity;
import com.bratero.stylishfontsapp.Ads.AppControllerZ;
import com.google.android.material.tabs.TabLayout;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import models.FontItem;
import models.FontText;

/** Stylish Text (All Fonts, Favourites), Stylish Bio (Bios, Compose) and Stylish Fonts, as a user runs them. */
@RunWith(RobolectricTestRunner.class)
public class StylishJobsTest {
    /**
     * Expected titles of the first rows; they are also the entries of the liked set, because that
     * set stores the styled text itself.
     */
    static final String CURSIVE = "𝒞𝓊𝓇𝓈𝒾𝓋ℯ", BOLD = "𝐁𝐨𝐥𝐝", MONO = "𝙼𝚘𝚗𝚘";

    @After
    public void tearDown() {
        // Static fields outlive a test, so an ad-free flag or ad holder set by one test would
        // otherwise leak into the next.
        AppControllerZ.interstitialBlocked = false;
        AppControllerZ.adHolder = null;
    }

    /** Runs the main looper until the lists filled off the main thread have been posted back. */
    static void idle() {
        // Fifteen rounds of idle plus a 15 ms real sleep give background workers about 225 ms to
        // post their results, and the final idle runs whatever the last sleep let in; a single
        // idle could run before a worker has posted anything.
        for (int i = 0; i < 15; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(15);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    static <T extends Activity> T start(Class<T> type) {
        T activity = Robolectric.buildActivity(type, new Intent(RuntimeEnvironment.getApplication(), type)).setup().get();
        idle();
        return activity;
    }

    static View row(RecyclerView list, int position) {
        // findViewHolderForAdapterPosition gives null for a row that is not laid out, so callers
        // scroll to a row before reading it, as the bios test does for row 6.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static String title(RecyclerView list, int position) {
        return ((TextView) row(list, position).findViewById(R.id.title)).getText().toString();
    }

    static int icon(View view) {
        // Compares the drawable's source resource id, so the heart's state can be checked against
        // R.drawable.heart and R.drawable.heart1.
        return shadowOf(((ImageView) view).getDrawable()).getCreatedFromResId();
    }

    static String clip() {
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        // Reads the first item of the primary clip; this throws if nothing has been copied yet.
        return clipboard.getPrimaryClip().getItemAt(0).getText().toString();
    }

    static HashSet<String> liked() {
        // Copies into a new set so assertions compare by content; a missing key yields an empty
        // set.
        return new HashSet<>(RuntimeEnvironment.getApplication().getSharedPreferences("liked", 0).getStringSet("like", new HashSet<>()));
    }

    static String chooserText(Activity activity) {
        // The share action must start a chooser; the text is read from the intent wrapped in
        // EXTRA_INTENT.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        return ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
    }

    @Test
    public void allFontsShowsStylesAndHeartTogglesFavourites() {
        StylishTextActivity activity = start(StylishTextActivity.class);
        RecyclerView list = activity.findViewById(R.id.fonts_list);
        // One row per entry of settingsOptions2, and the copy button on row 2 puts entry 2 on the
        // clipboard, so that array holds the styled samples in row order.
        List<String> styles = Arrays.asList(activity.getResources().getStringArray(R.array.settingsOptions2));
        assertEquals(styles.size(), list.getAdapter().getItemCount());
        assertEquals(CURSIVE, title(list, 0));
        assertEquals(BOLD, title(list, 1));

        View heart = row(list, 1).findViewById(R.id.fav_icon);
        assertEquals(R.drawable.heart, icon(heart));
        heart.performClick();
        idle();
        assertEquals("Added to Favourites", ShadowToast.getTextOfLatestToast());
        assertEquals(R.drawable.heart1, icon(heart));
        // Liking row 1 stores exactly its styled title, BOLD.
        assertEquals(new HashSet<>(Arrays.asList(BOLD)), liked());
        RecyclerView favourites = activity.findViewById(R.id.animated_fonts_list);
        assertEquals(View.VISIBLE, favourites.getVisibility());
        assertEquals(1, favourites.getAdapter().getItemCount());

        row(list, 0).findViewById(R.id.fav_icon).performClick();
        idle();
        // A second like, on row 0, adds CURSIVE; because liked is a set, the order of taps does
        // not matter.
        assertEquals(new HashSet<>(Arrays.asList(BOLD, CURSIVE)), liked());
        heart.performClick();
        idle();
        assertEquals("Removed from Favourites", ShadowToast.getTextOfLatestToast());
        assertEquals(R.drawable.heart, icon(heart));
        assertEquals(new HashSet<>(Arrays.asList(CURSIVE)), liked());
        // After BOLD is unliked only CURSIVE remains, so the Favourites list holds one item again.
        assertEquals(1, favourites.getAdapter().getItemCount());

        // The copy button puts the row's styled text on the clipboard.
        row(list, 2).findViewById(R.id.image).performClick();
        assertEquals(styles.get(2), clip());
        assertTrue(ShadowToast.getTextOfLatestToast().contains("Copied"));
    }

    @Test
    public void favouritesRemovesAndReloadsBothListsThenShowsTheEmptyView() {
        // commit writes synchronously before the activity starts, so its first load already sees
        // both entries.
        RuntimeEnvironment.getApplication().getSharedPreferences("liked", 0).edit()
                .putStringSet("like", new HashSet<>(Arrays.asList(BOLD, MONO))).commit();
        StylishTextActivity activity = start(StylishTextActivity.class);
        ((TabLayout) activity.findViewById(R.id.tab_layout)).getTabAt(1).select();
        idle();
        RecyclerView favourites = activity.findViewById(R.id.animated_fonts_list);
        View empty = activity.findViewById(R.id.animation_view);
        RecyclerView all = activity.findViewById(R.id.fonts_list);
        assertEquals(2, favourites.getAdapter().getItemCount());
        assertEquals(View.GONE, empty.getVisibility());
        // Favourites come from a set and have no fixed order, so the shown titles are compared as
        // a set.
        HashSet<String> shown = new HashSet<>(Arrays.asList(title(favourites, 0), title(favourites, 1)));
        assertEquals(new HashSet<>(Arrays.asList(BOLD, MONO)), shown);

        // Records whichever style happens to be first, since the order varies between runs.
        String removed = title(favourites, 0);
        RecyclerView.Adapter allBefore = all.getAdapter();
        row(favourites, 0).findViewById(R.id.fav_icon).performClick();
        idle();
        assertEquals("Removed from Favourites", ShadowToast.getTextOfLatestToast());
        assertFalse(liked().contains(removed));
        assertEquals(1, favourites.getAdapter().getItemCount());
        // All Fonts is rebuilt with the new favourites, so its heart for the removed style is empty.
        assertTrue(all.getAdapter() != allBefore);
        assertFalse(((List) ((app.adapters.FontListAdapter) all.getAdapter()).favorites).contains(removed));

        row(favourites, 0).findViewById(R.id.fav_icon).performClick();
        idle();
        // The second removal empties the set, which swaps the list for the empty view.
        assertTrue(liked().isEmpty());
        assertEquals(View.VISIBLE, empty.getVisibility());
        assertEquals(View.GONE, favourites.getVisibility());
    }

    @Test
    public void favouritesWithNoneShowsTheEmptyView() {
        StylishTextActivity activity = start(StylishTextActivity.class);
        // Without any stored likes the empty view shows from the start, even before the Favourites
        // tab is selected.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.animation_view).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.animated_fonts_list).getVisibility());
    }

    @Test
    public void biosListCopyShareAndFontDialogWithAdsBeforeEveryFifthRow() {
        StylishBioActivity activity = start(StylishBioActivity.class);
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        MixedAdapter adapter = (MixedAdapter) list.getAdapter();
        List bios = adapter.data;
        assertEquals(12, bios.size());
        // Ads before bios 5 and 10: every bio once, in order, none hidden by an ad.
        assertEquals(14, adapter.getItemCount());
        ArrayList<Object> texts = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // View type 0 marks an ad row and 1 a bio row.
            boolean ad = i == 5 || i == 11;
            assertEquals(ad ? 0 : 1, adapter.getItemViewType(i));
            if (!ad) texts.add(adapter.items.get(i));
        }
        // The bio rows, read in adapter order, must equal the data list exactly, so no bio is
        // lost, doubled or reordered.
        assertEquals(bios, texts);
        String first = ((FontText) bios.get(0)).text;
        assertEquals(first, title(list, 0));
        // Scrolling lays out row 6, which holds bio 5 because one ad precedes it.
        list.scrollToPosition(6);
        idle();
        assertEquals(((FontText) bios.get(5)).text, title(list, 6));
        // After the ad row, the more icon opens the row's own bio.
        row(list, 6).findViewById(R.id.moreOption).performClick();
        assertEquals(((FontText) bios.get(5)).text, ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.txt_dia)).getText().toString());
        // Scrolls back so rows 0 to 3 have view holders for the clicks below.
        list.scrollToPosition(0);
        idle();

        row(list, 0).findViewById(R.id.ivCopy).performClick();
        assertEquals(first, clip());
        assertEquals("\" " + first + " \"\n  Copied", ShadowToast.getTextOfLatestToast());
        row(list, 1).findViewById(R.id.ivShare).performClick();
        // Only the end of the shared text is checked; any prefix the screen adds is left open.
        assertTrue(chooserText(activity).endsWith(((FontText) bios.get(1)).text));

        // A tap on the whole row opens the same dialog as the more icon, with its own copy button.
        row(list, 2).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(((FontText) bios.get(2)).text, ((TextView) dialog.findViewById(R.id.txt_dia)).getText().toString());
        dialog.findViewById(R.id.ivCopy).performClick();
        assertEquals(((FontText) bios.get(2)).text, clip());
        row(list, 3).performClick();
        dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.btn_cancel).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void everyThirdCountedBioTapShowsTheInterstitialUnlessAdFree() {
        StylishBioActivity activity = start(StylishBioActivity.class);
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        assertNotNull(AppControllerZ.interstitialAd);
        // Taps on rows 0, 0 (same row: not counted), 1 and 2 bring the count to 3; each opens the dialog.
        for (int position : new int[] {0, 0, 1, 2}) {
            row(list, position).performClick();
        }
        // Each of the four taps opens a dialog, the repeated tap on row 0 included.
        assertEquals(4, ShadowDialog.getShownDialogs().size());
        // The counter skips a tap on the row tapped just before, so rows 0, 0, 1 and 2 give 1, 1,
        // 2, 3.
        assertEquals(3, activity.getSharedPreferences("count3", 0).getInt("value", 0));
        // With the counter at 3, this counted tap shows the interstitial first and opens the
        // dialog only when the ad is dismissed.
        row(list, 3).performClick();
        // The interstitial was shown (and so used up), then its dismissal opened the dialog.
        assertNull(AppControllerZ.interstitialAd);
        assertEquals(5, ShadowDialog.getShownDialogs().size());
        assertEquals(((FontText) ((MixedAdapter) list.getAdapter()).data.get(3)).text,
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.txt_dia)).getText().toString());
        // Lets a fresh interstitial load for the check below.
        idle();
        // A later interstitial's dismissal (here the dashboard's) reopens no bio.
        assertNotNull(AppControllerZ.interstitialAd);
        // Showing this ad directly consumes it; the dialog count staying at 5 shows that the bio
        // tap's dismissal action did not outlive its own ad.
        AppControllerZ.showInterstitial(activity);
        assertNull(AppControllerZ.interstitialAd);
        assertEquals(5, ShadowDialog.getShownDialogs().size());

        // Ad-free: no native ads among the bios, and the counted tap that would show the ad opens
        // the dialog at once.
        AppControllerZ.interstitialBlocked = true;
        StylishBioActivity adFree = start(StylishBioActivity.class);
        list = adFree.findViewById(R.id.recyclerView);
        // With the flag set no ad rows are added: 12 items, all of view type 1.
        assertEquals(12, list.getAdapter().getItemCount());
        for (int i = 0; i < 12; i++) assertEquals(1, list.getAdapter().getItemViewType(i));
        // A count of 6 puts the next counted tap at the point where the interstitial would be
        // shown, as the count of 3 did above.
        adFree.getSharedPreferences("count3", 0).edit().putInt("value", 6).commit();
        list.getAdapter().notifyDataSetChanged();
        idle();
        Object loaded = AppControllerZ.interstitialAd;
        int shown = ShadowDialog.getShownDialogs().size();
        row(list, 4).performClick();
        assertEquals(shown + 1, ShadowDialog.getShownDialogs().size());
        assertEquals(((FontText) ((MixedAdapter) list.getAdapter()).data.get(4)).text,
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.txt_dia)).getText().toString());
        // assertSame shows that the loaded interstitial was neither shown nor replaced.
        assertSame(loaded, AppControllerZ.interstitialAd);
    }

    /**
     * Compose is tab 1, and its fragment is looked up under the tag "f1".
     */
    static FontKeyboardFragment compose(FragmentActivity activity) {
        ((TabLayout) activity.findViewById(R.id.tab_layout)).getTabAt(1).select();
        idle();
        return (FontKeyboardFragment) activity.getSupportFragmentManager().findFragmentByTag("f1");
    }

    @Test
    public void composeRestylesTypedTextInsertsSymbolsCopiesAndShares() {
        StylishBioActivity activity = start(StylishBioActivity.class);
        FontKeyboardFragment fragment = compose(activity);
        View page = fragment.getView();
        EditText input = page.findViewById(R.id.input_text);
        RecyclerView list = page.findViewById(R.id.recyclerView);
        TabLayout tabs = page.findViewById(R.id.tab_layout);
        // In style mode the inner tab strip has a single tab, and the list shows the 12 style
        // names.
        assertEquals(1, tabs.getTabCount());
        assertEquals(12, list.getAdapter().getItemCount());

        // Cursive is the style at the start; a tap on "Bold" restyles what is typed next, and only
        // that: the digit typed under Cursive stays plain.
        input.setText("Ab1!");
        // Text set into the field is restyled in place: letters become cursive, while the digit
        // and the punctuation stay plain.
        assertEquals("𝒜𝒷1!", input.getText().toString());
        // The button in row 1 selects Bold for what is typed next.
        row(list, 1).findViewById(R.id.myButton).performClick();
        input.getText().append("Cd ");
        assertEquals("𝒜𝒷1!𝐂𝐝 ", input.getText().toString());

        // The symbols grid: one tab per category, a tab swaps the grid, a tap inserts at the cursor.
        page.findViewById(R.id.action_3).performClick();
        idle();
        assertEquals(8, tabs.getTabCount());
        assertEquals(3, ((GridLayoutManager) list.getLayoutManager()).getSpanCount());
        tabs.getTabAt(1).select();
        idle();
        assertEquals(17, list.getAdapter().getItemCount());
        tabs.getTabAt(5).select();
        idle();
        // Category 5 is shown in a single column, so the span count changes with the selected tab.
        assertEquals(1, ((GridLayoutManager) list.getLayoutManager()).getSpanCount());
        String symbol = ((TextView) row(list, 0).findViewById(R.id.myButton)).getText().toString();
        // The selection counts UTF-16 units; the cursive A takes two, so index 2 falls between the
        // first and second letter, which is where the symbol lands.
        input.setSelection(2);
        row(list, 0).findViewById(R.id.myButton).performClick();
        String composed = "𝒜" + symbol + "𝒷1!𝐂𝐝 ";
        assertEquals(composed, input.getText().toString());

        // action_4 copies the whole field and action_5 shares it.
        page.findViewById(R.id.action_4).performClick();
        assertEquals(composed, clip());
        page.findViewById(R.id.action_5).performClick();
        assertTrue(chooserText(activity).endsWith(composed));

        // action_1 toggles the keyboard: the first click opens it and focuses the field, the
        // second closes it.
        page.findViewById(R.id.action_1).performClick();
        idle();
        assertTrue(fragment.keyboardOpen);
        assertTrue(input.hasFocus());
        page.findViewById(R.id.action_1).performClick();
        assertFalse(fragment.keyboardOpen);

        // Back to the style names, then the button scrolls the list back to the top.
        page.findViewById(R.id.action_2).performClick();
        idle();
        assertEquals(12, list.getAdapter().getItemCount());
        list.scrollToPosition(11);
        idle();
        page.findViewById(R.id.fab_scroll_top).performClick();
        idle();
        assertEquals(0, ((androidx.recyclerview.widget.LinearLayoutManager) list.getLayoutManager()).findFirstVisibleItemPosition());
    }

    @Test
    public void composeSelectionAndUnknownStyle() {
        FontKeyboardFragment fragment = compose(start(StylishBioActivity.class));
        EditText input = fragment.inputField;
        // A backwards selection is replaced by the symbol; with no selection set it goes at the start.
        fragment.mode = 2;
        fragment.displayedItems = Arrays.asList("★", "☆");
        input.setText("-----");
        // setSelection(4, 1) is backwards, but the span from 1 to 4 is still replaced: "-----"
        // loses its middle three dashes and becomes "-☆-".
        input.setSelection(4, 1);
        fragment.onItemSelected(1);
        assertEquals("-☆-", input.getText().toString());
        // A style the tables lack loads empty tables, and typed text then stays as typed.
        fragment.loadFontLists("no such style");
        assertTrue(fragment.caps.isEmpty());
        input.setText("Ab1");
        assertEquals("Ab1", input.getText().toString());
    }

    @Test
    public void stylishFontsTapSelectsOneAndALockedOneStaysUnselected() {
        StylishFontsActivity activity = start(StylishFontsActivity.class);
        RecyclerView list = activity.findViewById(R.id.fonts_recycler);
        // Four fonts, each row showing its file name as its text.
        assertEquals(4, list.getAdapter().getItemCount());
        assertEquals("DejaVuSans-ExtraLight.ttf", ((TextView) row(list, 0)).getText().toString());
        // The stored selection shows at the start.
        assertEquals(0, activity.rows.selectedPosition);

        row(list, 2).performClick();
        idle();
        assertEquals(2, activity.rows.selectedPosition);
        assertTrue(activity.fonts.get(2).selected);
        // The selected row gets the background colour 0x3300AAFF, and the previously selected row
        // goes back to 0.
        assertEquals(0x3300AAFF, ((android.graphics.drawable.ColorDrawable) row(list, 2).getBackground()).getColor());
        assertEquals(0, ((android.graphics.drawable.ColorDrawable) row(list, 0).getBackground()).getColor());

        // The fourth font is locked: the tap leaves the selection where it was.
        assertTrue(activity.fonts.get(3).locked);
        // A tap on a locked font changes neither the selected position nor that font's selected
        // flag.
        row(list, 3).performClick();
        idle();
        assertEquals(2, activity.rows.selectedPosition);
        assertFalse(activity.fonts.get(3).selected);
        // The choice is kept: the screen opens again with the third font selected.
        assertEquals(2, start(StylishFontsActivity.class).rows.selectedPosition);
    }

    @Test
    public void loadFontListMarksTheCurrentSubTypeSelected() {
        Context context = RuntimeEnvironment.getApplication();
        // The font whose subType matches the given type (index 1 here) is marked selected; the
        // others keep the flag they were stored with.
        List<app.items.FontItemState> fonts = MainActivity.loadFontList(context, new models.FontType("MONO"));
        assertEquals("MONO", fonts.get(1).subType);
        assertTrue(fonts.get(1).selected);
        // Others keep their stored flag.
        assertTrue(fonts.get(0).selected);
        assertFalse(fonts.get(2).selected);
    }

    @Test
    public void mapCharacterMapsLettersAndDigitsByPositionAndKeepsTheRest() {
        // Marker tables make the chosen index visible in the result, for example C0 or s13.
        List<String> caps = new ArrayList<>(), small = new ArrayList<>(), digits = new ArrayList<>();
        for (int i = 0; i < 26; i++) {
            caps.add("C" + i);
            small.add("s" + i);
        }
        for (int i = 0; i < 10; i++) digits.add("d" + i);
        // Letters map by their place in the alphabet: "A" to index 0, "n" to 13 and "z" to 25;
        // digits map by value.
        assertEquals("C0", SettingsFragment.mapCharacter("A", caps, small, digits));
        assertEquals("C25", SettingsFragment.mapCharacter("Z", caps, small, digits));
        assertEquals("s0", SettingsFragment.mapCharacter("a", caps, small, digits));
        assertEquals("s13", SettingsFragment.mapCharacter("n", caps, small, digits));
        assertEquals("s25", SettingsFragment.mapCharacter("z", caps, small, digits));
        assertEquals("d0", SettingsFragment.mapCharacter("0", caps, small, digits));
        assertEquals("d9", SettingsFragment.mapCharacter("9", caps, small, digits));
        // Anything else comes back as given, including non-ASCII letters, a lone high surrogate
        // and a two-character string.
        for (String other : new String[] {"!", " ", "é", "Ω", "\ud835", "ab", ""}) {
            assertEquals(other, SettingsFragment.mapCharacter(other, caps, small, digits));
        }
    }

    @Test
    public void fillConvertedItemsWritesTheTextInEachStyle() {
        Activity activity = Robolectric.buildActivity(StylishFontsActivity.class).setup().get();
        ArrayList<FontItem> items = new ArrayList<>();
        // The list ends with exactly one item per style, so the entry already present does not add
        // an extra one.
        items.add(new FontItem());
        SettingsFragment.fillConvertedItems(activity, items, "Az09 -!", Arrays.asList(BOLD, MONO, CURSIVE));
        assertEquals(3, items.size());
        // key holds the style and name holds the text written in that style.
        assertEquals(BOLD, items.get(0).key);
        assertEquals("𝐀𝐳𝟎𝟗 -!", items.get(0).name);
        assertEquals("𝙰𝚣𝟶𝟿 -!", items.get(1).name);
        // Cursive keeps plain digits, as its table holds them.
        assertEquals("𝒜𝓏09 -!", items.get(2).name);

        // No text: each style's own name is the sample, its styled characters passing unchanged.
        SettingsFragment.fillConvertedItems(activity, items, "", Arrays.asList(BOLD, MONO));
        assertEquals(BOLD, items.get(0).name);
        assertEquals(MONO, items.get(1).name);
    }

    @Test
    public void insertAdsWithoutLoadedAdsLeavesTheItems() {
        FragmentActivity activity = Robolectric.buildActivity(StylishFontsActivity.class).setup().get();
        ArrayList<FontText> bios = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            FontText bio = new FontText();
            bio.text = "bio " + i;
            bios.add(bio);
        }
        // The adapter's items list is filled by hand here rather than by the constructor.
        MixedAdapter adapter = new MixedAdapter((androidx.appcompat.app.AppCompatActivity) activity, bios, null);
        adapter.items.addAll(bios);
        // No ads loaded: the bios stay as they are.
        adapter.insertAds();
        assertEquals(bios, adapter.items);
    }
}
