/*
 * reload reads preferences, fonts and colours and rebuilds the key list, and layoutKeys turns each
 * key's width in tenths into bounds. onDraw paints the background, the keys and a popup.
 * onTouchEvent finds the key under the finger and drives swipe, the long-press runnable (run) and,
 * on lift, onKey. onKey commits text through the current InputConnection, mapping characters
 * through the font's Dictionary, and updateShift recomputes shift after each edit. The touch state
 * (pressed, held, swiping, downX, moved) is reset on every ACTION_DOWN.
 */
package app.keyboard;

import android.content.ComponentName;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.inputmethodservice.InputMethodService;
import android.net.Uri;
import android.os.IBinder;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import app.dialogs.ActiveDialogHolder;
import app.editor.listeners.ActionClickListener;
import app.fonts.ScheduledTask;
import app.settings.KeyboardPrefs;
import app.settings.KeyboardSettings;
import core.Dictionary;
import core.FeedbackManager;
import core.FontManager;
import core.KeyboardFont;
import keyboard.ThemeSettingsStore;

/**
 * The keyboard: keys drawn on the canvas and hit-tested by touch. Letters and digits are committed
 * in the current font; the font key steps through the fonts switched on, the gear key opens
 * CustomizeKbdActivity. Holding delete repeats it, holding space offers the input method picker.
 * Where the settings switch them on: a sideways drag from space moves the cursor, a leftward drag
 * from delete removes a word, a key switches to the next input method, and the navigation bar takes
 * the background colour.
 */
public final class FontKeyboardView extends View implements Runnable {
    /**
     * Keys that send no character get negative codes, which can never equal a char code; character
     * keys use their own char as the code.
     */
    public static final int SHIFT = -1, DELETE = -5, CUSTOMIZE = -100, FONT = -101, SWITCH_IME = -102;

    /**
     * width is in tenths of the view width and row is zero-based; layoutKeys fills in bounds.
     */
    public static final class Key {
        public final String label;
        public final int code, row;
        public final float width;
        public final RectF bounds = new RectF();

        public Key(String label, int code, float width, int row) {
            this.label = label;
            this.code = code;
            this.width = width;
            this.row = row;
        }
    }

    public final Context context;
    public final InputMethodService service;
    public final List<Key> keys = new ArrayList<>();
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public SharedPreferences prefs;
    public KeyboardSettings settings;
    public Bitmap background;
    /**
     * fontIndex survives reload, which resets it to 0 once it passes the last enabled font.
     */
    public int backgroundColor, keyColor, textColor, rows, fontIndex;
    /**
     * held becomes true once a long press or a swipe has acted, which stops the lift from typing
     * the key; swiping marks a drag so a delete lift removes a word.
     */
    public boolean shifted, held, swiping;
    public Key pressed;
    /** Where the pressed key was touched, and the cursor steps a space drag has taken since. */
    public float downX;
    public int moved;

    public FontKeyboardView(InputMethodService service) {
        super(service);
        this.context = service;
        this.service = service;
        paint.setTextAlign(Paint.Align.CENTER);
        // reload builds the settings and keys that onMeasure and onDraw need before the first
        // layout.
        reload();
    }

