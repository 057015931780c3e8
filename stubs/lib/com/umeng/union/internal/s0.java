// Stand-in for the Umeng union ad SDK (not served here; no ad service is rebuilt): only the members l1 calls.
package com.umeng.union.internal;

import com.umeng.union.api.UMUnionApi;

/** Base of the displays the providers build. */
public abstract class s0 implements UMUnionApi.AdDisplay {
}
