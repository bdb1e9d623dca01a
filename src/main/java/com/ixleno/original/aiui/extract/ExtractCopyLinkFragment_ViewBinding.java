/*
 * Connects an ExtractCopyLinkFragment to the views under a supplied root. Ten fields are filled by
 * plain type-checked lookups, four more views are both stored in a field and made clickable, and
 * five views are clickable only. All nine listeners call the same target.onClick, so the fragment
 * must tell the clicks apart by the view it receives. unbind clears every field and listener once
 * and throws if it is called again.
 */
package com.ixleno.original.aiui.extract;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixleno.baseutils.widget.GradientView;
import com.ixleno.original.R;

public class ExtractCopyLinkFragment_ViewBinding implements Unbinder {
  private ExtractCopyLinkFragment target;

  /**
   * Each clickable view gets its own reference here, used only by unbind to detach the listener
   * after the fragment's fields have been nulled.
   */
  private View vipLlView;

  private View rewriteTvView;

  private View extractTvView;

  private View createTvView;

  private View clearLinkLlView;

  private View clearTxtLlView;

  private View exampleLlView;

  private View sureTvView;

  private View selectLlView;

  @UiThread
  public ExtractCopyLinkFragment_ViewBinding(final ExtractCopyLinkFragment target, View source) {
    this.target = target;

    // This variable is reused for each clickable view, so a single lookup supplies the field, the
    // saved reference and the listener.
    View view;
    target.mLinkEt = Utils.findRequiredViewAsType(source, R.id.m_link_et, "field 'mLinkEt'", EditText.class);
    target.mResultEt = Utils.findRequiredViewAsType(source, R.id.m_result_et, "field 'mResultEt'", EditText.class);
    target.mSubtitleTv = Utils.findRequiredViewAsType(source, R.id.m_subtitle_tv, "field 'mSubtitleTv'", TextView.class);
    target.mTipTv = Utils.findRequiredViewAsType(source, R.id.m_tip_tv, "field 'mTipTv'", TextView.class);
    target.mResultLl = Utils.findRequiredViewAsType(source, R.id.m_result_ll, "field 'mResultLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.m_vip_ll, "field 'mVipLl' and method 'onClick'");
    // The lookup is untyped and the cast comes second, so the same instance ends up in mVipLl and
    // in vipLlView.
    target.mVipLl = Utils.castView(view, R.id.m_vip_ll, "field 'mVipLl'", LinearLayout.class);
    vipLlView = view;
    // The debouncing base class drops rapid repeat clicks before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_rewrite_tv, "field 'mRewriteTv' and method 'onClick'");
    // The cast throws at bind time if the view under this id is not a GradientView.
    target.mRewriteTv = Utils.castView(view, R.id.m_rewrite_tv, "field 'mRewriteTv'", GradientView.class);
    rewriteTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_extract_tv, "field 'mExtractTv' and method 'onClick'");
    target.mExtractTv = Utils.castView(view, R.id.m_extract_tv, "field 'mExtractTv'", GradientView.class);
    extractTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mBottomLl = Utils.findRequiredViewAsType(source, R.id.m_bottom_ll, "field 'mBottomLl'", LinearLayout.class);
    target.mPicLl = Utils.findRequiredViewAsType(source, R.id.m_pic_ll, "field 'mPicLl'", LinearLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.m_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mSelectPic = Utils.findRequiredViewAsType(source, R.id.m_select_pic, "field 'mSelectPic'", ImageView.class);
    target.mCreateBottomLl = Utils.findRequiredViewAsType(source, R.id.m_create_bottom_ll, "field 'mCreateBottomLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.m_create_tv, "field 'mCreateTv' and method 'onClick'");
    target.mCreateTv = Utils.castView(view, R.id.m_create_tv, "field 'mCreateTv'", TextView.class);
    createTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // From here on, the views have no fragment field; the binding's saved reference is their only
    // handle.
    view = Utils.findRequiredView(source, R.id.m_clear_link_ll, "method 'onClick'");
    clearLinkLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_clear_txt_ll, "method 'onClick'");
    clearTxtLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_example_ll, "method 'onClick'");
    exampleLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_sure_tv, "method 'onClick'");
    sureTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_select_ll, "method 'onClick'");
    selectLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ExtractCopyLinkFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Because target is cleared before anything else, a second unbind call always fails the null
    // check.
    this.target = null;

    target.mLinkEt = null;
    target.mResultEt = null;
    target.mSubtitleTv = null;
    target.mTipTv = null;
    target.mResultLl = null;
    target.mVipLl = null;
    target.mRewriteTv = null;
    target.mExtractTv = null;
    target.mBottomLl = null;
    target.mPicLl = null;
    target.mRecyclerView = null;
    target.mSelectPic = null;
    target.mCreateBottomLl = null;
    target.mCreateTv = null;

    // Each listener captures the fragment, so it must be removed; otherwise views that outlive the
    // binding would still hold the fragment.
    vipLlView.setOnClickListener(null);
    vipLlView = null;
    rewriteTvView.setOnClickListener(null);
    rewriteTvView = null;
    extractTvView.setOnClickListener(null);
    extractTvView = null;
    createTvView.setOnClickListener(null);
    createTvView = null;
    clearLinkLlView.setOnClickListener(null);
    clearLinkLlView = null;
    clearTxtLlView.setOnClickListener(null);
    clearTxtLlView = null;
    exampleLlView.setOnClickListener(null);
    exampleLlView = null;
    // The saved references are still needed here because the fragment's own fields were already
    // nulled above.
    sureTvView.setOnClickListener(null);
    sureTvView = null;
    selectLlView.setOnClickListener(null);
    selectLlView = null;
  }
}
