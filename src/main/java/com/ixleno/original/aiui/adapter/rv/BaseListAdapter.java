/*
 * Adds a list of T to BaseRecyclerAdapter. setData stores the given list itself rather than a copy
 * and refreshes every row. The accessors return that same list.
 */
package com.ixleno.original.aiui.adapter.rv;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * {@link BaseRecyclerAdapter} over one list of T; the item count is the list size.
 */
public abstract class BaseListAdapter<T> extends BaseRecyclerAdapter<BaseRecyclerAdapter<?>.BaseViewHolder2> {
    private List<T> data = new ArrayList<>();

    public BaseListAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemCount() {
        // A null list passed to setData counts as zero items, though getItem would then fail.
        return data == null ? 0 : data.size();
    }

    public void setData(List<T> data) {
        // Kept by reference, so later edits to the caller's list show up on the next refresh.
        this.data = data;
        notifyDataSetChanged();
    }

    public List<T> getData() {
        return data;
    }

    public List<T> getDataList() {
        return data;
    }

    public int getDataSize() {
        return getItemCount();
    }

    public T getItem(int position) {
        return data.get(position);
    }
}
