/*
 * Binds the fragment_ai_video_list layout, whose root is a SmartRefreshLayout wrapping an
 * ExpandMeasureRecyclerView. Both inflate methods pass the inflated root to bind. Only the
 * recycler view is found by id; the refresh layout is the root itself, so it cannot be missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ixleno.original.R;
import com.ixleno.original.widget.ExpandMeasureRecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class FragmentAiVideoListBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final ExpandMeasureRecyclerView recyclerView;

  /**
   * Refers to the same object as rootView, so callers can reach the refresh layout by name as well
   * as through getRoot.
   */
  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  private FragmentAiVideoListBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull ExpandMeasureRecyclerView recyclerView,
      @NonNull SmartRefreshLayout smartRefreshLayout) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.smartRefreshLayout = smartRefreshLayout;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAiVideoListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAiVideoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the SmartRefreshLayout root itself rather than
    // parent, which is what the casts in bind rely on.
    View root = inflater.inflate(R.layout.fragment_ai_video_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAiVideoListBinding bind(@NonNull View rootView) {
    // Only one lookup can fail, so whenever the exception below is thrown, id holds
    // R.id.recyclerView.
    int id;
    missingId: {
      id = R.id.recyclerView;
      ExpandMeasureRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root view itself is the refresh layout
      SmartRefreshLayout smartRefreshLayout = (SmartRefreshLayout) rootView;

      return new FragmentAiVideoListBinding((SmartRefreshLayout) rootView, recyclerView,
          smartRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
