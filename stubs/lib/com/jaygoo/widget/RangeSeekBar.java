// Stand-in for RangeSeekBar (com.jaygoo.widget, not served here): only the members this app calls.
package com.jaygoo.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A horizontal bar over the range 0..100 with one (left) thumb. Touching or dragging moves the
 * thumb; the listener hears the start, every change and the end of each touch.
 */
public class RangeSeekBar extends View {
    private static final float MIN = 0f;
    private static final float MAX = 100f;

    private final SeekBar leftSeekBar = new SeekBar();
    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float thumbRadius;
    private OnRangeChangedListener listener;

    public RangeSeekBar(Context context) {
        this(context, null);
    }

    public RangeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        thumbRadius = 10 * density;
        trackPaint.setColor(Color.parseColor("#D7D7D7"));
        trackPaint.setStrokeWidth(2 * density);
        trackPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.set(trackPaint);
        progressPaint.setColor(Color.parseColor("#4BD962"));
        thumbPaint.setColor(Color.WHITE);
        thumbPaint.setShadowLayer(2 * density, 0, 0, Color.GRAY);
    }

    public void setOnRangeChangedListener(OnRangeChangedListener listener) {
        this.listener = listener;
    }

    public SeekBar getLeftSeekBar() {
        return leftSeekBar;
    }

    /** True when the bar runs bottom (min) to top (max). */
    protected boolean isVertical() {
        return false;
    }

    private float length() {
        return Math.max(1f, (isVertical() ? getHeight() : getWidth()) - 2 * thumbRadius);
    }

    private float fractionAt(MotionEvent event) {
        float along = isVertical() ? getHeight() - thumbRadius - event.getY() : event.getX() - thumbRadius;
        return Math.max(0f, Math.min(1f, along / length()));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                if (listener != null) {
                    listener.onStartTrackingTouch(this, true);
                }
                moveTo(event);
                return true;
            case MotionEvent.ACTION_MOVE:
                moveTo(event);
                return true;
            case MotionEvent.ACTION_UP:
                moveTo(event);
                // fall through
            case MotionEvent.ACTION_CANCEL:
                if (listener != null) {
                    listener.onStopTrackingTouch(this, true);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void moveTo(MotionEvent event) {
        float value = MIN + fractionAt(event) * (MAX - MIN);
        if (value != leftSeekBar.progress) {
            leftSeekBar.progress = value;
            invalidate();
            if (listener != null) {
                listener.onRangeChanged(this, value, MAX, true);
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float along = thumbRadius + (leftSeekBar.progress - MIN) / (MAX - MIN) * length();
        if (isVertical()) {
            float x = getWidth() / 2f;
            float thumbY = getHeight() - along;
            canvas.drawLine(x, thumbRadius, x, getHeight() - thumbRadius, trackPaint);
            canvas.drawLine(x, thumbY, x, getHeight() - thumbRadius, progressPaint);
            canvas.drawCircle(x, thumbY, thumbRadius * 0.8f, thumbPaint);
        } else {
            float y = getHeight() / 2f;
            canvas.drawLine(thumbRadius, y, getWidth() - thumbRadius, y, trackPaint);
            canvas.drawLine(thumbRadius, y, along, y, progressPaint);
            canvas.drawCircle(along, y, thumbRadius * 0.8f, thumbPaint);
        }
    }
}
