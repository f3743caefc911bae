/*
 * Shows a modal busy indicator: a tinted spinner with a fixed wait message, on a dialog with no
 * title and a transparent background. Touching outside does not dismiss it, and the back and
 * search keys are consumed before they reach it.
 */
package app.cropper;

import android.app.Dialog;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.bratero.stylishfontsapp.R;

public class ProgressDialogFragment extends DialogFragment {
    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        // The view is inflated without a parent, so layout parameters on the root element are not
        // applied.
        View view = layoutInflater.inflate(R.layout.dialog_progress_animation, null, false);
        ProgressBar progressBar = (ProgressBar) view.findViewById(R.id.progressbar);
        TextView messageView = (TextView) view.findViewById(R.id.progress_message);
        int progressColor = view.getContext().getResources().getColor(R.color.blue);
        messageView.setText("Please Wait");
        // SRC_IN recolours the spinner in the blue resource and keeps its shape; the message text
        // uses the same colour.
        progressBar.getIndeterminateDrawable().setColorFilter(progressColor, PorterDuff.Mode.SRC_IN);
        messageView.setTextColor(progressColor);
        return view;
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // requestFeature must run before the window gets content, and the fragment adds that
        // content after this method returns.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        // A ColorDrawable of 0 is fully transparent, so only the inflated layout shows.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnKeyListener(new BackKeyListener());
        return dialog;
    }
}
