// Stand-in for the Umeng union ad SDK (not served here; no ad service is rebuilt): only the members l1 calls.
package com.umeng.union.internal;

import com.umeng.union.api.UMUnionApi;

import java.util.UUID;

/** Ad requester of one type: a(config) answers with a response built from the config. */
public class z {
    private final UMUnionApi.AdType type;

    private z(UMUnionApi.AdType type) {
        this.type = type;
    }

    public static z a(UMUnionApi.AdType type) {
        return new z(type);
    }

    public b0 a(r0 config) {
        if (config == null) {
            return new b0(type, null, null, 1001, "no ad config");
        }
        return new b0(type, config, UUID.randomUUID().toString(), 0, null);
    }
}
