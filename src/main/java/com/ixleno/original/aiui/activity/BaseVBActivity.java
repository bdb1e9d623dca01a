/*
 * Base activity for screens that use a view binding, with subclasses supplying the layout type and
 * initView. onCreate inflates the binding from the subclass's type argument, makes the status bar
 * transparent, locks to portrait by default, then runs initView, wires the back button and starts
 * keyboard tracking. Keyboard changes go out on RxBus as KeyboardEvent. A down touch outside the
 * focused EditText hides the keyboard. The loading and discount VIP dialogs live in fields, and
 * onResume consumes the static DocumentConfig.hasPendingSync flag to decide on the VIP dialog.
 */
package com.ixleno.original.aiui.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;
import android.widget.EditText;
import android.content.Context;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;

import cn.gravity.android.aop.GravityEngineAutoTrackHelper;

import com.dmcbig.mediapicker.PickerActivity;
import com.dmcbig.mediapicker.entity.Media;
import com.dylanc.viewbinding.base.ViewBindingUtil;
import com.gyf.immersionbar.ImmersionBar;
import com.hwangjr.rxbus.RxBus;
import com.jakewharton.processphoenix.ProcessPhoenix;
import com.mingyang.common.PayConfig;
import com.ixleno.original.BaseApplication;
import com.ixleno.original.DocumentConfig;
import com.ixleno.original.R;
import com.ixleno.original.callback.ActivityCallback2;
import com.ixleno.original.aiui.dialog.DiscountVipDialog;
import com.ixleno.original.aiui.dialog.LoadingDialog3;
import com.ixleno.original.manager.RemoteConfig;
import com.ixleno.original.manager.VipManager2;
import com.ixleno.original.utils.Utils;

import me.jessyan.autosize.AutoSize;
import me.jessyan.autosize.AutoSizeCompat;

import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

import java.util.ArrayList;
import java.util.function.Consumer;

import com.ixleno.original.LogPrinter.Logger2;

/**
 * 基类Activity
 */