    /** Reads the settings, fonts and colours again and rebuilds the keys. */
    public void reload() {
        prefs = ActiveDialogHolder.getPreferences(context);
        FontManager.init(context);
        FontManager.loadFonts();
        // Index 0 is read below, so at least one font must be enabled.
        List<KeyboardFont> fonts = new ArrayList<>(FontManager.instance.getEnabledFonts(false));
        fontIndex = fontIndex < fonts.size() ? fontIndex : 0;
        KeyboardFont font = fonts.get(fontIndex);
        // A new Dictionary on each reload makes letters map into the chosen font.
        settings = new KeyboardSettings(prefs, getResources(), new Dictionary(context, font));
        // A background image wins over the background colour; the theme's picture shows when neither is set.
        background = null;
        String imageUri = prefs.getString("pref_kbd_bg_uri", "");
        ThemeSettingsStore theme = ThemeSettingsStore.forContext(context);
        try {
            if (!imageUri.isEmpty()) {
                background = decode(context.getContentResolver().openInputStream(Uri.parse(imageUri)));
            } else if (!prefs.contains("pref_keyboard_color") && theme.iconPath != null) {
                background = decode(context.getAssets().open(theme.iconPath));
            }
        } catch (Exception e) {
            // An unreadable picture leaves the background colour.
        }
        backgroundColor = KeyboardPrefs.getBackgroundColor(prefs, context);
        // 0 is what the customisation screen stores for "not chosen".
        keyColor = prefs.getInt("pref_key_bg_color", 0) != 0 ? prefs.getInt("pref_key_bg_color", 0) : 0x66000000;
        textColor = prefs.getInt("pref_key_text_color", 0) != 0 ? prefs.getInt("pref_key_text_color", 0) : 0xFFFFFFFF;

        // Keys are added row by row, left to right, and layoutKeys relies on that order to restart
        // x at each new row.
        keys.clear();
        int row = 0;
        if (settings.showNumberRow) {
            addLetters("1234567890", row++);
        }
        addLetters("qwertyuiop", row++);
        addLetters("asdfghjkl", row++);
        keys.add(new Key("\u21e7", SHIFT, 1.5F, row));
        addLetters("zxcvbnm", row);
        keys.add(new Key("\u232b", DELETE, 1.5F, row++));
        boolean fontKey = settings.languageSwitchShown && fonts.size() > 1;
        keys.add(new Key("\u2699", CUSTOMIZE, 1, row));
        if (fontKey) {
            keys.add(new Key("Aa", FONT, 1, row));
        }
        if (settings.imeSwitchEnabled) {
            keys.add(new Key("\u2328", SWITCH_IME, 1, row));
        }
        if (!settings.hideSpecialChars) {
            keys.add(new Key(",", ',', 1, row));
        }
        // Space takes what the bottom row leaves of 10 units. With the font and switch keys and
        // punctuation the row is 1+1+1+1+3.5+1+1.5 = 10; with punctuation hidden and neither key
        // it is 1+7.5+1.5 = 10.
        float spaceWidth = 5.5F - (fontKey ? 1 : 0) - (settings.imeSwitchEnabled ? 1 : 0) + (settings.hideSpecialChars ? 2 : 0);
        keys.add(new Key(font.name == null ? "" : font.name, ' ', spaceWidth, row));
        if (!settings.hideSpecialChars) {
            keys.add(new Key(".", '.', 1, row));
        }
        keys.add(new Key("\u23ce", '\n', 1.5F, row));
        // The row count feeds both the layout and the measured height, so requestLayout below
        // re-measures when the number row changes it.
        rows = row + 1;
        if (settings.matchingNavbarColor) {
            service.getWindow().getWindow().setNavigationBarColor(backgroundColor);
        }
        // At construction the size is still 0, and onSizeChanged lays the keys out again once the
        // view has a size.
        layoutKeys(getWidth(), getHeight());
        updateShift();
        requestLayout();
    }

    private void addLetters(String letters, int row) {
        for (int i = 0; i < letters.length(); i++) {
            keys.add(new Key(letters.substring(i, i + 1), letters.charAt(i), 1, row));
        }
    }

    private static Bitmap decode(InputStream in) throws Exception {
        try {
            // decodeStream returns null for data it cannot read, which onDraw treats as no
            // picture; finally closes the stream either way.
            return BitmapFactory.decodeStream(in);
        } finally {
            in.close();
        }
    }

    /** Rows share the height; a width unit is a tenth of the view, and each row is centred. */
    private void layoutKeys(int width, int height) {
        float[] rowWidths = new float[rows];
        for (Key key : keys) {
            rowWidths[key.row] += key.width;
        }
        // A 1080 px wide view gives 108 px per unit, so the nine-unit a to l row starts at (1080 −
        // 972) / 2 = 54 px.
        float unit = width / 10F, rowHeight = (float) height / rows, x = 0;
        int row = -1;
        for (Key key : keys) {
            if (key.row != row) {
                row = key.row;
                x = (width - rowWidths[row] * unit) / 2;
            }
            // The x += runs inside the call, so each key's right edge is also the next key's left
            // edge.
            key.bounds.set(x, row * rowHeight, x += key.width * unit, (row + 1) * rowHeight);
        }
    }

