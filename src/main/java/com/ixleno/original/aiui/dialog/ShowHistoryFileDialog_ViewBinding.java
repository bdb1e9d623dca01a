/*
 * Binds a ShowHistoryFileDialog to its layout by finding the RecyclerView and storing it in the
 * dialog. Debounced clicks on the confirm button go to the dialog's onClick, which matches on that
 * button's id. unbind clears the field and the listener, and it fails if called twice.
 */
package com.ixleno.original.aiui.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

import com.ixleno.original.R;

public class ShowHistoryFileDialog_ViewBinding implements Unbinder {
  private ShowHistoryFileDialog target;

  private View viewSure;

  @UiThread
  public ShowHistoryFileDialog_ViewBinding(ShowHistoryFileDialog target) {
    // Uses the window's decor view, so setContentView must have run before this constructor is
    // called.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShowHistoryFileDialog_ViewBinding(final ShowHistoryFileDialog target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.m_sure_tv, "method 'onClick'");
    viewSure = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShowHistoryFileDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;

    viewSure.setOnClickListener(null);
    viewSure = null;
  }
}
