package app.fonts;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bratero.stylishfontsapp.MainActivity;
import com.bratero.stylishfontsapp.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Fragment listing the entries of the settingsOptions2 string array.
 */
public class StringListFragment extends SettingsFragment {

    public StringListFragment(int unused) {
    }

    public StringListFragment() {

    }

    public ArrayList entries;
    public RecyclerView recyclerView;

    /**
     * Unlike loadItems in AnimatedListFragment, this never checks for null or empty input and
     * always starts a task, with mode 1.
     */
    public final void loadList(Activity activity,List items,String search)
    {

        Executor executor = Executors.newSingleThreadExecutor();
        Handler handler = new Handler(Looper.getMainLooper());
        // The list is prepared off the main thread and shown through the handler
        executor.execute(new ListLoadTask(this, activity, search, items, handler, 1));
    }
    public List items;
    @Override
    public final View I(LayoutInflater inflater, ViewGroup container) {
        View root= inflater.inflate(R.layout.fragment_string_list, container, false);


        Activity activity=t();
        if (activity != null) {
            recyclerView = root.findViewById(R.id.common_settings_recyclerview);
            // The liked list is stored in items, but the list passed for display is the settings
            // array below.
            items=MainActivity.loadLikedList(T());

            String[] settings = y().getStringArray(R.array.settingsOptions2);
           List array=Arrays.asList(settings);
            loadList(T(),array,"");
        }

        return root;
    }
}
