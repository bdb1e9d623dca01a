/*
 * Shows a list of AgentInfoBean items as rows, each with the agent's name and its introduction
 * text.
 */
package com.ixleno.original.aiui.adapter.rv;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixleno.original.R;
import com.ixleno.original.network.bean.AgentInfoBean;

import java.util.List;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class AgentInfoAdapter extends DataListAdapter<AgentInfoBean>{

    private int layoutId=R.layout.adapter_agent_rv;

    public AgentInfoAdapter(@NonNull Context context) {
        super(context);
    }

    @Override
    public void setData(@Nullable List<AgentInfoBean> data) {
        super.setData(data);
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parentViewGroup, int viewType) {
        return new AgentViewHolder();
    }


    /**
     * An inner, non-static holder, so it reads the outer adapter's layoutId when it is built. Its
     * field initializers run after super(layoutId) returns, so each view lookup happens once per
     * holder and not once per bind.
     */
    private final class AgentViewHolder extends ItemViewHolder{

        TextView nameTv=findViewById(R.id.m_name_tv);
        TextView introduceTv=findViewById(R.id.m_introduce_tv);
        ImageView functionIv=findViewById(R.id.m_function_iv);

        private AgentViewHolder() {
            super(layoutId);
        }

        @Override
        public void bindItem(int position) {
            // Reads the bean for this row through the adapter and writes only the two text views.
            // Nothing else in the row is changed here.
            AgentInfoBean bean=getItem(position);
            nameTv.setText(bean.getName());
            introduceTv.setText(bean.getIntroduce());

        }
    }
}
