/*
 * Builds an image or sticker item for the photo editor on top of LayoutItem. The base constructor
 * inflates the image layout. This class then retags the root, finds its picture view, and links
 * the given touch state to a new EditorItem for this item. Kind 1 yields STICKER and any other
 * value yields IMAGE, so kind 2 would also give IMAGE.
 */
package app.overlay;

import android.view.View;
import android.widget.ImageView;

import com.bratero.stylishfontsapp.EditorPlugin.PhotoEditorView;
import com.bratero.stylishfontsapp.R;

import editor.EditorItem;
import helpers.LayerHelper;

/** An image (kind 0) or sticker (kind 1) item of the editor; imageView shows its picture. */
public class PreviewTask extends LayoutItem {
    public final int kind;
    public final ImageView imageView;

    public PreviewTask(PhotoEditorView editorView, EditorState state, EditorItem viewState, EditorItem layer,
            ActivityHost host, int kind) {
        super(editorView.getContext(), layer, editorView, host);
        this.kind = kind;
        // The base constructor tagged the root before kind was set.
        root.setTag(getViewType());
        imageView = StyleEditor.findEditImage(root);
        // The touch state's currentItem is set before the listener is attached, so the first tap
        // already reaches this item.
        state.currentItem = new EditorItem(new LayerHelper(editorView, 14, viewState), viewState, this);
        root.setOnTouchListener(state);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_photo_editor_image;
    }

    @Override
    public void setupView(View rootView) {
    }

    @Override
    public ItemKind getViewType() {
        return kind == 1 ? ItemKind.STICKER : ItemKind.IMAGE;
    }
}
