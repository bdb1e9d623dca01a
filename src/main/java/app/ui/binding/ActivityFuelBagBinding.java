/*
 * Gives callers typed references to the views of the activity_fuel_bag layout so they need no
 * repeated id lookups. Both inflate overloads end in bind, and bind can also be called on a view
 * inflated elsewhere. bind resolves each child id in a fixed order and passes the results to the
 * private constructor, the only place the fields are set. The fields are final from then on, and
 * getRoot returns the layout's top-level view for the caller to attach.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixleno.baseutils.widget.CircleImageView;
import com.ixleno.baseutils.widget.GridViewForScrollView;

/**
 * Binding for activity_fuel_bag. All ten child views are required, so bind either fills every
 * field or throws. CircleImageView and GridViewForScrollView come from the baseutils widget
 * package, not com.ixleno.original.widget.
 */
public final class ActivityFuelBagBinding implements ViewBinding {
  /**
   * Typed as the layout's top-level ConstraintLayout, kept private and reached only through
   * getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView agreeImage;

  @NonNull
  public final GridViewForScrollView fuelBagGrid;

  @NonNull
  public final CircleImageView headImage;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView payText;

  @NonNull
  public final TextView tipText;

  @NonNull
  public final TextView totalTimeText;

  @NonNull
  public final TextView totalText;

  @NonNull
  public final TextView vipTimeText;

  @NonNull
  public final TextView membershipAgreementText;

  /**
   * Parameters follow the layout ids and map one-to-one, in declaration order, onto the public
   * fields; bind is the only caller.
   */
  private ActivityFuelBagBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView mAgreeIv,
      @NonNull GridViewForScrollView mFuelBagGv, @NonNull CircleImageView mHeadIv,
      @NonNull TextView mNameTv, @NonNull TextView mPayTv, @NonNull TextView mTipTv,
      @NonNull TextView mTotalTimeTv, @NonNull TextView mTotalTv, @NonNull TextView mVipTimeTv,
      @NonNull TextView membershipAgreementTv) {
    this.rootView = rootView;
    this.agreeImage = mAgreeIv;
    this.fuelBagGrid = mFuelBagGv;
    this.headImage = mHeadIv;
    this.nameText = mNameTv;
    this.payText = mPayTv;
    this.tipText = mTipTv;
    this.totalTimeText = mTotalTimeTv;
    this.totalText = mTotalTv;
    this.vipTimeText = mVipTimeTv;
    this.membershipAgreementText = membershipAgreementTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFuelBagBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root gets no layout parameters from a
    // container until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFuelBagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. A given parent only supplies layout parameters for the
    // root, and attaching is done explicitly below, so the returned view is the inflated root
    // rather than the parent.
    View root = inflater.inflate(com.ixleno.original.R.layout.activity_fuel_bag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on every inflate path. A layout lacking any required id fails here, possibly after
    // the root has already been added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityFuelBagBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Each lookup either continues or breaks out of this labeled block. Leaving it by a break
    // means id names the first view not found, and later ids are never checked.
    missingId: {
      id = com.ixleno.original.R.id.m_agree_iv;
      ImageView mAgreeIv = ViewBindings.findChildViewById(rootView, id);
      if (mAgreeIv == null) {
        break missingId;
      }

      id = com.ixleno.original.R.id.m_fuel_bag_gv;
      GridViewForScrollView mFuelBagGv = ViewBindings.findChildViewById(rootView, id);
      if (mFuelBagGv == null) {
        break missingId;
      }

      id = com.ixleno.original.R.id.m_head_iv;
      CircleImageView mHeadIv = ViewBindings.findChildViewById(rootView, id);
      if (mHeadIv == null) {
        break missingId;
      }

      id = com.ixleno.original.R.id.m_name_tv;
      TextView mNameTv = ViewBindings.findChildViewById(rootView, id);
      if (mNameTv == null) {
        break missingId;
      }

      id = com.ixleno.original.R.id.m_pay_tv;
      TextView mPayTv = ViewBindings.findChildViewById(rootView, id);
      if (mPayTv == null) {
        break missingId;
      }

      id = com.ixleno.original.R.id.m_tip_tv;
      TextView mTipTv = ViewBindings.findChildViewById(rootView, id);
      if (mTipTv == null) {
        break missingId;
      }

      id = com.ixleno.original.R.id.m_total_time_tv;
      TextView mTotalTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (mTotalTimeTv == null) {
        break missingId;
      }

      id = com.ixleno.original.R.id.m_total_tv;
      TextView mTotalTv = ViewBindings.findChildViewById(rootView, id);
      if (mTotalTv == null) {
        break missingId;
      }

      id = com.ixleno.original.R.id.m_vip_time_tv;
      TextView mVipTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (mVipTimeTv == null) {
        break missingId;
      }

      id = com.ixleno.original.R.id.membership_agreement_tv;
      TextView membershipAgreementTv = ViewBindings.findChildViewById(rootView, id);
      if (membershipAgreementTv == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast matches the ConstraintLayout type that
      // getRoot declares.
      return new ActivityFuelBagBinding((ConstraintLayout) rootView, mAgreeIv, mFuelBagGv, mHeadIv,
          mNameTv, mPayTv, mTipTv, mTotalTimeTv, mTotalTv, mVipTimeTv, membershipAgreementTv);
    }
    // getResourceName turns the numeric id back into a name of the form package:id/entry. For
    // example, a layout without m_pay_tv resolves the first four views and then throws with a
    // message ending in id/m_pay_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
