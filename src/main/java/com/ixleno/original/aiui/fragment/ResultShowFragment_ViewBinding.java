/*
 * Binds the views of a ResultShowFragment layout to the fragment's fields and sends clicks on five
 * views to one onViewClicked method. The constructor finds fourteen views for fields and attaches
 * debounced listeners to the save_tv, m_save_tv, share, copy and export views, keeping each of the
 * five so the listeners can be removed later. unbind reverses all of this exactly once; calling it
 * again throws because the target has already been cleared.
 */
package com.ixleno.original.aiui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.ixleno.original.R;
import com.ixleno.original.widget.StreamEditText;

public class ResultShowFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses it to tell whether the bindings are still
   * live.
   */
  private ResultShowFragment target;

  /**
   * saveView and mSaveTvView hold two different views, from the ids save_tv and m_save_tv, both
   * wired to the same click method.
   */
  private View saveView;

  private View mSaveTvView;

  private View shareView;

  /**
   * The copy and export views have no field on the fragment, so these references are the only way
   * unbind can reach them.
   */
  private View copyView;

  private View exportView;

  @UiThread
  public ResultShowFragment_ViewBinding(final ResultShowFragment target, View source) {
    this.target = target;

    // A required lookup fails with an error quoting the field name if the id is missing or of the
    // wrong type, so every id here must exist in the inflated layout.
    target.mResultTv = Utils.findRequiredViewAsType(source, R.id.m_result_tv, "field 'mResultTv'", StreamEditText.class);
    target.mNestedScrollView = Utils.findRequiredViewAsType(source, R.id.nested_scrollview, "field 'mNestedScrollView'", NestedScrollView.class);
    target.mLottieAnimationView = Utils.findRequiredViewAsType(source, R.id.animation_view, "field 'mLottieAnimationView'", LottieAnimationView.class);
    target.mOriginalityTv = Utils.findRequiredViewAsType(source, R.id.m_originality_tv, "field 'mOriginalityTv'", TextView.class);
    target.mLevelLl = Utils.findRequiredViewAsType(source, R.id.m_level_ll, "field 'mLevelLl'", LinearLayout.class);
    target.mOriginalityLl = Utils.findRequiredViewAsType(source, R.id.m_originality_ll, "field 'mOriginalityLl'", LinearLayout.class);
    target.mTipLl = Utils.findRequiredViewAsType(source, R.id.m_tip_ll, "field 'mTipLl'", LinearLayout.class);
    View view;
    // Views that are both a field and a click source are found once, cast into the field, and then
    // given a listener.
    view = Utils.findRequiredView(source, R.id.save_tv, "field 'tvSave' and method 'onViewClicked'");
    target.tvSave = Utils.castView(view, R.id.save_tv, "field 'tvSave'", TextView.class);
    saveView = view;
    // All five listeners call the same onViewClicked, so the fragment must branch on the clicked
    // view's id; the debouncing base class drops a second click arriving before the first is
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // line is bound as a plain View, so no type cast is checked for it.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    view = Utils.findRequiredView(source, R.id.m_save_tv, "field 'mSaveTv' and method 'onViewClicked'");
    target.mSaveTv = Utils.castView(view, R.id.m_save_tv, "field 'mSaveTv'", TextView.class);
    mSaveTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_share_tv, "field 'mShareTv' and method 'onViewClicked'");
    target.mShareTv = Utils.castView(view, R.id.m_share_tv, "field 'mShareTv'", TextView.class);
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mOriginalLl = Utils.findRequiredViewAsType(source, R.id.m_original_ll, "field 'mOriginalLl'", LinearLayout.class);
    target.mOriginalTv = Utils.findRequiredViewAsType(source, R.id.m_original_tv, "field 'mOriginalTv'", TextView.class);
    target.mSizeTv = Utils.findRequiredViewAsType(source, R.id.size_tv, "field 'mSizeTv'", TextView.class);
    // Only a listener is attached here; the fragment gets no reference to the copy view.
    view = Utils.findRequiredView(source, R.id.m_copy, "method 'onViewClicked'");
    copyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.export_tv, "method 'onViewClicked'");
    exportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ResultShowFragment target = this.target;
    // The target is read and cleared before any field is touched, so a repeated call fails here
    // and leaves nothing half cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mResultTv = null;
    target.mNestedScrollView = null;
    target.mLottieAnimationView = null;
    target.mOriginalityTv = null;
    target.mLevelLl = null;
    target.mOriginalityLl = null;
    target.mTipLl = null;
    target.tvSave = null;
    target.line = null;
    target.mSaveTv = null;
    target.mShareTv = null;
    target.mOriginalLl = null;
    target.mOriginalTv = null;
    target.mSizeTv = null;

    // The anonymous listeners capture the fragment, so each is detached to keep the views from
    // holding it after unbinding.
    saveView.setOnClickListener(null);
    saveView = null;
    mSaveTvView.setOnClickListener(null);
    mSaveTvView = null;
    shareView.setOnClickListener(null);
    shareView = null;
    copyView.setOnClickListener(null);
    copyView = null;
    exportView.setOnClickListener(null);
    exportView = null;
  }
}
