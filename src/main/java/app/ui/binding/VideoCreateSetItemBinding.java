/*
 * Binds one list item layout holding a name text and a description text. inflate creates the tree
 * and passes it to bind, which finds both TextViews and stores them with the root. Each call
 * yields a new binding over the tree it was given, and the public fields give direct access to
 * both texts after one lookup pass.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixleno.original.R;

public final class VideoCreateSetItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView videoSetDes;

  @NonNull
  public final TextView videoSetName;

  @NonNull
  public static VideoCreateSetItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoCreateSetItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater compute layout parameters without attaching. addView
    // attaches only when asked, and then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_video_create_set_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoCreateSetItemBinding bind(@NonNull View rootView) {
    // id holds the view id that is reported if its lookup fails.
    int id;
    // The description is looked up before the name, so if both are missing the exception names
    // tvVideoSetDes. id always holds the id of the last lookup tried.
    missingId: {
      id = R.id.tvVideoSetDes;
      TextView tvVideoSetDes = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoSetDes == null) {
        break missingId;
      }

      id = R.id.tvVideoSetName;
      TextView tvVideoSetName = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoSetName == null) {
        break missingId;
      }

      // Argument order matches the constructor, with the description first and then the name. The
      // root must be a ConstraintLayout for the cast to succeed.
      return new VideoCreateSetItemBinding((ConstraintLayout) rootView, tvVideoSetDes,
          tvVideoSetName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  private VideoCreateSetItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvVideoSetDes, @NonNull TextView tvVideoSetName) {
    this.rootView = rootView;
    this.videoSetDes = tvVideoSetDes;
    this.videoSetName = tvVideoSetName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
