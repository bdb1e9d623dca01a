/*
 * Binds the fragment_tools layout, exposing three LinearLayout and three RecyclerView children of
 * a ConstraintLayout root. Both inflate overloads end in bind, which searches beneath the root for
 * each required id in turn and either constructs the binding or throws, naming the first id not
 * found. The class keeps no state beyond the final references set in the constructor.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixleno.original.R;

public final class FragmentToolsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout contentLl;

  @NonNull
  public final RecyclerView leftRv;

  @NonNull
  public final LinearLayout createLl;

  /**
   * This is a child LinearLayout found by id, distinct from the ConstraintLayout returned by
   * getRoot.
   */
  @NonNull
  public final LinearLayout rootLl;

  @NonNull
  public final RecyclerView rightRv;

  @NonNull
  public final RecyclerView searchSortRv;

  private FragmentToolsBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout contentLl, @NonNull RecyclerView leftRv,
      @NonNull LinearLayout createLl, @NonNull LinearLayout rootLl,
      @NonNull RecyclerView rightRv, @NonNull RecyclerView searchSortRv) {
    this.rootView = rootView;
    this.contentLl = contentLl;
    this.leftRv = leftRv;
    this.createLl = createLl;
    this.rootLl = rootLl;
    this.rightRv = rightRv;
    this.searchSortRv = searchSortRv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentToolsBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root is returned detached and the caller
    // must add it to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentToolsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_tools, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentToolsBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out with id still set to that lookup's id, so the code after this
    // block runs only on failure; e.g. a layout lacking right_rv exits after the fifth check with
    // id equal to R.id.right_rv.
    missingId: {
      id = R.id.content_ll;
      LinearLayout contentLl = ViewBindings.findChildViewById(rootView, id);
      if (contentLl == null) {
        break missingId;
      }

      id = R.id.left_rv;
      RecyclerView leftRv = ViewBindings.findChildViewById(rootView, id);
      if (leftRv == null) {
        break missingId;
      }

      id = R.id.m_create_ll;
      LinearLayout createLl = ViewBindings.findChildViewById(rootView, id);
      if (createLl == null) {
        break missingId;
      }

      id = R.id.m_root_ll;
      LinearLayout rootLl = ViewBindings.findChildViewById(rootView, id);
      if (rootLl == null) {
        break missingId;
      }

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

      return new FragmentToolsBinding((ConstraintLayout) rootView, contentLl, leftRv, createLl,
          rootLl, rightRv, searchSortRv);
    }
    // A missing view surfaces as a NullPointerException instead of a partial binding, so every
    // public field is non-null whenever bind returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
