// Stand-in for PictureSelector 3 (not served here): only the members this app calls.
package com.luck.picture.lib.config;

/** SelectMimeType: ofImage() chooses images. */
public final class SelectMimeType {
    public static int ofImage() {
        return 1;
    }
}
