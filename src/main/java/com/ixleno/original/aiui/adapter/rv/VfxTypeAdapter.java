/*
 * Lists video effect types as tappable labels whose selected state lives on each VideoVfxTypeBean,
 * while the adapter holds only the singleChoice mode. toggleSelection and selectItem change those
 * flags and trigger a redraw. convert paints selected labels with the theme background and white
 * text. The getters read the flags back as a list, the first match, or a summed code string.
 */
package com.ixleno.original.aiui.adapter.rv;

import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixleno.original.R;
import com.ixleno.original.network.bean.VideoVfxTypeBeans;

import java.util.ArrayList;
import java.util.List;

import androidx.annotation.NonNull;

public class VfxTypeAdapter extends BaseQuickAdapter<VideoVfxTypeBeans.VideoVfxTypeBean, VfxTypeAdapter.SelectViewHolder> {

    /**
     * Read by both selection methods: true keeps one selected item at a time, and false lets each
     * tap flip an item.
     */
    boolean singleChoice = true;  //设置默认为单选

    public VfxTypeAdapter() {
        super(R.layout.item_video_second_creation_select);
    }

    public VfxTypeAdapter(int layoutResId) {
        super(layoutResId);
    }


    /**
     * Adds the integer value of each selected item's code string and returns the total as text.
     * For example, selected codes "1" and "4" give "5", and nothing selected gives "0". A
     * non-numeric code makes Integer.parseInt throw NumberFormatException.
     */
    public String getSelectedCodeSum() {
        int code = 0;
        for (int i = 0; i < getItemCount(); i++) {
            if (getItem(i).isSelected()) {
                code += Integer.parseInt(getItem(i).getCode());
            }
        }
        return code + "";
    }

    public List<VideoVfxTypeBeans.VideoVfxTypeBean> getSelectedItems() {
        List<VideoVfxTypeBeans.VideoVfxTypeBean> list = new ArrayList<>();
        for (int i = 0; i < getItemCount(); i++) {
            if (getItem(i).isSelected()) {
                list.add(getItem(i));
            }
        }
        return list;
    }


    static class SelectViewHolder extends BaseViewHolder {

        TextView contentView;

        public SelectViewHolder(View view) {
            super(view);
            contentView = view.findViewById(R.id.content_tv);
        }

    }

    /**
     * In single choice every item, required ones included, is set to whether its index equals
     * position, and the whole list is redrawn. In multi choice a required item is forced on, other
     * items flip, and only that row is redrawn.
     */
    public void toggleSelection(int position) {
        if (singleChoice) {
            for (int i = 0; i < getItemCount(); i++) {
                getItem(i).setSelected(i == position);
            }
            notifyDataSetChanged();
        } else {
            VideoVfxTypeBeans.VideoVfxTypeBean item = getItem(position);
            if (item.isRequired()) {
                item.setSelected(true);
            } else {
                item.setSelected(!getItem(position).isSelected());
            }
            notifyItemChanged(position);
        }
    }

    /**
     * Both branches set the background and the text color, so recycled views never carry another
     * item's style.
     */
    @Override
    protected void convert(@NonNull SelectViewHolder helper, VideoVfxTypeBeans.VideoVfxTypeBean item) {
        helper.contentView.setText(item.getDesc());
        if (item.isSelected()){
            helper.contentView.setBackgroundResource(R.drawable.rect_theme_10);
            helper.contentView.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
        } else {
            helper.contentView.setBackgroundResource(R.drawable.rect_cf8faff_r10);
            helper.contentView.setTextColor(ContextCompat.getColor(getContext(), R.color.title_color));
        }
    }


    /**
     * Unlike toggleSelection, single choice here never clears required items. It keeps position
     * selected when it already is, and still redraws the list.
     */
    public void selectItem(int postion) {
        if (singleChoice) {//单选
            for (int i = 0; i < getItemCount(); i++) {//将其他选中的为false
                if (getItem(i).isSelected() && !getItem(i).isRequired()) {//选中的，并且不是required必选的
                    if (i == postion) {
                        continue;//postion已选中，保持选中
                    }
                    getItem(i).setSelected(false);
                }
            }
            //postion选中改变
            getItem(postion).setSelected(true);
            notifyDataSetChanged();
        } else {//多选
            if (getItem(postion).isRequired()) {//必选项，直接设为true
                getItem(postion).setSelected(true);
                notifyItemChanged(postion);
            } else {
                getItem(postion).setSelected(!getItem(postion).isSelected());
                notifyItemChanged(postion);
            }
        }

    }

    public void setSingleChoice(boolean singleChoice) {//true-单选，false-多选
        this.singleChoice = singleChoice;
    }



    /**
     * Returns the selected item with the lowest index, or null when none is selected or the list
     * is empty.
     */
    public VideoVfxTypeBeans.VideoVfxTypeBean getFirstSelectedItem() {
        for (int i = 0; i < getItemCount(); i++) {
            if (getItem(i).isSelected()) {
                return getItem(i);
            }
        }
        return null;
    }
}
