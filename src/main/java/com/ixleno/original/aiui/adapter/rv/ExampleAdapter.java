/*
 * Shows TextBean items as title and content rows. The row count the view sees is selectedCount,
 * not the list size. toggleSelectAll flips between a preview of up to three rows and the full list
 * and then redraws, while setSelectedCount sets the count directly.
 */
package com.ixleno.original.aiui.adapter.rv;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.ixleno.original.R;
import com.ixleno.original.network.bean.TextBean;

public class ExampleAdapter extends BaseListAdapter<TextBean> {

    private int layoutId = R.layout.item_create_example;

    public ExampleAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public BaseRecyclerAdapter<?>.BaseViewHolder2 onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ExampleViewHolder();
    }

    public ExampleAdapter(Context context, int layoutId) {
        super(context);
        this.layoutId = layoutId;
    }

    private final class ExampleViewHolder
            extends BaseRecyclerAdapter<BaseRecyclerAdapter<?>.BaseViewHolder2>.BaseViewHolder2 {
        private final TextView titleText = findViewById(R.id.title_tv);
        private final TextView contentText = findViewById(R.id.content_tv);

        private ExampleViewHolder() {
            super(layoutId);
        }

        @Override
        public void bind(int position) {
            TextBean bean = getItem(position);
            titleText.setText(bean.title);
            contentText.setText(bean.text);
        }
    }

    /**
     * Exposed through getSelectedCount. toggleSelectAll switches it between at most 3 and the list size.
     */
    int selectedCount = 0;

    @Override
    public int getItemCount() {
        // The count starts at 0, so no rows appear until toggleSelectAll or setSelectedCount runs.
        // Callers keep it at or below the data size, since bind gets positions up to this count.
        return selectedCount;
    }

    // Switches between showing the first three items and showing all items
    @SuppressLint("NotifyDataSetChanged")
    public void toggleSelectAll() {
        // With 10 items the count goes from 0 to 10, then to 3, then back to 10. With 2 items it
        // stays at 2 either way, because min(3, 2) equals the size.
        if (selectedCount == getData().size()) {
            selectedCount = Math.min(3, getData().size());
        } else {
            selectedCount = getData().size();
        }
        notifyDataSetChanged();
    }

    /**
     * No notify call happens here, so the new count shows only after the next redraw.
     */
    public void setSelectedCount(int selectedCount) {
        this.selectedCount = selectedCount;
    }
}
