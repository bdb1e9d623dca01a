/*
 * Connects the image-to-image fragment to its inflated layout. The constructor looks up each
 * required view by id, stores it in the fragment's fields, and attaches debounced click listeners.
 * Every one of those listeners forwards to the fragment's single onViewClicked handler. The five
 * clickable views are also kept in this object so unbind can later detach their listeners. The
 * fields are usable only after construction, and unbind succeeds only once.
 */
package com.ixleno.original.aiui.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixleno.original.R;

/**
 * AI绘画图生图
 *
 */
public class AiDrawImageToImageFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled; unbind sets it to null, which is what makes a second unbind
   * call fail.
   */
  private AiDrawImageToImageFragment target;

  /**
   * These five view references exist only so unbind can remove their click listeners; of them,
   * only the upload image view is also stored in a fragment field.
   */
  private View upImageIvView;

  private View submitGvView;

  private View rewriteIntensitySubtractIvView;

  private View rewriteIntensityAddIvView;

  private View clearTvView;

  /**
   * Must run on the UI thread with source as the fragment's inflated root. Butter Knife throws an
   * IllegalStateException, quoting the description string, when an id is missing or the view has
   * the wrong type, so the layout and the fragment fields must change together.
   */
  @UiThread
  public AiDrawImageToImageFragment_ViewBinding(final AiDrawImageToImageFragment target, View source) {
    this.target = target;

    // Reused holder for each clickable view while its listener is attached.
    View view;
    target.mNestedScrollView = Utils.findRequiredViewAsType(source, R.id.nested_scrollview, "field 'mNestedScrollView'", NestedScrollView.class);
    target.mStyleRv = Utils.findRequiredViewAsType(source, R.id.style_rv, "field 'mStyleRv'", RecyclerView.class);
    target.mPictureScaleRv = Utils.findRequiredViewAsType(source, R.id.picture_scale_rv, "field 'mPictureScaleRv'", RecyclerView.class);
    target.mAisleTv = Utils.findRequiredViewAsType(source, R.id.aisle_tv, "field 'mAisleTv'", TextView.class);
    target.mAisleTv2 = Utils.findRequiredViewAsType(source, R.id.aisle_tv2, "field 'mAisleTv2'", TextView.class);
    target.mShowRewriteIntensityTv = Utils.findRequiredViewAsType(source, R.id.show_rewrite_intensity_tv, "field 'mShowRewriteIntensityTv'", TextView.class);
    target.mRewriteIntensitySeekBar = Utils.findRequiredViewAsType(source, R.id.rewrite_intensity_seek_bar, "field 'mRewriteIntensitySeekBar'", AppCompatSeekBar.class);
    target.mInputEt = Utils.findRequiredViewAsType(source, R.id.input_et, "field 'mInputEt'", EditText.class);
    target.mNumberTv = Utils.findRequiredViewAsType(source, R.id.number_tv, "field 'mNumberTv'", TextView.class);
    target.mAddImageTv = Utils.findRequiredViewAsType(source, R.id.add_image_tv, "field 'mAddImageTv'", TextView.class);
    // Looked up untyped first because this view is both a field and a click source; castView then
    // checks that it is an ImageView before it is assigned.
    view = Utils.findRequiredView(source, R.id.up_image_iv, "field 'mUpImageIv' and method 'onViewClicked'");
    target.mUpImageIv = Utils.castView(view, R.id.up_image_iv, "field 'mUpImageIv'", ImageView.class);
    upImageIvView = view;
    // The debouncing listener drops a repeat tap that arrives before the previous click has
    // finished dispatching. The anonymous class captures target, so it keeps the fragment
    // reachable until unbind removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mStyleTv2 = Utils.findRequiredViewAsType(source, R.id.style_tv2, "field 'mStyleTv2'", TextView.class);
    // Submit, the two intensity buttons and clear share one handler with the upload image, so
    // onViewClicked must branch on the id of p0.
    view = Utils.findRequiredView(source, R.id.submit_gv, "method 'onViewClicked'");
    submitGvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rewrite_intensity_subtract_iv, "method 'onViewClicked'");
    rewriteIntensitySubtractIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rewrite_intensity_add_iv, "method 'onViewClicked'");
    rewriteIntensityAddIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.clear_tv, "method 'onViewClicked'");
    clearTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AiDrawImageToImageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNestedScrollView = null;
    target.mStyleRv = null;
    target.mPictureScaleRv = null;
    target.mAisleTv = null;
    target.mAisleTv2 = null;
    target.mShowRewriteIntensityTv = null;
    target.mRewriteIntensitySeekBar = null;
    target.mInputEt = null;
    target.mNumberTv = null;
    target.mAddImageTv = null;
    target.mUpImageIv = null;
    target.mStyleTv2 = null;

    // Each listener holds the fragment, so leaving it attached would let the views keep the
    // fragment alive after its view is destroyed.
    upImageIvView.setOnClickListener(null);
    upImageIvView = null;
    submitGvView.setOnClickListener(null);
    submitGvView = null;
    rewriteIntensitySubtractIvView.setOnClickListener(null);
    rewriteIntensitySubtractIvView = null;
    rewriteIntensityAddIvView.setOnClickListener(null);
    rewriteIntensityAddIvView = null;
    clearTvView.setOnClickListener(null);
    clearTvView = null;
  }
}
