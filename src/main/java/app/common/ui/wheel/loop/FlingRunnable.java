package app.common.ui.wheel.loop;

import com.valrebex.tito.view.wheel.LoopView;

/**
 * One fling step every 10 ms: scrolls by the velocity (capped at 2000 px/s), slows it by 20 and,
 * once it is down to 20 or less, asks the handler to snap to the nearest item. A non-cyclic
 * wheel bounces back from its first and last item.
 */
public final class FlingRunnable implements Runnable {

    public float velocity;
    public final float velocityY;
    public final LoopView loopView;

    public FlingRunnable(LoopView loopView, float velocityY) {
        this.loopView = loopView;
        this.velocityY = velocityY;
        this.velocity = Integer.MAX_VALUE;
    }

    @Override
    public void run() {
        if (velocity == Integer.MAX_VALUE) {
            if (Math.abs(velocityY) > 2000F) {
                velocity = velocityY > 0.0F ? 2000F : -2000F;
            } else {
                velocity = velocityY;
            }
        }
        if (Math.abs(velocity) >= 0.0F && Math.abs(velocity) <= 20F) {
            loopView.cancelScroll();
            loopView.handler.sendEmptyMessage(LoopHandler.WHAT_SMOOTH_SCROLL);
            return;
        }
        int step = (int) ((velocity * 10F) / 1000F);
        loopView.totalScrollY = loopView.totalScrollY - step;
        if (!loopView.cyclic) {
            float itemHeight = loopView.lineSpacingMultiplier * loopView.itemHeight;
            float top = -loopView.startPosition * itemHeight;
            float bottom = (loopView.items.size() - 1 - loopView.startPosition) * itemHeight;
            if (loopView.totalScrollY <= (int) top) {
                velocity = 40F;
                loopView.totalScrollY = (int) top;
            } else if (loopView.totalScrollY >= (int) bottom) {
                loopView.totalScrollY = (int) bottom;
                velocity = -40F;
            }
        }
        if (velocity < 0.0F) {
            velocity = velocity + 20F;
        } else {
            velocity = velocity - 20F;
        }
        loopView.handler.sendEmptyMessage(LoopHandler.WHAT_INVALIDATE);
    }
}
