// Stand-in for OkGo (not served here; obfuscated names kept as the callers use them): only the members this app calls.
package e.i.a.k;

/** OkGo's Progress: f the fraction done (0..1), g the total size in bytes (-1 when unknown). */
public final class c_2 {
    public final float f;
    public final long g;

    public c_2(float fraction, long totalSize) {
        this.f = fraction;
        this.g = totalSize;
    }
}
