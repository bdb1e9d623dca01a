/*
 * Typed holder for a list item whose ConstraintLayout root contains a round cover image, a more
 * icon and a plain guide view. inflate creates the tree and optionally attaches it, then bind
 * resolves the three children in order and throws with the resource name of the first one missing.
 * The root itself is exposed both through getRoot and as itemDrag.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.ixleno.original.R;
import com.ixleno.original.widget.CircleImageView;

public final class ItemGoodMixedCustomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ConstraintLayout itemDrag;

  @NonNull
  public final CircleImageView cover;

  @NonNull
  public final ImageView more;

  @NonNull
  public final View guide;

  @NonNull
  public static ItemGoodMixedCustomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGoodMixedCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_good_mixed_custom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGoodMixedCustomBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      // No id lookup is done for the root; it is cast directly, so itemDrag and root always refer
      // to the same view.
      ConstraintLayout itemDrag = (ConstraintLayout) rootView;

      id = R.id.ivCover;
      CircleImageView cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.ivMore;
      ImageView more = ViewBindings.findChildViewById(rootView, id);
      if (more == null) {
        break missingId;
      }

      // The guide is kept as a plain View, so a widget of any type with this id is accepted.
      id = R.id.viewGuide;
      View guide = ViewBindings.findChildViewById(rootView, id);
      if (guide == null) {
        break missingId;
      }

      return new ItemGoodMixedCustomBinding((ConstraintLayout) rootView, itemDrag, cover, more,
          guide);
    }
    // This is reached only through a break, and id holds the last id tried. For example, if
    // ivCover is found but ivMore is not, the message names the ivMore resource and viewGuide is
    // never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  private ItemGoodMixedCustomBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout itemDrag, @NonNull CircleImageView cover, @NonNull ImageView more,
      @NonNull View guide) {
    this.root = rootView;
    this.itemDrag = itemDrag;
    this.cover = cover;
    this.more = more;
    this.guide = guide;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }
}
