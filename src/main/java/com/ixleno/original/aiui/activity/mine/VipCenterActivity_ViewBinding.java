/*
 * Connects the VIP center layout to its activity: the constructor finds twelve views by id and
 * writes them into the activity's fields, and the pay, agreement and back views pass the clicked
 * view to onViewClicked, so one method serves all three. Lookups run in a fixed order and the
 * first missing or mistyped view aborts the constructor with an exception, leaving only the
 * earlier fields set. unbind may run once; it clears every field and detaches the three listeners.
 */
package com.ixleno.original.aiui.activity.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.iwgang.countdownview.CountdownView;

import com.ixleno.baseutils.widget.GradientView;
import com.ixleno.original.R;

public class VipCenterActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; the null doubles as the already-unbound marker.
   */
  private VipCenterActivity target;

  /**
   * Held so unbind can detach the listeners; the back view is kept only here because the activity
   * has no field for it.
   */
  private View payClickTarget;

  private View agreeClickTarget;

  private View backClickTarget;

  @UiThread
  public VipCenterActivity_ViewBinding(VipCenterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VipCenterActivity_ViewBinding(final VipCenterActivity target, View source) {
    this.target = target;

    View view;
    target.mRootLl = Utils.findRequiredViewAsType(source, R.id.m_root_ll, "field 'mRootLl'", LinearLayout.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.m_title_tv, "field 'mTitleTv'", TextView.class);
    target.mVipGv = Utils.findRequiredViewAsType(source, R.id.m_vip_gv, "field 'mVipGv'", RecyclerView.class);
    target.mCouponLl = Utils.findRequiredViewAsType(source, R.id.m_get_coupon_ll, "field 'mCouponLl'", LinearLayout.class);
    // Typed as the library CountdownView, so the cast check fails if the layout element with this
    // id is a plain TextView.
    target.mCouponTimeTv = Utils.findRequiredViewAsType(source, R.id.m_coupon_time_tv, "field 'mCouponTimeTv'", CountdownView.class);
    target.mCouponPriceTv = Utils.findRequiredViewAsType(source, R.id.m_coupon_price_tv, "field 'mCouponPriceTv'", TextView.class);
    target.mCouponNameTv = Utils.findRequiredViewAsType(source, R.id.m_coupon_name_tv, "field 'mCouponNameTv'", TextView.class);
    target.mTipTv = Utils.findRequiredViewAsType(source, R.id.m_tip_tv, "field 'mTipTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.m_pay_tv, "field 'mPayTv' and method 'onViewClicked'");
    // The pay view must be a GradientView or a subclass of it, or the cast check throws.
    target.mPayTv = Utils.castView(view, R.id.m_pay_tv, "field 'mPayTv'", GradientView.class);
    payClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_agree_iv, "field 'mChoiceIv' and method 'onViewClicked'");
    // Bound under the field name mChoiceIv although its id is m_agree_iv; the description strings
    // carry the field name into error messages.
    target.mChoiceIv = Utils.castView(view, R.id.m_agree_iv, "field 'mChoiceIv'", ImageView.class);
    agreeClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These two views get no listener, so clicks on them never reach onViewClicked through this
    // binding.
    target.mXieyiTv = Utils.findRequiredViewAsType(source, R.id.membership_agreement_tv, "field 'mXieyiTv'", TextView.class);
    target.chargeGoodsTips = Utils.findRequiredViewAsType(source, R.id.charge_goods_tips, "field 'chargeGoodsTips'", TextView.class);
    view = Utils.findRequiredView(source, R.id.m_back_iv, "method 'onViewClicked'");
    backClickTarget = view;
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
    VipCenterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the cleanup so a repeated unbind throws at the check above rather than failing
    // on a listener view that is already null.
    this.target = null;

    target.mRootLl = null;
    target.mTitleTv = null;
    target.mVipGv = null;
    target.mCouponLl = null;
    target.mCouponTimeTv = null;
    target.mCouponPriceTv = null;
    target.mCouponNameTv = null;
    target.mTipTv = null;
    target.mPayTv = null;
    target.mChoiceIv = null;
    target.mXieyiTv = null;
    target.chargeGoodsTips = null;

    // Detaching each listener releases the activity reference captured by the anonymous listener.
    payClickTarget.setOnClickListener(null);
    payClickTarget = null;
    agreeClickTarget.setOnClickListener(null);
    agreeClickTarget = null;
    backClickTarget.setOnClickListener(null);
    backClickTarget = null;
  }
}
