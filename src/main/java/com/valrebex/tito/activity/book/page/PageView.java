package com.valrebex.tito.activity.book.page;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import page.flip.PageFlipper;
import page.flip.PageMode;

import java.util.List;

/**
 * Shows the current page that PageFlipper draws. A drag to the left turns to the next page and to
 * the right to the previous one: the page being left slides with the finger over the one turned to,
 * and letting go on the side it came from undoes the turn. A tap on the left or right part turns
 * at once; a tap in the middle is a click.
 */
public class PageView extends View {

    public int viewWidth;
    public int viewHeight;
    public int startX;
    public int moveX;
    public boolean isMove;
    // 0: no turn yet, 1: turned to the next page, -1: to the previous one, 2: nothing to turn to
    public int flipDirection;
    public boolean canTouch = true;
    public int touchSlop;
    public int bgColor = Color.WHITE;
    public PageMode pageMode = PageMode.SIMULATION;

    public PageFlipper pageFlipper;
    public PageTouchListener touchListener;

    // curBitmap is the page shown, nextBitmap the one a turn draws into, bgBitmap the background
    public Bitmap curBitmap;
    public Bitmap nextBitmap;
    public Bitmap bgBitmap;

    public PageView(Context context) {
        this(context, null);
    }

    public PageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public interface PageTouchListener {
        /**
         * False ignores the rest of this touch.
         */
        boolean onTouchDown();

        void onTouchMove();

        void onTouchUp();

        /**
         * A drag was let go on its starting side, so the turn was undone.
         */
        void cancel();

        void onTouchEnd();
    }

    public void setTouchListener(PageTouchListener touchListener) {
        this.touchListener = touchListener;
    }

    /**
     * Made once; the pages show as soon as the view has a size.
     */
    public PageFlipper getPageLoader(List<Bitmap> bitmaps) {
        if (pageFlipper != null) {
            return pageFlipper;
        }
        pageFlipper = new PageFlipper(this, bitmaps);
        if (viewWidth != 0 && viewHeight != 0) {
            pageFlipper.onSizeChanged(viewWidth, viewHeight);
        }
        return pageFlipper;
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        viewWidth = w;
        viewHeight = h;
        if (w == 0 || h == 0) {
            return;
        }
        curBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        nextBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        bgBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        if (pageFlipper != null) {
            pageFlipper.onSizeChanged(w, h);
        }
    }

    public void setPageMode(PageMode pageMode) {
        this.pageMode = pageMode;
    }

    public void setBgColor(int color) {
        this.bgColor = color;
    }

    public Bitmap getBgBitmap() {
        return bgBitmap;
    }

    /**
     * Redraws the current page; with isUpdate only the background strip is repainted.
     */
    public void drawCurPage(boolean isUpdate) {
        if (pageFlipper == null || curBitmap == null) {
            return;
        }
        if (!isUpdate) {
            curBitmap.eraseColor(bgColor);
        }
        pageFlipper.drawPage(curBitmap, isUpdate);
    }

    /**
     * PageFlipper calls this after a turn: the page turned to is drawn into nextBitmap.
     */
    public void drawNextPage() {
        if (pageFlipper == null || nextBitmap == null) {
            return;
        }
        nextBitmap.eraseColor(bgColor);
        pageFlipper.drawPage(nextBitmap, false);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (curBitmap == null) {
            return;
        }
        canvas.drawBitmap(bgBitmap, 0, 0, null);
        int dx = moveX - startX;
        if (flipDirection == 1) {
            // the page left slides off to the left over the next one
            canvas.drawBitmap(nextBitmap, 0, 0, null);
            canvas.drawBitmap(curBitmap, Math.min(dx, 0), 0, null);
        } else if (flipDirection == -1) {
            // the previous page slides in from the left over the one left
            canvas.drawBitmap(curBitmap, 0, 0, null);
            canvas.drawBitmap(nextBitmap, Math.min(dx, viewWidth) - viewWidth, 0, null);
        } else {
            canvas.drawBitmap(curBitmap, 0, 0, null);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int x = (int) event.getX();
        int y = (int) event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startX = x;
                moveX = x;
                isMove = false;
                flipDirection = 0;
                canTouch = touchListener == null || touchListener.onTouchDown();
                break;
            case MotionEvent.ACTION_MOVE:
                if (!canTouch || pageFlipper == null) {
                    break;
                }
                if (!isMove) {
                    isMove = Math.abs(x - startX) > touchSlop;
                }
                if (isMove) {
                    if (flipDirection == 0) {
                        // The first real move decides the direction and turns the page.
                        boolean next = x < startX;
                        if (next ? pageFlipper.turnNext() : pageFlipper.turnPrev()) {
                            flipDirection = next ? 1 : -1;
                        } else {
                            flipDirection = 2;
                        }
                    }
                    moveX = x;
                    if (touchListener != null) {
                        touchListener.onTouchMove();
                    }
                    invalidate();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!canTouch) {
                    break;
                }
                if (touchListener != null) {
                    touchListener.onTouchUp();
                }
                boolean cancelled = event.getAction() == MotionEvent.ACTION_CANCEL;
                if (!isMove && !cancelled) {
                    onTap(x, y);
                } else if (flipDirection == 1 || flipDirection == -1) {
                    if (cancelled || (flipDirection == 1 ? x >= startX : x <= startX)) {
                        undoTurn();
                    } else {
                        finishTurn();
                    }
                }
                flipDirection = 0;
                isMove = false;
                moveX = startX;
                invalidate();
                if (touchListener != null) {
                    touchListener.onTouchEnd();
                }
                break;
        }
        return true;
    }

    /**
     * The middle (a fifth in from each side, the middle third in height) clicks; elsewhere the
     * right half turns forward and the left half back.
     */
    public final void onTap(int x, int y) {
        if (x > viewWidth / 5 && x < viewWidth * 4 / 5 && y > viewHeight / 3 && y < viewHeight * 2 / 3) {
            performClick();
            return;
        }
        if (pageFlipper == null) {
            return;
        }
        if (x >= viewWidth / 2 ? pageFlipper.turnNext() : pageFlipper.turnPrev()) {
            finishTurn();
        }
    }

    /**
     * The page turned to becomes the one shown.
     */
    public final void finishTurn() {
        Bitmap shown = curBitmap;
        curBitmap = nextBitmap;
        nextBitmap = shown;
    }

    /**
     * Back to the page shown before the turn; the listener hears that page again.
     */
    public final void undoTurn() {
        pageFlipper.undoFlip();
        if (pageFlipper.listener != null) {
            pageFlipper.listener.onPageChanged(pageFlipper.currentPage);
        }
        if (touchListener != null) {
            touchListener.cancel();
        }
    }
}
