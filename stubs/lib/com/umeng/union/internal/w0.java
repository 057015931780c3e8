// Stand-in for the Umeng union ad SDK (not served here; no ad service is rebuilt): only the members l1 calls.
package com.umeng.union.internal;

import android.content.Context;

public class w0 {

    /** The running application (null outside an app process). */
    public static Context a() {
        try {
            return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }
}
