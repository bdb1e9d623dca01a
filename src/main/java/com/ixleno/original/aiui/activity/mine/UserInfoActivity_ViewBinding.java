/*
 * Runs once per activity: the constructor looks up each id under the source view, writes six views
 * into the activity's fields and routes four views' clicks to onViewClick; unbind later clears
 * those fields and detaches the listeners so the views stop referring to the activity.
 */
package com.ixleno.original.aiui.activity.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixleno.original.R;

/**
 * Binds views from the UserInfoActivity layout into the activity's fields and sends every click to
 * its single onViewClick method. Each instance may be unbound only once.
 */
public class UserInfoActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses a null here to detect a second call.
   */
  private UserInfoActivity target;

  /**
   * The clickable views are kept here because the back and save views have no activity field, yet
   * unbind must still detach their listeners.
   */
  private View rightTvClickTarget;

  private View phoneClickTarget;

  private View backClickTarget;

  private View saveClickTarget;

  @UiThread
  public UserInfoActivity_ViewBinding(UserInfoActivity target) {
    // Searches the whole window's decor view, so the activity's content view must already be set
    // or every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserInfoActivity_ViewBinding(final UserInfoActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException naming the field when the id is missing or
    // the view has another type, so a layout change fails here rather than later as a null field.
    target.m_root_ll = Utils.findRequiredViewAsType(source, R.id.m_root_ll, "field 'm_root_ll'", LinearLayout.class);
    target.m_title_tv = Utils.findRequiredViewAsType(source, R.id.m_title_tv, "field 'm_title_tv'", TextView.class);
    // Looked up untyped first because the same view serves as the click source and, after the
    // cast, as the typed field.
    view = Utils.findRequiredView(source, R.id.m_right_tv, "field 'm_right_tv' and method 'onViewClick'");
    target.m_right_tv = Utils.castView(view, R.id.m_right_tv, "field 'm_right_tv'", TextView.class);
    rightTvClickTarget = view;
    // All four listeners call the same onViewClick, so the activity has to tell the clicked view
    // apart by its id. The debouncing listener drops a click that arrives before the previous one
    // has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.m_username_et = Utils.findRequiredViewAsType(source, R.id.m_username_et, "field 'm_username_et'", EditText.class);
    // The phone EditText also routes its taps to onViewClick.
    view = Utils.findRequiredView(source, R.id.m_phone_et, "field 'm_phone_et' and method 'onViewClick'");
    target.m_phone_et = Utils.castView(view, R.id.m_phone_et, "field 'm_phone_et'", EditText.class);
    phoneClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.m_wx_tv = Utils.findRequiredViewAsType(source, R.id.m_wx_tv, "field 'm_wx_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.m_back_iv, "method 'onViewClick'");
    backClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_save_tv, "method 'onViewClick'");
    saveClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UserInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so a second call stops at the check above instead of reaching
    // the already nulled click views.
    this.target = null;

    target.m_root_ll = null;
    target.m_title_tv = null;
    target.m_right_tv = null;
    target.m_username_et = null;
    target.m_phone_et = null;
    target.m_wx_tv = null;

    // Removing each listener drops its captured reference to the activity, so views that outlive
    // the activity do not keep it reachable.
    rightTvClickTarget.setOnClickListener(null);
    rightTvClickTarget = null;
    phoneClickTarget.setOnClickListener(null);
    phoneClickTarget = null;
    backClickTarget.setOnClickListener(null);
    backClickTarget = null;
    saveClickTarget.setOnClickListener(null);
    saveClickTarget = null;
  }
}
