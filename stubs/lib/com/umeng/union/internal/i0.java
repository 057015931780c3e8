// Stand-in for the Umeng union ad SDK (not served here; no ad service is rebuilt): only the members l1 calls.
package com.umeng.union.internal;

import java.util.ArrayList;
import java.util.List;

/** Report sink: e records an error code for a response, a records a successful exposure. */
public class i0 {
    private static final i0 INSTANCE = new i0();
    public final List<Integer> errorCodes = new ArrayList<>();
    public final List<String> exposedSids = new ArrayList<>();

    public static i0 a() {
        return INSTANCE;
    }

    public synchronized void e(b0 response, int code) {
        errorCodes.add(code);
    }

    public synchronized void a(b0 response, String extra) {
        exposedSids.add(response.A());
    }
}
