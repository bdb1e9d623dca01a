/*
 * Binds activity_ali_subsrcibe, a LinearLayout holding an included toolbar and one recycler view.
 * bind finds the toolbar include and binds it through its own binding class, then finds the list.
 * It returns a binding only when both exist; otherwise it throws with the name of the missing id.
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

/** Binding of activity_ali_subsrcibe: the subscription records list. */
public final class ActivityAliSubsrcibeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested binding of the toolbar include; its own bind can throw if a view inside the toolbar is
   * missing.
   */
  @NonNull
  public final IncludeToolbarBinding incToolbar;

  @NonNull
  public final RecyclerView recyclerView;

  private ActivityAliSubsrcibeBinding(@NonNull LinearLayout rootView, @NonNull IncludeToolbarBinding incToolbar, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.incToolbar = incToolbar;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAliSubsrcibeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAliSubsrcibeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated detached and, if asked, added to parent afterwards; parent must not be null in that
    // case.
    View root = inflater.inflate(R.layout.activity_ali_subsrcibe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAliSubsrcibeBinding bind(@NonNull View rootView) {
    // Set before each lookup, so the throw below can name whichever view was not found.
    int id;
    missingId: {
      id = R.id.inc_toolbar;
      View incToolbarView = ViewBindings.findChildViewById(rootView, id);
      if (incToolbarView == null) {
        break missingId;
      }
      IncludeToolbarBinding incToolbar = IncludeToolbarBinding.bind(incToolbarView);

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded; the root must be a LinearLayout for the cast.
      return new ActivityAliSubsrcibeBinding((LinearLayout) rootView, incToolbar, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
