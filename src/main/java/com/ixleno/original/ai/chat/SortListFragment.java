/*
 * Shows a two-column grid of creation tools for one category, chosen by the "index" argument. The
 * list comes from the shared tool cache, or, for the favourites tab, from JSON saved under
 * "COLLECT_DATA". Tapping a tile opens the matching screen. Tapping its collect icon adds the tool
 * to or removes it from the saved list and posts a "refresh" event. Every registered instance
 * receives that event, and the favourites tab reloads from storage.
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
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.ixleno.original.R;
import com.ixleno.original.aiui.activity.AIDrawActivity;
import com.ixleno.original.aiui.activity.Creater2Activity;
import com.ixleno.original.aiui.activity.tools.RemoveWatermarkActivity;
import com.ixleno.original.aiui.adapter.rv.BaseRecyclerAdapter;
import com.ixleno.original.aiui.adapter.rv.SortAdapter;
import com.ixleno.original.api.SortToolsCache;
import com.ixleno.original.event.EventMessage;
import com.ixleno.original.network.bean.ExampleBean;
import com.ixleno.original.network.bean.SortInfo;
import com.ixleno.original.utils.GsonUtils;
import com.ixleno.original.utils.SPUtils;
import com.ixleno.original.utils.UmengUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SortListFragment extends Fragment {
    private RecyclerView recyclerView;
    SortAdapter sortAdapter;
    List<SortInfo> sortList=new ArrayList<>();

    /**
     * Index value that selects the favourites tab; onRefresh compares against the same literal 99.
     */
    public static final int TYPE_COLLECT=99;

    int index;

    private LinearLayout emptyLayout;

    private void initViews(View view){
        recyclerView=view.findViewById(R.id.rv_create_sort);
        emptyLayout=view.findViewById(R.id.empty_ll);
    }

    /**
     * Picks the target screen from promptId: "-1" opens AI drawing, "-2" opens watermark removal,
     * and any other value opens Creater2Activity with the tool's title, prompt id, creators and
     * optional examples.
     */
    private void onItemClick(RecyclerView parent, View view, int position){
        Intent intent=new Intent();
        SortInfo sort = sortList.get(position);

        if ("-1".equals(sort.promptId)){
            intent.setClass(getActivity(), AIDrawActivity.class);
            UmengUtil.exportEvent("创作", "AI绘画");
        } else if ("-2".equals(sort.promptId)) {
            intent.setClass(getActivity(), RemoveWatermarkActivity.class);
            UmengUtil.exportEvent("创作", "视频去水印");
        }else {
            intent.setClass(getActivity(), Creater2Activity.class);
            intent.putExtra("title",sort.title);
            intent.putExtra("promptId",sort.promptId);
            // Putting the list as an extra needs it to be Serializable at runtime, or the call
            // fails.
            intent.putExtra("creaters",(Serializable) sort.creaters);
            List<ExampleBean> example = sort.example;
            if (example!=null) {
                intent.putExtra("examples",(Serializable) example);
            }
            UmengUtil.exportEvent("创作",sort.title);
        }


        startActivity(intent);
    }

    private void loadSortList() {
        // Cleared first so a reload does not append duplicates.
        sortList.clear();
        if (getArguments() != null){
            index = getArguments().getInt("index");
        }

        if (index == TYPE_COLLECT) {
            //从缓存读取
            List<SortInfo> list = GsonUtils.jsonToList((String) SPUtils.get("COLLECT_DATA", "[]"), SortInfo.class);
            sortList.addAll(list);
        }else {
            List<SortInfo> list=new ArrayList<>();
            // Copies the cached tools into a new list before filtering.
            list.addAll(SortToolsCache.getInstance().getSortList());
            // Index 0 keeps every tool except the one titled "AI校对"; any other index keeps tools
            // whose type equals it, e.g. index 3 keeps only items with type 3.
            if (index == 0) {
                for (int i = 0; i < list.size(); i++) {
                    if (!"AI校对".equals(list.get(i).title)) {
                        sortList.add(list.get(i));
                    }

                }
            } else {
                for (int i = 0; i < list.size(); i++) {
                    if (index == list.get(i).type) {
                        sortList.add(list.get(i));
                    }

                }
            }

        }
        if (sortList == null || sortList.isEmpty()) {
            emptyLayout.setVisibility(View.VISIBLE);
        } else {
            emptyLayout.setVisibility(View.GONE);
        }


        // A new adapter and both click listeners are set up on each load.
        sortAdapter = new SortAdapter(requireContext());
        sortAdapter.setData(sortList);
        // Reads the saved favourites fresh on each tap, so toggles from other instances are not
        // lost.
        sortAdapter.setOnChildClickListener(R.id.collect_iv, new BaseRecyclerAdapter.OnChildClickListener() {
            @Override
            public void onChildClick(RecyclerView parent, View view, int position) {
                SortInfo sort = sortAdapter.getItem(position);
                //读取缓存
                List<SortInfo> list = GsonUtils.jsonToList((String) SPUtils.get("COLLECT_DATA", "[]"), SortInfo.class);
                // Membership and removal depend on how SortInfo defines equality, since the saved
                // copy is a different object from the adapter item.
                if (list.contains(sort)) {
                    list.remove(sort);
                } else {
                    list.add(sort);
                    UmengUtil.exportEvent("收藏", sort.title);
                }
                sortAdapter.notifyDataSetChanged();

                // 存储收藏的列表数据到SharedPreferences
                SPUtils.put("COLLECT_DATA", GsonUtils.beanToJson(list));
                // Delivered to every registered subscriber tagged "refresh", including this
                // fragment, so the favourites tab rebuilds its list.
                RxBus.get().post("refresh",new EventMessage("COLLECT_DATA"));
            }
        });
        sortAdapter.setOnItemClickListener((parent,view,position)->{
            onItemClick(parent,view,position);
        });

        recyclerView.setAdapter(sortAdapter);
        recyclerView.setLayoutManager(new GridLayoutManager(requireContext(),2));
        

    }

    public static SortListFragment newInstance(int index){
        SortListFragment sortListFragment=new SortListFragment();
        Bundle args=new Bundle();
        args.putInt("index",index);
        sortListFragment.setArguments(args);
        return sortListFragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.fragment_sort,null);
        initViews(view);
        // Registered before the list loads and unregistered in onDestroy, so refresh events reach
        // this instance for its whole life.
        RxBus.get().register(this);
        loadSortList();
        return view;
    }



    @Override
    public void onDestroy() {
        RxBus.get().unregister(this);
        super.onDestroy();
    }

    @Subscribe(
            tags = {
                    @Tag("refresh")
            }, thread = EventThread.MAIN_THREAD
    )
    public void onRefresh(EventMessage msg) {
        if (msg.eventType.equals("COLLECT_DATA")) {
            // Only the favourites tab reloads its data; other tabs keep their list and just
            // redraw.
            if (index==99) {
                sortList.clear();
                //读取缓存
                List<SortInfo> list = GsonUtils.jsonToList((String) SPUtils.get("COLLECT_DATA", "[]"), SortInfo.class);
                sortList.addAll(list);
            }
            if (sortAdapter!=null) {
                sortAdapter.notifyDataSetChanged();
            }

            // Re-evaluated after each refresh, so the favourites tab shows the empty view once its
            // last tool is removed.
            if (sortList == null || sortList.isEmpty()) {
                emptyLayout.setVisibility(View.VISIBLE);
            } else {
                emptyLayout.setVisibility(View.GONE);
            }
        }
    }


}
