/*
 * Shows a paged grid of PPT templates in one of three modes chosen by the arguments from
 * newInstance: the user's collection (type 1), a locally stored list of used templates
 * (classifyCode -1), or a server listing for one classification. setupList runs on each resume
 * until a network page succeeds, and builds the adapter, grid and refresh callbacks. Pull-down
 * refresh and load-more drive loadTemplates through the shared pageNo field, and each network
 * result is appended to templateList. Tapping an item either opens a preview or posts the choice
 * on the RxBus "refresh" tag. Collection changes that arrive on that tag update or remove matching
 * items.
 */
package com.ixleno.original.aiui.ppt;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;
import com.huaweicloud.sdk.core.utils.StringUtils;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.thread.EventThread;
import com.ixleno.original.aiui.adapter.rv.GridSpacingItemDecoration;
import com.ixleno.original.aiui.adapter.rv.PptTemplateAdapter;
import com.ixleno.original.aiui.fragment.BaseVBFragment;
import com.ixleno.original.manager.RemoteConfig;
import com.ixleno.original.network.bean.BaseNetListBean;
import com.ixleno.original.network.bean.ListPptTemplateItemBean;
import com.ixleno.original.rxbus.CreativeWorkState;
import com.ixleno.original.utils.GsonUtils;
import com.ixleno.original.utils.SPUtils;
import com.ixleno.original.utils.Utils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.stream.Collectors;

import androidx.annotation.NonNull;

import com.ixleno.original.network.ppt.PptApiClient;

import app.ui.binding.FragmentPptTemplateListBinding;

import app.stream.StreamListener;

import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;

import app.display.ScreenUtils;

