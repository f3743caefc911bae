/*
 * Writes the editor's picture to a file and hands that file to a preview screen. The constructor
 * only fixes the output format and quality. save is called later with the record whose name is the
 * target path, and it either reports failure through the activity's message or starts the preview
 * activity.
 */
package app.overlay;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;

import com.bratero.stylishfontsapp.Activities.ProfileMakerActivity;
import com.bratero.stylishfontsapp.Activities.SavedPreviewActivity;
import com.bratero.stylishfontsapp.MainActivity;

import java.io.FileOutputStream;

/**
 * The save job that LifecycleExecutor.handle holds. Once HeadlessTask kind 7 has posted the target
 * path, save writes the edited picture there, trimmed to its frame, in the chosen format and
 * quality and opens SavedPreviewActivity with the path, which media-scans it.
 */
public final class SaveTask {
    public final ProfileMakerActivity activity;
    public final int quality;
    public final Bitmap.CompressFormat format;

    public SaveTask(ProfileMakerActivity activity, int quality, Bitmap.CompressFormat format) {
        this.activity = activity;
        this.quality = quality;
        this.format = format;
    }

    public void save(ContentRecord record) {
        // The loading layout is hidden first, so it goes away on every outcome, failure included.
        activity.loadingLayout.setVisibility(View.GONE);
        View picture = activity.editorContainer;
        // A null or disabled record cannot give a picture, and neither can a container that has
        // not been laid out yet (zero width or height). In these cases the save stops with a
        // message and writes no file.
        if (record == null || !record.enabled || picture.getWidth() == 0 || picture.getHeight() == 0) {
            activity.showMessage("Failed! Try again later");
            return;
        }
        // Only the frame: the container's empty margins are trimmed away.
        Bitmap bitmap = MainActivity.cropToContent(picture);
        // try-with-resources closes the stream on both success and failure. Any exception while
        // opening or writing shows the message and skips the preview.
        try (FileOutputStream out = new FileOutputStream(record.name)) {
            bitmap.compress(format, quality, out);
        } catch (Exception e) {
            e.printStackTrace();
            activity.showMessage("Failed! Try again later");
            return;
        }
        Intent intent = new Intent(activity, SavedPreviewActivity.class);
        intent.putExtra("imagePath", record.name);
        activity.startActivity(intent);
    }
}
