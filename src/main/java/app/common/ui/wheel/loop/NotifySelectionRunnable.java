/*
 * Reports LoopView.getSelectedItem to the view's listener when run.
 */
package app.common.ui.wheel.loop;

import com.valrebex.tito.view.wheel.LoopView;

/**
 * Tells the LoopView's listener the index now selected.
 */
public final class NotifySelectionRunnable implements Runnable {

    public final LoopView loopView;

    public NotifySelectionRunnable(LoopView loopView) {
        this.loopView = loopView;
    }

    @Override
    public void run() {
        // listener is read only at run time, so it must be set by then.
        loopView.listener.onItemSelected(loopView.getSelectedItem());
    }
}
