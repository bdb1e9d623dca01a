/*
 * Shows category cards with an icon, title, tip text and a collected/uncollected marker, and
 * supports live search over them. setData keeps a separate copy of the full list in allData.
 * filter rebuilds the visible list from that copy on each call, so narrowing and widening a search
 * both work. Each bind re-reads the collected list from shared preferences, so markers follow the
 * latest stored state.
 */
package com.ixleno.original.aiui.adapter.rv;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixleno.original.R;
import com.ixleno.original.network.bean.SortInfo;
import com.ixleno.original.utils.GsonUtils;
import com.ixleno.original.utils.SPUtils;
import com.ixleno.original.utils.StringUtil;
import com.ixleno.original.utils.Utils;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * 分类适配器
 */
public class SortInfoAdapter extends BaseSingleTypeAdapter<SortInfo> {
    /**
     * The full unfiltered list that filter reads from. It is only refilled by setData.
     */
    List<SortInfo> allData = new ArrayList<>();

    public SortInfoAdapter(@NonNull Context context) {
        super(context);
    }

    /**
     * 设置 初始需要的数据
     * 主要是为了 filter 搜索的时候 每次都是从初始数据里获取
     */
    @Override
    public void setData(@Nullable List<SortInfo> data) {
        super.setData(data);
        allData.clear();
        if (data != null) {
            // Copying rather than keeping the reference means clearing the visible list in filter
            // leaves this copy intact. A null input leaves it empty.
            allData.addAll(data);
        }
    }

    /**
     * 搜索过滤 根据输入框内容过滤数据
     *
     * @param keyword 关键字
     */
    public void filter(String keyword) {
        //除去输入的反斜杠
        if (!StringUtil.isEmpty(keyword)) {
            // Strips every backslash, so "a\b" searches for "ab".
            keyword = keyword.replaceAll("\\\\", "");
        }
        // The visible list is emptied and refilled in place, so any row outside the match is
        // dropped.
        getData().clear();
        //构建一个模式  不区分大小写，关键字按字面匹配
        Pattern p = Pattern.compile("(?i)" + Pattern.quote(String.valueOf(keyword)));
        //原始数据中标题匹配关键字的条目加到当前数据里
        for (int i = 0; i < allData.size(); i++) {
            Matcher m = p.matcher(allData.get(i).title);
            if (m.find()) {
                getData().add(allData.get(i));
            }
        }
        //通知列表数据改变
        notifyDataSetChanged();
    }

    @Override
    public @NonNull
    RecyclerBaseAdapter<?>.ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every row uses adapter_sort3.
        return this.new SortViewHolder(R.layout.adapter_sort3);
    }

    private class SortViewHolder extends RecyclerBaseAdapter<RecyclerBaseAdapter<?>.ItemViewHolder>.ItemViewHolder {

        /**
         * Field initialisers run after the superclass constructor has inflated the layout, so
         * these lookups find the row's views.
         */
        ImageView collectIcon = findViewById(R.id.collect_iv);
        ImageView photoIcon = findViewById(R.id.m_photo_iv);
        TextView sortText = findViewById(R.id.m_sort_tv);
        TextView tipText = findViewById(R.id.m_tip_tv);
        LinearLayout itemLayout = findViewById(R.id.m_item_ll);

        public SortViewHolder(int layout) {
            super(layout);
        }

        @Override
        public void bindItem(final int pos) {
            SortInfo sortInfo = getItem(pos);

            // Reads the stored JSON under COLLECT_DATA on every bind, with an empty array as the
            // default. Membership is decided by SortInfo's equals.
            List<SortInfo> list = GsonUtils.jsonToList((String) SPUtils.get("COLLECT_DATA", "[]"), SortInfo.class);
            if (list.contains(sortInfo)) {
                collectIcon.setImageResource(R.mipmap.icon_create_new_collected);
            } else {
                collectIcon.setImageResource(R.mipmap.icon_create_new_uncollected);
            }

            // The icon is chosen by title. Titles with no entry fall back to icon_create_rm_aihh.
            Integer iconRes = Utils.getSortMap().get(sortInfo.title);
            if (iconRes == null) {
                iconRes = R.mipmap.icon_create_rm_aihh;
            }

            photoIcon.setImageResource(iconRes);
            sortText.setText(sortInfo.title);
            tipText.setText(sortInfo.content);

            // Backgrounds repeat every six rows, and remainders 1 and 3 share one drawable. For
            // example, position 9 gives 9 % 6 = 3, so it looks like position 1.
            switch (pos % 6) {
                case 0:
                    itemLayout.setBackgroundResource(R.drawable.rect_rffffff_e2efff_10);
                    break;
                case 1:
                case 3:
                    itemLayout.setBackgroundResource(R.drawable.rect_rffffff_ffe9e9_10);
                    break;
                case 2:
                    itemLayout.setBackgroundResource(R.drawable.rect_rffffff_eaecfe_10);
                    break;
                case 4:
                    itemLayout.setBackgroundResource(R.drawable.rect_rffffff_e8edf5_10);
                    break;
                case 5:
                    itemLayout.setBackgroundResource(R.drawable.rect_rffffff_ebebff_10);
                    break;
            }
        }
    }
}
