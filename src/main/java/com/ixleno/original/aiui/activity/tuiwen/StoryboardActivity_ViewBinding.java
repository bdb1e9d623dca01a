/*
 * Binds StoryboardActivity's root layout, title, list and menu views from a layout tree into the
 * activity's fields. It also routes taps on four buttons (next, move up, move down, delete) to the
 * activity's single onViewClicked method. The constructor does every lookup at once and fails fast
 * if any view is absent; unbind undoes each step and may run only once.
 */
package com.ixleno.original.aiui.activity.tuiwen;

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

public class StoryboardActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also serves as the marker that the bindings are already cleared.
   */
  private StoryboardActivity target;

  /**
   * Kept here rather than on the activity so that unbind can detach the listener from each button.
   */
  private View nextView;
  private View makeUpView;
  private View makeDownView;
  private View makeDelView;

  @UiThread
  public StoryboardActivity_ViewBinding(StoryboardActivity target) {
    // Searches under the window's decor view, so the activity's content must already be set before
    // this runs or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StoryboardActivity_ViewBinding(final StoryboardActivity target, View source) {
    this.target = target;

    View view;
    target.mRootLl = Utils.findRequiredViewAsType(source, R.id.m_root_ll, "field 'mRootLl'", LinearLayout.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.m_title_tv, "field 'mTitleTv'", TextView.class);
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
    target.mMenuLl = Utils.findRequiredViewAsType(source, R.id.ll_menu, "field 'mMenuLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.m_next_tv, "method 'onViewClicked'");
    nextView = view;
    // Each listener passes the tapped view itself, so onViewClicked can tell the four buttons
    // apart only by that view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.make_up_tv, "method 'onViewClicked'");
    makeUpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.make_down_tv, "method 'onViewClicked'");
    makeDownView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.make_del_tv, "method 'onViewClicked'");
    makeDelView = view;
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
    StoryboardActivity target = this.target;
    // A second call throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRootLl = null;
    target.mTitleTv = null;
    target.mRv = null;
    target.mMenuLl = null;

    // Removing the listeners drops their references to the activity, so these views no longer keep
    // it reachable.
    nextView.setOnClickListener(null);
    nextView = null;
    makeUpView.setOnClickListener(null);
    makeUpView = null;
    makeDownView.setOnClickListener(null);
    makeDownView = null;
    makeDelView.setOnClickListener(null);
    makeDelView = null;
  }
}
