// Stand-in for PictureSelector 3 (not served here; obfuscated names kept as the callers use them): only the members this app calls.
package e.h.a.a.i;

/** PictureMimeType: c() chooses images. */
public final class e_2 {
    public static int c() {
        return 1;
    }
}
