/*
 * Wraps the view tree of the activity_good_mixed_detail layout, rooted in a ConstraintLayout. It
 * gives typed access to a nested title binding, a cover image, a RecyclerView, a select-all
 * CheckBox and four text views. Both inflate methods create the tree and pass it to bind. bind
 * checks each required child in a fixed order and wraps the included title view in its own
 * binding. It then either constructs this object or throws, naming the first absent ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixleno.original.R;

public final class GoodMixedDetailBinding2 implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds a binding object rather than a view, because bind wraps the included title layout with
   * IncludeTitleBinding.bind.
   */
  @NonNull
  public final IncludeTitleBinding includeTitle;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final RecyclerView resourceRv;

  @NonNull
  public final CheckBox selectAllCb;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvName;

  private GoodMixedDetailBinding2(@NonNull ConstraintLayout rootView,
      @NonNull IncludeTitleBinding includeTitle, @NonNull ImageView ivCover,
      @NonNull RecyclerView resourceRv, @NonNull CheckBox selectAllCb, @NonNull TextView tvConfirm,
      @NonNull TextView tvCount, @NonNull TextView tvDesc, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.includeTitle = includeTitle;
    this.ivCover = ivCover;
    this.resourceRv = resourceRv;
    this.selectAllCb = selectAllCb;
    this.tvConfirm = tvConfirm;
    this.tvCount = tvCount;
    this.tvDesc = tvDesc;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GoodMixedDetailBinding2 inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoodMixedDetailBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater itself never attaches. addView below does so only when requested, and that
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_good_mixed_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoodMixedDetailBinding2 bind(@NonNull View rootView) {
    // Each lookup stores its ID first so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.include_title;
      // Looked up as a plain View because it is the root of an included layout. It gets its typed
      // wrapper only once passed to IncludeTitleBinding.bind.
      View includeTitle = ViewBindings.findChildViewById(rootView, id);
      if (includeTitle == null) {
        break missingId;
      }
      // The nested binding is built here, before iv_cover and the later IDs are checked. Its work
      // is therefore done even if a later lookup fails and this method throws.
      IncludeTitleBinding binding_includeTitle = IncludeTitleBinding.bind(includeTitle);

      id = R.id.iv_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.resource_rv;
      RecyclerView resourceRv = ViewBindings.findChildViewById(rootView, id);
      if (resourceRv == null) {
        break missingId;
      }

      id = R.id.select_all_cb;
      CheckBox selectAllCb = ViewBindings.findChildViewById(rootView, id);
      if (selectAllCb == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // All eight lookups succeeded. The root must actually be a ConstraintLayout, or this cast
      // throws ClassCastException.
      return new GoodMixedDetailBinding2((ConstraintLayout) rootView, binding_includeTitle, ivCover,
          resourceRv, selectAllCb, tvConfirm, tvCount, tvDesc, tvName);
    }
    // id still holds the ID of the lookup that broke out. For example, if only tv_desc is absent,
    // the lookups through tv_count pass and the message names tv_desc.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
