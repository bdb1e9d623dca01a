/*
 * Binds the RecyclerView field rvCreateSort of AnchorFragment from the source view in the
 * constructor, and clears it in unbind, which throws if called a second time.
 */
package com.ixleno.original.aiui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixleno.original.R;

public class AnchorFragment_ViewBinding implements Unbinder {
    private AnchorFragment target;

    @UiThread
    public AnchorFragment_ViewBinding(AnchorFragment target, View source) {
        this.target = target;

        target.rvCreateSort = Utils.findRequiredViewAsType(source, R.id.rv_create_sort, "field 'rvCreateSort'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AnchorFragment target = this.target;
        // target doubles as the bound flag: null means unbind has already run.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvCreateSort = null;
    }
}
