/*
 * Looks up the views of a ContinueActivity layout by resource id, stores them in the activity's
 * fields, and routes clicks on eight of them to the activity's single onViewClicked method. The
 * constructor does every lookup and listener hookup in one pass, and unbind later undoes it. The
 * click views are also kept in this object's own fields, so unbind can detach their listeners
 * after the activity's fields are cleared. Binding runs on the UI thread once the layout is in
 * place, and unbind may run only once.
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

public class ContinueActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind. A null value here marks the binding as already
     * cleared.
     */
    private ContinueActivity target;

    /**
     * Held only so unbind can remove each listener. rightView and platView are the same instances
     * stored in mRightTv and mPlatLl.
     */
    private View rightView;
    private View platView;
    private View backView;
    private View deleteView;
    private View createView;
    private View photoFetchView;
    private View numberView;
    private View markView;

    @UiThread
    public ContinueActivity_ViewBinding(ContinueActivity target) {
        // The window's decor view is the search root, so the activity's content view must already
        // be set, or every required lookup fails.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ContinueActivity_ViewBinding(final ContinueActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws IllegalStateException naming the quoted field if the id is
        // missing from source or the view has another type. A layout change that drops or retypes
        // one of these views therefore fails here, at bind time, rather than later with a null.
        target.mRootLl = Utils.findRequiredViewAsType(source, R.id.m_root_ll, "field 'mRootLl'", LinearLayout.class);
        target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.m_title_tv, "field 'mTitleTv'", TextView.class);
        target.mSizeTv = Utils.findRequiredViewAsType(source, R.id.m_size_tv, "field 'mSizeTv'", TextView.class);
        target.mInputEt = Utils.findRequiredViewAsType(source, R.id.m_input_et, "field 'mInputEt'", ChineseNumberEditText.class);
        // For a view that is both a field and a click target, the view is found once untyped and
        // then cast and checked on its own, so the field and the listener share the same instance.
        view = Utils.findRequiredView(source, R.id.m_right_tv, "field 'mRightTv' and method 'onViewClicked'");
        target.mRightTv = Utils.castView(view, R.id.m_right_tv, "field 'mRightTv'", TextView.class);
        rightView = view;
        // The debouncing listener drops a click that arrives before the main thread has re-enabled
        // handling after the previous one, so rapid taps reach onViewClicked once. Every listener
        // passes the clicked view, so the activity must tell them apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mExampleRv = Utils.findRequiredViewAsType(source, R.id.m_example_rv, "field 'mExampleRv'", RecyclerView.class);
        target.mThemeEt = Utils.findRequiredViewAsType(source, R.id.m_theme_et, "field 'mThemeEt'", EditText.class);
        target.mNumberTv = Utils.findRequiredViewAsType(source, R.id.m_number_tv, "field 'mNumberTv'", TextView.class);
        target.mMarkTv = Utils.findRequiredViewAsType(source, R.id.m_mark_tv, "field 'mMarkTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.m_plat_ll, "field 'mPlatLl' and method 'onViewClicked'");
        target.mPlatLl = Utils.castView(view, R.id.m_plat_ll, "field 'mPlatLl'", LinearLayout.class);
        platView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mPlatIv = Utils.findRequiredViewAsType(source, R.id.m_plat_iv, "field 'mPlatIv'", ImageView.class);
        target.mPlatRv = Utils.findRequiredViewAsType(source, R.id.m_plat_rv, "field 'mPlatRv'", RecyclerView.class);
        // The ids from here on get a listener but no activity field, so the activity sees them
        // only through the View passed to onViewClicked.
        view = Utils.findRequiredView(source, R.id.m_back_iv, "method 'onViewClicked'");
        backView = view;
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
        view = Utils.findRequiredView(source, R.id.m_create_tv, "method 'onViewClicked'");
        createView = view;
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
        view = Utils.findRequiredView(source, R.id.m_number_ll, "method 'onViewClicked'");
        numberView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.m_mark_ll, "method 'onViewClicked'");
        markView = view;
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
        // Copying to a local and nulling this.target first means a second unbind call hits the
        // guard and throws, instead of clearing again.
        ContinueActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Once these are cleared, any activity code that reads these fields after unbind gets
        // null.
        target.mRootLl = null;
        target.mTitleTv = null;
        target.mSizeTv = null;
        target.mInputEt = null;
        target.mRightTv = null;
        target.mExampleRv = null;
        target.mThemeEt = null;
        target.mNumberTv = null;
        target.mMarkTv = null;
        target.mPlatLl = null;
        target.mPlatIv = null;
        target.mPlatRv = null;

        // Each anonymous listener holds the activity through the final constructor parameter, not
        // through this.target. Detaching the listeners is what stops the views from keeping the
        // activity reachable, and nulling each view lets this object release it too.
        rightView.setOnClickListener(null);
        rightView = null;
        platView.setOnClickListener(null);
        platView = null;
        backView.setOnClickListener(null);
        backView = null;
        deleteView.setOnClickListener(null);
        deleteView = null;
        createView.setOnClickListener(null);
        createView = null;
        photoFetchView.setOnClickListener(null);
        photoFetchView = null;
        numberView.setOnClickListener(null);
        numberView = null;
        markView.setOnClickListener(null);
        markView = null;
    }
}
