/*
 * Untyped three-slot node shared by the photo editor's state, its layers and its gesture handlers.
 * The meaning of each slot depends on the constructor used. The view-state node owns the added
 * views and the redo stack; a layer node points back at that state and, as the DrawingListener,
 * records finished strokes in it.
 */
package editor;

import android.view.View;

import com.bratero.stylishfontsapp.EditorPlugin.PhotoEditorView;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

import overlay.DrawingListener;
import overlay.DrawingView;

/**
 * Three-slot node of the photo editor. As the view state (EditorItem(int)): view = the selected
 * item's root, items = the added views, link = the redo stack. As a layer (EditorItem(editor,
 * state)): view = the PhotoEditorView, items = the view state, link = the change listener. As an
 * item's gesture node: view = its LayerHelper, items = the view state, link = its LayoutItem.
 */
public class EditorItem implements DrawingListener {
    public Object view;
    public Object items;
    public Object link;

    /**
     * The view slot starts null, which means nothing is selected.
     */
    public EditorItem(int kind) {
        this.items = new ArrayList<View>();
        this.link = new Stack<View>();
    }

    public EditorItem(PhotoEditorView editorView, EditorItem state) {
        this.view = editorView;
        this.items = state;
    }

    public EditorItem(Object view, Object items, Object link) {
        this.view = view;
        this.items = items;
        this.link = link;
    }

    /** On a view state: drops the selection when the selected view is no longer an added view. */
    public void notifyChanged() {
        // Call after views are taken out of items, so that no later action targets a view that is
        // no longer on the canvas.
        if (view != null && !((List) items).contains(view)) {
            view = null;
        }
    }

    /** On a layer: a finished brush stroke is one more added view, and it clears the redo stack. */
    @Override
    public void onViewAdd(DrawingView drawingView) {
        // The cast needs this node to be a layer whose items slot holds the view state. The redo
        // stack is cleared first, so views undone earlier cannot be redone over the new stroke.
        EditorItem state = (EditorItem) items;
        ((Stack) state.link).clear();
        ((List) state.items).add(drawingView);
    }
}
