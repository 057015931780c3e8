package app.common.ui.wheel.loop;

import com.valrebex.tito.view.wheel.LoopView;

/**
 * Told of a LoopView's scroll state changes (0 idle, 1 set, 2 dragging or flinging, 3 snapping)
 * and of every frame drawn while it scrolls.
 */
public interface OnItemScrollListener {
    void onItemScrollStateChanged(LoopView loopView, int currentPassItem, int oldScrollState, int scrollState, int totalScrollY);

    void onItemScrolling(LoopView loopView, int currentPassItem, int scrollState, int totalScrollY);
}
