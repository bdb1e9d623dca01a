/*
 * Base fragment that forwards lifecycle and visibility changes to Gravity tracking, offers a
 * one-time lazy-load hook, sets up the status and navigation bars through ImmersionBar, and owns
 * two loading dialogs. onHiddenChanged and setUserVisibleHint both feed lazyLoadIfVisible, which
 * calls onLazyLoad and then sets dataLoaded to block repeats. The LoadingDialog3 is built on the
 * first showLoading and reused after that, and both showLoading and dismissLoading touch it
 * through runOnUiThread. onDestroy dismisses and drops that dialog and sets destroyed, which
 * shouldSkipVisibility reports. All seven message and toast methods route to showToast.
 */
package com.ixleno.original.aiui.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import cn.gravity.android.aop.FragmentTrackHelper;

import com.gyf.immersionbar.ImmersionBar;
import com.ixleno.original.aiui.dialog.LoadingDialog2;
import com.ixleno.original.aiui.dialog.LoadingDialog3;
import com.ixleno.original.utils.GravityEngineHelper;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;

import com.ixleno.original.callback.ActivityCallback2;
import com.ixleno.original.callback.ActivityCallback;

/**
 * <p>
 * 说明：
 * <p>
 * 懒加载：避免重复加载数据/资源
 * 基类统一处理“显示加载中/关闭加载中”
 */
public class BaseFragment extends Fragment implements ActivityCallback2, ActivityCallback {
    /**
     * Created lazily by showLoading and kept for reuse; onDestroy dismisses it and resets it to
     * null.
     */
    protected LoadingDialog3 loadingDialog;

    /**
     * lazyLoadIfVisible only loads when this is true; this class reads it but leaves setting it to
     * subclasses.
     */
    protected boolean viewCreated = false;   // 标记视图是否已经创建
    protected boolean dataLoaded = false;    // 标记数据是否已经加载

    /**
     * Set in onDestroy and cleared again when showLoading builds a new dialog;
     * shouldSkipVisibility reports it.
     */
    boolean destroyed;

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A dialog still showing is dismissed before the reference is cleared, and
        // dismissLoading's posted runnable rechecks for null because of this reset.
        if (loadingDialog != null) loadingDialog.dismiss();
        loadingDialog = null;
        destroyed = true;
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Becoming shown again is a trigger for the one-time lazy load; hiding only reaches the
        // tracking call.
        if (!hidden) lazyLoadIfVisible();

