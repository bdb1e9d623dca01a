/*
 * Looks up the views of a DurationRecordActivity and writes them into its fields: the root layout,
 * the title, four text views for total and today figures, a SmartRefreshLayout and the record
 * list. No listeners are attached here, so unbind only has to null those eight fields, and it may
 * be called once. Any click, refresh or list handling has to be set up by the activity itself
 * after binding.
 */
package com.ixleno.original.aiui.activity.mine;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ixleno.original.R;

public class DurationRecordActivity_ViewBinding implements Unbinder {
  /**
   * The only state kept. It holds the activity until unbind runs, and a null afterwards signals a
   * repeated unbind.
   */
  private DurationRecordActivity target;

  @UiThread
  public DurationRecordActivity_ViewBinding(DurationRecordActivity target) {
    // Passes the decor view so the lookups cover the full window.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The target is not declared final here because no anonymous listener needs to capture it.
   */
  @UiThread
  public DurationRecordActivity_ViewBinding(DurationRecordActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is absent or has the wrong view
    // type. A layout missing any of these ids therefore stops binding at that point and leaves the
    // later fields unset.
    target.mRootLl = Utils.findRequiredViewAsType(source, R.id.m_root_ll, "field 'mRootLl'", LinearLayout.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.m_title_tv, "field 'mTitleTv'", TextView.class);
    target.mTotalTimeTv = Utils.findRequiredViewAsType(source, R.id.m_total_time_tv, "field 'mTotalTimeTv'", TextView.class);
    target.mTodayTimeTv = Utils.findRequiredViewAsType(source, R.id.m_today_time_tv, "field 'mTodayTimeTv'", TextView.class);
    target.mTotalImgTv = Utils.findRequiredViewAsType(source, R.id.m_total_img_tv, "field 'mTotalImgTv'", TextView.class);
    target.mTodayImgTv = Utils.findRequiredViewAsType(source, R.id.m_today_img_tv, "field 'mTodayImgTv'", TextView.class);
    target.refreshlayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'refreshlayout'", SmartRefreshLayout.class);
    target.mRecordLv = Utils.findRequiredViewAsType(source, R.id.m_record_lv, "field 'mRecordLv'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DurationRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is nulled first, so any later call is rejected by the check above.
    this.target = null;

    target.mRootLl = null;
    target.mTitleTv = null;
    target.mTotalTimeTv = null;
    target.mTodayTimeTv = null;
    target.mTotalImgTv = null;
    target.mTodayImgTv = null;
    target.refreshlayout = null;
    target.mRecordLv = null;
  }
}
