/*
 * Binds a CheckWordsActivity to its layout through ButterKnife. It fills four view fields and
 * routes clicks on the back, delete and check views to onViewClicked. The constructor does all
 * lookups; unbind reverses them and is allowed only once.
 */
package com.ixleno.original.aiui.activity.main;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixleno.original.R;

public class CheckWordsActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which then treats a null here as already cleared.
     */
    private CheckWordsActivity target;

    /**
     * Kept so that unbind can detach the listeners from exactly the views it attached them to.
     */
    private View backView;
    private View deleteView;
    private View checkView;

    @UiThread
    public CheckWordsActivity_ViewBinding(CheckWordsActivity target) {
        // With no source given, the search starts at the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CheckWordsActivity_ViewBinding(final CheckWordsActivity target, View source) {
        this.target = target;

        View view;
        // The lookup throws when the id is absent or the view does not match the class, such as a
        // non-EditText under m_input_et.
        target.mRootLl = Utils.findRequiredViewAsType(source, R.id.m_root_ll, "field 'mRootLl'", LinearLayout.class);
        target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.m_title_tv, "field 'mTitleTv'", TextView.class);
        target.mSizeTv = Utils.findRequiredViewAsType(source, R.id.m_size_tv, "field 'mSizeTv'", TextView.class);
        target.mInputEt = Utils.findRequiredViewAsType(source, R.id.m_input_et, "field 'mInputEt'", EditText.class);
        // The back, delete and check views all share onViewClicked, which must branch on v's id.
        view = Utils.findRequiredView(source, R.id.m_back_iv, "method 'onViewClicked'");
        backView = view;
        // Debouncing means a second click is ignored until the first click has been handled.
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
        view = Utils.findRequiredView(source, R.id.m_check_tv, "method 'onViewClicked'");
        checkView = view;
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
        // The local copy lets the check and the clearing below use one value.
        CheckWordsActivity target = this.target;
        if (target == null) {
            // Calling unbind twice throws instead of clearing already-null state.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mRootLl = null;
        target.mTitleTv = null;
        target.mSizeTv = null;
        target.mInputEt = null;

        // Removing the listeners breaks the link from these views back to the activity.
        backView.setOnClickListener(null);
        backView = null;
        deleteView.setOnClickListener(null);
        deleteView = null;
        checkView.setOnClickListener(null);
        checkView = null;
    }
}
