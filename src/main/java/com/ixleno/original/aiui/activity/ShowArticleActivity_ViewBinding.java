/*
 * Fills ShowArticleActivity's layout fields and sends clicks on the back and copy views to its
 * onViewClicked method, and unbind undoes both steps. The one-argument constructor searches the
 * window's decor view, so the activity's content view must already be set. unbind may run only
 * once: it clears target first, and a second call then throws.
 */
package com.ixleno.original.aiui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

import com.ixleno.original.R;

public class ShowArticleActivity_ViewBinding implements Unbinder {
  private ShowArticleActivity target;

  /**
   * Kept here so unbind can detach the listener, since the activity has no field for this view.
   */
  private View backView;

  private View copyView;

  @UiThread
  public ShowArticleActivity_ViewBinding(ShowArticleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShowArticleActivity_ViewBinding(final ShowArticleActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type, and the quoted text
    // names the field in that error.
    target.mRootLl = Utils.findRequiredViewAsType(source, R.id.m_root_ll, "field 'mRootLl'", LinearLayout.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.m_title_tv, "field 'mTitleTv'", TextView.class);
    target.mTextTv = Utils.findRequiredViewAsType(source, R.id.m_text_tv, "field 'mTextTv'", TextView.class);
    target.mContentTv = Utils.findRequiredViewAsType(source, R.id.m_content_tv, "field 'mContentTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.m_back_iv, "method 'onViewClicked'");
    backView = view;
    // The debouncing listener suppresses rapid repeat clicks, so a quick double tap does not run
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Back and copy share one handler, so onViewClicked must tell them apart by the clicked view's
    // id.
    view = Utils.findRequiredView(source, R.id.m_copy_tv, "method 'onViewClicked'");
    copyView = view;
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
    ShowArticleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRootLl = null;
    target.mTitleTv = null;
    target.mTextTv = null;
    target.mContentTv = null;

    // Each anonymous listener captures the activity, so removing them stops these views from
    // keeping it reachable.
    backView.setOnClickListener(null);
    backView = null;
    copyView.setOnClickListener(null);
    copyView = null;
  }
}
