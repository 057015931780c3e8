/*
 * Draws a wheel picker: a window of itemsVisibleCount rows taken from a string list, with the
 * middle row drawn in centerPaint between two divider lines, optionally bent onto a half cylinder.
 * The whole scroll position is one pixel counter, totalScrollY. Touch moves change it directly,
 * fling and snap work goes to runnables on a one-thread scheduler, and onDraw turns the counter
 * into selectedIndex and the rows to paint. setItems and onMeasure both call measureLayout, which
 * must succeed before onDraw has usable row sizes. The int scroll state is 0 after a cancel, 1
 * initially and after setCurrentPosition, 2 while dragging or flinging, and 3 while snapping.
 */
package com.valrebex.tito.view.wheel;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.valrebex.tito.R;

import app.common.ui.wheel.loop.FlingRunnable;
import app.common.ui.wheel.loop.GestureListener;
import app.common.ui.wheel.loop.LoopHandler;
import app.common.ui.wheel.loop.NotifySelectionRunnable;
import app.common.ui.wheel.loop.OnItemScrollListener;
import app.common.ui.wheel.loop.OnItemSelectedListener;
import app.common.ui.wheel.loop.SmoothScrollRunnable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * 滚轮象廊控件
 *
 */
public class LoopView extends View {
    /**
     * 15 dp converted with the system density once, when the class loads. At density 3 this is 45
     * px.
     */
    public static final int DEFAULT_TEXT_SIZE = (int) (Resources.getSystem().getDisplayMetrics().density * 15);
    /**
     * Static and writable; init reads it as the default for the curved attribute, so changing it
     * only affects views created afterwards.
     */
    public static boolean DEFAULT_CURVED = true;

    /**
     * Only decides in startScrollAnimation whether scrollDistance is recomputed as a snap. The int
     * scroll states are separate from it.
     */
    public enum ScrollState {
        CLICK, FLING, DRAG
    }

    public Context context;

    public int textSize;

    public int centerTextColor;
    public int outerTextColor;
    public int dividerColor;

    /**
     * One row's pitch is itemHeight times this value, and that pitch is the unit for scrolling,
     * snapping and divider spacing.
     */
    public float lineSpacingMultiplier;
    /**
     * Set on centerPaint only, but measureTextX multiplies every text width by it.
     */
    public float textScaleX = 1.05f;

    public GestureDetector gestureDetector;
    public int lastScrollState = 0;
    /**
     * Compared with lastScrollState in onDraw, which reports each change once to the scroll
     * listener.
     */
    public int scrollState = 1;
    /**
     * Pixel distance handed to SmoothScrollRunnable. It is set either from a tap position or by
     * snap rounding.
     */
    public int scrollDistance = 0;

    public List<WheelItem> items;

    public int itemHeight;

    public int firstLineY;
    public int secondLineY;
    public int centerY;
    /**
     * Length of a half circle whose diameter is the view height. In curved mode this many scroll
     * pixels span 180 degrees.
     */
    public int halfCircleLength;
    public int measuredHeight;
    public int contentWidth;
    public int itemsVisibleCount;
    public int textHeight;

    /**
     * One worker thread per view. Fling and snap tasks run on it, not on the UI thread, and
     * scrollFuture holds at most one of them. The thread ends after a second without a task, so a
     * discarded view leaves none behind; the next task starts a new one.
     */
    public ScheduledThreadPoolExecutor scheduler = new ScheduledThreadPoolExecutor(1);
    public ScheduledFuture<?> scrollFuture;

    public int selectedIndex;

    public Paint outerPaint;
    public Paint centerPaint;
    public Paint dividerPaint;
    /**
     * Maps each row slot, 0 to itemsVisibleCount-1, to the item drawn there. onDraw rebuilds it on
     * every frame.
     */
    public HashMap<Integer,WheelItem> itemCache;
    /**
     * Whole rows scrolled, truncated toward zero.
     */
    public int scrollItemOffset;
    /**
     * Item index shown at totalScrollY 0. The value -1 lets measureLayout choose a default.
     */
    public int startPosition;
    public OnItemSelectedListener listener;

    public OnItemScrollListener scrollListener;

    public boolean cyclic;

    public int paddingLeft;
    public int paddingRight;

