/*
 * Wraps the include_rewrite layout in a ViewBinding that exposes only its root, which must be a
 * LinearLayout. inflate creates the views and passes the root to bind, which does the cast.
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

/** Binding of the included rewrite panel (include_rewrite); no child is looked up. */
public final class IncludeRewriteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private IncludeRewriteBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeRewriteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeRewriteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater is called with attach set to false, so it returns the layout root rather than
    // parent. A non-null parent still supplies layout params. When attachToParent is true, parent
    // must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.include_rewrite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeRewriteBinding bind(@NonNull View rootView) {
    // Without this check, a null root would pass the cast below and give a binding whose getRoot
    // returns null. A non-null root that is not a LinearLayout fails the cast with
    // ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new IncludeRewriteBinding((LinearLayout) rootView);
  }
}
