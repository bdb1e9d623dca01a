/*
 * Lists AiPlatformBean items, each showing a Glide-loaded icon, a name and a selected state.
 * Selection lives in each bean, so toggleSelected flips it and rebinds just that row, and several
 * rows can be selected at the same time.
 */
package com.ixleno.original.aiui.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.ixleno.original.R;
import com.ixleno.original.aiui.adapter.rv.DataListAdapter;
import com.ixleno.original.aiui.adapter.rv.RecyclerBaseAdapter;
import com.ixleno.original.network.bean.AiPlatformBean;

public class PlatformAdapter extends DataListAdapter<AiPlatformBean> {

    /**
     * Layout used for every row; the one-argument constructor picks adapter_plat_child_rv.
     */
    private int layoutResId;

    public PlatformAdapter(@NonNull Context context) {
        super(context);
        this.layoutResId = R.layout.adapter_plat_child_rv;
    }

    public PlatformAdapter(@NonNull Context context, int layoutResId) {
        super(context);
        this.layoutResId = layoutResId;
    }


    @NonNull
    @Override
    public RecyclerBaseAdapter<?>.ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // All rows share one holder type, so viewType is not read.
        return new PlatformChildViewHolder();
    }


    private final class PlatformChildViewHolder extends ItemViewHolder {

        final ImageView iconIv;
        final TextView nameTv;
        final LinearLayout itemLayout;

        AiPlatformBean bean;

        public PlatformChildViewHolder() {
            super(layoutResId);
            iconIv = findViewById(R.id.iv);
            nameTv = findViewById(R.id.deepThinkingTv);
            itemLayout = findViewById(R.id.itemLl);
        }

        @Override
        public void bindItem(int position) {
            // The holder keeps the bean for the row it is currently bound to.
            bean = PlatformAdapter.this.getItem(position);
            Glide.with(PlatformAdapter.this.getContext())
                    .load(bean.getIconUrl())
                    .into(iconIv);
            nameTv.setText(bean.getName());
            // Copies the bean's flag onto the item layout so its selected-state drawables apply.
            itemLayout.setSelected(bean.isSelected());
        }
    }


    public void toggleSelected(int position) {
        AiPlatformBean bean = getItem(position);
        // Only this bean's flag changes, so the other rows keep their own state, and
        // notifyItemChanged redraws just this position.
        boolean selected = !bean.isSelected();
        bean.setSelected(selected);
        notifyItemChanged(position);
    }
}
