// Stand-in for PictureSelector 3 (not served here): only the members this app calls.
package com.luck.picture.lib.entity;

/** LocalMedia: one picked picture; getRealPath() is its file path. */
public class LocalMedia {
    private final String path;
    private final String mimeType;

    public LocalMedia(String path, String mimeType) {
        this.path = path;
        this.mimeType = mimeType;
    }

    public String getRealPath() {
        return path;
    }
}
