/*
 * Gives typed access to the views of a list-item layout: a LinearLayout root containing two
 * TextViews and two RoundImageViews. inflate builds the layout and forwards its root to bind. bind
 * looks up the four children in a fixed order and builds the binding through the private
 * constructor only when none is missing. A lookup failure ends in a NullPointerException carrying
 * that child's resource name, so callers get either a complete binding or no binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixleno.baseutils.widget.RoundImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixleno.original.R;

public final class VideoBackdropBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addText;

  @NonNull
  public final RoundImageView bgSelectImage;

  @NonNull
  public final RoundImageView image;

  @NonNull
  public final TextView text;

  @NonNull
  public static VideoBackdropBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given layout parameters by a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoBackdropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false passed to the inflater, the return value is this layout's root, which bind must
    // receive. Attaching is done separately, so attachToParent true requires a non-null parent or
    // addView throws.
    View root = inflater.inflate(R.layout.item_video_backdrop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  private VideoBackdropBinding(@NonNull LinearLayout rootView, @NonNull TextView addText,
      @NonNull RoundImageView bgSelectImage, @NonNull RoundImageView image,
      @NonNull TextView text) {
    this.rootView = rootView;
    this.addText = addText;
    this.bgSelectImage = bgSelectImage;
    this.image = image;
    this.text = text;
  }

  @NonNull
  public static VideoBackdropBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    // Each break leaves id set to the child that was not found. For example, if add_tv and
    // bg_select_iv resolve but iv does not, id is iv and tv is never looked up.
    missingId: {
      id = R.id.add_tv;
      TextView addText = ViewBindings.findChildViewById(rootView, id);
      if (addText == null) {
        break missingId;
      }

      id = R.id.bg_select_iv;
      // The generic lookup result is assigned to RoundImageView, so a child with this ID of
      // another view type fails with ClassCastException instead of the missing-view exception.
      RoundImageView bgSelectImage = ViewBindings.findChildViewById(rootView, id);
      if (bgSelectImage == null) {
        break missingId;
      }

      id = R.id.iv;
      RoundImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout. Passing any other view type to bind throws
      // ClassCastException here.
      return new VideoBackdropBinding((LinearLayout) rootView, addText, bgSelectImage, image, text);
    }
    // Reached only through a break. The resource name of the failing ID, such as package:id/tv,
    // completes the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
