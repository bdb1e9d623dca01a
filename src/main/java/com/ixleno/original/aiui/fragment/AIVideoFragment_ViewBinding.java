/*
 * Binds AIVideoFragment's pager, its two text tabs and its title LinearLayout to views in the
 * inflated layout. It also sends clicks on three views to the fragment's single onViewClicked: the
 * two text tabs and the m_fuel_bag_iv view. Each lookup is required, so a missing id or wrong type
 * throws during binding. unbind clears the fields and listeners once and throws if called again.
 */
package com.ixleno.original.aiui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixleno.original.R;

public class AIVideoFragment_ViewBinding implements Unbinder {
  private AIVideoFragment target;

  private View videoTvView;

  private View workTvView;

  /**
   * This is the only reference kept to the m_fuel_bag_iv view, because the fragment has no field
   * for it. unbind needs it to detach the listener.
   */
  private View fuelBagView;

  @UiThread
  public AIVideoFragment_ViewBinding(final AIVideoFragment fragment, View source) {
    target = fragment;

    fragment.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
    View view;
    // The same view becomes the mVideoTv field and a click source. mWorkTv below follows the same
    // pattern.
    view = Utils.findRequiredView(source, R.id.m_video_tv, "field 'mVideoTv' and method 'onViewClicked'");
    fragment.mVideoTv = Utils.castView(view, R.id.m_video_tv, "field 'mVideoTv'", TextView.class);
    videoTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        fragment.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_work_tv, "field 'mWorkTv' and method 'onViewClicked'");
    fragment.mWorkTv = Utils.castView(view, R.id.m_work_tv, "field 'mWorkTv'", TextView.class);
    workTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        fragment.onViewClicked(p0);
      }
    });
    // This is bound as a field only and gets no click listener.
    fragment.aiVideoTitle = Utils.findRequiredViewAsType(source, R.id.ai_video_title, "field 'aiVideoTitle'", LinearLayout.class);
    // The description names only the method, because this view is looked up for its click alone
    // and assigned to no fragment field.
    view = Utils.findRequiredView(source, R.id.m_fuel_bag_iv, "method 'onViewClicked'");
    fuelBagView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        fragment.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy plus nulling the field makes unbind one-shot: a repeat call finds null and
    // throws IllegalStateException.
    AIVideoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.mVideoTv = null;
    target.mWorkTv = null;
    target.aiVideoTitle = null;

    // All three click sources are detached, including the fuel-bag view whose fragment side had
    // nothing to null above.
    videoTvView.setOnClickListener(null);
    videoTvView = null;
    workTvView.setOnClickListener(null);
    workTvView = null;
    fuelBagView.setOnClickListener(null);
    fuelBagView = null;
  }
}
