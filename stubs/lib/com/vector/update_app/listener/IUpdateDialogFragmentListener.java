// Stand-in for the app-update library (not served here): only the members this app calls.
package com.vector.update_app.listener;

/** Told when the user declines the update dialog. */
public interface IUpdateDialogFragmentListener {
    void onUpdateNotifyDialogCancel(com.vector.update_app.UpdateAppBean updateApp);
}
