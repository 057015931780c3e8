// Stand-in for the Umeng union ad SDK (not served here; no ad service is rebuilt): only the members l1 calls.
package com.umeng.union.internal;

import com.umeng.union.api.UMUnionApi;

import org.json.JSONObject;

/**
 * An ad response: C style id, E title, e content, s image url, A sid, j eCPM, m exposure timeout
 * (ms), F ad type, f extra flags, d error code (0 ok), k error message.
 */
public class b0 {
    final long receivedAt = System.currentTimeMillis();
    private final UMUnionApi.AdType type;
    private final r0 config;
    private final String sid;
    private final int errorCode;
    private final String errorMessage;
    private final JSONObject extra = new JSONObject();

    b0(UMUnionApi.AdType type, r0 config, String sid, int errorCode, String errorMessage) {
        this.type = type;
        this.config = config == null ? new r0() : config;
        this.sid = sid;
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    public int C() {
        return config.styleId;
    }

    public String E() {
        return config.title;
    }

    public String e() {
        return config.content;
    }

    public String s() {
        return config.imageUrl;
    }

    public String A() {
        return sid;
    }

    public int j() {
        return config.ecpm;
    }

    public long m() {
        return config.exposeTimeoutMillis;
    }

    public UMUnionApi.AdType F() {
        return type;
    }

    public JSONObject f() {
        return extra;
    }

    public int d() {
        return errorCode;
    }

    public String k() {
        return errorMessage;
    }
}
