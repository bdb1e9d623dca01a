/*
 * Binds ShowHistoryRecordsActivity's root layout, stream text field, button and title into its
 * fields. It routes clicks on the button and the back view to the activity's onViewClicked method.
 * The one-argument constructor searches the window's decor view, so the content view must be set
 * first. unbind clears the fields and detaches both listeners. It may run only once, because
 * target is nulled at its start.
 */
package com.ixleno.original.aiui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

import com.ixleno.original.R;
import com.ixleno.original.widget.StreamEditText;

public class ShowHistoryRecordsActivity_ViewBinding implements Unbinder {
  private ShowHistoryRecordsActivity target;

  private View showHistoryRecordsBtnView;

  private View backView;

  @UiThread
  public ShowHistoryRecordsActivity_ViewBinding(ShowHistoryRecordsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShowHistoryRecordsActivity_ViewBinding(final ShowHistoryRecordsActivity target,
      View source) {
    this.target = target;

    View view;
    target.mRootLl = Utils.findRequiredViewAsType(source, R.id.m_root_ll, "field 'mRootLl'", LinearLayout.class);
    target.showHistoryRecordsText = Utils.findRequiredViewAsType(source, R.id.show_history_records_text, "field 'showHistoryRecordsText'", StreamEditText.class);
    // The button is looked up once and serves both as a field and as a click source, so the
    // description names both uses for any failure message.
    view = Utils.findRequiredView(source, R.id.show_history_records_btn, "field 'showHistoryRecordsBtn' and method 'onViewClicked'");
    // Throws if the view found under this id is not a Button.
    target.showHistoryRecordsBtn = Utils.castRequiredView(view, R.id.show_history_records_btn, "field 'showHistoryRecordsBtn'", Button.class);
    // Stored as a plain View so unbind can still remove its listener after the activity's button
    // field is nulled.
    showHistoryRecordsBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The field name mTitle differs from the layout id m_title_tv, and only the id decides which
    // view is bound.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.m_title_tv, "field 'mTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.m_back_iv, "method 'onViewClicked'");
    backView = view;
    // The back view shares the button's handler, so onViewClicked must branch on the id of the
    // clicked view.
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
    ShowHistoryRecordsActivity target = this.target;
    // Because target was nulled on the first call, a repeated unbind fails here instead of
    // dereferencing the listener views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRootLl = null;
    target.showHistoryRecordsText = null;
    target.showHistoryRecordsBtn = null;
    target.mTitle = null;

    // Removing the listeners drops the anonymous handlers that capture the activity.
    showHistoryRecordsBtnView.setOnClickListener(null);
    showHistoryRecordsBtnView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
