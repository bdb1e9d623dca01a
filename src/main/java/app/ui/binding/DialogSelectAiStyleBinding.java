/*
 * Binds a layout rooted in a ConstraintLayout that holds two ImageViews and a RecyclerView, giving
 * typed access to each. inflate creates the tree from R.layout.dialog_select_ai_style and
 * delegates to bind. bind requires all three children and throws with the name of the first one
 * missing. Once built, the instance's fields never change.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixleno.original.R;

public final class DialogSelectAiStyleBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bgIv;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView recyclerView;

  private DialogSelectAiStyleBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView bgIv,
      @NonNull ImageView ivClose, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.bgIv = bgIv;
    this.ivClose = ivClose;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectAiStyleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectAiStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false only borrows layout params from parent. When
    // attachToParent is true, parent must be non-null, since the view is then added to it by hand.
    View root = inflater.inflate(R.layout.dialog_select_ai_style, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectAiStyleBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    // Views are checked in the order bg_iv, iv_close, recycler_view. A null result breaks out here
    // with id set to that view, so nothing after it is searched.
    missingId: {
      id = R.id.bg_iv;
      ImageView bgIv = ViewBindings.findChildViewById(rootView, id);
      if (bgIv == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a layout with another root type fails with
      // ClassCastException.
      return new DialogSelectAiStyleBinding((ConstraintLayout) rootView, bgIv, ivClose,
          recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // All three views are required, so a missing one raises NullPointerException instead of
    // yielding a partial binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
