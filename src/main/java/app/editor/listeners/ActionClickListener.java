/*
 * Routes a view click to one of sixteen numbered branches or a default, chosen by an integer mode
 * fixed at construction, and acts on a target whose class that mode implies. onClick casts target
 * to the class the branch expects and calls into it. Most branches only go back, dismiss or
 * scroll, while the crop, layout-removal and password branches change state held by the target.
 * Nothing is kept between clicks, so one instance can serve many clicks, but a mode paired with a
 * target of another class fails with ClassCastException on its first click.
 */
package app.editor.listeners;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import app.colorpicker.ColorPickerDialog;
import app.cropimage.CropTask;
import app.cropper.ProgressDialogFragment;
import app.fonts.FontKeyboardFragment;
import app.keyboard.FontKeyboardView;
import app.overlay.ActivityHost;
import app.overlay.ItemKind;
import app.overlay.LayoutItem;
import com.bratero.stylishfontsapp.Activities.CustomizeKbdActivity;
import com.bratero.stylishfontsapp.Activities.DiyKeyboardActivity;
import com.bratero.stylishfontsapp.Activities.IntroCardsActivity;
import com.bratero.stylishfontsapp.Activities.ProfileMakerActivity;
import com.bratero.stylishfontsapp.Activities.StylishBioActivity;
import com.bratero.stylishfontsapp.Activities.StylishFontsActivity;
import com.bratero.stylishfontsapp.Activities.StylishTextActivity;
import com.bratero.stylishfontsapp.Activities.TextInputActivity;
import com.bratero.stylishfontsapp.CropPlugin.CropImageActivity;
import com.bratero.stylishfontsapp.CropPlugin.CropImageView;
import com.bratero.stylishfontsapp.MainActivity;
import com.bratero.stylishfontsapp.R;
import com.google.android.gms.internal.ads.ObjectPair;
import com.google.android.material.datepicker.MaterialDatePicker;

import editor.EditorItem;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import i4.d_2;
import i4.i;
import i4.t_2;

import java.util.ArrayList;
import java.util.Stack;

/**
 * Click listener shared by several screens; the mode selects the action.
 *
 * Modes:
 *   0  MainActivity: dismiss its dialog
 *   1  DiyKeyboardActivity: back
 *   2  IntroCardsActivity: next card, or launch the dashboard after the last one
 *   3  ProfileMakerActivity: back
 *   4  StylishBioActivity: back
 *   5  StylishFontsActivity: back
 *   6  StylishTextActivity: back
 *   7  TextInputActivity: hide the soft keyboard and go back
 *   8  CropImageActivity: done / rotate / flip / cancel buttons
 *   9  LayoutItem: remove the item's view from the editor
 *  10  FontKeyboardFragment: scroll the list to the top
 *  11  date picker k_2
 *  12  FontKeyboardView: open CustomizeKbdActivity
 *  13  d_2: clear the text
 *  14  i: u()
 *  15  t_2: toggle password visibility
 *  other  ColorPickerDialog: dismiss its dialog
 */
public final class ActionClickListener implements View.OnClickListener {

    /**
     * Picks the switch branch in onClick; values 0 to 15 have their own branch, and every other
     * value, negatives included, reaches the color picker branch.
     */
    private final int mode;
    /**
     * Receiver of the action, held as Object; its runtime class must match what the mode's branch
     * casts to, because the cast happens only at click time.
     */
    private final Object target;

