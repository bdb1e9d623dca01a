/*
 * Shows two-level nested course data as a flat list of single-text rows that can be selected.
 * addItems flattens the second-level lists into the adapter's data list. toggleSelected flips an
 * item's flag and rebinds that row, and bind copies the flag onto the view.
 */
package com.ixleno.original.aiui.adapter.rv;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixleno.original.R;
import com.ixleno.original.network.bean.AiCursesBean;

import java.util.ArrayList;
import java.util.List;

public class AiCursesAdapter3 extends BaseListAdapter<AiCursesBean.ListDTOX.ListDTO> {

    /**
     * Row layout for every holder, fixed by whichever constructor runs.
     */
    private int layoutId = -1;
    public AiCursesAdapter3(@NonNull Context context) {
        super(context);
        layoutId = R.layout.item_ai_curses_right_info;
    }

    public AiCursesAdapter3(@NonNull Context context, int subLayoutId) {
        super(context);
        layoutId = subLayoutId;
    }

    public void addItems(List<AiCursesBean.ListDTOX> items) {
        // Creates the list before appending, so the first call works with no prior data.
        if (getDataList() == null) {
            setData(new ArrayList<>());
        }
        //第一级数组
        for (AiCursesBean.ListDTOX listDTO : items) {
            //第二级数组
            if (listDTO.getList() != null){
                // Entries with a null inner list add nothing; inner lists of sizes 2, null and 3
                // add 5 rows.
                getDataList().addAll(listDTO.getList());
            }

        }
    }

    @NonNull
    @Override
    public BaseRecyclerAdapter<?>.BaseViewHolder2 onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ItemViewHolder();
    }

    /**
     * Changes the item in place and rebinds only that row; position must be inside the data list.
     */
    public AiCursesBean.ListDTOX.ListDTO toggleSelected(int position) {
        AiCursesBean.ListDTOX.ListDTO item = getDataList().get(position);
        item.selected = !item.selected;
        notifyItemChanged(position);
        return item;
    }

    @Override
    public void setData(@Nullable List<AiCursesBean.ListDTOX.ListDTO> data) {
        super.setData(data);
    }

    private final class ItemViewHolder extends BaseRecyclerAdapter<BaseRecyclerAdapter<?>.BaseViewHolder2>.BaseViewHolder2 {
        private final TextView titleView;

        private ItemViewHolder() {
            super(AiCursesAdapter3.this.layoutId);
            titleView = findViewById(R.id.title_tv);

        }

        @Override
        public void bind(int position) {
            AiCursesBean.ListDTOX.ListDTO listDTO = AiCursesAdapter3.this.getItem(position);
            titleView.setText(listDTO.getContent());
            // Passes the flag to the view's selected state, so a selector-based style can show it.
            titleView.setSelected(listDTO.selected);
        }
    }
}
