/*
 * Builds and holds the views of one emotion list item: a ConstraintLayout root with an icon image
 * and a name text. inflate creates the tree and passes it to bind. bind requires both children and
 * otherwise throws, naming the first id it could not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixleno.original.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemEmotionViewBinding implements ViewBinding {
  /**
   * Private so callers read it through getRoot, typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView nameText;

  private ItemEmotionViewBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final ImageView ivIcon, @NonNull final TextView tvName) {
    this.root = rootView;
    this.iconImage = ivIcon;
    this.nameText = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemEmotionViewBinding inflate(@NonNull final LayoutInflater inflater) {
    // No parent is given, so no parent LayoutParams are built and the root stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEmotionViewBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // parent is used only for LayoutParams; the view is added below only when attachToParent is
    // true, which requires a non-null parent.
    final View root = inflater.inflate(R.layout.item_emotion_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEmotionViewBinding bind(@NonNull final View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its id.
    int id;
    missingId: {
      id = R.id.ivIcon;
      final ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tvName;
      final TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Runs only when both lookups succeed; the cast throws if the root is not a
      // ConstraintLayout.
      return new ItemEmotionViewBinding((ConstraintLayout) rootView, ivIcon, tvName);
    }
    // id holds the lookup that failed. If ivIcon is found but tvName is missing, the message names
    // tvName.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
