/*
 * Receives a picked color from the picker dialog and applies it to one of two keyboard color slots
 * of a ColorGridFragment. With id 0, the color goes to changeButtonsColor as the third argument,
 * with -1 as the second, and is stored in customKeyId. Any other id passes the color as the second
 * argument, with -1 as the third, and stores it in customColorId.
 */
package app.fonts;

import com.bratero.stylishfontsapp.Activities.CustomizeKbdActivity;
import com.bratero.stylishfontsapp.MainActivity;

import y6.g_2;

public  final class ColorSlotListener extends g_2 {

    @Override
    public void b(int color) {
        // Only 0 has its own case; 1 or any other value takes the default branch.
        switch (id)
        {
            case 0:
            {
                // The host activity must be a MainActivity, or the cast throws.
                MainActivity activity= (MainActivity) fragment.requireActivity();
                activity.changeButtonsColor(fragment.colors,-1,color);
                CustomizeKbdActivity.customKeyId=color;
                break;
            }
            default:
            {
                MainActivity activity= (MainActivity) fragment.requireActivity();
                activity.changeButtonsColor(fragment.colors,color,-1);
                CustomizeKbdActivity.customColorId=color;
                break;
            }
        }

    }
    public final int id;
    public final ColorGridFragment fragment;

    public ColorSlotListener(ColorGridFragment fragment, int id) {
        this.id = id;
        this.fragment = fragment;
    }
}
