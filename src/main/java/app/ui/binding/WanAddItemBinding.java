/*
 * Wraps the item_wan_add layout in a holder of its views. inflate builds the view tree, may add it
 * to a parent, then hands the root to bind. bind finds the RoundImageView and the ImageView
 * children and keeps them, with the root, in final fields. Both entry points end in bind, so a
 * layout that lacks either child fails in the same way.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixleno.baseutils.widget.RoundImageView;
import com.ixleno.original.R;

public final class WanAddItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundImageView ivAdd;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public static WanAddItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WanAddItemBinding inflate(@NonNull LayoutInflater inflater,
                                          @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false, so it only supplies layout params for the
    // root. The attach, when asked for, happens on the next line, and only after inflation has
    // finished.
    View root = inflater.inflate(R.layout.item_wan_add, parent, false);
    if (attachToParent) {
      // A caller passing attachToParent true must also pass a non-null parent, because this call
      // dereferences it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WanAddItemBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.iv_add;
      RoundImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      // The root of item_wan_add must be a RelativeLayout, or this cast throws ClassCastException
      // even though both children were found.
      return new WanAddItemBinding((RelativeLayout) rootView, ivAdd, ivDelete);
    }
    // getResourceName gives the full "package:type/entry" form, so a missing iv_delete is reported
    // with its id entry iv_delete qualified by the app's package.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  private WanAddItemBinding(@NonNull RelativeLayout rootView, @NonNull RoundImageView ivAdd,
      @NonNull ImageView ivDelete) {
    this.rootView = rootView;
    this.ivAdd = ivAdd;
    this.ivDelete = ivDelete;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
