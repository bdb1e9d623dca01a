/*
 * Lists text samples by name and highlights at most one of them, using a white background and the
 * theme text color, while the others get a gradient background and the title color. The selected
 * index is kept in the adapter and compared with each item's position during binding, so changing
 * it only needs the old and new rows redrawn.
 */
package com.ixleno.original.aiui.adapter.rv;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixleno.original.R;
import com.ixleno.original.network.bean.AICopyWritingStyleScaleExample;

public class TextSamplesRVAdapter extends BaseQuickAdapter<AICopyWritingStyleScaleExample.TextSamplesBean, TextSamplesRVAdapter.Holder> {

    /**
     * -1 means nothing has been selected yet.
     */
    private int selectedPosition = -1;

    public TextSamplesRVAdapter() {
        super(R.layout.item_example);
    }

    public void setSelectedPosition(int position) {
        // Calls with the current index, or with an index outside 0 to itemCount - 1, are ignored.
        // For example, moving the selection from 2 to 5 rebinds only rows 2 and 5.
        if (position != selectedPosition&&position>=0&&position<getItemCount()) {
            int last = this.selectedPosition;
            this.selectedPosition = position;
            notifyItemChanged(last);
            notifyItemChanged(this.selectedPosition);
        }
    }

    @Override
    protected void convert(@NonNull TextSamplesRVAdapter.Holder viewHolder, AICopyWritingStyleScaleExample.TextSamplesBean item) {
        viewHolder.textView.setText(item.getName());
        // The position comes from looking the item up in the data list, not from the holder.
        int itemPosition = getItemPosition(item);
        if (itemPosition == selectedPosition) {
            viewHolder.textView.setBackgroundResource(R.drawable.rect_white_r13);
            viewHolder.textView.setTextColor(viewHolder.textView.getContext().getResources().getColor(R.color.theme_color));
        } else {
            viewHolder.textView.setBackgroundResource(R.drawable.gradient_cefefff_cefe9ff_r13);
            viewHolder.textView.setTextColor(viewHolder.textView.getContext().getResources().getColor(R.color.title_color));
        }
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public static class Holder extends BaseViewHolder {
        private final TextView textView;

        public Holder(@NonNull View itemView) {
            super(itemView);
            textView = findView(R.id.tv);
        }
    }
}
