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

  public float touchStartX, touchStartY;
  public int itemCount;
  public int selectedIndex;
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
  public View onCreateView(LayoutInflater i, ViewGroup v, Bundle savedInstanceState) {
    return i.inflate(R.layout.f_settings, v, false);
  }

  // Builds one preview item per style: the text (or the style name itself when the text is empty)
  // rewritten with that style's characters.
  public static void fillConvertedItems(Activity con,
      ArrayList<FontItem> listKaomojis, String text, List<String> type) {
    listKaomojis.clear();
    StringBuilder sb = new StringBuilder();
    for (int i = 0; i < type.size(); i++) {
      final FontItem key = new FontItem();
      String ss = type.get(i);
      final ArrayList char1 = loadNestedStringArray(con, ss, "caps");
      final ArrayList char2 = loadNestedStringArray(con, ss, "small");
      final ArrayList char3 = loadNestedStringArray(con, ss, "number");
      sb.setLength(0);
      // split("") yields one string per UTF-16 unit, so "Ab1" gives "A", "b", "1". A surrogate
      // pair splits into two halves that match no case and are appended unchanged, side by side.
      String[] charArr = text.isEmpty() ? ss.split("") : text.split("");
      for (int j = 0; j < charArr.length; j++) {
        String ch = charArr[j];
        // Skips any empty leading element, so only real characters reach mapCharacter.
        if (!ch.isEmpty()) {
          sb.append(mapCharacter(ch, char1, char2, char3));
        }
      }
      key.name = sb.toString();
      key.key = ss;
      listKaomojis.add(key);
    }
  }
  // Maps a Latin letter or digit to the styled character at the same position; anything else is kept.
  public static String mapCharacter(String ch, List<String> char1, List<String> char2, List<String> char3) {
    switch (ch) {
      case "A": return char1.get(0);
      case "B": return char1.get(1);
      case "C": return char1.get(2);
      case "D": return char1.get(3);
      case "E": return char1.get(4);
      case "F": return char1.get(5);
      case "G": return char1.get(6);
      case "H": return char1.get(7);
      case "I": return char1.get(8);
      case "J": return char1.get(9);
      case "K": return char1.get(10);
      case "L": return char1.get(11);
      case "M": return char1.get(12);
      case "N": return char1.get(13);
      case "O": return char1.get(14);
      case "P": return char1.get(15);
      case "Q": return char1.get(16);
      case "R": return char1.get(17);
      case "S": return char1.get(18);
      case "T": return char1.get(19);
      case "U": return char1.get(20);
      case "V": return char1.get(21);
      case "W": return char1.get(22);
      case "X": return char1.get(23);
      case "Y": return char1.get(24);
      case "Z": return char1.get(25);
      case "a": return char2.get(0);
      case "b": return char2.get(1);
      case "c": return char2.get(2);
      case "d": return char2.get(3);
      case "e": return char2.get(4);
      case "f": return char2.get(5);
      case "g": return char2.get(6);
      case "h": return char2.get(7);
      case "i": return char2.get(8);
      case "j": return char2.get(9);
      case "k": return char2.get(10);
      case "l": return char2.get(11);
      case "m": return char2.get(12);
      case "n": return char2.get(13);
      case "o": return char2.get(14);
      case "p": return char2.get(15);
      case "q": return char2.get(16);
      case "r": return char2.get(17);
      case "s": return char2.get(18);
      case "t": return char2.get(19);
      case "u": return char2.get(20);
      case "v": return char2.get(21);
      case "w": return char2.get(22);
      case "x": return char2.get(23);
      case "y": return char2.get(24);
      case "z": return char2.get(25);
      case "0": return char3.get(0);
      case "1": return char3.get(1);
      case "2": return char3.get(2);
      case "3": return char3.get(3);
      case "4": return char3.get(4);
      case "5": return char3.get(5);
      case "6": return char3.get(6);
      case "7": return char3.get(7);
      case "8": return char3.get(8);
      case "9": return char3.get(9);
      default:  return ch;
    }
  }
  /**
   * Returns the strings of the name1 array inside the name entry of R.raw.ffb. If the read fails,
   * a key is missing or the JSON is malformed, the list comes back empty and no exception reaches
   * the caller.
   */
  public static ArrayList loadNestedStringArray(Context c, String name, String name1) {
    final ArrayList list = new ArrayList();
    InputStream in = c.getResources().openRawResource(R.raw.ffb);
    Writer writer = new StringWriter();
    char[] buffer = new char[1024];
    try {
      Reader reader = new BufferedReader(
              new InputStreamReader(in, StandardCharsets.UTF_8));
      int n;
      while ((n = reader.read(buffer)) != -1) {
        writer.write(buffer, 0, n);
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
      // The style entry is reparsed from its string form rather than taken with getJSONObject.
      JSONObject charactersObj = new JSONObject(json.getString(name));
      JSONArray charactersArray = charactersObj.getJSONArray(name1);
      for (int i = 0; i < charactersArray.length(); i++) {
        list.add(charactersArray.getString(i));
      }
    } catch (JSONException e) {
      e.printStackTrace();
    }
    return list;
  }
  public final void showSettingsDialog(final AppCompatActivity act, int tag, final SharedPreferences config, final PreferenceValueCallback cb) {
    final Dialog dialog = new Dialog(act);
      dialog.setContentView(R.layout.vhhh2
      );
      dialog.setCanceledOnTouchOutside(true);
      dialog.setCancelable(true);

      // Full width, pinned to the bottom, with a transparent window background, so only the
      // layout's own background is drawn.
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
      slider.setOnSeekBarChangeListener(new SliderChangeListener(this, tag, value));
      switch (tag) {
        default: break;
        case 3: {
          title.setText("Key long Press Delay");
          // The slider counts 10 ms steps, covering 0 to 700 ms. A stored 300 ms shows progress
          // 30.
          slider.setMax(70);
          final float v = KeyboardPrefs.getLongPressDelay(config, act.getResources());
          value.setText( (int)v+" ms");
          slider.setProgress((int)(v / 10));
        }break;
        case 1: {
          title.setText("Keypress Vibration Duration");
          slider.setMax(100);
          final float v = KeyboardPrefs.getVibrationDuration(config, act.getResources());
          // A negative stored value means the system default. The slider is then left at its
          // layout position.
          if (v < 0) {
            value.setText("System Default");
          } else {
            slider.setProgress((int)v);
            value.setText(((int)v)+" ms");
          }
        }break;
        case 4: {
          slider.setMax(100);
          title.setText("Keyboard Height");
          final float v = config.getFloat("pref_keyboard_height", 1.0F);
          // Height is stored as a fraction with the slider offset by 50, so progress 0 to 100
          // covers 50% to 150%. A stored 1.0 gives progress 50 and "100%".
          slider.setProgress((int)(v * 100 - 50));
          value.setText(((int)(v * 100)) + "%");
        }break;
        case 2: {
          title.setText("Keypress Sound Volume");
          slider.setMax(100);
          final float v = KeyboardPrefs.getSoundVolume(config, act.getResources());
          if (v < 0) {
            value.setText("System Default");
          } else {
            // Volume is stored as a fraction from 0 to 1 and shown as a whole percent without a
            // sign. A stored 0.35 shows 35.
            slider.setProgress((int)(v * 100));
            value.setText(""+((int)(v * 100)));
          }
        }break;
      }

      confirm.setOnClickListener(new PreferenceClickListener(this, tag, config, cb, dialog));
      discard.setOnClickListener(new DialogDismissListener(dialog, 3));
      reset.setOnClickListener(new PreferenceClickListener(dialog, tag, act, config, cb));

      dialog.show();
  }
  public static void hideKeyboard(AppCompatActivity _ctx, EditText et) {
    InputMethodManager imm = (InputMethodManager) _ctx.getSystemService(Activity.INPUT_METHOD_SERVICE);
      // These prints only trace whether an input method is active. The hide call below runs either
      // way.
      if (imm.isActive()) {
        System.out.println("vvvvvvvvvnpo01");
      }else {
        System.out.println("vvvvvvvvvnpo02");
      }
    imm.hideSoftInputFromWindow(et.getWindowToken(), 0);
    //hides the soft keyboard
  }

  /**
   * Same read-and-parse path as loadNestedStringArray, but on R.raw.webfi with a top-level array.
   * It also returns an empty list when the key or file content is unusable.
   */
  public static ArrayList loadStringArray(Context c, String name) {
    final ArrayList list = new ArrayList();
    InputStream in = c.getResources().openRawResource(R.raw.webfi);
    Writer writer = new StringWriter();
    char[] buffer = new char[1024];
    try {
      Reader reader = new BufferedReader(
              new InputStreamReader(in, StandardCharsets.UTF_8));
      int n;
      while ((n = reader.read(buffer)) != -1) {
        writer.write(buffer, 0, n);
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
