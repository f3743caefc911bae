/*
 * Runs a layout-time step for one of several owners, chosen by an action code fixed at
 * construction and the matching cast of target. Actions 0, 1, 2 and 5 remove this listener from
 * the view's observer, so they act once. Actions 3, 4 and the default stay registered and, on
 * every layout pass, either dismiss their popup when its anchor is gone or show it again.
 */
package app.ui;

import app.editor.listeners.ProfileImageCallback;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import java.util.Iterator;

import layout.LayoutTracker;
import layout.LayoutWatcher;

import menu.CascadingPopup;
import menu.CascadingPopupEntry;
import menu.SinglePopup;

import widget.SpinnerDropdownPopup;
import widget.StyledSpinner;

/**
 * ViewTree Observer for a View container
 */
public final class LayoutReadyListener implements ViewTreeObserver.OnGlobalLayoutListener
{
    public final int action;
    public final Object target;

    public LayoutReadyListener(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onGlobalLayout() {
        switch (this.action) {
            case 0: {
                // Sets the editor holder's height to the image's height once layout has measured
                // it; the holder must carry RelativeLayout parameters or the cast fails.
                ProfileImageCallback callback = (ProfileImageCallback) this.target;
                ((ImageView) callback.target).getViewTreeObserver().removeOnGlobalLayoutListener(this);
                ((ImageView) callback.target).getWidth();
                ((ImageView) callback.target).getHeight();
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ((ViewGroup) callback.editorHolder).getLayoutParams();
                layoutParams.height = ((ImageView) callback.target).getHeight();
                ((ViewGroup) callback.editorHolder).setLayoutParams(layoutParams);
                return;
            }
            // This action only detaches the listener and does no other work.
            case 1:
                ((LayoutTracker) this.target).view.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                return;
            case 2:
                ((LayoutWatcher) this.target).view.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                return;
            case 3: {
                CascadingPopup cascadingPopup = (CascadingPopup) this.target;
                // Only non-modal menus are handled: a closed popup, an empty menu list or a modal
                // first menu leaves everything as it is.
                if (cascadingPopup.isShowing() && cascadingPopup.showingMenus.size() > 0 && !cascadingPopup.showingMenus.get(0).window.modal) {
                    View anchor = cascadingPopup.shownAnchor;
                    if (anchor == null || !anchor.isShown()) {
                        cascadingPopup.dismiss();
                        return;
                    }
                    // Each showing menu's window is shown again after the layout change.
                    Iterator it = cascadingPopup.showingMenus.iterator();
                    while (it.hasNext()) {
                        ((CascadingPopupEntry) it.next()).window.show();
                    }
                }
                return;
            }
            case 4: {
                SinglePopup singlePopup = (SinglePopup) this.target;
                // A closed or modal popup is left alone; otherwise a missing or hidden anchor
                // dismisses it and a visible one shows it again.
                if (singlePopup.isShowing() && !singlePopup.popup.modal) {
                    View anchor = singlePopup.shownAnchor;
                    if (anchor == null || !anchor.isShown()) {
                        singlePopup.dismiss();
                        return;
                    } else {
                        singlePopup.popup.show();
                    }
                }
                return;
            }
            case 5: {
                StyledSpinner spinner = (StyledSpinner) this.target;
                // The popup is shown with the spinner's text direction and alignment only if it is
                // not already up; the listener then detaches so this runs once, and a null
                // observer is skipped.
                if (!spinner.getInternalPopup().isShowing()) {
                    int textDirection = spinner.getTextDirection();
                    int textAlignment = spinner.getTextAlignment();
                    spinner.popup.show(textDirection, textAlignment);
                }
                ViewTreeObserver viewTreeObserver = spinner.getViewTreeObserver();
                if (viewTreeObserver != null) {
                    viewTreeObserver.removeOnGlobalLayoutListener(this);
                }
                return;
            }
            default: {
                SpinnerDropdownPopup dropdownPopup = (SpinnerDropdownPopup) this.target;
                View anchor = dropdownPopup.anchorView;
                // getGlobalVisibleRect fills visibleRect and returns false when the anchor has no
                // visible area; that case, or a detached anchor, dismisses the dropdown, and
                // otherwise the content is measured before it is shown.
                if (!anchor.isAttachedToWindow() || !anchor.getGlobalVisibleRect(dropdownPopup.visibleRect)) {
                    dropdownPopup.dismiss();
                } else {
                    dropdownPopup.measureContent();
                    dropdownPopup.show();
                }
            }
        }
    }
}
