/*
 * Finds the views of a CreateActivity layout by id, assigns them to the activity's fields, and
 * sends clicks on six of them to the activity's onViewClicked. It follows the ContinueActivity
 * binding, but has no theme, number or mark views, and it looks up the example list under
 * example_rv instead of m_example_rv. unbind clears fields and listeners once, and a second call
 * throws.
 */
package com.ixleno.original.aiui.activity.main;

import android.view.View;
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

public class CreateActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, and the null check in unbind depends on that.
     */
    private CreateActivity target;

    private View rightView;
    private View platView;
    private View backView;
    private View deleteView;
    private View photoFetchView;
    private View createView;

    @UiThread
    public CreateActivity_ViewBinding(CreateActivity target) {
        // The decor view is the root that is searched, so setContentView must have run before this
        // constructor.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CreateActivity_ViewBinding(final CreateActivity target, View source) {
        this.target = target;

        View view;
        target.mRootLl = Utils.findRequiredViewAsType(source, R.id.m_root_ll, "field 'mRootLl'", LinearLayout.class);
        target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.m_title_tv, "field 'mTitleTv'", TextView.class);
        // Found once untyped so the same instance can be cast into mRightTv and also given the
        // click listener. The cast throws if the view is not a TextView.
        view = Utils.findRequiredView(source, R.id.m_right_tv, "field 'mRightTv' and method 'onViewClicked'");
        target.mRightTv = Utils.castView(view, R.id.m_right_tv, "field 'mRightTv'", TextView.class);
        rightView = view;
        // A click that arrives before the previous one's handling has been released is ignored, so
        // a double tap reaches onViewClicked once. The activity tells clicks apart by the view's
        // id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mSizeTv = Utils.findRequiredViewAsType(source, R.id.m_size_tv, "field 'mSizeTv'", TextView.class);
        target.mInputEt = Utils.findRequiredViewAsType(source, R.id.m_input_et, "field 'mInputEt'", ChineseNumberEditText.class);
        // This lookup uses example_rv. If the layout gives the list a different id, this required
        // lookup throws at bind time.
        target.mExampleRv = Utils.findRequiredViewAsType(source, R.id.example_rv, "field 'mExampleRv'", RecyclerView.class);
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
        // Back, delete, photo-fetch and create get a listener only. The activity keeps no field
        // for them.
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
        view = Utils.findRequiredView(source, R.id.photo_fetch_ll, "method 'onViewClicked'");
        photoFetchView = view;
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

    @Override
    @CallSuper
    public void unbind() {
        // The guard makes unbind single-use: target is nulled before any clearing, so a repeat
        // call throws.
        CreateActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Activity code that touches these fields after unbind sees null.
        target.mRootLl = null;
        target.mTitleTv = null;
        target.mRightTv = null;
        target.mSizeTv = null;
        target.mInputEt = null;
        target.mExampleRv = null;
        target.mPlatLl = null;
        target.mPlatIv = null;
        target.mPlatRv = null;

        // Removing each listener breaks the link from the view to the activity that the anonymous
        // listener captured. Without it, the views would keep the activity alive after unbind.
        rightView.setOnClickListener(null);
        rightView = null;
        platView.setOnClickListener(null);
        platView = null;
        backView.setOnClickListener(null);
        backView = null;
        deleteView.setOnClickListener(null);
        deleteView = null;
        photoFetchView.setOnClickListener(null);
        photoFetchView = null;
        createView.setOnClickListener(null);
        createView = null;
    }
}
