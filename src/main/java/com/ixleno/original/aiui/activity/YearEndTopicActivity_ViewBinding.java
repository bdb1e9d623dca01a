/*
 * Connects a YearEndTopicActivity to the views of its layout. One constructor finds each view by
 * id, stores two of them in fields of the activity, and gives twenty clickable views a listener
 * that forwards to the activity's onViewClicked. The binding keeps its own reference to each
 * clickable view so that unbind can later remove the listeners and drop every reference. Binding
 * must come first and unbind may then run once; a second unbind throws.
 */
package com.ixleno.original.aiui.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixleno.original.R;

/**
 * One instance serves one activity; it stays bound from construction until unbind() sets target to
 * null.
 */
public class YearEndTopicActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind() uses null here to spot a repeated call.
   */
  private YearEndTopicActivity target;

  /**
   * Each view field keeps a clicked view so unbind() can reach it after the activity's own fields
   * are cleared; none of these views are exposed to the activity.
   */
  private View viewBackIv;

  private View viewList1;

  private View viewList2;

  private View viewList3;

  private View viewExample1;

  private View viewExample2;

  private View viewExample3;

  private View viewExample4;

  private View viewExample5;

  private View viewExample6;

  private View viewExample7;

  private View viewExample8;

  private View viewExample9;

  private View viewExample10;

  private View viewExample11;

  private View viewExample12;

  private View viewMore1;

  private View viewMore2;

  private View viewMore3;

  private View viewMore4;

  /**
   * Searches the whole window by starting at the decor view, so the activity's content view must
   * already be set, or the required lookups fail.
   */
  @UiThread
  public YearEndTopicActivity_ViewBinding(YearEndTopicActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YearEndTopicActivity_ViewBinding(final YearEndTopicActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not a LinearLayout; the
    // quoted text only names the field in that error.
    target.mRootLl = Utils.findRequiredViewAsType(source, R.id.m_root_ll, "field 'mRootLl'", LinearLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.m_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    View view;
    // The view variable is reused for each lookup; only the matching field keeps each reference.
    view = Utils.findRequiredView(source, R.id.m_back_iv, "method 'onViewClicked'");
    viewBackIv = view;
    // The debouncing listener drops a click that arrives while an earlier one is still pending on
    // the main thread, so rapid taps call onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener passes the clicked view itself, so onViewClicked must tell the twenty
        // sources apart by their ids.
        target.onViewClicked(v);
      }
    });
    // Lookups run in this order; if any id is missing, binding stops at that point and earlier
    // views keep their listeners.
    view = Utils.findRequiredView(source, R.id.m_list_1, "method 'onViewClicked'");
    viewList1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_list_2, "method 'onViewClicked'");
    viewList2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_list_3, "method 'onViewClicked'");
    viewList3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Twelve example views follow, from m_example_1 to m_example_12, each wired in the same way as
    // the list views.
    view = Utils.findRequiredView(source, R.id.m_example_1, "method 'onViewClicked'");
    viewExample1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_example_2, "method 'onViewClicked'");
    viewExample2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_example_3, "method 'onViewClicked'");
    viewExample3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_example_4, "method 'onViewClicked'");
    viewExample4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_example_5, "method 'onViewClicked'");
    viewExample5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_example_6, "method 'onViewClicked'");
    viewExample6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_example_7, "method 'onViewClicked'");
    viewExample7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_example_8, "method 'onViewClicked'");
    viewExample8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_example_9, "method 'onViewClicked'");
    viewExample9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_example_10, "method 'onViewClicked'");
    viewExample10 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_example_11, "method 'onViewClicked'");
    viewExample11 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_example_12, "method 'onViewClicked'");
    viewExample12 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Four more views, m_more_1 to m_more_4, finish the twenty clickable views.
    view = Utils.findRequiredView(source, R.id.m_more_1, "method 'onViewClicked'");
    viewMore1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_more_2, "method 'onViewClicked'");
    viewMore2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_more_3, "method 'onViewClicked'");
    viewMore3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_more_4, "method 'onViewClicked'");
    viewMore4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Callers that extend this binding must call super.unbind() so the listeners below are removed.
   */
  @Override
  @CallSuper
  public void unbind() {
    YearEndTopicActivity target = this.target;
    // A second call finds target already null and fails instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the rest so that any later unbind call is rejected by the check above.
    this.target = null;

    // Only the two fields written on the activity are reset there; clickable views were never
    // stored on the activity.
    target.mRootLl = null;
    target.mRecyclerView = null;

    // Removing each listener drops the anonymous class that holds the activity, so the view tree
    // no longer keeps it reachable.
    viewBackIv.setOnClickListener(null);
    viewBackIv = null;
    viewList1.setOnClickListener(null);
    viewList1 = null;
    viewList2.setOnClickListener(null);
    viewList2 = null;
    viewList3.setOnClickListener(null);
    viewList3 = null;
    viewExample1.setOnClickListener(null);
    viewExample1 = null;
    viewExample2.setOnClickListener(null);
    viewExample2 = null;
    viewExample3.setOnClickListener(null);
    viewExample3 = null;
    viewExample4.setOnClickListener(null);
    viewExample4 = null;
    viewExample5.setOnClickListener(null);
    viewExample5 = null;
    viewExample6.setOnClickListener(null);
    viewExample6 = null;
    viewExample7.setOnClickListener(null);
    viewExample7 = null;
    viewExample8.setOnClickListener(null);
    viewExample8 = null;
    viewExample9.setOnClickListener(null);
    viewExample9 = null;
    viewExample10.setOnClickListener(null);
    viewExample10 = null;
    viewExample11.setOnClickListener(null);
    viewExample11 = null;
    viewExample12.setOnClickListener(null);
    viewExample12 = null;
    viewMore1.setOnClickListener(null);
    viewMore1 = null;
    viewMore2.setOnClickListener(null);
    viewMore2 = null;
    viewMore3.setOnClickListener(null);
    viewMore3 = null;
    // Each view is unhooked before its field is nulled, since the field is the only reference the
    // binding has to reach the view.
    viewMore4.setOnClickListener(null);
    viewMore4 = null;
  }
}
