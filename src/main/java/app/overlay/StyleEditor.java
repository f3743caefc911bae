/*
 * Holds the editor's shared state and the steps that put a new item on screen. A caller gets a
 * fresh EditorState for each item from getState and builds a LayoutItem with it. The caller then
 * passes the item to addView, which deselects everything through layerHelper and centres the
 * item's root in photoEditorView. addView also records the root in item's list, empties the redo
 * stack, makes the root the selected view, and then notifies the host. The two static finders look
 * up the picture or text view inside an item's root by id.
 */
package app.overlay;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bratero.stylishfontsapp.EditorPlugin.MagicZTextView;
import com.bratero.stylishfontsapp.EditorPlugin.PhotoEditorView;
import com.bratero.stylishfontsapp.R;

import java.util.List;
import java.util.Stack;

import editor.EditorItem;
import helpers.LayerHelper;
import overlay.DrawingView;

/**
 * The photo editor: adds items to the PhotoEditorView and keeps the view state in item (view = the
 * selected item's root, items = the added views, link = the redo stack). layer is the same view
 * state seen from the PhotoEditorView; listener is the host told about selections.
 */
public class StyleEditor {
    public PhotoEditorView photoEditorView;
    public View sourceView;
    public DrawingView drawingView;
    public EditorItem item;
    public EditorItem layer;
    public EditorItem drawItem;
    public LayerHelper layerHelper;
    public ActivityHost listener;
    public ItemKind itemType;
    public EditorSettings settings = new EditorSettings();
    public Object text;
    public Activity activity;
    public View selectedImage;

    public StyleEditor(int kind) {
    }

    /** The touch state for a new item. */
    public EditorState getState() {
        // Each call builds a new detector and new drag coordinates, so items never share lastX and
        // lastY.
        return new EditorState(photoEditorView.getContext());
    }

    /** Adds an item centred in the editor, makes it the selected one and tells the host. */
    public void addView(LayoutItem graphic) {
        clearSelection();
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // WRAP_CONTENT together with CENTER_IN_PARENT places every new item in the middle of the
        // editor, sized by its own content.
        params.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        photoEditorView.addView(graphic.root, params);
        ((List) item.items).add(graphic.root);
        ((Stack) item.link).clear();
        // Adding an item makes any redo history invalid, which is why the redo stack is cleared
        // just before. The new root then becomes the selected view.
        item.view = graphic.root;
        // The host is told only when one is set, and it learns the item's kind, for example TEXT
        // for a TextOverlay.
        if (listener != null) {
            listener.refreshList(true, graphic.getViewType());
        }
    }

    /** Hides every item's border and handles and drops the selection. */
    public void clearSelection() {
        layerHelper.resetSelection();
    }

    /** The picture of an image or sticker item, or null. */
    public static ImageView findEditImage(View view) {
        // Android's findViewById returns null when the root has no view with this id, for example
        // on a text item.
        return view.findViewById(R.id.imgEditPhoto);
    }

    /** The text of a text item, or null. */
    public static MagicZTextView findTextView(View view) {
        return view.findViewById(R.id.txt_main);
    }
}
