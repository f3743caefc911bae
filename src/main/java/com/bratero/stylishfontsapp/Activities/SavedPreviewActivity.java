/*
 * Shows a saved picture and lets the user share or delete it. onCreate decodes the file named by
 * the intent into the image view, wires the delete button and the two dialog buttons to
 * SavedPreviewClickListener, and starts a media scan of the file. onScanCompleted then fills the
 * horizontal share row, so the row stays empty until the scan reports back.
 */
package com.bratero.stylishfontsapp.Activities;

import android.app.Dialog;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.FontListAdapter;
import app.ui.SavedPreviewClickListener;

import com.bratero.stylishfontsapp.MainActivity;
import com.bratero.stylishfontsapp.R;

/**
 * Shows the picture that the profile maker saved at the "imagePath" extra, with a row of share
 * targets. Delete removes it; back asks whether to close or delete (SavedPreviewClickListener).
 */
public class SavedPreviewActivity extends MainActivity implements MediaScannerConnection.OnScanCompletedListener {
    /**
     * Parallel to SHARE_ICONS: entry i of each array describes the same tile, so both must keep
     * the same length and order.
     */
    public static final String[] SHARE_TITLES = {"Share", "Instagram", "WhatsApp", "Facebook", "Messenger", "Twitter", "Gmail"};
    public static final int[] SHARE_ICONS = {R.drawable.ic_share, R.drawable.ic_instagram, R.drawable.ic_whatsapp,
            R.drawable.ic_facebook, R.drawable.ic_messenger, R.drawable.ic_twitter, R.drawable.ic_gmail};
    public final SavedPreviewActivity activity = this;
    public final Context context = this;
    public Dialog confirmDialog;
    public String imagePath;
    public RecyclerView shareList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_saved_preview);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // Toolbar navigation goes through onBackPressed, so it also opens the confirm dialog
        // instead of leaving at once.
        toolbar.setNavigationOnClickListener(v -> onBackPressed());
        imagePath = getIntent().getStringExtra("imagePath");
        ((ImageView) findViewById(R.id.savedImage)).setImageBitmap(BitmapFactory.decodeFile(imagePath));
        shareList = findViewById(R.id.shareList);
        shareList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        confirmDialog = new Dialog(this);
        confirmDialog.setContentView(R.layout.dialog_saved_exit);
        // Mode 0 is Close; the dialog's Delete and the screen's delete button share mode 1.
        confirmDialog.findViewById(R.id.btnClose).setOnClickListener(new SavedPreviewClickListener(this, 0));
        confirmDialog.findViewById(R.id.btnDelete).setOnClickListener(new SavedPreviewClickListener(this, 1));
        findViewById(R.id.deleteButton).setOnClickListener(new SavedPreviewClickListener(this, 1));
        // Sharing needs the content Uri that the media scan gives the file.
        MediaScannerConnection.scanFile(this, new String[]{imagePath}, null, this);
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {
        // Every share tile gets the same background, one entry per icon so the adapter's arrays
        // line up.
        int[] backgrounds = new int[SHARE_ICONS.length];
        java.util.Arrays.fill(backgrounds, R.drawable.rounded_border_tv);
        // The scan callback may arrive off the main thread, so the adapter is set through
        // runOnUiThread; uri is null when the scan fails and is passed on as is.
        runOnUiThread(() -> shareList.setAdapter(new FontListAdapter(this, SHARE_TITLES, SHARE_ICONS, backgrounds, uri)));
    }

    @Override
    public void onBackPressed() {
        // Back never finishes the activity by itself; leaving always goes through the dialog's
        // buttons.
        confirmDialog.show();
    }
}
