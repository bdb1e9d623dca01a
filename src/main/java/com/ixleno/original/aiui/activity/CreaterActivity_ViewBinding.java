/*
 * Connects the views of a CreaterActivity layout to its fields, including the mBuildSetupLl
 * container. Clicks on the right-hand text, back and create views are sent to the activity's
 * onViewClicked. The constructor looks up and type-checks each required view, then adds debouncing
 * listeners. unbind clears the fields and listeners, and may run only once.
 */
package com.ixleno.original.aiui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixleno.original.R;

public class CreaterActivity_ViewBinding implements Unbinder {
    /**
     * unbind sets this to null; that null is how a repeated unbind is detected.
     */
    private CreaterActivity target;

    private View backView;
    private View createView;
    private View rightView;

    @UiThread
    public CreaterActivity_ViewBinding(CreaterActivity target) {
        // Lookups start at the decor view, so setContentView must have run before this binding is
        // made.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CreaterActivity_ViewBinding(final CreaterActivity target, View source) {
        this.target = target;

        View view;
        target.mRootLl = Utils.findRequiredViewAsType(source, R.id.m_root_ll, "field 'mRootLl'", LinearLayout.class);
        target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.m_title_tv, "field 'mTitleTv'", TextView.class);
        // Throws at bind time if build_setup_ll is missing or is not a LinearLayout, so layout
        // errors appear at once and not on first use.
        target.mBuildSetupLl = Utils.findRequiredViewAsType(source, R.id.build_setup_ll, "field 'mBuildSetupLl'", LinearLayout.class);
        target.mLayout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'mLayout'", LinearLayout.class);
        // A single lookup gives both the typed mRightTv field and the click target rightView, so
        // they are the same view.
        view = Utils.findRequiredView(source, R.id.m_right_tv, "field 'mRightTv' and method 'onViewClicked'");
        target.mRightTv = Utils.castView(view, R.id.m_right_tv, "field 'mRightTv'", TextView.class);
        rightView = view;
        // A quick second click on the same view is ignored, so onViewClicked is not run twice for
        // one tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The same handler serves right, back and create; the activity branches on
                // v.getId().
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.m_back_iv, "method 'onViewClicked'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.m_create_tv, "method 'onViewClicked'");
        createView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        CreaterActivity target = this.target;
        // Stops a second unbind before it reaches the nulled view fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRootLl = null;
        target.mTitleTv = null;
        target.mBuildSetupLl = null;
        target.mLayout = null;
        target.mRightTv = null;

        // Detaching the listeners drops their captured target reference, so the views no longer
        // keep the activity reachable.
        rightView.setOnClickListener(null);
        rightView = null;
        backView.setOnClickListener(null);
        backView = null;
        createView.setOnClickListener(null);
        createView = null;
    }
}
