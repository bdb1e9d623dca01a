/*
 * Binds the two views of one item row, an avatar CircleImageView and a name TextView, from the
 * item_ai_draw_list_new layout. inflate creates the row without attaching by default and passes it
 * to bind. bind looks up both ids and either builds the binding or throws, naming the missing id.
 * getRoot then returns the ConstraintLayout row for an adapter or container.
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

import com.ixleno.original.widget.CircleImageView;

public final class ItemAiDrawListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView avatarImage;

  @NonNull
  public final TextView nameText;

  private ItemAiDrawListBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView ivImg, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.avatarImage = ivImg;
    this.nameText = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAiDrawListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAiDrawListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, parent only contributes layout parameters; the row is added to it
    // only when attachToParent is true.
    View root = inflater.inflate(com.ixleno.original.R.layout.item_ai_draw_list_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAiDrawListBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // ivImg is checked before tvName, so if both are missing only ivImg is reported.
    missingId: {
      id = com.ixleno.original.R.id.ivImg;
      CircleImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = com.ixleno.original.R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemAiDrawListBinding((ConstraintLayout) rootView, ivImg, tvName);
    }
    // Resolves the failing id to its resource entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
