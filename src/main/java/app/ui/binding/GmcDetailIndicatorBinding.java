/*
 * Gives typed access to an indicator layout: a LinearLayout root holding a TextView, an ImageView
 * and a nested LinearLayout. Callers either inflate the layout with one of the two inflate methods
 * or wrap an existing view with bind. Both paths end in bind, which resolves every child before
 * the private constructor runs. Once an instance exists, all three public fields are set. A view
 * lacking any of these children makes bind throw a NullPointerException instead.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixleno.original.R;

public final class GmcDetailIndicatorBinding implements ViewBinding {
  /**
   * Private so that callers reach the root only through getRoot, where it comes back typed as
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView indicatorText;

  @NonNull
  public final ImageView selectedImage;

  @NonNull
  public final LinearLayout backgroundLayout;

  @NonNull
  public static GmcDetailIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GmcDetailIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the returned view as this layout's root, so bind searches the
    // right tree. When attachToParent is true, the root is added to the parent afterwards, and a
    // null parent then fails at addView.
    View root = inflater.inflate(R.layout.layout_gmc_detail_indicator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  private GmcDetailIndicatorBinding(@NonNull LinearLayout rootView,
      @NonNull TextView indicatorText, @NonNull ImageView selectedImage,
      @NonNull LinearLayout backgroundLayout) {
    this.rootView = rootView;
    this.indicatorText = indicatorText;
    this.selectedImage = selectedImage;
    this.backgroundLayout = backgroundLayout;
  }

  @NonNull
  public static GmcDetailIndicatorBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    // id is overwritten before each lookup, so after a break it holds the last ID tried. For
    // example, with indicator_text and ivSelected present but llBg absent, id is llBg and the
    // message names it.
    missingId: {
      id = R.id.indicator_text;
      TextView indicatorText = ViewBindings.findChildViewById(rootView, id);
      if (indicatorText == null) {
        break missingId;
      }

      id = R.id.ivSelected;
      ImageView selectedImage = ViewBindings.findChildViewById(rootView, id);
      if (selectedImage == null) {
        break missingId;
      }

      id = R.id.llBg;
      LinearLayout backgroundLayout = ViewBindings.findChildViewById(rootView, id);
      if (backgroundLayout == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed. The cast throws ClassCastException if
      // rootView is not a LinearLayout.
      return new GmcDetailIndicatorBinding((LinearLayout) rootView, indicatorText, selectedImage,
          backgroundLayout);
    }
    // getResourceName gives a name such as package:id/ivSelected, which is appended to the fixed
    // prefix to form the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
