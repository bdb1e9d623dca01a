/*
 * Shows ratio choices as TextBean rows, each with a text, an image and a background whose selected
 * state follows the bean's selected flag. A bean may carry a nested mTextBean, and the selection
 * can land on either the outer bean or the nested one. selectItem and selectByText clear every
 * flag before they set one, then redraw the whole list. getSelectedBean scans the list for
 * whichever bean is flagged.
 */
package com.ixleno.original.aiui.adapter.rv;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.ixleno.original.R;
import com.ixleno.original.network.bean.TextBean;

public class ImageRatioAdapter extends BaseListAdapter<TextBean> {

    public ImageRatioAdapter(Context context) {
        super(context);
    }

    public void selectItem(int pos) {
        for (int i = 0, size = this.getData().size(); i < size; i++) {
            TextBean mTextBean = getData().get(i);
            mTextBean.selected = false;
            if (mTextBean.mTextBean != null) {
                mTextBean.mTextBean.selected = false;
            }
        }
        // pos must be a valid index, or List.get throws. Only the outer bean at pos is marked,
        // never its nested one.
        getData().get(pos).selected = true;
        this.notifyDataSetChanged();
    }


    public TextBean getSelectedBean() {
        for (int i = 0, size = this.getData().size(); i < size; i++) {
            TextBean mTextBean = getData().get(i);
            // The outer bean is checked before its nested one, so if both are flagged the outer
            // bean is returned.
            if (mTextBean.selected) {
                return mTextBean;
            }
            if (mTextBean.mTextBean != null && mTextBean.mTextBean.selected) {
                return mTextBean.mTextBean;
            }
        }
        return null;
    }

    @NonNull
    @Override
    public BaseRecyclerAdapter<?>.BaseViewHolder2 onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ImageViewHolder();
    }

    public void selectByText(String ratio) {
        // A value such as "16:9" becomes "16x9" before the comparison, so a colon form matches
        // beans whose text uses x.
        if (ratio.contains(":")) {
            ratio = ratio.replaceAll(":", "x");
        }
        for (int i = 0, size = getData().size(); i < size; i++) {
            TextBean textBean = getData().get(i);
            textBean.selected = false;
            if (textBean.mTextBean != null) {
                textBean.mTextBean.selected = false;
            }
            // A match on the outer text wins, and the nested bean is compared only when the outer
            // text differs. If nothing matches, every flag ends up cleared.
            if (ratio.equals(textBean.text)) {
                textBean.selected = true;
            } else if (textBean.mTextBean != null && ratio.equals(textBean.mTextBean.text)) {
                textBean.mTextBean.selected = true;
            }
        }
        notifyDataSetChanged();
    }


    private final class ImageViewHolder
            extends BaseRecyclerAdapter<BaseRecyclerAdapter<?>.BaseViewHolder2>.BaseViewHolder2 {
        private final TextView textView = findViewById(R.id.text_tv);
        private final ImageView imageView = findViewById(R.id.iv);
        private final ImageView bgView = findViewById(R.id.bg_iv);

        private ImageViewHolder() {
            super(R.layout.item_ai_draw_img_ratio);
        }

        @Override
        public void bind(int position) {
            // Only the outer bean's fields are drawn, so a flag set on a nested bean does not
            // change this row's selected look.
            TextBean bean = getItem(position);
            textView.setText(bean.text);
            imageView.setImageResource(bean.imgId);
            imageView.setSelected(bean.selected);
            bgView.setSelected(bean.selected);
        }
    }
}
