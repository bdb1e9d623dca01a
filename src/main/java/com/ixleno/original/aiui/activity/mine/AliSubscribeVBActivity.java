/*
 * Shows the user's subscription records for the "ALI" platform and lets them cancel an active one.
 * initView sets up the toolbar and the list adapter with an empty view, then, for a logged-in
 * user, loadHistory sends request "10407" and fills the adapter from the parsed response. Tapping
 * a row's type_tv goes through cancelSubscription, which asks for confirmation, sends "10408" with
 * the record id, and reloads the history on success. Tapping feed_tv opens the feedback screen.
 * All four network callbacks return early once the activity is finishing or destroyed, so late
 * replies never touch a closed screen.
 */
package com.ixleno.original.aiui.activity.mine;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hjq.toast.ToastUtils;
import com.ixleno.original.R;
import com.ixleno.original.aiui.activity.BaseVBActivity;
import com.ixleno.original.aiui.adapter.rv.HistorySubscribeAdapter;
import com.ixleno.original.aiui.dialog.ConfirmDialog;
import com.ixleno.original.aiui.dialog.DialogUtils;
import com.ixleno.original.manager.LoginManager;
import com.ixleno.original.network.bean.BaseNetBean;
import com.ixleno.original.network.bean.Bills;
import com.ixleno.original.network.ApiRequest;
import com.ixleno.original.network.ServerConfig;
import com.ixleno.original.utils.GsonUtils;
import com.ixleno.original.utils.StringUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.ui.binding.ActivityAliSubsrcibeBinding;
import app.callback.RequestCallback;
import com.ixleno.original.LogPrinter.Logger2;

public class AliSubscribeVBActivity extends BaseVBActivity<ActivityAliSubsrcibeBinding> {
    LinearLayout toolbarLayout;
    TextView titleText;

    /**
     * Holds the last non-empty list handed to the adapter and is replaced on each successful load
     * that returns data.
     */
    List<Bills.HistoryBean> historyBeans;
    HistorySubscribeAdapter adapter;

    private void cancelSubscription(Bills.HistoryBean historyBean) {
        // Only a record whose status is exactly "1" can be cancelled; any other status, null
        // included, returns before a dialog appears.
        if (!"1".equals(historyBean.getStatus())) {
            return;
        }
        DialogUtils.showConfirmDialog(this, "提示", "取消订阅后，会员到期将会失去相关权益。是否确定取消订阅？", "确定", "取消", new ConfirmDialog.CancelListener() {
            @Override
            public void onCancel() {

            }

            @Override
            public void onConfirm() {
                // The loading indicator shown here is dismissed in both callbacks, so a failed
                // request does not leave it on screen.
                showLoading("取消订阅");
                Map<String, Object> map = new HashMap<>();
                // The record's id is sent as "signid" to identify which subscription to cancel.
                map.put("signid", historyBean.getId());

                map.put("platformcode", "ALI");
                ApiRequest.requestChecked(AliSubscribeVBActivity.this, ServerConfig.BASE.getPath(), "10408", map, new RequestCallback() {
                    @Override
                    public void onFailed(String result) {
                        if (isFinishingOrDestroyed()) return;
                        dismissLoading();
                        showToast("取消订阅失败");
                    }

                    @Override
                    public void onSuccess(String result) {
                        if (isFinishingOrDestroyed()) return;
                        dismissLoading();
                        showToast("取消订阅成功");
                        // The history is reloaded only while the user is still logged in, so the
                        // list reflects the cancelled record.
                        if (LoginManager.getInstance().isLoggedIn())
                            loadHistory();
                    }
                });
            }
        });
    }


    private void onItemChildClick(BaseQuickAdapter baseAdapter, View view, int position) {
        Logger2.d("position:" + position);
        Logger2.d("view.getId():" + view.getId());
        Logger2.d("feed_tv:" + R.id.feed_tv);
        Logger2.d("type_tv:" + R.id.type_tv);

        // Child clicks are routed by view id; clicks on any other child view do nothing.
        if (view.getId() == R.id.feed_tv) {
            Intent intent = new Intent();
            intent.setClass(this, FeedBackTypeActivity.class);
            startActivity(intent);
        } else if (view.getId() == R.id.type_tv) {
            // 取消订阅
            cancelSubscription(adapter.getItem(position));
        }
    }

    private void loadHistory() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("platformcode", "ALI");
        ApiRequest.requestChecked(AliSubscribeVBActivity.this, ServerConfig.BASE.getPath(), "10407", map, new RequestCallback() {
            @Override
            public void onFailed(String result) {
                if (isFinishingOrDestroyed()) return;
                if (!StringUtil.isEmpty(result)) {
                    ToastUtils.show(result);
                }

            }

            @Override
            public void onSuccess(String result) {
                if (isFinishingOrDestroyed()) return;
                Gson gson = GsonUtils.buildGson();
                TypeToken<BaseNetBean<List<Bills.HistoryBean>>> type = new TypeToken<BaseNetBean<List<Bills.HistoryBean>>>() {
                };
                // Gson returns null for empty input, and that case is reported as a failed load
                // instead of reaching the adapter.
                BaseNetBean<List<Bills.HistoryBean>> netBean = gson.fromJson(result, type.getType());
                if (netBean == null) {
                    showToast("获取数据失败");
                    return;
                }
                // An empty data list resets the empty view and leaves the adapter's current items
                // unchanged.
                if (netBean.getData().isEmpty()) {
                    adapter.setEmptyView(R.layout.item_empty);
                    return;
                } else {
                    historyBeans = netBean.getData();
                    adapter.setList(historyBeans);
                }


            }
        });
    }

    @Override
    protected void initView() {
        toolbarLayout = getBinding().incToolbar.toolbarLayout;
        titleText = getBinding().incToolbar.titleText;
        setupTitleBar(toolbarLayout);
        titleText.setText("订阅记录");


        adapter = new HistorySubscribeAdapter();


        // setUseEmpty(true) lets the adapter show the empty layout set below whenever it has no
        // items, which is what a logged-out user sees.
        adapter.setUseEmpty(true);
        getBinding().recyclerView.setAdapter(adapter);
        getBinding().recyclerView.setLayoutManager(new LinearLayoutManager(this));

        adapter.setEmptyView(R.layout.item_empty);

        // History is requested only for a logged-in user; otherwise the list stays empty.
        if (LoginManager.getInstance().isLoggedIn()) {
            loadHistory();
        }

        // 绑定事件
        bindListeners();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    public void bindListeners() {
        // Must run after the adapter is created in initView, because it registers the listener on
        // that adapter.
        adapter.setOnItemChildClickListener((baseAdapter, view, position) -> onItemChildClick(baseAdapter, view, position));
    }
}
