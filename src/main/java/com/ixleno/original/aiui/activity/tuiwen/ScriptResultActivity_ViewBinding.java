/*
 * Connects a ScriptResultActivity to its layout. Twelve view fields of the activity are filled by
 * id lookup. Seven clickable views (right, two save buttons, share, back, next and export) all
 * forward clicks to the single onViewClicked method, passing the clicked View. Each clickable view
 * is also remembered in a private field so that unbind can later detach its listener. unbind
 * clears the activity's fields and all seven listeners, and throws if called a second time.
 */
package com.ixleno.original.aiui.activity.tuiwen;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.ixleno.original.R;
import com.ixleno.original.widget.StreamEditText;

public class ScriptResultActivity_ViewBinding implements Unbinder {
  private ScriptResultActivity target;

  /**
   * Each of these seven fields holds a view that got a click listener and is kept only for unbind;
   * views bound just as fields need no entry here.
   */
  private View viewRightTv;

  private View viewSaveTv;

  private View viewMSaveTv;

  private View viewShareTv;

  private View viewBackIv;

  private View viewNextLl;

  private View viewExportTv;

  @UiThread
  public ScriptResultActivity_ViewBinding(ScriptResultActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScriptResultActivity_ViewBinding(final ScriptResultActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from source or the view is not of the
    // given class; the quoted text names the field in that error.
    target.mRootLl = Utils.findRequiredViewAsType(source, R.id.m_root_ll, "field 'mRootLl'", LinearLayout.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.m_title_tv, "field 'mTitleTv'", TextView.class);
    target.mResultTv = Utils.findRequiredViewAsType(source, R.id.m_result_tv, "field 'mResultTv'", StreamEditText.class);
    View view;
    // A view that is both a field and a click target is fetched once with findRequiredView and
    // then cast with castView, so the listener and the field refer to the same object.
    view = Utils.findRequiredView(source, R.id.m_right_tv, "field 'mRightTv' and method 'onViewClicked'");
    target.mRightTv = Utils.castView(view, R.id.m_right_tv, "field 'mRightTv'", TextView.class);
    viewRightTv = view;
    // The debouncing listener drops a repeat tap that arrives before the previous click has been
    // handled, so a quick double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mSizeTv = Utils.findRequiredViewAsType(source, R.id.size_tv, "field 'mSizeTv'", TextView.class);
    target.mNestedScrollView = Utils.findRequiredViewAsType(source, R.id.nested_scrollview, "field 'mNestedScrollView'", NestedScrollView.class);
    target.mLottieAnimationView = Utils.findRequiredViewAsType(source, R.id.animation_view, "field 'mLottieAnimationView'", LottieAnimationView.class);
    target.mTipLl = Utils.findRequiredViewAsType(source, R.id.m_tip_ll, "field 'mTipLl'", LinearLayout.class);
    // save_tv and m_save_tv are separate ids bound to tvSave and mSaveTv, yet both lead to the
    // same onViewClicked.
    view = Utils.findRequiredView(source, R.id.save_tv, "field 'tvSave' and method 'onViewClicked'");
    target.tvSave = Utils.castView(view, R.id.save_tv, "field 'tvSave'", TextView.class);
    viewSaveTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // line is kept as a plain View, so no cast or type check is made for it.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    view = Utils.findRequiredView(source, R.id.m_save_tv, "field 'mSaveTv' and method 'onViewClicked'");
    target.mSaveTv = Utils.castView(view, R.id.m_save_tv, "field 'mSaveTv'", TextView.class);
    viewMSaveTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_share_tv, "field 'mShareTv' and method 'onViewClicked'");
    target.mShareTv = Utils.castView(view, R.id.m_share_tv, "field 'mShareTv'", TextView.class);
    viewShareTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Back, next and export have no field in the activity; their only binding is the click
    // listener.
    view = Utils.findRequiredView(source, R.id.m_back_iv, "method 'onViewClicked'");
    viewBackIv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_next_ll, "method 'onViewClicked'");
    viewNextLl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.export_tv, "method 'onViewClicked'");
    viewExportTv = view;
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
    ScriptResultActivity target = this.target;
    // Calling unbind twice fails here, since the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any use of these fields in the activity raises a NullPointerException instead of
    // touching views from a torn-down layout.
    target.mRootLl = null;
    target.mTitleTv = null;
    target.mResultTv = null;
    target.mRightTv = null;
    target.mSizeTv = null;
    target.mNestedScrollView = null;
    target.mLottieAnimationView = null;
    target.mTipLl = null;
    target.tvSave = null;
    target.line = null;
    target.mSaveTv = null;
    target.mShareTv = null;

    // Listeners are cleared through the saved views rather than the activity fields, because those
    // fields were just nulled and back, next and export never had one.
    viewRightTv.setOnClickListener(null);
    viewRightTv = null;
    viewSaveTv.setOnClickListener(null);
    viewSaveTv = null;
    viewMSaveTv.setOnClickListener(null);
    viewMSaveTv = null;
    viewShareTv.setOnClickListener(null);
    viewShareTv = null;
    viewBackIv.setOnClickListener(null);
    viewBackIv = null;
    viewNextLl.setOnClickListener(null);
    viewNextLl = null;
    viewExportTv.setOnClickListener(null);
    viewExportTv = null;
  }
}
