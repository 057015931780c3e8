/*
 * Holds a list of ready-drawn page bitmaps and drives a PageView through them. The view asks it to
 * paint the background and the current page into bitmaps. turnPrev and turnNext move currentPage
 * and keep the old index in lastPage, so undoFlip can restore it. refreshPages sets state from the
 * list size and reports the page count and background to the listener. The constructor resolves
 * the background color before the view receives it, and onSizeChanged resets both indices to the
 * first page before redrawing.
 */
package page.flip;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;

import com.valrebex.tito.activity.book.page.PageView;
import com.valrebex.tito.base.BaseApplication;

import java.util.List;

public class PageFlipper {

    public List<Bitmap> bitmaps;
    /**
     * Index into bitmaps of the page that drawPageContent paints. It stays within 0..size-1
     * because nextPage and prevPage refuse to step past either end.
     */
    public int currentPage;
    /**
     * Index shown before the most recent turn; undoFlip copies it back into currentPage.
     */
    public int lastPage;

    public int viewWidth;
    public int viewHeight;
    public int shadowWidth;
    public int cornerSize;

    public Context context;
    public Paint bitmapPaint;
    public Paint foldPaint;

    /**
     * Background color that initPaints resolves from bgType. It fills whole pages in scroll mode
     * and the bottom strip drawn by drawShadow.
     */
    public int backColor;

    public PageView pageView;

    // 1: no pages, 2: pages available, 3: loading failed; 5 and 6 block flipping
    public int state = 1;

    public PageMode pageMode = PageMode.SIMULATION;
    public PageListener listener;
    public BgTheme bgType = BgTheme.BG_0;
    public int bgPosition = 0;

    /**
     * initPaints must run before applyPageMode, since applyPageMode hands backColor to the view.
     * viewWidth and viewHeight stay 0 until onSizeChanged.
     */
    public PageFlipper(PageView pageView, List<Bitmap> bitmaps) {
        this.pageView = pageView;
        this.context = pageView.getContext();
        this.bitmaps = bitmaps;
        this.initPaints();
        this.initSizes();
        this.applyPageMode();
    }

    /**
     * Clears the list in place, so the list the caller passed in is emptied too, and then drops
     * the view reference. Methods that later reach bitmaps or pageView will throw
     * NullPointerException.
     */
    public void release() {
        clearList(bitmaps);
        bitmaps = null;
        bitmaps = null;
        pageView = null;
        currentPage = 0;
        lastPage = 0;
    }

    /**
     * refreshPages recomputes state from the list before both indices go back to 0. drawCurPage
     * then shows the first page at the new size.
     */
    public void onSizeChanged(int viewWidth, int viewHeight) {
        this.viewWidth = viewWidth;
        this.viewHeight = viewHeight;
        pageView.setPageMode(pageMode);
        refreshPages();

        this.currentPage = 0;
        this.lastPage = 0;

        pageView.drawCurPage(false);
    }

    public final void applyPageMode() {
        pageView.setPageMode(pageMode);
        pageView.setBgColor(backColor);
    }

    /**
     * With bottom false, the whole background is filled. With bottom true, only the right half of
     * a strip along the bottom edge is painted. For a 1080x1920 view with shadowWidth 20, that
     * strip runs over x 540..1080 and y 1905..1920.
     */
    public final void drawShadow(Bitmap bgBitmap, boolean bottom) {
        Canvas canvas = new Canvas(bgBitmap);
        if (!bottom) {
            canvas.drawColor(backColor);
        } else {
            foldPaint.setColor(backColor);
            canvas.drawRect(viewWidth / 2, viewHeight - shadowWidth + 5, viewWidth, viewHeight, foldPaint);
        }
    }

    public final void drawPageContent(Bitmap pageBitmap) {
        Canvas canvas = new Canvas(pageBitmap);
        // Only scroll mode fills the page first. The other modes draw the bitmap straight over
        // whatever the page bitmap already holds.
        if (pageMode == PageMode.SCROLL) {
            canvas.drawColor(backColor);
        }
        // Pages are drawn only in state 2. Any exception, such as an index outside the list, is
        // swallowed and leaves the bitmap as drawn so far.
        if (state == 2) {
            try {
                WindowManager wm = (WindowManager) BaseApplication.getContext().getSystemService(Context.WINDOW_SERVICE);
                int width = wm.getDefaultDisplay().getWidth();
                int height = wm.getDefaultDisplay().getHeight();
                canvas.drawBitmap(bitmaps.get(currentPage), 0, 0, null);
            } catch (Exception e) {
            }
        }
    }

