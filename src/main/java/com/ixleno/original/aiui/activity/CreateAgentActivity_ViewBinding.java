/*
 * Connects the views of a CreateAgentActivity layout to the activity's fields, and sends clicks on
 * the back, anchor and create views to its onViewClicked method, following ButterKnife's Unbinder
 * contract. The constructor finds each required view by id under a root view, checks its type and
 * stores it in the activity. It then puts a debouncing click listener on the three clickable views
 * and keeps them here. unbind undoes all of this; it must run only once, because a second call
 * throws.
 */
package com.ixleno.original.aiui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixleno.original.R;
import com.ixleno.original.widget.ChineseNumberEditText;

public class CreateAgentActivity_ViewBinding implements Unbinder {
    /**
     * unbind clears all bindings through this field, and sets it to null afterwards to mark them
     * as cleared.
     */
    private CreateAgentActivity target;

    /**
     * The clickable views are kept here rather than in the activity so unbind can detach their
     * listeners. anchorView is the m_anchor_ll container, not the mAnchorTv text inside it.
     */
    private View backView;
    private View anchorView;
    private View createView;

    @UiThread
    public CreateAgentActivity_ViewBinding(CreateAgentActivity target) {
        // The search root is the window's decor view, so every bound id must be in the content the
        // activity has already set with setContentView.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CreateAgentActivity_ViewBinding(final CreateAgentActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing or the view is not the given class.
        // The quoted text names the field in that error message.
        target.mRootLl = Utils.findRequiredViewAsType(source, R.id.m_root_ll, "field 'mRootLl'", LinearLayout.class);
        target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.m_title_tv, "field 'mTitleTv'", TextView.class);
        target.mAgentNameLl = Utils.findRequiredViewAsType(source, R.id.m_agent_name_ll, "field 'mAgentNameLl'", LinearLayout.class);
        target.mAgentNameEt = Utils.findRequiredViewAsType(source, R.id.m_agent_name_et, "field 'mAgentNameEt'", ChineseNumberEditText.class);
        target.mAnchorTv = Utils.findRequiredViewAsType(source, R.id.m_anchor_tv, "field 'mAnchorTv'", TextView.class);
        target.mSpeedBar = Utils.findRequiredViewAsType(source, R.id.m_speed_bar, "field 'mSpeedBar'", SeekBar.class);
        target.mSpeedTv = Utils.findRequiredViewAsType(source, R.id.m_speed_tv, "field 'mSpeedTv'", TextView.class);
        target.mDescribeLl = Utils.findRequiredViewAsType(source, R.id.m_describe_ll, "field 'mDescribeLl'", LinearLayout.class);
        target.mDescribeEt = Utils.findRequiredViewAsType(source, R.id.m_describe_et, "field 'mDescribeEt'", ChineseNumberEditText.class);
        target.mIntroduceLl = Utils.findRequiredViewAsType(source, R.id.m_introduce_ll, "field 'mIntroduceLl'", LinearLayout.class);
        target.mIntroduceEt = Utils.findRequiredViewAsType(source, R.id.m_introduce_et, "field 'mIntroduceEt'", ChineseNumberEditText.class);
        target.mPreambleLl = Utils.findRequiredViewAsType(source, R.id.m_preamble_ll, "field 'mPreambleLl'", LinearLayout.class);
        target.mPreambleEt = Utils.findRequiredViewAsType(source, R.id.m_preamble_et, "field 'mPreambleEt'", ChineseNumberEditText.class);
        // These views are only clicked, never stored in the activity, so the text names just the
        // method.
        view = Utils.findRequiredView(source, R.id.m_back_iv, "method 'onViewClicked'");
        backView = view;
        // The debouncing listener ignores a quick repeat click, so a double tap on create does not
        // run the handler twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All three views share this one handler, so the activity must tell them apart by
                // v.getId().
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.m_anchor_ll, "method 'onViewClicked'");
        anchorView = view;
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
        CreateAgentActivity target = this.target;
        // Guards against a second unbind, which would otherwise call setOnClickListener on the
        // view fields after they were set to null below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRootLl = null;
        target.mTitleTv = null;
        target.mAgentNameLl = null;
        target.mAgentNameEt = null;
        target.mAnchorTv = null;
        target.mSpeedBar = null;
        target.mSpeedTv = null;
        target.mDescribeLl = null;
        target.mDescribeEt = null;
        target.mIntroduceLl = null;
        target.mIntroduceEt = null;
        target.mPreambleLl = null;
        target.mPreambleEt = null;

        // The anonymous listeners hold a reference to target, so removing them stops the views
        // from keeping the activity reachable after unbind.
        backView.setOnClickListener(null);
        backView = null;
        anchorView.setOnClickListener(null);
        anchorView = null;
        createView.setOnClickListener(null);
        createView = null;
    }
}
