/*
 * Base class for an overlay item placed on the photo editor. The constructor inflates the
 * subclass's layout, lets the subclass set it up, tags the root with the item kind, and attaches
 * listeners to whichever delete, scale, rotate and click handles the layout contains. It also adds
 * a hidden 3-pixel guide line to the parent, which the rotate listener shows when the item is near
 * level. getLayoutId, setupView and getViewType are called from this constructor, so they run
 * before any subclass field initializers.
 */
package app.overlay;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bratero.stylishfontsapp.EditorPlugin.PhotoEditorView;
import com.bratero.stylishfontsapp.R;

import app.editor.listeners.ActionClickListener;
import app.editor.listeners.ClickDispatcher;
import editor.EditorItem;

public abstract class LayoutItem {

    public final ActivityHost listener;
    public final EditorItem item;
    public final View root;
    public final ViewGroup parent;
    public View lineView;

    public LayoutItem(final Context context, final EditorItem item, final ViewGroup parent, final ActivityHost listener) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // getLayoutId is read twice, so a zero id fails here before anything is inflated.
        if (getLayoutId() == 0) {
            throw new UnsupportedOperationException("Layout id cannot be zero. Please define a layout");
        }
        this.parent = parent;
        // Inflating with a null parent returns a detached view, so the caller must add root to a
        // container itself.
        this.root = inflater.inflate(getLayoutId(), null);
        this.item = item;
        this.listener = listener;
        setupView(root);
        final ItemKind viewType = getViewType();
        root.setTag(viewType);
        final ImageView deleteView = root.findViewById(R.id.imgPhotoEditorClose);
        final ImageView scaleView = root.findViewById(R.id.imgPhotoEditorScale);
        final ImageView rotateView = root.findViewById(R.id.imgPhotoEditorRotate);
        final ImageView viewClick = root.findViewById(R.id.imgPhotoEditorImage);
        final View rootView = root.findViewById(R.id.rootView);
        final ImageView editView = root.findViewById(R.id.imgEditPhoto);
        final View viewTouch = root.findViewById(R.id.viewTouch);

        // The parent must be a PhotoEditorView, or this cast throws even though the line only
        // logs.
        System.out.println("vvvvvvvvvvvvvvvvvvvviewType--=" + viewType + "=" + ((PhotoEditorView) parent).getSource().getWidth() + "=" + ((PhotoEditorView) parent).getSource().getHeight());

        final RelativeLayout.LayoutParams lineParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,3);

        lineView = new View(root.getContext());
        lineView.setBackgroundColor(Color.parseColor("#FF8040"));
        lineView.setLayoutParams(lineParams);
        // The tag lets TapListener find the guide line later with findViewWithTag on the parent.
        lineView.setTag("lineView");
        // The line goes into the shared parent, not into root, so it spans the whole editor width.
        parent.addView(lineView);
        lineView.setVisibility(View.GONE);

        // Each handle is optional because a layout may not define it, so each one is checked
        // before it is wired.
        if (deleteView != null)
            deleteView.setOnClickListener(new ActionClickListener(this, 9));
        if (scaleView != null)
            scaleView.setOnTouchListener(new ScaleTouchListener(viewTouch, scaleView));
        // Rotation turns viewTouch and needs the guide line. lineView was just created, so only
        // the handle and viewTouch can be missing.
        if (rotateView != null && viewTouch != null && lineView != null) {
            rotateView.setOnTouchListener(new RotateTouchListener(this, viewTouch, rotateView, lineView));
        }
        if (viewClick != null)
            viewClick.setOnClickListener(new ClickDispatcher(viewType, editView, rootView, 10));
    }

    /**
     * Does nothing by default. TapListener calls this on a long press of the current item.
     */
    public void onLongPress() { }

    public abstract int getLayoutId();

    public abstract void setupView(View rootView);

    public abstract ItemKind getViewType();
}
