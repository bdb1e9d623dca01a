/*
 * Stores the chat screen's back image and root layout in the activity, using the window's decor
 * view as the default root. No click handlers are set, so unbind only guards against a second call
 * and nulls both fields.
 */
package com.ixleno.original.aiui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixleno.original.R;

public class ChatActivity_ViewBinding implements Unbinder {
  /**
   * A null value here means unbind has already run.
   */
  private ChatActivity target;

  @UiThread
  public ChatActivity_ViewBinding(ChatActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChatActivity_ViewBinding(ChatActivity target, View source) {
    this.target = target;

    target.mBackIv = Utils.findRequiredViewAsType(source, R.id.m_back_iv, "field 'mBackIv'", ImageView.class);
    target.mRootLl = Utils.findRequiredViewAsType(source, R.id.m_root_ll, "field 'mRootLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatActivity target = this.target;
    // A second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBackIv = null;
    target.mRootLl = null;
  }
}
