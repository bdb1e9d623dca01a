/*
 * Binds the empty-work item layout to typed fields. The inflate overloads build the view tree from
 * item_empty_work and hand it to bind. bind locates an inner ConstraintLayout and an ImageView and
 * wraps them with the ConstraintLayout root. The fields are final, so a binding always refers to
 * the one tree it was built from.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixleno.original.R;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class EmptyWorkBinding
    implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout emptyCl;

  @NonNull
  public final ImageView icEmptyAdvanced;

  private EmptyWorkBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout emptyCl,
      @NonNull ImageView icEmptyAdvancedOriginal) {
    this.rootView = rootView;
    this.emptyCl = emptyCl;
    // The icEmptyAdvanced field holds the view found under the ic_empty_advanced_original id, not
    // an id matching its own name.
    this.icEmptyAdvanced = icEmptyAdvancedOriginal;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyWorkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyWorkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached even when a parent is given; the parent only shapes its layout
    // params, and addView below attaches it only on request.
    View root = inflater.inflate(R.layout.item_empty_work, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyWorkBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the id of the first one missing is reported.
    int id;
    missingId: {
      id = R.id.empty_cl;
      ConstraintLayout emptyCl = ViewBindings.findChildViewById(rootView, id);
      if (emptyCl == null) {
        // If empty_cl is absent, the image is never looked up, because only the first gap is
        // reported.
        break missingId;
      }

      id = R.id.ic_empty_advanced_original;
      ImageView icEmptyAdvanced = ViewBindings.findChildViewById(rootView, id);
      if (icEmptyAdvanced == null) {
        break missingId;
      }

      // This is reached only when both children exist. The cast also requires the layout's top
      // element to be a ConstraintLayout.
      return new EmptyWorkBinding((ConstraintLayout) rootView, emptyCl, icEmptyAdvanced);
    }
    // getResourceName turns the numeric id into its full resource name. For example, a missing
    // image gives a message ending in id/ic_empty_advanced_original.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
