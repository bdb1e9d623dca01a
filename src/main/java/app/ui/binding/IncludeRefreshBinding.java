/*
 * Binds the included bar shown above a refreshable list, where the root LinearLayout is the only
 * bound view. bind looks up no children, so it cannot throw the missing-view error that other
 * bindings raise. Its only failure is a ClassCastException when the root is not a LinearLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.ixleno.original.R;

/** Binding of the included bar above a refreshable list (include_refresh). */
public final class IncludeRefreshBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView, since bind passes the root for both fields.
   */
  @NonNull
  public final LinearLayout refreshLayout;

  private IncludeRefreshBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout refreshLayout) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeRefreshBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is used only for layout params. addView requires a non-null parent when
   * attachToParent is true.
   */
  @NonNull
  public static IncludeRefreshBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_refresh, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeRefreshBinding bind(@NonNull View rootView) {
    // This cast is the only check here. Because no ids are looked up, no missing-id path exists.
    LinearLayout refreshLayout = (LinearLayout) rootView;
    return new IncludeRefreshBinding((LinearLayout) rootView, refreshLayout);
  }
}
