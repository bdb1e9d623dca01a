/*
 * Lists TextBean rows, each showing a title and text, where the number of rows reported comes from
 * a separate count field rather than from the data size. Callers either set that count directly or
 * use toggleCount to flip between the full list and a short preview. Because count starts at 0, no
 * rows are reported until one of them is called.
 */
package com.ixleno.original.aiui.adapter.rv;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixleno.original.R;
import com.ixleno.original.network.bean.TextBean;

import androidx.annotation.NonNull;

public class CreateExampleAdapter extends DataListAdapter<TextBean> {
    private int layoutId = R.layout.item_create_example;
    int count = 0;

    public CreateExampleAdapter(Context context) {
        super(context);
    }

    public CreateExampleAdapter(Context context, int layoutId) {
        super(context);
        this.layoutId = layoutId;
    }

    /**
     * Only stores the value, without any notify call, unlike toggleCount.
     */
    public void setCount(int count) {
        this.count = count;
    }


    @Override
    public int count() {
        return count;
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CreateExampleViewHolder();
    }

    private final class CreateExampleViewHolder extends ItemViewHolder {
        private final TextView titleView;
        private final TextView contentView;

        private CreateExampleViewHolder() {
            // The holder takes its layout from the adapter's layoutId, so the two-argument
            // constructor swaps the row layout, which must still contain title_tv and content_tv.
            super(CreateExampleAdapter.this.layoutId);
            titleView = findViewById(R.id.title_tv);
            contentView = findViewById(R.id.content_tv);
        }

        @Override
        public void bindItem(int position) {
            TextBean bean = CreateExampleAdapter.this.getItem(position);
            titleView.setText(bean.title);
            contentView.setText(bean.text);
        }
    }

    /**
     * Switches between showing all items and showing only the first three.
     */
    @SuppressLint("NotifyDataSetChanged")
    public void toggleCount() {
        // With 10 rows, a count of 10 becomes 3, and any other count (including the initial 0)
        // becomes 10. The collapsed count is 3, or the data size if that is smaller.
        if (count == getData().size()) {
            count = Math.min(3, getData().size());
        } else {
            count = getData().size();
        }
        notifyDataSetChanged();
    }
}
