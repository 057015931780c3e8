// Stand-in for PictureSelector 3 (not served here; obfuscated names kept as the callers use them): only the members this app calls.
package e.h.a.a.l;

import android.content.Context;
import android.widget.ImageView;

/** ImageEngine: how the selector loads its pictures (the app implements it with Glide). */
public interface f_2 {
    /** Loads path into imageView. */
    void a(Context context, String path, ImageView imageView);

    /** Resumes loading. */
    void b(Context context);

    /** Pauses loading. */
    void c(Context context);

    /** Loads an album cover. */
    void d(Context context, String path, ImageView imageView);

    /** Loads path into imageView at width x height. */
    void e(Context context, ImageView imageView, String path, int width, int height);

    /** Loads a grid thumbnail. */
    void f(Context context, String path, ImageView imageView);
}
