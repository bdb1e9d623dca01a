/*
 * Wraps activity_my_work. bind binds the included refresh container, finds the refresh layout and
 * recycler view, binds the included empty view, and hands all four to the private constructor;
 * inflate only builds the tree and calls bind. The first id not found ends binding with a
 * NullPointerException that names it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ixleno.original.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/** Binding of activity_my_work: the user's PPT works list. */
public final class ActivityMyWorkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Binding of the view with id refresh_container, made by IncludeRefreshBinding.bind before the
   * remaining lookups run.
   */
  @NonNull
  public final IncludeRefreshBinding refreshContainer;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Despite its name, this holds the empty-state binding of the view with id empty_layout_include.
   */
  @NonNull
  public final IncludeEmptyBinding contentLayout;

  private ActivityMyWorkBinding(@NonNull LinearLayout rootView, @NonNull IncludeRefreshBinding refreshContainer, @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView recyclerView, @NonNull IncludeEmptyBinding contentLayout) {
    this.rootView = rootView;
    this.refreshContainer = refreshContainer;
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
    this.contentLayout = contentLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyWorkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyWorkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root; a true attachToParent with
    // a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_my_work, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyWorkBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.refresh_container;
      View refreshContainerView = ViewBindings.findChildViewById(rootView, id);
      if (refreshContainerView == null) {
        break missingId;
      }
      IncludeRefreshBinding refreshContainer = IncludeRefreshBinding.bind(refreshContainerView);

      id = R.id.refresh_layout;
      // Looked up from rootView like every other id, so it is found wherever it sits below the
      // root, whether or not that is inside the included container.
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.empty_layout_include;
      View contentLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (contentLayoutView == null) {
        break missingId;
      }
      IncludeEmptyBinding contentLayout = IncludeEmptyBinding.bind(contentLayoutView);

      return new ActivityMyWorkBinding((LinearLayout) rootView, refreshContainer, refreshLayout, recyclerView, contentLayout);
    }
    // Reached only through a break; for example, when recycler_view is missing, id still holds
    // R.id.recycler_view and the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