    /**
     * Stores the pair without checking it, so a mismatched target and mode shows up only when the
     * view is clicked.
     */
    public ActionClickListener(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        switch (mode) {
            case 0:
                ((MainActivity) target).mainDialog.dismiss();
                break;
            case 1: {
                DiyKeyboardActivity act = (DiyKeyboardActivity) target;
                act.onBackPressed();
                break;
            }
            case 2: {
                IntroCardsActivity act = (IntroCardsActivity) target;
                // Example: with three slide ids and the pager on item 1, next is 2 and the pager
                // moves; on item 2, next is 3, which is not below 3, so the dashboard opens
                // instead of moving past the last slide.
                int next = act.viewPager.getCurrentItem() + 1;
                if (next < act.slideLayoutIds.length) {
                    act.viewPager.setCurrentItem(next);
                } else {
                    act.launchDashboard();
                }
                break;
            }
            case 3: {
                ProfileMakerActivity act = (ProfileMakerActivity) target;
                act.onBackPressed();
                break;
            }
            case 4: {
                StylishBioActivity act = (StylishBioActivity) target;
                act.onBackPressed();
                break;
            }
            case 5: {
                StylishFontsActivity act = (StylishFontsActivity) target;
                act.onBackPressed();
                break;
            }
            case 6: {
                StylishTextActivity act = (StylishTextActivity) target;
                act.onBackPressed();
                break;
            }
            case 7: {
                TextInputActivity act = (TextInputActivity) target;
                // The keyboard is hidden first, using the edit text's window token, so it does not
                // stay on screen after the activity goes back; flag 0 asks for no special hide
                // behaviour.
                InputMethodManager imm = (InputMethodManager) act.activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(act.inputEditText.getWindowToken(), 0);
                act.onBackPressed();
                break;
            }
            case 8: {
                // One listener serves all four crop buttons, so the clicked view's id picks the
                // action; an unmatched id leaves the screen unchanged.
                int id = view.getId();
                CropImageActivity act = (CropImageActivity) target;
                if (id == R.id.btnDone) {
                    // The progress dialog is added before the crop is submitted, so it is showing
                    // while the task runs.
                    DialogFragment progressDialog = new ProgressDialogFragment();
                    progressDialog.setArguments(new Bundle());
                    FragmentManager fragmentManager = act.getSupportFragmentManager();

                    FragmentTransaction transaction = fragmentManager.beginTransaction();
                    transaction.add(progressDialog, "ProgressDialog");
                    // commitAllowingStateLoss lets the dialog be added even after the activity has
                    // saved its state, at the cost of losing it if that state is later restored.
                    transaction.commitAllowingStateLoss();

                    // The crop is submitted only when both an image path and the crop view exist.
                    if (act.imagePath != null) {
                        CropImageView cropImageView = act.cropImageView;
                        if (cropImageView != null) {
                            // Pairs the clicked view with the activity as the crop task's
                            // callback, after both requested sizes on the crop view are zeroed.
                            ObjectPair callback = new ObjectPair(view, act);
                            cropImageView.requestedWidth = 0;
                            cropImageView.requestedHeight = 0;
                            CropTask cropTask = new CropTask(cropImageView, callback);
                            // Runs the crop on the crop view's executor, so onClick returns
                            // without waiting for the result.
                            cropImageView.executor.submit(cropTask);
                        }

                    }
                } else if (id == R.id.btnRotate) {
                    // Rotate and flip each pass a fixed action code, 4 and 1, to the crop view;
                    // the cancel button goes back without cropping.
                    act.cropImageView.performAction(4);
                } else if (id == R.id.btnFlipHorizontal) {
                    act.cropImageView.performAction(1);
                } else if (id == R.id.btnancCrop) {
                    act.onBackPressed();
                }
                break;
            }
            case 9: {
                LayoutItem layoutItem = (LayoutItem) target;
                EditorItem item = layoutItem.item;
                // item.items is read as a second EditorItem: its items field as the list of views
                // added so far and its link field as a stack of removed views.
                EditorItem history = (EditorItem) item.items;
                ArrayList<View> addedViews = (ArrayList<View>) history.items;
                View rootView = layoutItem.root;
                // The root view moves from the added list onto the removed stack only if the list
                // holds it, so a view already removed is not pushed twice.
                if (addedViews.contains(rootView)) {
                    ((ViewGroup) item.view).removeView(rootView);
                    ((ArrayList<View>) history.items).remove(rootView);
                    ((Stack<View>) history.link).push(rootView);
                    // history.notifyChanged runs only when item.link is set.
                    if ((ActivityHost) item.link != null) {
                        history.notifyChanged();
                    }
                }
                // The line view is removed from its parent whether or not the root was in the
                // list.
                layoutItem.parent.removeView(layoutItem.lineView);
                ActivityHost listener = layoutItem.listener;
                // A set listener is cast to ProfileMakerActivity and asked to refresh with the
                // removed item's view type; a listener of another class would fail that cast.
                if (listener != null) {
                    ItemKind viewType = layoutItem.getViewType();
                    ((ProfileMakerActivity) listener).refreshList(false, viewType);
                }
                break;
            }
            case 10:
                ((FontKeyboardFragment) target).recyclerView.smoothScrollToPosition(0);
                break;
            case 11: {
                MaterialDatePicker datePicker = (MaterialDatePicker) target;
                datePicker.dismiss();
                throw null;
            }
            case 12: {
                FontKeyboardView keyboardView = (FontKeyboardView) target;
                // The start goes through the keyboard view's context; FLAG_ACTIVITY_NEW_TASK lets
                // that work even when the context is not an Activity, and isFromKbd is sent as
                // true.
                Intent intent = new Intent(keyboardView.context, CustomizeKbdActivity.class)
                        .putExtra("isFromKbd", true)
                        .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                keyboardView.context.startActivity(intent);
                break;
            }
            case 13: {
                d_2 dlg = (d_2) target;
                // Only when field i is set is its text cleared and q() called; a null Editable
                // skips the clear but q() still runs.
                if (dlg.i != null) {
                    Editable text = dlg.i.getText();
                    if (text != null) {
                        text.clear();
                    }
                    dlg.q();
                }
                break;
            }
            case 14: {
                i popup = (i) target;
                popup.u();
                break;
            }
            case 15: {
                t_2 dlg = (t_2) target;
                // With f null nothing happens. The selection end is read before the transformation
                // method changes and put back afterwards, so the cursor keeps its place; -1,
                // meaning no selection, is not restored.
                if (dlg.f != null) {
                    int selectionEnd = dlg.f.getSelectionEnd();
                    // A password mask in place is removed by setting null; any other method,
                    // including none, gets the password mask.
                    if (dlg.f != null && dlg.f.getTransformationMethod() instanceof PasswordTransformationMethod) {
                        dlg.f.setTransformationMethod(null);
                    } else {
                        dlg.f.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    }
                    if (selectionEnd >= 0) {
                        dlg.f.setSelection(selectionEnd);
                    }
                    dlg.q();
                }
                break;
            }
            default:
                ((ColorPickerDialog) target).dialog.dismiss();
                break;
        }
    }
}
