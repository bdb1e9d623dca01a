/*
 * Gathers the views of a photo work screen in one pass: a background image, a title area with an
 * included title bar, an empty-state layout and image, a tip text, a draggable refresh image, a
 * pull-to-refresh container and the list of works. inflate builds the layout and hands its root to
 * bind. bind looks up each required view in a fixed order and then creates the holder, wrapping
 * the included title bar in its own nested binding. The first view that cannot be found stops the
 * lookup and is reported by resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ixleno.original.R;
import com.ixleno.original.widget.DraggableImageView;

public final class WorkPhotoFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView bgImage;

  @NonNull
  public final FrameLayout titleLayout;

  @NonNull
  public final ImageView emptyImage;

  /**
   * Nested binding for the included title layout; its child views are reached through this field
   * rather than directly.
   */
  @NonNull
  public final IncludeTitleBinding titleBar;

  @NonNull
  public final ConstraintLayout emptyLayout;

  @NonNull
  public final DraggableImageView refreshImage;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView tipText;

  @NonNull
  public final RecyclerView workList;

  private WorkPhotoFragmentBinding(@NonNull RelativeLayout rootView, @NonNull ImageView bgImage,
      @NonNull FrameLayout titleLayout, @NonNull ImageView emptyImage,
      @NonNull IncludeTitleBinding titleBar, @NonNull ConstraintLayout emptyLayout,
      @NonNull DraggableImageView refreshImage, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull TextView tipText, @NonNull RecyclerView workList) {
    this.rootView = rootView;
    this.bgImage = bgImage;
    this.titleLayout = titleLayout;
    this.emptyImage = emptyImage;
    this.titleBar = titleBar;
    this.emptyLayout = emptyLayout;
    this.refreshImage = refreshImage;
    this.refreshLayout = refreshLayout;
    this.tipText = tipText;
    this.workList = workList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WorkPhotoFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorkPhotoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated RelativeLayout as the returned view, while parent still
    // provides layout params. The manual addView below needs parent to be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_work_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WorkPhotoFragmentBinding bind(@NonNull View rootView) {
    // id keeps the view being looked up, for the error when it is missing.
    int id;
    // Lookups run in the order below and stop at the first null, so only the earliest missing view
    // is named. If bg_iv is found but flTitle is not, id still holds R.id.flTitle when the block
    // is left, and the message names that resource.
    missingId: {
      id = R.id.bg_iv;
      ImageView bgImage = ViewBindings.findChildViewById(rootView, id);
      if (bgImage == null) {
        break missingId;
      }

      id = R.id.flTitle;
      FrameLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.ic_empty_advanced_original;
      ImageView emptyImage = ViewBindings.findChildViewById(rootView, id);
      if (emptyImage == null) {
        break missingId;
      }

      // The include is fetched as a plain View and then passed to IncludeTitleBinding.bind. The
      // views inside the included layout are checked by that call, not by this block.
      id = R.id.includeTitleView;
      View titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }
      IncludeTitleBinding titleBar = IncludeTitleBinding.bind(titleView);

      id = R.id.m_empty_cl;
      ConstraintLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.refresh_iv;
      DraggableImageView refreshImage = ViewBindings.findChildViewById(rootView, id);
      if (refreshImage == null) {
        break missingId;
      }

      id = R.id.smartRefreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tipText = ViewBindings.findChildViewById(rootView, id);
      if (tipText == null) {
        break missingId;
      }

      id = R.id.work_rv;
      RecyclerView workList = ViewBindings.findChildViewById(rootView, id);
      if (workList == null) {
        break missingId;
      }

      // Reached only when every lookup above succeeded. The cast requires rootView to be the
      // RelativeLayout root of this layout.
      return new WorkPhotoFragmentBinding((RelativeLayout) rootView, bgImage, titleLayout,
          emptyImage, titleBar, emptyLayout, refreshImage, refreshLayout, tipText, workList);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the exception shows
    // which view is absent rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
