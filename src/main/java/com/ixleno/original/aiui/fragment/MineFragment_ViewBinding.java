/*
 * Binds a MineFragment to its profile layout. The constructor fills ten view fields on the
 * fragment. It routes list item taps to OnItemClick and clicks on ten views to one onViewClicked
 * method, each through a debouncing listener. Every view that gets a listener is also kept in a
 * field here, because seven of them have no field on the fragment. unbind, allowed once, nulls the
 * ten fragment fields and then removes each of the eleven listeners. After that the fragment no
 * longer holds these views, and the views no longer call the fragment.
 */
package com.ixleno.original.aiui.fragment;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

import com.ixleno.baseutils.widget.CircleImageView;
import com.ixleno.baseutils.widget.ListViewForScrollView;
import com.ixleno.original.R;

public class MineFragment_ViewBinding implements Unbinder {
  private MineFragment target;

  /**
   * One field per view with a listener. The fragment's own fields are cleared before the listeners
   * are detached in unbind, so these are what unbind uses.
   */
  private View typeLvView;

  private View refreshVipTvView;

  private View scanIvView;

  private View chargeIvView;

  private View chargeLlView;

  private View userinfoLlView;

  private View createBtnView;

  private View originalView;

  private View aiToolsView;

  private View aiDrawView;

  private View timeLlView;

  /**
   * Must run on the UI thread, since it sets listeners on live views. Any missing id or wrong view
   * class throws IllegalStateException, leaving the fragment only partly bound.
   */
  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    target.mHeadIv = Utils.findRequiredViewAsType(source, R.id.m_head_iv, "field 'mHeadIv'", CircleImageView.class);
    target.mNameTv = Utils.findRequiredViewAsType(source, R.id.m_name_tv, "field 'mNameTv'", TextView.class);
    target.mUserinfoTv = Utils.findRequiredViewAsType(source, R.id.m_userinfo_tv, "field 'mUserinfoTv'", TextView.class);
    target.mVipTimeTv = Utils.findRequiredViewAsType(source, R.id.m_viptime_tv, "field 'mVipTimeTv'", TextView.class);
    // The view is looked up once and then cast, so the same instance fills the fragment field and
    // receives the item listener.
    view = Utils.findRequiredView(source, R.id.m_type_lv, "field 'mTypeLv' and method 'OnItemClick'");
    target.mTypeLv = Utils.castView(view, R.id.m_type_lv, "field 'mTypeLv'", ListViewForScrollView.class);
    typeLvView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
        // The fragment receives only the row position; for example, tapping the third row calls
        // OnItemClick(2).
        target.OnItemClick(position);
      }
    });
    // The view with id m_ban_iv is stored as mBanTv, and castView requires it to be a TextView,
    // otherwise it throws.
    target.mBanTv = Utils.findRequiredViewAsType(source, R.id.m_ban_iv, "field 'mBanTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.refresh_vip_tv, "field 'mRefreshVipTv' and method 'onViewClicked'");
    target.mRefreshVipTv = Utils.castView(view, R.id.refresh_vip_tv, "field 'mRefreshVipTv'", TextView.class);
    refreshVipTvView = view;
    // The debouncing listener drops repeat clicks until its posted re-enable runs, so a fast
    // double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_scan_iv, "field 'mScanIv' and method 'onViewClicked'");
    target.mScanIv = Utils.castView(view, R.id.m_scan_iv, "field 'mScanIv'", ImageView.class);
    scanIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTodayImgTv = Utils.findRequiredViewAsType(source, R.id.m_today_img_tv, "field 'mTodayImgTv'", TextView.class);
    target.mTodayTimeTv = Utils.findRequiredViewAsType(source, R.id.m_today_time_tv, "field 'mTodayTimeTv'", TextView.class);
    // From here on the views get a listener but no fragment field. All ten clickable views share
    // onViewClicked, so the passed View is the only way to tell which was clicked.
    view = Utils.findRequiredView(source, R.id.m_charge_iv, "method 'onViewClicked'");
    chargeIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_charge_ll, "method 'onViewClicked'");
    chargeLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_userinfo_ll, "method 'onViewClicked'");
    userinfoLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.create, "method 'onViewClicked'");
    createBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.original, "method 'onViewClicked'");
    originalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ai_tools, "method 'onViewClicked'");
    aiToolsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ai_draw, "method 'onViewClicked'");
    aiDrawView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // This is the last binding; unbind detaches listeners in the same order they were attached
    // here.
    view = Utils.findRequiredView(source, R.id.m_time_ll, "method 'onViewClicked'");
    timeLlView = view;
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
    MineFragment target = this.target;
    // Nulling this.target first makes any later unbind throw instead of repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields means the fragment keeps no reference to the views. Code reading them
    // after unbind sees null.
    target.mHeadIv = null;
    target.mNameTv = null;
    target.mUserinfoTv = null;
    target.mVipTimeTv = null;
    target.mTypeLv = null;
    target.mBanTv = null;
    target.mRefreshVipTv = null;
    target.mScanIv = null;
    target.mTodayImgTv = null;
    target.mTodayTimeTv = null;

    ((AdapterView<?>) typeLvView).setOnItemClickListener(null);
    typeLvView = null;
    // Each anonymous listener captured the constructor's final target, so setting it to null is
    // what actually breaks the link from a view back to the fragment.
    refreshVipTvView.setOnClickListener(null);
    refreshVipTvView = null;
    scanIvView.setOnClickListener(null);
    scanIvView = null;
    chargeIvView.setOnClickListener(null);
    chargeIvView = null;
    chargeLlView.setOnClickListener(null);
    chargeLlView = null;
    userinfoLlView.setOnClickListener(null);
    userinfoLlView = null;
    createBtnView.setOnClickListener(null);
    createBtnView = null;
    originalView.setOnClickListener(null);
    originalView = null;
    aiToolsView.setOnClickListener(null);
    aiToolsView = null;
    aiDrawView.setOnClickListener(null);
    aiDrawView = null;
    // After this every field of this binding is null, except that target was already cleared at
    // the start.
    timeLlView.setOnClickListener(null);
    timeLlView = null;
  }
}
