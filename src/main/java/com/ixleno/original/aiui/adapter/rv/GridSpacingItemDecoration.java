/*
 * Sets item offsets so grid cells get even gaps from one spacing value, and one-column lists get
 * only a bottom gap. The column is the adapter position modulo the span count, and that column
 * splits the spacing between the left and right sides. With includeEdge the outer edges and the
 * first row also get spacing; without it only the gaps between cells do.
 */
package com.ixleno.original.aiui.adapter.rv;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;

public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {
    private final int spacing; // 间距
    private final boolean includeEdge; // 是否包含边缘

    public GridSpacingItemDecoration(int spacing, boolean includeEdge) {
        this.spacing = spacing;
        this.includeEdge = includeEdge;
    }

    /**
     * A GridLayoutManager gives its span count; any other manager, or none, counts as one column.
     */
    private int getSpanCount(RecyclerView parent) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            return ((GridLayoutManager) layoutManager).getSpanCount();
        }
        return 1;
    }


    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // Rows with no adapter position keep their offsets unchanged.
        if (position == RecyclerView.NO_POSITION) return;
        int spanCount = getSpanCount(parent);

        // 单列（如 LinearLayoutManager）只设置下间距
        if(spanCount <= 1){
            outRect.bottom = spacing;
            return;
        }
        // Taking the column from position modulo spanCount holds only while every item fills one
        // span.
        int column = position % spanCount; // 当前列
        if (includeEdge) {
            // Example with spacing 12 and 3 columns: left/right come out 12/4, 8/8 and 4/12, so
            // each inner gap is 4+8=12 and both edges get 12. Integer division can lose a pixel
            // when spacing is not a multiple of spanCount.
            outRect.left = spacing - column * spacing / spanCount;
            outRect.right = (column + 1) * spacing / spanCount;
            if (position < spanCount) { // 第一行增加上间距
                outRect.top = spacing;
            }
            outRect.bottom = spacing; // 所有项增加下间距
        } else {
            // Same example without edges: 0/8, 4/4 and 8/0, so inner gaps stay 12 and the outer
            // edges get nothing.
            outRect.left = column * spacing / spanCount;
            outRect.right = spacing - (column + 1) * spacing / spanCount;
            if (position >= spanCount) { // 不包含边缘，非第一行增加上间距
                outRect.top = spacing;
            }
        }
    }
}
