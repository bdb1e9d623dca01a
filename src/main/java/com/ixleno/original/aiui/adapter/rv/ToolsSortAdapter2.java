/*
 * Shows tools with a title, a text and an icon, and filters them by a search string against their
 * titles. The displayed list is the caller's own, and allTools holds a separate copy, so filter
 * can clear the displayed rows and rebuild them from the copy. filter therefore needs setData to
 * have been given a non-null list first. Each bound row resolves its icon by resource name at bind
 * time.
 */
package com.ixleno.original.aiui.adapter.rv;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixleno.original.R;
import com.ixleno.original.network.bean.TextBean;
import com.ixleno.original.network.bean.ToolsBean;
import com.ixleno.original.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ToolsSortAdapter2 extends BaseSingleTypeAdapter<ToolsBean> {
    private int layoutResId = -1;
    List<ToolsBean> allTools = new ArrayList<>();

    public ToolsSortAdapter2(@NonNull Context context) {
        super(context);
        layoutResId = R.layout.item_private_sort;
    }

    public ToolsSortAdapter2(@NonNull Context context, int layoutResId) {
        super(context);
        this.layoutResId = layoutResId;
    }

    @Override
    public void setData(@Nullable List<ToolsBean> data) {
        super.setData(data);
        // Replaces the previous copy, so allTools always mirrors the latest setData call.
        allTools.clear();
        if (data != null) {
            allTools.addAll(data);
        }
    }


    /**
     * 通過传递过来的正则表达式来过滤所有的工具
     * @param patter
     */
    public void filter(String patter) {
        // Removing backslashes turns a search like a\.b into a.b before it is compiled.
        patter = !StringUtil.isEmpty(patter) ? patter.replaceAll("\\\\", "") : patter;
        getData().clear();
        Pattern pattern;
        try {
            pattern = Pattern.compile("(?i)" + patter);
        } catch (PatternSyntaxException e) {
            // Text that is not a valid expression is matched literally.
            pattern = Pattern.compile("(?i)" + Pattern.quote(patter));
        }
        // Every tool is tested on its title, with no type or empty-field check. Matching ignores
        // case and can hit anywhere in the title.
        for (int i = 0; i < allTools.size(); i++) {
            Matcher matcher = pattern.matcher(allTools.get(i).title);
            if (matcher.find()) {
                getData().add(allTools.get(i));
            }
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerBaseAdapter<?>.ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ToolSortViewHolder();
    }

    private final class ToolSortViewHolder extends RecyclerBaseAdapter<RecyclerBaseAdapter<?>.ItemViewHolder>.ItemViewHolder {
        private final TextView titleView;
        private final TextView textView;
        private final ImageView headView;

        private ToolSortViewHolder() {
            super(layoutResId);
            this.titleView = findViewById(R.id.title_tv);
            this.textView = findViewById(R.id.text_tv);
            this.headView = findViewById(R.id.head_iv);
        }

        @Override
        public void bindItem(int position) {
            // A ToolsBean can be assigned to a TextBean only because ToolsBean is a TextBean,
            // which is where title, text and imgIdKey come from.
            TextBean item = getItem(position);
            titleView.setText(item.title);
            textView.setText(item.text);
            // Looks up a mipmap resource named by imgIdKey in this app's package. getIdentifier
            // returns 0 when no such resource exists.
            int id = getResources().getIdentifier(item.imgIdKey, "mipmap", getContext().getPackageName());
            headView.setImageResource(id);
        }
    }
}
