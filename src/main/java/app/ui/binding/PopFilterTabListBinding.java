/*
 * Binds a layout whose LinearLayout root contains a RecyclerView with id rvTagsList. The binding
 * holds that RecyclerView in a public field once bind has confirmed it exists.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixleno.original.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PopFilterTabListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final RecyclerView rvTagsList;

  private PopFilterTabListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvTagsList) {
    this.root = rootView;
    this.rvTagsList = rvTagsList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static PopFilterTabListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopFilterTabListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and adding the view afterwards means bind always
    // receives the inflated root itself, not the parent.
    View root = inflater.inflate(R.layout.pop_filter_tab_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopFilterTabListBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's id.
    int id;
    // With only one required view, the labeled block exits either through the return below or,
    // when rvTagsList is missing, to the exception.
    missingId: {
      id = R.id.rvTagsList;
      RecyclerView rvTagsList = ViewBindings.findChildViewById(rootView, id);
      if (rvTagsList == null) {
        break missingId;
      }

      return new PopFilterTabListBinding((LinearLayout) rootView, rvTagsList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException carrying the resource name is thrown instead of returning null, so
    // callers never receive a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
