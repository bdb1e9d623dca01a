/*
 * Binds a fragment's layout views into its fields and sends clicks on four views to the fragment's
 * onClick. The constructor looks up each required view in the source tree, assigns it to the
 * target, and keeps the four clickable views so that unbind can detach their listeners later.
 * unbind releases all of this and may run only once; a second call throws.
 */
package com.ixleno.original.aiui.extract;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixleno.original.R;

public class ExtractCopyTxtFragment_ViewBinding implements Unbinder {
  private ExtractCopyTxtFragment target;

  private View addLlView;

  private View choiceLlView;

  private View clearTxtView;

  private View sureView;

  @UiThread
  public ExtractCopyTxtFragment_ViewBinding(ExtractCopyTxtFragment target, View source) {
    this.target = target;

    target.mResultEt = Utils.findRequiredViewAsType(source, R.id.m_result_et, "field 'mResultEt'", EditText.class);
    View view;
    // castView checks that the found view really is a LinearLayout. The view is also kept in
    // addLlView because unbind clears the target's field before it removes the listener.
    target.mAddLl = Utils.castView(view = Utils.findRequiredView(source, R.id.m_add_ll, "field 'mAddLl' and method 'onClick'"), R.id.m_add_ll, "field 'mAddLl'", LinearLayout.class);
    addLlView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a quick double tap reaches
    // onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mChoiceLl = Utils.castView(view = Utils.findRequiredView(source, R.id.m_choice_ll, "field 'mChoiceLl' and method 'onClick'"), R.id.m_choice_ll, "field 'mChoiceLl'", LinearLayout.class);
    choiceLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mChoiceIv = Utils.findRequiredViewAsType(source, R.id.m_choice_iv, "field 'mChoiceIv'", ImageView.class);
    target.mNameTv = Utils.findRequiredViewAsType(source, R.id.m_name_tv, "field 'mNameTv'", TextView.class);
    target.mTimeTv = Utils.findRequiredViewAsType(source, R.id.m_time_tv, "field 'mTimeTv'", TextView.class);
    // The clear-text row and the confirm view get no field on the target, only a click handler.
    // clearTxtView and sureView are therefore their only references here.
    view = Utils.findRequiredView(source, R.id.m_clear_txt_ll, "method 'onClick'");
    clearTxtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_sure_tv, "method 'onClick'");
    sureView = view;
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
    ExtractCopyTxtFragment target = this.target;
    // A null target marks bindings that were already cleared, so a repeated unbind fails loudly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mResultEt = null;
    target.mAddLl = null;
    target.mChoiceLl = null;
    target.mChoiceIv = null;
    target.mNameTv = null;
    target.mTimeTv = null;

    // Removing the listeners stops these views from holding the fragment through the anonymous
    // listener classes.
    addLlView.setOnClickListener(null);
    addLlView = null;
    choiceLlView.setOnClickListener(null);
    choiceLlView = null;
    clearTxtView.setOnClickListener(null);
    clearTxtView = null;
    sureView.setOnClickListener(null);
    sureView = null;
  }
}
