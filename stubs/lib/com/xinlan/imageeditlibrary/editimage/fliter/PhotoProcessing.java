// Stand-in for the xinlan image editor (not served here): only the members this app calls.
package com.xinlan.imageeditlibrary.editimage.fliter;

import android.graphics.Bitmap;

/**
 * The editor's colour filters, done pixel by pixel in Java. The numbers follow
 * R.array.image_edit_filters: 0 original, 1 black-white, 2 old photo (sepia), 3 warm, 4 cool,
 * 5 invert.
 */
public class PhotoProcessing {

    /** Applies filter to bitmap (in place when it is mutable, else on a copy) and returns the result. */
    public static Bitmap filterPhoto(Bitmap bitmap, int filter) {
        if (bitmap == null || filter <= 0 || filter > 5) {
            return bitmap;
        }
        Bitmap result = bitmap.isMutable() ? bitmap : bitmap.copy(Bitmap.Config.ARGB_8888, true);
        int width = result.getWidth();
        int height = result.getHeight();
        int[] pixels = new int[width * height];
        result.getPixels(pixels, 0, width, 0, 0, width, height);
        for (int i = 0; i < pixels.length; i++) {
            int p = pixels[i];
            int a = p >>> 24;
            int r = (p >> 16) & 0xff;
            int g = (p >> 8) & 0xff;
            int b = p & 0xff;
            int nr;
            int ng;
            int nb;
            switch (filter) {
                case 1: {
                    int grey = (int) (0.299 * r + 0.587 * g + 0.114 * b);
                    nr = grey;
                    ng = grey;
                    nb = grey;
                    break;
                }
                case 2:
                    nr = (int) (0.393 * r + 0.769 * g + 0.189 * b);
                    ng = (int) (0.349 * r + 0.686 * g + 0.168 * b);
                    nb = (int) (0.272 * r + 0.534 * g + 0.131 * b);
                    break;
                case 3:
                    nr = r + 30;
                    ng = g + 10;
                    nb = b - 30;
                    break;
                case 4:
                    nr = r - 30;
                    ng = g;
                    nb = b + 30;
                    break;
                default:
                    nr = 255 - r;
                    ng = 255 - g;
                    nb = 255 - b;
                    break;
            }
            pixels[i] = (a << 24) | (clamp(nr) << 16) | (clamp(ng) << 8) | clamp(nb);
        }
        result.setPixels(pixels, 0, width, 0, 0, width, height);
        return result;
    }

    private static int clamp(int value) {
        return value < 0 ? 0 : Math.min(value, 255);
    }
}
