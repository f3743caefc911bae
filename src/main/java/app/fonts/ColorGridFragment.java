/*
 * Hosts two color-option lists, one RecyclerView per color slot, and starts a HeadlessTask with
 * code 13 on a background thread, passing it a main-looper Handler. ThemeColorPickListener and
 * ColorSlotListener read the public colors and options fields when a color is chosen.
 */
package app.fonts;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bratero.stylishfontsapp.R;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.inappmessaging.HeadlessTask;

public class ColorGridFragment  extends SettingsFragment {

    public ArrayList colors;

    public RecyclerView primaryRecyclerView;
    public RecyclerView secondaryRecyclerView;

    public List options;

    public ColorGridFragment(int unused) {
    }


    public ColorGridFragment() {

    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root= inflater.inflate(R.layout.fragment_custom_color_grid, container, false);

        Activity activity=getActivity();
        // Without an attached activity, the bare layout is returned and no views are bound or
        // tasks started.
        if (activity != null) {
            primaryRecyclerView = root.findViewById(R.id.color_options_recycler);
            secondaryRecyclerView = root.findViewById(R.id.color_options_recycler2);

            // A single-use executor; shutdown after execute lets the task finish and then frees
            // the thread.
            ExecutorService executor = Executors.newSingleThreadExecutor();
            Handler handler = new Handler(Looper.getMainLooper());
            executor.execute(new HeadlessTask(this, 13, handler));
            executor.shutdown();

        }

        return root;
    }
}