import com.ixleno.original.LogPrinter.Logger;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class PptTemplateListFragment extends BaseVBFragment<FragmentPptTemplateListBinding> {

    /**
     * Created in setupList, so it stays null until the first onResume; getSelectedTemplate and
     * onRefresh check for this.
     */
    private PptTemplateAdapter adapter;
    /**
     * Set only by a successful network page, so setupList rebuilds the list on every resume until
     * then; the local used-template mode never sets it.
     */
    private boolean dataLoaded2 = false;
    /**
     * These three strings and type are filled from the arguments in setupList; onItemClick treats
     * an empty outlineId and content together as browse-only mode.
     */
    String outlineId;
    String language;
    String content;
    private List<ListPptTemplateItemBean> templateList = new ArrayList<>();
    /**
     * One-based page cursor: reloadFirstPage resets it to 1, loadNextPage advances it before the
     * request, and a failed later page rolls it back.
     */
    private int pageNo = 1;
    /**
     * -1 selects the locally stored used-template list instead of a server request.
     */
    private int classifyCode = 0 ;
    int type = 0;

    /**
     * Argument keys written here must match the ones read back in setupList; type 1 selects the
     * collection listing.
     */
    public static PptTemplateListFragment newInstance(String Outline, String language, String content, int type, int classifyCode) {
        Bundle bundle = new Bundle();
        bundle.putString("OutlineId", Outline);
        bundle.putString("Language", language);
        bundle.putString("CONTENT", content);
        bundle.putInt("key", type);
        bundle.putInt("CODE",classifyCode);
        PptTemplateListFragment fragment = new PptTemplateListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void setupListeners() {
        // Registered here and unregistered in onDestroy, so the fragment receives "refresh" events
        // for its whole lifetime.
        RxBus.get().register(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        setupList();
    }

    private void setupList() {
        // Guard stops a resume after a successful load from recreating the adapter and dropping
        // the pages already shown.
        if (dataLoaded2) return;
        Bundle args = getArguments();
        if (null != args) {
            outlineId = args.getString("OutlineId", "");
            language = args.getString("Language", "");
            content = args.getString("CONTENT", "");
            type = args.getInt("key", 0);
            classifyCode = args.getInt("CODE", 0);
        }
        // Removes null entries before the list is handed to the new adapter.
        templateList = templateList.stream().filter(PptTemplateListFragment::isValidBean).collect(Collectors.toList());
        adapter = new PptTemplateAdapter();
        adapter.setNewData(templateList);
        adapter.setOnItemClickListener(this::onItemClick);
        // Tablets get four columns and phones two; onConfigurationChanged repeats this choice from
        // the new screen size.
        int spanCount = ScreenUtils.isPad(requireActivity()) ? 4 : 2;
        getBinding().recyclerView.setLayoutManager(new GridLayoutManager(requireContext(), spanCount));
        // Checked so repeated setupList calls on the same RecyclerView do not stack spacing
        // decorations.
        if (getBinding().recyclerView.getItemDecorationCount() == 0) {
            getBinding().recyclerView.addItemDecoration(new GridSpacingItemDecoration(Utils.dip2px(requireContext(), 12.0F), false));
        }
        getBinding().recyclerView.setAdapter(adapter);
        getBinding().refreshLayout.autoRefresh();
        // Pull-down restarts at page 1, and load-more requests the next page; both go through
        // loadTemplates.
        getBinding().refreshLayout.setOnRefreshListener(this::reloadFirstPage);
        getBinding().refreshLayout.setOnLoadMoreListener(this::loadNextPage);
    }

    private void reloadFirstPage(RefreshLayout refreshListener) {
        pageNo = 1;
        loadTemplates(pageNo);
    }

    /**
     * Used as the stream filter in setupList; the only rule is non-null.
     */
    private static boolean isValidBean(ListPptTemplateItemBean bean) {
        return bean != null;
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The item is read through the fragment's adapter field, not the adapter parameter from
        // the callback.
        ListPptTemplateItemBean selectedTemplate = this.adapter.getItem(position);
        // With no outline and no content, a tap opens a standalone preview that carries the
        // template's id, cover, name, collect status and download link.
        if (StringUtils.isEmpty(outlineId) && StringUtils.isEmpty(content)) {
            Intent intent = new Intent(requireActivity(), PPTPreviewActivity.class);
            // The preview URL is the remotely configured prefix followed by "0".
            intent.putExtra("PPTUrl", RemoteConfig.getInstance().getPptUrlPrefix() + "0");
            intent.putExtra("MainIdea", selectedTemplate.getFileName());
            intent.putExtra("TemplateId", selectedTemplate.getId());
            intent.putExtra("TemplateCover", selectedTemplate.getCover());
            intent.putExtra("TemplateName", selectedTemplate.getFileName());
            intent.putExtra("CollectStatus", selectedTemplate.getStatus());
            intent.putExtra("DownloadLink", selectedTemplate.getFileLink());
            startActivity(intent);
        } else {
            // Otherwise the tap marks the item as selected and broadcasts it; onRefresh ignores
            // this "refresh_template" state, so the fragment does not react to its own post.
            this.adapter.setSelectedPosition(position);
            CreativeWorkState state = new CreativeWorkState("refresh_template");
            state.setTemplate(selectedTemplate);
            RxBus.get().post("refresh", state);
        }
    }

    private void loadTemplates(int pageNo) {
        HashMap<String, Object> params = new HashMap<>();
        // Type 1 requests the user's collection in pages of 20.
        if(1 == type){
            params.put("pageNo", pageNo);
            params.put("pageSize", 20);
            params.put("isCustomCover", true);
            PptApiClient.getInstance().listCollectionPpt(params, new StreamListener() {
                @SuppressLint("NotifyDataSetChanged")
                @Override
                public void onSuccess(String result) {
                    dataLoaded2 = true;
                    Type listType = new TypeToken<BaseNetListBean<ListPptTemplateItemBean>>() {
                    }.getType();
                    BaseNetListBean<ListPptTemplateItemBean> listBean = GsonUtils.buildGson().fromJson(result, listType);

                    // A first-page response clears the current items before appending, so a
                    // pull-down replaces the content instead of adding to it.
                    if (pageNo == 1) {
                        templateList.clear();
                        adapter.notifyDataSetChanged();
                        getBinding().refreshLayout.finishRefresh(true);
                        // 保存PPT链接前缀到SP
                        if (listBean != null && listBean.getData() != null) {
                            String prefixUrl = listBean.getData().getPrefixUrl();
                            // The link prefix is stored only from first-page responses.
                            SPUtils.put("PPT_LINK", prefixUrl);
                        }
                    } else {
                        getBinding().refreshLayout.finishLoadMore(true);
                    }

                    if (listBean != null && listBean.getData() != null && listBean.getData().getRecord() != null && !listBean.getData().getRecord().isEmpty()) {
                        // Appended rows are announced from the old size: with 20 rows shown and 20
                        // returned, notifyItemRangeInserted(20, 20) reports rows 20 to 39.
                        int insertIndex = templateList.size();
                        templateList.addAll(listBean.getData().getRecord());
                        adapter.notifyItemRangeInserted(insertIndex, listBean.getData().getRecord().size());
                        getBinding().emptyLayout.emptyView.setVisibility(View.GONE);
                    }else {
                        // An empty later page means the end was reached, so the footer switches to
                        // no-more-data; an empty first page shows the empty view.
                        if (pageNo != 1) {
                            getBinding().refreshLayout.finishLoadMoreWithNoMoreData();
                        }else{
                            if (templateList.isEmpty()) {
                                getBinding().emptyLayout.emptyView.setVisibility(View.VISIBLE);
                            } else {
                                getBinding().emptyLayout.emptyView.setVisibility(View.GONE);
                            }
                        }
                    }
                }

                @Override
                public void onClosed() {
                    // A closed request ends the spinner with failure; on a later page the field is
                    // set to one below the requested page, so page 3 failing leaves 2 and the next
                    // load-more asks for 3 again.
                    if (pageNo == 1) {
                        getBinding().refreshLayout.finishRefresh(false);
                    } else {
                        PptTemplateListFragment.this.pageNo = pageNo - 1;
                        getBinding().refreshLayout.finishLoadMore(false);
                    }
                }
            });
        }else{
            // Used templates come from preferences as a JSON array that defaults to "[]"; the page
            // number is ignored and the whole stored list replaces the items only when it is
            // non-empty.
            if(-1 == classifyCode) {
                String tempListStr = (String) SPUtils.get("USED_TEMP_LIST","[]");
                List<ListPptTemplateItemBean> beans = GsonUtils.jsonToList(tempListStr, ListPptTemplateItemBean.class);
                if (!beans.isEmpty()) {
                    templateList = beans;
                    adapter.setNewData(templateList);
                } else {
                    if (templateList.isEmpty()) {
                        getBinding().emptyLayout.emptyView.setVisibility(View.VISIBLE);
                    } else {
                        getBinding().emptyLayout.emptyView.setVisibility(View.GONE);
                    }
                }
                // Both spinners are finished here because either pull-down or load-more can
                // trigger this local load.
                getBinding().refreshLayout.finishRefresh(true);
                getBinding().refreshLayout.finishLoadMore(true);
            }else {
                // Classification listing: same paging and result handling as the collection
                // branch, filtered by classifyCode.
                params.put("classifyCode", classifyCode);
                params.put("pageNo", pageNo);
                params.put("pageSize", 20);
                params.put("isCustomCover", true);
                PptApiClient.getInstance().listPptTemplateByClassify(params, new StreamListener() {
                    @SuppressLint("NotifyDataSetChanged")
                    @Override
                    public void onSuccess(String result) {
                        dataLoaded2 = true;
                        Type listType = new TypeToken<BaseNetListBean<ListPptTemplateItemBean>>() {
                        }.getType();
                        BaseNetListBean<ListPptTemplateItemBean> listBean = GsonUtils.buildGson().fromJson(result, listType);

                        // As in the collection branch, page 1 clears and saves the link prefix,
                        // while later pages only end the load-more spinner.
                        if (pageNo == 1) {
                            templateList.clear();
                            adapter.notifyDataSetChanged();
                            getBinding().refreshLayout.finishRefresh(true);
                            // 保存PPT链接前缀到SP
                            if (listBean != null && listBean.getData() != null) {
                                String prefixUrl = listBean.getData().getPrefixUrl();
                                SPUtils.put("PPT_LINK",prefixUrl);
                            }
                        } else {
                            getBinding().refreshLayout.finishLoadMore(true);
                        }
                        if (listBean != null && listBean.getData() != null && listBean.getData().getRecord() != null && !listBean.getData().getRecord().isEmpty()) {
                            int insertIndex = templateList.size();
                            templateList.addAll(listBean.getData().getRecord());
                            adapter.notifyItemRangeInserted(insertIndex, listBean.getData().getRecord().size());
                            getBinding().emptyLayout.emptyView.setVisibility(View.GONE);
                        } else {
                            // An empty later page sets no-more-data, and an empty first page
                            // toggles the empty view on templateList size.
                            if (pageNo != 1) {
                                getBinding().refreshLayout.finishLoadMoreWithNoMoreData();
                            } else {
                                if (templateList.isEmpty()) {
                                    getBinding().emptyLayout.emptyView.setVisibility(View.VISIBLE);
                                } else {
                                    getBinding().emptyLayout.emptyView.setVisibility(View.GONE);
                                }
                            }
                        }
                    }

                    @Override
                    public void onClosed() {
                        // Rolls the page back after a failed later page, as in the collection
                        // branch, so the same page is retried.
                        if (pageNo == 1) {
                            getBinding().refreshLayout.finishRefresh(false);
                        } else {
                            PptTemplateListFragment.this.pageNo = pageNo - 1;
                            getBinding().refreshLayout.finishLoadMore(false);
                        }
                    }
                });
            }
        }
    }

    private void loadNextPage(RefreshLayout refreshListener) {
        // Pre-increment: the field moves to the next page before the request, and onClosed undoes
        // this if that request fails.
        loadTemplates(++pageNo);
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Reading the size from newConfig keeps the span count right after rotation or resizing;
        // setting the adapter again rebinds the rows to the new layout manager.
        int spanCount = ScreenUtils.isPadSize(newConfig.screenWidthDp, newConfig.screenHeightDp) ? 4 : 2;
        getBinding().recyclerView.setLayoutManager(new GridLayoutManager(getContext(), spanCount));
        getBinding().recyclerView.setAdapter(adapter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        RxBus.get().unregister(this);
    }

    @Subscribe(thread = EventThread.MAIN_THREAD, tags = {@Tag("refresh")})
    public void onRefresh(CreativeWorkState state){
        // Only collection changes are handled; the anchor holds the template id and the trade
        // number holds the new collect status.
        if("refresh_the_collection".equals(state.type)){
            String id = state.getAnchor();
            // This local name hides the type field, which is why the mode check below uses
            // this.type.
            String type = state.getTradeNo();
            Logger.debug("id = "+id);
            Logger.debug("tradeno = "+type);

            // 兜底检查
            if (adapter == null) {
                return;
            }
            int targetPosition = adapter.findPositionById(id);
            // -1 means the template is not in this list, so nothing changes.
            if (targetPosition != -1) {
                ListPptTemplateItemBean targetItem = adapter.getItem(targetPosition);
                if (targetItem != null) {
                    // In the collection list a changed item is removed and the empty view is
                    // updated; other lists keep the item and only refresh its status.
                    if(this.type == 1){
                        adapter.removeItem(targetItem);
                        if(templateList.isEmpty()){
                            getBinding().emptyLayout.emptyView.setVisibility(View.VISIBLE);
                        }else{
                            getBinding().emptyLayout.emptyView.setVisibility(View.GONE);
                        }

                    }else{
                        // 修改最新状态数据
                        targetItem.setStatus(type);
                        // Redraws just this row so the new status shows without rebinding the
                        // whole grid.
                        adapter.notifyItemChanged(targetPosition);
                    }
                }
            }
        }
    }

    /**
     * Returns null until setupList has created the adapter; after that it is whatever the adapter
     * reports as selected.
     */
    public ListPptTemplateItemBean getSelectedTemplate() {
        if (adapter != null) {
            return adapter.getSelectedItem();
        }
        return null;
    }
}
