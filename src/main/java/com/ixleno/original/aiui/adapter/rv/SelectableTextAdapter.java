/*
 * Lists TextBean labels with one highlighted row, tracked by index rather than by a flag on the
 * beans. setSelectedPosition stores the index and rebinds every row. bind compares each position
 * with that index to pick the colours and icon.
 */
package com.ixleno.original.aiui.adapter.rv;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.ixleno.original.R;
import com.ixleno.original.network.bean.TextBean;

public class SelectableTextAdapter extends BaseListAdapter<TextBean> {
    /**
     * Starts at 1, so the second row is highlighted until this is changed; with a single item, no
     * row is highlighted.
     */
    private int selectedPosition = 1;
    private int layoutRes = R.layout.item_orginal_extra;

    public SelectableTextAdapter(Context context) {
        super(context);
    }

    /**
     * The layout given here must contain content_tv, iv and item_ll, which the view holder looks
     * up.
     */
    public SelectableTextAdapter(Context context, int layoutId) {
        super(context);
        this.layoutRes = layoutId;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public BaseRecyclerAdapter<?>.BaseViewHolder2 onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SelectableViewHolder();
    }

    private final class SelectableViewHolder
            extends BaseRecyclerAdapter<BaseRecyclerAdapter<?>.BaseViewHolder2>.BaseViewHolder2 {
        /**
         * Java runs these field initializers after super(layoutRes) returns, so the lookups come
         * after the base constructor has finished.
         */
        private final TextView titleView = findViewById(R.id.content_tv);
        private final ImageView iconView = findViewById(R.id.iv);
        private final LinearLayout itemLayout = findViewById(R.id.item_ll);

        private SelectableViewHolder() {
            super(layoutRes);
        }

        @Override
        public void bind(int position) {
            final TextBean textBean = getItem(position);
            titleView.setText(textBean.title);
            // The selected row uses imgId2 as the icon background and the theme colour; every
            // other row uses imgId and the title colour.
            if (position == selectedPosition) {
                itemLayout.setSelected(true);
                titleView.setTextColor(SelectableTextAdapter.this.getColor(R.color.theme_color));
                iconView.setBackgroundResource(textBean.imgId2);
            } else {
                itemLayout.setSelected(false);
                titleView.setTextColor(SelectableTextAdapter.this.getColor(R.color.title_color));
                iconView.setBackgroundResource(textBean.imgId);
            }
        }
    }
}
