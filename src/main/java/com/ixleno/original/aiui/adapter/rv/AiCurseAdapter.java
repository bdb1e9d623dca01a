/*
 * Shows course entries as a selectable list and keeps each row's selected state on its bean.
 * addBeans flattens grouped server data into the list, toggleSelected flips one entry, and the
 * holder reflects the flag as the text view's selected state. The row layout defaults to
 * item_ai_curses_right_info, and the second constructor can replace it.
 */
package com.ixleno.original.aiui.adapter.rv;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixleno.original.R;
import com.ixleno.original.network.bean.AiCursesBean;

import java.util.ArrayList;
import java.util.List;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class AiCurseAdapter extends DataListAdapter<AiCursesBean.ListDTOX.ListDTO> {

    private int layoutId=R.layout.item_ai_curses_right_info;

    public AiCurseAdapter(@NonNull Context context) {
        super(context);
    }

    /**
     * The layout must be set before any holder is created, because each holder reads layoutId in
     * its constructor.
     */
    public AiCurseAdapter(@NonNull Context context,int layout) {
        super(context);
        layoutId=layout;
    }


    @Override
    public void setData(@Nullable List<AiCursesBean.ListDTOX.ListDTO> data) {
        super.setData(data);
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parentViewGroup, int viewType) {
        return new AiCurseViewHolder();
    }

    /**
     * 切换选中状态
     */
    public AiCursesBean.ListDTOX.ListDTO toggleSelected(int position){
        // The flag is stored on the bean and not in the holder. A recycled or rebound row
        // therefore shows the right state again in bindItem.
        AiCursesBean.ListDTOX.ListDTO bean = getData().get(position);
        bean.selected = !bean.selected;
        // Rebinding this row makes bindItem copy the new flag onto titleTv. The bean is returned
        // so the caller can read the state it now has.
        notifyItemChanged(position);
        return bean;
    }

    public void addBeans(List<AiCursesBean.ListDTOX> beans){
        // Without a list there is nothing to append to, so an empty one is installed first.
        if (getData() == null) {
            setData(new ArrayList<>());
        }
        // Flattens the groups in order and skips any group whose list is null. For example, groups
        // holding 3 items, null and 2 items add 5 entries. No notify call happens here.
        for (AiCursesBean.ListDTOX t : beans) {
            if (t.getList()!=null) {
                getData().addAll(t.getList());
            }
        }
    }

    private final class AiCurseViewHolder extends ItemViewHolder {

        private final TextView titleTv = findViewById(R.id.title_tv);

        private AiCurseViewHolder() {
            super(layoutId);
        }

        @Override
        public void bindItem(int position) {
            AiCursesBean.ListDTOX.ListDTO bean = getItem(position);
            titleTv.setText(bean.getContent());
            titleTv.setSelected(bean.selected);
        }
    }
}
