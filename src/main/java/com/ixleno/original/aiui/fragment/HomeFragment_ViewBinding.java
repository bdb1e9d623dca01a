/*
 * Connects a HomeFragment to the views inside a given root view: the constructor looks up four
 * views by id, stores them in the fragment's fields and attaches listeners that forward grid item
 * taps and banner clicks to the fragment. unbind reverses this. It runs once, clears the
 * fragment's fields and removes each listener, so the views stop calling into the fragment. The
 * constructor must run on the UI thread, and unbind may be called only once per instance.
 */
package com.ixleno.original.aiui.fragment;

import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.ixleno.baseutils.widget.GridViewForScrollView;
import com.ixleno.original.R;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  /**
   * The listened-to views are kept here as well as on the fragment, so unbind can still detach
   * their listeners after it has nulled the fragment's fields.
   */
  private View writeGvView;

  private View writeGv2View;

  private View bannerView;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    target.mRootLl = Utils.findRequiredViewAsType(source, R.id.m_root_ll, "field 'mRootLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.m_write_gv, "field 'mWriteGv' and method 'OnItemClick'");
    target.mWriteGv = Utils.castView(view, R.id.m_write_gv, "field 'mWriteGv'", GridViewForScrollView.class);
    writeGvView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
        // Only the tapped position reaches the fragment; the parent, the item view and the row id
        // are dropped.
        target.OnItemClick(position);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_write_gv2, "field 'mWriteGv2' and method 'OnItemClick2'");
    target.mWriteGv2 = Utils.castView(view, R.id.m_write_gv2, "field 'mWriteGv2'", GridViewForScrollView.class);
    writeGv2View = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
        target.OnItemClick2(position);
      }
    });
    view = Utils.findRequiredView(source, R.id.banner, "field 'banner' and method 'onViewClicked'");
    target.banner = Utils.castView(view, R.id.banner, "field 'banner'", ConvenientBanner.class);
    bannerView = view;
    // The debouncing listener ignores any further click until its posted re-enable has run, so a
    // double tap reaches onViewClicked once.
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
    HomeFragment target = this.target;
    // this.target is cleared before anything else, so a second unbind throws instead of clearing
    // the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The anonymous listeners captured the constructor's final target, not this.target. The views
    // would keep the fragment reachable until their listeners are set to null below.
    target.mRootLl = null;
    target.mWriteGv = null;
    target.mWriteGv2 = null;
    target.banner = null;

    ((AdapterView<?>) writeGvView).setOnItemClickListener(null);
    writeGvView = null;
    ((AdapterView<?>) writeGv2View).setOnItemClickListener(null);
    writeGv2View = null;
    bannerView.setOnClickListener(null);
    bannerView = null;
  }
}
