/*
 * Reads, stores, labels and removes an integer keyboard-height setting, and supplies its default.
 */
package app.settings;

public interface PreferenceAccess {

    public abstract int getDefaultHeight();

    public abstract void setOrientation(int orientation);

    public abstract void remove(String key);

    public abstract String getLabel(int value);

    public abstract int getHeight();

    public abstract void putValue(int value, String sharedPrefsKey);
}
