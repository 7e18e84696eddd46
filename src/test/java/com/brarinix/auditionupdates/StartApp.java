/*
 * Builds MainActivity from a launcher intent, follows at most one activity it starts, and renders
 * that window's decor view into an ARGB bitmap written out as a PNG.
 */
package com.brarinix.auditionupdates;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.brarinix.auditionupdates.activities.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/** The start (README): launches MainActivity as the launcher would, follows it to the first
 * screen it opens and writes that screen to target/start.png. Not part of the test run. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
public class StartApp {
    @Test
    public void start() throws Exception {
        TestSupport.reset();
        Activity activity = Robolectric.buildActivity(MainActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();
        Intent next = shadowOf(activity).getNextStartedActivity();
        // If MainActivity starts nothing, its own window is captured; only the first activity it
        // starts is followed, never a further one.
        if (next != null) {
            // asSubclass throws ClassCastException if the named class is not an Activity.
            activity = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                    .asSubclass(Activity.class), next).setup().get();
        }
        TestSupport.idle();
        View root = activity.getWindow().getDecorView();
        // The decor view must already have a size, which the fixed screen qualifier supplies; a
        // zero width or height would make createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        // Drawing yields real pixels only because the class runs in native graphics mode.
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory and the target folder must already exist,
        // or the stream cannot open; the quality value has no effect on lossless PNG.
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Start screen " + activity.getClass().getSimpleName() + " written to target/start.png");
        TestSupport.tearDown();
    }
}
