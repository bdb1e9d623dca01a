/*
 * Connects MyWorkFragment to its layout by looking up four views by id and storing them in its
 * fields: the tip text, the work list, the SmartRefreshLayout and the refresh icon. Each lookup
 * fails if the view is missing or has another type. unbind clears the fields and the target
 * reference.
 */
package com.ixleno.original.aiui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ixleno.original.R;

public class MyWorkFragment_ViewBinding implements Unbinder {
    private MyWorkFragment target;

    @UiThread
    public MyWorkFragment_ViewBinding(MyWorkFragment target, View source) {
        this.target = target;

        target.mTipTv = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'mTipTv'", TextView.class);
        target.mWorkRv = Utils.findRequiredViewAsType(source, R.id.work_rv, "field 'mWorkRv'", RecyclerView.class);
        target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
        target.mRefreshIv = Utils.findRequiredViewAsType(source, R.id.refresh_iv, "field 'mRefreshIv'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyWorkFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields makes any later unbind call hit the
        // IllegalStateException check.
        this.target = null;

        target.mTipTv = null;
        target.mWorkRv = null;
        target.mSmartRefreshLayout = null;
        target.mRefreshIv = null;
    }
}
