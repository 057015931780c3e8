package app.common.ui.wheel.loop;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.valrebex.tito.view.wheel.LoopView;

/**
 * Runs a LoopView's scroll steps on the UI thread: 1000 redraws it, 2001 snaps it to the nearest
 * item after a fling, 3000 tells its listener the selected item.
 */
public final class LoopHandler extends Handler {

    public static final int WHAT_INVALIDATE = 1000;
    public static final int WHAT_SMOOTH_SCROLL = 2001;
    public static final int WHAT_ITEM_SELECTED = 3000;

    public final LoopView loopView;

    public LoopHandler(LoopView loopView) {
        super(Looper.getMainLooper());
        this.loopView = loopView;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case WHAT_INVALIDATE:
                loopView.invalidate();
                break;
            case WHAT_SMOOTH_SCROLL:
                loopView.startScrollAnimation(LoopView.ScrollState.FLING);
                break;
            case WHAT_ITEM_SELECTED:
                loopView.notifyListenerDelayed();
                break;
        }
    }
}
