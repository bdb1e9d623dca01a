/*
 * Stores the anchor list screen's root layout, title text, tab indicator and view pager in the
 * activity's fields, searching the window's decor view unless another root is passed. There are no
 * click handlers, so unbind only checks that it has not already run and then nulls the four
 * fields.
 */
package com.ixleno.original.aiui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixleno.original.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class AnchorListActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value means the bindings were cleared.
   */
  private AnchorListActivity target;

  @UiThread
  public AnchorListActivity_ViewBinding(AnchorListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AnchorListActivity_ViewBinding(AnchorListActivity target, View source) {
    this.target = target;

    target.mRootLl = Utils.findRequiredViewAsType(source, R.id.m_root_ll, "field 'mRootLl'", LinearLayout.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.m_title_tv, "field 'mTitleTv'", TextView.class);
    target.mSlideTab = Utils.findRequiredViewAsType(source, R.id.m_slide_tab, "field 'mSlideTab'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AnchorListActivity target = this.target;
    // Rejects a repeated unbind before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRootLl = null;
    target.mTitleTv = null;
    target.mSlideTab = null;
    target.viewPager = null;
  }
}
