/*
 * Builds and holds the views of one hot-video list item: a ConstraintLayout root with a cover
 * card, a cover image, a name text and a type text. The inflate overloads create the tree and pass
 * it to bind. bind checks the four children in order and builds the holder only when every one is
 * present. If one is absent, the id of the first failed lookup goes into the exception message.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixleno.original.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemAiVideoHotBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final CardView coverCard;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView typeText;

  private ItemAiVideoHotBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final CardView cardCover, @NonNull final ImageView ivCover,
      @NonNull final TextView tvName, @NonNull final TextView tvType) {
    this.root = rootView;
    this.coverCard = cardCover;
    this.coverImage = ivCover;
    this.nameText = tvName;
    this.typeText = tvType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemAiVideoHotBinding inflate(@NonNull final LayoutInflater inflater) {
    // Detached inflation with no parent; useful only where the caller attaches the root later,
    // since no parent LayoutParams are built.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAiVideoHotBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The inflater never attaches here; the explicit addView below does that, so a true flag with
    // a null parent fails at that call.
    final View root = inflater.inflate(R.layout.item_ai_video_hot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAiVideoHotBinding bind(@NonNull final View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its id.
    int id;
    missingId: {
      id = R.id.cardCover;
      final CardView cardCover = ViewBindings.findChildViewById(rootView, id);
      if (cardCover == null) {
        break missingId;
      }

      id = R.id.ivCover;
      final ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.tvName;
      final TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvType;
      final TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // Only reached after all four lookups succeed; a root that is not a ConstraintLayout makes
      // the cast throw.
      return new ItemAiVideoHotBinding((ConstraintLayout) rootView, cardCover, ivCover, tvName,
          tvType);
    }
    // The failing id is whatever was assigned last. For example, with cardCover and ivCover
    // present but tvName absent, id is R.id.tvName and the message names it.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
