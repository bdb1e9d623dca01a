/*
 * Shows a two-column grid of SortInfo entries for one tab, chosen by the "index" argument that
 * newInstance stores. loadSortData fills sortList from one of three sources: the favourites JSON
 * stored under COLLECT_DATA for tab 99, every SortInfoManager entry except the one titled "AI校对"
 * for tab 0, or the entries whose type equals the tab index. Tapping the collect icon toggles the
 * item in the stored favourites and posts a "refresh" event on RxBus. Each registered
 * SortListFragment receives that event in onRefresh, where the favourites tab reloads its list and
 * every tab redraws. Tapping an item opens an activity chosen by its promptId.
 */
package com.ixleno.original.aiui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.gravity.android.aop.FragmentTrackHelper;

import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.thread.EventThread;
import com.ixleno.original.R;
import com.ixleno.original.aiui.activity.Creater2Activity;
import com.ixleno.original.aiui.activity.aiDraw.AIDrawActivity;
import com.ixleno.original.aiui.activity.tools.RemoveWatermarkActivity;
import com.ixleno.original.aiui.adapter.rv.RecyclerBaseAdapter;
import com.ixleno.original.aiui.adapter.rv.SortInfoAdapter;
import com.ixleno.original.manager.SortInfoManager;
import com.ixleno.original.network.bean.ExampleBean;
import com.ixleno.original.network.bean.SortInfo;
import com.ixleno.original.rxbus.CreativeWorkState;
import com.ixleno.original.utils.GsonUtils;
import com.ixleno.original.utils.SPUtils;
import com.ixleno.original.utils.UmengUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;

/**
 * 分类Fragment
 */
public class SortListFragment extends Fragment {

    /**
     * Tab index reserved for the favourites list; it must not match any SortInfo type, or that tab
     * would show favourites instead of the type filter.
     */
    public static final int COLLECT_TAB = 99;
    private RecyclerView sortRecyclerView;
    private LinearLayout emptyLayout;
    /**
     * Stays 0 when no arguments were set, which gives the "all entries" tab.
     */
    int tabIndex;
    List<SortInfo> sortList = new ArrayList<>();
    SortInfoAdapter sortAdapter;

    /**
     * Clears and refills sortList, then builds a new adapter and a two-column
     * grid for this view.
     */
    private void loadSortData() {
        // The list is cleared before refilling, so each call to this method replaces the previous
        // contents instead of appending to them.
        sortList.clear();
        if (getArguments() != null) {
            tabIndex = getArguments().getInt("index");
        }

        // The favourites list is read from preferences and defaults to "[]", so a fresh install
        // shows an empty list and the empty layout.
        if (tabIndex == COLLECT_TAB){//收藏tabIndex
            String collectJson = (String) SPUtils.get("COLLECT_DATA","[]");
            List<SortInfo> collectList = GsonUtils.jsonToList(collectJson,SortInfo.class);
            sortList.addAll(collectList);
        }else {
            List<SortInfo> sortListOriginal = new ArrayList<>();
            sortListOriginal.addAll(SortInfoManager.getInstance().getSorts());

            // Example: tab 0 shows every entry except the one titled "AI校对", while tab 3 keeps
            // only the entries whose type is 3.
            if (tabIndex == 0) {
                for (int i = 0; i < sortListOriginal.size(); i++){
                    //这里不显示AI校对
                    if (!"AI校对".equals(sortListOriginal.get(i).title)){
                        sortList.add(sortListOriginal.get(i));
                    }
                }
            }else {
                for (int i = 0; i < sortListOriginal.size(); i++) {
                    if (tabIndex == sortListOriginal.get(i).type) {
                        sortList.add(sortListOriginal.get(i));
                    }
                }
            }
        }

        if (sortList == null || sortList.isEmpty()){
            emptyLayout.setVisibility(View.VISIBLE);
        }else {
            emptyLayout.setVisibility(View.GONE);
        }

        sortAdapter = new SortInfoAdapter(requireContext());
        sortAdapter.setData(sortList);

        // The favourites are read again from storage on each tap rather than taken from sortList,
        // so changes made from other tabs are kept. contains and remove depend on SortInfo
        // equality: a matching entry is removed, and any other entry is appended and reported as a
        // "收藏" event.
        sortAdapter.setOnItemChildClickListener(R.id.collect_iv, new RecyclerBaseAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(RecyclerView parent, View view, int position) {
                SortInfo sortInfo = sortAdapter.getItem(position);
                String collectJson = (String) SPUtils.get("COLLECT_DATA","[]");
                List<SortInfo> collectList = GsonUtils.jsonToList(collectJson,SortInfo.class);
                if (collectList.contains(sortInfo)){
                    collectList.remove(sortInfo);
                }else {
                    collectList.add(sortInfo);
                    UmengUtil.exportEvent("收藏", sortInfo.title);
                }
                sortAdapter.notifyDataSetChanged();
                SPUtils.put("COLLECT_DATA",GsonUtils.beanToJson(collectList));
                // Every registered SortListFragment, including this one, receives this event in
                // onRefresh, which brings the favourites tab up to date.
                RxBus.get().post("refresh",new CreativeWorkState("COLLECT_DATA"));
            }
        });

