// Stand-in for PictureSelector 3 (not served here): only the members this app calls.
package com.luck.picture.lib.basic;

import android.content.Context;

/**
 * PictureSelector: create(context) starts, openGallery(mimeType) picks from the gallery,
 * openCamera(mimeType) shoots with the camera.
 */
public final class PictureSelector {
    private final Context context;

    private PictureSelector(Context context) {
        this.context = context;
    }

    public static PictureSelector create(Context context) {
        return new PictureSelector(context);
    }

    public PictureSelectionModel openGallery(int mimeType) {
        return new PictureSelectionModel(context, mimeType, false);
    }

    public PictureSelectionModel openCamera(int mimeType) {
        return new PictureSelectionModel(context, mimeType, true);
    }
}
