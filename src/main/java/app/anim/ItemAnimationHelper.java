package app.anim;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.common.DensityUtil;

/**
 * Sizes the rows of a horizontal card gallery: each card is the list's width less room to show
 * the neighbours' edges, with page padding on both sides and an extra margin before the first
 * card and after the last one so they can be centred.
 */
public class ItemAnimationHelper {

    /**
     * Padding each side of a card, in dp.
     */
    public int pagePadding = 15;
    /**
     * How much of the neighbouring cards shows, in dp.
     */
    public int showLeftCardWidth = 15;

    public void onCreateView(ViewGroup parent, View itemView) {
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) itemView.getLayoutParams();
        // Before the list is laid out its width is still 0; the screen width stands in then.
        int parentWidth = parent.getWidth() > 0 ? parent.getWidth() : parent.getResources().getDisplayMetrics().widthPixels;
        lp.width = parentWidth - DensityUtil.dp2px(itemView.getContext(), 2 * (pagePadding + showLeftCardWidth));
        itemView.setLayoutParams(lp);
    }

    public void onBindView(View itemView, int position, int itemCount) {
        int padding = DensityUtil.dp2px(itemView.getContext(), pagePadding);
        itemView.setPadding(padding, 0, padding, 0);
        int edge = padding + DensityUtil.dp2px(itemView.getContext(), showLeftCardWidth);
        int leftMargin = position == 0 ? edge : 0;
        int rightMargin = position == itemCount - 1 ? edge : 0;
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) itemView.getLayoutParams();
        if (lp.leftMargin != leftMargin || lp.rightMargin != rightMargin) {
            lp.setMargins(leftMargin, 0, rightMargin, 0);
            itemView.setLayoutParams(lp);
        }
    }
}
