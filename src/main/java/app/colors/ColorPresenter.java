/*
 * Keeps the listener and the current and previous selected positions, both -1 until a row is
 * chosen.
 */
package app.colors;

import androidx.recyclerview.widget.RecyclerView;

import app.listeners.SelectionListener;

/** A colour list with one selected row, set by ClickDispatcher mode 11. */
public abstract class ColorPresenter extends RecyclerView.Adapter {
    public SelectionListener listener;
    public int selectedPosition = -1;
    public int lastSelected = -1;
}
