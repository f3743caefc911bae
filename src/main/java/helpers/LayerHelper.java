/*
 * Clears the selection marks in the photo editor. resetSelection walks the editor's direct
 * children, removes each item's border background and hides its control handles, then records in
 * the shared view state that nothing is selected.
 */
package helpers;

import android.view.View;

import com.bratero.stylishfontsapp.EditorPlugin.PhotoEditorView;
import com.bratero.stylishfontsapp.R;

import editor.EditorItem;

/** Shows which editor item is selected: resetSelection hides every item's border and handles. */
public class LayerHelper {
    /**
     * Handle ids searched for inside every child; any id a child does not have is skipped.
     */
    public static final int[] HANDLES = {R.id.imgPhotoEditorClose, R.id.imgPhotoEditorScale,
            R.id.imgPhotoEditorRotate, R.id.imgPhotoEditorImage, R.id.imgPhotoEditorEditTB};
    public final PhotoEditorView editorView;
    public final EditorItem state;

    public LayerHelper(PhotoEditorView editorView, int kind, EditorItem state) {
        this.editorView = editorView;
        this.state = state;
    }

    public void resetSelection() {
        for (int i = 0; i < editorView.getChildCount(); i++) {
            View child = editorView.getChildAt(i);
            View border = child.findViewById(R.id.rootView);
            if (border != null) {
                border.setBackgroundResource(0);
                // The tag is set to false together with the removed background.
                border.setTag(false);
            }
            for (int id : HANDLES) {
                View handle = child.findViewById(id);
                if (handle != null) handle.setVisibility(View.GONE);
            }
        }
        // Clearing state.view keeps the view state in step with the screen, so later actions find
        // no selection.
        state.view = null;
    }
}
