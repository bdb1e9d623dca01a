/*
 * Shows a paged list of usage records for one type flag passed in the arguments, fetched from the
 * RIGHTS server path 20 at a time. setupContent builds the adapter and empty view, hooks refresh
 * and load more on the SmartRefreshLayout, and starts with autoRefresh. pageNum is the shared
 * cursor: refresh sets it to 1 and replaces the list, load more raises it and appends, and a
 * failed load-more request steps it back.
 */
package com.ixleno.original.aiui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.ixleno.original.R;
import com.ixleno.original.aiui.adapter.rv.ExpendRecordsRVAdapter;
import com.ixleno.original.manager.UserInfoManager;
import com.ixleno.original.network.bean.Record;
import com.ixleno.original.network.bean.UseHistoryRsp;
import com.ixleno.original.network.ApiRequest;
import com.ixleno.original.network.ServerConfig;
import com.ixleno.original.utils.GsonUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.ui.binding.FragmentExpendRecordsBinding;

import app.callback.RequestCallback;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class UseHistoryFragment extends BaseVBFragment<FragmentExpendRecordsBinding> {
    private static final String ARG_TYPE = "ARG_TYPE";
    private String type = "";
    private ExpendRecordsRVAdapter adapter;
    int pageNum = 1;
    private List<Record> records = new ArrayList<>();


    public static UseHistoryFragment newInstance(String type) {
        UseHistoryFragment fragment = new UseHistoryFragment();
        Bundle args = new Bundle();
        args.putString(ARG_TYPE, type);
        fragment.setArguments(args);
        return fragment;
    }

    private void onLoadMore(RefreshLayout refreshLayout) {
        // pageNum is raised before the request, and onFailed steps it back.
        loadRecords(++pageNum);
    }

    /**
     * Refresh always restarts from page 1, and onSuccess then replaces the whole list rather than
     * appending.
     */
    private void onRefresh(RefreshLayout refreshLayout) {
        pageNum = 1;
        loadRecords(pageNum);
    }

    /**
     * Sends pageNo, a fixed page size of 20, the current user id and the type as flag under
     * request code "10093". The reply is handled by the pageNo it asked for, not by pageNum, so
     * replace versus append stays correct even if pageNum changed while the request was pending.
     */
    private void loadRecords(int pageNo) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("pageNum", pageNo);
        params.put("pageSize", "20");
        params.put("userid", UserInfoManager.userid);
        params.put("flag", type);
        ApiRequest.requestChecked(requireActivity(), ServerConfig.RIGHTS.getPath(), "10093", params, new RequestCallback() {
            @Override
            public void onSuccess(String data) {
                UseHistoryRsp useHistoryRsp = GsonUtils.jsonToBean(data, UseHistoryRsp.class);
                // A reply without records is treated as the end of the data. On page 1 only the
                // refresh is finished, so the list keeps what it already showed; on later pages
                // the layout is marked as having no more data.
                if (useHistoryRsp == null || useHistoryRsp.getData() == null || useHistoryRsp.getData().getRecords() == null) {
                    if (pageNo <= 1) {
                        getBinding().smartRefresh.finishRefresh();
                    } else {
                        getBinding().smartRefresh.finishLoadMoreWithNoMoreData();

                    }
                    return;
                }
                if (pageNo > 1) {
                    adapter.addData(useHistoryRsp.getData().getRecords());
                    getBinding().smartRefresh.finishLoadMore();
                } else {
                    adapter.setNewData(useHistoryRsp.getData().getRecords());
                    getBinding().smartRefresh.finishRefresh(true);
                }
            }

            @Override
            public void onFailed(String errorMsg) {
                // Steps back only if no other request moved pageNum in the meantime; for example,
                // if a refresh reset pageNum to 1 while page 3 was pending, pageNum stays 1.
                if (pageNo > 1 && pageNum == pageNo) {
                    pageNum--;
                }
                // Both are finished with false, so whichever of refresh or load more was running
                // ends in its failed state.
                getBinding().smartRefresh.finishRefresh(false);
                getBinding().smartRefresh.finishLoadMore(false);
            }
        });
    }

    private void setupContent() {
        if (getArguments() != null) {
            // Falls back to an empty type when the argument is absent, matching the field's
            // initial value.
            type = getArguments().getString(ARG_TYPE, "");
        }
        adapter = new ExpendRecordsRVAdapter();
        adapter.setSelectedFlag(type);
        adapter.setNewData(records);
        getBinding().recyclerView.setAdapter(adapter);
        // Lets the empty layout show even when the adapter has a header.
        adapter.setHeaderWithEmptyEnable(true);
        adapter.setEmptyView(LayoutInflater.from(getActivity()).inflate(R.layout.item_empty_point_use, null));
        getBinding().recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        getBinding().smartRefresh.setOnRefreshListener(refreshLayout -> onRefresh(refreshLayout));
        getBinding().smartRefresh.setOnLoadMoreListener(refreshLayout -> onLoadMore(refreshLayout));
        // Triggers onRefresh through the listener above, so the first page loads without a pull.
        getBinding().smartRefresh.autoRefresh();
    }


    @Override
    protected void setupListeners() {
        setupContent();
    }
}
