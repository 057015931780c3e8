/*
 * Shrinks each visible item of a RecyclerView by how far its center lies from the center of the
 * list, along the layout's orientation, so the middle item is shown at full size. Scaling happens
 * only inside the two scroll callbacks, after the parent class has moved the views, so items keep
 * their current scale until the next scroll.
 */
package com.valrebex.tito.util;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class CenterZoomLayoutManager extends LinearLayoutManager {
    public CenterZoomLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);

    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (getOrientation() == HORIZONTAL) {
            int scrolled = super.scrollHorizontallyBy(dx, recycler, state);
            float mid = getWidth() / 2.0f;
            // Distance from the center at which shrinking stops: 90% of half the width.
            float d0 = 0.9f * mid;
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                float childMid = (getDecoratedLeft(child) + getDecoratedRight(child)) / 2.0f;
                // Clamped, so every item further away than d0 gets the same minimum scale of 0.45.
                float d = Math.min(d0, Math.abs(mid - childMid));
                // Linear from 1 at the center down to 0.45 at d0. With width 1000, mid is 500 and
                // d0 is 450, so a child centered 225 px away gets 1 - 0.55 * 0.5 = 0.725.
                float scale = 1f + -0.55f * (d - 0) / (d0 - 0);
                child.setScaleX(scale);
                child.setScaleY(scale);
            }
            return scrolled;
        }
        // Any other value from getOrientation() leaves the children unscaled and reports 0.
        return 0;
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (getOrientation() == VERTICAL) {
            // Same steps as the horizontal case, using top and bottom edges and the height.
            int scrolled = super.scrollVerticallyBy(dy, recycler, state);
            float mid = getHeight() / 2.0f;
            float d0 = 0.9f * mid;
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                float childMid = (getDecoratedTop(child) + getDecoratedBottom(child)) / 2.0f;
                float d = Math.min(d0, Math.abs(mid - childMid));
                float scale = 1f + -0.55f * (d - 0) / (d0 - 0);
                child.setScaleX(scale);
                child.setScaleY(scale);
            }
            return scrolled;
        }
        return 0;
    }
}
