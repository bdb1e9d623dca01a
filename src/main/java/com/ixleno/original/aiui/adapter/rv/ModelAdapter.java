/*
 * Binds model entries into a BaseQuickAdapter list, drawing each one as a card with a circular
 * icon loaded through GlideImageLoader and a name. The highlight comes from each ModelInfo's own
 * isSelect flag. selectedIndex is only stored and returned for callers, and convert does not read
 * it.
 */
package com.ixleno.original.aiui.adapter.rv;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixleno.baseutils.glide.GlideImageLoader;
import com.ixleno.original.BaseApplication;
import com.ixleno.original.R;
import com.ixleno.original.network.bean.ModelInfo;

import androidx.annotation.NonNull;

public class ModelAdapter extends BaseQuickAdapter<ModelInfo, ModelAdapter.ModelViewHolder> {

    private int selectedIndex = 0;

    public ModelAdapter() {
        super(R.layout.adapter_model);
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    /**
     * Both branches set the background and the text color, so a recycled holder is always restyled
     * and never keeps the previous item's highlight.
     */
    @Override
    protected void convert(@NonNull ModelViewHolder holder, ModelInfo item) {
        if (item.isSelect()){
            holder.container.setBackgroundResource(R.drawable.stoke_theme_f2f6ff_r10);
            holder.nameView.setTextColor(getContext().getResources().getColor(R.color.theme_color));
        } else {
            holder.container.setBackgroundResource(R.drawable.rect_f7f8f9_10);
            holder.nameView.setTextColor(getContext().getResources().getColor(R.color.title_color));
        }
        GlideImageLoader.with(BaseApplication.getInstance())
                .transform("circle")
                .load(item.icon).into(holder.icon);
        holder.nameView.setText(item.name);
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    /**
     * Looks up its three views once at construction, so convert does not search the layout on
     * every bind.
     */
    static class ModelViewHolder extends BaseViewHolder {

        private final LinearLayout container;
        private final ImageView icon;
        private final TextView nameView;

        public ModelViewHolder(@NonNull View view) {
            super(view);
            container = view.findViewById(R.id.m_model_ll);
            icon = view.findViewById(R.id.m_model_iv);
            nameView = view.findViewById(R.id.m_model_tv);
        }

    }
}
