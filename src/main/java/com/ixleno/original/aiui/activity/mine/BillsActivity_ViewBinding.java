/*
 * Wires a BillsActivity to its layout. The constructor finds the root, title, bill list and
 * empty-state views in the given source view and stores them in the activity's fields. It sends
 * list item taps to OnItemClick and back-icon taps to onViewClicked. unbind must run once, after
 * binding, and undoes all of this: it clears the activity fields and detaches both listeners.
 */
package com.ixleno.original.aiui.activity.mine;

import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixleno.baseutils.widget.ListViewForScrollView;
import com.ixleno.original.R;

public class BillsActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null here marks the bindings as already
   * cleared.
   */
  private BillsActivity target;

  /**
   * Kept so unbind can still remove the item-click listener after the activity's own mBillLv field
   * has been nulled.
   */
  private View billListView;

  private View backView;

  @UiThread
  public BillsActivity_ViewBinding(BillsActivity target) {
    // Uses the window's decor view as the search root, so each id is looked up across the whole
    // activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BillsActivity_ViewBinding(final BillsActivity target, View source) {
    this.target = target;

    target.mRootLl = Utils.findRequiredViewAsType(source, R.id.m_root_ll, "field 'mRootLl'", LinearLayout.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.m_title_tv, "field 'mTitleTv'", TextView.class);
    View billListView;
    billListView = Utils.findRequiredView(source, R.id.m_bill_lv, "field 'mBillLv' and method 'OnItemClick'");
    target.mBillLv = Utils.castView(billListView, R.id.m_bill_lv, "field 'mBillLv'", ListViewForScrollView.class);
    this.billListView = billListView;
    ((AdapterView<?>) billListView).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
        target.OnItemClick(position);
      }
    });
    target.mEmptyLl = Utils.findRequiredViewAsType(source, R.id.m_empty_ll, "field 'mEmptyLl'", LinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.m_back_iv, "method 'onViewClicked'");
    backView = view;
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
    BillsActivity target = this.target;
    // A second unbind fails here instead of running the cleanup again on fields that are already
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRootLl = null;
    target.mTitleTv = null;
    target.mBillLv = null;
    target.mEmptyLl = null;

    ((AdapterView<?>) billListView).setOnItemClickListener(null);
    billListView = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
