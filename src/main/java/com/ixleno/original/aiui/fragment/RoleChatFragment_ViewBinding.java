/*
 * Binds a RoleChatFragment to its inflated view. The constructor looks up the list by id and
 * stores it in the fragment's mRightRv, and it sends debounced clicks on the add-role view to the
 * fragment's onViewClicked. unbind undoes both by clearing the field and the listener.
 */
package com.ixleno.original.aiui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixleno.original.R;

public class RoleChatFragment_ViewBinding implements Unbinder {
  private RoleChatFragment target;

  private View addRoleIv;

  @UiThread
  public RoleChatFragment_ViewBinding(final RoleChatFragment target, View source) {
    this.target = target;

    View view;
    target.mRightRv = Utils.findRequiredViewAsType(source, R.id.right_rv, "field 'mRightRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.add_role_iv, "method 'onViewClicked'");
    // Kept so unbind can remove the click listener installed below.
    addRoleIv = view;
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
    RoleChatFragment target = this.target;
    // The first call nulls target, so a second call finds it null and throws instead of releasing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRightRv = null;

    addRoleIv.setOnClickListener(null);
    addRoleIv = null;
  }
}
