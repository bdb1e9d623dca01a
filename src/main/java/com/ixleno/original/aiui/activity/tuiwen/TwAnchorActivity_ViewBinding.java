/*
 * Looks up six views of TwAnchorActivity (root, title, back icon, anchor list, speed seek bar and
 * speed label) and stores them directly into the activity's fields. No listeners are attached
 * here, so unbind only has to null the six fields, and it throws if called twice.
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
import butterknife.internal.Utils;

import com.ixleno.original.R;

public class TwAnchorActivity_ViewBinding implements Unbinder {
  private TwAnchorActivity target;

  @UiThread
  public TwAnchorActivity_ViewBinding(TwAnchorActivity target) {
    // Uses the decor view as the search root, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TwAnchorActivity_ViewBinding(TwAnchorActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the given class, and the
    // quoted string names the field in that error.
    target.mRootLl = Utils.findRequiredViewAsType(source, R.id.m_root_ll, "field 'mRootLl'", LinearLayout.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.m_title_tv, "field 'mTitleTv'", TextView.class);
    target.mBackIv = Utils.findRequiredViewAsType(source, R.id.m_back_iv, "field 'mBackIv'", ImageView.class);
    target.mAnchorRv = Utils.findRequiredViewAsType(source, R.id.m_anchor_rv, "field 'mAnchorRv'", RecyclerView.class);
    target.mSpeedSb = Utils.findRequiredViewAsType(source, R.id.sb_speed, "field 'mSpeedSb'", SeekBar.class);
    target.mSpeedTv = Utils.findRequiredViewAsType(source, R.id.tv_speed, "field 'mSpeedTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TwAnchorActivity target = this.target;
    // Because this.target is cleared before the fields, any later call hits this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRootLl = null;
    target.mTitleTv = null;
    target.mBackIv = null;
    target.mAnchorRv = null;
    target.mSpeedSb = null;
    target.mSpeedTv = null;
  }
}