    /**
     * Compared on release against a 120 ms limit to tell a tap from a drag.
     */
    public long lastDownTime = 0;

    public Rect textBounds = new Rect();

    public float lastTouchY;

    public Typeface typeface = Typeface.MONOSPACE;


    /**绘制滑动的总距离 */
    public int totalScrollY;

    /**是否需要弧形式效果 */
    public boolean curved = DEFAULT_CURVED;

    public Handler handler;

    public LoopView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        init(context,attributeSet);
    }

    /**
     * The handler and gesture detector are created before the attributes are read, and initPaints
     * runs last because it reads the colors, size and typeface set here.
     */
    public final void init(Context context, AttributeSet attributeSet) {
        this.context = context;
        scheduler.setKeepAliveTime(1, TimeUnit.SECONDS);
        scheduler.allowCoreThreadTimeOut(true);
        handler = new LoopHandler(this);
        // With long press disabled, a held finger produces no long-press callback in the
        // GestureListener.
        gestureDetector = new GestureDetector(context, new GestureListener(this));
        gestureDetector.setIsLongpressEnabled(false);

        TypedArray typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.LoopView);
        if (typedArray != null) {
            textSize = typedArray.getInteger(R.styleable.LoopView_textSize, DEFAULT_TEXT_SIZE);

            // The attribute is taken as a dp count and converted to pixels here; the default is
            // already in pixels.
            if (typedArray.hasValue(R.styleable.LoopView_textSize)) {
                textSize = (int) (Resources.getSystem().getDisplayMetrics().density * textSize);
            }

            lineSpacingMultiplier = typedArray.getFloat(R.styleable.LoopView_lineSpacingMultiplier,1);

            centerTextColor = typedArray.getInteger(R.styleable.LoopView_centerTextColor,0xFF313131);
            outerTextColor = typedArray.getInteger(R.styleable.LoopView_outerTextColor,0xFFafafaf);
            dividerColor = typedArray.getInteger(R.styleable.LoopView_dividerTextColor,0xFFc5c5c5);

            // An even count falls back to 9 rather than to a neighbouring odd number, so 6 becomes
            // 9.
            itemsVisibleCount=typedArray.getInteger(R.styleable.LoopView_itemsVisibleCount,9);
            //奇数
            if(itemsVisibleCount%2==0) itemsVisibleCount=9;

            cyclic = typedArray.getBoolean(R.styleable.LoopView_cyclic,true);

            curved = typedArray.getBoolean(R.styleable.LoopView_curved, DEFAULT_CURVED);

            typedArray.recycle();
        }

        itemCache=new HashMap<>();
        totalScrollY = 0;
        // Sentinel that makes the first successful measureLayout pick a default start.
        startPosition = -1;
        initPaints();
    }

    /**
     * Value as of the last onDraw or measureLayout.
     */
    public final int getSelectedItem(){
        return selectedIndex;
    }

    /**
     * Does not invalidate or re-measure, so textHeight keeps the value from the previous typeface
     * until the next measureLayout.
     */
    public void setTypeface(Typeface font) {
        typeface = font;
        if (outerPaint != null) {
            outerPaint.setTypeface(font);
        }
        if (centerPaint != null) {
            centerPaint.setTypeface(font);
        }
    }

    /**
     * Creates each paint only once, so later color and size changes go through the setters. The
     * outer and center paints get typeface and size; only centerPaint gets the horizontal text
     * stretch.
     */
    public final void initPaints() {
        if (outerPaint ==null) {
            outerPaint = new Paint();
            outerPaint.setColor(outerTextColor);
            outerPaint.setAntiAlias(true);

            outerPaint.setTypeface(typeface);
            outerPaint.setTextSize(textSize);
        }

        if (centerPaint ==null) {
            centerPaint = new Paint();
            centerPaint.setColor(centerTextColor);
            centerPaint.setAntiAlias(true);
            centerPaint.setTextScaleX(textScaleX);
            centerPaint.setTypeface(typeface);
            centerPaint.setTextSize(textSize);
        }

        if (dividerPaint ==null) {
            dividerPaint = new Paint();
            dividerPaint.setColor(dividerColor);
            dividerPaint.setAntiAlias(true);
        }
    }


    /**
     * Ignored while message 2001 is queued on the handler. Otherwise the old state moves into
     * lastScrollState so onDraw can report the change.
     */
    public final void setScrollState(int state) {
        if (state != this.scrollState && !handler.hasMessages(2001)) {
            this.lastScrollState = this.scrollState;
            this.scrollState = state;
        }
    }

    /**
     * Posted to the UI thread 200 ms later; nothing is posted when there is no listener.
     */
    public final void notifyListenerDelayed(){
        if(this.listener!=null) postDelayed(new NotifySelectionRunnable(this), 200L);
    }

    /**
     * The index argument is accepted by WheelItem but not stored.
     */
    public List<WheelItem> buildItems(List<String> arrayList) {
        List<WheelItem> linkedList = new ArrayList<>();
        for(int i = 0; i < arrayList.size(); i++) {
            linkedList.add(new WheelItem(i, arrayList.get(i)));
        }
        return linkedList;
    }

    /**
     * Text baseline that centers the text vertically in the row. With itemHeight 60 and textHeight
     * 30 this is 60 - 15 = 45. Text taller than the row sits on the row's bottom.
     */
    private int getDrawingY() {
        if(itemHeight> textHeight){
            return (itemHeight-(itemHeight- textHeight)/2);
        }else{
            return itemHeight;
        }
    }

    /**
     * Shares the x computation with drawOuterText, which uses outerPaint's width scaled by
     * textScaleX. Both halves of a row split by a divider therefore line up.
     */
    public final void drawCenterText(Canvas canvas, int poStion) {
        canvas.drawText(
                WheelItem.getText(itemCache.get(poStion)),
                measureTextX(WheelItem.getText(itemCache.get(poStion)), outerPaint, textBounds),
                getDrawingY(),
                centerPaint
        );
    }

    public final void drawOuterText(Canvas canvas, int poStion) {
        canvas.drawText(
                WheelItem.getText(itemCache.get(poStion)),
                measureTextX(WheelItem.getText(itemCache.get(poStion)), outerPaint, textBounds),
                getDrawingY(),
                outerPaint
        );
    }

    /**
     * Centers the text between paddingLeft and contentWidth. With contentWidth 500, paddingLeft 20
     * and a 100 px text at scale 1.05, x = 105 and the result is (500 - 20 - 105) / 2 + 20 = 207.
     */
    public final int measureTextX(String text, Paint paint, Rect rect) {
        paint.getTextBounds(text, 0, text.length(), rect);
        int x = (int) (rect.width() * textScaleX);
        return (contentWidth - paddingLeft - x) / 2 + paddingLeft;
    }

    /**
     * 进行一些变量设定
     */
    public final void measureLayout() {
        // With no items or no measured size it returns early and leaves the earlier values in
        // place.
        if (items == null || items.isEmpty()) {
            return;
        }

        contentWidth = getMeasuredWidth();
        measuredHeight = getMeasuredHeight();
        if (contentWidth == 0 || measuredHeight ==0) {
            return;
        }

        paddingLeft = getPaddingLeft();
        paddingRight = getPaddingRight();

        // From here on contentWidth is the right edge of the content area, not its width.
        contentWidth = contentWidth - paddingRight;

        // Text height comes from a fixed two-character sample, not from the items, so every row
        // uses the same baseline.
        centerPaint.getTextBounds("星期", 0, 2,textBounds);
        textHeight = textBounds.height();

        // For a height of 600 this gives 942.
        halfCircleLength = (int) (3.141592653589793d * measuredHeight /2);

        // Curved rows share the half circle between itemsVisibleCount - 1 gaps: 942 / (1.0 * 8) =
        // 117. Flat rows split the height: 600 / 9 = 66.
        itemHeight =curved?
                (int)(halfCircleLength/ (lineSpacingMultiplier*(itemsVisibleCount-1))):
                (int)(measuredHeight /itemsVisibleCount);

        centerY= measuredHeight/2;

        float circumference = itemHeight * lineSpacingMultiplier;
        // Dividers sit half a pitch above and below the center. With pitch 117 and height 600 they
        // are at 241 and 358.
        firstLineY = (int) ((measuredHeight - circumference) / 2.0F);
        secondLineY = (int) ((measuredHeight + circumference) / 2.0F);

        // Runs only while the sentinel is set, so a value from setInitPosition is kept. A cyclic
        // list of 5 starts at (5 + 1) / 2 = 3.
        if (startPosition == -1) {
            if (cyclic) {
                startPosition = (items.size() + 1) / 2;
            } else {
                startPosition = 0;
            }
        }
        // Resets selectedIndex without looking at totalScrollY; the next onDraw recomputes it.
        this.selectedIndex = startPosition;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (items == null || items.isEmpty()) {
            return;
        }

        this.scrollItemOffset = (int) (totalScrollY /(itemHeight* lineSpacingMultiplier));
        // The remainder binds before the addition. Start 3, offset 7 and size 5 give 3 + 2 = 5,
        // which the cyclic branch wraps to 0. Start 0 and offset -2 give -2, which becomes 3.
        int initPosCount = startPosition +scrollItemOffset % items.size();
        selectedIndex=initPosCount;

        if (!cyclic) {
            if (initPosCount < 0) {
                selectedIndex=0;
            }
            if (selectedIndex > items.size() - 1) {
                selectedIndex=items.size() -1;
            }
        } else {
            // The sum is at most one list length outside the range, so a single add or subtract
            // brings it back.
            if (initPosCount < 0) {
                selectedIndex+=items.size();
            }

            if (selectedIndex > items.size() - 1) {
                selectedIndex-=items.size();
            }
        }

        //定义表项偏移量
        // Remainder of a spaced row, the unit scrollItemOffset counts in.
        int changingY = (int) (totalScrollY % (itemHeight * lineSpacingMultiplier));
        int counter = 0;
        // Slot counter shows the item at selectedIndex - (itemsVisibleCount / 2 - counter). With 9
        // rows, slot 4 is the selected item and slot 0 is four items before it.
        while (counter < itemsVisibleCount) {
            int position = selectedIndex - ((itemsVisibleCount / 2 - counter));

            if (!cyclic) {
                if (position < 0) {
                    // Rows before the first or after the last item get an empty item, so the ends
                    // of a non-cyclic list show blank rows.
                    itemCache.put(counter, new WheelItem());
                } else if (position > items.size() - 1) {
                    itemCache.put(counter, new WheelItem());
                } else {
                    itemCache.put(counter, items.get(position));
                }
            } else {
                // Loops rather than a single correction, because a list shorter than the window
                // (for example 2 items and 9 rows) repeats several times.
                while (position < 0) {
                    position += items.size();
                }

                while (position > items.size()-1){
                    position -= items.size();
                }

                itemCache.put(counter, items.get(position));
            }
            counter++;
        }

        // 分隔线
        canvas.drawLine(paddingLeft, firstLineY, contentWidth, firstLineY, dividerPaint);
        canvas.drawLine(paddingLeft, secondLineY, contentWidth, secondLineY, dividerPaint);

        int i = 0;
        while (i < itemsVisibleCount) {
            // Balanced by the restore in the skip branch or at the end of the row.
            canvas.save();
            // Row pitch, shadowing the field; this.itemHeight below is the unspaced row height
            // used in the divider tests. changingY keeps the sign of totalScrollY, so -300 with
            // pitch 117 gives -66.
            float itemHeight = this.itemHeight* lineSpacingMultiplier;
            //计算视图缩放和偏移
            double radian = (i * itemHeight - changingY) * Math.PI / halfCircleLength;
            // 不绘制一半以下
            if ((radian >= Math.PI || radian <= 0D) && curved) {
                // In curved mode, rows whose angle falls outside (0, π) are off the half cylinder
                // and are skipped. Slot 0 is skipped whenever changingY is 0 or more.
                canvas.restore();
                ++i;
                continue;
            }

            // Curved rows are projected from the circle. With centerY 300 and itemHeight 117, slot
            // 4 at no scroll has an angle of about π/2, so translateY is about 300 - 58 = 241, the
            // first divider.
            int translateY;
            if (curved) {
                translateY = (int) (centerY -Math.cos(radian)*centerY -(Math.sin(radian)*this.itemHeight)/ 2D);
            } else {
                translateY = (int) (i * itemHeight - changingY);
                Log.d("LoopView","translateY "+translateY+" pos "+i+" j2 "+changingY);
            }
            canvas.translate(0.0F, translateY);

            // Squashes rows vertically by sin(angle), so rows near the top and bottom look
            // foreshortened.
            if(curved) canvas.scale(1.0F, (float) Math.sin(radian));

            // A row crossing the first divider is drawn twice, with clip rectangles in the row's
            // own translated space: outer color above the line and center color below it.
            if (translateY <= firstLineY && this.itemHeight + translateY >= firstLineY) {
                canvas.save();
                canvas.clipRect(0, 0, contentWidth, firstLineY - translateY);
                this.drawOuterText(canvas, i);
                canvas.restore();

                canvas.save();
                canvas.clipRect(0, firstLineY - translateY, contentWidth, (int)(itemHeight));
                this.drawCenterText(canvas, i);
                canvas.restore();
            } else {
                if (translateY <= secondLineY && this.itemHeight + translateY >= secondLineY) {
                    // 第二线相交
                    canvas.save();
                    // Center color above the second divider, outer color below it.
                    canvas.clipRect(0, 0, contentWidth, secondLineY - translateY);
                    this.drawCenterText(canvas, i);
                    canvas.restore();
                    canvas.save();
                    canvas.clipRect(0, secondLineY - translateY, contentWidth, (int)(itemHeight));
                    this.drawOuterText(canvas, i);
                    canvas.restore();
                } else if (translateY >= firstLineY && this.itemHeight + translateY <= secondLineY) {
                    // 文本在范围内
                    canvas.clipRect(0, 0, contentWidth, (int)(itemHeight));
                    // Row lies wholly between the dividers.
                    this.drawCenterText(canvas, i);
                } else {
                    // 文本之外的范围
                    canvas.clipRect(0, 0, contentWidth, (int)(itemHeight));
                    // Row lies wholly outside the dividers.
                    this.drawOuterText(canvas, i);
                }
            }
            canvas.restore();
            ++i;
        }

        // Reports each state change once per frame, with the earlier state taken from
        // lastScrollState.
        if(this.scrollState != this.lastScrollState) {
            int previousState = this.lastScrollState;
            this.lastScrollState =this.scrollState;
            if(this.scrollListener != null) {
                this.scrollListener.onItemScrollStateChanged(this, this.getSelectedItem(), previousState, this.scrollState, this.totalScrollY);
            }
        }

        // Called on every frame while dragging, flinging or snapping.
        if(this.scrollState == 2 || this.scrollState == 3) {
            if(this.scrollListener != null) {
                this.scrollListener.onItemScrolling(this, this.getSelectedItem(), this.scrollState, this.totalScrollY);
            }
        }

    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Recomputes row geometry on every measure pass.
        measureLayout();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // When the detector reports the event as handled, the release branch below does not
        // compute a tap target.
        boolean event2 = this.gestureDetector.onTouchEvent(event);
        float lineSpacing = this.lineSpacingMultiplier*this.itemHeight;

        switch(event.getAction()) {
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
            // Matching uses the full action value, so every action other than down and move,
            // including cancel, runs the release logic.
            default:
                if(!event2) {
                    // Turns the touch y into an arc length along the circle from the top. A tap at
                    // centerY gives acos(0) * 300 ≈ 471, and itemCount = (471 + 58) / 117 = 4, the
                    // middle slot.
                    double centerAngle = Math.acos((this.centerY - event.getY())/this.centerY)* this.centerY;
                    int itemCount=(int)((centerAngle + lineSpacing/2.0F)/lineSpacing);
                    // Forces the remainder into [0, pitch), so -300 with pitch 117 gives (-66 +
                    // 117) % 117 = 51.
                    float changingLeftY = (this.totalScrollY % lineSpacing + lineSpacing) % lineSpacing;
                    // Distance from the current offset to the tapped slot. For the middle slot it
                    // is -changingLeftY, which moves the current row back into alignment.
                    float itemScrollY=lineSpacing * (itemCount - this.itemsVisibleCount / 2)-changingLeftY;
                    this.scrollDistance = (int) itemScrollY;

                    // A release later than 120 ms after the press counts as a drag, and
                    // startScrollAnimation replaces the tap distance with a snap to the nearest
                    // row.
                    if(System.currentTimeMillis() - this.lastDownTime > 120) {
                        this.startScrollAnimation(ScrollState.DRAG);
                    } else {
                        this.startScrollAnimation(ScrollState.CLICK);
                    }
                }

                if(this.getParent() != null) {
                    this.getParent().requestDisallowInterceptTouchEvent(false);
                }
                break;
            case MotionEvent.ACTION_DOWN:
                // Stops any running fling or snap and asks the parent not to intercept, so an
                // enclosing scroll container does not take over the drag.
                this.lastDownTime = System.currentTimeMillis();
                this.cancelScroll();
                this.lastTouchY = event.getRawY();
                if(this.getParent() != null) {
                    this.getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // Moving the finger up gives a positive span, which increases totalScrollY.
                float itemSpan = (this.lastTouchY - event.getRawY());
                this.lastTouchY = event.getRawY();
                this.totalScrollY =(int) (this.totalScrollY+itemSpan);

                if(!this.cyclic) {
                    // Limits scrolling to the list's ends. With start 0, 5 items and pitch 117 the
                    // range is [0, 468].
                    float top = -this.startPosition * lineSpacing;
                    float bottom = (this.items.size() - 1 - this.startPosition) * lineSpacing;
                    if(this.totalScrollY < top) {
                        this.totalScrollY =(int) top;
                    } else if(this.totalScrollY > bottom) {
                        this.totalScrollY =(int) bottom;
                    }
                }

                this.setScrollState(2);
                break;
        }
        // Redraws on every event and returns true so the view receives the rest of the gesture.
        this.invalidate();
        return true;
    }

    public void cancelScroll() {
        // Interrupts the running task. The state drops to 0 only when a task was actually running.
        if(this.scrollFuture != null && !this.scrollFuture.isCancelled()) {
            this.scrollFuture.cancel(true);
            this.scrollFuture = null;
            this.setScrollState(0);
        }
    }

    /** 开始惯性滚动 */
    public final void startFling(float velocityY) {
        // Runs FlingRunnable every 10 ms on the worker thread, starting immediately.
        this.cancelScroll();
        this.scrollFuture = this.scheduler.scheduleWithFixedDelay(new FlingRunnable(this, velocityY), 0L, 10L, TimeUnit.MILLISECONDS);
        this.setScrollState(2);
    }

    /** 滚动到对齐位置 */
    public void startScrollAnimation(ScrollState innerScrollState) {
        this.cancelScroll();
        if(innerScrollState == ScrollState.FLING || innerScrollState == ScrollState.DRAG) {
            // Snaps to the nearer row boundary. With pitch 117, a remainder of 80 scrolls forward
            // 37 and a remainder of 30 scrolls back 30. CLICK keeps the scrollDistance its caller
            // set.
            float lineSpacing = this.lineSpacingMultiplier * this.itemHeight;
            float targetY = (this.totalScrollY % lineSpacing + lineSpacing) % lineSpacing;
            this.scrollDistance =(int) targetY;

            //支持在可视高度下垂直触摸哪一半来确定滚动方向
            //如果scrollY在高度的前半部分上划 否则下滑
            if(this.scrollDistance > lineSpacing / 2.0F) {
                this.scrollDistance =(int) (lineSpacing - this.scrollDistance);
            } else {
                this.scrollDistance = -this.scrollDistance;
            }
        }

        // The distance is passed in now, so later changes to scrollDistance do not affect this
        // snap.
        this.scrollFuture = this.scheduler.scheduleWithFixedDelay(new SmoothScrollRunnable(this, this.scrollDistance), 0L, 10L, TimeUnit.MILLISECONDS);
        this.setScrollState(3);
    }

    /**
     * 设置默认选中的项目。
     */
    public final void setInitPosition(int currentItem) {
        // Negatives become 0, and indices at or beyond the list size are ignored, as is any index
        // while items is null. Call it after setItems; it neither resets totalScrollY nor redraws.
        if (currentItem < 0) {
            currentItem = 0;
        } else if (items != null && items.size() > currentItem) {
        }else {
            return;
        }
        startPosition =currentItem;
    }

    /**
     * 设置适配器
     */
    public final void setItems(List<String> items) {
        // An already chosen startPosition is kept. measureLayout only takes effect once the view
        // has a measured size.
        this.items=buildItems(items);
        measureLayout();
        invalidate();
    }

    public void setItemsVisibleCount(int items) {
        // Even counts are ignored. A new count replaces the slot cache but leaves itemHeight
        // unchanged until the next measureLayout.
        if (items % 2 == 0) {
            return;
        }

        if(items!=this.itemsVisibleCount){
            this.itemsVisibleCount= items;
            itemCache=new HashMap<>();
        }
    }

    public void setLineSpacingMultiplier(float lineSpacingMultiplier) {
        // Values of 1 or less are ignored here, although the XML attribute accepts any value.
        if (lineSpacingMultiplier > 1.0f) {
            this.lineSpacingMultiplier = lineSpacingMultiplier;
        }
    }

    /**
     * 设置原点选择项监听器。
     */
    public final void setListener(OnItemSelectedListener OnItemSelectedListener) {
        this.listener= OnItemSelectedListener;
    }

    public final void setOnItemScrollListener(OnItemScrollListener listener){
        this.scrollListener=listener;
    }

    /**
     * 滚出文本的设定颜色
     * @param centerTextColor       表项文本色彩
     */
    public void setOuterTextColor(int centerTextColor) {
        // None of the color setters requests a redraw; a new color shows on the next draw.
        this.outerTextColor = centerTextColor;
        if (outerPaint != null) {
            outerPaint.setColor(centerTextColor);
        }
    }

    /**
     * 中心文字的设定颜色
     * @param centerTextColor 中心文本字体颜色
     */
    public void setCenterTextColor(int centerTextColor) {
        this.centerTextColor = centerTextColor;
        if (centerPaint != null) {
            centerPaint.setColor(centerTextColor);
        }
    }

    /**
     * 分隔线色彩设置
     * @param dividerColor 分隔线色彩
     */
    public void setDividerColor(int dividerColor) {
        this.dividerColor = dividerColor;
        if (dividerPaint != null) {
            dividerPaint.setColor(dividerColor);
        }
    }

    /**
     * 文本中心x轴比例
     * @param scaleX 比例
     */
    @Override
    public void setScaleX(float scaleX) {
        //noinspection SuspiciousNameCombination
        this.textScaleX = scaleX;
        // This overrides View.setScaleX without calling super, so the view's own scale never
        // changes; only the center text is stretched and text x positions shift.
        if (centerPaint != null) {
            centerPaint.setTextScaleX(scaleX);
        }
    }

    /**
     * 设置文本大小，按屏幕密度换算
     *
     * @param size 文本大小
     */
    public final void setTextSize(float size) {
        // The size is read in dp and converted with the context's density; values of 0 or less are
        // ignored. Row height and textHeight wait for the next measureLayout.
        if (size > 0.0F) {
            textSize = (int) (context.getResources().getDisplayMetrics().density * size);

            if (outerPaint != null) {
                outerPaint.setTextSize(textSize);
            }

            if (centerPaint != null) {
                centerPaint.setTextSize(textSize);
            }
        }
    }

    /**
     * 设置当前项目，不进行动画，并通知选中监听器。
     *
     * @param currentItem 当前索引的项目
     */
    public void setCurrentPosition(int currentItem) {
        // Out-of-range indices are ignored. Clearing the scroll offsets makes startPosition the
        // shown item, and measureLayout copies it into selectedIndex before message 3000 goes to
        // the handler.
        if (items == null || items.isEmpty()) {
            return;
        }
        int itemCount = items.size();
        if (currentItem < 0 || currentItem >= itemCount) {
            return;
        }

        startPosition = currentItem;
        totalScrollY = 0;
        scrollDistance = 0;
        setScrollState(1);
        measureLayout();

        handler.sendEmptyMessage(3000);
        invalidate();
    }

    /**
     * The no-argument form holds empty text and fills rows beyond the ends of a non-cyclic list.
     */
    public class WheelItem {
        public String text;

        public WheelItem(){
            this.text = "";
        }

        public WheelItem(int index, String text){
            this.text =text;
        }

        /**
         * Callers pass slots that onDraw filled in itemCache just before drawing.
         */
        public static String getText(WheelItem item) {
            return item.text;
        }
    }

}
