/*
 * Fills a HistoryAdapter row holder's time and content text fields from the row view. unbind later
 * clears both fields. A second unbind throws, because target is set to null after the first call.
 */
package com.ixleno.original.aiui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixleno.original.R;

public class HistoryAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HistoryAdapter.ViewHolder target;

  @UiThread
  public HistoryAdapter$ViewHolder_ViewBinding(HistoryAdapter.ViewHolder target, View source) {
    this.target = target;

    // A missing or wrongly typed view makes the lookup throw, and the error message names the
    // field.
    target.mTimeTv = Utils.findRequiredViewAsType(source, R.id.m_time_tv, "field 'mTimeTv'", TextView.class);
    target.mContentTv = Utils.findRequiredViewAsType(source, R.id.m_content_tv, "field 'mContentTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HistoryAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTimeTv = null;
    target.mContentTv = null;
  }
}
