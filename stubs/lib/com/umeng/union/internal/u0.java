// Stand-in for the Umeng union ad SDK (not served here; no ad service is rebuilt): only the members l1 calls.
package com.umeng.union.internal;

import com.umeng.union.common.UMUnionLog;

/**
 * Ad provider base: b() requests a response, b(response) builds its display; a(response) says
 * whether the response's exposure time ran out, a(message) reports a refusal.
 */
public abstract class u0<T> {
    protected final r0 b_4;
    public String lastMessage;

    public u0(r0 adConfig) {
        this.b_4 = adConfig;
    }

    public abstract T b(b0 response);

    public abstract b0 b();

    public boolean a(b0 response) {
        long timeout = response.m();
        return timeout > 0 && System.currentTimeMillis() - response.receivedAt > timeout;
    }

    public void a(String message) {
        lastMessage = message;
        UMUnionLog.b("UMUnion", message);
    }
}
