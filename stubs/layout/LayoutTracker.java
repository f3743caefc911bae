// Stand-in for an appcompat layout-pass helper that holds the view it watches.
package layout;

import android.view.View;

public final class LayoutTracker {
    public final View view;

    public LayoutTracker(View view) {
        this.view = view;
    }
}
