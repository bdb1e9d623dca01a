/*
 * Screen listing the personal information records for a key passed in the intent, with a back
 * button that closes it. initView binds the views, reads the "key" extra, fetches the matching
 * list from the PersonalInfoStore singleton and hands it to HistoryAdapter.
 */
package com.ixleno.original.aiui.activity.personal;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.gravity.android.aop.GravityEngineAutoTrackHelper;

import com.ixleno.original.R;
import com.ixleno.original.aiui.activity.BaseActivity;
import com.ixleno.original.aiui.adapter.HistoryAdapter;
import com.ixleno.original.network.bean.PersonalInfo;
import com.ixleno.original.utils.Utils;

import java.util.List;

public class HistoryActivity extends BaseActivity {

    String extraKey;
    HistoryAdapter adapter;

    private LinearLayout rootLayout;
    private TextView titleView;
    private View backButton;
    private ListView historyList;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_history;
    }

    // 查找布局中的控件并设置返回按钮点击监听
    private void bindViews()
    {
        rootLayout = findViewById(R.id.m_root_ll);
        titleView = findViewById(R.id.m_title_tv);
        historyList = findViewById(R.id.m_history_lv);
        backButton = findViewById(R.id.m_back_iv);
        backButton.setOnClickListener(view -> onClickTracked(view));
    }

    // 处理点击并上报点击埋点
    private void onClickTracked(View view)
    {
        // The click is handled before the tracking report is sent; finish only schedules closing,
        // so a back press is still reported.
        onViewClicked(view);
        GravityEngineAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    protected void initView()
    {
        bindViews();
// 设置状态栏高度与显示
        Utils.setStatusBar(this, rootLayout);

        titleView.setText("个人信息收集清单");
// 获取本次活动键
        extraKey = getIntent().getStringExtra("key");
// 获取对应的个人信息
        List<PersonalInfo> infos = PersonalInfoStore.getInstance().getPersonalInfoList(extraKey);

        // extraKey is null when the launching intent carries no "key" extra; the list returned by
        // the store is passed to the adapter as is.
        adapter = new HistoryAdapter(this);
        adapter.setItems(infos);
        historyList.setAdapter(adapter);
    }

    private void onViewClicked(View view)
    {
        int id = view.getId();
        if (id == R.id.m_back_iv)
        {
            finish();
        }
    }
}