    /** The height the settings give for the orientation, for config_key_rows rows, plus the number row. */
    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        int height = settings.orientation == Configuration.ORIENTATION_LANDSCAPE ? settings.landscapeHeight : settings.portraitHeight;
        // A 200 dp height at density 2, with 5 rows and settings.keyRows 4, gives 200 × 2 × 5 / 4
        // = 500 px.
        float pixels = height * getResources().getDisplayMetrics().density * rows / settings.keyRows;
        setMeasuredDimension(MeasureSpec.getSize(widthSpec), Math.round(pixels));
    }

    @Override
    protected void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        layoutKeys(width, height);
    }

    private String label(Key key) {
        // Only printable codes above space go through the font map. Space, enter and the negative
        // special keys show their label as it is, so the space key shows the font name unchanged.
        return key.code > ' ' ? settings.dictionary.map(shifted ? key.label.toUpperCase() : key.label) : key.label;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (background != null) {
            canvas.drawBitmap(background, null, new RectF(0, 0, getWidth(), getHeight()), null);
        } else {
            canvas.drawColor(backgroundColor);
        }
        float gap = getResources().getDisplayMetrics().density * 3;
        for (Key key : keys) {
            RectF bounds = key.bounds;
            // A pressed key, or shift while it is on, is filled with the text colour and its alpha
            // capped by 0x60, so white text gives 0x60FFFFFF.
            paint.setColor(key == pressed || key.code == SHIFT && shifted ? textColor & 0x60FFFFFF : keyColor);
            canvas.drawRoundRect(bounds.left + gap, bounds.top + gap, bounds.right - gap, bounds.bottom - gap, gap, gap, paint);
            paint.setColor(textColor);
            paint.setTextSize(bounds.height() * 0.4F);
            // Adding a third of the text size to the centre lowers the baseline, so the glyphs sit
            // roughly in the middle of the key.
            canvas.drawText(label(key), bounds.centerX(), bounds.centerY() + paint.getTextSize() / 3, paint);
        }
        // The pressed character, enlarged above its key.
        if (pressed != null && settings.popupOnKey && pressed.code > ' ') {
            RectF bounds = pressed.bounds;
            // The popup sits one key height higher, clamped to the top edge on the first row.
            // OR-ing with 0xFF000000 makes its colour opaque, so the default key colour gives
            // black.
            float top = Math.max(0, bounds.top - bounds.height());
            paint.setColor(keyColor | 0xFF000000);
            canvas.drawRoundRect(bounds.left, top, bounds.right, top + bounds.height(), gap, gap, paint);
            paint.setColor(textColor);
            paint.setTextSize(bounds.height() * 0.6F);
            canvas.drawText(label(pressed), bounds.centerX(), top + bounds.height() * 0.7F, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                pressed = null;
                for (Key key : keys) {
                    if (key.bounds.contains(event.getX(), event.getY())) {
                        pressed = key;
                    }
                }
                held = swiping = false;
                downX = event.getX();
                moved = 0;
                // A touch between keys leaves pressed null, so there is no feedback, no long press
                // and nothing typed on lift.
                if (pressed != null) {
                    FeedbackManager.instance.keyPressed(this, settings, prefs);
                    // Starts the long-press timer that run handles; lift and cancel remove it.
                    postDelayed(this, KeyboardPrefs.getLongPressDelay(prefs, getResources()));
                }
                break;
            case MotionEvent.ACTION_MOVE:
                swipe(event.getX());
                return true;
            case MotionEvent.ACTION_UP:
                // On lift, a delete drag removes a word; otherwise the key is typed only if no
                // long press or swipe has already acted.
                if (pressed != null && swiping && pressed.code == DELETE) {
                    deleteWord();
                } else if (pressed != null && !held) {
                    onKey(pressed.code);
                }
                // fall through: the key is released
            case MotionEvent.ACTION_CANCEL:
                // Removing the callback stops a pending long press or a repeating delete.
                removeCallbacks(this);
                pressed = null;
                break;
            default:
                // Other actions, such as a second finger, are consumed without a redraw.
                return true;
        }
        invalidate();
        return true;
    }

    /**
     * A drag of whole key widths: from space (space swipe on) it moves the cursor a character per
     * width; leftwards from delete (delete swipe on) it makes the lift remove a word. Either stops
     * the long press, and the lift types no key.
     */
    private void swipe(float x) {
        // The cast truncates toward zero, so part of a key width counts for nothing. On a 1080 px
        // view a drag of +250 px gives 2 steps and two right-arrow events; drifting back to +120
        // px gives 1 step and one left arrow.
        int steps = (int) ((x - downX) / (getWidth() / 10F));
        if (pressed == null || steps == moved) {
            return;
        }
        if (pressed.code == ' ' && settings.spaceSwipe) {
            for (; moved < steps; moved++) {
                service.sendDownUpKeyEvents(KeyEvent.KEYCODE_DPAD_RIGHT);
            }
            for (; moved > steps; moved--) {
                service.sendDownUpKeyEvents(KeyEvent.KEYCODE_DPAD_LEFT);
            }
        } else if (!(pressed.code == DELETE && settings.deleteSwipe && steps < 0)) {
            return;
        }
        removeCallbacks(this);
        held = swiping = true;
    }

    /** Removes the selection, or else the word before the cursor with the spaces after it. */
    private void deleteWord() {
        InputConnection connection = service.getCurrentInputConnection();
        if (connection == null) {
            return;
        }
        if (!TextUtils.isEmpty(connection.getSelectedText(0))) {
            // Committing an empty string replaces the selection with nothing.
            connection.commitText("", 1);
        } else {
            // Looks back at most 100 characters. For "say hello  " with two trailing spaces, both
            // spaces are skipped and then "hello", so 7 characters are deleted and "say " is left.
            CharSequence before = connection.getTextBeforeCursor(100, 0);
            int end = before == null ? 0 : before.length(), start = end;
            while (start > 0 && Character.isWhitespace(before.charAt(start - 1))) {
                start--;
            }
            while (start > 0 && !Character.isWhitespace(before.charAt(start - 1))) {
                start--;
            }
            connection.deleteSurroundingText(end - start, 0);
        }
        updateShift();
    }

    /** Switches to the input method enabled after this one, through ScheduledTask's system call. */
    private void switchInputMethod() {
        InputMethodManager manager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        List<InputMethodInfo> enabled = manager.getEnabledInputMethodList();
        String mine = new ComponentName(context, service.getClass()).flattenToShortString();
        for (int i = 0; i < enabled.size(); i++) {
            if (enabled.get(i).getId().equals(mine)) {
                IBinder token = service.getWindow().getWindow().getAttributes().token;
                // (i + 1) % size wraps from the last enabled input method to the first. When this
                // keyboard is not in the list, nothing happens.
                new ScheduledTask(manager, token, enabled.get((i + 1) % enabled.size()).getId(), null, 1).run();
                return;
            }
        }
    }

    /** The long press of the held key. */
    @Override
    public void run() {
        if (pressed != null && pressed.code == DELETE) {
            held = true;
            onKey(DELETE);
            // Delete repeats every 50 ms while held, until lift or cancel removes the callback.
            postDelayed(this, 50);
        } else if (pressed != null && pressed.code == ' ') {
            held = true;
            ((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE)).showInputMethodPicker();
        }
    }

    public void onKey(int code) {
        InputConnection connection = service.getCurrentInputConnection();
        // Keyboard-only keys act without an input connection; keys that edit text do nothing when
        // there is none.
        if (code == CUSTOMIZE) {
            new ActionClickListener(this, 12).onClick(this);
        } else if (code == SHIFT) {
            shifted = !shifted;
            invalidate();
        } else if (code == FONT) {
            fontIndex++;
            // reload wraps an index past the last font back to 0 and also renames the space key.
            reload();
        } else if (code == SWITCH_IME) {
            switchInputMethod();
        } else if (connection != null) {
            if (code == DELETE) {
                service.sendDownUpKeyEvents(KeyEvent.KEYCODE_DEL);
            } else if (code == '\n') {
                // A field with an editor action, such as search or send, takes that action;
                // otherwise a newline is typed.
                if (!service.sendDefaultEditorAction(true)) {
                    service.sendKeyChar('\n');
                }
            } else {
                String text = String.valueOf((char) code);
                // Shift uppercases the character before mapping, so the map receives the capital
                // letter.
                connection.commitText(settings.dictionary.map(shifted ? text.toUpperCase() : text), 1);
            }
            updateShift();
        }
    }

    /** Shift is on after a key only where auto_cap is on and a sentence starts at the cursor. */
    private void updateShift() {
        InputConnection connection = service.getCurrentInputConnection();
        // getCursorCapsMode is nonzero when the field wants a capital at the cursor, such as at
        // the start of a sentence. Because this runs after each key, it replaces a shift set by
        // hand.
        shifted = settings.autoCapitalize && connection != null && connection.getCursorCapsMode(TextUtils.CAP_MODE_SENTENCES) != 0;
        invalidate();
    }
}
