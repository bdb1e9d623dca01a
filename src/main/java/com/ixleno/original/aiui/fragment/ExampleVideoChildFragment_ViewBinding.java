/*
 * Finds the grid and the refresh layout by id for ExampleVideoChildFragment and clears both on
 * unbind. A missing or mistyped view throws in the constructor, and a second unbind throws
 * IllegalStateException.
 */
package com.ixleno.original.aiui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ixleno.baseutils.widget.GridViewForScrollView;
import com.ixleno.original.R;

public class ExampleVideoChildFragment_ViewBinding implements Unbinder {
  private ExampleVideoChildFragment target;

  @UiThread
  public ExampleVideoChildFragment_ViewBinding(ExampleVideoChildFragment target, View source) {
    this.target = target;

    target.mExampleRv = Utils.findRequiredViewAsType(source, R.id.m_example_rv, "field 'mExampleRv'", GridViewForScrollView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExampleVideoChildFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling both fields releases the destroyed views while the fragment itself may remain.
    target.mExampleRv = null;
    target.refreshLayout = null;
  }
}
