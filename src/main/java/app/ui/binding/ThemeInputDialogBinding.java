/*
 * Binds the dialog_menu_theme_input layout: a background image, a clearable text input inside its
 * container, and a submit image. These are exposed as final fields once every one of them has been
 * found. inflate builds the root view and hands it to bind, which resolves the four children by id
 * and fails fast if any is missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixleno.baseutils.widget.ClearEditText;
import com.ixleno.original.R;

public final class ThemeInputDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bgImage;

  @NonNull
  public final ClearEditText inputField;

  @NonNull
  public final LinearLayout inputLayout;

  @NonNull
  public final ImageView submitImage;

  private ThemeInputDialogBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView bgImage,
      @NonNull ClearEditText inputField, @NonNull LinearLayout inputLayout,
      @NonNull ImageView submitImage) {
    this.rootView = rootView;
    this.bgImage = bgImage;
    this.inputField = inputField;
    this.inputLayout = inputLayout;
    this.submitImage = submitImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThemeInputDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThemeInputDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView separately keeps one code path for both attach
    // choices; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_menu_theme_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThemeInputDialogBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the id of the first missing one is reported.
    int id;
    missingId: {
      id = R.id.bg_iv;
      ImageView bgImage = ViewBindings.findChildViewById(rootView, id);
      if (bgImage == null) {
        break missingId;
      }

      id = R.id.input_cet;
      ClearEditText inputField = ViewBindings.findChildViewById(rootView, id);
      if (inputField == null) {
        break missingId;
      }

      id = R.id.input_ll;
      LinearLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      id = R.id.submit_tv;
      ImageView submitImage = ViewBindings.findChildViewById(rootView, id);
      if (submitImage == null) {
        break missingId;
      }

      return new ThemeInputDialogBinding((ConstraintLayout) rootView, bgImage, inputField,
          inputLayout, submitImage);
    }
    // getResourceName turns the numeric id into its full resource name. If input_ll is missing
    // after bg_iv and input_cet were found, the message names input_ll rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
