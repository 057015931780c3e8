// Stand-in for PictureSelector 3 (not served here; obfuscated names kept as the callers use them): only the members this app calls.
package e.h.a.a.h;

import android.content.Context;

/** PictureSelector: a(context) starts, d(mimeType) picks from the gallery, c(mimeType) shoots with the camera. */
public final class l {
    private final Context context;

    private l(Context context) {
        this.context = context;
    }

    public static l a(Context context) {
        return new l(context);
    }

    public k d(int mimeType) {
        return new k(context, mimeType, false);
    }

    public k c(int mimeType) {
        return new k(context, mimeType, true);
    }
}
