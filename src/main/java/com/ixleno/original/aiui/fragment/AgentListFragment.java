/*
 * Shows the agents stored as JSON under "AGENT_INFO_KEY" through SPUtils. The list loads when the
 * view is created and reloads when an RxBus "refresh" event of type "agent_ok" arrives. Tapping a
 * row turns that agent into a ToolsBean and opens ChatActivity. A row's function icon opens a
 * popup that edits, moves to the top or deletes the agent, and the move and delete actions write
 * the list back. agentList is shared by these paths, and adapter positions index straight into it.
 */
package com.ixleno.original.aiui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.gravity.android.aop.GravityEngineAutoTrackHelper;

import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.thread.EventThread;
import com.ixleno.original.R;
import com.ixleno.original.aiui.activity.ChatActivity;
import com.ixleno.original.aiui.activity.CreateAgentActivity;
import com.ixleno.original.aiui.adapter.rv.AgentInfoAdapter;
import com.ixleno.original.aiui.adapter.rv.RecyclerBaseAdapter;
import com.ixleno.original.aiui.dialog.AgentFunctionPopup;
import com.ixleno.original.network.bean.AgentInfoBean;
import com.ixleno.original.network.bean.ToolsBean;
import com.ixleno.original.rxbus.CreativeWorkState;
import com.ixleno.original.utils.GsonUtils;
import com.ixleno.original.utils.SPUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.callback.ItemClickListener;

import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;

import java.util.ArrayList;
import java.util.List;

public class AgentListFragment extends BaseFragment {

    private RecyclerView agentRecyclerView;
    /**
     * Popup actions index this list by adapter position, so its order must match the rows shown.
     */
    List<AgentInfoBean> agentList = new ArrayList<>();
    AgentInfoAdapter adapter;
    /**
     * Holds the last tapped row's position and stays -1 until a chat is opened.
     */
    private int selectedPosition = -1;

    private LinearLayout createButtonLayout;


    /**
     * Starts CreateAgentActivity only when the clicked view is the create layout.
     */
    private void handleCreateClick(View m_createTv) {
        if (m_createTv.getId() == R.id.m_create_ll){
            startActivity(new Intent(requireActivity(), CreateAgentActivity.class));
        }
    }

    /**
     * Handles the click first, then records it with GravityEngineAutoTrackHelper.
     */
    private void onCreateClick(View view) {
        handleCreateClick(view);
        GravityEngineAutoTrackHelper.trackViewOnClick(view);
    }


    /**
     * Must run before showAgents, which needs agentRecyclerView already found.
     */
    private void initViews(View inflate) {
        agentRecyclerView = inflate.findViewById(R.id.agent_rv);
        createButtonLayout = inflate.findViewById(R.id.m_create_ll);
        createButtonLayout.setOnClickListener(this::onCreateClick);
    }


    /**
     * Copies the agent into a ToolsBean: name, describe as system text, preamble as desc, anchor
     * id and speed. The preamble is also spliced into the second greeting line, and the anchor
     * type is "AGENT".
     */
    private void openChat(RecyclerView parent, View view, int position) {
        selectedPosition = position;
        AgentInfoBean agentInfoBean = adapter.getItem(position);

        ToolsBean toolsBeanText = new ToolsBean();
        List<ToolsBean> toolsBeans = new ArrayList<>();

        toolsBeanText.firstContent = "你好";
        toolsBeanText.secondContent = "你好,我是" + agentInfoBean.getPreamble() + ",请开始你的提问";
        toolsBeanText.setAnchorType("AGENT");
        toolsBeanText.setName(agentInfoBean.getName());
        toolsBeanText.setSystem(agentInfoBean.getDescribe());
        toolsBeanText.setDesc(agentInfoBean.getPreamble());
        toolsBeanText.setAnchorId(agentInfoBean.getAnchorId());
        toolsBeanText.setSpeed(agentInfoBean.getSpeed());

        Intent agentIntent = new Intent(requireActivity(), ChatActivity.class);
        agentIntent.putExtra("TITLE", toolsBeanText.getName());
        // Passing the bean as an extra requires ToolsBean to be Serializable or Parcelable.
        agentIntent.putExtra("TEXT", toolsBeanText);
        startActivity(agentIntent);
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_my_create, null);
        initViews(inflate);
        //注册广播
        RxBus.get().register(this);
        loadAgents();

        return inflate;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters so RxBus stops delivering refresh events to this fragment.
        RxBus.get().unregister(this);
    }

    /**
     * Uses the main thread because loadAgents rebuilds the adapter and touches views.
     */
    @Subscribe(thread = EventThread.MAIN_THREAD, tags = {@Tag("refresh")})
    public void onRefresh(CreativeWorkState refresh) {
        if (refresh.type.equals("agent_ok")) {
            loadAgents();
        }
    }

    public void loadAgents() {
        // A missing key yields the default "", so the current agentList is shown unchanged, empty
        // on first load. Otherwise the parsed list replaces agentList.
        if (!"".equals(SPUtils.get("AGENT_INFO_KEY", ""))) {
            String agentJsonList = (String) SPUtils.get("AGENT_INFO_KEY", "");
            agentList = GsonUtils.jsonToList(agentJsonList, AgentInfoBean.class);
            showAgents(agentList);
        } else {
            showAgents(agentList);
        }

    }

    public void showAgents(List<AgentInfoBean> agentList){
        // Each call builds a new adapter, so listeners and data are attached afresh after every
        // reload or move.
        adapter =new AgentInfoAdapter(requireContext());
        adapter.setData(agentList);
        adapter.setOnItemClickListener((parent, view, position) -> {
            openChat(parent, view, position);
        });

        adapter.setOnItemChildClickListener(R.id.m_function_iv, new RecyclerBaseAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(RecyclerView parent, View view, int position) {
                AgentFunctionPopup agentFunctionPopup = new AgentFunctionPopup(requireContext());
                // The popup gets this row's position, which the callbacks below capture.
                agentFunctionPopup.setMode(position);

                agentFunctionPopup.setOnItemsClickListener(new ItemClickListener() {
                    @Override
                    public void onItemsClick(int p) {

                        // Choice 1 opens CreateAgentActivity in "edit" mode with the row index,
                        // choice 2 moves the agent to the top, and choice 4 deletes it.
                        if (p == 1) {
                            Intent intent = new Intent(requireActivity(), CreateAgentActivity.class);
                            intent.putExtra("index", position);
                            intent.putExtra("type", "edit");
                            startActivity(intent);
                        } else if (p == 2) {
                            // With [A,B,C] and position 2, removing gives [A,B] and inserting at 0
                            // gives [C,A,B]. That order is saved, then the view is rebuilt.
                            AgentInfoBean item = adapter.getItem(position);
                            agentList.remove(position);
                            adapter.notifyItemRemoved(position);
                            agentList.add(0, item);
                            SPUtils.put("AGENT_INFO_KEY", GsonUtils.beanToJson(agentList));
                            showAgents(agentList);
                        } else if (p == 3) {

                        } else if (p == 4) {
                            // Removes the row at the captured position and saves the shortened
                            // list, so the deletion survives the next loadAgents.
                            agentList.remove(position);
                            adapter.notifyItemRemoved(position);
                            SPUtils.put("AGENT_INFO_KEY", GsonUtils.beanToJson(agentList));
                        }
                    }
                });

                agentFunctionPopup.showAsDropDown(view);
            }
        });

        // A span count of 1 lays the agents out in a single column.
        agentRecyclerView.setLayoutManager(new GridLayoutManager(requireContext(), 1));
        agentRecyclerView.setAdapter(adapter);
    }
}
