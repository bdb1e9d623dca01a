/*
 * Lists ToolsBean entries, showing each one's name and subName in an item_tools row by default.
 * setData keeps a separate full copy in items. filter(text) rebuilds the shown data from that copy
 * by a literal, case-insensitive match on the name. Entries with an empty name or with type -1 are
 * shown after setData but are left out of any filtered result.
 */
package com.ixleno.original.aiui.adapter.rv;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixleno.original.R;
import com.ixleno.original.network.bean.ToolsBean;
import com.ixleno.original.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ToolsAdapter extends BaseListAdapter<ToolsBean> {
    /**
     * Defaults to item_tools through the one-argument constructor; the holder inflates this value.
     */
    private int layoutId = -1;
    /**
     * The full source list; filter reads it but never changes it.
     */
    List<ToolsBean> items = new ArrayList<>();

    @Override
    public void setData(@Nullable List<ToolsBean> data) {
        super.setData(data);
        // items is replaced here by the latest data, so filter() searches only that list.
        this.items.clear();
        if (data != null) {
            this.items.addAll(data);
        }
    }

    public ToolsAdapter(@NonNull Context context) {
        super(context);
        layoutId = R.layout.item_tools;
    }

    public ToolsAdapter(@NonNull Context context, int layoutId) {
        super(context);
        this.layoutId = layoutId;
    }

    public void filter(String text) {
        if (!StringUtil.isEmpty(text)) {
            // Backslashes are removed before quoting, so "x\y" searches for "xy".
            text = text.replaceAll("\\\\", "");
        }
        getData().clear();
        /* (?i) : 大小写不敏感 */
        Pattern pattern = Pattern.compile("(?i)" + Pattern.quote(String.valueOf(text)));
        for (int i = 0; i < items.size(); i++) {
            // Entries with an empty name are skipped even when the text is empty, so they
            // disappear once filter runs.
            if (!StringUtil.isEmpty(items.get(i).getName())) {
                ToolsBean item = items.get(i);
                Matcher matcher = pattern.matcher(item.getName());
                // With the query "calc", an entry named "Calculator" passes the match, but it is
                // still skipped if its type is -1.
                if (!matcher.find() || item.type == -1)
                    continue;
                getData().add(items.get(i));
            }
        }

        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public BaseRecyclerAdapter<?>.BaseViewHolder2 onCreateViewHolder(@NonNull ViewGroup parent, int i) {
        return new ToolsAdapter.ToolsViewHolder();
    }

    private final class ToolsViewHolder
            extends BaseRecyclerAdapter<BaseRecyclerAdapter<?>.BaseViewHolder2>.BaseViewHolder2 {

        private final TextView titleView;
        private final TextView textView;

        /**
         * Inflates the layout id chosen at construction, so a custom layout must also contain
         * title_tv and text_tv.
         */
        private ToolsViewHolder() {
            super(layoutId);
            titleView = findViewById(R.id.title_tv);
            textView = findViewById(R.id.text_tv);
        }

        @Override
        public void bind(int position) {
            ToolsBean toolsBean = ToolsAdapter.this.getItem(position);
            titleView.setText(toolsBean.getName());
            textView.setText(toolsBean.getSubName());
        }

    }
}
