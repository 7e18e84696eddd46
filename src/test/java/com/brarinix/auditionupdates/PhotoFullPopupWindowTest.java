/*
 * Robolectric test that opens PhotoFullPopupWindow twice, anchored on a plain Activity's decor
 * view: once with a bitmap and no path, once with the path of a file that does not exist and no
 * bitmap. The first case checks the image, the hidden loader and the blurred background set on the
 * image's parent. The second checks the popup is centred, the loader stays visible on light grey,
 * and some drawable is still shown.
 */
package com.brarinix.auditionupdates;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.brarinix.auditionupdates.utils.PhotoFullPopupWindow;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class PhotoFullPopupWindowTest {

    @Test
    public void bitmapGetsABlurredBackgroundAndABadUrlStopsTheLoader() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        View anchor = activity.getWindow().getDecorView();

        // Left half black, right half white: the blurred background softens the edge.
        Bitmap bitmap = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.WHITE);
        // Columns 0 to 49 become black, and columns 50 to 99 stay white.
        for (int x = 0; x < 50; x++)
            for (int y = 0; y < 100; y++) bitmap.setPixel(x, y, Color.BLACK);
        PhotoFullPopupWindow withBitmap = new PhotoFullPopupWindow(activity, R.layout.popup_imageview_layout, anchor, null, bitmap);
        assertTrue(withBitmap.isShowing());
        View content = withBitmap.getContentView();
        ImageView image = content.findViewById(R.id.image);
        // assertSame requires the very Bitmap object passed in, not an equal copy.
        assertSame(bitmap, ((BitmapDrawable) image.getDrawable()).getBitmap());
        assertEquals(View.GONE, content.findViewById(R.id.loading).getVisibility());
        Bitmap blurred = ((BitmapDrawable) ((View) image.getParent()).getBackground()).getBitmap();
        // A width of 50 means the background is half the source width, so blurred column 24 lies
        // just beside the black/white boundary at source column 50.
        assertEquals(50, blurred.getWidth());
        // The outer columns keep pure black and pure white, so the blur does not spread from the
        // edge to the borders; row 25 is arbitrary because each column is uniform.
        assertEquals(0, Color.red(blurred.getPixel(0, 25)));
        assertEquals(255, Color.red(blurred.getPixel(49, 25)));
        int edge = Color.red(blurred.getPixel(24, 25));
        // A red value strictly between 0 and 255 at column 24 is the softened edge.
        assertTrue(edge > 0 && edge < 255);

        // A URL that cannot be loaded: shown centred, the loader is left on a grey background and the app icon shown.
        PhotoFullPopupWindow withUrl = new PhotoFullPopupWindow(activity, R.layout.popup_imageview_layout, anchor,
                new File(activity.getCacheDir(), "missing.png").getAbsolutePath(), null);
        assertTrue(withUrl.isShowing());
        assertEquals(Gravity.CENTER, ((WindowManager.LayoutParams) withUrl.getContentView().getRootView().getLayoutParams()).gravity);
        ProgressBar loading = withUrl.getContentView().findViewById(R.id.loading);
        // The failed load reports back asynchronously, so the test waits for the grey background
        // before reading it.
        TestSupport.await(() -> loading.getBackground() instanceof ColorDrawable);
        assertEquals(Color.LTGRAY, ((ColorDrawable) loading.getBackground()).getColor());
        assertEquals(View.VISIBLE, loading.getVisibility());
        assertNotNull(((ImageView) withUrl.getContentView().findViewById(R.id.image)).getDrawable());
    }
}
