/*
 * Preference row with a radio button, an index and a checked flag that outlives rebinding; clicks
 * on the row or on the button go to one shared click listener.
 */
package app.settings;

import android.app.Activity;
import android.preference.Preference;
import android.view.View;
import android.widget.RadioButton;

import listeners.ViewClickListener;
import com.bratero.stylishfontsapp.R;

public final class RadioPreference extends Preference  {
    public final int index;
    public boolean checked;
    public RadioButton radioButton;
    public RadioSelectionHandler clickHandler;
    public final ViewClickListener clickListener = new ViewClickListener(this, 4);

    public RadioPreference(Activity activity, String title, int index) {
        super(activity, null, android.R.attr.preferenceStyle);
        setWidgetLayoutResource(R.layout.radio_preference_widget);
        setTitle(title);
        this.index = index;
    }

    public void setChecked(boolean isChecked) {
        // An unchanged state returns early, which avoids a needless rebind.
        if (isChecked == this.checked) {
            return;
        }
        this.checked = isChecked;
        // The button is null until the row is first bound, and notifyChanged makes the list bind
        // it again.
        if (radioButton != null) {
            radioButton.setChecked(isChecked);
        }
        notifyChanged();
    }

    public void onBindView(View view) {
        super.onBindView(view);
        radioButton = (RadioButton)view.findViewById(R.id.radio_btn);
        // Restores the stored state, because a bound view may show a different preference before.
        radioButton.setChecked(checked);
        radioButton.setOnClickListener(clickListener);
        view.setOnClickListener(clickListener);
    }
}
