/*
 * Builds a text item for the photo editor. LayoutItem inflates the text layout into root, and this
 * class keeps the text view and attaches the touch state through a new EditorItem, the same way
 * the image item does. On a long press it stores its root as the selected view. It then asks the
 * host screen to start TextInputActivity with the current text and colour under request code 54.
 */
package app.overlay;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.bratero.stylishfontsapp.Activities.TextInputActivity;
import com.bratero.stylishfontsapp.EditorPlugin.MagicZTextView;
import com.bratero.stylishfontsapp.EditorPlugin.PhotoEditorView;
import com.bratero.stylishfontsapp.R;

import editor.EditorItem;
import helpers.LayerHelper;

/** A text item of the editor. A long press selects it and opens TextInputActivity (request 54). */
public class TextOverlay extends LayoutItem {
    public final View container;
    public final MagicZTextView textView;

    public TextOverlay(PhotoEditorView editorView, EditorState state, EditorItem viewState, EditorItem layer,
            ActivityHost host) {
        super(editorView.getContext(), layer, editorView, host);
        container = root;
        textView = StyleEditor.findTextView(root);
        state.currentItem = new EditorItem(new LayerHelper(editorView, 14, viewState), viewState, this);
        root.setOnTouchListener(state);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_photo_editor_text;
    }

    @Override
    public void setupView(View rootView) {
    }

    @Override
    public ItemKind getViewType() {
        return ItemKind.TEXT;
    }

    @Override
    public void onLongPress() {
        ((EditorItem) item.items).view = root;
        // The host must be an Activity, or this cast throws ClassCastException.
        Activity activity = (Activity) listener;
        Intent intent = new Intent(activity, TextInputActivity.class);
        intent.putExtra("text", textView.getText().toString());
        intent.putExtra("textColor", textView.getCurrentTextColor());
        activity.startActivityForResult(intent, 54);
    }
}
