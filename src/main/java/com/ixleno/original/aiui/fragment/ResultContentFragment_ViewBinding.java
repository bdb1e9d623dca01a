/*
 * Looks up the views of a ResultContentFragment layout by id, stores them in the fragment's
 * fields, and sends clicks on the create, copy and save views to the fragment's onViewClicked. The
 * constructor binds everything at once and keeps the three clickable views; unbind clears each
 * field it set and detaches their listeners. After unbind the target is null, so a second unbind
 * throws.
 */
package com.ixleno.original.aiui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.ixleno.original.R;
import com.ixleno.original.widget.StreamEditText;

public class ResultContentFragment_ViewBinding implements Unbinder {
  private ResultContentFragment target;

  /**
   * The three click views are kept so that unbind can remove their listeners; the copy and save
   * views have no field on the fragment.
   */
  private View createView;

  private View copyView;

  private View saveView;

  @UiThread
  public ResultContentFragment_ViewBinding(final ResultContentFragment target, View source) {
    this.target = target;

    // Each required lookup fails with an error naming the quoted field or method if the id is
    // absent from source or has another type, so the layout must contain every id below.
    target.mCatalogLl = Utils.findRequiredViewAsType(source, R.id.m_catalog_ll, "field 'mCatalogLl'", LinearLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mContentLl = Utils.findRequiredViewAsType(source, R.id.m_content_ll, "field 'mContentLl'", LinearLayout.class);
    target.mNestedScrollView = Utils.findRequiredViewAsType(source, R.id.nested_scrollview, "field 'mNestedScrollView'", NestedScrollView.class);
    target.mResultTitle = Utils.findRequiredViewAsType(source, R.id.m_result_title, "field 'mResultTitle'", TextView.class);
    target.mResultTv = Utils.findRequiredViewAsType(source, R.id.m_result_tv, "field 'mResultTv'", StreamEditText.class);
    target.mAnimationView = Utils.findRequiredViewAsType(source, R.id.animation_view, "field 'mAnimationView'", LottieAnimationView.class);
    target.mAiSynthesisStatement = Utils.findRequiredViewAsType(source, R.id.ai_synthesis_statement, "field 'mAiSynthesisStatement'", TextView.class);
    View view;
    // The create view is both a field and a click source, so it is found once as a plain View,
    // cast for the field, and also given the listener.
    view = Utils.findRequiredView(source, R.id.m_create_tv, "field 'mCreateTv' and method 'onViewClicked'");
    target.mCreateTv = Utils.castView(view, R.id.m_create_tv, "field 'mCreateTv'", TextView.class);
    createView = view;
    // The debouncing listener drops a repeat click that arrives before the first is dispatched, so
    // a quick double tap calls onViewClicked once; the fragment tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mOtherLl = Utils.findRequiredViewAsType(source, R.id.m_other_ll, "field 'mOtherLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.m_copy_tv, "method 'onViewClicked'");
    copyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_save_tv, "method 'onViewClicked'");
    saveView = view;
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
    ResultContentFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCatalogLl = null;
    target.mRecyclerView = null;
    target.mContentLl = null;
    target.mNestedScrollView = null;
    target.mResultTitle = null;
    target.mResultTv = null;
    target.mAnimationView = null;
    target.mAiSynthesisStatement = null;
    target.mCreateTv = null;
    target.mOtherLl = null;

    // The anonymous listeners capture the fragment, so they are removed to stop the views holding
    // it after unbinding.
    createView.setOnClickListener(null);
    createView = null;
    copyView.setOnClickListener(null);
    copyView = null;
    saveView.setOnClickListener(null);
    saveView = null;
  }
}
