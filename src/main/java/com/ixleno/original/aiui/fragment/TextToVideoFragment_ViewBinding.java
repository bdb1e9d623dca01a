/*
 * Binds a TextToVideoFragment to its inflated view. The constructor finds six views by id and
 * stores them in the fragment's fields. It also gives four more views debounced click listeners,
 * and all four forward to the fragment's single onViewClicked with the clicked view. unbind clears
 * every field and listener and may run only once.
 */
package com.ixleno.original.aiui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

import com.ixleno.original.R;
import com.ixleno.original.widget.ChineseNumberEditText;
import com.ixleno.original.widget.CustomViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class TextToVideoFragment_ViewBinding implements Unbinder {
  private TextToVideoFragment target;

  /**
   * These four views are held only so unbind can detach the listeners set on them.
   */
  private View mDeleteIv;

  private View mOneCreateTv;

  private View mHighCreateTv;

  private View mMoreTv;

  @UiThread
  public TextToVideoFragment_ViewBinding(final TextToVideoFragment target, View source) {
    this.target = target;

    // One local is reused for each clickable view; each result is copied into its field before the
    // next lookup overwrites it.
    View view;
    target.mRootLl = Utils.findRequiredViewAsType(source, R.id.m_root_ll, "field 'mRootLl'", LinearLayout.class);
    target.exampleIndicator = Utils.findRequiredViewAsType(source, R.id.example_indicator, "field 'exampleIndicator'", MagicIndicator.class);
    target.exampleViewPager = Utils.findRequiredViewAsType(source, R.id.example_viewpager, "field 'exampleViewPager'", CustomViewPager.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.m_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mInputEt = Utils.findRequiredViewAsType(source, R.id.m_input_et, "field 'mInputEt'", ChineseNumberEditText.class);
    target.mSizeTv = Utils.findRequiredViewAsType(source, R.id.m_size_tv, "field 'mSizeTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.m_delete_iv, "method 'onViewClicked'");
    mDeleteIv = view;
    // The debouncing listener suppresses a rapid repeat tap, so a quick double tap runs
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_one_create_tv, "method 'onViewClicked'");
    mOneCreateTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_high_create_tv, "method 'onViewClicked'");
    mHighCreateTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_more_tv, "method 'onViewClicked'");
    mMoreTv = view;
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
    TextToVideoFragment target = this.target;
    // target is nulled on the first call, so a second call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRootLl = null;
    target.exampleIndicator = null;
    target.exampleViewPager = null;
    target.mRecyclerView = null;
    target.mInputEt = null;
    target.mSizeTv = null;

    // Listeners are removed before the references are dropped, so these views no longer call back
    // into the released fragment.
    mDeleteIv.setOnClickListener(null);
    mDeleteIv = null;
    mOneCreateTv.setOnClickListener(null);
    mOneCreateTv = null;
    mHighCreateTv.setOnClickListener(null);
    mHighCreateTv = null;
    mMoreTv.setOnClickListener(null);
    mMoreTv = null;
  }
}
