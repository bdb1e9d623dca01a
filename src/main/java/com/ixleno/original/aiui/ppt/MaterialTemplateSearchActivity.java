/*
 * Searches one keyword against two remote listings, PPT templates and material templates, and
 * shows the results in two tab panels with pull-to-refresh and load-more. Each onResume rebuilds
 * both adapters over the field lists pptItems and templateDtos and rebinds the clicks. The search
 * button debounces through handler, then resets both page counters and fires both requests. Each
 * request callback clears its list on page 1, appends the new rows, finishes its refresh layout,
 * updates the empty view and clears loading. A PPT tap opens a preview, or, when an OutlineId
 * extra was passed, posts the chosen template on RxBus.
 */
package com.ixleno.original.aiui.ppt;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Handler;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;

import app.ui.binding.ActivityMaterialTemplateSearchBinding;

import app.callback.RequestCallback;

import cn.gravity.android.aop.GravityEngineAutoTrackHelper;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;
import com.huaweicloud.sdk.core.utils.StringUtils;
import com.hwangjr.rxbus.RxBus;
import com.ixleno.original.BaseApplication;
import com.ixleno.original.R;
import com.ixleno.original.aiui.activity.BaseVBActivity;
import com.ixleno.original.aiui.adapter.rv.MaterialTemplateRVAdapter;
import com.ixleno.original.aiui.adapter.rv.PptTemplateAdapter;
import com.ixleno.original.manager.RemoteConfig;
import com.ixleno.original.network.NetRequestHelper;
import com.ixleno.original.network.bean.BaseNetListBean;
import com.ixleno.original.network.bean.ListPptTemplateItemBean;
import com.ixleno.original.network.bean.OfficeBean;
import com.ixleno.original.network.bean.OfficeDTO;
import com.ixleno.original.rxbus.CreativeWorkState;
import com.ixleno.original.utils.GsonUtils;
import com.ixleno.original.utils.SPUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.listener.OnItemClickListener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import app.display.ScreenUtils;

public class MaterialTemplateSearchActivity extends BaseVBActivity<ActivityMaterialTemplateSearchBinding> {
    PptTemplateAdapter searchAdapter;
    MaterialTemplateRVAdapter templateAdapter;
    /**
     * Backing list handed to searchAdapter in setupPptList. The request callbacks clear and append
     * to it in place and then notify the adapter, so it must stay the same list object.
     */
    private List<ListPptTemplateItemBean> pptItems = new ArrayList<>();
    private List<OfficeDTO> templateDtos = new ArrayList<>();
    private OfficeBean searchResult;
    /**
     * Page counters start at 1. A load-more increments the counter before requesting, and a failed
     * later page decrements it again, so the next load-more asks for the same page.
     */
    private int pptPage = 1;
    private int templatePage = 1;
    /**
     * Read from the launching intent in initView. When it is non-empty, PPT taps select a template
     * instead of opening the preview.
     */
    String outlineId;
    /**
     * Sent as the "KEY" extra to the info screen, and never changed here.
     */
    private String category = "ppt";
    /**
     * Stops the debounced runnable from starting a new search while one is running. A request
     * callback, or the empty-text branch of searchPpt, clears it.
     */
    private boolean loading = false;
    private Runnable searchRunnable;
    /**
     * The no-argument Handler binds to the looper of the thread that builds the activity, so the
     * debounced search runs on that thread.
     */
    private Handler handler = new Handler();

    @Override
    public void onResume() {
        // Because the adapters are rebuilt here over the existing lists, results already loaded
        // are shown again after returning from a preview or info screen.
        super.onResume();
        loadData();
        bindClicks();
    }

    private void bindClicks() {
        getBinding().pptTab.setOnClickListener(this::onPptTabClick);
        getBinding().templateTab.setOnClickListener(this::onTemplateTabClick);
        getBinding().backBtn.setOnClickListener(this::onBackClick);
        getBinding().searchBtn.setOnClickListener(this::onSearchClick);
    }

    private void onTemplateTabClick(View view) {
        selectTemplateTab();
        GravityEngineAutoTrackHelper.trackViewOnClick(view);
    }

    private void onPptTabClick(View view) {
        selectPptTab();
        GravityEngineAutoTrackHelper.trackViewOnClick(view);
    }

