/*
 * Binds an item layout whose ConstraintLayout root holds an ImageView, a CircleImageView and a
 * TextView. inflate creates the tree, and bind finds the three children by id. bind returns a
 * binding with all of them, or throws a NullPointerException that names the first one missing.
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

public final class ItemImageToVideoPicBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDoubleTag;

  @NonNull
  public final CircleImageView ivPic;

  @NonNull
  public final TextView tvName;

  private ItemImageToVideoPicBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivDoubleTag, @NonNull CircleImageView ivPic, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivDoubleTag = ivDoubleTag;
    this.ivPic = ivPic;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImageToVideoPicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImageToVideoPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the item take its layout params from the parent, while
    // leaving the add, if any, to the line below.
    View root = inflater.inflate(R.layout.item_image_to_video_pic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImageToVideoPicBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Ids are checked in the order ivDoubleTag, ivPic, tvName; a break keeps the id of the first
    // null lookup for the message built after the block.
    missingId: {
      id = R.id.ivDoubleTag;
      ImageView ivDoubleTag = ViewBindings.findChildViewById(rootView, id);
      if (ivDoubleTag == null) {
        break missingId;
      }

      id = R.id.ivPic;
      CircleImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemImageToVideoPicBinding((ConstraintLayout) rootView, ivDoubleTag, ivPic,
          tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
