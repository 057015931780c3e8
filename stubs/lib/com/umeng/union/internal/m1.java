// Stand-in for the Umeng union ad SDK (not served here; no ad service is rebuilt): only the members l1 calls.
package com.umeng.union.internal;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

public class m1 {

    /** Posts notification for response; false when notifications are off or posting fails. */
    public static boolean a(Context context, b0 response, Notification notification) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager == null || notification == null) {
            return false;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && !manager.areNotificationsEnabled()) {
            return false;
        }
        try {
            manager.notify(String.valueOf(response.A()).hashCode(), notification);
            return true;
        } catch (RuntimeException e) {
            return false;
        }
    }
}
