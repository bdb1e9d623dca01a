/*
 * Shared base for the app's screens. onCreate sets the subclass layout, makes the status bar
 * transparent with light-status-bar layout flags, then runs initView, initListeners and initTitle
 * in that order. It adds tap-outside keyboard dismissal, ImmersionBar helpers, and a
 * LoadingDialog3-based showLoading/dismissLoading that posts to the UI thread. On restore, it
 * checks PayConfig for a user and an order.
 */
package com.ixleno.original.aiui.activity;

import android.os.Bundle;
import android.os.PersistableBundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;
import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import cn.gravity.android.aop.GravityEngineAutoTrackHelper;

import com.gyf.immersionbar.ImmersionBar;
import com.mingyang.common.PayConfig;
import com.ixleno.original.BaseApplication;
import com.ixleno.original.R;
import com.ixleno.original.callback.ActivityCallback2;
import com.ixleno.original.aiui.dialog.LoadingDialog3;
import com.ixleno.original.utils.StringUtil;
import com.ixleno.original.utils.Utils;

import androidx.annotation.Nullable;


public abstract class BaseActivity extends AppCompatActivity implements ActivityCallback2 {

    protected  LoadingDialog3  loadingDialog ;

    protected String titleText = "";

    /**
     * initTitle must run after initView, because it reads the m_title_tv text a subclass may set
     * there; subclasses overriding initListeners replace the default back-icon handling.
     */
    private void init() {
        initView();
        initListeners();
        initTitle();
    }

    private void initTitle() {
        final TextView textView =  findViewById(R.id.m_title_tv);
        String title="";
        if(textView!=null){
            title= textView.getText().toString();
        }
        // An absent or empty title view leaves the window title unchanged.
        if(!StringUtil.isEmpty(title)){
            setActivityTitle(title);
        }
    }

    protected void setTitleText(String title) {
        titleText = title;
        TextView textView = findViewById(R.id.m_title_tv);
        if (textView != null) {
            textView.setText(title);
        }
    }


    /**
     * Only ACTION_DOWN is checked, and the event is always passed to super, so the touch still
     * reaches its target after the keyboard closes.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // 按下时若触点不在当前焦点控件上则收起软键盘
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (shouldHideKeyboard(v, ev)) {
                hideKeyboard(v);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    protected abstract int getLayoutId();

    protected abstract void initView();

    /**
     * Default back icon finishes the activity; layouts without m_back_iv get no listener.
     */
    protected void initListeners() {
        View actionView = findViewById(R.id.m_back_iv);
        if (actionView != null) {
            actionView.setOnClickListener(v -> onBackIconClick(v));
        }
    }

  
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        // These are set before init so subclass views are laid out behind a transparent status
        // bar, with dark status icons from the light-status-bar flag.
        Utils.setStatusBarFullTransparent(BaseActivity.this);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        init();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
    @Override
    public void onRestoreInstanceState(@Nullable Bundle savedInstanceState, @Nullable PersistableBundle persistentState) {
        //获取用户信息和订单信息
        super.onRestoreInstanceState(savedInstanceState, persistentState);
        // With no user the app restarts; with a user but no order, the order is initialised again;
        // any exception during these checks also restarts the app.
        try {
            if (PayConfig.getInstance().getUser() == null) {
                BaseApplication.getInstance().restartApp();
            } else if (PayConfig.getInstance().getOrder() == null) {
                PayConfig.getInstance().initOrder(BaseApplication.getInstance());

            }
        } catch (Exception e) {
            BaseApplication.getInstance().restartApp();
        }
    }

    protected void setTitleBarImmersion(View titleBar) {
        setImmersionBar(titleBar, true, false);
    }

    protected void setTitleBarImmersionNoDark(View titleBar) {
        setImmersionBarWithView(titleBar, false, false);
    }

    protected void setImmersionBarDefault() {
        setImmersionBar(null, true, false);
    }

    /**
     * titleBar lets ImmersionBar offset the given view below the status bar; darkFont applies to
     * both status and navigation bar icons, and the soft keyboard uses adjust-resize mode.
     */
    protected void setImmersionBar(View titleBar, boolean darkFont, boolean keyboardEnable) {
        ImmersionBar.with(this)
                .titleBar(titleBar)
                .statusBarDarkFont(darkFont)
                .navigationBarDarkIcon(darkFont)
                .keyboardEnable(keyboardEnable)
                .keyboardMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
                .init();
    }

    /**
     * Same settings as setImmersionBar, but the view is passed as statusBarView instead of
     * titleBar; setTitleBarImmersionNoDark uses it with light icons.
     */
    protected void setImmersionBarWithView(View view, boolean darkFont, boolean keyboardEnable) {
        ImmersionBar.with(this)
                .statusBarView(view)
                .statusBarDarkFont(darkFont)
                .navigationBarDarkIcon(darkFont)
                .keyboardEnable(keyboardEnable)
                .keyboardMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
                .init();
    }

    /**
     * Subclasses return false to keep the keyboard open on outside taps.
     */
    protected boolean canHideKeyboard() {
        return true;
    }

    /**
     * True when the touch falls outside the focused EditText.
     */
    protected boolean shouldHideKeyboard(View v, MotionEvent event) {
        if (!(v instanceof EditText) || !canHideKeyboard()) {
            return false;
        }
        // Example: an EditText at window x 100 with width 200 spans 100 to 300, so a tap at x 350
        // returns true and hides the keyboard.
        int[] location = {0, 0};
        v.getLocationInWindow(location);
        int left = location[0], top = location[1];
        return event.getX() < left || event.getX() > left + v.getWidth()
                || event.getY() < top || event.getY() > top + v.getHeight();
    }

    protected void hideKeyboard(View v) {
        if (v == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }


    protected void setActivityTitle(String title) {
        titleText = title;
        super.setTitle(title);
    }

    private void onBackIconClick(View view) {
        finish();
        GravityEngineAutoTrackHelper.trackViewOnClick(view);
    }

  
    /**
     * The dialog is built once with the first title it receives; later calls only show it again,
     * so a different title passed later is not applied.
     */
    public void showLoading(String title) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if(loadingDialog==null){
                    loadingDialog = new LoadingDialog3(BaseActivity.this,title, new LoadingDialog3.BackClickListener() {
                        public void onDismiss() {

                        }

                        @Override
                        public void onBackClick() {

                        }
                    });
                }
                loadingDialog.show();
            }
        });
    }

    /**
     * True once finishing has begun or onDestroy has run.
     */
    public boolean isActivityDead() {
        return isFinishing() || isDestroyed();
    }

    /**
     * Does nothing if no dialog was ever created; otherwise the dismiss runs on the UI thread.
     */
    public void dismissLoading() {
        if (loadingDialog != null) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    loadingDialog.dismiss();
                }
            });
        }
    }


}
