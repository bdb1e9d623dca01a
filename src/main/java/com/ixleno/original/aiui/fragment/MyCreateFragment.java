/*
 * Shows the user's created agents in a one-column list read as JSON from shared preferences under
 * AGENT_INFO_KEY, and opens chat, create or edit screens from that list. onCreateView binds views,
 * registers on RxBus and calls loadAgents, which hands the parsed list to showAgents. showAgents
 * builds a new adapter each call, sending row taps to onAgentItemClick and function-icon taps to a
 * popup. The popup's pin and delete choices change the same list object and write it back as JSON,
 * and a "refresh" bus event of type agent_ok reloads from preferences.
 */
package com.ixleno.original.aiui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.ixleno.original.R;
import com.ixleno.original.aiui.activity.ChatActivity;
import com.ixleno.original.aiui.activity.CreateAgentActivity;
import com.ixleno.original.aiui.adapter.rv.AgentInfoAdapter;
import com.ixleno.original.aiui.adapter.rv.RecyclerBaseAdapter;
import com.ixleno.original.aiui.dialog.AgentFunctionPopup;
import app.callback.ItemClickListener;
import com.ixleno.original.rxbus.CreativeWorkState;
import com.ixleno.original.network.bean.AgentInfoBean;
import com.ixleno.original.network.bean.ToolsBean;
import com.ixleno.original.utils.GsonUtils;
import com.ixleno.original.utils.SPUtils;

import java.util.ArrayList;
import java.util.List;

public class MyCreateFragment extends BaseFragment {

    @BindView(R.id.agent_rv)
    RecyclerView mAgentRv;
    AgentInfoAdapter adapter;
    List<AgentInfoBean> agentList = new ArrayList<>();
    /**
     * Position of the last tapped row; stays -1 until a row is tapped.
     */
    private int selectedPosition = -1;

    /**
     * Copies the tapped agent into a ToolsBean with anchor type AGENT, a fixed reply text and an
     * empty question list, then starts ChatActivity with it as the TEXT extra and the agent name
     * as TITLE.
     */
    private void onAgentItemClick(RecyclerView parent, View view, int position) {
        this.selectedPosition = position;
        AgentInfoBean agentInfoBean = adapter.getItem(position);
        ToolsBean toolsBean = new ToolsBean();
        ArrayList<ToolsBean> list = new ArrayList<>();
        toolsBean.secondContent = "好的请开始你的提问";
        toolsBean.setAnchorType("AGENT");
        toolsBean.setName(agentInfoBean.getName());
        // The agent's describe field becomes the system text, and its preamble becomes desc.
        toolsBean.setSystem(agentInfoBean.getDescribe());
        toolsBean.setDesc(agentInfoBean.getPreamble());
        toolsBean.setAnchorId(agentInfoBean.getAnchorId());
        toolsBean.setSpeed(agentInfoBean.getSpeed());
        toolsBean.setQuestionList(list);
        Intent intent = new Intent(requireActivity(), ChatActivity.class);
        intent.putExtra("TITLE", toolsBean.getName());
        intent.putExtra("TEXT", toolsBean);
        startActivity(intent);

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflating with a null root returns the layout unattached; the fragment manager adds it
        // to the container.
        View view = inflater.inflate(R.layout.fragment_my_create, null);
        ButterKnife.bind(this, view);
        // Registering here lets onRefresh receive bus events; onDestroy unregisters.
        RxBus.get().register(this);
        loadAgents();
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        RxBus.get().unregister(this);
    }

    @Subscribe(
            thread = EventThread.MAIN_THREAD,
            tags = {
                    @Tag("refresh")
            }
    )
    public void onRefresh(CreativeWorkState event) {
        if (event.type.equals("agent_ok")) {
            loadAgents();
        }
    }

    @OnClick(R.id.m_create_ll)
    public void onViewClicked(View view) {
        // Only m_create_ll is bound to this handler, so only one case exists.
        switch (view.getId()) {
            case R.id.m_create_ll:
                startActivity(new Intent(requireActivity(), CreateAgentActivity.class));

                break;
        }
    }

    public void showAgents(List<AgentInfoBean> data) {
        // A fresh adapter on every call drops the listeners and state of the previous one.
        adapter = new AgentInfoAdapter(requireContext());
        adapter.setData(data);
        adapter.setOnItemClickListener((parent, view, position) -> onAgentItemClick(parent, view, position));
        adapter.setOnItemChildClickListener(R.id.m_function_iv, new RecyclerBaseAdapter.OnItemChildClickListener() {

            @Override
            public void onItemChildClick(RecyclerView parent, View view, int position) {
                AgentFunctionPopup popup = new AgentFunctionPopup(requireContext());
                // The popup is given the tapped row's position as its mode.
                popup.setMode(position);
                popup.setOnItemsClickListener(new ItemClickListener() {
                    @Override
                    public void onItemsClick(int index) {
                        switch (index) {
                            case 1:
                                Intent intent = new Intent(requireActivity(), CreateAgentActivity.class);
                                // The edit screen receives only the row position and the "edit"
                                // type, not the agent itself.
                                intent.putExtra("index", position);
                                intent.putExtra("type", "edit");
                                startActivity(intent);

                                break;
                            case 2:
                                // move the agent to the top of the list
                                AgentInfoBean bean = adapter.getItem(position);
                                // Example: with rows A, B, C and position 2, the list becomes C,
                                // A, B, is saved, and showAgents rebuilds the adapter on it.
                                data.remove(position);
                                adapter.notifyItemRemoved(position);
                                data.add(0, bean);
                                // The whole list is saved, so the next loadAgents keeps the new
                                // order.
                                SPUtils.put("AGENT_INFO_KEY", GsonUtils.beanToJson(data));
                                showAgents(data);

                                break;
                            case 3:

                                break;
                            case 4:
                                // delete the agent
                                data.remove(position);
                                adapter.notifyItemRemoved(position);
                                // Saving after the removal keeps preferences in step, so a later
                                // reload does not bring the row back.
                                SPUtils.put("AGENT_INFO_KEY", GsonUtils.beanToJson(data));

                                break;
                        }
                    }
                });
                popup.showAsDropDown(view);
            }
        });
        // A grid with a span count of 1 lays rows out in a single column.
        mAgentRv.setLayoutManager(new GridLayoutManager(requireContext(), 1));
        mAgentRv.setAdapter(adapter);
    }

    public void loadAgents() {
        // A missing or empty stored value skips parsing and shows the current agentList, which
        // starts out empty.
        if (!"".equals(SPUtils.get("AGENT_INFO_KEY", ""))) {
            agentList = GsonUtils.jsonToList((String) SPUtils.get("AGENT_INFO_KEY", ""), AgentInfoBean.class);
            showAgents(agentList);
        } else {
            showAgents(agentList);
        }
    }
}
