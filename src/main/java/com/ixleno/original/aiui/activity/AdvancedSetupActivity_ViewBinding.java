/*
 * Assigns five RecyclerViews of AdvancedSetupActivity into its fields with ButterKnife. It also
 * attaches one handler, onViewClicked, to the back, cancel and ok views. unbind clears the fields
 * and detaches all three listeners, and a second call throws.
 */
package com.ixleno.original.aiui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixleno.original.R;

public class AdvancedSetupActivity_ViewBinding implements Unbinder {
  private AdvancedSetupActivity target;

  /**
   * These three views have no fields on the activity; the binding keeps them only so unbind can
   * remove their listeners.
   */
  private View backIvView;

  private View cancelTvView;

  private View okTvView;

  @UiThread
  public AdvancedSetupActivity_ViewBinding(AdvancedSetupActivity target) {
    // The decor view is the search root, so this must run after the layout is inflated.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AdvancedSetupActivity_ViewBinding(final AdvancedSetupActivity target, View source) {
    this.target = target;

    View view;
    // These direct writes compile only because the activity's fields are not private.
    target.articleTypeRv = Utils.findRequiredViewAsType(source, R.id.article_type_rv, "field 'articleTypeRv'", RecyclerView.class);
    target.articleTypeRv2 = Utils.findRequiredViewAsType(source, R.id.article_type_rv2, "field 'articleTypeRv2'", RecyclerView.class);
    target.readerRv = Utils.findRequiredViewAsType(source, R.id.reader_rv, "field 'readerRv'", RecyclerView.class);
    target.styleRv = Utils.findRequiredViewAsType(source, R.id.style_rv, "field 'styleRv'", RecyclerView.class);
    target.modificationRangeRv = Utils.findRequiredViewAsType(source, R.id.modification_range_rv, "field 'modificationRangeRv'", RecyclerView.class);
    // All three views route to one onViewClicked, so the activity tells back, cancel and ok apart
    // by the View passed in.
    view = Utils.findRequiredView(source, R.id.m_back_iv, "method 'onViewClicked'");
    backIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel_tv, "method 'onViewClicked'");
    cancelTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ok_tv, "method 'onViewClicked'");
    okTvView = view;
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
    AdvancedSetupActivity target = this.target;
    // A null target means unbind already ran; the listener references below were nulled then too.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.articleTypeRv = null;
    target.articleTypeRv2 = null;
    target.readerRv = null;
    target.styleRv = null;
    target.modificationRangeRv = null;

    // Detaching the listeners stops these views from calling into the released activity after
    // unbind.
    backIvView.setOnClickListener(null);
    backIvView = null;
    cancelTvView.setOnClickListener(null);
    cancelTvView = null;
    okTvView.setOnClickListener(null);
    okTvView = null;
  }
}
