/*
 * Handles taps in ColorGridFragment's color lists, with id choosing the slot: 0 for the key color,
 * and any other value for the second color. Position 0 opens the color picker dialog, whose result
 * goes to a ColorSlotListener for the matching slot. Other positions read a ColorState from the
 * fragment's options and apply it directly, the same way ColorSlotListener does. The key color
 * goes to changeButtonsColor's third argument and to customKeyId; the other color goes to the
 * second argument and to customColorId.
 */
package app.fonts;

import com.bratero.stylishfontsapp.Activities.CustomizeKbdActivity;
import com.bratero.stylishfontsapp.MainActivity;

import app.listeners.SelectionListener;
import models.ColorState;
import y6.f_2;
import y6.h_2;

public  final class ThemeColorPickListener implements SelectionListener {

    @Override
    public void onItemSelected(int position) {

        switch (id)
        {
            case 0:

                if (position==0)
                {
                    f_2 colorPickerBuilder = new f_2(fragment.requireActivity());
                    colorPickerBuilder.b = -1;
                    colorPickerBuilder.c = true;
                    colorPickerBuilder.d = true;
                    colorPickerBuilder.e = "Select";
                    colorPickerBuilder.f = "Cancel";
                    colorPickerBuilder.g = true;
                    colorPickerBuilder.h = false;
                    new h_2(colorPickerBuilder).b(

                            null, new ColorSlotListener(fragment,0));
                }
                else
                {
                    // position must be within options, since get throws past the end; a null entry
                    // is skipped.
                    if (fragment.options != null && fragment.options.get(position) != null) {
                        ColorState colorItem = (ColorState) fragment.options.get(position);
                        MainActivity activity= (MainActivity) fragment.requireActivity();
                        activity.changeButtonsColor(fragment.colors,-1,colorItem.color);
                        CustomizeKbdActivity.customKeyId=colorItem.color;
                    }
                }


                break;
            default:

                if (position==0)
                {
                    f_2 colorPickerBuilder = new f_2(fragment.requireActivity());
                    colorPickerBuilder.b = -1;
                    colorPickerBuilder.c = true;
                    // This picker setup differs from the slot-0 one only in d, which is false
                    // here.
                    colorPickerBuilder.d = false;
                    colorPickerBuilder.e = "Select";
                    colorPickerBuilder.f = "Cancel";
                    colorPickerBuilder.g = true;
                    colorPickerBuilder.h = false;
                    new h_2(colorPickerBuilder).b(

                            null, new ColorSlotListener(fragment,1));
                }
                else
                {

                    if (fragment.options != null && fragment.options.get(position) != null) {
                        ColorState colorItem = (ColorState) fragment.options.get(position);
                        MainActivity activity= (MainActivity) fragment.requireActivity();
                        // Same argument layout as ColorSlotListener's default branch: the color is
                        // second and -1 is third.
                        activity.changeButtonsColor(fragment.colors,colorItem.color,-1);
                        CustomizeKbdActivity.customColorId=colorItem.color;
                    }
                }


                break;
        }

    }
    public final int id;
    public final ColorGridFragment fragment;

    public ThemeColorPickListener(ColorGridFragment fragment, int id) {
        this.id = id;
        this.fragment = fragment;
    }
}
