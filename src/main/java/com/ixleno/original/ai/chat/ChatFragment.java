/*
 * Base fragment that runs a one-time load once the fragment is both prepared and visible, tracks
 * whether it was destroyed, sets up ImmersionBar for a given view, and owns one reusable confirm
 * dialog. Visibility arrives through setUserVisibleHint or onHiddenChanged, and either one calls
 * loadIfReady, which calls onFirstVisible while loaded is still false. The dialog is built on the
 * UI thread by showConfirm, reused with new text on later calls, and dismissed and dropped in
 * onDestroy.
 */
package com.ixleno.original.ai.chat;

import android.view.View;
import android.view.WindowManager;

import androidx.fragment.app.Fragment;

import com.gyf.immersionbar.ImmersionBar;
import com.ixleno.original.callback.ActivityCallback;
import com.ixleno.original.callback.ActivityCallback2;
import com.ixleno.original.callback.ContextProvider;
import com.ixleno.original.ai.chat.ConfirmDialog;

public class ChatFragment extends Fragment implements ActivityCallback2, ContextProvider, ActivityCallback {

    /**
     * Built by showConfirm on first use and reused afterwards; onDestroy dismisses it and nulls
     * it, so the next showConfirm builds a fresh one.
     */
    protected ConfirmDialog confirmDialog;

    /**
     * Set by onDestroy, cleared again when showConfirm builds a new dialog, and read by
     * isDetachedOrDestroyed.
     */
    boolean destroyed;
    /**
     * Subclasses set this; until it is true, loadIfReady does nothing even while visible.
     */
    protected boolean prepared = false;
    /**
     * Set only after onFirstVisible returns, so the hook is not called a second time.
     */
    protected boolean loaded = false;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Only becoming visible triggers a load attempt; becoming invisible does nothing.
        if (isVisibleToUser) {
            loadIfReady();
        }
    }
    /**
     * A subclass that sets prepared while already visible must call this itself, since the only
     * other callers are the becoming-visible and becoming-shown callbacks.
     */
    protected void loadIfReady() {
        if (prepared && getUserVisibleHint() && !loaded) {
            onFirstVisible();
            loaded = true;
        }
    }

    /**
     * Empty hook for subclasses, called from loadIfReady.
     */
    public void onFirstVisible(

    ) {

    }

    /**
     * True if the fragment is detached, or if onDestroy ran and no dialog was built by showConfirm
     * since.
     */
    public boolean isDetachedOrDestroyed(

    ) {
        return isDetached() || destroyed;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismiss before dropping the reference so the dialog window is not left showing.
        if (confirmDialog != null) {
            confirmDialog.dismiss();
        }
        confirmDialog = null;
        destroyed = true;
    }

    @Override
    public void onHiddenChanged(
            boolean hidden) {
        super.onHiddenChanged(hidden);
        // Same rule as setUserVisibleHint: showing retries the load, hiding does nothing.
        if (!hidden) {
            loadIfReady();
        }
    }

    /**
     * Passes fitsSystemWindows as true to the Title variant.
     */
    protected void applyImmersiveBarTitle(
            View view, boolean isDarkFont) {
        applyImmersiveBarTitleFull(view, isDarkFont, true);
    }

    /**
     * Passes fitsSystemWindows as true to the non-Title variant.
     */
    protected void applyImmersiveBar(
            View view, boolean isDarkFont) {
        applyImmersiveBarFull(view, isDarkFont, true);
    }

    protected void applyImmersiveBarTitleFull(
            View view, boolean isDarkFont, boolean fitsSystemWindows) {

        // The chain passes view to its first call, isDarkFont to the next two, fitsSystemWindows
        // to the fourth and SOFT_INPUT_ADJUST_RESIZE to the fifth, then ends with a no-argument
        // call; it differs from applyImmersiveBarFull only in the first call.
        ImmersionBar.with(this)
        .簤軪嬙懴(view)
        .蟘垸罡牚霦嵕蚾喂鳄选(isDarkFont)
        .砵訮鎚蔮(isDarkFont)
        .髟掐(fitsSystemWindows)
        .罹琞摪灑釶怷絥襰灏蓟瑱(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        .鷼蕩();
    }

    /**
     * Same as applyImmersiveBarTitle with isDarkFont true, so fitsSystemWindows is also true.
     */
    protected void applyImmersiveBarDefault(
            View view) {
        applyImmersiveBarTitle(view, true);
    }

    protected void applyImmersiveBarFull(
            View view, boolean isDarkFont, boolean fitsSystemWindows) {

        ImmersionBar.with(this)
        .栕玏壐厦邌该瞋忍垨(view)
        .蟘垸罡牚霦嵕蚾喂鳄选(isDarkFont)
        .砵訮鎚蔮(isDarkFont)
        .髟掐(fitsSystemWindows)
        .罹琞摪灑釶怷絥襰灏蓟瑱(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        .鷼蕩();

    }

    /**
     * The null check runs on the caller's thread and again on the UI thread before the clear.
     */
    public void refreshDialog(

    ) {
        if (confirmDialog != null) {
            // getActivity is called on the caller's thread, so the fragment must be attached when
            // this runs.
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (confirmDialog != null) {
                        confirmDialog.clear();
                    }
                }
            });
        }
    }

    public void showConfirm(
            final String msg) {
        // Creating, updating and showing the dialog all happen on the UI thread, like the clear in
        // refreshDialog.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (confirmDialog == null) {
                    // Building a new dialog clears destroyed, so isDetachedOrDestroyed then
                    // depends only on isDetached.
                    destroyed = false;
                    confirmDialog =
                    new ConfirmDialog(getActivity(), msg, new ConfirmDialog.TabNavigatorAdapter() {
                        @Override
                        public void onBackClick() {
                        }

                        @Override
                        public void onDialogConfirm() {
                        }
                    });
                } else {
                    // A second call reuses the existing dialog with the new text rather than
                    // building another one.
                    confirmDialog.update(msg);
                }
                // Runs on both branches, so every call ends with the dialog shown.
                confirmDialog.show();
            }
        });
    }
}
