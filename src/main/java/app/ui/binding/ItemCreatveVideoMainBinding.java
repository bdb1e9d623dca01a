/*
 * Binds the views of the item_creatve_video_main layout to typed fields under a ConstraintLayout
 * root: a CardView, a GradientView, four image views and a title text view. The inflate overloads
 * create the layout and pass its root to bind. bind resolves seven ids in a fixed order and builds
 * the holder only when every one of them resolves. Otherwise it throws with the resource name of
 * the first id that is missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mingyang.common.widget.GradientView;
import com.ixleno.original.R;

public final class ItemCreatveVideoMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView;

  /**
   * A GradientView from the common widget package, bound to the view with id gvView.
   */
  @NonNull
  public final GradientView gradientView;

  /**
   * The three tag images come from ids ivHotTag, ivNewTag and ivVideoTag, and picture below comes
   * from ivPic, so the field names differ from the ids.
   */
  @NonNull
  public final ImageView hotTag;

  @NonNull
  public final ImageView newTag;

  @NonNull
  public final ImageView picture;

  @NonNull
  public final ImageView videoTag;

  /**
   * Bound to the text view with id tvTitle.
   */
  @NonNull
  public final TextView title;

  private ItemCreatveVideoMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardView, @NonNull GradientView gradientView, @NonNull ImageView hotTag,
      @NonNull ImageView newTag, @NonNull ImageView picture, @NonNull ImageView videoTag,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.gradientView = gradientView;
    this.hotTag = hotTag;
    this.newTag = newTag;
    this.picture = picture;
    this.videoTag = videoTag;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCreatveVideoMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCreatveVideoMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent when one is given; the item is added to parent only if
    // attachToParent is true, and in that case parent must be non-null.
    View root = inflater.inflate(R.layout.item_creatve_video_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCreatveVideoMainBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    // Lookups run cardView, gvView, ivHotTag, ivNewTag, ivPic, ivVideoTag, tvTitle, and the first
    // absent id ends the block, so with ivHotTag and tvTitle both absent only ivHotTag is
    // reported.
    missingId: {
      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.gvView;
      GradientView gradientView = ViewBindings.findChildViewById(rootView, id);
      if (gradientView == null) {
        break missingId;
      }

      id = R.id.ivHotTag;
      ImageView hotTag = ViewBindings.findChildViewById(rootView, id);
      if (hotTag == null) {
        break missingId;
      }

      id = R.id.ivNewTag;
      ImageView newTag = ViewBindings.findChildViewById(rootView, id);
      if (newTag == null) {
        break missingId;
      }

      id = R.id.ivPic;
      ImageView picture = ViewBindings.findChildViewById(rootView, id);
      if (picture == null) {
        break missingId;
      }

      id = R.id.ivVideoTag;
      ImageView videoTag = ViewBindings.findChildViewById(rootView, id);
      if (videoTag == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Every local here is non-null at this point, and the cast limits bind to roots that are
      // ConstraintLayouts.
      return new ItemCreatveVideoMainBinding((ConstraintLayout) rootView, cardView, gradientView,
          hotTag, newTag, picture, videoTag, title);
    }
    // The id last assigned before the break is the one that failed, so its full package:id/name
    // resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is raised as a NullPointerException, so callers that catch that type will catch
    // a missing view as well.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
