package app.editor.listeners;

import android.view.View;

import androidx.appcompat.app.AppCompatDialog;

import app.dialogs.ColorDialog;

import com.bratero.stylishfontsapp.MainActivity;

/**
 * Every kind has the same effect, dismissing the dialog, so an unlisted kind falls to default and
 * behaves identically. Adding a kind needs no new case.
 */
public final class DismissClickListener implements View.OnClickListener {

    public final int kind;
    public final ColorDialog dialog;

    public DismissClickListener(ColorDialog dialog, int kind) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        AppCompatDialog dialog = this.dialog;
        switch (this.kind) {
            case 1:
                int i2 = MainActivity.zero;
                dialog.dismiss();
                break;

            case 2:
                int i3 = MainActivity.zero;
                dialog.dismiss();
                break;
            case 3:
                int i4 = MainActivity.zero;
                dialog.dismiss();
                break;
            case 4:
                int i5 = MainActivity.zero;
                dialog.dismiss();
                break;
            case 5:
                int i6 = MainActivity.zero;
                dialog.dismiss();
                break;
            case 6:
                int i7 = MainActivity.zero;
                dialog.dismiss();
                break;
            case 7:
                int i8 = MainActivity.zero;
                dialog.dismiss();
                break;
            case 8:
                int i9 = MainActivity.zero;
                dialog.dismiss();
                break;
            case 9:
                int i10 = MainActivity.zero;
                dialog.dismiss();
                break;  
            case 0:
                int i11 = MainActivity.zero;
                dialog.dismiss();
                break;                  
            case 10:
                int i12 = MainActivity.zero;
                dialog.dismiss();
                break;

            case 11:
                int i13 = MainActivity.zero;
                dialog.dismiss();
                break;
            case 12:
                int i14 = MainActivity.zero;
                dialog.dismiss();
                break;
            case 13:
                int i15 = MainActivity.zero;
                dialog.dismiss();
                break;
            case 14:
                int i16 = MainActivity.zero;
                dialog.dismiss();
                break;
            case 15:
                int i17 = MainActivity.zero;
                dialog.dismiss();
                break;
            case 16:
                int i18 = MainActivity.zero;
                dialog.dismiss();
                break;
            case 17:
                int i19 = MainActivity.zero;
                dialog.dismiss();
                break;
            case 18:
                int i20 = MainActivity.zero;
                dialog.dismiss();
                break;
            case 19:
                int i21 = MainActivity.zero;
                dialog.dismiss();
                break;
            default:
                int i22 = MainActivity.zero;
                dialog.dismiss();

        }
    }

}
