/*
 * Shows example templates in a RecyclerView, each row with a title, a gradient label and a
 * subtitle. The caller supplies the list through setItems, chooses a display mode and sets a click
 * listener; binding reads all three. Mode 1 hides the title and label, and a tapped row passes its
 * position to the listener and then logs the click with the Gravity Engine tracking helper.
 */
package com.ixleno.original.aiui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import cn.gravity.android.aop.GravityEngineAutoTrackHelper;

import com.ixleno.baseutils.widget.GradientView;
import com.ixleno.original.R;
import com.ixleno.original.network.bean.ExampleBean;

import java.util.List;

public class CommonTemplateAdapter extends RecyclerView.Adapter<CommonTemplateAdapter.ExampleViewHolder> {

    /**
     * Null until setItems is called; the count treats null as an empty list.
     */
    List<ExampleBean> items;
    /**
     * 1 hides title and label; any other value, including the default 0, shows them.
     */
    int displayMode;
    Context context;
    app.callback.ItemClickListener listener;

    public CommonTemplateAdapter(Context context) {
        this.context = context;
    }


    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public void setItems(List<ExampleBean> items) {
        // Only replaces the reference and calls no notify method, so rows already on screen are
        // not redrawn here.
        this.items = items;
    }

    @Override
    public void onBindViewHolder(@NonNull ExampleViewHolder holder, int position) {
        // In mode 1 the title text is not written, since the title stays hidden.
        if (displayMode == 1) {
            holder.titleView.setVisibility(View.GONE);
            holder.labelView.setVisibility(View.GONE);
        } else {
            holder.titleView.setVisibility(View.VISIBLE);
            holder.labelView.setVisibility(View.VISIBLE);
            holder.titleView.setText(items.get(position).title);
        }
        holder.subtitleView.setText(items.get(position).subtitle);
        // A new listener is set on every bind, so a reused row passes the position of its latest
        // bind.
        holder.rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemsClick(position);
                // The click is logged after the listener runs, with an empty string as the second
                // argument.
                GravityEngineAutoTrackHelper.trackViewOnClick(v, "");
            }
        });
    }

    @Override
    public ExampleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the adapter's context and does not attach to the parent, so the
        // RecyclerView can attach the row itself.
        View view  = LayoutInflater.from(context).inflate(R.layout.adapter_example, parent, false);
        return new ExampleViewHolder(view);
    }

    /**
     * Looks up the row's views by id once, so binding does not search for them again.
     */
    class ExampleViewHolder extends RecyclerView.ViewHolder {

        private final TextView titleView;
        private final TextView subtitleView;
        GradientView labelView;
        ConstraintLayout rootLayout;

        public ExampleViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.m_title_tv);
            subtitleView = itemView.findViewById(R.id.m_subtitle_tv);
            labelView = itemView.findViewById(R.id.m_label_tv);
            rootLayout = itemView.findViewById(R.id.layout);
        }
    }

    public void setDisplayMode(int mode) {
        displayMode = mode;
    }

    public void setOnItemsClickListener(app.callback.ItemClickListener itemsClickListener) {
        this.listener = itemsClickListener;
    }
}
