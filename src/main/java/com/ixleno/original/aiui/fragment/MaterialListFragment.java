/*
 * Shows a paged, pull-to-refresh list of materials for one id passed in the arguments, lets the
 * user pick one entry, and returns it to the hosting screen. onCreateView looks up the views and
 * calls initView. initView wires refresh and load more to loadMaterials and fires the first load.
 * pageNum is the shared cursor: refresh resets it to 1, load more raises it, and a failed request
 * steps it back. Tapping an item only marks the selection in the adapter, and the apply button
 * hands the selected item back.
 */
package com.ixleno.original.aiui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.gravity.android.aop.GravityEngineAutoTrackHelper;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hwangjr.rxbus.RxBus;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ixleno.original.R;
import com.ixleno.original.aiui.activity.LocalMaterialActivity;
import com.ixleno.original.aiui.adapter.rv.MaterialListRVAdapter2;
import com.ixleno.original.manager.MaterialManager;
import com.ixleno.original.network.bean.MaterialBean;
import com.ixleno.original.utils.StringUtil;
import com.ixleno.original.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixleno.original.LogPrinter.Logger2;

import app.callback.ApiCallback;

import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class MaterialListFragment extends BaseFragment {

    private List<MaterialBean> materials = new ArrayList<>();
    protected int pageIndex = -1;
    protected int selectedIndex = -1;
    MaterialListRVAdapter2 adapter;

    /**
     * Page that loadMaterials asks for next; it starts at 1, and onError never lowers it below 1.
     */
    int pageNum = 1;
    private LinearLayoutManager layoutManager;
    private String materialId;
    SmartRefreshLayout refreshLayout;
    TextView applyButton;
    RecyclerView recyclerView;

    /**
     * Requests page pageNum for materialId and appends the result to the adapter, never replacing
     * it, so onRefresh must empty the adapter first. Both finish calls run on every path, so the
     * spinner stops whichever of refresh or load more started the request.
     */
    private void loadMaterials() {
        MaterialManager.getInstance().getMaterials(requireActivity(), materialId, pageNum, new ApiCallback<List<MaterialBean>>() {
            @Override
            public void onSuccess(List<MaterialBean> data) {
                // A null or empty page marks the end of the data. On the first page load more is
                // also switched off, so an empty list cannot be pulled for more.
                if (data == null || data.isEmpty()) {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                    if (pageNum == 1) {
                        refreshLayout.setEnableLoadMore(false);
                    }
                    Logger2.e("data is null or isEmpty");
                    return;
                }
                adapter.addData(data);
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                // 当数据少时关闭更多加载
                if (data.size() < 10) {
                    // For example, a page of 7 items gives 7 < 10, so load more is turned off and
                    // no further page is requested until the next refresh.
                    refreshLayout.setEnableLoadMore(false);
                }
            }

            @Override
            public void onError(String msg) {
                // Undo the increment made in onLoadMore so the same page is asked for again: a
                // failure on page 3 leaves pageNum at 2, and the next load more retries page 3.
                if (pageNum > 1) {
                    pageNum = pageNum - 1;
                }
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                // An empty message is dropped, so the spinners stop without any error being shown.
                if (!StringUtil.isEmpty(msg)) {
                    showError(msg);
                }
            }
        });
    }


    /**
     * The id is stored under the key that initView reads back; without it, materialId stays null.
     */
    public static MaterialListFragment newInstance(String id) {
        MaterialListFragment fragment = new MaterialListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("key", id);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Only a LocalMaterialActivity host receives the item, as a RESULT_OK extra under "key", and
     * is then finished; with any other host the apply click has no effect here.
     */
    private void finishWithResult(MaterialBean materialBean) {
        Activity activity = getActivity();
        if (activity instanceof LocalMaterialActivity) {
            Intent intent = new Intent();
            intent.putExtra("key", materialBean);
            activity.setResult(Activity.RESULT_OK, intent);
            activity.finish();
        }
    }

    /**
     * Needs the three views already looked up, so it must run after the findViewById calls in
     * onCreateView. Refresh re-enables load more because loadMaterials may have switched it off
     * after a short or empty page.
     */
    private void initView() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            materialId = arguments.getString("key");
        }
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageNum = 1;
                materials.clear();
                adapter.setNewData(materials);
                MaterialListFragment.this.refreshLayout.setEnableLoadMore(true);
                loadMaterials();
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                pageNum++;
                loadMaterials();
            }
        });
        // The adapter must exist before the loadMaterials call at the end of this method, because
        // the success callback writes into it.
        adapter = new MaterialListRVAdapter2(materials);
        adapter.setOnItemClickListener((baseQuickAdapter, view1, i) -> {
            onItemClick(baseQuickAdapter, view1, i);
        });
        recyclerView.setAdapter(adapter);
        layoutManager = new LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);

        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Adds 10dp of space below every item, converted to pixels for the device density.
                outRect.set(0, 0, 0, Utils.dip2px(requireContext(), 10f));
            }
        });


        applyButton.setOnClickListener(view -> onApplyClick(view));
        // First load of page 1, so the list fills without the user pulling.
        loadMaterials();
    }

    private void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        // Only records the selection; nothing is returned until the apply button is pressed.
        adapter.setSelectedPosition(i);
    }

    private void onApplyClick(View view) {
        finishWithResult(adapter.getSelectedItem());
        GravityEngineAutoTrackHelper.trackViewOnClick(view);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_dubbing_list, null);
        RxBus.get().register(this);
        recyclerView = inflate.findViewById(R.id.recycler_view);
        refreshLayout = inflate.findViewById(R.id.m_refresh_ll);
        applyButton = inflate.findViewById(R.id.tv_apply);
        initView();
        return inflate;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
