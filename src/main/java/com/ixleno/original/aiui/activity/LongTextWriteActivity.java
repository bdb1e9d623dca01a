/*
 * Hosts a two-page ViewPager2 with LongTextWriteFragment at index 0 and LongTextResultFragment at
 * index 1. Swiping is off, so the page changes only through setCurrentPage or the back logic. Back
 * presses unwind one level at a time, and the history entry is refused while either fragment
 * reports work in progress. The activity stays registered on RxBus from initView until onDestroy.
 */
package com.ixleno.original.aiui.activity;

import android.content.Intent;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import cn.gravity.android.aop.GravityEngineAutoTrackHelper;

import com.gyf.immersionbar.ImmersionBar;
import com.hwangjr.rxbus.RxBus;
import com.ixleno.original.R;
import com.ixleno.original.aiui.adapter.WayAdapter;
import com.ixleno.original.aiui.fragment.LongTextResultFragment;
import com.ixleno.original.aiui.fragment.LongTextWriteFragment;

import java.util.ArrayList;

public class LongTextWriteActivity extends BaseActivity {
    private androidx.viewpager2.widget.ViewPager2 viewPager;
    private LinearLayout rootLayout;
    private View rightView;
    private TextView titleView;
    private TextView rightTextView;
    private View backView;
    private LongTextResultFragment historyFragment;
    private LongTextWriteFragment textWriteFragment;

    /**
     * Both click wrappers route here and it dispatches on view id, so a view with neither id does
     * nothing.
     */
    private void onViewClicked(View view) {
        if (view.getId() == R.id.m_back_iv) {
            // 返回按钮处理
            onBackPressed();
        } else if (view.getId() == R.id.m_right_tv) {
            // 点击右上角的历史记录
            if (isGenerating()) {
                showToast("生成中，请稍后尝试");
                return;
            }
            startActivity(new Intent(LongTextWriteActivity.this, HistoryRecordsActivity.class));
        }
    }

    /**
     * A fragment that has not been created yet counts as idle.
     */
    private boolean isGenerating() {
        if (textWriteFragment != null && textWriteFragment.isGenerating()) {
            return true;
        }
        if (historyFragment != null && historyFragment.isBusy()) {
            return true;
        }
        return false;
    }

    private void initFragments() {
        ArrayList<Fragment> fragmentList = new ArrayList<>();
        textWriteFragment = LongTextWriteFragment.newInstance();
        historyFragment = LongTextResultFragment.newInstance();

        fragmentList.add(textWriteFragment);
        fragmentList.add(historyFragment);

        // List order sets the page indices (0 write, 1 result), and setCurrentPage and
        // onBackPressed rely on that.
        WayAdapter adapter = new WayAdapter(getSupportFragmentManager(), getLifecycle(), fragmentList);
        viewPager.setAdapter(adapter);
        // 设置页面变化的监听器
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
            }
        });
        // A limit of 2 keeps both pages alive, so each fragment keeps its state across page
        // switches until it is reset or cleared.
        viewPager.setOffscreenPageLimit(2);
        // The user cannot swipe to the result page; only code can move there.
        viewPager.setUserInputEnabled(false);
    }

    private void initViews() {
        rootLayout = findViewById(R.id.m_root_ll);
        titleView = findViewById(R.id.m_title_tv);
        rightTextView = findViewById(R.id.m_right_tv);
        viewPager = findViewById(R.id.viewPager);
        backView = findViewById(R.id.m_back_iv);
        rightView = findViewById(R.id.m_right_tv);
        backView.setOnClickListener(this::onBackViewClick);
        rightView.setOnClickListener(this::onRightViewClick);
    }

    @Override
    protected void initView() {
        initViews();
        // keyboardEnable with ADJUST_RESIZE shrinks the layout above the soft keyboard instead of
        // letting the keyboard cover it.
        ImmersionBar.with(this).titleBar(rootLayout).statusBarDarkFont(true).navigationBarDarkIcon(true).keyboardEnable(true).keyboardMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE).init();
        RxBus.get().register(this);
        titleView.setText("长文本写作");
        rightTextView.setText("历史记录");
        // Runs after initViews, so viewPager is already bound when the adapter is set.
        initFragments();
    }

    /**
     * Example: on page 1, a press resets both fragments and jumps to page 0 without animation. On
     * page 0, a press resets a visible result, and only a press with no visible result finishes
     * the activity.
     */
    @Override
    public void onBackPressed() {
        // 处理自定义的返回逻辑
        if (viewPager != null && viewPager.getCurrentItem() > 0) {
            // 重置两个页面的状态
            if (historyFragment != null) {
                historyFragment.clearData();
            }
            if (textWriteFragment != null) {
                textWriteFragment.reset();
            }
            // 切换回第一页
            viewPager.setCurrentItem(0, false);
        } else {
            // 在第一页：结果可见时重置状态，否则退出
            if (textWriteFragment != null && textWriteFragment.isResultVisible()) {
                textWriteFragment.reset();
                if (historyFragment != null) {
                    historyFragment.clearData();
                }
            } else {
                // 执行退出
                finish();
            }
        }
    }

    private void onRightViewClick(View view) {
        onViewClicked(view);
        GravityEngineAutoTrackHelper.trackViewOnClick(view);
    }

    private void onBackViewClick(View view) {
        onViewClicked(view);
        GravityEngineAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView, so the bus drops its reference to this
        // activity.
        RxBus.get().unregister(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_long_text_write;
    }

    /**
     * Smooth-scrolls to the index and is the only outside way to reach page 1, since swiping is
     * disabled.
     */
    public void setCurrentPage(int pageIndex) {
        viewPager.setCurrentItem(pageIndex);
    }
}
