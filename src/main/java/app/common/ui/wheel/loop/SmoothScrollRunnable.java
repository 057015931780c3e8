package app.common.ui.wheel.loop;

import com.valrebex.tito.view.wheel.LoopView;

/**
 * Scrolls a LoopView by offset pixels, a tenth of what is left (at least 1 px) every 10 ms, then
 * stops and has the selected item reported.
 */
public final class SmoothScrollRunnable implements Runnable {

    public int realTotalOffset;
    public int realOffset;
    public final int offset;
    public final LoopView loopView;

    public SmoothScrollRunnable(LoopView loopView, int offset) {
        this.loopView = loopView;
        this.offset = offset;
        this.realTotalOffset = Integer.MAX_VALUE;
        this.realOffset = 0;
    }

    @Override
    public void run() {
        if (realTotalOffset == Integer.MAX_VALUE) {
            realTotalOffset = offset;
        }
        realOffset = (int) (realTotalOffset * 0.1F);
        if (realOffset == 0) {
            realOffset = realTotalOffset < 0 ? -1 : 1;
        }
        if (Math.abs(realTotalOffset) <= 0) {
            loopView.cancelScroll();
            loopView.handler.sendEmptyMessage(LoopHandler.WHAT_ITEM_SELECTED);
        } else {
            loopView.totalScrollY = loopView.totalScrollY + realOffset;
            loopView.handler.sendEmptyMessage(LoopHandler.WHAT_INVALIDATE);
            realTotalOffset = realTotalOffset - realOffset;
        }
    }
}