        FragmentTrackHelper
                .trackOnHiddenChanged(this, hidden);  // Gravity 埋点
    }

    @Override
    public void onPause() {
        super.onPause();
        FragmentTrackHelper
                .trackFragmentPause(this);  // Gravity 埋点
    }

    @Override
    public void onResume() {
        super.onResume();
        FragmentTrackHelper
                .trackFragmentResume(this);  // Gravity 埋点
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // 👉通用页面计数（页面曝光）
        GravityEngineHelper.getInstance().getGravityEngineSDK().trackViewScreen(this);
        // Gravity 埋点
        FragmentTrackHelper
                .onFragmentViewCreated(this, view, savedInstanceState);

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            lazyLoadIfVisible();  // 👈调用懒加载
        }
        // Gravity 埋点
        FragmentTrackHelper
                .trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }

    /**
     * Differs from setupTitleBarWithKeyboard only in using titleBarMarginTop rather than titleBar
     * for the title bar view.
     */
    protected void setupImmersionBar(View titleBar, boolean isDarkMode, boolean keyboardEnable) {
        ImmersionBar.with(this)
                .titleBarMarginTop(titleBar)
                .statusBarDarkFont(isDarkMode)
                .navigationBarDarkIcon(isDarkMode)
                .keyboardEnable(keyboardEnable)
                .keyboardMode(16)
                .init();
    }

    /**
     * Keyboard handling is on by default.
     */
    protected void setupImmersionBar(View titleBar, boolean isDarkMode) {
        setupImmersionBar(titleBar, isDarkMode, true);
    }

    protected void lazyLoadIfVisible() {
        // All three must hold: a view exists, the fragment is marked visible to the user, and
        // nothing was loaded yet. dataLoaded is set after onLazyLoad returns, so an exception
        // thrown in onLazyLoad leaves it false and the next trigger tries again.
        if (viewCreated && getUserVisibleHint() && !dataLoaded) {
            onLazyLoad();          // 👈 真正加载数据
            dataLoaded = true;     // 防止重复加载
        }
    }

    //懒加载的入口方法 子类可重写，在真正需要加载数据时执行
    public void onLazyLoad() {

    }


    /**
     * Dismissal is posted to the UI thread so it can be called from network callbacks. Nothing
     * happens once the host is gone.
     */
    public void dismissLoading() {
        // Read once before posting; with no host activity there is nothing to post to, so the call
        // does nothing.
        final FragmentActivity activity = getActivity();
        if (loadingDialog != null && activity != null) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Rechecked because onDestroy may clear the field between posting and running.
                    if (loadingDialog != null) loadingDialog.dismiss();
                }
            });
        }
    }


    /**
     * 给页面绑定统一的标题栏
     */
    protected void setupTitleBar(View titleBar, boolean isDarkMode) {
        // 给页面绑定统一的标题栏
        setupTitleBarWithKeyboard(titleBar, isDarkMode, true);
    }

    /**
     * Dark status bar font with keyboard handling enabled.
     */
    protected void setupTitleBarDefault(View titleBar) {
        setupTitleBar(titleBar, true);
    }


    /**
     * 复杂页面/需要更灵活控制的场景 同样的工具方法，但这里可以控制“键盘遮挡时是否自动调整”
     *
     * @param keyboardEnable    键盘是否开启
     */
    protected void setupTitleBarWithKeyboard(View titleBar, boolean isDarkMode, boolean keyboardEnable) {
        ImmersionBar.with(this)
                .titleBar(titleBar)
                .statusBarDarkFont(isDarkMode)
                .navigationBarDarkIcon(isDarkMode)
                .keyboardEnable(keyboardEnable)
                .keyboardMode(16)
                .init();
    }

    public void showLoading(String tips) {

        // A fragment with no host activity skips the dialog without an error.
        final FragmentActivity activity = getActivity();
        if (activity == null) return;
        activity.runOnUiThread(new Runnable() {
            public void run() {
                // The first call builds the dialog with empty back and dismiss listeners; later
                // calls only replace the title, so one dialog instance serves every message until
                // onDestroy.
                if (loadingDialog == null) {
                    // Building a dialog after onDestroy clears destroyed again, so
                    // shouldSkipVisibility falls back to checking isDetached only.
                    destroyed = false;
                    loadingDialog = new LoadingDialog3(activity, tips, new LoadingDialog3.BackClickListener() {
                        @Override
                        public void onBackClick() {

                        }

                        public void onDialogDismiss() {

                        }
                    });

                } else {
                    loadingDialog.setTitle(tips);
                }
                loadingDialog.show();

            }
        });

    }

    /**
     * True once detached or after onDestroy; LazyVBFragment overrides it with its own view-based
     * flag.
     */
    public boolean shouldSkipVisibility() {
        return isDetached() || destroyed;
    }

    /** Progress dialog with a text line, created on first use (showDialogWithText / hideDialog). */
    protected LoadingDialog2 textDialog;

    public void showDialogWithText(String text) {
        post(() -> {
            // requireActivity throws IllegalStateException if no activity is attached at that
            // point; once built, the same dialog is reused for later texts.
            if (textDialog == null) textDialog = new LoadingDialog2(requireActivity());
            textDialog.showDialogWithText(text);
        });
    }

    public void hideDialog() {
        // Does nothing if showDialogWithText was never called.
        post(() -> { if (textDialog != null) textDialog.hideDialog(); });
    }

    public void hideLoading() {
        dismissLoading();
    }

    public void showMessage(String message) {
        showToast(message);
    }

    public void showError(String message) {
        showToast(message);
    }

    public void showToastRes(int resId) {
        showToast(resId);
    }

    public void showResToast(int resId) {
        showToast(resId);
    }

    public void showExtractToast(String message) {
        showToast(message);
    }

    public void showErrorMessage(String message) {
        showToast(message);
    }

    public void showMessageRes(int resId) {
        showToast(resId);
    }

    protected void log(String message) {
        com.ixleno.original.LogPrinter.log(message);
    }

    protected void hideKeyboard(View view) {
        android.view.inputmethod.InputMethodManager imm = (android.view.inputmethod.InputMethodManager)
                requireContext().getSystemService(android.content.Context.INPUT_METHOD_SERVICE);
        // requireContext throws when detached; the keyboard is hidden for the window the given
        // view is attached to, with no flags.
        if (imm != null) imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
