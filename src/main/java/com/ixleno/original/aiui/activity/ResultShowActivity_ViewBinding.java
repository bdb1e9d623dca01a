/*
 * Binds a result screen: the title bar, two selectable plates each with a picture and a name, a
 * row holding them and a page view go into the activity's fields. Taps on the right-hand text
 * view, either plate and the back image all go to the activity's onViewClicked, which tells them
 * apart by the view it receives. This binding keeps its own references to those four tapped views
 * so that unbind, which may run only once, can remove their listeners after clearing the
 * activity's fields.
 */
package com.ixleno.original.aiui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixleno.original.R;

public class ResultShowActivity_ViewBinding implements Unbinder {
  private ResultShowActivity target;

  /**
   * This field and the three below exist only so unbind can detach the click listeners.
   */
  private View rightTv;

  private View plate1Ll;

  private View plate2Ll;

  private View backIv;

  @UiThread
  public ResultShowActivity_ViewBinding(ResultShowActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ResultShowActivity_ViewBinding(final ResultShowActivity target, View source) {
    this.target = target;

    target.mRootLl = Utils.findRequiredViewAsType(source, R.id.m_root_ll, "field 'mRootLl'", LinearLayout.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.m_title_tv, "field 'mTitleTv'", TextView.class);
    View view;
    // mRightTv is both a field and a click source, so it is looked up once and then cast, keeping
    // the field and the listener on the same view.
    view = Utils.findRequiredView(source, R.id.m_right_tv, "field 'mRightTv' and method 'onViewClicked'");
    target.mRightTv = Utils.castView(view, R.id.m_right_tv, "field 'mRightTv'", TextView.class);
    rightTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The plate row is bound as a field only; taps are handled on the individual plates, not on
    // the row.
    target.mPlatLl = Utils.findRequiredViewAsType(source, R.id.m_plat_ll, "field 'mPlatLl'", LinearLayout.class);
    // Plate 1 follows the same pattern as mRightTv; its picture and name children below are plain
    // fields with no listener.
    view = Utils.findRequiredView(source, R.id.m_plate_1, "field 'mPlate1' and method 'onViewClicked'");
    target.mPlate1 = Utils.castView(view, R.id.m_plate_1, "field 'mPlate1'", LinearLayout.class);
    plate1Ll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mPlatePic1 = Utils.findRequiredViewAsType(source, R.id.m_plate_pic_1, "field 'mPlatePic1'", ImageView.class);
    target.mPlateName1 = Utils.findRequiredViewAsType(source, R.id.m_plate_name_1, "field 'mPlateName1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.m_plate_2, "field 'mPlate2' and method 'onViewClicked'");
    target.mPlate2 = Utils.castView(view, R.id.m_plate_2, "field 'mPlate2'", LinearLayout.class);
    plate2Ll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mPlatePic2 = Utils.findRequiredViewAsType(source, R.id.m_plate_pic_2, "field 'mPlatePic2'", ImageView.class);
    target.mPlateName2 = Utils.findRequiredViewAsType(source, R.id.m_plate_name_2, "field 'mPlateName2'", TextView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
    // The back image has a listener but no activity field.
    view = Utils.findRequiredView(source, R.id.m_back_iv, "method 'onViewClicked'");
    backIv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ResultShowActivity target = this.target;
    // A second unbind throws, since the first already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRootLl = null;
    target.mTitleTv = null;
    target.mRightTv = null;
    target.mPlatLl = null;
    target.mPlate1 = null;
    target.mPlatePic1 = null;
    target.mPlateName1 = null;
    target.mPlate2 = null;
    target.mPlatePic2 = null;
    target.mPlateName2 = null;
    target.mViewPager = null;

    // Each listener captures the activity, so removing it lets the activity be freed once this
    // binding is dropped.
    rightTv.setOnClickListener(null);
    rightTv = null;
    plate1Ll.setOnClickListener(null);
    plate1Ll = null;
    plate2Ll.setOnClickListener(null);
    plate2Ll = null;
    backIv.setOnClickListener(null);
    backIv = null;
  }
}
