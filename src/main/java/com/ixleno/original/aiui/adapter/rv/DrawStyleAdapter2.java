/*
 * Shows drawing-style entries as a list where each TextBean may carry a nested TextBean, and keeps
 * one selection across both levels. selectItem clears every selected flag on items and their
 * nested beans, then sets one flag and refreshes that row. getSelectedItem scans for the first
 * flag that is set. The view holder binds the title and picture, and sets the row's selected state
 * from the top-level bean's flag only.
 */
package com.ixleno.original.aiui.adapter.rv;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixleno.baseutils.image.ImageLoader;
import com.ixleno.original.R;
import com.ixleno.original.network.bean.TextBean;
import com.ixleno.original.utils.StringUtil;

public class DrawStyleAdapter2 extends BaseListAdapter<TextBean> {

    public DrawStyleAdapter2(Context context) {
        super(context);
    }

    /**
     * Clearing runs before the range check, so an out-of-range position removes any selection. For
     * example, with 3 items, selectItem(-1, 0) unsets the flags, notifies the changed rows, then
     * returns.
     */
    public synchronized void selectItem(int selectedPosition, int type) {
        int resultCount = getData().size();

        // 先将所有选中项置为非选中
        for (int i = 0; i < resultCount; i++) {
            final TextBean textBean = getData().get(i);

            if (textBean.selected) {
                textBean.selected = false;
                notifyItemChanged(i);
            }

            final TextBean nestedBean = textBean.mTextBean;
            // A row whose own flag and nested flag were both set is notified twice, which only
            // rebinds it again.
            if (nestedBean != null && nestedBean.selected) {
                nestedBean.selected = false;
                notifyItemChanged(i);
            }
        }

        // 有效性检查
        if (selectedPosition < 0 || selectedPosition >= resultCount) {
            return;
        }

        // type 2 selects the nested bean instead of the item itself
        if (type == 2){
            // This needs the item to carry a nested bean. Only the nested flag is set, while bind
            // sets the row layout's selected state from the top-level flag.
            getData().get(selectedPosition).mTextBean.selected = true;
        }else {
            getData().get(selectedPosition).selected = true;
        }
        notifyItemChanged(selectedPosition);
    }

    /**
     * Returns the first flag that is set, in list order, checking an item before its nested bean.
     * Returns null when nothing is selected or the list is empty.
     */
    public TextBean getSelectedItem() {
        int resultCount = getData().size();
        for (int i = 0; i < resultCount; i++) {
            final TextBean textBean = getData().get(i);

            if (textBean.selected) {
                return textBean;
            }

            final TextBean nestedBean = textBean.mTextBean;
            if (nestedBean != null && nestedBean.selected) {
                return nestedBean;
            }

        }
        return null;
    }

    @NonNull
    @Override
    public BaseRecyclerAdapter<?>.BaseViewHolder2 onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new StyleViewHolder();
    }

    private final class StyleViewHolder
            extends BaseRecyclerAdapter<BaseRecyclerAdapter<?>.BaseViewHolder2>.BaseViewHolder2 {
        private final TextView titleView = findViewById(R.id.content_tv);
        private final ImageView imageView = findViewById(R.id.iv);
        private final ConstraintLayout itemLayout = findViewById(R.id.cl);

        private StyleViewHolder() {
            super(R.layout.item_ai_draw_style);
        }

        @Override
        public void bind(int position) {
            final TextBean textBean = getItem(position);
            titleView.setText(textBean.title);
            // A non-empty URL is loaded with a placeholder shown until it arrives; otherwise the
            // local resource id is used.
            if (StringUtil.isEmpty(textBean.imgUrl)) {
                imageView.setImageResource(textBean.imgId);
            } else {
                ImageLoader.with(DrawStyleAdapter2.this.getContext())
                        .placeholder(R.mipmap.ic_ai_draw_example)
                        .load(textBean.imgUrl)
                        .into(imageView);
            }
            itemLayout.setSelected(textBean.selected);
        }
    }
}
