/*
 * Runs the app the way a launch does, under Robolectric with native graphics so that the last
 * screen draws real pixels. Each hop builds the started activity up to resumed, advances the main
 * looper by six seconds of virtual time, and takes the next started intent as the next hop. On the
 * intro screen it presses the same button until that screen starts something. save then draws the
 * last screen's decor view into a bitmap and writes it as a PNG.
 */
package com.bratero.stylishfontsapp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.Button;

import com.bratero.stylishfontsapp.Activities.IntroCardsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The start command (README): launches the manifest's launcher activity inside the app's
 * Application, drives it to resumed, follows each screen it opens (on the intro it clicks Next on
 * each slide and Let's Start on the last, as a user would), and saves a PNG of the last one under
 * target/screens/. Any exception thrown by an activity fails the run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity shown = null;
        // Stops after five hops or when a screen starts nothing, so screens that keep starting
        // each other cannot loop forever.
        for (int hop = 0; intent != null && hop < 5; hop++) {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
            // Six seconds of virtual time lets starts that a screen posts with a delay fire before
            // the next intent is read.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
            shown = controller.get();
            System.out.println("started " + type.getName());
            // Each call takes the intent off the shadow's queue; null means the screen stayed
            // where it was.
            intent = shadowOf(shown).getNextStartedActivity();
            // Looked up on every screen but used only on the intro screen, where the loop
            // condition below can hold.
            Button next = shown.findViewById(R.id.ci_next_btn);
            // At most five clicks, and each click is followed by an idle so that a start the click
            // posted shows up in the next read.
            for (int click = 0; intent == null && shown instanceof IntroCardsActivity && click < 5; click++) {
                System.out.println("click " + next.getText());
                next.performClick();
                shadowOf(Looper.getMainLooper()).idle();
                intent = shadowOf(shown).getNextStartedActivity();
            }
        }
        save(shown);
    }

    private static void save(Activity activity) throws Exception {
        View root = activity.getWindow().getDecorView();
        // At least 1 by 1, because createBitmap throws on a zero size, which a view that was never
        // laid out would report.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The screens.dir system property overrides the folder; mkdirs does nothing if it already
        // exists.
        File dir = new File(System.getProperty("screens.dir", "target/screens"));
        dir.mkdirs();
        File file = new File(dir, activity.getClass().getSimpleName() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument of 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("saved " + file.getAbsolutePath());
    }
}
