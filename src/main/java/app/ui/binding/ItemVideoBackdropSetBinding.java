/*
 * Binds the item_video_backdrop_set layout to typed fields: an add icon, a CircleImageView picture
 * and a name label under a ConstraintLayout root. inflate builds the view tree and defers to bind,
 * which resolves ivAdd, ivPic and tvName in that order and throws naming the first id it could not
 * find, so a returned instance has every field set.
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
import com.ixleno.original.widget.CircleImageView;

public final class ItemVideoBackdropSetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final CircleImageView ivPic;

  @NonNull
  public final TextView tvName;

  private ItemVideoBackdropSetBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivAdd,
      @NonNull CircleImageView ivPic, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivAdd = ivAdd;
    this.ivPic = ivPic;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoBackdropSetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoBackdropSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed regardless of attachToParent so the view is added once, by the addView
    // below; a null parent with attachToParent true fails there.
    View root = inflater.inflate(R.layout.item_video_backdrop_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoBackdropSetBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.ivAdd;
      ImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.ivPic;
      // The lookup returns whatever type the assignment asks for, so a view with this id that is
      // not a CircleImageView fails with a ClassCastException rather than the missing-view error.
      CircleImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemVideoBackdropSetBinding((ConstraintLayout) rootView, ivAdd, ivPic, tvName);
    }
    // Reached only through a break, with id naming the view that came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
