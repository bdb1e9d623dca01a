/*
 * Binds the item_work_list_id_card layout, a ConstraintLayout root with a LinearLayout, an
 * ImageView and a plain View. A binding comes from inflating the layout through an inflate
 * overload or from calling bind on an existing root. bind requires all three children and
 * otherwise throws naming the first absent ID. The public fields are final and non-null once
 * construction succeeds.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixleno.original.R;

/**
 * 使用此类绑定 {@code item_work_list_id_card} 布局文件以及其子布局
 */
public final class ItemWorkListIdCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout idCardFailLayout;

  @NonNull
  public final ImageView picture;

  /**
   * Typed as plain View because it is bound through the generic lookup of view_1 with no narrower
   * class.
   */
  @NonNull
  public final View contentView;

  private ItemWorkListIdCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout idCardFailLayout, @NonNull ImageView picture,
      @NonNull View contentView) {
    this.rootView = rootView;
    this.idCardFailLayout = idCardFailLayout;
    this.picture = picture;
    this.contentView = contentView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWorkListIdCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is neither attached nor given a container's layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWorkListIdCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the inflated root, not the parent, reaches bind. A true
    // attachToParent then adds the root by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_work_list_id_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWorkListIdCardBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.id_card_fail_layout;
      LinearLayout idCardFailLayout = ViewBindings.findChildViewById(rootView, id);
      if (idCardFailLayout == null) {
        break missingId;
      }

      // Bound to the field picture although the ID is ivPic.
      id = R.id.ivPic;
      ImageView picture = ViewBindings.findChildViewById(rootView, id);
      if (picture == null) {
        break missingId;
      }

      id = R.id.view_1;
      View contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or the cast throws ClassCastException.
      return new ItemWorkListIdCardBinding((ConstraintLayout) rootView, idCardFailLayout, picture,
          contentView);
    }
    // id is left on the failed lookup. For example, a missing view_1 yields a message naming
    // view_1, since both earlier lookups succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
