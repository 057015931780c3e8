/*
 * Listener that receives a start value and an end value in a single call.
 */
package app.callback;

public interface ValueChangeListener {
    void onValueChanged(int startValue, int endValue);
}
