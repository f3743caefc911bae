/*
 * Forwards a click to ProfileMakerActivity.selectOption with option number action + 1, together
 * with the five text views and the layout given at construction. Listeners that differ only in
 * action can therefore share one set of views.
 */
package app.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bratero.stylishfontsapp.Activities.ProfileMakerActivity;

/**
 * Click listener that selects one of four options on the ProfileMakerActivity.
 */
public final class ProfileOptionClickListener implements View.OnClickListener
{
    /**
     * Actions 0, 1 and 2 select options 1 to 3; any other value, not just 3, selects option 4.
     */
    public final int action;
    public final ProfileMakerActivity activity;
    /**
     * Five text views are held though selectOption receives only the numbers 1 to 4; all five are
     * passed on unchanged.
     */
    public final TextView textView1;
    public final TextView textView2;
    public final TextView textView3;
    public final TextView textView4;
    public final TextView textView5;
    public final LinearLayout layout;

    public ProfileOptionClickListener(ProfileMakerActivity profileMakerActivity, TextView textView1, TextView textView2, TextView textView3, TextView textView4, TextView textView5, LinearLayout layout, int action) {
        this.action = action;
        this.activity = profileMakerActivity;
        this.textView1 = textView1;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.textView4 = textView4;
        this.textView5 = textView5;
        this.layout = layout;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                activity.selectOption(1, textView1, textView2, textView3, textView4, textView5, layout);
                return;
            case 1:
                activity.selectOption(2, textView1, textView2, textView3, textView4, textView5, layout);
                return;
            case 2:
                activity.selectOption(3, textView1, textView2, textView3, textView4, textView5, layout);
                return;
            default:
                activity.selectOption(4, textView1, textView2, textView3, textView4, textView5, layout);
        }
    }
}
