/*
 * Binds each AnchorDetail.SampleBean to a row that shows its name and an icon, with one row marked
 * as selected.
 */
package com.ixleno.original.aiui.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixleno.original.R;
import com.ixleno.original.network.bean.AnchorDetail;
import com.ixleno.original.utils.EmotionUI;

/**
 * 表情
 */
public class EmotionAdapter extends BaseQuickAdapter<AnchorDetail.SampleBean, BaseViewHolder> {

    /**
     * Index of the highlighted row; changing it redraws nothing until the owner notifies the
     * adapter.
     */
    public int selectedPosition = 0;

    public EmotionAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(@androidx.annotation.NonNull BaseViewHolder helper, AnchorDetail.SampleBean item) {
        helper.setText(R.id.tvName, item.getName());

        ImageView iv = helper.getView(R.id.ivIcon);
        // The selected row gets a fixed selected icon, and every other row gets its icon from
        // EmotionUI.
        if (selectedPosition == getItemPosition(item)) {
            iv.setImageResource(R.mipmap.icon_anchor_emotion_selected);
        } else {
            EmotionUI.updateEmotionIcon(iv, item);
        }
    }


}
