/*
 * Binds ParagraphActivity's layout views to the activity's fields and sends clicks on six of them
 * to its onViewClicked handler. The constructor follows one pattern per view: find it by id, cast
 * it, and where a handler is needed, attach a debouncing listener and keep the view for unbind.
 * unbind reverses this exactly once: it nulls the nine activity fields, removes the six listeners
 * and drops the activity.
 */
package com.ixleno.original.aiui.activity.main;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

import com.ixleno.original.R;
import com.ixleno.original.widget.ChineseNumberEditText;

public class ParagraphActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null and uses that null to reject a second call.
   */
  private ParagraphActivity target;

  /**
   * These fields hold the views that got click listeners so unbind can remove them. Back, delete,
   * create, copy and photo fetch are kept only here.
   */
  private View rightTvView;

  private View backView;

  private View deleteLlView;

  private View createTvView;

  private View copyTvView;

  private View photoFetchLlView;

  /**
   * Uses the window's decor view as the root, so the content view must be set before this runs.
   * Otherwise the required lookups throw.
   */
  @UiThread
  public ParagraphActivity_ViewBinding(ParagraphActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ParagraphActivity_ViewBinding(final ParagraphActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws right away if the id is missing or the view has another type.
    // Fields listed after the failing one stay unset.
    target.mRootLl = Utils.findRequiredViewAsType(source, R.id.m_root_ll, "field 'mRootLl'", LinearLayout.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.m_title_tv, "field 'mTitleTv'", TextView.class);
    target.mSizeTv = Utils.findRequiredViewAsType(source, R.id.m_size_tv, "field 'mSizeTv'", TextView.class);
    target.mKeyEt = Utils.findRequiredViewAsType(source, R.id.m_key_et, "field 'mKeyEt'", ChineseNumberEditText.class);
    target.mInputEt = Utils.findRequiredViewAsType(source, R.id.m_input_et, "field 'mInputEt'", ChineseNumberEditText.class);
    target.mCreateLl = Utils.findRequiredViewAsType(source, R.id.m_create_ll, "field 'mCreateLl'", LinearLayout.class);
    // The result area is cast to EditText, and the activity field's type must match that cast.
    target.mResultTv = Utils.findRequiredViewAsType(source, R.id.m_result_tv, "field 'mResultTv'", EditText.class);
    // This view is found once and used both as the mRightTv field and as the host for the click
    // listener.
    view = Utils.findRequiredView(source, R.id.m_right_tv, "field 'mRightTv' and method 'onViewClicked'");
    target.mRightTv = Utils.castView(view, R.id.m_right_tv, "field 'mRightTv'", TextView.class);
    rightTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mResultSizeTv = Utils.findRequiredViewAsType(source, R.id.result_size_tv, "field 'mResultSizeTv'", TextView.class);
    // These views are bound only to the click handler. That handler gets the clicked view and must
    // tell the sources apart by it.
    view = Utils.findRequiredView(source, R.id.m_back_iv, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_delete_ll, "method 'onViewClicked'");
    deleteLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_create_tv, "method 'onViewClicked'");
    createTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_copy_tv, "method 'onViewClicked'");
    copyTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.photo_fetch_ll, "method 'onViewClicked'");
    photoFetchLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Subclasses that override this must call through to it so the fields and listeners are
   * released.
   */
  @Override
  @CallSuper
  public void unbind() {
    ParagraphActivity target = this.target;
    // A repeated call throws here, before any of the view fields, which are now null, are touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRootLl = null;
    target.mTitleTv = null;
    target.mSizeTv = null;
    target.mKeyEt = null;
    target.mInputEt = null;
    target.mCreateLl = null;
    target.mResultTv = null;
    target.mRightTv = null;
    target.mResultSizeTv = null;

    // Removing each listener drops its reference to the activity. The view field is cleared after
    // its listener is removed.
    rightTvView.setOnClickListener(null);
    rightTvView = null;
    backView.setOnClickListener(null);
    backView = null;
    deleteLlView.setOnClickListener(null);
    deleteLlView = null;
    createTvView.setOnClickListener(null);
    createTvView = null;
    copyTvView.setOnClickListener(null);
    copyTvView = null;
    photoFetchLlView.setOnClickListener(null);
    photoFetchLlView = null;
  }
}
