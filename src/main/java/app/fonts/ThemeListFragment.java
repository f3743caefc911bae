/*
 * Builds the keyboard theme picker. It reads a JSON theme list bundled as a raw resource, turns
 * each entry into an ItemState, and marks the theme whose id matches the stored theme setting. The
 * index of that theme is written to MainActivity.selectedIndex and read back from there to tell
 * the ItemAdapter which row is selected. All of this runs in onCreateView, and only when the
 * fragment has a context; otherwise the inflated layout is returned with nothing set up.
 */
package app.fonts;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.adapters.ItemAdapter;
import androidx.appcompat.app.AppCompatActivity;
import app.inappmessaging.PairSelectionListener;
import app.model.ItemState;
import app.dialogs.ActiveDialogHolder;
import keyboard.ThemeSettingsStore;

import com.bratero.stylishfontsapp.MainActivity;
import com.bratero.stylishfontsapp.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.StringWriter;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ThemeListFragment extends SettingsFragment {
    public SharedPreferences prefs;
    public ArrayList themes;
    public RecyclerView themeList;
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.theme_list_fragment, container, false);
        if (getContext() != null) {
            Context context = requireContext();
            this.prefs = ActiveDialogHolder.getPreferences(context);
            this.themeList = view.findViewById(R.id.theme_rv);
            Context settingsContext = requireContext();
            // The saved theme id decides which list entry is marked selected.
            int selectedThemeId = ThemeSettingsStore.forContext(settingsContext).themeId;
            MainActivity activity = (MainActivity) requireActivity();
            AppCompatActivity host = (AppCompatActivity) requireActivity();
            ArrayList themeItems = new ArrayList();
            // Read the bundled theme list from the raw resource
            InputStream inputStream = host.getResources().openRawResource(R.raw.kbd_themes);
            StringWriter stringWriter = new StringWriter();
            // The whole resource is copied into the writer in 1024-char chunks until read returns
            // -1.
            char[] buffer = new char[1024];
            try {
                try {
                    BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream, StandardCharsets.UTF_8));
                    while (true) {
                        int read = bufferedReader.read(buffer);
                        if (read == -1) {
                            break;
                        }
                        stringWriter.write(buffer, 0, read);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } catch (Throwable throwable) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                throw throwable;
            }
            // On the normal path the stream is closed after reading.
            try {
                inputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            try {
                // Any JSONException, including a missing key in one entry, stops the loop, but
                // entries already added stay in the list.
                JSONObject root = new JSONObject(stringWriter.toString());
                JSONArray themeArray = root.getJSONArray("kbd_themes");
                int index = 0;
                while (index < themeArray.length()) {
                    ItemState itemState = new ItemState();
                    JSONObject themeJson = themeArray.getJSONObject(index);
                    itemState.title = themeJson.getString("title");
                    itemState.iconPath = themeJson.getString("iconPath");
                    int themeId = themeJson.getInt("themeId");
                    itemState.themeId = themeId;
                    // A match with the stored theme id overrides the entry's own isSelected flag
                    // and records the entry's position in the activity.
                    if (selectedThemeId == themeId) {
                        itemState.selected = true;
                        activity.selectedIndex = index;
                    } else {
                        itemState.selected = themeJson.getBoolean("isSelected");
                    }
                    // A missing isLocked key throws here and ends parsing at this entry.
                    themeJson.getBoolean("isLocked");
                    themeItems.add(itemState);
                    index++;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            this.themes = themeItems;
            // Read back from the activity; if no entry matched, this is whatever index the
            // activity already held.
            int selectedIndex = ((MainActivity) requireActivity()).selectedIndex;
            StringBuilder stringBuilder = new StringBuilder("ttttttttttttttttoo2-=");
            stringBuilder.append(selectedThemeId);
            stringBuilder.append(":");
            stringBuilder.append(selectedIndex);
            // Writes the selected id and index to standard output.
            System.out.println(stringBuilder.toString());
            AppCompatActivity appCompatActivity = (AppCompatActivity) requireActivity();
            // Falls back to the activity's view hierarchy if the inflated layout had no theme_rv.
            if (this.themeList == null) {
                this.themeList = (RecyclerView) appCompatActivity.findViewById(R.id.theme_rv);
            }
            // The adapter gets the same list the fragment keeps in themes, plus a
            // PairSelectionListener built on that list.
            this.themeList.setAdapter(new ItemAdapter(appCompatActivity, this.themes, selectedIndex, new PairSelectionListener(this, 17, this.themes)));
        }
        return view;
    }
}
