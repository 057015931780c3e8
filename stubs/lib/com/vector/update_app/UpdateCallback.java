// Stand-in for the app-update library (not served here): only the members this app calls.
package com.vector.update_app;

/**
 * UpdateCallback of UpdateAppManager.checkNewApp: onBefore before the request, onAfter after its
 * reply, parseJson parses the reply into the bean, hasNewApp is told of a newer version (by default
 * it shows the dialog), noNewApp of none or an error.
 */
public abstract class UpdateCallback {

    public abstract UpdateAppBean parseJson(String json);

    public void hasNewApp(UpdateAppBean updateApp, UpdateAppManager updateAppManager) {
        updateAppManager.showDialogFragment();
    }

    public void noNewApp(String error) {
    }

    public void onBefore() {
    }

    public void onAfter() {
    }
}
