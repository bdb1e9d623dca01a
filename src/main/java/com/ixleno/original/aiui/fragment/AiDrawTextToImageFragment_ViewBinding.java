/*
 * Binds the text-to-image fragment's layout. The constructor finds nine required views by id and
 * stores them in fragment fields, then hooks the submit and clear views to the fragment's shared
 * onViewClicked handler through debounced listeners. unbind reverses this exactly once, nulling
 * the fields and detaching both listeners.
 */
package com.ixleno.original.aiui.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixleno.original.R;

public class AiDrawTextToImageFragment_ViewBinding implements Unbinder {
  private AiDrawTextToImageFragment target;

  /**
   * Neither clickable view has a fragment field; these references are kept only so unbind can
   * detach their listeners.
   */
  private View submitGvView;

  private View clearTvView;

  /**
   * Runs on the UI thread with source as the inflated root; any missing or mistyped id throws,
   * naming the field or method in the description.
   */
  @UiThread
  public AiDrawTextToImageFragment_ViewBinding(final AiDrawTextToImageFragment target, View source) {
    this.target = target;

    View view;
    target.mNestedScrollView = Utils.findRequiredViewAsType(source, R.id.nested_scrollview, "field 'mNestedScrollView'", NestedScrollView.class);
    target.mInputEt = Utils.findRequiredViewAsType(source, R.id.input_et, "field 'mInputEt'", EditText.class);
    target.mExampleRv = Utils.findRequiredViewAsType(source, R.id.example_rv, "field 'mExampleRv'", RecyclerView.class);
    target.mStyleRv = Utils.findRequiredViewAsType(source, R.id.style_rv, "field 'mStyleRv'", RecyclerView.class);
    target.mPictureScaleRv = Utils.findRequiredViewAsType(source, R.id.picture_scale_rv, "field 'mPictureScaleRv'", RecyclerView.class);
    target.mNumberTv = Utils.findRequiredViewAsType(source, R.id.number_tv, "field 'mNumberTv'", TextView.class);
    target.mAisleTv = Utils.findRequiredViewAsType(source, R.id.aisle_tv, "field 'mAisleTv'", TextView.class);
    target.mAisleTv2 = Utils.findRequiredViewAsType(source, R.id.aisle_tv2, "field 'mAisleTv2'", TextView.class);
    target.mStyleTv2 = Utils.findRequiredViewAsType(source, R.id.style_tv2, "field 'mStyleTv2'", TextView.class);
    // Both clickable views call the same handler, which must tell them apart by the id of p0;
    // debouncing drops a tap that arrives while an earlier click is still dispatching.
    view = Utils.findRequiredView(source, R.id.submit_gv, "method 'onViewClicked'");
    submitGvView = view;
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

  /**
   * Nulls the target before anything else so a second call throws instead of clearing twice.
   */
  @Override
  @CallSuper
  public void unbind() {
    AiDrawTextToImageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNestedScrollView = null;
    target.mInputEt = null;
    target.mExampleRv = null;
    target.mStyleRv = null;
    target.mPictureScaleRv = null;
    target.mNumberTv = null;
    target.mAisleTv = null;
    target.mAisleTv2 = null;
    target.mStyleTv2 = null;

    // The listeners capture the fragment, so they are removed to stop the views from holding it
    // after unbind.
    submitGvView.setOnClickListener(null);
    submitGvView = null;
    clearTvView.setOnClickListener(null);
    clearTvView = null;
  }
}
