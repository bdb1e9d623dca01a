/*
 * Binds the activity_how_to_use_custom_outline layout, whose only required child is an included
 * title bar exposed as a nested CommonTitleBinding. bind finds the include by its id and passes
 * that view to CommonTitleBinding.bind, which resolves the title bar's own children.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixleno.original.R;

public final class HowToUseCustomOutlineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonTitleBinding includeTitle;

  private HowToUseCustomOutlineBinding(@NonNull LinearLayout rootView,
      @NonNull CommonTitleBinding includeTitle) {
    this.rootView = rootView;
    this.includeTitle = includeTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HowToUseCustomOutlineBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HowToUseCustomOutlineBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // With attachToParent true, a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.activity_how_to_use_custom_outline, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HowToUseCustomOutlineBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.include_title;
      // The include is fetched as a plain View because its root is handed to the nested binding
      // rather than kept as a field.
      View includeTitle = ViewBindings.findChildViewById(rootView, id);
      if (includeTitle == null) {
        break missingId;
      }
      // The nested binding is built before this one, so any failure it raises happens before this
      // binding is constructed.
      CommonTitleBinding binding_includeTitle = CommonTitleBinding.bind(includeTitle);

      // This cast requires the layout root to be a LinearLayout.
      return new HowToUseCustomOutlineBinding((LinearLayout) rootView, binding_includeTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
