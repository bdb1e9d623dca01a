/*
 * Wires the views of an AllCreateActivity layout into the activity's fields and routes clicks from
 * nine views to its single onViewClicked handler. The constructor must run after the layout is in
 * place, because every lookup is required and fails fast when an id is missing or has the wrong
 * type. The binder keeps the activity and each clickable view so that unbind can later null the
 * activity's view fields and detach every listener. Unbind is meant to run once; a second call
 * throws.
 */
package com.ixleno.original.aiui.activity.main;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixleno.original.R;
import com.ixleno.original.widget.ChineseNumberEditText;

public class AllCreateActivity_ViewBinding implements Unbinder {
    /**
     * Bound activity, non-null from construction until unbind, which uses null here to detect a
     * repeated call.
     */
    private AllCreateActivity activity;
    /**
     * Clickable views kept only so unbind can detach their listeners; six of them (back, delete,
     * photo fetch, create, number, target and mark) have no activity field, so these references
     * are the only handle on them.
     */
    private View rightTv;
    private View platLayout;
    private View backView;
    private View deleteView;
    private View photoFetchView;
    private View createView;
    private View numberView;
    private View targetView;
    private View markView;

    @UiThread
    public AllCreateActivity_ViewBinding(AllCreateActivity activity) {
        // The decor view is used as the search root, so the activity's content view must already
        // be set or the first required lookup throws.
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public AllCreateActivity_ViewBinding(final AllCreateActivity target, View source) {
        activity = target;

        // findRequiredViewAsType throws IllegalStateException, quoting the description string,
        // when the id is absent or the view is not the requested class, so a layout edit that
        // drops or retypes an id fails here at construction rather than later as a null field.
        target.mRootLl = Utils.findRequiredViewAsType(source, R.id.m_root_ll, "field 'mRootLl'", LinearLayout.class);
        target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.m_title_tv, "field 'mTitleTv'", TextView.class);
        // The description names both the field and the click method because this one view fills
        // both roles; castView then checks its class separately from the lookup.
        View rightClickView = Utils.findRequiredView(source, R.id.m_right_tv, "field 'mRightTv' and method 'onViewClicked'");
        target.mRightTv = Utils.castView(rightClickView, R.id.m_right_tv, "field 'mRightTv'", TextView.class);
        this.rightTv = rightClickView;
        // The debouncing listener filters rapid repeat clicks; like the other eight, it forwards
        // the clicked view so onViewClicked can tell sources apart by id.
        rightClickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The layout view must be this custom edit text subclass; a plain EditText at this id
        // fails the type check.
        target.mInputEt = Utils.findRequiredViewAsType(source, R.id.m_input_et, "field 'mInputEt'", ChineseNumberEditText.class);
        target.mSizeTv = Utils.findRequiredViewAsType(source, R.id.m_size_tv, "field 'mSizeTv'", TextView.class);
        target.mContentEt = Utils.findRequiredViewAsType(source, R.id.m_content_et, "field 'mContentEt'", EditText.class);
        target.mNumberTv = Utils.findRequiredViewAsType(source, R.id.m_number_tv, "field 'mNumberTv'", TextView.class);
        target.mTargetTv = Utils.findRequiredViewAsType(source, R.id.m_target_tv, "field 'mTargetTv'", TextView.class);
        target.mMarkTv = Utils.findRequiredViewAsType(source, R.id.m_mark_tv, "field 'mMarkTv'", TextView.class);
        target.mExampleRv = Utils.findRequiredViewAsType(source, R.id.example_rv, "field 'mExampleRv'", RecyclerView.class);
        View layout = Utils.findRequiredView(source, R.id.m_plat_ll, "field 'mPlatLl' and method 'onViewClicked'");
        target.mPlatLl = Utils.castView(layout, R.id.m_plat_ll, "field 'mPlatLl'", LinearLayout.class);
        this.platLayout = layout;
        layout.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mPlatIv = Utils.findRequiredViewAsType(source, R.id.m_plat_iv, "field 'mPlatIv'", ImageView.class);
        target.mPlatRv = Utils.findRequiredViewAsType(source, R.id.m_plat_rv, "field 'mPlatRv'", RecyclerView.class);
        // Bound only for its click, so nothing is assigned on the activity and backView is the
        // sole reference.
        View backClick = Utils.findRequiredView(source, R.id.m_back_iv, "method 'onViewClicked'");
        this.backView = backClick;
        backClick.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View deleteClick = Utils.findRequiredView(source, R.id.m_delete_ll, "method 'onViewClicked'");
        this.deleteView = deleteClick;
        deleteClick.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View photoFetchClick = Utils.findRequiredView(source, R.id.photo_fetch_ll, "method 'onViewClicked'");
        this.photoFetchView = photoFetchClick;
        photoFetchClick.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View createClick = Utils.findRequiredView(source, R.id.m_create_tv, "method 'onViewClicked'");
        this.createView = createClick;
        createClick.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View numberClick = Utils.findRequiredView(source, R.id.m_number_ll, "method 'onViewClicked'");
        this.numberView = numberClick;
        numberClick.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View targetClick = Utils.findRequiredView(source, R.id.m_target_ll, "method 'onViewClicked'");
        this.targetView = targetClick;
        targetClick.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View markClick = Utils.findRequiredView(source, R.id.m_mark_ll, "method 'onViewClicked'");
        this.markView = markClick;
        markClick.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AllCreateActivity target = this.activity;
        // Because activity is cleared right after this check, a second unbind reaches here with
        // null and throws instead of dereferencing detached views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.activity = null;

        // After this the activity's view fields read null, so code in the activity that touches
        // them after teardown must tolerate null.
        target.mRootLl = null;
        target.mTitleTv = null;
        target.mRightTv = null;
        target.mInputEt = null;
        target.mSizeTv = null;
        target.mContentEt = null;
        target.mNumberTv = null;
        target.mTargetTv = null;
        target.mMarkTv = null;
        target.mExampleRv = null;
        target.mPlatLl = null;
        target.mPlatIv = null;
        target.mPlatRv = null;

        // Detaching listeners drops the anonymous objects that capture the activity; each field is
        // non-null here because the constructor assigns all nine before it can return.
        this.rightTv.setOnClickListener(null);
        this.rightTv = null;
        this.platLayout.setOnClickListener(null);
        this.platLayout = null;
        this.backView.setOnClickListener(null);
        this.backView = null;
        this.deleteView.setOnClickListener(null);
        this.deleteView = null;
        this.photoFetchView.setOnClickListener(null);
        this.photoFetchView = null;
        this.createView.setOnClickListener(null);
        this.createView = null;
        this.numberView.setOnClickListener(null);
        this.numberView = null;
        this.targetView.setOnClickListener(null);
        this.targetView = null;
        this.markView.setOnClickListener(null);
        this.markView = null;
    }
}
