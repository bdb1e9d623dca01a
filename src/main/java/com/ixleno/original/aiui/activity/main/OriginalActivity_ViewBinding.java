/*
 * Binds the views of OriginalActivity's layout to the activity's fields and sends clicks on ten of
 * them to its single onViewClicked handler. The constructor finds each view by resource id under a
 * root view and casts it to the field's type. Where a click handler is needed, it attaches a
 * debouncing listener and keeps that view in a private field. unbind undoes all of this exactly
 * once: it clears the activity's view fields, removes every listener and drops the activity, so a
 * second call fails.
 */
package com.ixleno.original.aiui.activity.main;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

import com.ixleno.original.R;
import com.ixleno.original.widget.ChineseNumberEditText;

public class OriginalActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. The constructor sets it and unbind sets it to null, and unbind
   * treats null as a sign that it has already run.
   */
  private OriginalActivity target;

  /**
   * Each of these private fields holds a view that got a click listener, so that unbind can detach
   * it later. The back, delete, photo fetch, advanced setup and copy extraction views are kept
   * only here, not on the activity.
   */
  private View rightTvView;

  private View originalExtraDelView;

  private View aiOriginalTvView;

  private View unoriginalLlView;

  private View platLlView;

  private View backView;

  private View deleteLlView;

  private View photoFetchLlView;

  private View advancedSetupView;

  private View copyExtractionLlView;

  @UiThread
  public OriginalActivity_ViewBinding(OriginalActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set.
    // If it is not, the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OriginalActivity_ViewBinding(final OriginalActivity target, View source) {
    this.target = target;

    View view;
    target.mRootLl = Utils.findRequiredViewAsType(source, R.id.m_root_ll, "field 'mRootLl'", LinearLayout.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.m_title_tv, "field 'mTitleTv'", TextView.class);
    // For a view that is both a field and a click source, the plain view is found first and then
    // cast. The same instance therefore serves as the field, the listener host and rightTvView.
    view = Utils.findRequiredView(source, R.id.m_right_tv, "field 'rightTv' and method 'onViewClicked'");
    target.rightTv = Utils.castView(view, R.id.m_right_tv, "field 'rightTv'", TextView.class);
    rightTvView = view;
    // The debouncing listener ignores a repeat click that arrives before clicks are re-enabled on
    // the main thread, so a quick double tap reaches onViewClicked once. Every listener calls the
    // same handler with the clicked view, so the handler must tell the sources apart by that view,
    // for example by its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.originalExtraFunction = Utils.findRequiredViewAsType(source, R.id.original_extra_function, "field 'originalExtraFunction'", RecyclerView.class);
    target.originalExtraFunction2 = Utils.findRequiredViewAsType(source, R.id.original_extra_function2, "field 'originalExtraFunction2'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.original_extra_del, "field 'mOriginalExtraDel' and method 'onViewClicked'");
    target.mOriginalExtraDel = Utils.castView(view, R.id.original_extra_del, "field 'mOriginalExtraDel'", ImageView.class);
    originalExtraDelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rewriteIntensitySeekBar = Utils.findRequiredViewAsType(source, R.id.rewrite_intensity_seek_bar, "field 'rewriteIntensitySeekBar'", AppCompatSeekBar.class);
    target.showRewriteIntensity = Utils.findRequiredViewAsType(source, R.id.show_rewrite_intensity, "field 'showRewriteIntensity'", TextView.class);
    target.mSizeTv = Utils.findRequiredViewAsType(source, R.id.m_size_tv, "field 'mSizeTv'", TextView.class);
    target.mInputEt = Utils.findRequiredViewAsType(source, R.id.m_input_et, "field 'mInputEt'", ChineseNumberEditText.class);
    view = Utils.findRequiredView(source, R.id.m_ai_original_tv, "field 'aiOriginalTV' and method 'onViewClicked'");
    target.aiOriginalTV = Utils.castView(view, R.id.m_ai_original_tv, "field 'aiOriginalTV'", TextView.class);
    aiOriginalTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_hign_original_ll, "field 'mUnoriginalLl' and method 'onViewClicked'");
    target.mUnoriginalLl = Utils.castView(view, R.id.m_hign_original_ll, "field 'mUnoriginalLl'", FrameLayout.class);
    unoriginalLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mExampleRv = Utils.findRequiredViewAsType(source, R.id.m_example_rv, "field 'mExampleRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.m_plat_ll, "field 'mPlatLl' and method 'onViewClicked'");
    target.mPlatLl = Utils.castView(view, R.id.m_plat_ll, "field 'mPlatLl'", LinearLayout.class);
    platLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mPlatIv = Utils.findRequiredViewAsType(source, R.id.m_plat_iv, "field 'mPlatIv'", ImageView.class);
    target.mPlatRv = Utils.findRequiredViewAsType(source, R.id.m_plat_rv, "field 'mPlatRv'", RecyclerView.class);
    // A view bound only to the click method needs no cast because any View accepts a listener.
    // After binding, it can be reached only through its private field here.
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
    view = Utils.findRequiredView(source, R.id.photo_fetch_ll, "method 'onViewClicked'");
    photoFetchLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.advanced_setup_tv, "method 'onViewClicked'");
    advancedSetupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.copy_extraction_ll, "method 'onViewClicked'");
    copyExtractionLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Subclasses that override this must call through to it, or the activity's fields and the
   * listeners stay attached.
   */
  @Override
  @CallSuper
  public void unbind() {
    OriginalActivity target = this.target;
    // Calling unbind a second time fails here instead of calling setOnClickListener on view fields
    // that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these fields are null, the activity no longer holds the views. Any later use of them in
    // the activity fails with a NullPointerException.
    target.mRootLl = null;
    target.mTitleTv = null;
    target.rightTv = null;
    target.originalExtraFunction = null;
    target.originalExtraFunction2 = null;
    target.mOriginalExtraDel = null;
    target.rewriteIntensitySeekBar = null;
    target.showRewriteIntensity = null;
    target.mSizeTv = null;
    target.mInputEt = null;
    target.aiOriginalTV = null;
    target.mUnoriginalLl = null;
    target.mExampleRv = null;
    target.mPlatLl = null;
    target.mPlatIv = null;
    target.mPlatRv = null;

    // Each anonymous listener holds a reference to the activity, so removing them breaks the link
    // from the views back to it. The private field is cleared after its listener is removed.
    rightTvView.setOnClickListener(null);
    rightTvView = null;
    originalExtraDelView.setOnClickListener(null);
    originalExtraDelView = null;
    aiOriginalTvView.setOnClickListener(null);
    aiOriginalTvView = null;
    unoriginalLlView.setOnClickListener(null);
    unoriginalLlView = null;
    platLlView.setOnClickListener(null);
    platLlView = null;
    backView.setOnClickListener(null);
    backView = null;
    deleteLlView.setOnClickListener(null);
    deleteLlView = null;
    photoFetchLlView.setOnClickListener(null);
    photoFetchLlView = null;
    advancedSetupView.setOnClickListener(null);
    advancedSetupView = null;
    copyExtractionLlView.setOnClickListener(null);
    copyExtractionLlView = null;
  }
}
