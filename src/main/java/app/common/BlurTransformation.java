/*
 * Glide bitmap transformation that shrinks an image by sampleSize and then blurs it with the given
 * radius. transform draws the source onto a smaller bitmap taken from the stored pool, then blurs
 * it with RenderScript. It falls back to FastBlur when RenderScript is unavailable or fails.
 * equals, hashCode and updateDiskCacheKey all derive from radius and sampleSize, so Glide's caches
 * treat instances with the same pair as the same transformation.
 */
package app.common;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Build;
import android.renderscript.RSRuntimeException;

import java.nio.charset.Charset;
import java.security.MessageDigest;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import jp.wasabeef.glide.transformations.internal.FastBlur;
import jp.wasabeef.glide.transformations.internal.RSBlur;

public class BlurTransformation extends BitmapTransformation {

    /**
     * The application context is kept, so the transformation does not hold on to an Activity.
     */
    public Context context;
    public BitmapPool bitmapPool;
    public int radius;
    public int sampleSize;

    public BlurTransformation(Context context, int radius, int sampleSize) {
        this(context, Glide.get(context).getBitmapPool(), radius, sampleSize);
    }

    public BlurTransformation(Context context, BitmapPool pool, int radius, int sampleSize) {
        this.context = context.getApplicationContext();
        this.bitmapPool = pool;
        this.radius = radius;
        this.sampleSize = sampleSize;
    }

    @Override
    public Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        int width = toTransform.getWidth();
        int height = toTransform.getHeight();
        // Each side becomes sampleSize times smaller, e.g. 1080x720 with sampleSize 4 gives
        // 270x180; outWidth and outHeight are not used. sampleSize must be at least 1 and no
        // larger than either side, or the division fails or the bitmap size is zero.
        int scaledWidth = width / sampleSize;
        int scaledHeight = height / sampleSize;

        // The pool given to the constructor is used, not the pool argument. If the pool has no
        // match, a fresh ARGB_8888 bitmap is created.
        Bitmap bitmap = bitmapPool.get(scaledWidth, scaledHeight, Bitmap.Config.ARGB_8888);
        if (bitmap == null) {
            bitmap = Bitmap.createBitmap(scaledWidth, scaledHeight, Bitmap.Config.ARGB_8888);
        }

        Canvas canvas = new Canvas(bitmap);
        // Scaling the canvas by 1/sampleSize makes the full-size source, drawn at 0,0, fill the
        // small bitmap exactly. The filter flag smooths the downsampling.
        canvas.scale(1 / (float) sampleSize, 1 / (float) sampleSize);
        Paint paint = new Paint();
        paint.setFlags(Paint.FILTER_BITMAP_FLAG);
        canvas.drawBitmap(toTransform, 0, 0, paint);

        // RenderScript is tried from API 18 up. An RSRuntimeException or an older system falls
        // back to FastBlur, whose returned bitmap replaces the reference.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            try {
                RSBlur.blur(context, bitmap, radius);
            } catch (RSRuntimeException e) {
                bitmap = FastBlur.blur(bitmap, radius, true);
            }

        } else {
            bitmap = FastBlur.blur(bitmap, radius, true);
        }

        return bitmap;
    }

    /**
     * Two instances are equal when their radius and sampleSize are, matching the hash and key
     * bytes.
     */
    @Override
    public boolean equals(Object obj) {
        return obj instanceof BlurTransformation && ((BlurTransformation) obj).radius == radius
                && ((BlurTransformation) obj).sampleSize == sampleSize;
    }

    @Override
    public int hashCode() {
        // Equal instances hash alike, but distinct pairs can share a hash. For example, radius 2
        // with sampleSize 100 and radius 1 with sampleSize 200 both add 3000.
        return ID.hashCode() + radius * 1000 + sampleSize * 10;
    }

    private static final String ID = "com.kevin.glidetest.BlurTransformation";
    public static Charset charset;
    static {
        charset = Charset.forName("UTF-8");
    }
    /**
     * This line must follow the static block. Static initializers run in textual order, and
     * charset is null until that block has run.
     */
    public static final byte[] idBytes = ID.getBytes(charset);

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update(idBytes);
        // The comma keeps pairs apart in the key. Radius 25 with sampleSize 4 gives 25,4, while
        // radius 2 with sampleSize 54 gives 2,54.
        messageDigest.update((radius + "," + sampleSize).getBytes(charset));
    }
}
