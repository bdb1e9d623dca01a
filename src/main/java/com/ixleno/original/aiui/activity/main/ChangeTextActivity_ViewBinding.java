/*
 * Connects a ChangeTextActivity to its layout through ButterKnife. It fills seven of the
 * activity's view fields and sends clicks on six more views to the activity's single onViewClicked
 * method. The constructor looks up every view by id under the source view. It keeps the six
 * clickable views in this object so that unbind can later remove their listeners and null the
 * activity's fields. unbind can run only once per instance, and the binding must be built before
 * the activity reads any of those fields.
 */
package com.ixleno.original.aiui.activity.main;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixleno.original.R;

public class ChangeTextActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity until unbind. A null value here marks this binding as already cleared.
     */
    private ChangeTextActivity target;

    /**
     * The clickable views are kept only so that unbind can remove their listeners without looking
     * them up again.
     */
    private View backView;
    private View simpleView;
    private View complicatedView;
    private View deleteView;
    private View copyView;
    private View photoFetchView;

    @UiThread
    public ChangeTextActivity_ViewBinding(ChangeTextActivity target) {
        // Uses the window's decor view as the source, so ids are searched across the whole window
        // hierarchy.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ChangeTextActivity_ViewBinding(final ChangeTextActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is missing under source or the view is not of the given
        // class. The quoted text names the field in that error message.
        target.mRootLl = Utils.findRequiredViewAsType(source, R.id.m_root_ll, "field 'mRootLl'", LinearLayout.class);
        target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.m_title_tv, "field 'mTitleTv'", TextView.class);
        target.mSizeTv = Utils.findRequiredViewAsType(source, R.id.m_size_tv, "field 'mSizeTv'", TextView.class);
        target.mInputEt = Utils.findRequiredViewAsType(source, R.id.m_input_et, "field 'mInputEt'", EditText.class);
        target.mChangeLl = Utils.findRequiredViewAsType(source, R.id.m_change_ll, "field 'mChangeLl'", LinearLayout.class);
        target.mChangeTv = Utils.findRequiredViewAsType(source, R.id.m_change_tv, "field 'mChangeTv'", TextView.class);
        target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'mScrollView'", ScrollView.class);
        // One local variable is reused for each clickable view. All six views call the same
        // onViewClicked, which has to tell them apart by the id of v.
        view = Utils.findRequiredView(source, R.id.m_back_iv, "method 'onViewClicked'");
        backView = view;
        // ButterKnife's debouncing listener drops a click that arrives before the previous one has
        // been handled, so a fast double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.m_simple_tv, "method 'onViewClicked'");
        simpleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.m_complicated_tv, "method 'onViewClicked'");
        complicatedView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.m_delete_ll, "method 'onViewClicked'");
        deleteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.m_copy_tv, "method 'onViewClicked'");
        copyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.photo_fetch_ll, "method 'onViewClicked'");
        photoFetchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is copied to a local first so that the null check and the clearing below work
        // on the same value.
        ChangeTextActivity target = this.target;
        if (target == null) {
            // A second call to unbind fails here, before any field is touched.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // After this point the activity's bound fields are null, so any code that reads them after
        // unbind must handle null.
        target.mRootLl = null;
        target.mTitleTv = null;
        target.mSizeTv = null;
        target.mInputEt = null;
        target.mChangeLl = null;
        target.mChangeTv = null;
        target.mScrollView = null;

        // Clearing each listener removes the anonymous listener, and with it the views' reference
        // back to the activity.
        backView.setOnClickListener(null);
        backView = null;
        simpleView.setOnClickListener(null);
        simpleView = null;
        complicatedView.setOnClickListener(null);
        complicatedView = null;
        deleteView.setOnClickListener(null);
        deleteView = null;
        copyView.setOnClickListener(null);
        copyView = null;
        photoFetchView.setOnClickListener(null);
        photoFetchView = null;
    }
}
