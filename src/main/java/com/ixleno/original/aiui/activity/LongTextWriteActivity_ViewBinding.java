/*
 * Finds the activity's views under a root view, stores them in the activity's fields, and sends
 * taps on the right-hand text view and the back image to the activity's onItemClicked, which
 * receives the tapped view to tell the two apart. The one-argument constructor searches the
 * window's decor view. unbind clears the fields and removes both listeners, and it may run once
 * per binding.
 */
package com.ixleno.original.aiui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixleno.original.R;

public class LongTextWriteActivity_ViewBinding implements Unbinder {
  private LongTextWriteActivity target;

  /**
   * Kept only so unbind can remove its click listener; the activity sees the same view through
   * mRightTv.
   */
  private View rightTv;

  private View backIv;

  @UiThread
  public LongTextWriteActivity_ViewBinding(LongTextWriteActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LongTextWriteActivity_ViewBinding(final LongTextWriteActivity target, View source) {
    this.target = target;

    target.mRootLl = Utils.findRequiredViewAsType(source, R.id.m_root_ll, "field 'mRootLl'", LinearLayout.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.m_title_tv, "field 'mTitleTv'", TextView.class);
    View view;
    // Fetched once as a plain View so that one instance is both cast into mRightTv and given the
    // listener.
    view = Utils.findRequiredView(source, R.id.m_right_tv, "field 'mRightTv' and method 'onItemClicked'");
    target.mRightTv = Utils.castView(view, R.id.m_right_tv, "field 'mRightTv'", TextView.class);
    rightTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onItemClicked(p0);
      }
    });
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager2.class);
    // The back image gets a listener but no activity field, so this binding's backIv is its only
    // reference.
    view = Utils.findRequiredView(source, R.id.m_back_iv, "method 'onItemClicked'");
    backIv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onItemClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LongTextWriteActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRootLl = null;
    target.mTitleTv = null;
    target.mRightTv = null;
    target.mViewPager = null;

    rightTv.setOnClickListener(null);
    rightTv = null;
    backIv.setOnClickListener(null);
    backIv = null;
  }
}
