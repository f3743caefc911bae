/*
 * Single-method callback carrying the zero-based position of a tapped list row.
 */
package app.listeners;

/** Told which row of a list was tapped. */
public interface SelectionListener {
    void onItemSelected(int position);
}
