/*
 * Runs Robolectric tests against helpers in app.common: reading and formatting the cache size, the
 * preferences wrapper, the blur transform's output size, and picking the smallest size from a
 * list.
 */
package app.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPoolAdapter;

import java.io.File;
import java.io.RandomAccessFile;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CommonUtilTest {

    /**
     * setLength gives the file exactly length bytes without writing any content. mkdirs first
     * creates a missing folder, such as img.
     */
    static void write(File file, long length) throws Exception {
        file.getParentFile().mkdirs();
        try (RandomAccessFile out = new RandomAccessFile(file, "rw")) {
            out.setLength(length);
        }
    }

    @Test
    public void cacheSizePrefsAndBlurWorkForTheApp() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        write(new File(context.getCacheDir(), "a"), 1024 * 1024);
        write(new File(context.getCacheDir(), "img/b"), 512 * 1024);
        // 1 MiB plus 0.5 MiB in a nested folder reads as 1.5M, so files in subfolders count too.
        assertEquals("1.5M", CacheUtil.getCacheSize(context));

        PrefsUtil.init(context);
        PrefsUtil.putBoolean("agreed", true);
        assertTrue(PrefsUtil.getBoolean("agreed", false));

        Bitmap source = Bitmap.createBitmap(100, 80, Bitmap.Config.ARGB_8888);
        Bitmap blurred = new BlurTransformation(context, new BitmapPoolAdapter(), 10, 4)
                .transform(new BitmapPoolAdapter(), source, 100, 80);
        // With 10 and 4 as arguments, a 100x80 source comes back as 25x20, each side divided by
        // the last argument.
        assertEquals(25, blurred.getWidth());
        assertEquals(20, blurred.getHeight());
    }

    @Test
    public void sizeIsShownInMegabytesWithOneDecimal() {
        assertEquals("0.0M", CacheUtil.formatSize(0));
        // (2048 + 250) * 1024 bytes is 2298 KiB, or about 2.244 MiB, shown with one decimal as
        // 2.2M.
        assertEquals("2.2M", CacheUtil.formatSize((2048 + 250) * 1024));
    }

    @Test
    public void findSmallestTakesTheLastOfEqualHeights() {
        SizeUtil.Size first = new SizeUtil.Size(1, 3);
        SizeUtil.Size last = new SizeUtil.Size(2, 3);
        // first and last share the lowest second value, 3, so expecting last means a tie goes to
        // the later entry. Their first values differ, so the assertion tells the two apart.
        assertEquals(last, SizeUtil.findSmallest(Arrays.asList(new SizeUtil.Size(0, 5), first, last, new SizeUtil.Size(3, 7))));
    }
}
