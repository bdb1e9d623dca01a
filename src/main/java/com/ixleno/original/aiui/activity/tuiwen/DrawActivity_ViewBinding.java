/*
 * Fills DrawActivity's view fields from its layout and sends clicks on the AI draw and upload text
 * views to onViewClicked; both views are also stored as fields. The painting style layout and the
 * styles list are bound without listeners. unbind nulls every activity field, detaches both
 * listeners and may run only once.
 */
package com.ixleno.original.aiui.activity.tuiwen;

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

public class DrawActivity_ViewBinding implements Unbinder {
  private DrawActivity target;

  private View aiDrawTvView;

  private View uploadTvView;

  @UiThread
  public DrawActivity_ViewBinding(DrawActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DrawActivity_ViewBinding(final DrawActivity target, View source) {
    this.target = target;

    View view;
    target.mRootLl = Utils.findRequiredViewAsType(source, R.id.m_root_ll, "field 'mRootLl'", LinearLayout.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.m_title_tv, "field 'mTitleTv'", TextView.class);
    // One untyped lookup serves the listener and, after a checked cast to TextView, the field. A
    // wrong view type throws IllegalStateException with the quoted description.
    view = Utils.findRequiredView(source, R.id.ai_draw_tv, "field 'mAiDrawTv' and method 'onViewClicked'");
    target.mAiDrawTv = Utils.castView(view, R.id.ai_draw_tv, "field 'mAiDrawTv'", TextView.class);
    aiDrawTvView = view;
    // Because of the debounce, two taps that land before the first is re-enabled produce one
    // onViewClicked call; the activity tells the two clickable views apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_upload, "field 'mUploadTv' and method 'onViewClicked'");
    target.mUploadTv = Utils.castView(view, R.id.tv_upload, "field 'mUploadTv'", TextView.class);
    uploadTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mPaintingStyleLl = Utils.findRequiredViewAsType(source, R.id.painting_style_ll, "field 'mPaintingStyleLl'", LinearLayout.class);
    target.mStylesRv = Utils.findRequiredViewAsType(source, R.id.m_styles_rv, "field 'mStylesRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DrawActivity target = this.target;
    // target is nulled just below, so any repeat call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRootLl = null;
    target.mTitleTv = null;
    target.mAiDrawTv = null;
    target.mUploadTv = null;
    target.mPaintingStyleLl = null;
    target.mStylesRv = null;

    // aiDrawTvView and uploadTvView are the same objects as mAiDrawTv and mUploadTv; the copies
    // kept here are needed because the activity's fields were nulled above.
    aiDrawTvView.setOnClickListener(null);
    aiDrawTvView = null;
    uploadTvView.setOnClickListener(null);
    uploadTvView = null;
  }
}
