/*
 * Holds typed references to the two images and the label of the item_home_tools layout. It builds
 * them either by inflating that layout or by binding a view that is already inflated. Both inflate
 * overloads end in bind, which looks up the three children and builds the instance only if each
 * one is found; otherwise it throws.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixleno.original.R;

public final class HomeToolsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView newIcon;

  @NonNull
  public final TextView label;

  /**
   * Private, so instances come only from bind, after every child has been checked for null.
   */
  private HomeToolsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView icon,
      @NonNull ImageView newIcon, @NonNull TextView label) {
    this.rootView = rootView;
    this.icon = icon;
    this.newIcon = newIcon;
    this.label = label;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeToolsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeToolsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but with attach set to false still lets the parent supply layout
    // params for the root. Attaching happens separately below, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_home_tools, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeToolsBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the id of the first missing one is reported.
    int id;
    missingId: {
      id = R.id.iv;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.m_new_iv;
      ImageView newIcon = ViewBindings.findChildViewById(rootView, id);
      if (newIcon == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      return new HomeToolsBinding((ConstraintLayout) rootView, icon, newIcon, label);
    }
    // id still holds the last id tried. If m_new_iv is missing after iv was found, the message
    // carries the resource name of m_new_iv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
