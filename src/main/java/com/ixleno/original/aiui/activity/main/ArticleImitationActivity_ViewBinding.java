/*
 * Connects an ArticleImitationActivity layout to the activity: ten views are looked up into its
 * fields and six clickable views all report to one onViewClicked method. Construction must follow
 * setting the layout, since each lookup is required and throws on a missing or mistyped id. The
 * binder holds the activity and the clickable views until unbind, which clears the activity's view
 * fields, removes every listener and refuses to run twice.
 */
package com.ixleno.original.aiui.activity.main;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixleno.original.R;

public class ArticleImitationActivity_ViewBinding implements Unbinder {
    /**
     * Non-null between construction and unbind; null marks a binder that was already cleared.
     */
    private ArticleImitationActivity activity;
    /**
     * References held so unbind can remove click listeners; backView is the only one with no
     * matching field on the activity.
     */
    private View historyView;
    private View imitationTopView;
    private View imitationHistoryView;
    private View deleteView;
    private View createView;
    private View backView;

    @UiThread
    public ArticleImitationActivity_ViewBinding(ArticleImitationActivity activity) {
        // Searching from the decor view covers the whole window, which only holds this layout once
        // the activity has set its content.
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public ArticleImitationActivity_ViewBinding(final ArticleImitationActivity target, View source) {
        activity = target;

        // A missing id or wrong view class throws IllegalStateException that quotes this
        // description, so layout mismatches surface when the binder is built.
        target.mRootLl = Utils.findRequiredViewAsType(source, R.id.m_root_ll, "field 'mRootLl'", LinearLayout.class);
        target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.m_title_tv, "field 'mTitleTv'", TextView.class);
        // This view is both stored in a field and given a click handler; the lookup is untyped and
        // castView checks the class afterwards.
        View historyClick = Utils.findRequiredView(source, R.id.m_history_tv, "field 'mHistoryTv' and method 'onViewClicked'");
        target.mHistoryTv = Utils.castView(historyClick, R.id.m_history_tv, "field 'mHistoryTv'", TextView.class);
        this.historyView = historyClick;
        // Every click handler here calls the same onViewClicked with the clicked view, so the
        // activity must branch on the view's id; debouncing drops rapid repeat taps.
        historyClick.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mInput1 = Utils.findRequiredViewAsType(source, R.id.m_input_1, "field 'mInput1'", EditText.class);
        View imitationTopClick = Utils.findRequiredView(source, R.id.m_imitation_top, "field 'mImitationTop' and method 'onViewClicked'");
        target.mImitationTop = Utils.castView(imitationTopClick, R.id.m_imitation_top, "field 'mImitationTop'", TextView.class);
        this.imitationTopView = imitationTopClick;
        imitationTopClick.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View imitationHistoryClick = Utils.findRequiredView(source, R.id.m_imitation_history, "field 'mImitationHistory' and method 'onViewClicked'");
        target.mImitationHistory = Utils.castView(imitationHistoryClick, R.id.m_imitation_history, "field 'mImitationHistory'", TextView.class);
        this.imitationHistoryView = imitationHistoryClick;
        imitationHistoryClick.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mInput2 = Utils.findRequiredViewAsType(source, R.id.m_input_2, "field 'mInput2'", EditText.class);
        View deleteClick = Utils.findRequiredView(source, R.id.m_delete_iv, "field 'mDeleteIv' and method 'onViewClicked'");
        target.mDeleteIv = Utils.castView(deleteClick, R.id.m_delete_iv, "field 'mDeleteIv'", ImageView.class);
        this.deleteView = deleteClick;
        deleteClick.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mSizeTv = Utils.findRequiredViewAsType(source, R.id.m_size_tv, "field 'mSizeTv'", TextView.class);
        View createClick = Utils.findRequiredView(source, R.id.m_create_tv, "field 'mCreateTv' and method 'onViewClicked'");
        target.mCreateTv = Utils.castView(createClick, R.id.m_create_tv, "field 'mCreateTv'", TextView.class);
        this.createView = createClick;
        createClick.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The back view gets a listener but no activity field, so backView is the only way unbind
        // can reach it.
        View backClick = Utils.findRequiredView(source, R.id.m_back_iv, "method 'onViewClicked'");
        this.backView = backClick;
        backClick.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ArticleImitationActivity target = this.activity;
        // Clearing activity right after this check makes any later call fail here instead of
        // touching detached views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.activity = null;

        // View fields on the activity become null after unbind, so handlers or callbacks that run
        // later must not assume they are set.
        target.mRootLl = null;
        target.mTitleTv = null;
        target.mHistoryTv = null;
        target.mInput1 = null;
        target.mImitationTop = null;
        target.mImitationHistory = null;
        target.mInput2 = null;
        target.mDeleteIv = null;
        target.mSizeTv = null;
        target.mCreateTv = null;

        // Listeners are removed so the views stop holding anonymous objects that reference the
        // activity; all six fields were set by the constructor, so none is null on the first
        // unbind.
        this.historyView.setOnClickListener(null);
        this.historyView = null;
        this.imitationTopView.setOnClickListener(null);
        this.imitationTopView = null;
        this.imitationHistoryView.setOnClickListener(null);
        this.imitationHistoryView = null;
        this.deleteView.setOnClickListener(null);
        this.deleteView = null;
        this.createView.setOnClickListener(null);
        this.createView = null;
        this.backView.setOnClickListener(null);
        this.backView = null;
    }
}
