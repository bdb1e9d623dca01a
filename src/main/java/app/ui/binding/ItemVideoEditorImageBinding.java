/*
 * Binds an item layout whose ConstraintLayout root contains a RoundImageView, a second ImageView
 * and a TextView. bind checks the three children in order and only then builds the instance, so
 * callers can read image, selectedImage and textView without null checks. The field names differ
 * from the layout ids they come from, so match them by id when editing the layout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixleno.baseutils.widget.RoundImageView;
import com.ixleno.original.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemVideoEditorImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final RoundImageView image;

  @NonNull
  public final ImageView selectedImage;

  @NonNull
  public final TextView textView;

  private ItemVideoEditorImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundImageView image, @NonNull ImageView selectedImage,
      @NonNull TextView textView) {
    this.root = rootView;
    this.image = image;
    this.selectedImage = selectedImage;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemVideoEditorImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoEditorImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always done by the addView below, never by the inflater, so parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_video_editor_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoEditorImageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // The ids map as iv to image, selected_iv to selectedImage and tv to textView; if iv is
      // present but selected_iv is not, the exception names selected_iv and tv is never looked up.
      id = R.id.iv;
      RoundImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.selected_iv;
      ImageView selectedImage = ViewBindings.findChildViewById(rootView, id);
      if (selectedImage == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a ConstraintLayout.
      return new ItemVideoEditorImageBinding((ConstraintLayout) rootView, image, selectedImage,
          textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
