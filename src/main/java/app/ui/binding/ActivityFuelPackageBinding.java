/*
 * Wraps the inflated activity_fuel_package layout and exposes its child views as typed final
 * fields. Callers either inflate the layout through one of the inflate overloads or pass an
 * already inflated tree to bind. Both paths end in bind, which resolves every child by id and only
 * then runs the private constructor, so a returned instance has all fields set. The title child is
 * wrapped in its own nested CommonTitleBinding rather than exposed as a bare view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixleno.baseutils.widget.CircleImageView;
import com.ixleno.baseutils.widget.GradientView;
import com.ixleno.original.R;

public final class ActivityFuelPackageBinding implements ViewBinding {
  /**
   * Kept private and handed out through getRoot with the narrowed ConstraintLayout type, which is
   * why bind requires the layout's top view to be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ImageView choiceIcon;

  @NonNull
  public final RecyclerView fuelPackageList;

  @NonNull
  public final CircleImageView headImage;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final GradientView payButton;

  @NonNull
  public final TextView tipText;

  /**
   * Holds a nested binding, not a View, so the title's own children are reached through this
   * object.
   */
  @NonNull
  public final CommonTitleBinding title;

  @NonNull
  public final TextView totalText;

  @NonNull
  public final TextView vipTimeText;

  @NonNull
  public final TextView agreementText;

  private ActivityFuelPackageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView choiceIcon, @NonNull RecyclerView fuelPackageList,
      @NonNull CircleImageView headImage, @NonNull TextView nameText, @NonNull GradientView payButton,
      @NonNull TextView tipText, @NonNull CommonTitleBinding title, @NonNull TextView totalText,
      @NonNull TextView vipTimeText, @NonNull TextView agreementText) {
    this.root = rootView;
    this.choiceIcon = choiceIcon;
    this.fuelPackageList = fuelPackageList;
    this.headImage = headImage;
    this.nameText = nameText;
    this.payButton = payButton;
    this.tipText = tipText;
    this.title = title;
    this.totalText = totalText;
    this.vipTimeText = vipTimeText;
    this.agreementText = agreementText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityFuelPackageBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the view is created detached and its root layout params are not
    // resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFuelPackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView below lets the inflater still use parent for layout
    // params while attaching stays in this method; when attachToParent is true, parent must be
    // non-null.
    View root = inflater.inflate(R.layout.activity_fuel_package, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFuelPackageBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out with its id.
    int id;
    // Every successful path returns inside this labeled block, so control only falls past its end
    // after a break, with id naming the lookup that failed.
    missingId: {
      id = R.id.m_choice_iv;
      ImageView choiceIcon = ViewBindings.findChildViewById(rootView, id);
      if (choiceIcon == null) {
        break missingId;
      }

      id = R.id.m_fuel_package_rv;
      RecyclerView fuelPackageList = ViewBindings.findChildViewById(rootView, id);
      if (fuelPackageList == null) {
        break missingId;
      }

      id = R.id.m_head_iv;
      CircleImageView headImage = ViewBindings.findChildViewById(rootView, id);
      if (headImage == null) {
        break missingId;
      }

      id = R.id.m_name_tv;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.m_pay_tv;
      GradientView payButton = ViewBindings.findChildViewById(rootView, id);
      if (payButton == null) {
        break missingId;
      }

      id = R.id.m_tip_tv;
      TextView tipText = ViewBindings.findChildViewById(rootView, id);
      if (tipText == null) {
        break missingId;
      }

      id = R.id.m_title;
      // Fetched as a plain View because its concrete type is not needed here; it is passed
      // straight to CommonTitleBinding.bind, which binds the views inside it.
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      CommonTitleBinding binding_title = CommonTitleBinding.bind(title);

      id = R.id.m_total_tv;
      TextView totalText = ViewBindings.findChildViewById(rootView, id);
      if (totalText == null) {
        break missingId;
      }

      id = R.id.m_vip_time_tv;
      TextView vipTimeText = ViewBindings.findChildViewById(rootView, id);
      if (vipTimeText == null) {
        break missingId;
      }

      id = R.id.m_xie_yi_tv;
      TextView agreementText = ViewBindings.findChildViewById(rootView, id);
      if (agreementText == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed; the cast throws ClassCastException if rootView
      // is not a ConstraintLayout.
      return new ActivityFuelPackageBinding((ConstraintLayout) rootView, choiceIcon,
          fuelPackageList, headImage, nameText, payButton, tipText, binding_title, totalText,
          vipTimeText, agreementText);
    }
    // Because the walk stops at the first gap, only one id is reported: if both m_head_iv and
    // m_pay_tv are absent, id is m_head_iv and m_pay_tv is never tried; getResourceName gives the
    // full package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
