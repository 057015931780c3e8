// Stand-in for RangeSeekBar (com.jaygoo.widget, not served here): only the members this app calls.
package com.jaygoo.widget;

import android.content.Context;
import android.util.AttributeSet;

/** RangeSeekBar standing upright: the bottom end is the minimum. */
public class VerticalRangeSeekBar extends RangeSeekBar {

    public VerticalRangeSeekBar(Context context) {
        super(context);
    }

    public VerticalRangeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected boolean isVertical() {
        return true;
    }
}
