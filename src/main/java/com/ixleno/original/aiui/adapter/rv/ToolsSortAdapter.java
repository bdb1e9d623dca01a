/*
 * Shows tool categories as a single-choice list whose selection lives in each bean's selected
 * flag. selectItem moves the flag and rebinds only the rows that changed. bindItem turns the flag
 * into a row background, gives the entry named "更多" the theme color, and picks each row's icon
 * from Utils.getToolsMap by the bean's id string. The row layout defaults to item_tools_sort and
 * can be replaced through the second constructor.
 */
package com.ixleno.original.aiui.adapter.rv;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixleno.original.R;
import com.ixleno.original.network.bean.ToolsTypeBean;
import com.ixleno.original.utils.Utils;

import java.util.List;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ToolsSortAdapter extends DataListAdapter<ToolsTypeBean> {

    private int layoutId=R.layout.item_tools_sort;

    public ToolsSortAdapter(@NonNull Context context) {
        super(context);
    }

    public ToolsSortAdapter(@NonNull Context context,int layout) {
        super(context);
        layoutId=layout;
    }

    @Override
    public void setData(@Nullable List<ToolsTypeBean> data) {
        super.setData(data);
    }

    public void selectItem(int position){
        // Visits every row, so the selection stays exclusive even if several beans were flagged
        // before. Only rows whose flag actually changes are notified. For example, with row 1
        // selected, selectItem(3) notifies rows 1 and 3. A position outside the list clears every
        // flag.
        for (int i = 0; i < getItemCount(); i++) {
            ToolsTypeBean textBean = getData().get(i);

            if(textBean.selected!=(position==i)){
                //状态改变
                textBean.selected=position==i;
                notifyItemChanged(i);
            }
        }
    }
    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parentViewGroup, int viewType) {
        return new ToolsSortViewHolder();
    }
    private final class ToolsSortViewHolder extends ItemViewHolder {

        private final TextView titleTv = findViewById(R.id.title_tv);
        private final ImageView hotIv = findViewById(R.id.hot_iv);
        private final LinearLayout itemLl = findViewById(R.id.item_ll);

        private ToolsSortViewHolder() {
            super(layoutId);
        }

        @Override
        public void bindItem(int position) {
            ToolsTypeBean toolsTypeBean = getItem(position);

            titleTv.setText(toolsTypeBean.getName());
            // Each branch sets the background explicitly, because holders are reused and would
            // otherwise keep an earlier row's look.
            if (toolsTypeBean.selected){
                itemLl.setBackgroundResource(R.drawable.stoke_theme_cf5f5f5_r12);
            }else {
                itemLl.setBackgroundResource(R.drawable.rect_f5f5f5_r12);
            }
            // The entry named "更多" is colored by name and not by id. Every other row is reset to
            // title_color for the same reason of reuse.
            if("更多".equals(toolsTypeBean.getName())){
                titleTv.setTextColor(getColor(R.color.theme_color));
            }else {
                titleTv.setTextColor(getColor(R.color.title_color));
            }

            // The icon is looked up by the id string. If the map has no entry for it, the general
            // ic_tools_sort_ty icon is used, so hotIv always gets an image.
            Integer imgId = Utils.getToolsMap().get(toolsTypeBean.getIdStr());
            //没有对应图标时，使用默认通用图标
            if(imgId==null){
                imgId= R.mipmap.ic_tools_sort_ty;
            }
            hotIv.setImageResource(imgId);
        }
    }
}
