// Stand-in for OkGo (not served here; obfuscated names kept as the callers use them): only the members this app calls.
package e.i.a.d;

/** OkGo's StringCallback: the reply body as text. */
public abstract class d_2 extends a_2<String> {

    @Override
    public String convertResponse(okhttp3.Response response) throws java.io.IOException {
        return response.body() == null ? "" : response.body().string();
    }
}
