/*
 * Binds the views of the activity_wechat_service layout to typed final fields, one of which is a
 * nested CommonTitleBinding. Both inflate overloads inflate the layout and pass its root to bind.
 * bind checks seven required children by id in a fixed order and then builds the binding through
 * the private constructor. If a child is missing, it throws instead, naming the first missing id.
 * The child with id root is wrapped by CommonTitleBinding.bind, so its own children are reached
 * through rootBinding.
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

import com.ixleno.original.R;

public final class WechatServiceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView contactTv;

  @NonNull
  public final TextView methodTitleTv;

  @NonNull
  public final ConstraintLayout qrCl;

  @NonNull
  public final ImageView qrIv;

  @NonNull
  public final CommonTitleBinding rootBinding;

  @NonNull
  public final TextView saveTv;

  @NonNull
  public final TextView wxTv;

  @NonNull
  public static WechatServiceBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attach false leaves the inflated root detached and without layout params
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WechatServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attaching by hand gives correct layout params; attachToParent true with
    // a null parent makes addView throw a NullPointerException.
    View root = inflater.inflate(R.layout.activity_wechat_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WechatServiceBinding bind(@NonNull View rootView) {
    // When a required view is missing, id holds the id of that view.
    int id;
    // Each failed lookup breaks out of this block to the error path with id still set to the id
    // that was not found.
    missingId: {
      id = R.id.m_contact_tv;
      TextView contactTv = ViewBindings.findChildViewById(rootView, id);
      if (contactTv == null) {
        break missingId;
      }

      id = R.id.method_title_tv;
      TextView methodTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (methodTitleTv == null) {
        break missingId;
      }

      id = R.id.qr_cl;
      ConstraintLayout qrCl = ViewBindings.findChildViewById(rootView, id);
      if (qrCl == null) {
        break missingId;
      }

      id = R.id.qr_iv;
      ImageView qrIv = ViewBindings.findChildViewById(rootView, id);
      if (qrIv == null) {
        break missingId;
      }

      // This id is a child view inside the layout, distinct from the rootView parameter.
      id = R.id.root;
      View root = ViewBindings.findChildViewById(rootView, id);
      if (root == null) {
        break missingId;
      }
      // The included title view gets its own binding here, before save_tv and wx_tv are checked.
      CommonTitleBinding rootBinding = CommonTitleBinding.bind(root);

      id = R.id.save_tv;
      TextView saveTv = ViewBindings.findChildViewById(rootView, id);
      if (saveTv == null) {
        break missingId;
      }

      id = R.id.wx_tv;
      TextView wxTv = ViewBindings.findChildViewById(rootView, id);
      if (wxTv == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a ConstraintLayout.
      return new WechatServiceBinding((ConstraintLayout) rootView, contactTv, methodTitleTv, qrCl,
          qrIv, rootBinding, saveTv, wxTv);
    }
    // Converts the numeric id into its resource name so the exception message names the absent
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  private WechatServiceBinding(@NonNull ConstraintLayout rootView, @NonNull TextView contactTv,
      @NonNull TextView methodTitleTv, @NonNull ConstraintLayout qrCl, @NonNull ImageView qrIv,
      @NonNull CommonTitleBinding rootBinding, @NonNull TextView saveTv, @NonNull TextView wxTv) {
    // The fields are final, so the references stay fixed after bind returns.
    this.rootView = rootView;
    this.contactTv = contactTv;
    this.methodTitleTv = methodTitleTv;
    this.qrCl = qrCl;
    this.qrIv = qrIv;
    this.rootBinding = rootBinding;
    this.saveTv = saveTv;
    this.wxTv = wxTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