    private void onPptItemClick(BaseQuickAdapter adapter, View v, int position) {
        ListPptTemplateItemBean item = searchAdapter.getItem(position);
        // Without an outline the item's fields go to the preview screen as extras. With one, the
        // item is marked selected and a "refresh_template" state carrying the item is posted under
        // the "refresh" tag.
        if (StringUtils.isEmpty(outlineId)) {
            Intent intent = new Intent(this, PPTPreviewActivity.class);
            intent.putExtra("PPTUrl", RemoteConfig.getInstance().getPptPreviewUrl() + "0");
            intent.putExtra("MainIdea", item.getFileName());
            intent.putExtra("TemplateId", item.getId());
            intent.putExtra("TemplateName", item.getFileName());
            intent.putExtra("TemplateCover", item.getCover());
            intent.putExtra("CollectStatus", item.getStatus());
            intent.putExtra("DownloadLink", item.getFileLink());
            startActivity(intent);
        } else {
            searchAdapter.setSelectedPosition(position);
            CreativeWorkState creativeWorkState = new CreativeWorkState("refresh_template");
            creativeWorkState.setTemplate(item);
            RxBus.get().post("refresh", creativeWorkState);
        }
    }

    // 延迟 500ms 执行搜索，期间再次触发会取消上一次
    private void scheduleSearch() {
        // Cancelling the pending runnable keeps only the last tap. For example, taps at 0 ms and
        // 300 ms give one search at 800 ms.
        if (searchRunnable != null) {
            handler.removeCallbacks(searchRunnable);
        }
        searchRunnable = new Runnable() {
            @Override
            public void run() {
                // If a search is still loading when the delay ends, this search is dropped, not
                // queued.
                if (!loading) {
                    loading = true;
                    // Both counters go back to 1, so the page-1 callbacks replace the old rows
                    // instead of appending to them.
                    templatePage = 1;
                    pptPage = 1;
                    searchPpt(getBinding().searchInput.getText().toString());
                }
            }
        };
        handler.postDelayed(searchRunnable, 500);
    }

    @SuppressLint("NotifyDataSetChanged")
    private void searchPpt(String text) {
        // Both requests share one loading dialog, and the first callback to finish dismisses it.
        if (!Objects.equals(text, "")) {
            showLoading("搜索中...");
            requestPpt(text, pptPage);
            requestTemplates(text, templatePage);
        } else {
            // An empty query makes no request, so this branch clears both lists, shows both empty
            // views and releases loading itself, because no callback will.
            pptItems.clear();
            templateDtos.clear();
            searchAdapter.notifyDataSetChanged();
            templateAdapter.notifyDataSetChanged();
            getBinding().pptEmpty.emptyLayout.setVisibility(View.VISIBLE);
            getBinding().templateEmpty.emptyLayout.setVisibility(View.VISIBLE);
            loading = false;
        }
    }

    private void onBackClick(View view) {
        finish();
        GravityEngineAutoTrackHelper.trackViewOnClick(view);
    }

    private void loadMoreTemplates(RefreshLayout it) {
        // With an empty query, load-more is ended at once as a success so the spinner stops
        // without a request.
        if (Objects.equals(getBinding().searchInput.getText().toString(), "")) {
            getBinding().templateRefresh.finishLoadMore(true);
        } else {
            templatePage++;
            requestTemplates(getBinding().searchInput.getText().toString(), templatePage);
        }
    }

    private void selectPptTab() {
        getBinding().pptTabText.setTextColor(ContextCompat.getColor(this, R.color.title_color));
        getBinding().pptTabText.setTextSize(20);
        getBinding().pptTabIndicator.setVisibility(View.VISIBLE);
        getBinding().templateTabText.setTextColor(ContextCompat.getColor(this, R.color.c_bfbfbf));
        getBinding().templateTabText.setTextSize(18);
        getBinding().templateTabIndicator.setVisibility(View.INVISIBLE);

        getBinding().pptContent.setVisibility(View.VISIBLE);
        getBinding().templateContent.setVisibility(View.GONE);
    }

    @SuppressLint("NotifyDataSetChanged")
    private void setupPptList() {
        // Only the PPT empty view is set here. setupTemplateList sets the template one.
        if (pptItems.isEmpty()){
            getBinding().pptEmpty.emptyLayout.setVisibility(View.VISIBLE);
        } else {
            getBinding().pptEmpty.emptyLayout.setVisibility(View.GONE);
        }
        searchAdapter = new PptTemplateAdapter();
        searchAdapter.setNewData(pptItems);
        searchAdapter.setOnItemClickListener((adapter, view, position) -> onPptItemClick(adapter, view, position));
        getBinding().pptList.setAdapter(searchAdapter);
        // Four grid columns on a pad and two otherwise.
        int spanCount = ScreenUtils.isPad(this) ? 4 : 2;
        getBinding().pptList.setLayoutManager(new GridLayoutManager(this, spanCount));
    }

    private void onSearchClick(View view) {
        scheduleSearch();
        GravityEngineAutoTrackHelper.trackViewOnClick(view);
    }

