/*
 * Binds the WeChat service screen: the constructor resolves six views into WeChatServiceActivity
 * fields and wires the wx, save, contact and back views so each click calls onViewClicked with the
 * tapped view. unbind undoes this once, clearing the fields and the four listeners; a second call
 * throws.
 */
package com.ixleno.original.aiui.activity.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixleno.original.R;

public class WeChatServiceActivity_ViewBinding implements Unbinder {
  private WeChatServiceActivity target;

  private View wxClickTarget;

  private View saveClickTarget;

  private View contactClickTarget;

  private View backClickTarget;

  @UiThread
  public WeChatServiceActivity_ViewBinding(WeChatServiceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WeChatServiceActivity_ViewBinding(final WeChatServiceActivity target, View source) {
    this.target = target;

    View view;
    // The root layout comes from the id root, not m_root_ll as on the other two screens, so the
    // layout must declare that exact id.
    target.mRootLl = Utils.findRequiredViewAsType(source, R.id.root, "field 'mRootLl'", LinearLayout.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.m_title_tv, "field 'mTitleTv'", TextView.class);
    // Each of the first three clickable views is both a field and a click source, so it is cast to
    // TextView after the untyped lookup and also kept for unbind.
    view = Utils.findRequiredView(source, R.id.wx_tv, "field 'mWxTv' and method 'onViewClicked'");
    target.mWxTv = Utils.castView(view, R.id.wx_tv, "field 'mWxTv'", TextView.class);
    wxClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.save_tv, "field 'mSaveTv' and method 'onViewClicked'");
    target.mSaveTv = Utils.castView(view, R.id.save_tv, "field 'mSaveTv'", TextView.class);
    saveClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_contact_tv, "field 'mContactTv' and method 'onViewClicked'");
    target.mContactTv = Utils.castView(view, R.id.m_contact_tv, "field 'mContactTv'", TextView.class);
    contactClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The QR image has no listener and is only exposed to the activity.
    target.mQrIv = Utils.findRequiredViewAsType(source, R.id.qr_iv, "field 'mQrIv'", ImageView.class);
    // The back view has no field, so this click target is the only reference unbind can use to
    // remove its listener.
    view = Utils.findRequiredView(source, R.id.m_back_iv, "method 'onViewClicked'");
    backClickTarget = view;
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
    WeChatServiceActivity target = this.target;
    // Subclasses overriding unbind must call this version, which is where the single-use check
    // runs.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRootLl = null;
    target.mTitleTv = null;
    target.mWxTv = null;
    target.mSaveTv = null;
    target.mContactTv = null;
    target.mQrIv = null;

    // Listeners are removed after the fields are cleared; dropping them frees the activity
    // captured by each listener, which the views would otherwise keep reachable.
    wxClickTarget.setOnClickListener(null);
    wxClickTarget = null;
    saveClickTarget.setOnClickListener(null);
    saveClickTarget = null;
    contactClickTarget.setOnClickListener(null);
    contactClickTarget = null;
    backClickTarget.setOnClickListener(null);
    backClickTarget = null;
  }
}
