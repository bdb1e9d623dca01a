/*
 * Binds a LongTextCatalogFragment to its layout. The constructor copies eight views into the
 * fragment's fields and gives two further views click listeners that both call the same
 * onViewClicked method. unbind undoes this exactly once, nulling every field and removing both
 * listeners. Between the two calls the fragment may use its view fields, and after unbind they are
 * null.
 */
package com.ixleno.original.aiui.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

import com.airbnb.lottie.LottieAnimationView;
import com.ixleno.baseutils.widget.GridViewForScrollView;
import com.ixleno.original.R;
import com.ixleno.original.widget.StreamEditText;

public class LongTextCatalogFragment_ViewBinding implements Unbinder {
  private LongTextCatalogFragment target;

  /**
   * These two views have no field on the fragment, so this binding holds the only reference unbind
   * can use to remove their listeners.
   */
  private View deleteTvView;

  private View createTvView;

  @UiThread
  public LongTextCatalogFragment_ViewBinding(final LongTextCatalogFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException, naming the field in the message, if the id is
    // absent from source or the view is not of the requested class. A layout missing any of these
    // ids fails right here.
    target.mSizeTv = Utils.findRequiredViewAsType(source, R.id.m_size_tv, "field 'mSizeTv'", TextView.class);
    target.mInputEt = Utils.findRequiredViewAsType(source, R.id.m_input_et, "field 'mInputEt'", EditText.class);
    target.mTableGv = Utils.findRequiredViewAsType(source, R.id.m_table_gv, "field 'mTableGv'", GridViewForScrollView.class);
    target.mFirstLl = Utils.findRequiredViewAsType(source, R.id.m_first_ll, "field 'mFirstLl'", LinearLayout.class);
    target.mSecondLl = Utils.findRequiredViewAsType(source, R.id.m_second_ll, "field 'mSecondLl'", LinearLayout.class);
    target.mNestedScrollView = Utils.findRequiredViewAsType(source, R.id.nested_scrollview, "field 'mNestedScrollView'", NestedScrollView.class);
    target.mResultEt = Utils.findRequiredViewAsType(source, R.id.m_result_et, "field 'mResultEt'", StreamEditText.class);
    target.mAnimationView = Utils.findRequiredViewAsType(source, R.id.animation_view, "field 'mAnimationView'", LottieAnimationView.class);
    view = Utils.findRequiredView(source, R.id.m_delete_tv, "method 'onViewClicked'");
    deleteTvView = view;
    // The delete and create views share one handler, so onViewClicked receives the clicked View
    // and can only tell the two apart by that View.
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
  }

  @Override
  @CallSuper
  public void unbind() {
    LongTextCatalogFragment target = this.target;
    // A second call finds target already null and throws, which also guards against clearing
    // listeners on views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSizeTv = null;
    target.mInputEt = null;
    target.mTableGv = null;
    target.mFirstLl = null;
    target.mSecondLl = null;
    target.mNestedScrollView = null;
    target.mResultEt = null;
    target.mAnimationView = null;

    // The listeners hold the constructor's final target, so they are removed explicitly. Dropping
    // only the fields would leave the fragment reachable from these views.
    deleteTvView.setOnClickListener(null);
    deleteTvView = null;
    createTvView.setOnClickListener(null);
    createTvView = null;
  }
}
