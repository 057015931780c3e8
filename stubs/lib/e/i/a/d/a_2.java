// Stand-in for OkGo (not served here; obfuscated names kept as the callers use them): only the members this app calls.
package e.i.a.d;

import android.util.Log;

import e.i.a.k.c_2;
import e.i.a.k.d_2;

/**
 * OkGo's AbsCallback: f is the start, c success, b error, e download progress (all on the main
 * thread); convertResponse turns the reply into T on the network thread.
 */
@SuppressWarnings("rawtypes")
public abstract class a_2<T> {

    public void f(e.i.a.l.c.d_2<T, ? extends e.i.a.l.c.d_2> request) {
    }

    public abstract void c(d_2<T> response);

    public void b(d_2<T> response) {
        Log.w("OkGo", "request failed: " + response.f());
    }

    public void e(c_2 progress) {
    }

    public abstract T convertResponse(okhttp3.Response response) throws Throwable;
}
