/*
 * Shows a list of strings with a select icon on each row. The mark comes from selectedIndex when
 * it is set. When it is -1, rows whose text equals pendingValue are marked instead, so a value can
 * be marked before its position is known. Every setter redraws the whole list.
 */
package com.ixleno.original.aiui.adapter.rv;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixleno.original.R;
import com.ixleno.original.utils.StringUtil;

import java.util.List;

import androidx.annotation.NonNull;

public class TextSelectAdapter2 extends BaseSingleTypeAdapter<String> {

    private int selectedIndex = -1;
    private String pendingValue = null;
    private int layoutId;

    public TextSelectAdapter2(Context context) {
        super(context);
        layoutId = R.layout.item_text_select;
    }

    /**
     * The supplied layout must contain content_tv and select_iv, because the holder looks up both
     * ids.
     */
    public TextSelectAdapter2(Context context, int layoutId) {
        super(context);
        this.layoutId = layoutId;
    }

    /**
     * Sets the index after the list so that it refers to the new rows. An index of -1 falls back
     * to matching against pendingValue.
     */
    @SuppressLint("NotifyDataSetChanged")
    public void setData(List<String> datas, int selectIndex) {
        setData(datas);
        selectedIndex = selectIndex;
        notifyDataSetChanged();
    }

    public String getSelectedValue(){
        return getItem(selectedIndex);
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setPendingValue(String message) {
        pendingValue = message;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new TextSelectViewHolder();
    }

    private final class TextSelectViewHolder extends ItemViewHolder {

        private final TextView textView;
        private final ImageView selectIcon;

        private TextSelectViewHolder() {
            super(layoutId);
            textView = findViewById(R.id.content_tv);
            selectIcon = findViewById(R.id.select_iv);
        }

        @Override
        public void bindItem(int position) {
            textView.setText(getItem(position));
            // With no index, when StringUtil reports pendingValue as empty, every icon is cleared.
            // Otherwise a row is marked only when its text equals pendingValue exactly.
            if (selectedIndex == -1) {
                if (StringUtil.isEmpty(pendingValue)) {
                    selectIcon.setSelected(false);
                } else {
                    if (pendingValue.equals(getItem(position))) {
                        selectIcon.setSelected(true);
                        selectedIndex = -1;
                    } else {
                        selectIcon.setSelected(false);
                    }
                }
            } else {
                boolean selected = selectedIndex == position;
                selectIcon.setSelected(selected);
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
        notifyDataSetChanged();
    }
}
