// Stand-in for the Umeng union ad SDK (not served here; no ad service is rebuilt): only the members l1 calls.
package com.umeng.union.common;

import android.util.Log;

/** b logs at info level, c at error level; the parts are joined. */
public class UMUnionLog {

    public static void b(String tag, Object... parts) {
        Log.i(tag, join(parts));
    }

    public static void c(String tag, Object... parts) {
        Log.e(tag, join(parts));
    }

    private static String join(Object... parts) {
        StringBuilder text = new StringBuilder();
        for (Object part : parts) {
            text.append(part);
        }
        return text.toString();
    }
}
