/*
 * Wraps an item layout whose root is a ConstraintLayout containing a single ImageView, so callers
 * reach that image through a field instead of searching by ID. The view is either inflated here
 * and then checked by bind, or checked in place by bind. If the image is absent, bind throws, so
 * no instance is ever created without it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixleno.original.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class EmptyFavItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView icEmptyCollectRecord;

  @NonNull
  public static EmptyFavItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, no parent layout parameters are applied to the root, and attachment is
    // off.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyFavItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_empty_fav, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyFavItemBinding bind(@NonNull View rootView) {
    int id;
    missingId:
    {
      id = R.id.ic_empty_collect_record;
      // The lookup searches the root's descendants for the ID and returns null when nothing
      // matches, which sends control to the exception below.
      ImageView icEmptyCollectRecord = ViewBindings.findChildViewById(rootView, id);
      if (icEmptyCollectRecord == null) {
        break missingId;
      }

      // The root must really be a ConstraintLayout. Any other root type makes this cast throw
      // ClassCastException even though the child lookup succeeded.
      return new EmptyFavItemBinding((ConstraintLayout) rootView, icEmptyCollectRecord);
    }
    // Only reached after a break, so id is the ImageView's ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  private EmptyFavItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView icEmptyCollectRecord) {
    this.rootView = rootView;
    this.icEmptyCollectRecord = icEmptyCollectRecord;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
