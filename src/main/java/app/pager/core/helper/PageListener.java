package app.pager.core.helper;

/**
 * Told by PagerLayoutManager when its first page is laid out, when a page leaves the screen and
 * when the list settles on a page.
 */
public interface PageListener {

    /**
     * The first child has been attached to an empty list.
     */
    void onInitComplete();

    /**
     * The page at position left the screen; isNext is true when the list was scrolling forward.
     */
    void onPageRelease(boolean isNext, int position);

    /**
     * The list settled on the page at position; isBottom is true when it is the last one shown.
     */
    void onPageSelected(int position, boolean isBottom);
}
