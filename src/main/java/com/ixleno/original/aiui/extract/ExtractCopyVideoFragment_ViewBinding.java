/*
 * Looks up the fragment's input, label and layout views under the given root view, stores them in
 * the fragment's fields, and sends clicks from five of those views to the fragment's single
 * onClick(View). The constructor has to run before the fragment reads any of these fields.
 * unbind() undoes the work by clearing the fields and detaching every click listener. Calling
 * unbind() a second time throws.
 */
package com.ixleno.original.aiui.extract;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixleno.original.R;

public class ExtractCopyVideoFragment_ViewBinding implements Unbinder {
  /**
   * Doubles as the bound flag: it is non-null from construction until unbind() runs.
   */
  private ExtractCopyVideoFragment target;

  /**
   * Each clickable view is kept here so that unbind() can detach its listener, even when the
   * fragment has no field of its own for that view.
   */
  private View viewAddLl;

  private View viewChoiceLl;

  private View viewClearTxtLl;

  private View viewVipLl;

  private View viewSureTv;

  @UiThread
  public ExtractCopyVideoFragment_ViewBinding(final ExtractCopyVideoFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when the id is absent from the layout or is the wrong type, and
    // the quoted text names the field in that failure.
    target.mResultEt = Utils.findRequiredViewAsType(source, R.id.m_result_et, "field 'mResultEt'", EditText.class);
    // One lookup feeds both the field and the listener, and castView checks the type separately
    // for the field.
    view = Utils.findRequiredView(source, R.id.m_add_ll, "field 'mAddLl' and method 'onClick'");
    target.mAddLl = Utils.castView(view, R.id.m_add_ll, "field 'mAddLl'", LinearLayout.class);
    viewAddLl = view;
    // Every listener in this constructor forwards to the same onClick, so the fragment must tell
    // the views apart by v.getId(). The debouncing base ignores a rapid repeat click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_choice_ll, "field 'mChoiceLl' and method 'onClick'");
    target.mChoiceLl = Utils.castView(view, R.id.m_choice_ll, "field 'mChoiceLl'", LinearLayout.class);
    viewChoiceLl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mNameTv = Utils.findRequiredViewAsType(source, R.id.m_name_tv, "field 'mNameTv'", TextView.class);
    target.mTimeTv = Utils.findRequiredViewAsType(source, R.id.m_time_tv, "field 'mTimeTv'", TextView.class);
    target.mSupportTv = Utils.findRequiredViewAsType(source, R.id.support_tv, "field 'mSupportTv'", TextView.class);
    target.mTipTv = Utils.findRequiredViewAsType(source, R.id.m_tip_tv, "field 'mTipTv'", TextView.class);
    target.mBottomLl = Utils.findRequiredViewAsType(source, R.id.m_bottom_ll, "field 'mBottomLl'", LinearLayout.class);
    target.mResultLl = Utils.findRequiredViewAsType(source, R.id.m_result_ll, "field 'mResultLl'", LinearLayout.class);
    // The clear, sure and vip views have no fragment field, so the private View fields hold the
    // only references to them here.
    view = Utils.findRequiredView(source, R.id.m_clear_txt_ll, "method 'onClick'");
    viewClearTxtLl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_sure_tv, "method 'onClick'");
    viewSureTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_vip_ll, "method 'onClick'");
    viewVipLl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ExtractCopyVideoFragment target = this.target;
    // this.target is read and cleared before anything else. A second call therefore sees null and
    // stops with this exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbind, the fragment keeps no references to views from this layout.
    target.mResultEt = null;
    target.mAddLl = null;
    target.mChoiceLl = null;
    target.mNameTv = null;
    target.mTimeTv = null;
    target.mSupportTv = null;
    target.mTipTv = null;
    target.mBottomLl = null;
    target.mResultLl = null;

    // Each listener captures the fragment, so it is removed before the view reference is dropped.
    viewAddLl.setOnClickListener(null);
    viewAddLl = null;
    viewChoiceLl.setOnClickListener(null);
    viewChoiceLl = null;
    viewClearTxtLl.setOnClickListener(null);
    viewClearTxtLl = null;
    viewSureTv.setOnClickListener(null);
    viewSureTv = null;
    viewVipLl.setOnClickListener(null);
    viewVipLl = null;
  }
}
