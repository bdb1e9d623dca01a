/*
 * Binds the activity_points_explanation layout, whose RelativeLayout root contains an included
 * title section. bind finds the include's root view by id and wraps it with
 * IncludeTitleBinding2.bind, so the nested binding is created from the same tree and runs its own
 * checks on that section. A missing include makes bind throw a NullPointerException naming the id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixleno.original.R;

public final class PointsExplanationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final IncludeTitleBinding2 includeTitle;

  private PointsExplanationBinding(@NonNull RelativeLayout rootView,
      @NonNull IncludeTitleBinding2 includeTitle) {
    this.rootView = rootView;
    this.includeTitle = includeTitle;
  }

  @NonNull
  public static PointsExplanationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PointsExplanationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the returned view as this layout's root, which bind
    // casts to RelativeLayout.
    View root = inflater.inflate(R.layout.activity_points_explanation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PointsExplanationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.include_title;
      // Looked up as a plain View and handed to the nested binding, which does its own lookups
      // inside it.
      View includeTitle = ViewBindings.findChildViewById(rootView, id);
      if (includeTitle == null) {
        break missingId;
      }
      IncludeTitleBinding2 binding_includeTitle = IncludeTitleBinding2.bind(includeTitle);

      return new PointsExplanationBinding((RelativeLayout) rootView, binding_includeTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
