/*
 * Binds CreateScriptActivity's root layout, title and example grid to its fields, and sends clicks
 * on the back and create views to its onViewClicked; unbind reverses this once. Lookups throw
 * IllegalStateException when a required id is missing or has the wrong type, so the layout must
 * contain all five ids.
 */
package com.ixleno.original.aiui.activity.tuiwen;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixleno.baseutils.widget.GridViewForScrollView;
import com.ixleno.original.R;

public class CreateScriptActivity_ViewBinding implements Unbinder {
  private CreateScriptActivity target;

  private View backIvView;

  private View createLlView;

  @UiThread
  public CreateScriptActivity_ViewBinding(CreateScriptActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreateScriptActivity_ViewBinding(final CreateScriptActivity target, View source) {
    this.target = target;

    View view;
    target.rootLl = Utils.findRequiredViewAsType(source, R.id.m_root_ll, "field 'rootLl'", LinearLayout.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.m_title_tv, "field 'titleTv'", TextView.class);
    target.exampleGv = Utils.findRequiredViewAsType(source, R.id.m_script_example_gv, "field 'exampleGv'", GridViewForScrollView.class);
    // The back and create views have no field on the activity, and keeping them here is what lets
    // unbind remove their listeners.
    view = Utils.findRequiredView(source, R.id.m_back_iv, "method 'onViewClicked'");
    backIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_create_ll, "method 'onViewClicked'");
    createLlView = view;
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
    CreateScriptActivity target = this.target;
    // A null target means unbind has already run, and throwing here stops the clearing from
    // running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootLl = null;
    target.titleTv = null;
    target.exampleGv = null;

    // Removing the listeners cuts the link from these views to the activity, which each listener
    // captures.
    backIvView.setOnClickListener(null);
    backIvView = null;
    createLlView.setOnClickListener(null);
    createLlView = null;
  }
}
