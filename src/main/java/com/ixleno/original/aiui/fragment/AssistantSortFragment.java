/*
 * Shows a list of assistant tools read from the "sort_assistant.data" JSON file, filtered by a
 * category index passed in the arguments, and opens the chat screen for a tapped tool.
 * onCreateView binds the RecyclerView, registers with RxBus and then calls setupList, so the view
 * must be bound first because setupList sets its layout manager and adapter. setupList reads the
 * index, refills the tool list through loadTools and builds the adapter. The list starts as a
 * two-column grid on a pad and a single column otherwise, and onConfigurationChanged switches
 * between the two when the screen size class changes.
 */
package com.ixleno.original.aiui.fragment;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hwangjr.rxbus.RxBus;
import com.ixleno.original.BaseApplication;
import com.ixleno.original.R;
import com.ixleno.original.aiui.activity.ChatActivity;
import com.ixleno.original.aiui.adapter.rv.ToolsSortAdapter2;
import com.ixleno.original.network.bean.TextBean;
import com.ixleno.original.network.bean.ToolsBean;
import com.ixleno.original.utils.FileUtil;
import com.ixleno.original.utils.GsonUtils;
import com.ixleno.original.utils.StringUtil;
import com.ixleno.original.utils.UmengUtil;
import com.ixleno.original.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixleno.original.LogPrinter.Logger2;

import app.display.ScreenUtils;

public class AssistantSortFragment extends BaseFragment {

    private RecyclerView recyclerView;
    private ToolsSortAdapter2 adapter;
    /**
     * Backing list given to the adapter; it is cleared and refilled on each setupList call.
     */
    private List<ToolsBean> tools = new ArrayList<>();
    /**
     * Category filter taken from the arguments, 0 when there are none; 0 keeps every tool and any
     * other value keeps only tools whose type equals it.
     */
    int index;
    /**
     * Kept so onConfigurationChanged can tell whether the grid or the linear layout is active.
     */
    RecyclerView.LayoutManager layoutManager;

    public AssistantSortFragment() {
        // Required empty public constructor
    }

    private void setupList() {
        if (getArguments() != null) {
            index = getArguments().getInt("index");
        }
        // Clearing first keeps a repeated setupList from appending duplicate entries.
        tools.clear();
        loadTools();
        adapter = new ToolsSortAdapter2(requireContext());
        adapter.setData(tools);
        adapter.setOnItemClickListener((parent, itemView, position) -> {
            TextBean tool = adapter.getItem(position);
            Intent intent = new Intent(requireActivity(), ChatActivity.class);
            intent.putExtra("TITLE", tool.title); //跳转标题
            // The whole tool object goes to ChatActivity as the "TEXT" extra, and its title is
            // also sent separately as "TITLE".
            intent.putExtra("TEXT", tool);
            startActivity(intent);
            UmengUtil.exportEvent("私人助理",tool.title);          //友盟统计表点击
        });
        // Returning false leaves long presses unconsumed.
        adapter.setOnItemLongClickListener((parent, itemView, position) -> false);

        if (ScreenUtils.isPad(requireActivity())) {
            layoutManager = new GridLayoutManager(requireContext(), 2);
        } else {
            layoutManager = new LinearLayoutManager(requireContext());
        }
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }

    private void bindViews(View view) {
        recyclerView = view.findViewById(R.id.recycler_view);
    }

    /**
     * The index is stored in the arguments and read back in setupList.
     */
    public static AssistantSortFragment newInstance(int index) {
        AssistantSortFragment fragment = new AssistantSortFragment();
        Bundle args = new Bundle();
        args.putInt("index", index);
        fragment.setArguments(args);
        return fragment;
    }

    private void loadTools() {                               //加载表列表
        String data = FileUtil.readJson(BaseApplication.getInstance(), "sort_assistant.data");
        // If the data is missing or empty, the list stays empty and the adapter shows nothing.
        if (!StringUtil.isEmpty(data)) {
            List<ToolsBean> toolsBeans = GsonUtils.jsonToList(data, ToolsBean.class);
            if ("jlad".equals(Utils.getAppChannel())) {             //该渠道不显示医疗顾问
                // Only the first matching entry is removed; the break also keeps the loop from
                // reading past the end, because len was cached before the removal.
                for (int i = 0, len = toolsBeans.size(); i < len; i++) {
                    if (toolsBeans.get(i).title.equals("医疗顾问")) {
                        toolsBeans.remove(i);
                        break;
                    }
                }
            }
            // Example: with index 2 and tools typed 1, 2, 2, 3, the two type-2 tools are kept.
            if (index == 0) {
                tools.addAll(toolsBeans);                               //0:添加所有表
            } else {
                for (int i = 0, len = toolsBeans.size(); i < len; i++) {  //其他type,筛选添加
                    if (index == toolsBeans.get(i).type) {
                        tools.add(toolsBeans.get(i));
                    }
                }
            }
        }
    }


    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (recyclerView != null) {
            int currentWidth = newConfig.screenWidthDp;
            int currentHeight = newConfig.screenHeightDp;
            // The layout manager is replaced only when the size class actually changes, and the
            // same adapter is then set again on the list.
            if (ScreenUtils.isTablet(currentWidth, currentHeight)) {
                if (!(layoutManager instanceof GridLayoutManager)) {
                    Logger2.reset();
                    layoutManager = new GridLayoutManager(requireContext(), 2);
                    recyclerView.setLayoutManager(layoutManager);
                    recyclerView.setAdapter(adapter);
                }
            } else {
                if (layoutManager instanceof GridLayoutManager) {
                    Logger2.reset();
                    layoutManager = new LinearLayoutManager(requireContext());
                    recyclerView.setLayoutManager(layoutManager);
                    recyclerView.setAdapter(adapter);
                }
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflating with a null parent means the root's layout parameters are not resolved against
        // the container.
        View view = inflater.inflate(R.layout.fragment_private_assistant_sort, null);
        bindViews(view);
        RxBus.get().register(this);
        setupList();
        return view;
    }

}
