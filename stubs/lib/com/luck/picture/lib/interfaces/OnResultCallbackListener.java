// Stand-in for PictureSelector 3 (not served here): only the members this app calls.
package com.luck.picture.lib.interfaces;

import java.util.ArrayList;

/** OnResultCallbackListener: onResult gets what was picked, onCancel a cancel. */
public interface OnResultCallbackListener<T> {
    void onResult(ArrayList<T> result);

    void onCancel();
}
