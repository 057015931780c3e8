// Stand-in for the Pangle ad SDK (not served here; no ad service is rebuilt): only the members this app calls.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;

/**
 * A full-screen video that, once shown, plays through at once: the listener (read when it plays,
 * so it may be set after show) hears onAdShow, onVideoComplete and onAdClose. It shows only once.
 */
public class TTFullScreenVideoAd {
    private FullScreenVideoAdInteractionListener listener;
    private boolean shown;

    public interface FullScreenVideoAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onSkippedVideo();
    }

    public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showFullScreenVideoAd(Activity activity, TTAdConstant.RitScenes scene, String sceneTag) {
        if (shown) {
            return;
        }
        shown = true;
        TTAdSdk.post(() -> {
            FullScreenVideoAdInteractionListener current = listener;
            if (current != null) {
                current.onAdShow();
                current.onVideoComplete();
                current.onAdClose();
            }
        });
    }
}
