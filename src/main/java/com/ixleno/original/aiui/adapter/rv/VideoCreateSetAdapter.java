/*
 * Shows video export settings as rows of a title and its current value. createDefaultItems builds
 * three fresh default entries (watermark, export format and cover, with ids 1 to 3) without
 * touching the adapter's own list. getItem returns null for out-of-range positions instead of
 * throwing.
 */
package com.ixleno.original.aiui.adapter.rv;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixleno.original.R;
import com.ixleno.original.network.bean.SettingItem;

import java.util.ArrayList;
import java.util.List;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * 视频制作的一些设置
 */

public class VideoCreateSetAdapter extends BaseQuickAdapter<SettingItem, BaseViewHolder> {

    private int selectedIndex = 0;

    public static final int NONE = -99;

    public VideoCreateSetAdapter() {
        super(R.layout.item_video_create_set_list);
    }

    /**
     * 手动创建并提供默认数据集
     *
     * @return 默认数据集
     */
    public List<SettingItem> createDefaultItems() {
        List<SettingItem> items = new ArrayList<>();
        items.add(new SettingItem(1,"加水印","无",""));
        items.add(new SettingItem(2,"导出格式","默认",""));
        items.add(new SettingItem(3,"加封面","无",""));
        return items;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, @Nullable SettingItem item) {
        // 绑定数据到视图上
        if (item != null) {
            // The title and value go into tvVideoSetName and tvVideoSetDes. A null item leaves the
            // row's previous text in place.
            helper.setText(R.id.tvVideoSetName, item.getTitle());
            helper.setText(R.id.tvVideoSetDes, item.getValue());
        }


    }

    /**
     * 根据索引获取数据项
     *
     * @param position 指定的位置索引
     * @return 该索引对应的数据项
     */
    @Override
    public SettingItem getItem(int position) {
        // For example, with three items, position 3 or -1 returns null.
        if (position >= 0 && position < getData().size()) { // 边界检查
            return getData().get(position);
        }
        return null;
    }
}
