// Stand-in for the Umeng union ad SDK (not served here; no ad service is rebuilt): only the members l1 calls.
package com.umeng.union.api;

import android.app.Activity;
import android.view.View;

public interface UMUnionApi {

    enum AdType {
        NOTIFICATION
    }

    /** A loaded ad, ready to be shown once. */
    interface AdDisplay {
        boolean isValid();

        int getECPM();

        void setAdCloseListener(AdCloseListener listener);

        <T extends AdEventListener> void setAdEventListener(T listener);

        void show(Activity activity);
    }

    interface AdCloseListener {
        void onClosed();
    }

    interface AdEventListener {
        void onExposed();

        void onClicked(View view);

        void onError(int code, String message);
    }
}
