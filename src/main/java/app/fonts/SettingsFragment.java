/*
 * A Fragment that shows the settings screen and holds static helpers that build styled-text
 * previews and edit keyboard settings. fillConvertedItems loads each style's caps, small and
 * number lists from the JSON in R.raw.ffb through loadNestedStringArray, then rewrites the input
 * one character at a time with mapCharacter. showSettingsDialog opens a bottom dialog with one
 * slider, which edits the setting selected by an integer code from 1 to 4. That dialog hands this
 * fragment to its slider and confirm listeners. The four public pending fields sit on the
 * fragment, and no method here assigns them.
 */
package app.fonts;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.StringWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.settings.KeyboardPrefs;
import app.ui.DialogDismissListener;
import app.callbacks.PreferenceValueCallback;
import models.FontItem;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import com.bratero.stylishfontsapp.R;

public class SettingsFragment extends Fragment {

  /**
   * Staging values for the dialog's settings. No method in this class writes them; the fragment
   * instance is passed to SliderChangeListener and to the confirm PreferenceClickListener.
   */
  public float pendingSoundVolume, pendingHeight;
  public int pendingLongPressTimeout;
  public int pendingVibrationDuration;
  /**
   * Fragments need a public no-argument constructor so the framework can recreate them after
   * process death or a configuration change.
   */
  public SettingsFragment() {
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    if (getArguments() != null) {
      getArguments().getString("param1");
      getArguments().getString("param2");
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // attachToRoot is false because the FragmentManager adds the returned view to the container
    // itself.
    return inflater.inflate(R.layout.f_settings, container, false);
  }

  // Builds one preview item per style: the text (or the style name itself when the text is empty)
  // rewritten with that style's characters.
  public static void fillConvertedItems(Activity activity,
      ArrayList<FontItem> items, String text, List<String> styleNames) {
    // The caller's list is cleared, so it ends with exactly one item per style name, in the same
    // order.
    items.clear();
    StringBuilder sb = new StringBuilder();
    for (int i = 0; i < styleNames.size(); i++) {
      final FontItem item = new FontItem();
      String styleName = styleNames.get(i);
      // Each of these three calls reopens and reparses the whole raw resource, so every style
      // costs three full reads.
      final ArrayList caps = loadNestedStringArray(activity, styleName, "caps");
      final ArrayList small = loadNestedStringArray(activity, styleName, "small");
      final ArrayList numbers = loadNestedStringArray(activity, styleName, "number");
      sb.setLength(0);
      // The split with an empty separator splits by UTF-16 code unit. For example, "Hi 2" gives
      // "H", "i", " " and "2", and a surrogate pair becomes two halves that match no case and pass
      // through unchanged.
      String[] chars = text.isEmpty() ? styleName.split("") : text.split("");
      for (int j = 0; j < chars.length; j++) {
        String ch = chars[j];
        // This skips the empty leading element that some Java versions produce from split(""). It
        // also skips the single empty element that comes from splitting an empty style name, which
        // leaves that item's name empty.
        if (!ch.isEmpty()) {
          sb.append(mapCharacter(ch, caps, small, numbers));
        }
      }
      item.name = sb.toString();
      item.key = styleName;
      items.add(item);
    }
  }
  // Maps a Latin letter or digit to the styled character at the same position; anything else is kept.
  public static String mapCharacter(String ch, List<String> caps, List<String> small, List<String> numbers) {
    // The list index is the alphabet or digit position, so "H" maps to caps.get(7) and "2" maps to
    // numbers.get(2). Any letter needs 26 entries in caps or small, and any digit needs 10 in
    // numbers. A shorter list, including the empty one returned after a failed load, throws
    // IndexOutOfBoundsException.
    switch (ch) {
      case "A": return caps.get(0);
      case "B": return caps.get(1);
      case "C": return caps.get(2);
      case "D": return caps.get(3);
      case "E": return caps.get(4);
      case "F": return caps.get(5);
      case "G": return caps.get(6);
      case "H": return caps.get(7);
      case "I": return caps.get(8);
      case "J": return caps.get(9);
      case "K": return caps.get(10);
      case "L": return caps.get(11);
      case "M": return caps.get(12);
      case "N": return caps.get(13);
      case "O": return caps.get(14);
      case "P": return caps.get(15);
      case "Q": return caps.get(16);
      case "R": return caps.get(17);
      case "S": return caps.get(18);
      case "T": return caps.get(19);
      case "U": return caps.get(20);
      case "V": return caps.get(21);
      case "W": return caps.get(22);
      case "X": return caps.get(23);
      case "Y": return caps.get(24);
      case "Z": return caps.get(25);
      case "a": return small.get(0);
      case "b": return small.get(1);
      case "c": return small.get(2);
      case "d": return small.get(3);
      case "e": return small.get(4);
      case "f": return small.get(5);
      case "g": return small.get(6);
      case "h": return small.get(7);
      case "i": return small.get(8);
      case "j": return small.get(9);
      case "k": return small.get(10);
      case "l": return small.get(11);
      case "m": return small.get(12);
      case "n": return small.get(13);
      case "o": return small.get(14);
      case "p": return small.get(15);
      case "q": return small.get(16);
      case "r": return small.get(17);
      case "s": return small.get(18);
      case "t": return small.get(19);
      case "u": return small.get(20);
      case "v": return small.get(21);
      case "w": return small.get(22);
      case "x": return small.get(23);
      case "y": return small.get(24);
      case "z": return small.get(25);
      case "0": return numbers.get(0);
      case "1": return numbers.get(1);
      case "2": return numbers.get(2);
      case "3": return numbers.get(3);
      case "4": return numbers.get(4);
      case "5": return numbers.get(5);
      case "6": return numbers.get(6);
      case "7": return numbers.get(7);
      case "8": return numbers.get(8);
      case "9": return numbers.get(9);
      default:  return ch;
    }
  }
  /**
   * Returns the strings of the arrayName array inside the entryName entry of R.raw.ffb. If the read fails,
   * a key is missing or the JSON is malformed, the list comes back empty and no exception reaches
   * the caller.
   */
  public static ArrayList loadNestedStringArray(Context context, String entryName, String arrayName) {
    final ArrayList list = new ArrayList();
    // The stream is copied in 1024-char chunks into a StringWriter and closed in finally. A read
    // error keeps only the text copied so far, and the JSON parse below then decides whether
    // anything is returned.
    InputStream in = context.getResources().openRawResource(R.raw.ffb);
    Writer writer = new StringWriter();
    char[] buffer = new char[1024];
    try {
      Reader reader = new BufferedReader(
              new InputStreamReader(in, StandardCharsets.UTF_8));
      int read;
      while ((read = reader.read(buffer)) != -1) {
        writer.write(buffer, 0, read);
      }
    } catch (Exception e) {
      e.printStackTrace();
    } finally {
      try {
        in.close();
      } catch (IOException e) {
        e.printStackTrace();
      }
    }
    try {
      JSONObject json = new JSONObject(writer.toString());
      // The entry is fetched as a string and parsed a second time as its own object before its
      // array is read.
      JSONObject charactersObj = new JSONObject(json.getString(entryName));
      JSONArray charactersArray = charactersObj.getJSONArray(arrayName);
      for (int i = 0; i < charactersArray.length(); i++) {
        list.add(charactersArray.getString(i));
      }
    } catch (JSONException e) {
      e.printStackTrace();
    }
    return list;
  }
  public final void showSettingsDialog(final AppCompatActivity activity, int code, final SharedPreferences prefs, final PreferenceValueCallback callback) {
    final Dialog dialog = new Dialog(activity);
      dialog.setContentView(R.layout.vhhh2
      );
      dialog.setCanceledOnTouchOutside(true);
      dialog.setCancelable(true);

      // The window is set up after setContentView: full width, wrapped height, anchored to the
      // bottom, with a transparent background so only the layout's own background shows.
      Window window = dialog.getWindow();
          window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
          window.setGravity(Gravity.BOTTOM);
          window.setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

      final TextView title = dialog.findViewById(R.id.dialog_title);
      final TextView value = dialog.findViewById(R.id.dialog_value);
      final SeekBar slider = dialog.findViewById(R.id.slider);
      final Button confirm = dialog.findViewById(R.id.btn_confirm);
      final Button discard = dialog.findViewById(R.id.btn_discard);
      final Button reset = dialog.findViewById(R.id.btn_reset);
      // Attached before the setProgress calls below, so the shown value is also the staged one.
      slider.setOnSeekBarChangeListener(new SliderChangeListener(this, code, value));
      // Any code other than 1 to 4 leaves the title, value text and slider at their layout
      // defaults.
      switch (code) {
        default: break;
        case 3: {
          title.setText("Key long Press Delay");
          // Progress is the delay in tens of milliseconds. A delay of 350 ms gives progress 35,
          // and the maximum of 70 corresponds to 700 ms.
          slider.setMax(70);
          final float delay = KeyboardPrefs.getLongPressDelay(prefs, activity.getResources());
          value.setText( (int)delay+" ms");
          slider.setProgress((int)(delay / 10));
        }break;
        case 1: {
          title.setText("Keypress Vibration Duration");
          slider.setMax(100);
          final float duration = KeyboardPrefs.getVibrationDuration(prefs, activity.getResources());
          // A negative stored duration means the system default. In that case the slider keeps its
          // initial progress and only the label changes.
          if (duration < 0) {
            value.setText("System Default");
          } else {
            slider.setProgress((int)duration);
            value.setText(((int)duration)+" ms");
          }
        }break;
        case 4: {
          slider.setMax(100);
          title.setText("Keyboard Height");
          final float height = prefs.getFloat("pref_keyboard_height", 1.0F);
          // Height is stored as a fraction whose default is 1.0, and the slider is offset by 50.
          // So 1.0 gives progress 50 and "100%", 0.75 gives progress 25, and the range 0–100
          // covers 50%–150%. Float truncation can drop a point, for example 1.15 gives 114.
          slider.setProgress((int)(height * 100 - 50));
          value.setText(((int)(height * 100)) + "%");
        }break;
        case 2: {
          title.setText("Keypress Sound Volume");
          slider.setMax(100);
          final float volume = KeyboardPrefs.getSoundVolume(prefs, activity.getResources());
          if (volume < 0) {
            value.setText("System Default");
          } else {
            // Volume is a fraction of 1, so 0.6 gives progress 60 and the label "60", which has no
            // unit unlike the other codes.
            slider.setProgress((int)(volume * 100));
            value.setText(""+((int)(volume * 100)));
          }
        }break;
      }

      // Confirm and reset use different PreferenceClickListener constructors. Confirm receives
      // this fragment and the dialog, while reset receives the dialog and the activity.
      confirm.setOnClickListener(new PreferenceClickListener(this, code, prefs, callback, dialog));
      discard.setOnClickListener(new DialogDismissListener(dialog, 3));
      reset.setOnClickListener(new PreferenceClickListener(dialog, code, activity, prefs, callback));

      dialog.show();
  }
  public static void hideKeyboard(AppCompatActivity activity, EditText field) {
    InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
      // This branch only prints to standard output and has no effect on the hide request below.
      if (imm.isActive()) {
        System.out.println("vvvvvvvvvnpo01");
      }else {
        System.out.println("vvvvvvvvvnpo02");
      }
    // The request targets the window that holds field, and flag 0 asks for no special hide
    // behaviour.
    imm.hideSoftInputFromWindow(field.getWindowToken(), 0);
    //hides the soft keyboard
  }

  /**
   * This reads the file the same way as loadNestedStringArray, but from R.raw.webfi, and takes the
   * array stored directly under name at the top level. A read, key or parse failure is printed and
   * yields an empty list.
   */
  public static ArrayList loadStringArray(Context context, String name) {
    final ArrayList list = new ArrayList();
    InputStream in = context.getResources().openRawResource(R.raw.webfi);
    Writer writer = new StringWriter();
    char[] buffer = new char[1024];
    try {
      Reader reader = new BufferedReader(
              new InputStreamReader(in, StandardCharsets.UTF_8));
      int read;
      while ((read = reader.read(buffer)) != -1) {
        writer.write(buffer, 0, read);
      }
    } catch (Exception e) {
      e.printStackTrace();
    } finally {
      try {
        in.close();
      } catch (IOException e) {
        e.printStackTrace();
      }
    }
    try {
      JSONObject json = new JSONObject(writer.toString());
      JSONArray charactersArray = json.getJSONArray(name);
      for (int i = 0; i < charactersArray.length(); i++) {
        list.add(charactersArray.getString(i));
      }
    } catch (JSONException e) {
      e.printStackTrace();
    }
    return list;
  }
}
