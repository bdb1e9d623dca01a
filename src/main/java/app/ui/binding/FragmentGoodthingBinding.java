/*
 * Binds the goods footage list: a pull-to-refresh container from the SmartRefresh library and the
 * list inside it. The two inflate methods inflate the layout without attaching, optionally add it
 * to the parent, and then hand the root to bind. bind finds both views by id in order. It returns
 * the binding only when both exist, and otherwise throws a NullPointerException naming the first
 * missing id.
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

/** Binding of fragment_goodthing: the goods footage list. */
public final class FragmentGoodthingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The refresh container found under refresh_layout. Its type comes from the declared field, so a
   * view of another class under that id fails with ClassCastException in bind.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentGoodthingBinding(@NonNull LinearLayout rootView, @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGoodthingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater receives the parent only for layout params. Attaching is a separate addView,
   * which needs a non-null parent when attachToParent is true.
   */
  @NonNull
  public static FragmentGoodthingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_goodthing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGoodthingBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its id before searching, so breaking out of this block leaves the failing
    // id in place for the error message.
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

      // Both children are non-null at this point. The root cast to LinearLayout can still throw
      // ClassCastException if the layout's root is a different type.
      return new FragmentGoodthingBinding((LinearLayout) rootView, refreshLayout, recyclerView);
    }
    // getResourceName gives the full package:id/entry name. For example, a layout without the list
    // yields a message ending in id/recycler_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
