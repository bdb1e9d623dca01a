/*
 * Binds the model selection dialog layout. inflate builds the tree from the dialog layout and
 * hands it to bind, which resolves the close image, the list and the title by id and keeps them
 * with the root. The three views are public final fields, so callers use them directly without
 * further lookups.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixleno.original.R;

public final class SelectModelDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final RecyclerView modelList;

  @NonNull
  public final TextView title;

  @NonNull
  public static SelectModelDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectModelDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null. The view is added by addView rather than
    // by the inflater, which only uses parent for layout parameters.
    View root = inflater.inflate(R.layout.dialog_select_model, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectModelDialogBinding bind(@NonNull View rootView) {
    // id holds the view id that is reported if its lookup fails.
    int id;
    // Lookups run in the order ivClose, rvModel, tvTitle. The first one returning null breaks out
    // with id set to it, and getResourceName turns that id into the name shown in the thrown
    // NullPointerException.
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rvModel;
      RecyclerView rvModel = ViewBindings.findChildViewById(rootView, id);
      if (rvModel == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root of this layout must be a ConstraintLayout for this cast to succeed.
      return new SelectModelDialogBinding((ConstraintLayout) rootView, ivClose, rvModel, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  private SelectModelDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivClose, @NonNull RecyclerView rvModel, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.closeButton = ivClose;
    this.modelList = rvModel;
    this.title = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
