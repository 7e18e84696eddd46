package com.brarinix.auditionupdates.utils;

import android.graphics.Bitmap;

public class Constants {
    private static final int BLUR_RADIUS = 8;

    /**
     * Box blur: one horizontal and one vertical pass over the pixels, edges clamped. Returns a new
     * ARGB_8888 bitmap; the given bitmap is left as it is.
     */
    public static Bitmap fastblur(Bitmap sentBitmap) {
        int w = sentBitmap.getWidth();
        int h = sentBitmap.getHeight();
        int[] pix = new int[w * h];
        int[] tmp = new int[w * h];
        sentBitmap.getPixels(pix, 0, w, 0, 0, w, h);
        // Rows: h lines of w pixels; then columns: w lines of h pixels.
        blurLines(pix, tmp, h, w, w, 1, BLUR_RADIUS);
        blurLines(tmp, pix, w, h, 1, w, BLUR_RADIUS);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pix, 0, w, 0, 0, w, h);
        return bitmap;
    }

    private static void blurLines(int[] src, int[] dst, int lines, int len, int lineStride, int step, int r) {
        int n = 2 * r + 1;
        for (int l = 0; l < lines; l++) {
            int base = l * lineStride;
            for (int i = 0; i < len; i++) {
                int a = 0, red = 0, g = 0, b = 0;
                for (int k = -r; k <= r; k++) {
                    int p = src[base + Math.min(len - 1, Math.max(0, i + k)) * step];
                    a += p >>> 24;
                    red += (p >> 16) & 0xff;
                    g += (p >> 8) & 0xff;
                    b += p & 0xff;
                }
                dst[base + i * step] = (a / n) << 24 | (red / n) << 16 | (g / n) << 8 | (b / n);
            }
        }
    }
}
