// Stand-in for the app-update library (not served here; obfuscated names kept as the callers use them): only the members this app calls.
package e.l.a.g;

/** Told when the user declines the update dialog. */
public interface c_2 {
    void a(e.l.a.b_2 updateApp);
}
