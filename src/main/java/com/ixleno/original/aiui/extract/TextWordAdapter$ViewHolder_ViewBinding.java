/*
 * Fills the row holder's choice image, name and size fields from a single inflated row view. No
 * listeners are attached here, so unbind() only nulls the three fields, and it throws if called
 * twice.
 */
package com.ixleno.original.aiui.extract;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixleno.original.R;

public class TextWordAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TextWordAdapter.ViewHolder target;

  @UiThread
  public TextWordAdapter$ViewHolder_ViewBinding(TextWordAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each id is resolved under the row view passed in, not the whole screen, so every row gets
    // its own three views.
    target.mChoiceIv = Utils.findRequiredViewAsType(source, R.id.m_choice_iv, "field 'mChoiceIv'", ImageView.class);
    target.mNameTv = Utils.findRequiredViewAsType(source, R.id.m_name_tv, "field 'mNameTv'", TextView.class);
    target.mSizeTv = Utils.findRequiredViewAsType(source, R.id.m_size_tv, "field 'mSizeTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TextWordAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mChoiceIv = null;
    target.mNameTv = null;
    target.mSizeTv = null;
  }
}
