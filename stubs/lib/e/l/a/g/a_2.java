// Stand-in for the app-update library (not served here; obfuscated names kept as the callers use them): only the members this app calls.
package e.l.a.g;

/** ExceptionHandler: hears what went wrong while checking or downloading. */
public interface a_2 {
    void a(Exception e);
}
