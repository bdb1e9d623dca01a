/*
 * Connects MyCreateFragment to its layout: the constructor puts the agent_rv list into mAgentRv
 * and gives m_create_ll a debounced click listener that calls onViewClicked. unbind undoes this
 * once, clearing the field, the listener and the held view. Because target is set to null first, a
 * second unbind throws IllegalStateException.
 */
package com.ixleno.original.aiui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixleno.original.R;

public class MyCreateFragment_ViewBinding implements Unbinder {
    private MyCreateFragment target;

    /**
     * Kept so that unbind can remove its click listener.
     */
    private View createLayoutView;

    @UiThread
    public MyCreateFragment_ViewBinding(MyCreateFragment target, View source) {
        this.target = target;

        target.mAgentRv = Utils.findRequiredViewAsType(source, R.id.agent_rv, "field 'mAgentRv'", RecyclerView.class);
        createLayoutView = Utils.findRequiredView(source, R.id.m_create_ll, "method 'onViewClicked'");
        createLayoutView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MyCreateFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mAgentRv = null;

        createLayoutView.setOnClickListener(null);
        createLayoutView = null;
    }
}
