// Stand-in for the Pangle ad SDK (not served here; no ad service is rebuilt): only the members this app calls.
package com.bytedance.sdk.openadsdk;

public interface TTAdConstant {
    enum RitScenes {
        GAME_GIFT_BONUS
    }
}
