/*
 * Binds the views of the video cover layout into final fields, so callers can reach each one
 * without searching. inflate builds the tree from the layout resource and passes its root to bind.
 * bind looks up nine required children in a fixed order, wraps the included title layout in
 * IncludeTitleBinding and then builds the instance. The first missing child makes bind throw, so a
 * partly filled binding is never returned.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.mingyang.common.widget.GradientView;
import com.ixleno.original.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class VideoSecondCoverBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final TextView btnReUpload;

  @NonNull
  public final GradientView btnSureOrDelete;

  @NonNull
  public final GradientView btnUpload;

  /**
   * A ConstraintLayout Group does not contain views; it applies visibility changes to all the
   * views it references at once.
   */
  @NonNull
  public final Group groupCover;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final LinearLayout llBtn;

  /**
   * Holds the IncludeTitleBinding that bind builds from the child whose id is rootView.
   */
  @NonNull
  public final IncludeTitleBinding emptyState;

  @NonNull
  public final TextView emptyView;

  /**
   * Typed as a plain View, so widget-specific methods need a cast.
   */
  @NonNull
  public final View viewBg;

  /**
   * rootLayout is the object bind received as rootView, cast to ConstraintLayout; the other
   * arguments follow bind's lookup order.
   */
  private VideoSecondCoverBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull TextView btnReUpload, @NonNull GradientView btnSureOrDelete,
      @NonNull GradientView btnUpload, @NonNull Group groupCover, @NonNull ImageView ivCover,
      @NonNull LinearLayout llBtn, @NonNull IncludeTitleBinding emptyState,
      @NonNull TextView emptyView, @NonNull View viewBg) {
    this.rootLayout = rootLayout;
    this.btnReUpload = btnReUpload;
    this.btnSureOrDelete = btnSureOrDelete;
    this.btnUpload = btnUpload;
    this.groupCover = groupCover;
    this.ivCover = ivCover;
    this.llBtn = llBtn;
    this.emptyState = emptyState;
    this.emptyView = emptyView;
    this.viewBg = viewBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static VideoSecondCoverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoSecondCoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is added to parent afterwards rather than during inflation, so bind receives the
    // layout root and not the parent.
    View root = inflater.inflate(R.layout.activity_video_second_cover, parent, false);
    if (attachToParent) {
      // A null parent is safe only when attachToParent is false, because this is the only place
      // parent is used.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoSecondCoverBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    // Every failed lookup breaks out of this labeled block with id still set to the view that was
    // not found, so the error names the first missing view of the nine.
    missingId: {
      id = R.id.btnReUpload;
      TextView btnReUpload = ViewBindings.findChildViewById(rootView, id);
      if (btnReUpload == null) {
        break missingId;
      }

      id = R.id.btnSureOrDelete;
      GradientView btnSureOrDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnSureOrDelete == null) {
        break missingId;
      }

      id = R.id.btnUpload;
      GradientView btnUpload = ViewBindings.findChildViewById(rootView, id);
      if (btnUpload == null) {
        break missingId;
      }

      id = R.id.groupCover;
      Group groupCover = ViewBindings.findChildViewById(rootView, id);
      if (groupCover == null) {
        break missingId;
      }

      id = R.id.ivCover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.llBtn;
      LinearLayout llBtn = ViewBindings.findChildViewById(rootView, id);
      if (llBtn == null) {
        break missingId;
      }

      // The id named rootView is a different thing from the method parameter of the same name; the
      // search runs under the parameter for a child carrying that id.
      id = R.id.rootView;
      View emptyState = ViewBindings.findChildViewById(rootView, id);
      if (emptyState == null) {
        break missingId;
      }
      // Only the include's presence is checked here; IncludeTitleBinding.bind resolves the views
      // inside it.
      IncludeTitleBinding binding_emptyState = IncludeTitleBinding.bind(emptyState);

      id = R.id.tvEmptyView;
      TextView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.viewBg;
      View viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a layout with another root type fails here even
      // after all nine lookups have succeeded.
      return new VideoSecondCoverBinding((ConstraintLayout) rootView, btnReUpload, btnSureOrDelete,
          btnUpload, groupCover, ivCover, llBtn, binding_emptyState, emptyView, viewBg);
    }
    // Looks up the resource name for the failing id, so the message names the view, such as
    // tvEmptyView, instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
