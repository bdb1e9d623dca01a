/*
 * Single-choice list of MovieTypeBean entries. The chosen index is kept in selectedPosition, and
 * each bean's selected flag mirrors it. Binding copies that flag to the row's text view.
 * setSelectedPosition clears the old bean, flags the new one and rebinds just those two rows.
 */
package com.ixleno.original.aiui.adapter.rv;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixleno.original.R;
import com.ixleno.original.network.bean.MovieTypeBean;

import androidx.annotation.NonNull;

/**
 * 电影类型
 */
public class MovieTypeAdapter extends BaseQuickAdapter<MovieTypeBean, MovieTypeAdapter.MovieTypeViewHolder> {

    /**
     * Starts at 0 without any bean being flagged, so the first call with 0 still flags that bean.
     */
    private int selectedPosition = 0; // 当前选中的位置

    public MovieTypeAdapter() {
        super(R.layout.item_text_select2);
    }


    // 设置选中的位置
    public void setSelectedPosition(int position) {
        // Choosing the current position again redraws nothing once its bean is flagged.
        if(position == selectedPosition && getItem(position).isSelected()){
            return;
        }
        // Both the old and the new index must lie inside the data, since getItem is called on
        // each.
        getItem(selectedPosition).setSelected(false);
        notifyItemChanged(selectedPosition);

        getItem(position).setSelected(true);
        notifyItemChanged(position);
        selectedPosition = position;

    }

    @Override
    protected void convert(@NonNull MovieTypeViewHolder holder, MovieTypeBean item) {
        holder.contentView.setText(item.getMovieType());
        // Setting the view's selected state from the flag is what shows the choice in the row.
        holder.contentView.setSelected(item.isSelected());
    }

    public MovieTypeBean getSelectedItem() {
        // Returns null when the list is shorter than selectedPosition + 1, for example when it is
        // empty.
        if(getItemCount() > selectedPosition) {
            return getItem(selectedPosition);
        }else{
            return null;
        }
    }


    static class MovieTypeViewHolder extends BaseViewHolder{

        private final TextView contentView;

        public MovieTypeViewHolder(@NonNull View itemView) {
            super(itemView);
            contentView = findView(R.id.content_tv);
        }
    }

}
