/*
 * Keeps the listener and the current and previous selected positions, both -1 until a row is
 * chosen.
 */
package app.adapters;

import androidx.recyclerview.widget.RecyclerView;

import app.listeners.SelectionListener;

/** A font list with one selected row, toggled by ClickDispatcher mode 9. */
public abstract class FontListPresenter extends RecyclerView.Adapter {
    public SelectionListener listener;
    public int selectedPosition = -1;
    public int lastSelected = -1;
}
