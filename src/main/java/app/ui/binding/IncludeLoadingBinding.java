/*
 * Binds the loading layout used through include tags, where the root LinearLayout is the only
 * bound view. bind performs no lookups, so it never throws the missing-view error. Its only
 * failure is a ClassCastException when the root is not a LinearLayout.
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

/** Binding of the included loading view (include_loading). */
public final class IncludeLoadingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView, because bind passes the root for both.
   */
  @NonNull
  public final LinearLayout loadingLayout;

  private IncludeLoadingBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout loadingLayout) {
    this.rootView = rootView;
    this.loadingLayout = loadingLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is given only for layout params. When attachToParent is true it must be non-null
   * for addView.
   */
  @NonNull
  public static IncludeLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeLoadingBinding bind(@NonNull View rootView) {
    // The cast is the only check in this bind. No child ids are looked up.
    LinearLayout loadingLayout = (LinearLayout) rootView;
    return new IncludeLoadingBinding((LinearLayout) rootView, loadingLayout);
  }
}
