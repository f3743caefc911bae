/*
 * A single callback, where the code tells which setting changed.
 */
package app.callbacks;

/** Told the new value of a setting changed in the slider dialog: the dialog code and its label. */
public interface PreferenceValueCallback {
    void onValueChanged(int code, String value);
}
