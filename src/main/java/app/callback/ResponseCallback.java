/*
 * Two-way callback: onSuccess receives a result string, and onFailure receives an error message.
 */
package app.callback;

public interface ResponseCallback {
    void onSuccess(String result);
    void onFailure(String message);
}
