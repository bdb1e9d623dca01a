/*
 * Connects a BindMobileActivity to its views. The constructor finds the root layout, title, phone
 * and code inputs, the code and skip text views, and the back and bind controls, and assigns six
 * of them to activity fields. Four controls (code, skip, back, bind) all report clicks to the
 * single onViewClicked(View), which must tell them apart by the view it receives. unbind may run
 * only once; it clears the six fields and then detaches the four click listeners through the
 * private references kept here.
 */
package com.ixleno.original.aiui.activity.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixleno.baseutils.widget.GradientView;
import com.ixleno.original.R;

public class BindMobileActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind, which also uses it as its already-cleared
   * flag.
   */
  private BindMobileActivity target;

  private View codeView;

  private View skipView;

  /**
   * Back and bind have no activity field, so these private references are the only handles unbind
   * has to detach their listeners.
   */
  private View backView;

  private View bindView;

  @UiThread
  public BindMobileActivity_ViewBinding(BindMobileActivity target) {
    // Binds against the decor view, which covers the whole window content, including the layout
    // the activity set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindMobileActivity_ViewBinding(final BindMobileActivity target, View source) {
    this.target = target;

    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.m_root_ll, "field 'rootLayout'", LinearLayout.class);
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.m_title_tv, "field 'titleTextView'", TextView.class);
    target.phoneEdit = Utils.findRequiredViewAsType(source, R.id.m_phone_et, "field 'phoneEdit'", EditText.class);
    target.codeEdit = Utils.findRequiredViewAsType(source, R.id.m_code_et, "field 'codeEdit'", EditText.class);
    View view;
    // The same view ends up in both codeTextView and codeView. unbind() nulls the field but uses
    // codeView to remove the listener first.
    view = Utils.findRequiredView(source, R.id.m_code_tv, "field 'codeTextView' and method 'onViewClicked'");
    target.codeTextView = Utils.castView(view, R.id.m_code_tv, "field 'codeTextView'", TextView.class);
    codeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The local view variable is reused for each control, so each one is saved to its own field
    // before the variable is reassigned; otherwise its listener could not be removed later.
    view = Utils.findRequiredView(source, R.id.m_skip_tv, "field 'skipView' and method 'onViewClicked'");
    // This skipView is the activity's field, cast to GradientView; the private skipView on the
    // next line holds the same instance as a plain View.
    target.skipView = Utils.castView(view, R.id.m_skip_tv, "field 'skipView'", GradientView.class);
    skipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_back_iv, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_bind_tv, "method 'onViewClicked'");
    bindView = view;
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
    BindMobileActivity target = this.target;
    // Guards against a second unbind; the target reference is nulled before any field is cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootLayout = null;
    target.titleTextView = null;
    target.phoneEdit = null;
    target.codeEdit = null;
    // Nulling the activity field does not remove the click listener; that happens below through
    // codeView.
    target.codeTextView = null;
    target.skipView = null;

    codeView.setOnClickListener(null);
    codeView = null;
    skipView.setOnClickListener(null);
    skipView = null;
    backView.setOnClickListener(null);
    backView = null;
    bindView.setOnClickListener(null);
    bindView = null;
  }
}
