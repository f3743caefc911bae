/*
 * Screen for cropping one image whose path arrives in the imgPath intent extra. onCreate reads the
 * extras and starts an asynchronous Glide bitmap load into a DrawableImageCallback. It then either
 * fixes the crop to 3:2 for keyboard use or fills a horizontal options list from the crop_modes
 * raw JSON resource. The crop, done, rotate and flip buttons share one ActionClickListener.
 * computeCenterOffset is a static helper that measures how far a child view sits from the centre
 * of a RecyclerView's layout area.
 */
package com.bratero.stylishfontsapp.CropPlugin;

import app.inappmessaging.PairSelectionListener;

import app.editor.listeners.DrawableImageCallback;
import app.editor.listeners.ActionClickListener;

import app.cropper.CropShape;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.ItemAdapter;

import models.CropModeItem;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bratero.stylishfontsapp.MainActivity;
import com.bratero.stylishfontsapp.R;
import com.google.android.gms.internal.measurement.D_2;

import delegates.Delegate;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.StringWriter;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import androidx.recyclerview.widget.OrientationHelper;

public class CropImageActivity extends MainActivity {

    public static final int DEFAULT_INDEX = 0;
    /**
     * activityRef and contextRef both point to this same instance, and onCreate uses contextRef
     * wherever a Context is needed.
     */
    public final CropImageActivity activityRef = this;
    public final CropImageActivity contextRef = this;
    public final ActionClickListener clickListener = new ActionClickListener(this, 8);

    public String imagePath;
    public boolean isFromSb;
    public boolean isForKeyboard;
    public CropImageView cropImageView;
    /**
     * Created only when an image path was supplied, so it stays null otherwise.
     */
    public D_2 originalSizeTracker;
    /**
     * Set to PNG in onCreate and null before that runs.
     */
    public Bitmap.CompressFormat outputFormat;
    public RecyclerView optionsRecycler;
    public final Delegate cropListener = new Delegate(this);

    public CropImageActivity() {
    }

    // Distance from the view's center to the center of the layout manager's area.
    public static int computeCenterOffset(RecyclerView.LayoutManager layoutManager, View view, OrientationHelper orientationHelper) {
        // The result is positive when the child's centre lies right of the reference point and
        // negative when it lies left of it.
        int start = orientationHelper.getDecoratedStart(view);
        // For example, start 100 and measurement 40 give a child center of 120. In the else branch
        // with width 200, the result is 20.
        int childCenter = (orientationHelper.getDecoratedMeasurement(view) / 2) + start;
        RecyclerView.LayoutManager helperLayoutManager = orientationHelper.getLayoutManager();
        // With clipToPadding set, the reference point is padding plus half of the total space.
        // Otherwise it is half of the width.
        if (layoutManager.getClipToPadding()) {
            // The clipToPadding choice is read from the layoutManager argument, while padding and
            // width come from the helper's own layout manager. Only the left padding and the width
            // are used, so the measure is horizontal.
            int padding = helperLayoutManager.getPaddingLeft();
            childCenter -= padding + (orientationHelper.getTotalSpace() / 2);
        } else {
            childCenter -= helperLayoutManager.getWidth() / 2;
        }
        return childCenter;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crop_image);

        this.outputFormat = Bitmap.CompressFormat.PNG;
        // Missing extras give null for imgPath and false for both flags.
        this.imagePath = getIntent().getStringExtra("imgPath");
        this.isFromSb = getIntent().getBooleanExtra("isFromSB", false);
        this.isForKeyboard = getIntent().getBooleanExtra("isForKeyboard", false);
        this.cropImageView = findViewById(R.id.cropImageView);
        // Without a path, nothing is loaded and cropImageView is left without an image.
        if (this.imagePath != null) {
            this.originalSizeTracker = new D_2(this.contextRef, "originalSize");
            // Glide delivers the bitmap to the callback later, so the rest of onCreate runs before
            // the image is set.
            RequestBuilder request = Glide.with(this.contextRef).asBitmap().load(this.imagePath);
            request.into(new DrawableImageCallback(this, 6));
        }
        RecyclerView recyclerView = findViewById(R.id.optionsRecycler);
        this.optionsRecycler = recyclerView;
        // In keyboard mode the crop ratio is fixed at 3:2 and the options list is hidden.
        if (this.isForKeyboard) {
            this.cropImageView.setCropMode(CropShape.RATIO_3_2);
            this.optionsRecycler.setVisibility(View.GONE);
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            ArrayList cropModes = new ArrayList();
            // The whole resource is read as UTF-8 in chunks of up to 1024 chars. A read error is
            // printed, the text gathered so far is kept, and the stream is closed in finally
            // either way.
            InputStream inputStream = this.contextRef.getResources().openRawResource(R.raw.crop_modes);
            StringWriter stringWriter = new StringWriter();
            char[] buffer = new char[1024];
            try {
                Reader reader = new BufferedReader(new InputStreamReader(inputStream, StandardCharsets.UTF_8));
                while (true) {
                    int read = reader.read(buffer);
                    if (read == -1) {
                        break;
                    }
                    stringWriter.write(buffer, 0, read);
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            String json = stringWriter.toString();
            try {
                // A parse failure ends the loop but keeps the items added before it. If the
                // top-level object or the cropOption array is missing, the list stays empty and
                // the adapter gets no items.
                JSONArray cropOptions = new JSONObject(json).getJSONArray("cropOption");
                for (int i = 0; i < cropOptions.length(); i++) {
                    CropModeItem cropModeItem = new CropModeItem();
                    JSONObject option = cropOptions.getJSONObject(i);
                    cropModeItem.mode = option.getInt("id");
                    // The id_name and isSelected values are not stored, but reading them still
                    // throws when the key is absent, which ends the loop at that item.
                    option.getString("id_name");
                    cropModeItem.name = option.getString("title");
                    cropModeItem.iconFile = option.getString("icon");
                    cropModeItem.height = option.getInt("height");
                    cropModeItem.width = option.getInt("width");
                    option.getBoolean("isSelected");
                    cropModes.add(cropModeItem);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this.contextRef);
            linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
            this.optionsRecycler.setLayoutManager(linearLayoutManager);
            // The PairSelectionListener gets the same linearLayoutManager that lays out this list.
            ItemAdapter itemAdapter = new ItemAdapter(this.contextRef, cropModes, new PairSelectionListener(this, 4, linearLayoutManager), 1);
            this.optionsRecycler.setAdapter(itemAdapter);
            this.cropImageView.setAnimationEnabled(true);
            // With the options list shown, the starting mode is FIT_IMAGE rather than the fixed
            // 3:2 ratio of keyboard mode.
            this.cropImageView.setCropMode(CropShape.FIT_IMAGE);
        }
        // One listener instance handles clicks from all four buttons.
        findViewById(R.id.btnancCrop).setOnClickListener(this.clickListener);
        findViewById(R.id.btnDone).setOnClickListener(this.clickListener);
        findViewById(R.id.btnRotate).setOnClickListener(this.clickListener);
        findViewById(R.id.btnFlipHorizontal).setOnClickListener(this.clickListener);
    }
}
