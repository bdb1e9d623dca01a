/*
 * Binds the PPT template list: a SmartRefresh pull-to-refresh container, a list and an included
 * empty-state view. The inflate methods inflate the layout, optionally add it to the parent, and
 * pass the root to bind. bind finds the two plain views, then the include's root, and delegates
 * that root to IncludeEmptyBinding.bind so the empty-state children are reached through
 * emptyLayout. A missing id at either level ends binding with a NullPointerException naming it.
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

/** Binding of fragment_ppt_template_list: the PPT template list. */
public final class FragmentPptTemplateListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * A nested binding, so its own emptyView and emptyCl children are reachable through this field.
   */
  @NonNull
  public final IncludeEmptyBinding emptyLayout;

  private FragmentPptTemplateListBinding(@NonNull LinearLayout rootView, @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView recyclerView, @NonNull IncludeEmptyBinding emptyLayout) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
    this.emptyLayout = emptyLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPptTemplateListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is given the parent only for layout params. addView on the next line requires a
   * non-null parent whenever attachToParent is true.
   */
  @NonNull
  public static FragmentPptTemplateListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_ppt_template_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPptTemplateListBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup, so a break leaves the id of the first view not found.
    missingId: {
      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // empty_layout_include is the id on the include tag, so the lookup returns the included
      // layout's root view.
      id = R.id.empty_layout_include;
      View emptyLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayoutView == null) {
        break missingId;
      }
      // IncludeEmptyBinding.bind casts this root to LinearLayout and looks up empty_view and
      // empty_cl. Its error can therefore name an id from the included layout rather than one from
      // this layout.
      IncludeEmptyBinding emptyLayout = IncludeEmptyBinding.bind(emptyLayoutView);

      return new FragmentPptTemplateListBinding((LinearLayout) rootView, refreshLayout, recyclerView, emptyLayout);
    }
    // Produces the package:id/entry name of the recorded id. For example, a missing include yields
    // a message ending in id/empty_layout_include.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
