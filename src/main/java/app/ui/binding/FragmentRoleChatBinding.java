/*
 * Binds the fragment_role_chat layout: inflate creates the views and bind collects the add icon,
 * the content container and two RecyclerViews under the root. bind also stores the root itself a
 * second time as rootLl. A binding is returned only when every lookup succeeds, and bind throws
 * otherwise.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixleno.original.R;

public final class FragmentRoleChatBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView addRoleIv;

  @NonNull
  public final LinearLayout contentLl;

  /**
   * Same object as rootView, exposed publicly under its own name; it is not a separate child.
   */
  @NonNull
  public final LinearLayout rootLl;

  @NonNull
  public final RecyclerView rightRv;

  @NonNull
  public final RecyclerView searchSortRv;

  private FragmentRoleChatBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView addRoleIv, @NonNull LinearLayout contentLl,
      @NonNull LinearLayout mRootLl, @NonNull RecyclerView rightRv,
      @NonNull RecyclerView searchSortRv) {
    this.rootView = rootView;
    this.addRoleIv = addRoleIv;
    this.contentLl = contentLl;
    this.rootLl = mRootLl;
    this.rightRv = rightRv;
    this.searchSortRv = searchSortRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRoleChatBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no container layout params and is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRoleChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while false defers attaching, so the returned view is the
    // layout root that bind expects.
    View root = inflater.inflate(R.layout.fragment_role_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRoleChatBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    // A null result breaks out of this block, and id then holds the ID that failed for the message
    // below.
    missingId: {
      id = R.id.add_role_iv;
      ImageView addRoleIv = ViewBindings.findChildViewById(rootView, id);
      if (addRoleIv == null) {
        break missingId;
      }

      id = R.id.content_ll;
      LinearLayout contentLl = ViewBindings.findChildViewById(rootView, id);
      if (contentLl == null) {
        break missingId;
      }

      // No ID lookup for this field: the root is cast and reused, so it cannot be reported
      // missing, though a non-LinearLayout root throws ClassCastException before the RecyclerView
      // lookups run.
      LinearLayout rootLl = (LinearLayout) rootView;

      id = R.id.right_rv;
      RecyclerView rightRv = ViewBindings.findChildViewById(rootView, id);
      if (rightRv == null) {
        break missingId;
      }

      id = R.id.search_sort_rv;
      RecyclerView searchSortRv = ViewBindings.findChildViewById(rootView, id);
      if (searchSortRv == null) {
        break missingId;
      }

      // The same root object fills both the rootView and rootLl parameters.
      return new FragmentRoleChatBinding((LinearLayout) rootView, addRoleIv, contentLl, rootLl, rightRv,
          searchSortRv);
    }
    // Builds the error text from the resource name of the first ID that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
