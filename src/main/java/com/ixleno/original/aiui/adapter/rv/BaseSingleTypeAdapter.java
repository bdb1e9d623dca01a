/*
 * Holds a single list of items for a RecyclerView adapter and keeps the view notified of each
 * change. Replacing or clearing the whole list triggers a full refresh, while appends, inserts,
 * removals and replacements send the matching range or item notification. The row count is read
 * from this list, so a null list shows zero rows. It also carries paging state (a page number and
 * a last-page flag) and a free tag object that the adapter only stores for its callers.
 */
package com.ixleno.original.aiui.adapter.rv;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import androidx.annotation.IntRange;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class BaseSingleTypeAdapter<T> extends RecyclerBaseAdapter<RecyclerBaseAdapter<?>.ItemViewHolder> {
    private Object tag;
    private List<T> data;
    private boolean last;
    /**
     * Starts at 1, although setPage accepts any value from 0 up.
     */
    private int page = 1;

    public BaseSingleTypeAdapter(@NonNull Context context) {
        super(context);
    }

    @Override
    public int getItemCount() {
        return count();
    }

    /**
     * 设置数据集合
     *
     * @param data
     */
    public void setData(@Nullable List<T> data) {
        // Keeps the caller's list itself, not a copy, so later edits made through this adapter are
        // also seen by whoever passed the list in.
        this.data = data;
        notifyDataSetChanged();
    }

    public boolean isLast() {
        return last;
    }

    public void setPage(@IntRange(from = 0) int page) {
        this.page = page;
    }

    public int getPage() {
        return page;
    }

    /**
     * 追加集合数据
     *
     * @param data
     */
    public void addAll2(List<T> data) {
        if (data == null || data.size() == 0) {
            return;
        }
        // With no current rows, the incoming list is adopted whole through setData, which gives a
        // full refresh instead of a range insert.
        if (this.data == null || this.data.size() == 0) {
            setData(data);
        } else {
            this.data.addAll(data);
            // The range starts at the old size. For example, with 5 rows and 3 appended, the size
            // becomes 8 and rows 5 to 7 are reported as inserted.
            notifyItemRangeInserted(this.data.size() - data.size(), data.size());
        }
    }

    /**
     * 是否在集合中能找见这个条目
     *
     * @param position 索引
     */
    public boolean containsAt(@IntRange(from = 0) int position) {
        return contains2(getItem(position));
    }

    /**
     * 是否是最后一页
     *
     * @param last
     */
    public void setLast(boolean last) {
        this.last = last;
    }

    /**
     * 移除一个条目
     *
     * @param position 索引
     */
    public void removeAt(@IntRange(from = 0) int position) {
        // Expects a list to be set and a position below count().
        data.remove(position);
        notifyItemRemoved(position);
    }

    /**
     * 获取Tag标记
     */
    @Nullable
    public Object getTag() {
        return tag;
    }

    /**
     * 是否在集合中能找见这个条目
     *
     * @param item 数据对象
     */
    public boolean contains2(T item) {
        return data != null && item != null && data.contains(item);
    }

    /**
     * 在尾部添加一个条目
     *
     * @param item 数据对象
     */
    public void add2(@NonNull T item) {
        if (data == null) {
            data = new ArrayList<>();
        }
        insert(data.size(), item);
    }

    /**
     * 设置Tag标记
     */
    public void setTag(@NonNull Object tag) {
        this.tag = tag;
    }

    /**
     * 获取集合元素个数
     */
    public int count() {
        return data == null ? 0 : data.size();
    }

    /**
     * 移除一个条目
     *
     * @param item 数据
     */
    public void removeItem(@NonNull T item) {
        // indexOf compares with equals, so only the first equal item is removed.
        int indexOf = data == null ? -1 : data.indexOf(item);
        if (indexOf != -1) {
            removeAt(indexOf);
        }
    }

    /**
     * 获取一个列表的数据
     *
     * @param position 索引
     * @return 对应类型
     */
    public T getItem(@IntRange(from = 0) int position) {
        // Returns null only when no list is set. With a list, the position must be below count()
        // or List.get throws.
        return data == null ? null : data.get(position);
    }

    /**
     * 是指指定条目数据
     *
     * @param position 索引
     * @param item     对应数据
     */
    public void setItem(@IntRange(from = 0) int position, @NonNull T item) {
        if (data == null) {
            data = new ArrayList<>();
        }
        // List.set needs an existing index, so even a freshly created list requires a position
        // below count().
        data.set(position, item);
        notifyItemChanged(position);
    }

    /**
     * 插入一个条目
     *
     * @param position 索引
     * @param item     数据对象
     */
    public void insert(@IntRange(from = 0) int position, @NonNull T item) {
        if (data == null) {
            data = new ArrayList<>();
        }
        // Positions at or past the end append instead. For example, with 3 rows, an insert at 10
        // adds the item at index 3 and reports index 3.
        if (position < data.size()) {
            data.add(position, item);
        } else {
            data.add(item);
            position = data.size() - 1;
        }
        notifyItemInserted(position);
    }

    /**
     * 清空集合
     */
    public void clear2() {
        // Nothing is notified when the list is already null or empty.
        if (data != null && data.size() != 0) {
            data.clear();
            notifyDataSetChanged();
        }
    }

    /**
     * 获取集合对象
     */
    @Nullable
    public List<T> getData() {
        return data;
    }

    public final class SimpleViewHolder extends RecyclerBaseAdapter<RecyclerBaseAdapter<?>.ItemViewHolder>.ItemViewHolder {

        public SimpleViewHolder(@LayoutRes int id) {
            super(id);
        }

        public SimpleViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bindItem(int position) {

        }
    }
}
