// Stand-in for PictureSelector 3 (not served here): only the members this app calls.
package com.luck.picture.lib.basic;

import android.content.Context;

import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

/**
 * PictureSelectionModel: setImageEngine sets the image engine (kept; the system picker shows
 * the images), setMaxSelectNum the most pictures to pick, forResult starts and reports the
 * picked files to the listener.
 */
public final class PictureSelectionModel {
    final Context context;
    final int mimeType;
    final boolean camera;
    int maxSelectNum = 9;
    ImageEngine imageEngine;

    PictureSelectionModel(Context context, int mimeType, boolean camera) {
        this.context = context;
        this.mimeType = mimeType;
        this.camera = camera;
    }

    public PictureSelectionModel setImageEngine(ImageEngine imageEngine) {
        this.imageEngine = imageEngine;
        return this;
    }

    public PictureSelectionModel setMaxSelectNum(int maxSelectNum) {
        this.maxSelectNum = maxSelectNum;
        return this;
    }

    public void forResult(OnResultCallbackListener<LocalMedia> listener) {
        PickerFragment.start(this, listener);
    }
}