    private void loadMorePpt(RefreshLayout it) {
        if (Objects.equals(getBinding().searchInput.getText().toString(), "")) {
            getBinding().pptRefresh.finishLoadMore(true);
        } else {
            pptPage++;
            requestPpt(getBinding().searchInput.getText().toString(), pptPage);
        }
    }

    private void refreshPpt(RefreshLayout it) {
        // With an empty query, the refresh ends at once. Otherwise it restarts from page 1, whose
        // callback replaces the list.
        if (Objects.equals(getBinding().searchInput.getText().toString(), "")) {
            getBinding().pptRefresh.finishRefresh(true);
        } else {
            pptPage = 1;
            requestPpt(getBinding().searchInput.getText().toString(), pptPage);
        }
    }

    /**
     * Asks the "1166" request for 20 material templates per page, matched against the keyword.
     */
    private void requestTemplates(String wordName, int page) {
        Map<String, Object> params = new HashMap<>();
        params.put("page", page);
        params.put("pageSize", 20);
        params.put("keyword", wordName);
        NetRequestHelper.requestTranslate(BaseApplication.getInstance(), "1166", GsonUtils.beanToJson(params), new RequestCallback() {
            @Override
            public void onFailed(String msg) {
                // A page-1 failure ends the refresh. A later page ends load-more and rolls
                // templatePage back, so a failed page 3 leaves the counter at 2.
                if (page == 1) {
                    getBinding().templateRefresh.finishRefresh(false);
                } else {
                    getBinding().templateRefresh.finishLoadMore(false);
                    templatePage--;
                }
                loading = false;
                showToast(msg);
                dismissLoading();
            }

            @SuppressLint("NotifyDataSetChanged")
            @Override
            public void onSuccess(String data) {
                // searchResult is a field, overwritten by every reply.
                searchResult = GsonUtils.jsonToBean(data, OfficeBean.class);
                // Page 1 clears the old rows before the new ones are appended, so a refresh or a
                // new search replaces the list.
                if (page == 1) {
                    templateDtos.clear();
                    templateAdapter.notifyDataSetChanged();
                    getBinding().templateRefresh.finishRefresh(true);
                } else {
                    getBinding().templateRefresh.finishLoadMore(true);
                }
                // Rows are appended only when the reply holds a non-empty list. The inserted range
                // starts at the old size: with 20 rows and 15 new ones, 15 items are inserted at
                // position 20.
                if (searchResult != null && searchResult.getData() != null && searchResult.getData().getList() != null && !searchResult.getData().getList().isEmpty()) {
                    int length = templateDtos.size();
                    templateDtos.addAll(searchResult.getData().getList());
                    templateAdapter.notifyItemRangeInserted(length, templateDtos.size() - length);
                }
                // A later page only resets the no-more-data state. The empty view is checked again
                // only for page 1, because appending cannot empty the list.
                if (page != 1) {
                    getBinding().templateRefresh.resetNoMoreData();
                } else {
                    if (templateDtos.isEmpty()){
                        getBinding().templateEmpty.emptyLayout.setVisibility(View.VISIBLE);
                    } else {
                        getBinding().templateEmpty.emptyLayout.setVisibility(View.GONE);
                    }
                }
                loading = false;
                dismissLoading();
            }
        });
    }

    private void selectTemplateTab() {
        getBinding().pptTabText.setTextColor(ContextCompat.getColor(this, R.color.c_bfbfbf));
        getBinding().pptTabText.setTextSize(18);
        getBinding().pptTabIndicator.setVisibility(View.INVISIBLE);
        getBinding().templateTabText.setTextColor(ContextCompat.getColor(this, R.color.title_color));
        getBinding().templateTabText.setTextSize(20);
        getBinding().templateTabIndicator.setVisibility(View.VISIBLE);

        getBinding().pptContent.setVisibility(View.GONE);
        getBinding().templateContent.setVisibility(View.VISIBLE);
    }

    private void loadData() {
        setupTemplateList();
        setupPptList();
    }

