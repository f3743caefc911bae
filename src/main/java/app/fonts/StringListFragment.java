/*
 * Shows a list built from the settingsOptions2 string array. onCreateView binds the RecyclerView,
 * stores the liked list in items, and passes the string options to loadList. loadList runs
 * LoadTask in mode 1 on a single-use background thread with a main-looper Handler. Unlike
 * AnimatedListFragment, there is no empty check and no loading view.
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

import com.bratero.stylishfontsapp.MainActivity;
import com.bratero.stylishfontsapp.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class StringListFragment extends SettingsFragment {

    public StringListFragment(int unused) {
    }

    public StringListFragment() {

    }

    public ArrayList entries;
    public RecyclerView recyclerView;

    public final void loadList(Activity activity,List items,String search)
    {

        ExecutorService executor = Executors.newSingleThreadExecutor();
        Handler handler = new Handler(Looper.getMainLooper());
        // The list is prepared off the main thread and shown through the handler
        executor.execute(new LoadTask(this, activity, search, items, handler, 1));
        // shutdown after execute lets the queued task finish and then frees the thread.
        executor.shutdown();
    }
    public List items;
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root= inflater.inflate(R.layout.fragment_string_list, container, false);


        Activity activity=getActivity();
        if (activity != null) {
            recyclerView = root.findViewById(R.id.fonts_list);
            items=MainActivity.loadLikedList(requireActivity());

            String[] settings = getResources().getStringArray(R.array.settingsOptions2);
           // Arrays.asList returns a fixed-size list backed by the array, so its size cannot
           // change.
           List options=Arrays.asList(settings);
            loadList(requireActivity(),options,"");
        }

        return root;
    }
}
