/*
 * Binds the item_work_list layout: its root and nine required children, one rounded image, one
 * plain image and seven text views, become public final fields. inflate builds the tree from the
 * layout and always delegates to bind, which can also be called directly on an already inflated
 * view. bind resolves every child before constructing, so callers can use any field without null
 * checks.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixleno.baseutils.widget.RoundImageView;
import com.ixleno.original.R;

public final class WorkListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView errTv;

  @NonNull
  public final RoundImageView iv;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvEstimatedDuration;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvWorkDownLoad;

  @NonNull
  public final TextView tvWorkTag;

  /**
   * Private, so instances come only from bind, which ensures each argument is a view that was
   * actually found.
   */
  private WorkListItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView errTv,
      @NonNull RoundImageView iv, @NonNull ImageView ivMore, @NonNull TextView tvDesc,
      @NonNull TextView tvEstimatedDuration, @NonNull TextView tvName, @NonNull TextView tvStatus,
      @NonNull TextView tvWorkDownLoad, @NonNull TextView tvWorkTag) {
    this.rootView = rootView;
    this.errTv = errTv;
    this.iv = iv;
    this.ivMore = ivMore;
    this.tvDesc = tvDesc;
    this.tvEstimatedDuration = tvEstimatedDuration;
    this.tvName = tvName;
    this.tvStatus = tvStatus;
    this.tvWorkDownLoad = tvWorkDownLoad;
    this.tvWorkTag = tvWorkTag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WorkListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorkListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the returned view is the layout root itself; passing
    // parent still lets its layout parameters apply.
    View root = inflater.inflate(R.layout.item_work_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WorkListItemBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    // Lookups run in a fixed order, so with both tv_desc and tv_status absent, id is R.id.tv_desc
    // at the break and only that name is reported.
    missingId: {
      id = R.id.err_tv;
      // findChildViewById searches beneath rootView's children, not the root itself, and returns
      // null when nothing has the ID, which routes control to the exception below.
      TextView errTv = ViewBindings.findChildViewById(rootView, id);
      if (errTv == null) {
        break missingId;
      }

      id = R.id.iv;
      RoundImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvEstimatedDuration;
      TextView tvEstimatedDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvEstimatedDuration == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvWorkDownLoad;
      TextView tvWorkDownLoad = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkDownLoad == null) {
        break missingId;
      }

      id = R.id.tvWorkTag;
      TextView tvWorkTag = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkTag == null) {
        break missingId;
      }

      // Field names are the IDs in camel case, for example err_tv becomes errTv and iv_more
      // becomes ivMore. The argument order must match the constructor's parameters.
      return new WorkListItemBinding((ConstraintLayout) rootView, errTv, iv, ivMore, tvDesc,
          tvEstimatedDuration, tvName, tvStatus, tvWorkDownLoad, tvWorkTag);
    }
    // Only reached through a break; getResourceName turns the numeric ID into its full
    // package:type/name form for the message carried by the NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
