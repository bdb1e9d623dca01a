/*
 * Holds typed references to the work screen layout: a RelativeLayout root with a background image,
 * a draggable refresh image, a SmartRefreshLayout, a title bar, a tip text and a RecyclerView.
 * inflate inflates the layout and passes its root to bind. bind looks up each child by ID in a
 * fixed order and throws on the first one that is missing. The title bar is kept as a nested
 * IncludeTitleBinding rather than as a raw view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ixleno.original.R;
import com.ixleno.original.widget.DraggableImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentWorkBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView bgIv;

  @NonNull
  public final DraggableImageView refreshIv;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  /**
   * Wraps the included title bar view. bind creates it right after finding that view and before
   * the lookups that follow.
   */
  @NonNull
  public final IncludeTitleBinding titleBar;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final RecyclerView workRv;

  private FragmentWorkBinding(@NonNull RelativeLayout rootView, @NonNull ImageView bgIv,
      @NonNull DraggableImageView refreshIv, @NonNull SmartRefreshLayout smartRefreshLayout,
      @NonNull IncludeTitleBinding titleBar, @NonNull TextView tvTip,
      @NonNull RecyclerView workRv) {
    this.rootView = rootView;
    this.bgIv = bgIv;
    this.refreshIv = refreshIv;
    this.smartRefreshLayout = smartRefreshLayout;
    this.titleBar = titleBar;
    this.tvTip = tvTip;
    this.workRv = workRv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWorkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWorkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching and then added by hand, so parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_work, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWorkBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bg_iv;
      ImageView bgIv = ViewBindings.findChildViewById(rootView, id);
      if (bgIv == null) {
        break missingId;
      }

      id = R.id.refresh_iv;
      DraggableImageView refreshIv = ViewBindings.findChildViewById(rootView, id);
      if (refreshIv == null) {
        break missingId;
      }

      id = R.id.smartRefreshLayout;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.titleBar;
      // Found as a plain View and handed to the nested binding. That nested bind call runs before
      // tv_tip is checked, so any exception it throws surfaces first.
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      IncludeTitleBinding binding_titleBar = IncludeTitleBinding.bind(titleBar);

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.work_rv;
      RecyclerView workRv = ViewBindings.findChildViewById(rootView, id);
      if (workRv == null) {
        break missingId;
      }

      // The cast means a layout whose top view is not a RelativeLayout fails with
      // ClassCastException.
      return new FragmentWorkBinding((RelativeLayout) rootView, bgIv, refreshIv, smartRefreshLayout,
          binding_titleBar, tvTip, workRv);
    }
    // The id left from the failed step names the missing view. Without work_rv, for example, the
    // message carries the resource name of R.id.work_rv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