public abstract class BaseVBActivity<VB extends ViewBinding> extends AppCompatActivity implements
        ActivityCallback2, LoadingDialog3.BackClickListener {

    /**
     * Null when inflation threw or onCreate returned early, and reset to null in onDestroy, so
     * getBinding can return null.
     */
    protected VB binding;
    protected String title = "";
    /**
     * Created lazily by showLoading and reused on later calls; onDestroy dismisses it but keeps
     * the reference.
     */
    protected LoadingDialog3 loadingDialog;
    DiscountVipDialog vipDialog;
    /**
     * Last state posted, so repeated reports of the same state post nothing.
     */
    private boolean keyboardVisible = false;

    //region 生命周期方法
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 检查是否是Phoenix进程（用于应用重启）
        if (ProcessPhoenix.isPhoenixProcess(this)) {
            // In the restart process none of the set-up below runs, so there is no content view,
            // initView is not called and there is no keyboard listener.
            return;
        }

        // 初始化ViewBinding并设置布局
        try {
            // The binding class is resolved from VB as declared by the subclass; on failure the
            // error is only logged and set-up continues with binding null.
            binding = ViewBindingUtil.inflateWithGeneric(this, getLayoutInflater());
            setContentView(binding.getRoot());
        } catch (Exception e) {
            Logger2.logError(e.getMessage());
        }


        // 设置状态栏为全透明
        Utils.setStatusBarFullTransparent(this);
        View decorView = getWindow().getDecorView();
        // setSystemUiVisibility replaces the whole flag set, leaving only layout-behind-status-bar
        // and dark status bar icons.
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

        // 锁定屏幕方向
        if (isPortraitOnly()) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        // 初始化视图
        init();
        setupKeyboardListener();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cleared so views are not held past destruction.
        binding = null;
        if (vipDialog != null) {
            vipDialog.dismiss();
            // Nulled so the next dialog from onResume starts from a fresh reference.
            vipDialog = null;
        }
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    protected void onRestoreInstanceState(@NonNull Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        try {
            // After the process is recreated, missing user info restarts the app, while user info
            // without a token only reloads PayConfig; any exception here also restarts.
            if (PayConfig.getInstance().getUserInfo() == null) {
                BaseApplication.getInstance().restartApp();
            } else if (PayConfig.getInstance().getToken() == null) {
                PayConfig.getInstance().reload(BaseApplication.getInstance());
            }
        } catch (Exception e) {
            BaseApplication.getInstance().restartApp();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        if (DocumentConfig.hasPendingSync) {
            // The flag is static and cleared before the VIP check, so it is consumed once by
            // whichever activity resumes first. Even a VIP user clears it without seeing a dialog.
            DocumentConfig.hasPendingSync = false;
            boolean vipPromotion = RemoteConfig.getInstance().isVipPromotion();
            // 如果需要显示优惠VIP对话框，则显示
            if (!VipManager2.getInstance().isVip() && vipPromotion) {
                // Shown only when both conditions hold, for example a non-VIP user with the
                // promotion enabled.
                vipDialog = new DiscountVipDialog(this);
                vipDialog.show();
            }
        }
    }
    //endregion

    //region 初始化方法
    private void init() {
        initView();
        initBackButton();
    }

    protected abstract void initView();
    //endregion

    //region 状态栏和键盘处理
    protected boolean isPortraitOnly() {
        // Subclasses return false to leave orientation unlocked.
        return true;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // Only a switch to landscape re-applies the density here; other cases rely on the
            // conversion in getResources.
            AutoSize.autoConvertDensity(this, 414f, true);
        }
    }

    private void setKeyboardVisible(boolean shown) {
        // Posts only on a real change: open, open, closed posts two events.
        if (shown != keyboardVisible) {
            keyboardVisible = shown;
            RxBus.get().post(new KeyboardEvent(keyboardVisible));
        }
    }

    protected void setupKeyboardListener() {
        KeyboardVisibilityEvent.setEventListener(this, isOpen -> {
            setKeyboardVisible(isOpen);
        });
    }

    protected void setupTitleBar(View titleBar) {
        initImmersionBar(titleBar, true, false);
    }
    //endregion

    //region 标题和返回按钮
    public static boolean isActivityAlive(Activity activity) {
        if (activity == null) return false;
        if (activity.isFinishing()) return false;
        return !activity.isDestroyed();
    }

    protected void initBackButton() {
        // The back view is optional, and layouts without it get no handler.
        View view = findViewById(R.id.m_back_iv);
        if (view != null) {
            view.setOnClickListener(this::onBackClicked);
        }
    }

    protected void setTitleText(String title) {
        // The title is stored even when the layout has no title view.
        this.title = title;
        TextView tv = findViewById(R.id.m_title_tv);
        if (tv != null) {
            tv.setText(title);
        }
    }

    private void onBackClicked(View v) {
        // The activity finishes first, then the click is reported to the tracking helper.
        finish();
        GravityEngineAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onBackClick() {
        // 默认实现为空，可由子类重写
    }
    //endregion

    //region 资源和配置重写
    @Override
    public Resources getResources() {
        // Density is re-applied on every main-thread lookup once AutoSize is initialized; calls
        // from other threads get the resources unchanged.
        if (AutoSize.checkInit() && Looper.getMainLooper().getThread() == Thread.currentThread()) {
            AutoSizeCompat.autoConvertDensity(super.getResources(), 414f, true);
        }
        return super.getResources();
    }

    @Override
    public void applyOverrideConfiguration(Configuration overrideConfiguration) {
        if (overrideConfiguration != null) {
            int uiMode = overrideConfiguration.uiMode;
            // Only uiMode survives from the override, and everything else is copied from the base
            // context. For example, an override with night uiMode and a larger fontScale ends up
            // with night mode and the base fontScale.
            overrideConfiguration.setTo(getBaseContext().getResources().getConfiguration());
            overrideConfiguration.uiMode = uiMode;
        }
        super.applyOverrideConfiguration(overrideConfiguration);
    }
    //endregion

    //region 触摸事件处理
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN is checked, and the event is always passed on, so the touch is never
        // consumed here.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            final View v = getCurrentFocus();
            if (isTouchOutside(v, ev)) {
                hideKeyboard(v);
            }
        }
        return super.dispatchTouchEvent(ev);
    }
    //endregion

    //region 工具方法
    public boolean isFinishingOrDestroyed() {
        return isFinishing() || isDestroyed();
    }

    /**
     * True when the touch falls outside the focused EditText.
     */
    protected boolean isTouchOutside(View v, MotionEvent event) {
        if (!(v instanceof EditText)) {
            // A null focus or a non-EditText focus leaves the keyboard as it is.
            return false;
        }
        int[] location = {0, 0};
        v.getLocationInWindow(location);
        int left = location[0], top = location[1];
        // Bounds are inclusive. For an EditText at left 20, top 100, width 300 and height 50, x
        // 320 counts as inside and x 321 as outside.
        return event.getX() < left || event.getX() > left + v.getWidth()
                || event.getY() < top || event.getY() > top + v.getHeight();
    }

    protected void hideKeyboard(View v) {
        if (v == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // The keyboard is hidden through the focused view's window token with no flags.
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }

    //endregion

    public void onDataReady() {

    }

    public void dismissLoading() {
        if (loadingDialog != null) {
            // This posts to the UI thread so it can be called from background work; it does
            // nothing if showLoading never ran.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    loadingDialog.dismiss();
                }
            });
        }
    }

    /**
     * The parameter shadows the field, so the field is reached through BaseVBActivity.this.
     */
    public void showLoading(String loadingDialog) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (BaseVBActivity.this.loadingDialog == null) {
                    // The first call creates the dialog with this activity as its back-click
                    // listener; later calls only change its title before showing it again.
                    BaseVBActivity.this.loadingDialog = new LoadingDialog3(BaseVBActivity.this, loadingDialog, BaseVBActivity.this);
                } else {
                    BaseVBActivity.this.loadingDialog.setTitle(loadingDialog);
                }
                BaseVBActivity.this.loadingDialog.show();
            }
        });
    }

    public VB getBinding() {
        return binding;
    }

    /**
     * 键盘可见性事件
     */
    public static class KeyboardEvent {
        /**
         * True when the keyboard has just opened, false when it has closed.
         */
        public final boolean showing;

        public KeyboardEvent(boolean isShowing) {
            showing = isShowing;
        }
    }

    protected void setLightStatusBar(View view) {
        // Passes false for dark mode, so the status bar font and navigation icons are not dark,
        // and keyboard handling is off.
        setStatusBar(view, false, false);
    }

    protected void setStatusBar(View titleBar, boolean isDarkMode, boolean keyboardEnable) {
        // Unlike initImmersionBar, this passes the view through statusBarView instead of titleBar.
        ImmersionBar.with(this)
                .statusBarView(titleBar)
                .statusBarDarkFont(isDarkMode)
                .navigationBarDarkIcon(isDarkMode)
                .keyboardEnable(keyboardEnable)
                .keyboardMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
                .init();
    }

    protected void initDefaultStatusBar() {
        // Dark font with no title bar view and no keyboard handling.
        initImmersionBar(null, true, false);
    }

    protected void initImmersionBar(View titleBar, boolean isDarkMode, boolean keyboardEnable) {
        ImmersionBar.with(this)
                .titleBar(titleBar)
                .statusBarDarkFont(isDarkMode)
                .navigationBarDarkIcon(isDarkMode)
                .keyboardEnable(keyboardEnable)
                .keyboardMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
                .init();
    }

    /**
     * Registers the media picker for one picture: the listener returned opens it, and the path of
     * the picture picked goes to onPicked.
     */
    protected View.OnClickListener pickOnePicture(Consumer<String> onPicked) {
        // AndroidX requires registration before the activity is started, so this must be called
        // during creation, for example from initView. Each call registers a separate launcher.
        ActivityResultLauncher<Intent> launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            // A different result code or a missing intent means nothing was delivered.
            if (result.getResultCode() != 19901026 || result.getData() == null) {
                return;
            }
            ArrayList<Media> medias = result.getData().getParcelableArrayListExtra("select_result");
            if (medias != null && !medias.isEmpty()) {
                // Only the first picked item's path is passed on, and an empty list calls nothing.
                onPicked.accept(medias.get(0).path);
            }
        });
        return v -> {
            Intent intent = new Intent(this, PickerActivity.class);
            intent.putExtra("select_mode", 100);
            // Limits the picker to one selection, matching the single path passed to onPicked.
            intent.putExtra("max_select_count", 1);
            launcher.launch(intent);
        };
    }
}
