// Stand-in for PictureSelector 3 (not served here; obfuscated names kept as the callers use them): only the members this app calls.
package e.h.a.a.m;

/** LocalMedia: one picked picture; F() is its file path. */
public class a_2 {
    private final String path;
    private final String mimeType;

    public a_2(String path, String mimeType) {
        this.path = path;
        this.mimeType = mimeType;
    }

    public String F() {
        return path;
    }
}
