/*
 * Binds AIConversationFragment's fields to views in its inflated layout and routes clicks on the
 * search and set icons to onViewClicked. The constructor looks each view up as required, so a
 * missing id or a wrong view type fails at bind time rather than later. unbind reverses all of
 * this once and rejects a second call.
 */
package com.ixleno.original.aiui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixleno.original.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class AIConversationFragment_ViewBinding implements Unbinder {
  private AIConversationFragment target;

  /**
   * Kept so unbind can remove this view's click listener after the fragment's own field has been
   * nulled.
   */
  private View searchIvView;

  private View setIvView;

  @UiThread
  public AIConversationFragment_ViewBinding(final AIConversationFragment fragment, View source) {
    target = fragment;

    fragment.mMagicIndicatorLl = Utils.findRequiredViewAsType(source, R.id.magic_indicator_ll, "field 'mMagicIndicatorLl'", LinearLayout.class);
    fragment.homeTabLayout = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'homeTabLayout'", MagicIndicator.class);
    fragment.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
    View view;
    // One lookup serves both the field and the click handler. The description string names both so
    // a failure message shows what needed the view.
    view = Utils.findRequiredView(source, R.id.search_iv, "field 'mSearchIv' and method 'onViewClicked'");
    fragment.mSearchIv = Utils.castView(view, R.id.search_iv, "field 'mSearchIv'", ImageView.class);
    searchIvView = view;
    // ButterKnife's debouncing listener ignores rapid repeat clicks, so a double tap does not
    // start the activity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        fragment.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.set_iv, "field 'mSetIv' and method 'onViewClicked'");
    fragment.mSetIv = Utils.castView(view, R.id.set_iv, "field 'mSetIv'", ImageView.class);
    setIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        fragment.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local and the field nulled first, so a second unbind hits the null
    // check and throws.
    AIConversationFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMagicIndicatorLl = null;
    target.homeTabLayout = null;
    target.mViewPager = null;
    target.mSearchIv = null;
    target.mSetIv = null;

    // Removing the listeners drops the anonymous listeners, and with them their reference to the
    // fragment.
    searchIvView.setOnClickListener(null);
    searchIvView = null;
    setIvView.setOnClickListener(null);
    setIvView = null;
  }
}
