/*
 * RecyclerView adapter over a list of ExampleBean items that shows each subtitle, and the title
 * and label unless type is 1. Clicks on an item's root layout pass its position to the
 * ItemClickListener. setChannels, setType and setOnItemClickListener only store values, which
 * onBindViewHolder reads when it binds each row.
 */
package com.ixleno.original.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.ixleno.baseutils.widget.GradientView;
import com.ixleno.original.R;
import app.callback.ItemClickListener;
import com.ixleno.original.network.bean.ExampleBean;

import java.util.List;

public class Channel extends RecyclerView.Adapter<Channel.ExampleViewHolder> {
    Context context;
    List<ExampleBean> channels;
    /**
     * Defaults to 0, so titles and labels show until setType(1) is called.
     */
    int type;
    ItemClickListener listener;

    public Channel(Context context) {
        this.context = context;
    }

    @Override
    public com.ixleno.original.ui.adapter.Channel.ExampleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with the parent but attachToRoot false lets the item use the parent's layout
        // parameters while RecyclerView does the attaching.
        return new com.ixleno.original.ui.adapter.Channel.ExampleViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_example, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final com.ixleno.original.ui.adapter.Channel.ExampleViewHolder holder, final int position) {
        // Any type other than 1 shows the bean's title and makes the title and label visible
        // again.
        if (type == 1) {
            holder.title.setVisibility(View.GONE);
            holder.label.setVisibility(View.GONE);
        } else {
            holder.title.setVisibility(View.VISIBLE);
            holder.label.setVisibility(View.VISIBLE);
            holder.title.setText(channels.get(position).title);
        }
        // The subtitle is set in both modes.
        holder.subtitle.setText(channels.get(position).subtitle);
        // The position is fixed when the row is bound, so the listener reports the index the row
        // had at that bind.
        holder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemsClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list gives zero items before setChannels is called.
        return channels == null ? 0 : channels.size();
    }

    public void setChannels(List<ExampleBean> channels) {
        this.channels = channels;
    }


    public void setOnItemClickListener(ItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Looks up the title, subtitle, label and root layout once per inflated item, so binding does
     * no view searches.
     */
    class ExampleViewHolder extends RecyclerView.ViewHolder {

        private final TextView title;

        private final TextView subtitle;
        ConstraintLayout layout;
        GradientView label;

        public ExampleViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.m_title_tv);
            subtitle = itemView.findViewById(R.id.m_subtitle_tv);
            label = itemView.findViewById(R.id.m_label_tv);
            layout = itemView.findViewById(R.id.layout);
        }

    }

    /**
     * Takes effect only for rows bound after the call.
     */
    public void setType(int type) {
        this.type = type;

    }
}
