/*
 * Holds typed references to the views of the discount dialog layout: a FrameLayout root containing
 * images, texts, a Lottie animation, a countdown view and two layout containers. Callers get an
 * instance through inflate, which inflates the layout and passes its root to bind. They can also
 * call bind directly on a view that is already inflated. bind looks up each child by ID and builds
 * the object only when every one is found. All fields are final and set once by the private
 * constructor, so each instance is a fixed snapshot of one view hierarchy.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import cn.iwgang.countdownview.CountdownView;

import com.airbnb.lottie.LottieAnimationView;
import com.ixleno.original.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DiscountDialogBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind passes the same cast view for this field and for root, so both
   * fields always refer to one FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView bgIv;

  @NonNull
  public final TextView down;

  @NonNull
  public final LottieAnimationView lottieView;

  @NonNull
  public final ImageView choiceIv;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final CountdownView couponTimeTv;

  @NonNull
  public final ConstraintLayout discountLl;

  @NonNull
  public final TextView discountTv;

  @NonNull
  public final LinearLayout downLl;

  @NonNull
  public final TextView payTv;

  @NonNull
  public final TextView tipTv;

  @NonNull
  public final TextView xieyiTv;

  @NonNull
  public final FrameLayout root;

  private DiscountDialogBinding(@NonNull FrameLayout rootView, @NonNull ImageView bgIv,
      @NonNull TextView down, @NonNull LottieAnimationView lottieView, @NonNull ImageView mChoiceIv,
      @NonNull ImageView mCloseIv, @NonNull CountdownView mCouponTimeTv,
      @NonNull ConstraintLayout mDiscountLl, @NonNull TextView mDiscountTv,
      @NonNull LinearLayout mDownLl, @NonNull TextView mPayTv, @NonNull TextView mTipTv,
      @NonNull TextView mXieyiTv, @NonNull FrameLayout root) {
    this.rootView = rootView;
    this.bgIv = bgIv;
    this.down = down;
    this.lottieView = lottieView;
    this.choiceIv = mChoiceIv;
    this.closeIv = mCloseIv;
    this.couponTimeTv = mCouponTimeTv;
    this.discountLl = mDiscountLl;
    this.discountTv = mDiscountTv;
    this.downLl = mDownLl;
    this.payTv = mPayTv;
    this.tipTv = mTipTv;
    this.xieyiTv = mXieyiTv;
    this.root = root;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiscountDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and the root's layout parameters are not
    // resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiscountDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout root itself, which is
    // then added by hand. parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_discount_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiscountDialogBinding bind(@NonNull View rootView) {
    // Each step stores its ID here before searching. When a step breaks out of the labelled block,
    // this variable still names the view that was not found.
    int id;
    missingId: {
      id = R.id.bg_iv;
      ImageView bgIv = ViewBindings.findChildViewById(rootView, id);
      if (bgIv == null) {
        break missingId;
      }

      id = R.id.down;
      TextView down = ViewBindings.findChildViewById(rootView, id);
      if (down == null) {
        break missingId;
      }

      id = R.id.lottieView;
      LottieAnimationView lottieView = ViewBindings.findChildViewById(rootView, id);
      if (lottieView == null) {
        break missingId;
      }

      id = R.id.m_choice_iv;
      ImageView mChoiceIv = ViewBindings.findChildViewById(rootView, id);
      if (mChoiceIv == null) {
        break missingId;
      }

      id = R.id.m_close_iv;
      ImageView mCloseIv = ViewBindings.findChildViewById(rootView, id);
      if (mCloseIv == null) {
        break missingId;
      }

      id = R.id.m_coupon_time_tv;
      CountdownView mCouponTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (mCouponTimeTv == null) {
        break missingId;
      }

      id = R.id.m_discount_ll;
      ConstraintLayout mDiscountLl = ViewBindings.findChildViewById(rootView, id);
      if (mDiscountLl == null) {
        break missingId;
      }

      id = R.id.m_discount_tv;
      TextView mDiscountTv = ViewBindings.findChildViewById(rootView, id);
      if (mDiscountTv == null) {
        break missingId;
      }

      id = R.id.m_down_ll;
      LinearLayout mDownLl = ViewBindings.findChildViewById(rootView, id);
      if (mDownLl == null) {
        break missingId;
      }

      id = R.id.m_pay_tv;
      TextView mPayTv = ViewBindings.findChildViewById(rootView, id);
      if (mPayTv == null) {
        break missingId;
      }

      id = R.id.m_tip_tv;
      TextView mTipTv = ViewBindings.findChildViewById(rootView, id);
      if (mTipTv == null) {
        break missingId;
      }

      id = R.id.m_xieyi_tv;
      TextView mXieyiTv = ViewBindings.findChildViewById(rootView, id);
      if (mXieyiTv == null) {
        break missingId;
      }

      // The cast means a layout whose top view is not a FrameLayout fails here with
      // ClassCastException rather than the missing-view error.
      FrameLayout root = (FrameLayout) rootView;

      return new DiscountDialogBinding((FrameLayout) rootView, bgIv, down, lottieView, mChoiceIv,
          mCloseIv, mCouponTimeTv, mDiscountLl, mDiscountTv, mDownLl, mPayTv, mTipTv, mXieyiTv,
          root);
    }
    // Reached only through a break. For example, if m_close_iv is absent, id still holds
    // R.id.m_close_iv and its full resource name goes into the message. The views already found
    // are dropped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
