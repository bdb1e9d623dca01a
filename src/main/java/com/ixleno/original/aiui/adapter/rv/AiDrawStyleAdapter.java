/*
 * Shows drawing styles as a single-choice list with an image and a title per row. The choice is an
 * index held by the adapter and not a flag on the beans. It starts at 0, so getSelectedItem
 * returns the first item until selectItem moves it.
 */
package com.ixleno.original.aiui.adapter.rv;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixleno.baseutils.glide.GlideImageLoader;
import com.ixleno.original.R;
import com.ixleno.original.network.bean.TextBean;
import com.ixleno.original.utils.StringUtil;

import androidx.annotation.NonNull;

public class AiDrawStyleAdapter extends DataListAdapter<TextBean> {

    private int selectedPosition=0;

    public AiDrawStyleAdapter(Context context) {
        super(context);
    }

    /**
     * Ignores positions outside 0..getItemCount()-1 and leaves the old choice in place. Otherwise
     * both the new row and the old row are rebound so that only one shows as selected. For
     * example, going from 2 to 5 rebinds rows 5 and 2. Selecting the current row notifies it
     * twice.
     */
    public void selectItem(int position){
        if(position>=0&&position<getItemCount()){
            int oldSelectedPosition =selectedPosition;
            selectedPosition=position;
            notifyItemChanged(selectedPosition);
            if(oldSelectedPosition >=0 &&oldSelectedPosition <getItemCount()){
                notifyItemChanged(oldSelectedPosition);
            }
        }
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parentViewGroup, int viewType) {
        return new AiDrawStyleViewHolder();
    }

    /**
     * Relies on selectedPosition, which is only ever set to an in-range index or its initial 0.
     */
    public TextBean getSelectedItem(){
        return getItem(selectedPosition);
    }

    private final class AiDrawStyleViewHolder extends ItemViewHolder {

        private final TextView contentTv = findViewById(R.id.content_tv);
        private final ImageView iconIv = findViewById(R.id.iv);
        private final ConstraintLayout itemCl = findViewById(R.id.cl);

        private AiDrawStyleViewHolder() {
            super(R.layout.item_ai_draw_style);
        }


        @Override
        public void bindItem(int position) {

            TextBean textBean = getItem(position);

            contentTv.setText(textBean.title);
            // An empty URL falls back to the local resource imgId. Otherwise the image is loaded
            // from imgUrl, with ic_ai_draw_example showing until it arrives.
            if(StringUtil.isEmpty(textBean.imgUrl)){
                iconIv.setImageResource(textBean.imgId);
            }else {
                GlideImageLoader.with(getContext())
                        .placeholder(R.mipmap.ic_ai_draw_example)
                        .load(textBean.imgUrl)
                        .into(iconIv);
            }
            // Selection is compared by position on every bind, so a recycled holder never keeps
            // the highlight of an earlier row.
            itemCl.setSelected(selectedPosition==position);

        }
    }
}
