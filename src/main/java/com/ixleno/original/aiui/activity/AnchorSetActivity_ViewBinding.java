/*
 * Binds the anchor settings screen's root layout, title, anchor text, speed seek bar and speed
 * text into the activity. The back image and the anchor row both forward taps to the same
 * onViewClicked, which receives the clicked view to tell the two sources apart. Both views are
 * kept here so unbind can remove their listeners after nulling the fields. As in the other
 * bindings, unbind throws if it is called twice.
 */
package com.ixleno.original.aiui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixleno.original.R;

public class AnchorSetActivity_ViewBinding implements Unbinder {
  private AnchorSetActivity target;

  /**
   * Back button, kept only for detaching its listener in unbind.
   */
  private View backView;

  /**
   * Anchor row, kept only for detaching its listener in unbind.
   */
  private View anchorView;

  @UiThread
  public AnchorSetActivity_ViewBinding(AnchorSetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AnchorSetActivity_ViewBinding(final AnchorSetActivity target, View source) {
    this.target = target;

    // Shared local; each view is saved to its own field before the local is reused.
    View view;
    target.rootView = Utils.findRequiredViewAsType(source, R.id.m_root_ll, "field 'rootView'", LinearLayout.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.m_title_tv, "field 'titleTv'", TextView.class);
    target.anchorTv = Utils.findRequiredViewAsType(source, R.id.m_anchor_tv, "field 'anchorTv'", TextView.class);
    target.speedBar = Utils.findRequiredViewAsType(source, R.id.m_speed_bar, "field 'speedBar'", SeekBar.class);
    target.speedTV = Utils.findRequiredViewAsType(source, R.id.m_speed_tv, "field 'speedTV'", TextView.class);
    // Seek bar and text lookups above must succeed first; any missing id stops binding with an
    // exception naming the field or method.
    view = Utils.findRequiredView(source, R.id.m_back_iv, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Overwriting the local is fine because the back view is already held in backView.
    view = Utils.findRequiredView(source, R.id.m_anchor_ll, "method 'onViewClicked'");
    anchorView = view;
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
    AnchorSetActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootView = null;
    target.titleTv = null;
    target.anchorTv = null;
    target.speedBar = null;
    target.speedTV = null;

    // Each listener is removed before its reference is dropped; a null here would mean the
    // constructor never finished.
    backView.setOnClickListener(null);
    backView = null;
    anchorView.setOnClickListener(null);
    anchorView = null;
  }
}
