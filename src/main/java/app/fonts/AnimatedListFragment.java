/*
 * Shows either a Lottie loading animation or a RecyclerView of entries, and toggles the two views'
 * visibility against each other. onCreateView inflates the layout, binds both views from it and
 * calls loadItems with the current items field and an empty search. Both loadItems and showLoading
 * fall back to looking the views up through the activity while they are still null. When there are
 * items, a LoadTask in mode 0 runs on a single-use background thread and gets a main-looper
 * Handler, so the list is prepared off the main thread.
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

import com.airbnb.lottie.LottieAnimationView;
import com.bratero.stylishfontsapp.R;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class AnimatedListFragment extends SettingsFragment {

    public AnimatedListFragment(int unused) {
    }

    public AnimatedListFragment() {

    }

    /**
     * Forces the loading state: the animation becomes visible and the list is removed from layout
     * with GONE. Views not yet bound are looked up through the activity, and any view that is
     * still null is skipped, so this can run before onCreateView.
     */
    public final void showLoading(Activity activity) {
        if (recyclerView == null) {
            recyclerView = activity.findViewById(R.id.animated_fonts_list);
        }
        if (animationView == null) {
            LottieAnimationView lottieAnimationView = (LottieAnimationView) activity.findViewById(R.id.animation_view);
            animationView = lottieAnimationView;
        }

        if (animationView != null) {
            animationView.setVisibility(View.VISIBLE);

        }
        if (recyclerView != null) {
            recyclerView.setVisibility(View.GONE);
        }
    }

    public ArrayList entries;
    public RecyclerView recyclerView;

     public final void loadItems(Activity activity,List items,String search) {

         if (recyclerView == null) {
             recyclerView = activity.findViewById(R.id.animated_fonts_list);

         }
         if (animationView == null) {
             LottieAnimationView lottieAnimationView = (LottieAnimationView) activity.findViewById(R.id.animation_view);
             animationView = lottieAnimationView;
         }
         // A null or empty list leaves only the animation showing and returns before any
         // background work starts; for example, items = [] shows the animation and starts no task.
         if (items==null||items.isEmpty()) {
             if (animationView != null) {
                 animationView.setVisibility(View.VISIBLE);

             }
             if (recyclerView != null) {
                 recyclerView.setVisibility(View.GONE);
             }
             return;
         }
         // From here on the list is shown at once and the animation hidden, even though LoadTask
         // has not yet produced the data.
         if (animationView != null) {
             animationView.setVisibility(View.GONE);

         }
         if (recyclerView != null) {
             recyclerView.setVisibility(View.VISIBLE);

         }
         // Each call creates its own executor. Calling shutdown right after execute still lets the
         // queued task run, and the thread ends when the task finishes.
         ExecutorService executor = Executors.newSingleThreadExecutor();
         Handler handler = new Handler(Looper.getMainLooper());
         // The list is prepared off the main thread and shown through the handler
         executor.execute(new LoadTask(this, activity, search, items, handler, 0));
         executor.shutdown();
    }
    public LottieAnimationView animationView;
    public List items;
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root= inflater.inflate(R.layout.fragment_animated_list, container, false);


        Activity activity=getActivity();
        if (activity != null) {

            recyclerView = root.findViewById(R.id.animated_fonts_list);

            animationView = (LottieAnimationView) root.findViewById(R.id.animation_view);

         // items is the field as it stands at view creation; if nothing set it earlier it is null,
         // and loadItems stays in the loading state.
         loadItems(requireActivity(),items,"");
        }

        return root;
    }
}
