/*
 * Gives typed access to a LinearLayout row from item_vip_default and five children: three
 * TextViews, an ImageView and a FrameLayout. The inflate overloads create the row and pass it to
 * bind. That method resolves every id once, in a fixed order, and stores the results in final
 * fields for the lifetime of the binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixleno.original.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class VipDefaultItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView mPriceTv;

  @NonNull
  public final ImageView mTagIv;

  @NonNull
  public final TextView mTimeTv;

  @NonNull
  public final TextView mTipTv;

  @NonNull
  public final FrameLayout mVipFl;

  private VipDefaultItemBinding(@NonNull LinearLayout rootView, @NonNull TextView mPriceTv,
      @NonNull ImageView mTagIv, @NonNull TextView mTimeTv, @NonNull TextView mTipTv,
      @NonNull FrameLayout mVipFl) {
    this.rootView = rootView;
    this.mPriceTv = mPriceTv;
    this.mTagIv = mTagIv;
    this.mTimeTv = mTimeTv;
    this.mTipTv = mTipTv;
    this.mVipFl = mVipFl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VipDefaultItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipDefaultItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the row layout parameters from that
    // parent while keeping the returned view the row itself. Attaching, when requested, happens
    // through addView next.
    View root = inflater.inflate(R.layout.item_vip_default, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VipDefaultItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by resource name.
    int id;
    // Lookups stop at the first null, so only one missing id is reported per call. If m_tag_iv and
    // m_tip_tv are both absent, the message names m_tag_iv and m_tip_tv is never checked.
    missingId: {
      id = R.id.m_price_tv;
      TextView mPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (mPriceTv == null) {
        break missingId;
      }

      id = R.id.m_tag_iv;
      ImageView mTagIv = ViewBindings.findChildViewById(rootView, id);
      if (mTagIv == null) {
        break missingId;
      }

      id = R.id.m_time_tv;
      TextView mTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (mTimeTv == null) {
        break missingId;
      }

      id = R.id.m_tip_tv;
      TextView mTipTv = ViewBindings.findChildViewById(rootView, id);
      if (mTipTv == null) {
        break missingId;
      }

      id = R.id.m_vip_fl;
      FrameLayout mVipFl = ViewBindings.findChildViewById(rootView, id);
      if (mVipFl == null) {
        break missingId;
      }

      // A wrong root type shows up here as a ClassCastException, not as the missing-view error
      // below.
      return new VipDefaultItemBinding((LinearLayout) rootView, mPriceTv, mTagIv, mTimeTv, mTipTv,
          mVipFl);
    }
    // id holds the last id assigned before the break, which is the view that failed the lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
