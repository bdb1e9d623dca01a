/*
 * Gives typed access to the views of a header layout whose root is a ConstraintLayout holding
 * three ImageViews and a Guideline. Both inflate methods inflate that layout and pass its root to
 * bind. bind looks up each child by ID and calls the private constructor only after all four are
 * found, so every instance holds non-null views. If a child is missing, bind throws a
 * NullPointerException and no binding is built.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixleno.original.R;

public final class CreativeVideoHeaderBinding implements ViewBinding {
  /**
   * Kept private and reachable only through getRoot, which returns it typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgToVideo;

  @NonNull
  public final ImageView picToDance;

  @NonNull
  public final ImageView picToMusic;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public static CreativeVideoHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout parameters from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreativeVideoHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return this layout's root rather than the parent, and bind
    // needs that root. The parent only supplies layout parameters, and attaching is done by hand
    // below. Calling this with attachToParent true and a null parent fails at addView with a
    // NullPointerException.
    View root = inflater.inflate(R.layout.layout_header_creatve_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  private CreativeVideoHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgToVideo, @NonNull ImageView picToDance,
      @NonNull ImageView picToMusic, @NonNull Guideline guideline) {
    this.rootView = rootView;
    this.imgToVideo = imgToVideo;
    this.picToDance = picToDance;
    this.picToMusic = picToMusic;
    this.guideline = guideline;
  }

  @NonNull
  public static CreativeVideoHeaderBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    // The labeled block lets any failed lookup skip the constructor while id still holds the
    // failing ID. For example, if ivImgToVideo is found but ivPicToDance is not, id is
    // ivPicToDance when the block ends and the last two lookups never run.
    missingId: {
      id = R.id.ivImgToVideo;
      ImageView imgToVideo = ViewBindings.findChildViewById(rootView, id);
      if (imgToVideo == null) {
        break missingId;
      }

      id = R.id.ivPicToDance;
      ImageView picToDance = ViewBindings.findChildViewById(rootView, id);
      if (picToDance == null) {
        break missingId;
      }

      id = R.id.ivPicToMusic;
      ImageView picToMusic = ViewBindings.findChildViewById(rootView, id);
      if (picToMusic == null) {
        break missingId;
      }

      id = R.id.line;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      // The cast requires the bound root to be a ConstraintLayout. Any other root type throws
      // ClassCastException here, even when all four children were found.
      return new CreativeVideoHeaderBinding((ConstraintLayout) rootView, imgToVideo, picToDance,
          picToMusic, guideline);
    }
    // Reached only through a break. getResourceName turns the int into a name of the form
    // package:id/entry, so a missing guideline gives a message ending in id/line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
