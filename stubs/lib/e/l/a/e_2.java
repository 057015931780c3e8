// Stand-in for the app-update library (not served here; obfuscated names kept as the callers use them): only the members this app calls.
package e.l.a;

/**
 * UpdateCallback of d_2.b: c before the request, d after its reply, e parses the reply into the
 * bean, a is told of a newer version (by default it shows the dialog), b of none or an error.
 */
public abstract class e_2 {

    public abstract b_2 e(String json);

    public void a(b_2 updateApp, d_2 updateAppManager) {
        updateAppManager.e();
    }

    public void b(String error) {
    }

    public void c() {
    }

    public void d() {
    }
}
