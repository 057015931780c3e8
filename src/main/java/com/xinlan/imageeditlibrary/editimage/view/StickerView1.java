/*
 * Holds bitmap stickers keyed by integer ids in insertion order and draws them in that order.
 * Touches can focus, drag, scale or delete a sticker. addSticker wraps a bitmap in a StickerItem.
 * On a down event, onTouchEvent picks the sticker and the mode. Move events then apply the finger
 * delta to currentSticker, and up or cancel resets the mode. The fields stickers, currentSticker,
 * touchMode and lastX/lastY carry state from one touch event to the next.
 */
package com.xinlan.imageeditlibrary.editimage.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import app.imageedit.core.edit.utils.GeometryUtils;
import app.imageedit.core.edit.sticker.StickerItem;

import java.util.LinkedHashMap;

/**
 * @功能:贴图视图
 */
public class StickerView1 extends View {
    /**
     * 无模式
     */
    public static int MODE_NONE = 0;
    /**
     * 移动模式
     */
    public static int MODE_DRAG = 1;
    /**
     * 删除模式，点删除按钮的时候
     */
    public static int MODE_DELETE = 2;
    /**
     * 缩放模式，点缩放按钮的时候
     */
    public static int MODE_SCALE = 3;

    /**
     * 贴纸
     */
    public LinkedHashMap<Integer, StickerItem> stickers = new LinkedHashMap<Integer, StickerItem>();
    /**
     * 已添加贴图的数量
     */
    public int stickerCount;
    /**
     * 当前拖动的贴图
     */
    public StickerItem currentSticker;
    /**
     * 当前触摸的模式
     */
    public int touchMode;

    /**
     * 最近按下或拖动的坐标
     */
    public float lastX, lastY;

    public Paint paint = new Paint();

    /**
     * Scratch point that each isPointInSticker call overwrites, so no point is allocated per hit
     * test.
     */
    public Point tempPoint = new Point(0, 0);

    public StickerView1(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public void addSticker(Bitmap bitmap) {
        try {
            StickerItem item = new StickerItem(getContext());
            item.setup(bitmap, this);
            // The new sticker does not take focus; the previously focused one only loses it.
            if (currentSticker != null) {
                currentSticker.focused = false;
            }
            // The pre-increment makes the first id 1, and stickerCount never decreases, so ids of
            // removed stickers are not reused; the delete check below relies on ids being above 0.
            stickers.put(++stickerCount, item);
            // 重绘
            invalidate();
        } catch (Exception e) {
            Log.e("sujd=====",e.getMessage());
        }
    }

    /**
     * 判断一个点是否位于贴图项之中
     *
     * @param item a sticker
     * @param x    横坐标
     * @param y    纵坐标
     * @return x,y位于item之中，返回true；否则返回false
     */
    public final boolean isPointInSticker(StickerItem item, float x, float y) {
        // The touch point is truncated to int, so (10.7, 3.2) becomes (10, 3). It is then rotated
        // about the sticker's centre by the negated rotation, which undoes the sticker's turn and
        // lets it be tested against the unrotated bounds.
        tempPoint.set((int) x, (int) y);
        GeometryUtils.rotatePoint(tempPoint, item.bounds.centerX(), item.bounds.centerY(), -item.rotation);
        return item.bounds.contains(tempPoint.x, tempPoint.y);
    }

    public final void init(Context context) {
        touchMode = MODE_NONE;
        paint.setColor(Color.RED);
        paint.setAlpha(100);
    }

    public LinkedHashMap<Integer, StickerItem> getBank() {
        return stickers;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Later stickers are drawn last, so they paint over earlier ones.
        for (Integer id : stickers.keySet()) {
            stickers.get(id).draw(canvas);
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean isHandled = super.onTouchEvent(event);
        int action = event.getAction();
        float x = event.getX();
        float y = event.getY();
        switch (action & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                Integer deletedId = -1;
                // The loop does not stop at the first hit. When several stickers match, the last
                // one in insertion order sets currentSticker and touchMode. A later scale or drag
                // hit overwrites MODE_DELETE, so the sticker is then not removed.
                for (Integer id : stickers.keySet()) {
                    StickerItem item = stickers.get(id);
                    if (item.deleteRect.contains(x, y)) {
                        // 删除按钮被点击
                        deletedId = id;
                        touchMode = MODE_DELETE;
                    } else if (item.scaleRect.contains(x, y)) {
                        // 缩放按钮被点击
                        if (currentSticker != null) {
                            currentSticker.focused = false;
                        }
                        currentSticker = item;
                        currentSticker.focused = true;
                        touchMode = MODE_SCALE;
                        lastX = x;
                        lastY = y;
                        isHandled = true;
                    } else if (isPointInSticker(item, x, y)) {
                        // 在图片中
                        if (currentSticker != null) {
                            currentSticker.focused = false;
                        }
                        currentSticker = item;
                        currentSticker.focused = true;
                        touchMode = MODE_DRAG;
                        lastX = x;
                        lastY = y;
                        isHandled = true;
                    }
                }

                // A down outside every sticker deselects the focused one; touchMode is NONE here
                // because up and cancel reset it.
                if (!isHandled && currentSticker != null && touchMode == MODE_NONE) {
                    currentSticker.focused = false;
                    currentSticker = null;
                    invalidate();
                }

                // Removal waits until the loop ends, because removing from the map while iterating
                // its keySet would throw ConcurrentModificationException.
                if (deletedId > 0 && touchMode == MODE_DELETE) {
                    stickers.remove(deletedId);
                    touchMode = MODE_NONE;
                    invalidate();
                }

                break;
            case MotionEvent.ACTION_MOVE:
                // Deltas are taken from the previous event and lastX/lastY are updated afterwards,
                // so each move is incremental: going from (100,100) to (105,98) moves the sticker
                // by (5,-2).
                if (touchMode == MODE_DRAG) {
                    // 拖动
                    float dx = x - lastX;
                    float dy = y - lastY;
                    if (currentSticker != null) {
                        currentSticker.move(dx, dy);
                        //re drawing
                        invalidate();
                    }
                    lastX = x;
                    lastY = y;
                } else if (touchMode == MODE_SCALE) {
                    // 缩放
                    float dx = x - lastX;
                    float dy = y - lastY;
                    if (currentSticker != null) {
                        // Scaling gets the previous point together with the delta.
                        currentSticker.scale(lastX, lastY, dx, dy);
                        invalidate();
                    }
                    lastX = x;
                    lastY = y;
                }
                // Move events always report handled, so the view keeps receiving the rest of the
                // gesture.
                isHandled = true;
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                // Up or cancel ends the gesture: touchMode returns to NONE for the next down, and
                // the event is reported as unhandled.
                touchMode = MODE_NONE;
                isHandled = false;
                break;
            default:
                break;
        }

        return isHandled;
    }
}
