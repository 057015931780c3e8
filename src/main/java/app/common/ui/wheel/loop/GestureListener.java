/*
 * Passes each fling's vertical velocity to LoopView.startFling; the horizontal velocity and both
 * motion events go unused.
 */
package app.common.ui.wheel.loop;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.valrebex.tito.view.wheel.LoopView;

/**
 * Hands a fling's vertical velocity to the LoopView.
 */
public final class GestureListener extends GestureDetector.SimpleOnGestureListener {

    public final LoopView loopView;

    public GestureListener(LoopView loopView) {
        this.loopView = loopView;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        loopView.startFling(velocityY);
        // True tells the GestureDetector the fling was handled.
        return true;
    }
}
