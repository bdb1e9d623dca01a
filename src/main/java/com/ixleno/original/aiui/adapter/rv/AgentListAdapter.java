/*
 * Shows a list of AgentInfoBean items, one row per bean. Each holder inflates the layout stored in
 * layoutId and fills a name text and an introduction text from the bean at its position. Data
 * arrives through setData, which passes the list straight to the base adapter.
 */
package com.ixleno.original.aiui.adapter.rv;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixleno.original.R;
import com.ixleno.original.network.bean.AgentInfoBean;

import java.util.List;

public class AgentListAdapter extends BaseListAdapter<AgentInfoBean> {
    private int layoutId = -1;

    public AgentListAdapter(@NonNull Context context) {
        super(context);
        // This assignment runs after the -1 field initializer, and each holder reads layoutId when
        // it is built, so every holder created after construction uses the agent row layout.
        layoutId = R.layout.adapter_agent_rv;
    }

    @NonNull
    @Override
    public BaseRecyclerAdapter<?>.BaseViewHolder2 onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new AgentViewHolder();
    }

    @Override
    public void setData(@Nullable List<AgentInfoBean> list) {
        super.setData(list);
    }

    private final class AgentViewHolder
            extends BaseRecyclerAdapter<BaseRecyclerAdapter<?>.BaseViewHolder2>.BaseViewHolder2 {
        TextView nameText = findViewById(R.id.m_name_tv);
        TextView introduceText = findViewById(R.id.m_introduce_tv);
        ImageView functionIv = findViewById(R.id.m_function_iv);

        private AgentViewHolder() {
            super(layoutId);
        }

        @Override
        public void bind(int position) {
            AgentInfoBean item = getItem(position);
            nameText.setText(item.getName());
            introduceText.setText(item.getIntroduce());
        }
    }
}
