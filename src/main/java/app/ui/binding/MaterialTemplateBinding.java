/*
 * Binds the fragment_material_template layout: a SmartRefreshLayout, a RecyclerView and a nested
 * include bound as IncludeEmptyBinding, all below a LinearLayout root. bind finds them in that
 * order, binding the include by passing its root to IncludeEmptyBinding.bind. It throws a
 * NullPointerException naming the first missing ID. inflate builds the tree and delegates to bind.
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

/** Binding of fragment_material_template: the material template list. */
public final class MaterialTemplateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Bound from the view under ID empty_layout_include. PptWorksBinding binds the same ID into a
   * field named emptyLayout.
   */
  @NonNull
  public final IncludeEmptyBinding emptyView;

  private MaterialTemplateBinding(@NonNull LinearLayout rootView, @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView recyclerView, @NonNull IncludeEmptyBinding emptyView) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
    this.emptyView = emptyView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MaterialTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MaterialTemplateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attach is left to addView so bind receives the inflated root; parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_material_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MaterialTemplateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // Looked up from rootView and not from refreshLayout, so the match may be any descendant of
      // the root.
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.empty_layout_include;
      View emptyViewView = ViewBindings.findChildViewById(rootView, id);
      if (emptyViewView == null) {
        break missingId;
      }
      // Any exception from IncludeEmptyBinding.bind propagates directly. It is not turned into
      // this method's missing-ID message.
      IncludeEmptyBinding emptyView = IncludeEmptyBinding.bind(emptyViewView);

      return new MaterialTemplateBinding((LinearLayout) rootView, refreshLayout, recyclerView, emptyView);
    }
    // id holds the first ID not found. For example, if refresh_layout is found but recycler_view
    // is not, the message ends in :id/recycler_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
