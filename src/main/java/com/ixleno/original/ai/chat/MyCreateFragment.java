/*
 * Lists the agents the user has created, kept as a JSON array in SPUtils under AGENT_INFO_KEY.
 * onCreateView binds the views, registers with RxBus and loads the list, and a "refresh" event of
 * type "agent_ok" reloads it. Tapping an agent converts it to a ToolsBean and opens ChatActivity.
 * The per-row more icon opens a MorePopup whose actions edit, move the agent to the top, or delete
 * it; the last two write the changed list back to SPUtils. showAgents builds a new adapter on each
 * call, so every reload rebinds the whole list.
 */
package com.ixleno.original.ai.chat;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.ixleno.original.R;
import app.callback.ItemClickListener;
import com.ixleno.original.ui.dialog.MorePopup;
import com.ixleno.original.aiui.activity.ChatActivity;
import com.ixleno.original.aiui.activity.CreateAgentActivity;
import com.ixleno.original.aiui.adapter.rv.AgentListAdapter;
import com.ixleno.original.aiui.adapter.rv.BaseRecyclerAdapter;
import com.ixleno.original.event.EventMessage;
import com.ixleno.original.network.bean.AgentInfoBean;
import com.ixleno.original.network.bean.ToolsBean;
import com.ixleno.original.utils.GsonUtils;
import com.ixleno.original.utils.SPUtils;

import java.util.ArrayList;
import java.util.List;

public class MyCreateFragment extends ChatFragment{
    /**
     * Replaced on every showAgents call. Click handlers call adapter.getItem on whichever adapter
     * is current.
     */
    AgentListAdapter adapter;
    /**
     * Starts empty and is replaced when stored JSON exists. loadAgents shows it as-is when nothing
     * is stored.
     */
    List<AgentInfoBean> agents = new ArrayList<>();
    private RecyclerView agentRv;

    /**
     * The last tapped row, or -1 before any tap.
     */
    private int selectedPosition = -1;
    private LinearLayout createLl;

    private void onCreateClick(View view) {
        int id = view.getId();
        if (id == R.id.m_create_ll) {
            startActivity(new Intent(requireActivity(), CreateAgentActivity.class));
        }
    }

    /**
     * Maps the stored agent onto a ToolsBean for the chat screen. describe becomes the system text
     * and preamble becomes desc. The anchor type is fixed to AGENT, the question list is empty,
     * and secondContent carries a fixed welcome message.
     */
    private void onItemClick(RecyclerView recyclerView, View view, int position) {
        selectedPosition = position;
        AgentInfoBean item = adapter.getItem(position);
        ToolsBean toolsBean = new ToolsBean();
        ArrayList<ToolsBean> commonQuestion = new ArrayList<>();
        String welcomeMsg = "好的请开始你的提问";
        toolsBean.secondContent = welcomeMsg;
        toolsBean.setAnchorType("AGENT");
        toolsBean.setName(item.getName());
        toolsBean.setSystem(item.getDescribe());
        toolsBean.setDesc(item.getPreamble());
        toolsBean.setAnchorId(item.getAnchorId());
        toolsBean.setSpeed(item.getSpeed());
        toolsBean.setQuestionList(commonQuestion);

        Intent intent = new Intent(requireActivity(), ChatActivity.class);
        intent.putExtra("TITLE", toolsBean.getName());
        // This putExtra overload needs ToolsBean to be Serializable or Parcelable.
        intent.putExtra("TEXT", toolsBean);
        startActivity(intent);
    }

    private void onCreateButtonClick(View view) {
        onCreateClick(view);
    }

    /**
     * Only the create row gets a listener here. The RecyclerView gets its layout manager and
     * adapter later, in showAgents.
     */
    private void initViews(View v) {
        agentRv = v.findViewById(R.id.agent_rv);

        createLl = v.findViewById(R.id.m_create_ll);
        createLl.setOnClickListener(this::onCreateButtonClick);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_create, null);
        initViews(view);
        RxBus.get().register(this);
        // Runs after register, so a refresh event posted from here on reaches onRefresh.
        loadAgents();
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register call in onCreateView, so no events reach this fragment after its
        // view is destroyed.
        RxBus.get().unregister(this);
    }
    /**
     * Delivered on the main thread, so it can rebuild views directly. Events of any other type are
     * ignored.
     */
    @Subscribe(tags = {@Tag("refresh")}, thread = EventThread.MAIN_THREAD)
    public void onRefresh(EventMessage message) {
        if (message.eventType.equals("agent_ok")) {
            loadAgents();
        }
    }

    public void loadAgents() {
        // An empty string means nothing was ever stored. In that case the current agents list is
        // shown unchanged: empty at first, otherwise the last loaded list.
        if (!"".equals(SPUtils.get("AGENT_INFO_KEY", ""))) {
            agents = GsonUtils.jsonToList((String) SPUtils.get("AGENT_INFO_KEY", ""), AgentInfoBean.class);
            showAgents(agents);
        } else {
            showAgents(agents);
        }
    }

    /**
     * The list is bound by reference, and the popup actions mutate this same list, which is
     * usually the agents field.
     */
    public void showAgents(List<AgentInfoBean> list) {
        adapter = new AgentListAdapter(requireContext());
        adapter.setData(list);
        adapter.setOnItemClickListener((recyclerView, view, position) -> onItemClick(recyclerView, view, position));
        adapter.setOnChildClickListener(R.id.m_function_iv, new BaseRecyclerAdapter.OnChildClickListener() {
            @Override
            public void onChildClick(RecyclerView recyclerView, View childView, int position) {
                MorePopup popup = new MorePopup(requireContext());
                popup.setMode(position);
                popup.setListener(new ItemClickListener() {
                    @Override
                    public void onItemsClick(int dialogAction) {
                        // Only the position is sent. It matches the stored order because every
                        // reorder and delete is saved in display order.
                        if (dialogAction == 1) {  //edit
                            Intent intent = new Intent(requireActivity(), CreateAgentActivity.class);
                            intent.putExtra("index", position);
                            intent.putExtra("type", "edit");
                            startActivity(intent);
                        } else if (dialogAction == 2) { //top
                            // The item is read before it is removed. For example, with [A, B, C]
                            // and C at position 2, the removal leaves [A, B] and the insert gives
                            // [C, A, B], which is saved and then rebound by showAgents.
                            AgentInfoBean item = adapter.getItem(position);
                            list.remove(position);
                            adapter.notifyItemRemoved(position);
                            list.add(0, item);
                            SPUtils.put("AGENT_INFO_KEY", GsonUtils.beanToJson(list));
                            showAgents(list);
                        } else if (dialogAction == 3) {
                        } else if (dialogAction == 4) { //Del
                            // Later rows shift down one position. The list is saved, but no new
                            // adapter is built, so the rows after it are not rebound in this step.
                            list.remove(position);
                            adapter.notifyItemRemoved(position);
                            SPUtils.put("AGENT_INFO_KEY", GsonUtils.beanToJson(list));
                        }
                    }
                });
                popup.showAsDropDown(childView);
            }
        });

        // A span count of 1 lays the grid out as a single column.
        agentRv.setLayoutManager(new GridLayoutManager(requireContext(), 1));
        agentRv.setAdapter(adapter);

    }
}
