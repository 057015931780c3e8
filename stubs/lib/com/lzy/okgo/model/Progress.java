// Stand-in for OkGo (not served here): only the members this app calls.
package com.lzy.okgo.model;

/**
 * OkGo's Progress: fraction the fraction done (0..1), totalSize the total size in bytes (-1 when
 * unknown).
 */
public final class Progress {
    public final float fraction;
    public final long totalSize;

    public Progress(float fraction, long totalSize) {
        this.fraction = fraction;
        this.totalSize = totalSize;
    }
}
