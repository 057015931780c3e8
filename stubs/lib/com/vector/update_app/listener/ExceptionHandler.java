// Stand-in for the app-update library (not served here): only the members this app calls.
package com.vector.update_app.listener;

/** ExceptionHandler: hears what went wrong while checking or downloading. */
public interface ExceptionHandler {
    void onException(Exception e);
}
