/*
 * Single callback that passes the tapped RadioPreference itself to its handler.
 */
package app.settings;

/** Told when a RadioPreference is tapped, e.g. to uncheck the others of its group. */
public interface RadioSelectionHandler {
    void onRadioSelected(RadioPreference preference);
}
