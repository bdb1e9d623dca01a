/*
 * Connects ImageTextActivity's fields and clicks to its layout. Views found by id are stored in
 * the activity's fields, and five clickable views get debouncing listeners that all call
 * onViewClicked(View). The right-hand text view is both a field and a click source, and is looked
 * up once for both roles. The binding keeps the five clickable views so unbind() can remove their
 * listeners and null the activity's fields. unbind() may run only once.
 */
package com.ixleno.original.aiui.activity.main;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixleno.original.R;
import com.ixleno.original.widget.ChineseNumberEditText;

public class ImageTextActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind(); the null check in unbind() relies on this to
   * detect a second call.
   */
  private ImageTextActivity target;

  private View viewRight;

  private View viewBack;

  private View viewDelete;

  private View viewPhotoFetch;

  private View viewCreate;

  @UiThread
  public ImageTextActivity_ViewBinding(ImageTextActivity target) {
    // Searches from the window's decor view, so setContentView must have run first or every
    // required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ImageTextActivity_ViewBinding(final ImageTextActivity target, View source) {
    this.target = target;

    View view;
    target.mRootLl = Utils.findRequiredViewAsType(source, R.id.m_root_ll, "field 'mRootLl'", LinearLayout.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.m_title_tv, "field 'mTitleTv'", TextView.class);
    // One lookup serves both roles: findRequiredView fetches the view, then castView checks it is
    // a TextView before storing it, so the field and the click listener refer to the same object.
    view = Utils.findRequiredView(source, R.id.m_right_tv, "field 'mRightTv' and method 'onViewClicked'");
    target.mRightTv = Utils.castView(view, R.id.m_right_tv, "field 'mRightTv'", TextView.class);
    viewRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mSizeTv = Utils.findRequiredViewAsType(source, R.id.m_size_tv, "field 'mSizeTv'", TextView.class);
    target.mInputEt = Utils.findRequiredViewAsType(source, R.id.m_input_et, "field 'mInputEt'", ChineseNumberEditText.class);
    // Required lookups throw if the id is missing or the view has the wrong class, naming the
    // field in the message.
    target.mExampleRv = Utils.findRequiredViewAsType(source, R.id.example_rv, "field 'mExampleRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.m_back_iv, "method 'onViewClicked'");
    viewBack = view;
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
    view = Utils.findRequiredView(source, R.id.m_create_tv, "method 'onViewClicked'");
    viewCreate = view;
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
    // Nulling this.target first makes any later unbind() throw at the check instead of repeating
    // the teardown.
    ImageTextActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRootLl = null;
    target.mTitleTv = null;
    target.mRightTv = null;
    target.mSizeTv = null;
    target.mInputEt = null;
    target.mExampleRv = null;

    // Each listener holds the captured target, so removing them stops the views from keeping the
    // activity alive.
    viewRight.setOnClickListener(null);
    viewRight = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewDelete.setOnClickListener(null);
    viewDelete = null;
    viewPhotoFetch.setOnClickListener(null);
    viewPhotoFetch = null;
    viewCreate.setOnClickListener(null);
    viewCreate = null;
  }
}
