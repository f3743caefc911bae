/*
 * Forwards each single tap-up to the StyleEditor given at construction; the kind argument is
 * accepted but not kept.
 */
package tasks;

import app.overlay.StyleEditor;

/** A tap on the editor's source image clears the item selection. */
public class GestureHandler {
    public final StyleEditor editor;

    public GestureHandler(StyleEditor editor, int kind) {
        this.editor = editor;
    }

    public void onSingleTapUp() {
        editor.clearSelection();
    }
}
