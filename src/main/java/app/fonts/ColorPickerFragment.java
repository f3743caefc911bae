/*
 * Lets the user pick a keyboard background color, either from a preset list or through a free
 * color picker dialog. A tap at position 0 opens the picker and hands its result to a
 * ColorPickCallback with id 1. Any other position applies the ColorState at that index to the
 * static background fields of CustomizeKbdActivity and to the preview layout. onCreateView wires
 * the FAB and the select button to StoragePermissionClickListener with ids 0 and 1, and starts a
 * HeadlessTask with code 11 off the main thread.
 */
package app.fonts;

import app.adapters.ColorPickCallback;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bratero.stylishfontsapp.Activities.CustomizeKbdActivity;
import com.bratero.stylishfontsapp.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.inappmessaging.HeadlessTask;
import app.listeners.SelectionListener;
import models.ColorState;
import y6.f_2;
import y6.h_2;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ColorPickerFragment extends SettingsFragment implements SelectionListener {

    @Override
    public final void onItemSelected(int position) {
        // The first entry opens the free color picker
        if (position==0)
        {
            f_2 colorPickerBuilder = new f_2(requireActivity());
            colorPickerBuilder.b = -1;
            colorPickerBuilder.c = true;
            colorPickerBuilder.d = true;
            colorPickerBuilder.e = "Select";
            colorPickerBuilder.f = "Cancel";
            colorPickerBuilder.g = true;
            colorPickerBuilder.h = false;
            // The dialog's result is delivered to a ColorPickCallback that holds this fragment and
            // id 1.
            new h_2(colorPickerBuilder).b(

                    null, new ColorPickCallback(ColorPickerFragment.this,1));
        }
        else
        {
            // position must be a valid index into colors, since get throws past the end; a null
            // entry at that index is ignored.
            if (colors != null && colors.get(position) != null) {
                ColorState colorItem = (ColorState) colors.get(position);
                CustomizeKbdActivity.customBackgroundId = colorItem.color;
                // Choosing a solid color clears the stored image URI, so the two background fields
                // do not both carry a choice from this screen.
                CustomizeKbdActivity.customImageUri = null;
                // previewLayout may be null; in that case only the static fields change.
                if (previewLayout != null) {
                    previewLayout.setBackgroundColor(colorItem.color);
                }
            }
        }





    }
    public ConstraintLayout previewLayout;
    public List colors;
    public FloatingActionButton fab;
    public RecyclerView recyclerView;
    public Button button;
    public ColorPickerFragment(int unused) {
    }


    public ColorPickerFragment() {

    }


    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root= inflater.inflate(R.layout.fragment_color_picker, container, false);

        Activity activity=getActivity();
        if (activity != null) {
            fab = root.findViewById(R.id.fab);
            // The FAB is assumed to exist in the layout; a missing view would throw here.
            fab.setUseCompatPadding(true);

            recyclerView = root.findViewById(R.id.settings_recycler);
            button = root.findViewById(R.id.selectColorBtn);
            // Both buttons share one listener class, and the int picks the action: 0 scrolls the
            // list to the top, and 1 starts picking an image.
            fab.setOnClickListener(new StoragePermissionClickListener(this,0));

            button.setOnClickListener(new StoragePermissionClickListener(this,1));
            ExecutorService executor = Executors.newSingleThreadExecutor();
            Handler handler = new Handler(Looper.getMainLooper());
            executor.execute(new HeadlessTask(this, 11, handler));
            executor.shutdown();


        }
        return root;
    }
}
