/*
 * Shows an array of label strings as clickable text items and colours the item at the stored
 * selected index with the theme colour, others with the title colour. Clicking an item passes its
 * bound position to the registered ItemClickListener and then reports the click through
 * GravityEngineAutoTrackHelper.
 */
package com.ixleno.original.aiui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import cn.gravity.android.aop.GravityEngineAutoTrackHelper;

import com.ixleno.original.R;

public class FlowBoxAdapter extends RecyclerView.Adapter<FlowBoxAdapter.FlowItemViewHolder> {
    Context context;
    app.callback.ItemClickListener itemsClickListener;
    String[] infos;
    int[] types;
    /**
     * Defaults to 0, so the first label appears selected until changed.
     */
    int selectedIndex = 0;

    public FlowBoxAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        // A null label array yields an empty list instead of failing.
        return infos == null ? 0 : infos.length;
    }

    /**
     * Only stores the index; rows change colour when they are next bound.
     */
    public void setSelectedIndex(int index) {
        this.selectedIndex = index;
    }

    @Override
    public void onBindViewHolder(@NonNull FlowItemViewHolder holder, final int position) {
        // Position must stay within infos, the array counted in getItemCount.
        holder.nameText.setText(infos[position]);

        if (selectedIndex == position) {
            holder.nameText.setTextColor(ContextCompat.getColor(context, R.color.theme_color));
        } else {
            holder.nameText.setTextColor(ContextCompat.getColor(context, R.color.title_color));
        }
        // The position is captured at bind time, and a listener has to be set through
        // setOnItemsClickListener before any tap.
        holder.nameText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemsClickListener.onItemsClick(position);
                GravityEngineAutoTrackHelper.trackViewOnClick(v, "");
            }
        });
    }

    public void setTypes(int[] type) {
        this.types = type;
    }

    @Override
    public FlowItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Inflated with parent but not attached, as RecyclerView requires.
        return new FlowItemViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_floxbox, parent, false));
    }

    class FlowItemViewHolder extends RecyclerView.ViewHolder {
        private final TextView nameText ;

        public FlowItemViewHolder(View view) {
            super(view);
            nameText = view.findViewById(R.id.m_name_tv);
        }
    }

    public void setOnItemsClickListener(app.callback.ItemClickListener onItemsClickListener) {
        this.itemsClickListener = onItemsClickListener;
    }

    /**
     * Replaces the label array reference; the list reflects it once the adapter rebinds.
     */
    public void setInfos(String[] infos) {
        this.infos = infos;
    }
}
