/*
 * Gesture callbacks for the editor's current item. A long press is forwarded to the item's
 * LayoutItem. A single tap makes the item the selected one: it resets selection through the item's
 * LayerHelper, hides the guide line, shows the border and handles, records the root as the
 * selected view, raises non-image items and tells the host activity which kind was chosen. Both
 * callbacks do nothing when there is no current item.
 */
package app.overlay;

import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.bratero.stylishfontsapp.Activities.ProfileMakerActivity;
import com.bratero.stylishfontsapp.R;

import editor.EditorItem;
import helpers.LayerHelper;

public final class TapListener extends GestureDetector.SimpleOnGestureListener {
    public final EditorState owner;
    public TapListener(EditorState editorState) {
        owner = editorState;
    }

    @Override
    public final void onLongPress(MotionEvent event) {
        super.onLongPress(event);
        EditorItem item = owner.currentItem;
        if (item != null) {
            // The item's link slot must hold a LayoutItem, or the cast fails.
            LayoutItem layoutItem = (LayoutItem) item.link;
            layoutItem.onLongPress();
        }
    }

    @Override
    public final boolean onSingleTapUp(MotionEvent event) {
        EditorItem item = owner.currentItem;
        if (item != null) {
            ((LayerHelper) item.view).resetSelection();
            LayoutItem layoutItem = (LayoutItem) item.link;
            View root = layoutItem.root;
            final View rootView = root.findViewById(R.id.rootView);
            final View viewDelete = root.findViewById(R.id.imgPhotoEditorClose);
            final View viewScale = root.findViewById(R.id.imgPhotoEditorScale);
            final View viewClick = root.findViewById(R.id.imgPhotoEditorImage);
            final View viewRotate = root.findViewById(R.id.imgPhotoEditorRotate);
            final View viewEdit = root.findViewById(R.id.textView);
            final View viewEditTB = root.findViewById(R.id.imgPhotoEditorEditTB);

            // This looks up the first view tagged "lineView" in the parent and stores it back into
            // the item, rather than using the field set in the LayoutItem constructor.
            layoutItem.lineView =  layoutItem.parent.findViewWithTag("lineView");
            layoutItem.lineView.setVisibility(View.GONE);

            if (rootView != null) {
                rootView.setBackgroundResource(R.drawable.rounded_border_tv);
                // The Boolean tag on rootView marks the item as the selected one.
                rootView.setTag(true);
            }

            if (viewDelete != null) {
                viewDelete.setVisibility(View.VISIBLE);
            }
            if (viewClick != null) {
                viewClick.setVisibility(View.VISIBLE);
            }
            if (viewScale != null) {
                viewScale.setVisibility(View.VISIBLE);
            }
            if (viewRotate != null) {
                viewRotate.setVisibility(View.VISIBLE);
            }
            if (viewEditTB != null) {

                // The toolbar edit button is shown only when the root is disabled and hidden while
                // it is enabled.
                boolean enabled = root.isEnabled();
                if (enabled) {
                    viewEditTB.setVisibility(View.GONE);
                } else {
                    viewEditTB.setVisibility(View.VISIBLE);
                }

            }

            Log.e("Graphics_1", "onClicked--------------" +layoutItem.getViewType());


            // The item's items slot must hold an EditorItem, or this cast throws.
            final EditorItem viewState = (EditorItem) item.items;
            // The view state's selected view is now this root.
            viewState.view = root;

            System.out.println("nnnnnnnnnnnnnnnnnio001-="+layoutItem.getViewType());

            // Image items keep their place in the z-order. Every other kind is raised above its
            // siblings.
            if (layoutItem.getViewType() != ItemKind.IMAGE) {
                root.bringToFront();
            }

            ActivityHost host = layoutItem.listener;

            if (host != null) {
                // The host must be a ProfileMakerActivity. The first argument of refreshList is
                // true for TEXT, IMAGE and STICKER and false for any other kind.
                if (layoutItem.getViewType() == ItemKind.TEXT ||layoutItem.getViewType() == ItemKind.IMAGE ||layoutItem.getViewType() == ItemKind.STICKER) {
                    ProfileMakerActivity activity = ((ProfileMakerActivity) host);


                    activity.refreshList(true, layoutItem.getViewType());
                } else {

                    ((ProfileMakerActivity) host).refreshList(false, layoutItem.getViewType());


                }
            } else {
                // Without a host the tap still selects the item visually, but no list is
                // refreshed.
                System.out.println("vvvvvvvvvvvvvvvvl00-Null--"+layoutItem.getViewType());
            }

            System.out.println("bbbbbbbbnmp01-="+root.isEnabled()+" : "+ root.isEnabled());
            System.out.println("bbbbbbbbnmp02-="+root.isActivated()+" : "+ true);

            System.out.println("bbbbbbbbnmp04-=");


        }

        // Always returns true, including when there is no current item.
        return true;
    }
}
