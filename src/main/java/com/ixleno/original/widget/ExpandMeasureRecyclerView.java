package com.ixleno.original.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/** A RecyclerView that lays out all its items at full height, for use inside a scrolling page. */
public class ExpandMeasureRecyclerView extends RecyclerView {
    public ExpandMeasureRecyclerView(Context context) {
        super(context);
    }

    public ExpandMeasureRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        super.onMeasure(widthSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }
}
