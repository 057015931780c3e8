// Stand-in for PictureSelector 3 (not served here): only the members this app calls.
package com.luck.picture.lib.engine;

import android.content.Context;
import android.widget.ImageView;

/** ImageEngine: how the selector loads its pictures (the app implements it with Glide). */
public interface ImageEngine {
    /** Loads path into imageView. */
    void loadImage(Context context, String path, ImageView imageView);

    /** Resumes loading. */
    void resumeRequests(Context context);

    /** Pauses loading. */
    void pauseRequests(Context context);

    /** Loads an album cover. */
    void loadAlbumCover(Context context, String path, ImageView imageView);

    /** Loads path into imageView at width x height. */
    void loadImage(Context context, ImageView imageView, String path, int width, int height);

    /** Loads a grid thumbnail. */
    void loadGridImage(Context context, String path, ImageView imageView);
}
