/*
 * Wires an EquityDialog to its layout with ButterKnife: the constructor finds the image view and
 * the close button inside the given root view, stores the image in the dialog's field, and sends
 * close-button clicks through a debouncing listener to the dialog's onClick; unbind undoes both
 * and can run only once.
 */
package com.ixleno.original.aiui.dialog;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

import com.ixleno.original.R;

public class EquityDialog_ViewBinding implements Unbinder {
  private EquityDialog target;

  private View viewDialogEquityClose;

  @UiThread
  public EquityDialog_ViewBinding(EquityDialog target) {
    // Searches the dialog's whole window, so the dialog's content view must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EquityDialog_ViewBinding(final EquityDialog target, View source) {
    this.target = target;

    View view;
    target.showEquityPic = Utils.findRequiredViewAsType(source, R.id.show_equity_pic, "field 'showEquityPic'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.dialog_equity_close, "method 'onClick'");
    viewDialogEquityClose = view;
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
    EquityDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.showEquityPic = null;

    viewDialogEquityClose.setOnClickListener(null);
    viewDialogEquityClose = null;
  }
}
