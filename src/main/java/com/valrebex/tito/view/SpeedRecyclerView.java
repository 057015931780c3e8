/*
 * Caps fling speed on both axes to ±8000 before passing it to RecyclerView's own fling.
 */
package com.valrebex.tito.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

public class SpeedRecyclerView extends RecyclerView {

    public SpeedRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean fling(int velocityX, int velocityY) {
        return super.fling(clampFling(velocityX), clampFling(velocityY));
    }

    /**
     * For example, 12000 becomes 8000 and -9500 becomes -8000; 0 goes through the else branch
     * unchanged.
     */
    public final int clampFling(int velocity) {
        final int max = 8000;

        if (velocity > 0) {
            return Math.min(velocity, max);
        } else {
            return Math.max(velocity, -max);
        }
    }

}
