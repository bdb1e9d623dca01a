/*
 * Shows one tab of creation tools as a two-column grid. The grid is filled either from
 * SortInfoManager by category or from the collected tools kept as JSON under COLLECT_DATA in
 * SPUtils. onCreateView binds the views, registers with RxBus and builds the grid through
 * setupList, and openItem launches the activity for a tapped item. A collect-icon toggle rewrites
 * the stored JSON and posts a refresh event, and onRefresh in each registered instance reloads or
 * redraws in response.
 */
package com.ixleno.original.aiui.fragment;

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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.ixleno.original.R;
import com.ixleno.original.aiui.activity.AIDrawActivity;
import com.ixleno.original.aiui.activity.Creater2Activity;
import com.ixleno.original.aiui.activity.tools.RemoveWatermarkActivity;
import com.ixleno.original.aiui.adapter.rv.SortAdapter;
import com.ixleno.original.rxbus.CreativeWorkState;
import com.ixleno.original.manager.SortInfoManager;
import com.ixleno.original.network.bean.ExampleBean;
import com.ixleno.original.network.bean.SortInfo;
import com.ixleno.original.utils.GsonUtils;
import com.ixleno.original.utils.SPUtils;
import com.ixleno.original.utils.UmengUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SortFragment extends Fragment {


    @BindView(R.id.rv_create_sort)
    RecyclerView mRvCreateSort;
    @BindView(R.id.empty_ll)
    LinearLayout mEmptyLl;
    /**
     * Tab selector read from the "index" argument: COLLECTION_INDEX selects collected tools, 0
     * selects every tool, and any other value selects tools whose type equals it.
     */
    int category;

   /**
    * Items backing the grid; setupList and onRefresh clear and refill this list in place, and
    * openItem indexes into it by adapter position.
    */
   List<SortInfo> sortInfos = new ArrayList<>();
   public static final int COLLECTION_INDEX= 99;

    public static SortFragment newInstance(int catalogIndex) {
        SortFragment fragment = new SortFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("index", catalogIndex);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Clears sortInfos, then refills it for the current category.
     */
    private void setupList() {
        sortInfos.clear();
        // With no arguments, category keeps its current value, which is 0 on a fresh instance, so
        // the all-tools branch runs.
        if (getArguments() != null) {
            category = getArguments().getInt("index");
        }

        if (category == COLLECTION_INDEX) {
            // The default "[]" makes a missing entry parse as an empty list, which then shows the
            // empty view.
            List<SortInfo> collectionsInfos = GsonUtils.jsonToList( (String) SPUtils.get("COLLECT_DATA", "[]"),
                    SortInfo.class);
            sortInfos.addAll(collectionsInfos);
        } else {
            List<SortInfo> cat= new ArrayList<>();
            cat.addAll(SortInfoManager.getInstance().getSorts());
            // Category 0 keeps every tool except the one whose title equals the excluded literal;
            // with category 3, for example, the else branch keeps only tools whose type is 3.
            if (category == 0){
                for (int i=0;i<cat.size();i++){
                    if (!"AI校对".equals(cat.get(i).title))
                        sortInfos.add(cat.get(i));
                }
           }else {
                for (int i=0;i<cat.size();i++){
                    if (category == cat.get(i).type){
                        sortInfos.add(cat.get(i));
                    }
                }
            }
        }
        if (sortInfos == null || sortInfos.isEmpty()) {
            mEmptyLl.setVisibility(View.VISIBLE);
        } else {
            mEmptyLl.setVisibility(View.GONE);
        }

        adapter = new SortAdapter(requireContext());
        adapter.setNewData(sortInfos);
        // Collect toggle: the stored list is reread so changes saved from other tabs are kept. The
        // tapped item is removed if the list contains it, and otherwise it is added and logged.
        // The list is then saved and a refresh event is posted to the registered fragments.
        adapter.setOnItemChildClickListener(R.id.collect_iv, (holder, view, position) -> {
            SortInfo e = adapter.getItem(position);
            List<SortInfo> list = GsonUtils.jsonToList((String) SPUtils.get("COLLECT_DATA", "[]"),
                    SortInfo.class);
            if (list.contains(e)){
                list.remove(e);
            }else {
                list.add(e);
                UmengUtil.exportEvent("收藏",e.title);
            }
            adapter.notifyDataSetChanged();
            SPUtils.put("COLLECT_DATA",GsonUtils.beanToJson(list));
            RxBus.get().post("refresh", new CreativeWorkState("COLLECT_DATA"));
        });
        adapter.setOnItemClickListener((recyclerView, view, position) -> openItem(recyclerView, view, position));
        mRvCreateSort.setAdapter(adapter);
        mRvCreateSort.setLayoutManager(new GridLayoutManager(requireContext(), 2));
    }

    SortAdapter adapter;

    /**
     * Chooses the target activity from promptId. "-1" and "-2" open dedicated screens; any other
     * value opens Creater2Activity with the title, prompt id, creators and examples as extras.
     * Each route also logs an event.
     */
    private void openItem(RecyclerView recyclerView, View view, int position) {
        Intent intent = new Intent();
        SortInfo item = sortInfos.get(position);
        if ("-1".equals(item.promptId)) {
            // AI绘画
            intent.setClass(getActivity(), AIDrawActivity.class);
            UmengUtil.exportEvent("创作","AI绘画");
        } else if ("-2".equals(item.promptId)) {
            // 去水印
            intent.setClass(getActivity(), RemoveWatermarkActivity.class);
            UmengUtil.exportEvent("创作","视频去水印");
        } else {
            intent.setClass(getActivity(), Creater2Activity.class);
            intent.putExtra("title", item.title);
            intent.putExtra("promptId", item.promptId);
            intent.putExtra("creaters", (Serializable) item.creaters);
            List<ExampleBean> example = item.example;
            // Without examples the extra is simply absent.
            if (example != null) {
                intent.putExtra("examples", (Serializable) example);
            }
            UmengUtil.exportEvent("创作",item.title);
        }
        startActivity(intent);

    }

    @Nullable
    @Override
    public View onCreateView( @NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_sort, null);
        ButterKnife.bind(this, view);
        RxBus.get().register(this);
        setupList();
        return view;
    }

    @Override
    public void onDestroy() {
        RxBus.get().unregister(this);
        super.onDestroy();
    }

    /**
     * Reacts only to COLLECT_DATA refreshes. The collection tab reloads its items from storage,
     * while other tabs keep their items and only redraw. Every tab then resets its empty view to
     * match the list.
     */
    @Subscribe(tags = {@Tag("refresh")}, thread = EventThread.MAIN_THREAD)
    public void onRefresh(CreativeWorkState event) {
        if (event.type.equals("COLLECT_DATA")) {
            if (category == COLLECTION_INDEX ){
                sortInfos.clear();
                List<SortInfo> collectionsInfos = GsonUtils.jsonToList((String) SPUtils.get("COLLECT_DATA", "[]"),
                        SortInfo.class);
                sortInfos.addAll(collectionsInfos);

            }
            if (adapter != null)
                adapter.notifyDataSetChanged();
            if (sortInfos == null || sortInfos.isEmpty()) {
                mEmptyLl.setVisibility(View.VISIBLE);
            } else {
                mEmptyLl.setVisibility(View.GONE);
            }
        }
    }
}
