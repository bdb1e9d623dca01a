/*
 * Shows a screen of usage totals and a paged list of consumption records. initView binds the views
 * and fills four summary labels from intent extras. It then wires pull-to-refresh and load-more to
 * loadRecords and requests page 1. loadRecords posts the page number through ChatRequests and
 * appends each result to dataList, the list shared by every page and the adapter. A page shorter
 * than ten items turns load-more off, and a failed load-more steps page back.
 */
package com.ixleno.original.aiui.activity.mine;

import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.ixleno.original.R;
import com.ixleno.original.aiui.activity.BaseActivity;
import com.ixleno.original.network.bean.BaseNetListBean;
import com.ixleno.original.network.bean.Data;
import com.google.gson.reflect.TypeToken;
import com.ixleno.original.aiui.adapter.DurRecordAdapter;
import com.ixleno.original.adevent.ChatRequests;
import app.callback.RequestCallback;
import com.ixleno.original.utils.GsonUtils;
import com.ixleno.original.utils.StringUtil;
import com.ixleno.original.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DurationRecordActivity extends BaseActivity {
    private SmartRefreshLayout refreshLayout;
    private TextView totalTimeTv, todayTimeTv, totalImgTv, todayImgTv, titleTv;
    private ListView recordListView;
    String todayTime, totalTime, totalImg, todayImg;
    private LinearLayout rootLayout;
    DurRecordAdapter adapter;
    /**
     * Holds every page loaded since the last refresh; onSuccess appends to it and hands the same
     * list to the adapter.
     */
    List<Data> dataList = new ArrayList<>();
    /**
     * One-based page number; onLoadMore raises it before the request and onFailed lowers it again.
     */
    int page = 1;

    @Override
    protected void initView() {
        initViews();
        Utils.setStatusBar(this,rootLayout);
        titleTv.setText("文生视频时长");
        totalTime = getIntent().getStringExtra("totalTime");
        totalImg = getIntent().getStringExtra("totalImg");
        todayTime = getIntent().getStringExtra("todayTime");
        todayImg = getIntent().getStringExtra("todayImg");
        // Any extra that is missing or empty becomes "0", so the parseInt calls below get a digit
        // string instead of null.
        if (StringUtil.isEmpty(todayTime)) {
            todayTime = "0";
        }
        if (StringUtil.isEmpty(totalTime)) {
            totalTime = "0";
        }
        if (StringUtil.isEmpty(totalImg)) {
            totalImg = "0";
        }
        if (StringUtil.isEmpty(todayImg)) {
            todayImg = "0";
        }
        // Integer division by 60 drops the remainder: a value of 150 shows 2 and 59 shows 0.
        totalTimeTv.setText("视频时长：" + Integer.parseInt(totalTime) / 60 + "分钟");
        totalImgTv.setText("视频绘画张数：" + totalImg + "张");
        todayTimeTv.setText("视频时长：" + Integer.parseInt(todayTime) / 60 + "分钟");
        todayImgTv.setText("视频绘画张数：" + todayImg + "张");
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Clearing dataList before the request makes the refreshed page replace the old
                // rows rather than follow them.
                page = 1;
                dataList.clear();
                // Turns load-more back on in case a short final page disabled it.
                DurationRecordActivity.this.refreshLayout.setEnableLoadMore(true);
                loadRecords();
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                page++;
                loadRecords();
            }
        });
        // The adapter must exist before the first loadRecords, because onSuccess calls it.
        adapter = new DurRecordAdapter(this);
        recordListView.setAdapter(adapter);
        loadRecords();
    }

    private void loadRecords() {
        Map<String, String> params = new HashMap<>();
        params.put("page", page + "");
        // The page size of 10 must match the size check in onSuccess that detects the last page.
        params.put("pageSize", "10");
        params.put("consume_type", "2");
        String jsonBody = new Gson().toJson(params);
        ChatRequests.send(this, "1174", jsonBody, new RequestCallback() {
            @Override
            public void onSuccess(String result) {
                BaseNetListBean<Data> data = GsonUtils.buildGson().fromJson(result, new TypeToken<BaseNetListBean<Data>>() {
                }.getType());
                // Both finish calls run because this callback does not know whether a refresh or a
                // load-more started the request.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();

                // Fewer than 10 rows marks the last page. A full last page of exactly 10 leaves
                // load-more on, and the next, empty page then turns it off.
                if (data.getData().getList().size() < 10) {
                    refreshLayout.setEnableLoadMore(false);
                }
                dataList.addAll(data.getData().getList());
                adapter.setData(dataList);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFailed(String errorMsg) {
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                // Keeps page at 1 or above. A failed refresh leaves dataList already cleared.
                if (page > 1) {
                    page--;
                }
            }

            @Override
            public void onFailed(String code, String errorMsg) {
                // ChatRequests reports no network and network errors through this overload only.
                onFailed(errorMsg);
            }
        });
    }


    /**
     * Every id must exist in the layout from getLayoutId, and this runs before initView touches
     * any view field.
     */
    private void initViews() {
        rootLayout = findViewById(R.id.m_root_ll);
        titleTv = findViewById(R.id.m_title_tv);
        totalTimeTv = findViewById(R.id.m_total_time_tv);
        todayTimeTv = findViewById(R.id.m_today_time_tv);
        totalImgTv = findViewById(R.id.m_total_img_tv);
        todayImgTv = findViewById(R.id.m_today_img_tv);
        refreshLayout = findViewById(R.id.refreshlayout);
        recordListView = findViewById(R.id.m_record_lv);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_duration_record;
    }

}
