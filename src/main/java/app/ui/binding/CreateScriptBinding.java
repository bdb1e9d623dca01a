/*
 * Wraps the activity_create_script layout so callers reach its root and two child views through
 * typed fields. Both inflate methods build the view tree and pass it to bind. bind looks up each
 * required child by id in a fixed order and throws on the first one that is absent. Only a
 * complete set reaches the private constructor, so every public field is non-null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.ixleno.baseutils.widget.GridViewForScrollView;
import com.ixleno.original.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CreateScriptBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout createLl;

  @NonNull
  public final GridViewForScrollView scriptExampleGv;

  @NonNull
  public static CreateScriptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreateScriptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build layout parameters for that
    // container, while the attach step stays under this method's control.
    View root = inflater.inflate(R.layout.activity_create_script, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  private CreateScriptBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout createLl,
      @NonNull GridViewForScrollView scriptExampleGv) {
    this.rootView = rootView;
    this.createLl = createLl;
    this.scriptExampleGv = scriptExampleGv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreateScriptBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so the error names the first view that is missing.
    int id;
    missingId: {
      id = R.id.m_create_ll;
      LinearLayout createLl = ViewBindings.findChildViewById(rootView, id);
      if (createLl == null) {
        break missingId;
      }

      id = R.id.m_script_example_gv;
      GridViewForScrollView scriptExampleGv = ViewBindings.findChildViewById(rootView, id);
      if (scriptExampleGv == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws a
      // ClassCastException here.
      return new CreateScriptBinding((LinearLayout) rootView, createLl, scriptExampleGv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