    /**
     * Asks the "1047" request for 20 PPT templates per page matching the keywords, with
     * isCustomCover set.
     */
    private void requestPpt(String wordName, int page) {
        Map<String, Object> params = new HashMap<>();
        params.put("keywords", wordName);
        params.put("pageNo", page);
        params.put("pageSize", 20);
        params.put("isCustomCover", true);
        NetRequestHelper.requestDefaultType(BaseApplication.getInstance(), "1047", GsonUtils.beanToJson(params), 0, new RequestCallback() {
            @Override
            public void onFailed(String msg) {
                // Same failure handling as for templates, applied to pptRefresh and pptPage.
                if (page == 1) {
                    getBinding().pptRefresh.finishRefresh(false);
                } else {
                    getBinding().pptRefresh.finishLoadMore(false);
                    pptPage--;
                }
                loading = false;
                showToast(msg);
                dismissLoading();
            }

            @SuppressLint("NotifyDataSetChanged")
            @Override
            public void onSuccess(String data) {
                // A TypeToken keeps the generic element type, which a plain class literal would
                // lose to erasure, so each record parses as ListPptTemplateItemBean.
                Type type = new TypeToken<BaseNetListBean<ListPptTemplateItemBean>>() {}.getType();
                BaseNetListBean<ListPptTemplateItemBean> taskListBean = GsonUtils.buildGson().fromJson(data, type);

                if (page == 1) {
                    pptItems.clear();
                    searchAdapter.notifyDataSetChanged();
                    getBinding().pptRefresh.finishRefresh(true);
                    //保存静态地址前缀
                    if (taskListBean != null && taskListBean.getData() != null) {
                        SPUtils.put("PPT_LINK", taskListBean.getData().getPrefixUrl());
                    }
                } else {
                    getBinding().pptRefresh.finishLoadMore(true);
                }
                // Same append rule as for templates. The inserted range starts at the list size
                // before the records from getRecord are added.
                if (taskListBean != null && taskListBean.getData() != null && taskListBean.getData().getRecord() != null && !taskListBean.getData().getRecord().isEmpty()) {
                    int length = pptItems.size();
                    pptItems.addAll(taskListBean.getData().getRecord());
                    searchAdapter.notifyItemRangeInserted(length, pptItems.size() - length);
                }
                // As with templates, only page 1 re-evaluates the empty view.
                if (page != 1) {
                    getBinding().pptRefresh.resetNoMoreData();
                } else {
                    if (pptItems.isEmpty()){
                        getBinding().pptEmpty.emptyLayout.setVisibility(View.VISIBLE);
                    } else {
                        getBinding().pptEmpty.emptyLayout.setVisibility(View.GONE);
                    }
                }
                loading = false;
                dismissLoading();
            }
        });
    }

    @SuppressLint("NotifyDataSetChanged")
    private void setupTemplateList() {
        // The empty view is set before the adapter is built and set again after it is bound. Both
        // checks read the same templateDtos, so they agree.
        if (templateDtos.isEmpty()){
            getBinding().templateEmpty.emptyLayout.setVisibility(View.VISIBLE);
        } else {
            getBinding().templateEmpty.emptyLayout.setVisibility(View.GONE);
        }
        templateAdapter = new MaterialTemplateRVAdapter();
        templateAdapter.setNewData(templateDtos);
        // A tap opens the info screen with the tapped OfficeDTO under "TITLE" and category under
        // "KEY".
        templateAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                OfficeDTO item = templateAdapter.getItem(position);
                Intent intent = new Intent(MaterialTemplateSearchActivity.this, MaterialTemplateInfoActivity.class);
                intent.putExtra("TITLE", item);
                intent.putExtra("KEY", category);
                startActivity(intent);
            }
        });
        // The template grid always has three columns, unlike the PPT grid.
        getBinding().templateList.setLayoutManager(new GridLayoutManager(this, 3));
        getBinding().templateList.setAdapter(templateAdapter);

        if (templateDtos.isEmpty()) {
            getBinding().templateEmpty.emptyLayout.setVisibility(View.VISIBLE);
        } else {
            getBinding().templateEmpty.emptyLayout.setVisibility(View.GONE);
        }
    }

    private void refreshTemplates(RefreshLayout it) {
        // Same empty-query rule as refreshPpt, applied to the template list.
        if (Objects.equals(getBinding().searchInput.getText().toString(), "")) {
            getBinding().templateRefresh.finishRefresh(true);
        } else {
            templatePage = 1;
            requestTemplates(getBinding().searchInput.getText().toString(), templatePage);
        }
    }

    @Override
    protected void initView() {
        setupTitleBar(getBinding().titleBar);
        Intent intent = getIntent();
        // outlineId stays null when the extra is absent, and StringUtils.isEmpty in onPptItemClick
        // then takes the preview branch.
        outlineId = intent.getStringExtra("OutlineId");

        // The refresh and load-more listeners are wired once here, while the button clicks are
        // rebound on every resume.
        getBinding().pptRefresh.setOnRefreshListener(it -> refreshPpt(it));
        getBinding().pptRefresh.setOnLoadMoreListener(it -> loadMorePpt(it));
        getBinding().templateRefresh.setOnRefreshListener(it -> refreshTemplates(it));
        getBinding().templateRefresh.setOnLoadMoreListener(it -> loadMoreTemplates(it));
    }
}
