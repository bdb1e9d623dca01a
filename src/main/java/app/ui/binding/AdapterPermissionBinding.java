/*
 * Gives typed access to the adapter_permission layout, whose LinearLayout root holds two
 * TextViews. Both inflate overloads inflate the layout and pass the root to bind. bind looks up
 * each child by id in a fixed order and builds the binding only when all are found. If one is
 * absent it throws, naming the first missing id. The fields are final and set only by the private
 * constructor, so one instance refers to the views of one inflated root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixleno.original.R;

public final class AdapterPermissionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView mPermissionTv;

  @NonNull
  public final TextView mTipTv;

  @NonNull
  public static AdapterPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a container and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so the root's layout params are generated from
    // it, while attaching is left to the check below.
    View root = inflater.inflate(R.layout.adapter_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterPermissionBinding bind(@NonNull View rootView) {
    // On a missing child view, falls through to the error with that view's id.
    int id;
    missingId: {
      id = R.id.m_permission_tv;
      TextView mPermissionTv = ViewBindings.findChildViewById(rootView, id);
      if (mPermissionTv == null) {
        break missingId;
      }

      id = R.id.m_tip_tv;
      TextView mTipTv = ViewBindings.findChildViewById(rootView, id);
      if (mTipTv == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other view type throws ClassCastException here.
      return new AdapterPermissionBinding((LinearLayout) rootView, mPermissionTv, mTipTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  private AdapterPermissionBinding(@NonNull LinearLayout rootView,
      @NonNull TextView mPermissionTv, @NonNull TextView mTipTv) {
    this.rootView = rootView;
    this.mPermissionTv = mPermissionTv;
    this.mTipTv = mTipTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
