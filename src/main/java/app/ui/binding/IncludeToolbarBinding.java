/*
 * Binds the include_toolbar layout, exposing its LinearLayout root under two names and one
 * TextView found under ID toolbar_title_text. inflate builds the tree and delegates to bind, which
 * throws a NullPointerException naming the ID if that TextView is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ixleno.original.R;

/** Binding of the included toolbar (include_toolbar): the bar and its title. */
public final class IncludeToolbarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the same object as rootView, because bind stores the root in both fields. Calls made
   * through toolbarLayout therefore act on the whole included layout.
   */
  @NonNull
  public final LinearLayout toolbarLayout;

  /**
   * Found under ID toolbar_title_text; the field name differs from the ID.
   */
  @NonNull
  public final TextView titleText;

  private IncludeToolbarBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout toolbarLayout, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.toolbarLayout = toolbarLayout;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attach is left to addView so the inflated root is what bind receives. parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.include_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeToolbarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast here, before any lookup, so a root of another type fails at once with
      // ClassCastException and never reaches the missing-ID message. id is still unset at this
      // point, but no break can happen until it is assigned.
      LinearLayout toolbarLayout = (LinearLayout) rootView;

      id = R.id.toolbar_title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new IncludeToolbarBinding((LinearLayout) rootView, toolbarLayout, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
