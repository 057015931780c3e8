// Stand-in for the Umeng union ad SDK (not served here; no ad service is rebuilt): only the members l1 calls.
package com.umeng.union.common;

public class UMUnionException extends RuntimeException {
    public UMUnionException(String message) {
        super(message);
    }
}
