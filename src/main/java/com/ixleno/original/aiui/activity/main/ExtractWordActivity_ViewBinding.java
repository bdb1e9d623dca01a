/*
 * Connects ExtractWordActivity's fields and click handling to its layout views. The constructor
 * looks up seven views by id and stores them in the activity's fields. It also attaches debouncing
 * click listeners to five more views, each forwarding to the single onViewClicked(View). The
 * binding keeps its own references to those five clickable views so unbind() can detach their
 * listeners later. Build it after the activity's content view is set, and call unbind() at most
 * once.
 */
package com.ixleno.original.aiui.activity.main;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixleno.baseutils.widget.ListViewForScrollView;
import com.ixleno.original.R;
import com.ixleno.original.widget.ChineseNumberEditText;

public class ExtractWordActivity_ViewBinding implements Unbinder {
  /**
   * Set until unbind(); null afterwards marks the binding as cleared, which unbind() checks to
   * reject a second call.
   */
  private ExtractWordActivity target;

  private View viewBack;

  private View viewExtract;

  private View viewCopy;

  private View viewDelete;

  private View viewPhotoFetch;

  @UiThread
  public ExtractWordActivity_ViewBinding(ExtractWordActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExtractWordActivity_ViewBinding(final ExtractWordActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent from the layout or the view is not of the
    // given class; the quoted text names the field in that error message.
    target.mRootLl = Utils.findRequiredViewAsType(source, R.id.m_root_ll, "field 'mRootLl'", LinearLayout.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.m_title_tv, "field 'mTitleTv'", TextView.class);
    target.mSizeTv = Utils.findRequiredViewAsType(source, R.id.m_size_tv, "field 'mSizeTv'", TextView.class);
    target.mInputEt = Utils.findRequiredViewAsType(source, R.id.m_input_et, "field 'mInputEt'", ChineseNumberEditText.class);
    target.mCompareLv = Utils.findRequiredViewAsType(source, R.id.m_compare_lv, "field 'mCompareLv'", ListViewForScrollView.class);
    target.mCompareLl = Utils.findRequiredViewAsType(source, R.id.m_compare_ll, "field 'mCompareLl'", LinearLayout.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'mScrollView'", ScrollView.class);
    // All five clickables forward to the same onViewClicked, so that method must branch on v's id.
    // The debouncing listener drops rapid repeat clicks before forwarding.
    view = Utils.findRequiredView(source, R.id.m_back_iv, "method 'onViewClicked'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_extract_tv, "method 'onViewClicked'");
    viewExtract = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_copy_tv, "method 'onViewClicked'");
    viewCopy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_delete_ll, "method 'onViewClicked'");
    viewDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.photo_fetch_ll, "method 'onViewClicked'");
    viewPhotoFetch = view;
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
    // Clearing this.target before the rest means a repeated unbind() fails fast on the null check
    // rather than touching views that were already released.
    ExtractWordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRootLl = null;
    target.mTitleTv = null;
    target.mSizeTv = null;
    target.mInputEt = null;
    target.mCompareLv = null;
    target.mCompareLl = null;
    target.mScrollView = null;

    // Removing the listeners matters because each anonymous listener captures target; left in
    // place, they would keep the activity reachable through its views after unbinding.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewExtract.setOnClickListener(null);
    viewExtract = null;
    viewCopy.setOnClickListener(null);
    viewCopy = null;
    viewDelete.setOnClickListener(null);
    viewDelete = null;
    viewPhotoFetch.setOnClickListener(null);
    viewPhotoFetch = null;
  }
}
