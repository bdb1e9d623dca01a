/*
 * Binds one item of three views from the item_crop_ratio layout: a circular background image, a
 * ratio icon and a name label. Both inflate overloads end in bind, which resolves ivBg,
 * ivCropRatio and tvName in that order and passes them to the private constructor. The resulting
 * fields are final, so a holder can reuse them for the life of the view without further lookups.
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

import com.ixleno.original.widget.CircleImageView;

public final class ItemCropRatioBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView bgImage;

  @NonNull
  public final ImageView cropRatioImage;

  @NonNull
  public final TextView nameText;

  private ItemCropRatioBinding(@NonNull ConstraintLayout rootView, @NonNull CircleImageView ivBg,
      @NonNull ImageView ivCropRatio, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.bgImage = ivBg;
    this.cropRatioImage = ivCropRatio;
    this.nameText = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCropRatioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCropRatioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the return value is the item root, which bind expects; attaching
    // to parent, if requested, happens afterwards.
    View root = inflater.inflate(com.ixleno.original.R.layout.item_crop_ratio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCropRatioBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // A break from any lookup lands at the throw with id still set to that lookup's id. For
    // example, a missing ivCropRatio is reported as id/ivCropRatio even though ivBg was found.
    missingId: {
      id = com.ixleno.original.R.id.ivBg;
      CircleImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = com.ixleno.original.R.id.ivCropRatio;
      ImageView ivCropRatio = ViewBindings.findChildViewById(rootView, id);
      if (ivCropRatio == null) {
        break missingId;
      }

      id = com.ixleno.original.R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, matching the type getRoot declares.
      return new ItemCropRatioBinding((ConstraintLayout) rootView, ivBg, ivCropRatio, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
