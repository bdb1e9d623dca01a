/*
 * Binds the empty-state layout used through include tags, as FragmentPptTemplateListBinding does.
 * The root serves both as rootView and as emptyLayout, and bind looks up two children under it.
 * bind returns the binding when both exist. Otherwise it throws a NullPointerException naming the
 * first missing id, which a parent binding's bind passes on unchanged.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ixleno.original.R;

/** Binding of the included empty-list view (include_empty). */
public final class IncludeEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView, since bind uses the root itself for both.
   */
  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final LinearLayout emptyView;

  @NonNull
  public final ConstraintLayout emptyCl;

  private IncludeEmptyBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout emptyLayout, @NonNull LinearLayout emptyView, @NonNull ConstraintLayout emptyCl) {
    this.rootView = rootView;
    this.emptyLayout = emptyLayout;
    this.emptyView = emptyView;
    this.emptyCl = emptyCl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is used only for layout params at inflation. attachToParent true needs a non-null
   * parent for the addView call.
   */
  @NonNull
  public static IncludeEmptyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeEmptyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException before any missing id can be reported.
      LinearLayout emptyLayout = (LinearLayout) rootView;

      // id is set before each lookup so that a break leaves the missing one for the error message.
      id = R.id.empty_view;
      LinearLayout emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.empty_cl;
      ConstraintLayout emptyCl = ViewBindings.findChildViewById(rootView, id);
      if (emptyCl == null) {
        break missingId;
      }

      // Passes the root twice, once as the root and once as emptyLayout, so both fields refer to
      // one view.
      return new IncludeEmptyBinding((LinearLayout) rootView, emptyLayout, emptyView, emptyCl);
    }
    // Gives the package:id/entry name. For example, a layout without the constraint child reports
    // one ending in id/empty_cl.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
