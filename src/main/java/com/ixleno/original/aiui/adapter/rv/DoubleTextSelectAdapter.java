/*
 * Backs a selection list in which each row holds a primary TextBean and may hold a second one in
 * its mTextBean field, each with its own selected flag and icon. Callers route taps through
 * selectItem, which either clears every flag and sets one (selectMode 0) or flips one flag, then
 * redraws the whole list. The type argument picks the target: 2 means the row's nested bean, and
 * any other value means the row's own bean. getSelectedBeans and getSelectedTitles read the flags
 * back and stop at the first hit in mode 0.
 */
package com.ixleno.original.aiui.adapter.rv;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixleno.original.R;
import com.ixleno.original.network.bean.TextBean;

import java.util.ArrayList;
import java.util.List;

import androidx.annotation.NonNull;

public class DoubleTextSelectAdapter extends BaseSingleTypeAdapter<TextBean> {

    /** 0-单选，其他-多选 */
    private int selectMode = 0;

    public DoubleTextSelectAdapter(Context context) {
        super(context);
    }


    /**
     * Flips one flag and leaves every other flag as it is. With type 2 the row at position must
     * carry a nested bean, because mTextBean is dereferenced without a check.
     */
    @SuppressLint("NotifyDataSetChanged")
    private void toggleItem(int position, int type) {
        if (type == 2){
            getData().get(position).mTextBean.toggleSelected();
        } else {
            getData().get(position).toggleSelected();
        }
        notifyDataSetChanged();
    }

    /**
     * Clears the primary flag and any nested flag on every row first, so after the call exactly
     * one bean in the whole list is selected.
     */
    @SuppressLint("NotifyDataSetChanged")
    private void selectExclusive(int position, int type) {
        int size = getData().size();
        for (int i = 0; i < size; i++) {
            TextBean item = getData().get(i);
            item.selected = false;
            TextBean textBean = item.mTextBean;
            if (textBean != null){
                textBean.selected = false;
            }
        }
        if (type == 2){
            getData().get(position).mTextBean.selected = true;
        } else {
            getData().get(position).selected = true;
        }
        notifyDataSetChanged();
    }

    public void selectItem(int position, int type) {
        if (selectMode == 0) {
            selectExclusive(position, type);
        } else {
            toggleItem(position, type);
        }
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new DoubleTextViewHolder();
    }

    private final class DoubleTextViewHolder extends ItemViewHolder {

        private final TextView titleView;
        private final TextView subTitleView;
        private final ImageView iconView;
        private final ImageView subIconView;

        private DoubleTextViewHolder() {
            super(R.layout.item_text_select_double);
            titleView = findViewById(R.id.content_tv);
            subTitleView = findViewById(R.id.content_tv2);
            iconView = findViewById(R.id.iv);
            subIconView = findViewById(R.id.iv2);
        }

        /**
         * Hides the second title and icon when the row has no nested bean, so a recycled holder
         * does not keep a previous row's sub entry visible.
         */
        @Override
        public void bindItem(int position) {
            TextBean item = getItem(position);
            titleView.setText(item.title);
            iconView.setSelected(item.selected);
            if (item.mTextBean != null) {
                subTitleView.setVisibility(View.VISIBLE);
                subIconView.setVisibility(View.VISIBLE);
                subTitleView.setText(item.mTextBean.title);
                subIconView.setImageResource(item.mTextBean.imgId);
                subIconView.setSelected(item.mTextBean.selected);
            } else {
                subTitleView.setVisibility(View.GONE);
                subIconView.setVisibility(View.GONE);
            }
        }
    }

    public int getSelectMode() {
        return selectMode;
    }

    public void setSelectMode(int selectMode) {
        this.selectMode = selectMode;
    }

    /**
     * Joins the selected titles with "、" and then drops the trailing separator. For example, with
     * A and B selected the builder holds "A、B、" and the result is "A、B". With nothing selected it
     * returns the first row's title as the default.
     */
    public String getSelectedTitles() {
        StringBuilder builder = new StringBuilder();
        List<TextBean> beans = getSelectedBeans();
        int size = beans.size();
        if (size == 0){//没有一级选项被选中,直接使用默认值
            return getItem(0).title;
        } else {
            for (int i = 0; i < size; i++) {
                builder.append(beans.get(i).title).append("、");
            }
        }
        return builder.deleteCharAt(builder.length() - 1).toString();
    }

    /**
     * Walks the rows in order and checks each row's own bean before its nested one. In mode 0 the
     * break at the first selected bean means the result holds at most one entry.
     */
    public List<TextBean> getSelectedBeans() {
        List<TextBean> selectedBeans = new ArrayList<>();
        int size = getData().size();
        for (int i = 0; i < size; i++) {
            TextBean item = getData().get(i);
            if (item.selected) {
                selectedBeans.add(item);
                if (selectMode == 0) break;
            }
            TextBean subItem = item.mTextBean;
            if (subItem != null && subItem.selected) {
                selectedBeans.add(subItem);
                if (selectMode == 0) break;
            }
        }
        return selectedBeans;
    }
}
