/*
 * A layout manager that places every adapter item in one pass of onLayoutChildren. It goes left to
 * right and wraps to a new row when the next item's width with margins passes the inner width. It
 * records the total content height as it goes. scrollVerticallyBy clamps scrolling to that height
 * and shifts the attached children. scrollY is kept so that a later full layout puts the children
 * at the same scrolled offset. All items stay attached; nothing is recycled while scrolling.
 */
package com.ixleno.original.widget;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** Lays the children out left to right, starting a new row when one does not fit; scrolls vertically. */
public class FlowLayoutManager extends RecyclerView.LayoutManager {
    private int scrollY;
    private int contentHeight;

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachAndScrapAttachedViews(recycler);
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        int x = 0, y = 0, rowHeight = 0;
        for (int i = 0; i < getItemCount(); i++) {
            View child = recycler.getViewForPosition(i);
            addView(child);
            measureChildWithMargins(child, 0, 0);
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            int w = getDecoratedMeasuredWidth(child) + lp.leftMargin + lp.rightMargin;
            int h = getDecoratedMeasuredHeight(child) + lp.topMargin + lp.bottomMargin;
            // The x > 0 check keeps an item wider than the row alone on its own row instead of
            // leaving an empty row. Example: width 300 and items 120, 120, 100. The third starts
            // at x 240, 240+100 > 300, so it wraps.
            if (x + w > width && x > 0) {
                x = 0;
                y += rowHeight;
                rowHeight = 0;
            }
            int left = getPaddingLeft() + x + lp.leftMargin;
            // Subtracting scrollY lets a relayout keep the current scroll position.
            int top = getPaddingTop() + y + lp.topMargin - scrollY;
            layoutDecorated(child, left, top, left + getDecoratedMeasuredWidth(child), top + getDecoratedMeasuredHeight(child));
            x += w;
            rowHeight = Math.max(rowHeight, h);
        }
        // y is the sum of all finished rows, and rowHeight is the tallest item in the last row.
        contentHeight = y + rowHeight;
    }

    @Override
    public boolean canScrollVertically() {
        return true;
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int visible = getHeight() - getPaddingTop() - getPaddingBottom();
        int max = Math.max(0, contentHeight - visible);
        // Clamps the step so scrollY stays between 0 and max. Example: content 1000, visible 400,
        // max 600, scrollY 550 and dy 100 give a delta of 50. The consumed amount is returned so
        // RecyclerView knows an edge was reached.
        int delta = Math.max(-scrollY, Math.min(dy, max - scrollY));
        scrollY += delta;
        offsetChildrenVertical(-delta);
        return delta;
    }
}
