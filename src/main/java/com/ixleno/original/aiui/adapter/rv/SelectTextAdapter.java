/*
 * Shows a list of strings with a selection marker. The marked row is chosen by index through
 * selectedPos or, when selectedPos is -1, by matching the row text against selectedText. Each
 * setter stores its value and redraws every row, and bind works out the marker again from these
 * two fields. getSelectedItem reads the same two fields.
 */
package com.ixleno.original.aiui.adapter.rv;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.ixleno.original.R;
import com.ixleno.original.utils.StringUtil;

import java.util.List;

public class SelectTextAdapter extends BaseListAdapter<String> {

    private int selectedPos = -1;
    private String selectedText = null;
    private int layoutId = R.layout.item_text_select;

    public SelectTextAdapter(Context context) {
        super(context);
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setDataWithSelection(List<String> list, int selectionIndex) {
        setData(list);
        // This is set after setData so the index refers to the new list. selectedText is kept, but
        // it is ignored while this index is not -1.
        this.selectedPos = selectionIndex;
        notifyDataSetChanged();
    }


    /**
     * Reads the index selection, or selectedText while selectedPos is -1.
     */
    public String getSelectedItem() {
        if (selectedPos == -1) {
            return selectedText;
        }
        // selectedPos must be a valid index into the current data here.
        return getItem(selectedPos);
    }

    @NonNull
    @Override
    public BaseRecyclerAdapter<?>.BaseViewHolder2 onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SelectTextViewHolder();
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setSelectedText(String selectedText) {
        this.selectedText = selectedText;
        notifyDataSetChanged();
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setSelectedPosition(int selectedPos) {
        // Passing -1 hands the selection back to matching against selectedText.
        this.selectedPos = selectedPos;
        notifyDataSetChanged();
    }

    private final class SelectTextViewHolder
            extends BaseRecyclerAdapter<BaseRecyclerAdapter<?>.BaseViewHolder2>.BaseViewHolder2 {
        private final TextView contentText = findViewById(R.id.content_tv);
        private final ImageView selectIv = findViewById(R.id.select_iv);

        private SelectTextViewHolder() {
            super(layoutId);
        }

        @Override
        public void bind(int position) {
            contentText.setText(getItem(position));
            if (selectedPos == -1) { //没有默认的点击项
                // When selectedText is empty, every row shows as unselected.
                if (StringUtil.isEmpty(selectedText)) {
                    selectIv.setSelected(false);
                } else {
                    // Every row equal to selectedText is marked, so duplicate strings all show as
                    // selected.
                    if (selectedText.equals(getItem(position))) {
                        selectIv.setSelected(true);
                        selectedPos = -1; //恢复设置
                    } else {
                        selectIv.setSelected(false);
                    }
                }
            } else {
                if (selectedPos == position) {
                    selectIv.setSelected(true);
                } else {
                    selectIv.setSelected(false);

                }
            }

        }
    }

    /**
     * This assignment runs after the field initializer, and holders read layoutId when they are
     * created, so the given layout replaces item_text_select for every row.
     */
    public SelectTextAdapter(Context context, int layoutId) {
        super(context);
        this.layoutId = layoutId;
    }
}
