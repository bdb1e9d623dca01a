/*
 * Shows a static page titled "算法备案公示" from activity_publicity, with the status bar styled against
 * the root layout and a back button that closes the screen.
 */
package com.ixleno.original.aiui.activity.mine;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.gravity.android.aop.GravityEngineAutoTrackHelper;

import com.ixleno.original.R;
import com.ixleno.original.aiui.activity.BaseActivity;
import com.ixleno.original.utils.Utils;

public class PublicityActivity extends BaseActivity {

    //================================
    //region 全局变量
    private LinearLayout m_root_ll;
    private TextView m_title_tv;

    private View m_back_iv;

    //endregion

    //================================
    //region override 父类方法
    @Override
    protected int getLayoutId() {
        return R.layout.activity_publicity;
    }

    @Override
    protected void initView() {
        // Views are bound first, because the next two lines use m_root_ll and m_title_tv.
        bindViews();
        Utils.setStatusBar(this, m_root_ll);
        m_title_tv.setText("算法备案公示");
    }

    //endregion

    //================================
    //region 事件触发

    /**
     * 绑定布局
     */
    private void bindViews() {
        m_root_ll = findViewById(R.id.m_root_ll);
        m_title_tv = findViewById(R.id.m_title_tv);
        m_back_iv = findViewById(R.id.m_back_iv);
        // The lambda forwards to onViewClicked, then reports the click to the tracking helper.
        m_back_iv.setOnClickListener(v -> {
            onViewClicked(v);
            GravityEngineAutoTrackHelper.trackViewOnClick(v);
        });
    }

    /**
     * 点击监听
     *
     * @param view 视图
     */
    private void onViewClicked(View view) {
        int viewId = view.getId();
        if (viewId == R.id.m_back_iv) {
            finish();
        }

    }

    //endregion

}
