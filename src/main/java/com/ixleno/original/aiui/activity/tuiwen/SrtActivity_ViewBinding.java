/*
 * Connects an SrtActivity to its layout. Eight views are stored into the activity's fields by id.
 * Three views (the switch image, the save button and the caption colour row) send their clicks to
 * onViewClicked. unbind reverses this once, and the private view fields exist only so that it can
 * detach those three listeners.
 */
package com.ixleno.original.aiui.activity.tuiwen;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixleno.original.R;

public class SrtActivity_ViewBinding implements Unbinder {
  private SrtActivity target;

  private View viewSwitchIv;

  private View viewSaveTv;

  private View viewCaptionColorLl;

  @UiThread
  public SrtActivity_ViewBinding(SrtActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SrtActivity_ViewBinding(final SrtActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or has the wrong class, naming the field in the
    // message, so a layout mismatch fails at bind time.
    target.mRootLl = Utils.findRequiredViewAsType(source, R.id.m_root_ll, "field 'mRootLl'", LinearLayout.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.m_title_tv, "field 'mTitleTv'", TextView.class);
    // No listener is attached to the seek bar or the RecyclerView here; this binding only stores
    // them.
    target.mSizeSb = Utils.findRequiredViewAsType(source, R.id.caption_size_sb, "field 'mSizeSb'", SeekBar.class);
    target.mRadioRv = Utils.findRequiredViewAsType(source, R.id.rv_radio, "field 'mRadioRv'", RecyclerView.class);
    target.mSizeTv = Utils.findRequiredViewAsType(source, R.id.caption_size_tv, "field 'mSizeTv'", TextView.class);
    View view;
    // m_switch_iv is both a field and a click target, so it is looked up once and cast, keeping
    // the listener and mSwitchIv on the same object.
    view = Utils.findRequiredView(source, R.id.m_switch_iv, "field 'mSwitchIv' and method 'onViewClicked'");
    target.mSwitchIv = Utils.castView(view, R.id.m_switch_iv, "field 'mSwitchIv'", ImageView.class);
    viewSwitchIv = view;
    // The debouncing listener ignores a repeat tap that arrives before the previous click has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mCaptionColorIv = Utils.findRequiredViewAsType(source, R.id.caption_color_iv, "field 'mCaptionColorIv'", ImageView.class);
    target.mCaptionLl = Utils.findRequiredViewAsType(source, R.id.caption_ll, "field 'mCaptionLl'", LinearLayout.class);
    // m_save_tv and caption_color_ll have no activity field; the private fields hold them so that
    // unbind can reach them.
    view = Utils.findRequiredView(source, R.id.m_save_tv, "method 'onViewClicked'");
    viewSaveTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.caption_color_ll, "method 'onViewClicked'");
    viewCaptionColorLl = view;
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
    SrtActivity target = this.target;
    // A second unbind call fails here, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRootLl = null;
    target.mTitleTv = null;
    target.mSizeSb = null;
    target.mRadioRv = null;
    target.mSizeTv = null;
    target.mSwitchIv = null;
    target.mCaptionColorIv = null;
    target.mCaptionLl = null;

    // Listeners are removed through the saved views because the activity fields were nulled above,
    // and two of these views never had a field at all.
    viewSwitchIv.setOnClickListener(null);
    viewSwitchIv = null;
    viewSaveTv.setOnClickListener(null);
    viewSaveTv = null;
    viewCaptionColorLl.setOnClickListener(null);
    viewCaptionColorLl = null;
  }
}
