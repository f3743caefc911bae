package app.cropper;

import android.app.Dialog;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.bratero.stylishfontsapp.R;

public class ProgressDialogFragment extends DialogFragment {
    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        // With a null parent and no attaching, the root gets no layout params from a container.
        View inflate = layoutInflater.inflate(R.layout.dialog_progress_animation, null, false);
        ProgressBar progressbar = (ProgressBar) inflate.findViewById(R.id.progressbar);
        TextView progress_message = (TextView) inflate.findViewById(R.id.progress_message);
        // The same color tints both the spinner and the message text.
        int progressColor = inflate.getContext().getResources().getColor(R.color.blue);
        progress_message.setText("Please Wait");
        // SRC_IN keeps the drawable's shape and alpha and replaces its color with progressColor.
        progressbar.getIndeterminateDrawable().setColorFilter(progressColor, PorterDuff.Mode.SRC_IN);
        progress_message.setTextColor(progressColor);
        return inflate;
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog onCreateDialog = super.onCreateDialog(savedInstanceState);
        onCreateDialog.getWindow().requestFeature(1);
        onCreateDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        onCreateDialog.setCancelable(false);
        onCreateDialog.setCanceledOnTouchOutside(false);
        // Back and search keys are swallowed, so neither can dismiss the dialog.
        onCreateDialog.setOnKeyListener(new BackKeyListener());
        return onCreateDialog;
    }
}
