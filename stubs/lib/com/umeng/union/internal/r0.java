// Stand-in for the Umeng union ad SDK (not served here; no ad service is rebuilt): only the members l1 calls.
package com.umeng.union.internal;

/** Ad config: what z answers with (style id, texts, image url, eCPM) and the exposure timeout in ms (0: none). */
public class r0 {
    public int styleId;
    public String title;
    public String content;
    public String imageUrl;
    public int ecpm;
    public long exposeTimeoutMillis;
}
