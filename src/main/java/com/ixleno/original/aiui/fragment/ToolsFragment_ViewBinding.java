/*
 * Binds a ToolsFragment's layout views into its fields and sends clicks on the create row to its
 * onViewClicked handler. Unbind undoes both, and it may run only once per binding.
 */
package com.ixleno.original.aiui.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixleno.original.R;

public class ToolsFragment_ViewBinding implements Unbinder {
	
  private ToolsFragment target;

  /**
   * Kept so unbind can detach the click listener after the fragment's own field is cleared.
   */
  private View createLlView;

  @UiThread
  public ToolsFragment_ViewBinding(final ToolsFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view has another type; the quoted text names
    // the field in that error.
    target.mRootLl = Utils.findRequiredViewAsType(source, R.id.m_root_ll, "field 'mRootLl'", LinearLayout.class);
    target.mLeftRv = Utils.findRequiredViewAsType(source, R.id.left_rv, "field 'mLeftRv'", RecyclerView.class);
    target.mRightRv = Utils.findRequiredViewAsType(source, R.id.right_rv, "field 'mRightRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.m_create_ll, "field 'mCreateLl' and method 'onViewClicked'");
    target.mCreateLl = Utils.castView(view, 
    			R.id.m_create_ll, "field 'mCreateLl'", LinearLayout.class);
    createLlView = view;
    // The debouncing listener filters rapid repeated taps before calling the fragment's handler.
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
    ToolsFragment target = this.target;
    // A null target marks bindings already cleared, so a second unbind fails rather than touching
    // stale views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRootLl = null;
    target.mLeftRv = null;
    target.mRightRv = null;
    target.mCreateLl = null;

    // Clearing the listener drops the anonymous listener's captured reference to the fragment.
    createLlView.setOnClickListener(null);
    createLlView = null;
  }
}
