/*
 * Connects ExampleCreateActivity's layout to its fields: the title, the right text view, theme and
 * keyword inputs, a result-size grid, a custom section and a number input. Clicks on the right
 * text view, the back view and the create view all go to onViewClicked along with the clicked
 * view. The constructor must finish before unbind is called. unbind works only once and clears the
 * fields before the listeners.
 */
package com.ixleno.original.aiui.activity.tuiwen;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixleno.baseutils.widget.GridViewForScrollView;
import com.ixleno.original.R;
import com.ixleno.original.widget.ChineseNumberEditText;

public class ExampleCreateActivity_ViewBinding implements Unbinder {
  private ExampleCreateActivity target;

  private View backIvView;

  private View rightTvView;

  private View createTvView;

  @UiThread
  public ExampleCreateActivity_ViewBinding(ExampleCreateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExampleCreateActivity_ViewBinding(final ExampleCreateActivity target, View source) {
    this.target = target;

    View view;
    target.mRootLl = Utils.findRequiredViewAsType(source, R.id.m_root_ll, "field 'mRootLl'", LinearLayout.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.m_title_tv, "field 'mTitleTv'", TextView.class);
    // The description names both the field and the method, so a failure message shows both roles
    // of this id.
    view = Utils.findRequiredView(source, R.id.m_right_tv, "field 'mRightTv' and method 'onViewClicked'");
    target.mRightTv = Utils.castView(view, R.id.m_right_tv, "field 'mRightTv'", TextView.class);
    rightTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Typed lookups throw IllegalStateException if the view with that id is not an instance of the
    // given class, for example a plain TextView where an EditText is expected.
    target.mThemeEt = Utils.findRequiredViewAsType(source, R.id.m_theme_et, "field 'mThemeEt'", EditText.class);
    target.mKeywordEt = Utils.findRequiredViewAsType(source, R.id.m_keyword_et, "field 'mKeywordEt'", EditText.class);
    target.mResultSizeGv = Utils.findRequiredViewAsType(source, R.id.m_result_size_gv, "field 'mResultSizeGv'", GridViewForScrollView.class);
    target.mCustomCl = Utils.findRequiredViewAsType(source, R.id.m_custom_cl, "field 'mCustomCl'", ConstraintLayout.class);
    target.mNumberEt = Utils.findRequiredViewAsType(source, R.id.m_number_et, "field 'mNumberEt'", ChineseNumberEditText.class);
    // The back and create views only need clicks, so their views are held only in this object.
    view = Utils.findRequiredView(source, R.id.m_back_iv, "method 'onViewClicked'");
    backIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_create_tv, "method 'onViewClicked'");
    createTvView = view;
    // Debouncing collapses a quick double tap on create into one onViewClicked call.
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
    ExampleCreateActivity target = this.target;
    // Calling unbind again after the first time throws here instead of touching fields that are
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRootLl = null;
    target.mTitleTv = null;
    target.mRightTv = null;
    target.mThemeEt = null;
    target.mKeywordEt = null;
    target.mResultSizeGv = null;
    target.mCustomCl = null;
    target.mNumberEt = null;

    // Listener removal uses the views kept here. Each listener holds the activity, so leaving them
    // attached would keep the activity reachable from the views.
    rightTvView.setOnClickListener(null);
    rightTvView = null;
    backIvView.setOnClickListener(null);
    backIvView = null;
    createTvView.setOnClickListener(null);
    createTvView = null;
  }
}
