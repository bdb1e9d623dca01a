/*
 * Adds horizontal gaps between RecyclerView items by insetting item edges, leaving no outer gap
 * before the first or after the last.
 */
package com.ixleno.original.aiui.adapter.rv;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    private final int space;

    public SpaceItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Views with no adapter position get no offsets.
        int childAdapterPosition = parent.getChildAdapterPosition(view);
        if (childAdapterPosition != RecyclerView.NO_POSITION) { // 保证每个项都有间隔，除了第一个项
            // Example: three items, space 8: item 0 gets right 8, item 1 left and right 8, item 2
            // left 8, so each gap between neighbours is 16.
            if (childAdapterPosition > 0) {
                outRect.left = space;
            }
            // 保证每个项都有间隔，除了最后一个项
            if (childAdapterPosition < parent.getAdapter().getItemCount() - 1) {
                outRect.right = space;
            }
        }
    }
}
