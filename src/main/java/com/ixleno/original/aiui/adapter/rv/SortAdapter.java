/*
 * Shows SortInfo entries in a list and filters them by title. setData hands the list to the base
 * adapter and keeps a separate copy in sortList. filter then rebuilds the displayed data from that
 * copy, so each new search runs over the set last given to setData rather than the previous
 * result. Each bound row reads the saved collection list to pick the collected icon, looks up a
 * type icon by title, and picks a background from the row position.
 */
package com.ixleno.original.aiui.adapter.rv;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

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

public class SortAdapter extends BaseListAdapter<SortInfo> {
    /**
     * Holds the unfiltered entries and is refilled only by setData. filter reads from it and
     * writes matches into getData(), so it must stay a separate list from the displayed data.
     */
    List<SortInfo> sortList = new ArrayList<>();
    public SortAdapter(@NonNull Context context) {
        super(context);
    }

    @NonNull
    @Override
    public BaseRecyclerAdapter<?>.BaseViewHolder2 onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SortViewHolder(R.layout.adapter_sort3);
    }
    /**
     * Replaces the displayed items with those whose title contains title as literal,
     * case-insensitive text. An empty title matches every entry, and a null title becomes the text
     * "null" through String.valueOf.
     */
    public void filter(String title) {
        if(!StringUtil.isEmpty(title)) {
            // Backslashes are stripped before quoting, so the input "a\b" searches for "ab".
            title = title.replaceAll("\\\\", "");
        }
        getData().clear();
        // 按字面文本忽略大小写匹配
        Pattern p = Pattern.compile("(?i)" + Pattern.quote(String.valueOf(title)));
        for (int i = 0; i < sortList.size(); ++i) {
            Matcher m = p.matcher(sortList.get(i).title);
            if (m.find()) {
                getData().add(sortList.get(i));
            }
        }
        // A full refresh is used because any number of rows may have been added or removed.
        notifyDataSetChanged();
    }
    private class SortViewHolder extends BaseRecyclerAdapter<BaseRecyclerAdapter<?>.BaseViewHolder2>.BaseViewHolder2{
        ImageView collectIcon = findViewById(R.id.collect_iv);
        ImageView photoIcon = findViewById(R.id.m_photo_iv);
        TextView sortTitle = findViewById(R.id.m_sort_tv);
        TextView tipText = findViewById(R.id.m_tip_tv);
        LinearLayout itemLayout = findViewById(R.id.m_item_ll);

        public SortViewHolder(int i) {
            super(i);
        }

        @Override
        public void bind(int i) {
            SortInfo sort = SortAdapter.this.getItem(i);

            // Collected entries are stored as a JSON array under COLLECT_DATA, with an empty array
            // as the default. contains relies on SortInfo's equals to match the bound entry.
            List<SortInfo> sortInfoList = GsonUtils.jsonToList((String) SPUtils.get("COLLECT_DATA", "[]"), SortInfo.class);
            if (sortInfoList.contains(sort)) {
                collectIcon.setImageResource(R.mipmap.icon_create_new_collected);
            } else {
                collectIcon.setImageResource(R.mipmap.icon_create_new_uncollected);
            }

            //判断哪种类型图标
            Integer icon = Utils.getSortMap().get(sort.title);
            // Titles missing from the sort map fall back to a default icon.
            if (icon == null) {
                icon = R.mipmap.icon_create_rm_aihh;
            }
            photoIcon.setImageResource(icon);
            sortTitle.setText(sort.title);
            tipText.setText(sort.content);
            // Backgrounds repeat every six rows, and positions 1 and 3 share a colour. For
            // example, position 9 gives 9 % 6 = 3, so it gets the same background as position 1.
            switch (i % 6) {
                case 0:
                    itemLayout.setBackgroundResource(R.drawable.rect_rffffff_e2efff_10);
                    break;
                case 2:
                    itemLayout.setBackgroundResource(R.drawable.rect_rffffff_eaecfe_10);
                    break;
                case 4:
                    itemLayout.setBackgroundResource(R.drawable.rect_rffffff_e8edf5_10);
                    break;
                case 1:
                case 3:
                    itemLayout.setBackgroundResource(R.drawable.rect_rffffff_ffe9e9_10);
                    break;
                case 5:
                    itemLayout.setBackgroundResource(R.drawable.rect_rffffff_ebebff_10);
                    break;
                default:
                    break;

            }
        }
    }

    /**
     * Passes data to the base adapter and copies its elements into sortList. When data is null,
     * sortList is left empty, so a later filter shows nothing.
     */
    @Override
    public void setData(@Nullable List<SortInfo> data) {
        super.setData(data);
        sortList.clear();
        if(data != null){
            sortList.addAll(data);
        }
    }
}