        // A promptId of "-1" opens AIDrawActivity and "-2" opens RemoveWatermarkActivity. Any
        // other value opens Creater2Activity with the title, promptId and creaters. position
        // indexes sortList, which is the list passed to setData.
        sortAdapter.setOnItemClickListener((recyclerView, itemView, position) -> {
            Intent intent = new Intent();
            SortInfo sortInfo = sortList.get(position);
            if ("-1".equals(sortInfo.promptId)) {
                intent.setClass(getActivity(), AIDrawActivity.class);
                UmengUtil.exportEvent("创作", "AI绘画");
            } else if ("-2".equals(sortInfo.promptId)) {
                intent.setClass(getActivity(), RemoveWatermarkActivity.class);
                UmengUtil.exportEvent("创作", "视频去水印");
            } else {
                intent.setClass(getActivity(), Creater2Activity.class);
                intent.putExtra("title", sortInfo.title);
                intent.putExtra("promptId", sortInfo.promptId);
                intent.putExtra("creaters", (Serializable) sortInfo.creaters);
                List<ExampleBean> examples = sortInfo.example;
                // The "examples" extra is left out when the entry has no examples, so the
                // receiving activity gets no such key.
                if (examples != null) {
                    intent.putExtra("examples", (Serializable) examples);
                }
                UmengUtil.exportEvent("创作", sortInfo.title);
            }
            startActivity(intent);
        });

        sortRecyclerView.setAdapter(sortAdapter);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(requireContext(), 2);
        sortRecyclerView.setLayoutManager(gridLayoutManager);
    }

    private void bindViews(View view) {
        sortRecyclerView = view.findViewById(R.id.rv_create_sort);
        emptyLayout = view.findViewById(R.id.empty_ll);
    }

    public static SortListFragment newInstance(int page) {
        SortListFragment fragment = new SortListFragment();
        Bundle args = new Bundle();
        args.putInt("index", page);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_sort, null);
        bindViews(view);
        // Registered before the data loads so that refresh events are received; it is unregistered
        // in onDestroy.
        RxBus.get().register(this);
        loadSortData();
        return view;
    }

    @Override
    public void onDestroy() {
        RxBus.get().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    public void onPause() {
        super.onPause();
        FragmentTrackHelper.trackFragmentPause(this);
    }

    @Subscribe(
            tags = {
                    @Tag("refresh")
            },
            thread = EventThread.MAIN_THREAD
    )
    public void onRefresh(CreativeWorkState work) {
        // Only COLLECT_DATA refreshes are handled. Other tabs do not reload their list here; they
        // only redraw it with notifyDataSetChanged.
        if (work.type.equals("COLLECT_DATA")){
            if (tabIndex == COLLECT_TAB){
                sortList.clear();
                String collectJson = (String) SPUtils.get("COLLECT_DATA","[]");
                List<SortInfo> collectList = GsonUtils.jsonToList(collectJson,SortInfo.class);
                sortList.addAll(collectList);
            }
            // sortAdapter is null until loadSortData has run, so an event that arrives earlier
            // skips the redraw.
            if (sortAdapter!=null){
                sortAdapter.notifyDataSetChanged();
            }

            if (sortList == null || sortList.isEmpty()){
                emptyLayout.setVisibility(View.VISIBLE);
            }else {
                emptyLayout.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        FragmentTrackHelper.trackFragmentResume(this);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        FragmentTrackHelper.onFragmentViewCreated(this, view, bundle);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }
}
