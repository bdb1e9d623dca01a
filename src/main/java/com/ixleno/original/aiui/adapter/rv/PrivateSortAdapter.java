/*
 * Lists ToolsBean entries with a title, a text line and an icon found by name among mipmap
 * resources. setData stores a separate copy of the full list in items. filter(text) then rebuilds
 * the shown data from that copy, keeping entries whose title contains the text, ignoring case, and
 * redraws. filter only searches entries from the latest setData call.
 */
package com.ixleno.original.aiui.adapter.rv;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixleno.original.R;
import com.ixleno.original.network.bean.TextBean;
import com.ixleno.original.network.bean.ToolsBean;
import com.ixleno.original.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PrivateSortAdapter extends BaseListAdapter<ToolsBean> {
    /**
     * Stays -1 only until a constructor sets it; the view holder inflates whatever value it holds.
     */
    private int layoutId = -1;
    /**
     * The full, unfiltered source list; filtering never changes it.
     */
    List<ToolsBean> items = new ArrayList<>();

    @Override
    public void setData(@Nullable List<ToolsBean> data) {
        super.setData(data);
        // items keeps only the list passed to the latest call.
        items.clear();
        if (data != null) {
            items.addAll(data);
        }
    }

    public PrivateSortAdapter(@NonNull Context context) {
        super(context);
        layoutId = R.layout.item_private_sort;
    }

    public PrivateSortAdapter(@NonNull Context context, int layoutId) {
        super(context);
        this.layoutId = layoutId;
    }

    public void filter(String text) {
        if (!StringUtil.isEmpty(text)) {
            // Backslashes are stripped first, so "a\b" is searched as "ab".
            text = text.replaceAll("\\\\", "");
        }
        // Clearing the shown data leaves items untouched, so later filters can still find every
        // entry.
        getData().clear();
        // Pattern.quote makes the text match literally, so "a.b" matches only "a.b", not "axb". An
        // empty text matches every title.
        Pattern pattern = Pattern.compile("(?i)" + Pattern.quote(String.valueOf(text)));
        for (int i = 0; i < items.size(); i++) {
            Matcher matcher = pattern.matcher(items.get(i).title);
            if (matcher.find()) {
                getData().add(items.get(i));
            }
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public BaseRecyclerAdapter<?>.BaseViewHolder2 onCreateViewHolder(@NonNull ViewGroup parent, int i) {
        return new PrivateSortViewHolder();
    }

    private final class PrivateSortViewHolder
            extends BaseRecyclerAdapter<BaseRecyclerAdapter<?>.BaseViewHolder2>.BaseViewHolder2 {

        private final TextView titleView;
        private final TextView textView;
        private final ImageView headView;

        private PrivateSortViewHolder() {
            super(layoutId);
            titleView = findViewById(R.id.title_tv);
            textView = findViewById(R.id.text_tv);
            headView = findViewById(R.id.head_iv);
        }

        @Override
        public void bind(int position) {
            TextBean bean = PrivateSortAdapter.this.getItem(position);
            titleView.setText(bean.title);
            textView.setText(bean.text);
            String resName = bean.imgIdKey;
            // imgIdKey is resolved as a mipmap resource name within the app's own package at bind
            // time.
            int resId = PrivateSortAdapter.this.getResources().getIdentifier(resName, "mipmap", PrivateSortAdapter.this.getContext().getPackageName());
            headView.setImageResource(resId);
        }

    }
}
