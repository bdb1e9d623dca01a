/*
 * Binds a ContactActivity. The constructor assigns the root layout and title text view to activity
 * fields and forwards back-icon taps to onViewClicked. unbind may be called once; it nulls those
 * fields and removes the listener.
 */
package com.ixleno.original.aiui.activity.mine;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixleno.original.R;

public class ContactActivity_ViewBinding implements Unbinder {
  private ContactActivity target;

  /**
   * The only listener holder here; it is needed because the back icon has no matching activity
   * field.
   */
  private View backView;

  @UiThread
  public ContactActivity_ViewBinding(ContactActivity target) {
    // Searches the window's decor view for the required ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ContactActivity_ViewBinding(final ContactActivity target, View source) {
    this.target = target;

    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.m_root_ll, "field 'rootLayout'", LinearLayout.class);
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.m_title_tv, "field 'titleTextView'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.m_back_iv, "method 'onViewClicked'");
    backView = view;
    // The debouncing listener filters out rapid repeat taps, so onViewClicked does not run twice
    // for one quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ContactActivity target = this.target;
    // Throws if unbind was already called.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootLayout = null;
    target.titleTextView = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