    /**
     * The background goes into the view's own bitmap first. Page content is drawn only for the top
     * layer (bottom false), and invalidate then schedules a redraw of the view.
     */
    public void drawPage(Bitmap pageBitmap, boolean bottom) {
        drawShadow(pageView.getBgBitmap(), bottom);
        if (!bottom) {
            drawPageContent(pageBitmap);
        }
        pageView.invalidate();
    }

    public final void initPaints() {
        this.foldPaint = new Paint();
        backColor = ContextCompat.getColor(context, bgType.getColorRes());

        foldPaint.setColor(backColor);

        bitmapPaint = new Paint();
        bitmapPaint.setAntiAlias(true);
        bitmapPaint.setDither(true);
    }

    /**
     * Plain pixel counts, not scaled by screen density.
     */
    public final void initSizes() {
        cornerSize = 20;
        shadowWidth = 20;
    }

    /**
     * Returns the index before currentPage, or currentPage itself at the first page; callers
     * detect that no-move case by comparing the result with currentPage. The listener hears the
     * new index before currentPage is updated.
     */
    public final int prevPage() {
        int page = currentPage - 1;
        if (page < 0) {
            return currentPage;
        }
        if (listener != null) {
            listener.onPageChanged(page);
        }
        return page;
    }

    /**
     * Bounded by bitmaps.size(), and at the last page no event is sent. With 3 pages and
     * currentPage 2, page 3 >= 3, so 2 is returned.
     */
    public final int nextPage() {
        int page = currentPage + 1;
        if (page >= bitmaps.size()) {
            return currentPage;
        }
        if (listener != null) {
            listener.onPageChanged(page);
        }
        return page;
    }

    /**
     * A true result means the view was asked to draw the turn. In state 2 the index moves, or the
     * turn is refused at the first page. In other states the view draws without any index change.
     */
    public boolean turnPrev() {
        if (!canFlip()) {
            return false;
        }
        if (state == 2) {
            int target = prevPage();
            if (currentPage != target) {
                lastPage = currentPage;
                currentPage = target;
            } else {
                return false;
            }
        }
        pageView.drawNextPage();
        return true;
    }

    public boolean turnNext() {
        if (!canFlip()) {
            return false;
        }
        if (state == 2) {
            int target = nextPage();
            if (currentPage != target) {
                lastPage = currentPage;
                currentPage = target;
            } else {
                return false;
            }
        } else {
            // Outside state 2, lastPage is still set to the current index, so a following undoFlip
            // leaves the index unchanged.
            lastPage = currentPage;
        }
        pageView.drawNextPage();
        return true;
    }

    /**
     * Restores the index saved by the last successful turn; a second call in a row changes nothing
     * more.
     */
    public void undoFlip() {
        currentPage = lastPage;
    }

    /**
     * States 5 and 6 block turning. A failed state 3 is reset to 1 as a side effect, so the turn
     * then proceeds as if no pages were loaded.
     */
    public final boolean canFlip() {
        if (state == 6 || state == 5) {
            return false;
        }
        if (state == 3) {
            state = 1;
        }
        return true;
    }

    /**
     * Any exception from size(), including one from a null list, drops the list and sets state 3.
     * The listener is notified in every case.
     */
    public final void refreshPages() {
        try {
            if (bitmaps.size() > 0) {
                state = 2;
            } else {
                state = 1;
            }
        } catch (Exception e) {
            e.printStackTrace();
            bitmaps = null;
            state = 3;
        }
        notifyPageChanged();
    }

    /**
     * onPagesLoaded fires from setListener, onPageChanged fires from nextPage and prevPage, and
     * the count and background callbacks fire from notifyPageChanged.
     */
    public interface PageListener {
        void onPagesLoaded(List<Bitmap> bitmapList);

        void onPageChanged(int page);

        void onPageCountChanged(int count);

        void onBackgroundChanged(int bgRes);
    }

    public void setPageMode(PageMode mode) {
        this.pageMode = mode;
        pageView.setPageMode(pageMode);
        pageView.drawCurPage(false);
    }

    /**
     * Reports bgPosition as the background, and a count of 0 once the list has been dropped.
     */
    public final void notifyPageChanged() {
        if (listener != null) {
            listener.onBackgroundChanged(bgPosition);
            listener.onPageCountChanged(bitmaps != null ? bitmaps.size() : 0);
        }
    }

    public final void clearList(List list) {
        if (list != null) {
            list.clear();
        }
    }

    public int getShadowWidth() {
        return shadowWidth;
    }

    /**
     * The listener must not be null, since it receives the current list at once.
     */
    public void setListener(PageListener listener) {
        this.listener = listener;
        listener.onPagesLoaded(bitmaps);
    }
}
