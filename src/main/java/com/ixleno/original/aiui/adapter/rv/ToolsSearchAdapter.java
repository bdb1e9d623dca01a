/*
 * Lists tools by name and sub-name and filters them by a search string. setData hands the list to
 * the base adapter for display and also copies its entries into allTools. filter then empties the
 * displayed list and refills it from allTools, so the full set survives each search. setData must
 * be called with a non-null list before filter, because filter edits the displayed list in place.
 */
package com.ixleno.original.aiui.adapter.rv;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixleno.original.R;
import com.ixleno.original.network.bean.ToolsBean;
import com.ixleno.original.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ToolsSearchAdapter extends BaseSingleTypeAdapter<ToolsBean> {
    private int layoutResId = -1;
    /**
     * Separate copy of the last setData list. The displayed list is the caller's own list, and
     * filter clears it.
     */
    List<ToolsBean> allTools = new ArrayList<>();

    public ToolsSearchAdapter(@NonNull Context context) {
        super(context);
        layoutResId = R.layout.item_tools;
    }

    public ToolsSearchAdapter(@NonNull Context context, int layoutResId) {
        super(context);
        this.layoutResId = layoutResId;
    }

    @Override
    public void setData(@Nullable List<ToolsBean> data) {
        super.setData(data);
        allTools.clear();
        if (data != null) {
            allTools.addAll(data);
        }
    }


    /**
     * 通過传递过来的正则表达式来过滤所有的工具
     *
     * @param patter
     */
    public void filter(String patter) {
        // Backslashes are stripped first, so a search like a\.b becomes a.b before it is compiled.
        patter = !StringUtil.isEmpty(patter) ? patter.replaceAll("\\\\", "") : patter;
        getData().clear();
        Pattern pattern;
        try {
            // The (?i) prefix makes matching case-insensitive, and an empty search gives a pattern
            // that matches every name. Text that fails to compile is matched literally instead.
            pattern = Pattern.compile("(?i)" + patter);
        } catch (PatternSyntaxException e) {
            pattern = Pattern.compile("(?i)" + Pattern.quote(patter));
        }
        for (int i = 0; i < allTools.size(); i++) {
            if (!StringUtil.isEmpty(allTools.get(i).getName())) {
                ToolsBean tool = allTools.get(i);
                Matcher matcher = pattern.matcher(tool.getName());
                // find matches anywhere in the name. Tools whose type is -1 are never shown, even
                // when their names match, and tools with an empty name are skipped before this
                // check.
                if (matcher.find() && tool.type != -1) {
                    getData().add(tool);
                }
            }
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerBaseAdapter<?>.ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ToolSearchViewHolder();
    }

    private final class ToolSearchViewHolder extends RecyclerBaseAdapter<RecyclerBaseAdapter<?>.ItemViewHolder>.ItemViewHolder {
        private final TextView titleView;
        private final TextView textView;

        private ToolSearchViewHolder() {
            super(layoutResId);
            this.titleView = findViewById(R.id.title_tv);
            this.textView = findViewById(R.id.text_tv);
        }

        @Override
        public void bindItem(int position) {
            ToolsBean item = getItem(position);
            titleView.setText(item.getName());
            textView.setText(item.getSubName());
        }
    }
}
