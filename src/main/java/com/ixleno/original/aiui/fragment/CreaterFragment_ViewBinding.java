/*
 * Holds the view lookups for CreaterFragment. The constructor finds each of the seven views by id
 * in the inflated layout and stores it in the matching field, and unbind clears them again. The
 * fragment gets this object from ButterKnife.bind and calls unbind in onDestroyView.
 */
package com.ixleno.original.aiui.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixleno.original.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class CreaterFragment_ViewBinding implements Unbinder {
  private CreaterFragment target;

  @UiThread
  public CreaterFragment_ViewBinding(CreaterFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // string names the field in that error.
    target.mRootLl = Utils.findRequiredViewAsType(source, R.id.m_root_ll, "field 'mRootLl'", ConstraintLayout.class);
    target.homeTabLayout = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'homeTabLayout'", MagicIndicator.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
    target.mSearchEt = Utils.findRequiredViewAsType(source, R.id.search_et, "field 'mSearchEt'", EditText.class);
    target.mSearchSortGv = Utils.findRequiredViewAsType(source, R.id.search_sort_gv, "field 'mSearchSortGv'", GridView.class);
    target.mContentLl = Utils.findRequiredViewAsType(source, R.id.content_ll, "field 'mContentLl'", LinearLayout.class);
    target.mCreativeSuggestionIv = Utils.findRequiredViewAsType(source, R.id.creative_suggestion_iv, "field 'mCreativeSuggestionIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CreaterFragment target = this.target;
    // A second unbind throws, which is why the fragment sets its unbinder to null after the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops references to the destroyed views while the fragment object may
    // live on.
    target.mRootLl = null;
    target.homeTabLayout = null;
    target.mViewPager = null;
    target.mSearchEt = null;
    target.mSearchSortGv = null;
    target.mContentLl = null;
    target.mCreativeSuggestionIv = null;
  }
}
