/*
 * Wraps one inflated layout whose root is a LinearLayout holding a single TextView, so callers
 * reach the text view through a field instead of repeated lookups. Both inflate overloads lead
 * into bind, which finds the text view under the root and builds the holder. If the text view is
 * missing, bind throws an exception that names its resource.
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

public final class LinearTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView text;

  private LinearTextBinding(@NonNull LinearLayout rootView, @NonNull TextView text) {
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LinearTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LinearTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout's own root, which bind needs. The
    // parent still supplies layout params. Adding the view by hand afterwards needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.deepczzj_com_ixleno_original_bxtewb1_activity_xoklvc2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LinearTextBinding bind(@NonNull View rootView) {
    // id keeps the view being looked up, for the error when it is missing.
    int id;
    // Breaking out of this labelled block means the lookup failed, and id still holds the resource
    // used in the message below.
    missingId: {
      id = R.id.tv_text_ypbimm;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      return new LinearTextBinding((LinearLayout) rootView, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
