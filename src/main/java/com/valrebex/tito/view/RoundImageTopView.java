/*
 * Clips the image to a rectangle whose four corners are rounded with 24 px, then lets ImageView
 * draw into that clip. onLayout stores the current size and onDraw builds the path from it. The
 * clip is skipped while either side is 24 px or less, which includes the time before the first
 * layout, when both are 0.
 */
package com.valrebex.tito.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 圆角控件
 *
 */
public class RoundImageTopView extends ImageView {

    public float viewWidth = 0;
    public float viewHeight = 0;

    public RoundImageTopView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundImageTopView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Below API 18, clipPath is not supported with hardware acceleration, so on those versions
        // this view is drawn in software.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2) {
            this.setLayerType(ImageView.LAYER_TYPE_SOFTWARE, null);
        }

    }

    @Override
    public void onDraw(Canvas canvas) {
        if (this.viewWidth > 24.0F && this.viewHeight > 24.0F) {
            float width = this.viewWidth;
            float height = this.viewHeight;
            // Each corner is a quadratic curve whose control point is the rectangle's corner. For
            // a 200x100 view, the top edge runs from (24,0) to (176,0) and then curves to
            // (200,24).
            Path path = new Path();
            path.moveTo(24.0F, 0.0F);
            path.lineTo(width - 24.0F, 0.0F);
            path.quadTo(width, 0.0F, width, 24.0F);
            path.lineTo(width, height - 24.0F);
            path.quadTo(width, height, width - 24.0F, height);
            path.lineTo(24.0F, height);
            path.quadTo(0.0F, height, 0.0F, height - 24.0F);
            path.lineTo(0.0F, 24.0F);
            path.quadTo(0.0F, 0.0F, 24.0F, 0.0F);
            canvas.clipPath(path);
        }

        super.onDraw(canvas);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        this.viewWidth = this.getWidth();
        this.viewHeight = this.getHeight();
    }
}
