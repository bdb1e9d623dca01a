/*
 * Shows one category of office templates as a grid that loads 20 items at a time from request
 * "1166", with pull-to-refresh and load-more. newInstance stores the category id in the arguments.
 * onResume runs initData, which reads the id, builds the adapter over the shared dataList and
 * wires the refresh layout; its listeners call onRefresh and onLoadMore, and both lead to
 * loadPage. The loadPage callback finishes the refresh or load-more state, replaces or extends
 * dataList, and moves page back when a later page fails. RxBus registration lasts from onStart to
 * onStop.
 */
package com.ixleno.original.aiui.ppt;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hwangjr.rxbus.RxBus;
import com.ixleno.original.BaseApplication;
import com.ixleno.original.aiui.adapter.rv.MaterialTemplateRVAdapter;
import com.ixleno.original.aiui.fragment.BaseVBFragment;
import com.ixleno.original.network.bean.OfficeBean;
import com.ixleno.original.network.bean.OfficeDTO;
import com.ixleno.original.network.NetRequestHelper;
import com.ixleno.original.utils.GsonUtils;
import com.ixleno.original.widget.FlowLayoutManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.ui.binding.MaterialTemplateBinding;

import androidx.annotation.NonNull;

import app.callback.RequestCallback;

import com.chad.library.adapter.base.listener.OnItemClickListener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import app.display.ScreenUtils;

public class MaterialTemplateFragment extends BaseVBFragment<MaterialTemplateBinding> {
    private MaterialTemplateRVAdapter adapter;
    /**
     * Set only when a page arrives, so initData keeps running on each resume until a request
     * succeeds.
     */
    private boolean isLoaded = false;
    private OfficeBean officeBean;
    /**
     * Number of the last page asked for. Load-more increments it before the request, and a failed
     * later page moves it back.
     */
    private int page = 1;
    /**
     * Sent as cateid. It stays null when there are no arguments and becomes "-1" when the
     * arguments lack the "TITLE" key.
     */
    private String cateId;
    private List<OfficeDTO> dataList = new ArrayList<>();


    /**
     * Pull-to-refresh starts again from page 1, and the success callback clears dataList before
     * adding the new page.
     */
    private void onRefresh(RefreshLayout refreshListener) {
        page = 1;
        loadPage(1);
    }


    private void initData() {

        if (isLoaded) {
            return;
        }

        Bundle bundle = getArguments();
        if (bundle != null) {
            cateId = bundle.getString("TITLE", "-1");
        }

        adapter = new MaterialTemplateRVAdapter();
        // The adapter takes dataList itself, so the pages added to it later are what it shows.
        adapter.setNewInstance(dataList);

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int i) {
                // Position i maps straight onto dataList. Its OfficeDTO goes to the detail screen
                // under the same "TITLE" key that carries the category id here.
                OfficeDTO infoBean = adapter.getItem(i);
                Intent intent = new Intent(requireActivity(), MaterialTemplateInfoActivity.class);
                intent.putExtra("TITLE", infoBean);
                startActivity(intent);
            }
        });

        // Three columns on phones, six on tablets.
        int spanCount = 3;

        if (ScreenUtils.isTablet(requireActivity())) {
            spanCount = 6;
        }

        getBinding().recyclerView.setLayoutManager(new GridLayoutManager(getContext(), spanCount));
        getBinding().recyclerView.setAdapter(adapter);

        // The first page comes from this automatic refresh, which reaches onRefresh through the
        // listener set below.
        getBinding().refreshLayout.autoRefresh();

        getBinding().refreshLayout.setOnRefreshListener(this::onRefresh);
        getBinding().refreshLayout.setOnLoadMoreListener(this::onLoadMore);
    }

    /**
     * Asks for page i with 20 items. In each callback, i also decides whether the refresh or the
     * load-more indicator is finished.
     */
    private void loadPage(int i) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("cateid", cateId);
        map.put("page", i);
        map.put("pageSize", 20);

        NetRequestHelper.requestTranslate(BaseApplication.getInstance(), "1166", GsonUtils.beanToJson(map), new RequestCallback() {
            @Override
            public void onFailed(String errorMessage) {
                // A failed first page only stops the refresh, and dataList keeps what it already
                // showed.
                if (i == 1) {
                    getBinding().refreshLayout.finishRefresh(false);

                } else {
                    // Moves page back so the next load-more asks for the same page again. For
                    // example, if page 3 fails, page becomes 2 and the next load-more requests 3.
                    page = i - 1;
                    getBinding().refreshLayout.finishLoadMore(false);
                }
            }

            @Override
            public void onFailed(String code, String errorMessage) {
                // Same handling as the message-only failure above.
                if (i == 1) {
                    getBinding().refreshLayout.finishRefresh(false);

                } else {
                    page = i - 1;
                    getBinding().refreshLayout.finishLoadMore(false);
                }
            }

            @SuppressLint("NotifyDataSetChanged")
            @Override
            public void onSuccess(String result) {
                isLoaded = true;

                officeBean = GsonUtils.jsonToBean(result, OfficeBean.class);

                // Clearing and notifying before the new items are inserted keeps the adapter's
                // count in step with dataList.
                if (i == 1) {
                    dataList.clear();
                    adapter.notifyDataSetChanged();
                    getBinding().refreshLayout.finishRefresh(true);

                } else {
                    getBinding().refreshLayout.finishLoadMore(true);
                }

                if (officeBean != null && officeBean.getData() != null && officeBean.getData().getList() != null && !officeBean.getData().getList().isEmpty()) {
                    // The inserted range starts at the old size. With 20 items shown and 20 more
                    // received, positions 20 to 39 are announced.
                    int lastSize = dataList.size();
                    dataList.addAll(officeBean.getData().getList());
                    adapter.notifyItemRangeInserted(lastSize, dataList.size() - lastSize);
                } else {
                    // An empty later page ends paging, so the load-more footer stops asking.
                    if (i != 1) {
                        getBinding().refreshLayout.finishLoadMoreWithNoMoreData();

                    } else {
                        // On page 1 dataList was just cleared, so an empty answer here shows the
                        // empty view.
                        if (dataList.isEmpty()) {
                            getBinding().emptyView.emptyView.setVisibility(View.VISIBLE);

                        } else {
                            getBinding().emptyView.emptyView.setVisibility(View.GONE);
                        }
                    }
                }

            }
        });
    }

    @Override
    protected void setupListeners() {

    }

    private void onLoadMore(RefreshLayout refreshListener) {
        page += 1;
        loadPage(page);
    }

    /**
     * The category id travels in the arguments under "TITLE" and is read back by initData.
     */
    public static MaterialTemplateFragment newInstance(String cateId) {
        Bundle args = new Bundle();

        args.putString("TITLE", cateId);
        MaterialTemplateFragment fragment = new MaterialTemplateFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Switching to a FlowLayoutManager and setting the same adapter again keeps dataList and
        // its items through the change.
        if (getBinding().recyclerView != null) {
            FlowLayoutManager layoutManager = new FlowLayoutManager();
            getBinding().recyclerView.setLayoutManager(layoutManager);
            getBinding().recyclerView.setAdapter(adapter);
        }

    }


    @Override
    public void onResume() {
        super.onResume();
        // Because of the isLoaded guard, only resumes before the first successful page rebuild the
        // adapter and listeners.
        initData();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Paired with the unregister in onStop, so the bus holds this fragment only while it is
        // started.
        RxBus.get().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        RxBus.get().unregister(this);
    }


}
