/*
 * Wires the views in AIScriptActivity's layout into the activity's fields and sends clicks on five
 * views to its onViewClicked; unbind undoes all of this. The constructor looks up each view by
 * resource id under a root view and assigns the typed ones to the activity. Each clicked view gets
 * a debouncing listener and is also kept in a field here so that unbind can detach it. unbind must
 * follow construction and may run only once, because it nulls target and throws on a second call.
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
import com.ixleno.original.widget.ChineseNumberEditText;

public class AIScriptActivity_ViewBinding implements Unbinder {
  private AIScriptActivity target;

  private View backIvView;

  private View deleteLlView;

  private View rightTvView;

  private View photoFetchLlView;

  private View createTvView;

  @UiThread
  public AIScriptActivity_ViewBinding(AIScriptActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AIScriptActivity_ViewBinding(final AIScriptActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException naming the quoted field if the id is
    // missing from the tree or the view has a different type.
    target.mRootLl = Utils.findRequiredViewAsType(source, R.id.m_root_ll, "field 'mRootLl'", LinearLayout.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.m_title_tv, "field 'mTitleTv'", TextView.class);
    // The right text view is both a field and a click source, so it is looked up once untyped and
    // then cast, and the raw view is kept for unbind.
    view = Utils.findRequiredView(source, R.id.m_right_tv, "field 'mRightTv' and method 'onViewClicked'");
    target.mRightTv = Utils.castView(view, R.id.m_right_tv, "field 'mRightTv'", TextView.class);
    rightTvView = view;
    // The debouncing listener ignores a click that arrives before the main thread runs the
    // re-enable step posted by the previous click, so a fast double tap reaches onViewClicked
    // once. Each listener passes the clicked view, which lets the activity tell the five views
    // apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mSizeTv = Utils.findRequiredViewAsType(source, R.id.m_size_tv, "field 'mSizeTv'", TextView.class);
    target.mInputEt = Utils.findRequiredViewAsType(source, R.id.m_input_et, "field 'mInputEt'", ChineseNumberEditText.class);
    target.mExampleRv = Utils.findRequiredViewAsType(source, R.id.example_rv, "field 'mExampleRv'", RecyclerView.class);
    // The back, delete, photo fetch and create views only take clicks, so they have no field on
    // the activity and are held only here.
    view = Utils.findRequiredView(source, R.id.m_back_iv, "method 'onViewClicked'");
    backIvView = view;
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
    AIScriptActivity target = this.target;
    // target is cleared on the next line, so a second unbind fails fast here instead of nulling
    // the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRootLl = null;
    target.mTitleTv = null;
    target.mRightTv = null;
    target.mSizeTv = null;
    target.mInputEt = null;
    target.mExampleRv = null;

    // Detaching each listener drops the view's reference to the anonymous listener, which holds
    // the activity.
    rightTvView.setOnClickListener(null);
    rightTvView = null;
    backIvView.setOnClickListener(null);
    backIvView = null;
    deleteLlView.setOnClickListener(null);
    deleteLlView = null;
    photoFetchLlView.setOnClickListener(null);
    photoFetchLlView = null;
    createTvView.setOnClickListener(null);
    createTvView = null;
  }
}
