/*
 * Binds a CompareActivity to its layout through ButterKnife. It fills ten view fields, including
 * two input fields of type ChineseNumberEditText with a size view for each. Clicks on six views go
 * to the activity's onViewClicked. The constructor resolves every id once under the source view
 * and keeps the clickable views so that unbind can detach them. unbind then nulls the activity's
 * fields and may run only once.
 */
package com.ixleno.original.aiui.activity.main;

import android.view.View;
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

public class CompareActivity_ViewBinding implements Unbinder {
    /**
     * A null value here means unbind has already run.
     */
    private CompareActivity target;

    /**
     * There are two delete views, one for each input. Storing each one separately lets unbind
     * clear both listeners.
     */
    private View rightView;
    private View backView;
    private View retryView;
    private View compareView;
    private View delete1View;
    private View delete2View;

    @UiThread
    public CompareActivity_ViewBinding(CompareActivity target) {
        // Defaults the search root to the decor view, which contains the whole window's hierarchy.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CompareActivity_ViewBinding(final CompareActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is missing or has the wrong class. The quoted field name
        // appears in that error.
        target.mRootLl = Utils.findRequiredViewAsType(source, R.id.m_root_ll, "field 'mRootLl'", LinearLayout.class);
        target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.m_title_tv, "field 'mTitleTv'", TextView.class);
        target.mSize1Tv = Utils.findRequiredViewAsType(source, R.id.m_size1_tv, "field 'mSize1Tv'", TextView.class);
        // The view under m_input1_et must be a ChineseNumberEditText; a plain EditText with that
        // id makes this lookup throw. The same rule applies to m_input2_et.
        target.mInput1Et = Utils.findRequiredViewAsType(source, R.id.m_input1_et, "field 'mInput1Et'", ChineseNumberEditText.class);
        target.mSize2Tv = Utils.findRequiredViewAsType(source, R.id.m_size2_tv, "field 'mSize2Tv'", TextView.class);
        target.mInput2Et = Utils.findRequiredViewAsType(source, R.id.m_input2_et, "field 'mInput2Et'", ChineseNumberEditText.class);
        target.mSimilarityTv = Utils.findRequiredViewAsType(source, R.id.m_similarity_tv, "field 'mSimilarityTv'", TextView.class);
        target.mTxtTv = Utils.findRequiredViewAsType(source, R.id.m_txt_tv, "field 'mTxtTv'", TextView.class);
        target.mCompareLl = Utils.findRequiredViewAsType(source, R.id.m_compare_ll, "field 'mCompareLl'", LinearLayout.class);
        target.mExampleRv = Utils.findRequiredViewAsType(source, R.id.m_example_rv, "field 'mExampleRv'", RecyclerView.class);
        // The six clickable views share onViewClicked, which has to branch on the id of v. For
        // example, m_delete1_ll and m_delete2_ll reach the same method and differ only by id.
        view = Utils.findRequiredView(source, R.id.m_right_tv, "method 'onViewClicked'");
        rightView = view;
        // The debouncing listener drops a second click that arrives before the first has been
        // handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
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
        view = Utils.findRequiredView(source, R.id.m_retry_tv, "method 'onViewClicked'");
        retryView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.m_compare_tv, "method 'onViewClicked'");
        compareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.m_delete1_ll, "method 'onViewClicked'");
        delete1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.m_delete2_ll, "method 'onViewClicked'");
        delete2View = view;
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
        // The target is read into a local so the check and the clearing below see the same value.
        CompareActivity target = this.target;
        if (target == null) {
            // A repeated unbind fails here with no side effects.
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is cleared first, so that an exception later in this method still leaves the
        // binding marked as unbound.
        this.target = null;

        // Ten fields are nulled here to mirror the ten found in the constructor. Any field added
        // there must also be cleared here.
        target.mRootLl = null;
        target.mTitleTv = null;
        target.mSize1Tv = null;
        target.mInput1Et = null;
        target.mSize2Tv = null;
        target.mInput2Et = null;
        target.mSimilarityTv = null;
        target.mTxtTv = null;
        target.mCompareLl = null;
        target.mExampleRv = null;

        // Detaching each listener removes the views' reference to the activity, and nulling the
        // field drops this binding's reference to the view.
        rightView.setOnClickListener(null);
        rightView = null;
        backView.setOnClickListener(null);
        backView = null;
        retryView.setOnClickListener(null);
        retryView = null;
        compareView.setOnClickListener(null);
        compareView = null;
        delete1View.setOnClickListener(null);
        delete1View = null;
        delete2View.setOnClickListener(null);
        delete2View = null;
    }
}
