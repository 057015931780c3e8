// Stand-in for the app-update library (not served here; obfuscated names kept as the callers use them): only the members this app calls.
package e.l.a;

/** UpdateAppBean: what the update reply says (filled by the callback's parseJson). */
public class b_2 {
    String update;
    String newVersion;
    String apkFileUrl;
    String updateLog;
    boolean constraint;

    /** "Yes" when there is a newer version. */
    public void y(String update) {
        this.update = update;
    }

    public void v(String newVersion) {
        this.newVersion = newVersion;
    }

    public void r(String apkFileUrl) {
        this.apkFileUrl = apkFileUrl;
    }

    public void z(String updateLog) {
        this.updateLog = updateLog;
    }

    /** True when the update may not be declined. */
    public void s(boolean constraint) {
        this.constraint = constraint;
    }

    boolean hasUpdate() {
        return "Yes".equalsIgnoreCase(update);
    }
}
