/*
 * Wraps a LinearLayout root as a ViewBinding: inflate inflates detached and optionally attaches
 * it, and bind checks and casts the root.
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

/** Binding of the included title of the goods mixed-cutting screen (include_title3); no child is looked up. */
public final class TitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private TitleBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_title3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TitleBinding bind(@NonNull View rootView) {
    // This explicit check is the only validation bind performs, since no child lookup would
    // otherwise touch rootView; a null root fails here with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // A root of another view type throws ClassCastException here.
    return new TitleBinding((LinearLayout) rootView);
  }
}
