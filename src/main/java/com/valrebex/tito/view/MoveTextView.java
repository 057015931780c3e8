/*
 * Lets the user drag a TextView around by touch. It moves the view with layout() by the finger's
 * raw screen movement and stops it at the screen edges. The constructor writes the screen size
 * into static fields shared by every instance. onTouchEvent updates lastX and lastY after each
 * down and move, so each move's offset is measured from the previous event.
 */
package com.valrebex.tito.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.WindowManager;
import android.widget.TextView;

/**
 * 可随意移动大小的textview
 *
 */
public class MoveTextView extends TextView {
    public int lastX = 0;
    public int lastY = 0;
    /**
     * Static, so each new instance overwrites it with the display size at that moment.
     */
    public static int screenWidth;// 屏幕宽度（像素）
    public static int screenHeight;// 屏幕高度（像素）

    /**
     * 获取控制尺寸
     * @param context
     * @param attrs
     */
    public  MoveTextView(Context context, AttributeSet attrs) {
        super(context, attrs);

        initScreenSize(context);
    }


    /**
     * 获取具体的尺寸
     * @param context
     */
    public final void initScreenSize(Context context) {
        WindowManager wm = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                break;
            case MotionEvent.ACTION_MOVE:
                // Raw screen coordinates are used because the view itself moves, and coordinates
                // relative to the view would shift under the finger.
                int dx = (int) event.getRawX() - lastX;
                int dy = (int) event.getRawY() - lastY;
                int left = getLeft() + dx;
                int top = getTop() + dy;
                int right = getRight() + dx;
                int bottom = getBottom() + dy;
                // Each edge check keeps the width or height unchanged by recomputing the opposite
                // side. For example, left 10, width 100 and dx -30 give left -20, clamped to left
                // 0 and right 100.
                if (left < 0) {
                    left = 0;
                    right = left + getWidth();
                }
                if (right > screenWidth) {
                    right = screenWidth;
                    left = right - getWidth();
                }
                if (top < 0) {
                    top = 0;
                    bottom = top + getHeight();
                }
                if (bottom > screenHeight) {
                    bottom = screenHeight;
                    top = bottom - getHeight();
                }
                // Sets the position directly, without changing layout params.
                layout(left, top, right, bottom);
                break;
            // Other actions, such as up or cancel, consume the event without updating lastX and
            // lastY.
            default:
                return true;
        }
        // Also reached after ACTION_DOWN, so the first move's offset starts from the touch-down
        // point.
        lastX = (int) event.getRawX();
        lastY = (int) event.getRawY();
        return true;
    }
}
