/*
 * Builds and holds the loading dialog's views: a FrameLayout root holding an image and a text
 * view. Either inflate overload creates the view tree and passes it to bind. bind requires both
 * children and throws, naming the first id it could not find, when either is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixleno.original.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogZloadingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final ImageView toastImage;

  @NonNull
  public final TextView toastText;

  private DialogZloadingBinding(@NonNull final FrameLayout rootView,
      @NonNull final ImageView imgToast, @NonNull final TextView tvToast) {
    this.root = rootView;
    this.toastImage = imgToast;
    this.toastText = tvToast;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogZloadingBinding inflate(@NonNull final LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the caller must place the returned root
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogZloadingBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // parent only supplies LayoutParams here; adding to it happens below when attachToParent is
    // true, which then requires a non-null parent.
    final View root = inflater.inflate(R.layout.dialog_zloading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogZloadingBinding bind(@NonNull final View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its id.
    int id;
    missingId: {
      id = R.id.img_toast;
      final ImageView imgToast = ViewBindings.findChildViewById(rootView, id);
      if (imgToast == null) {
        break missingId;
      }

      id = R.id.tvToast;
      final TextView tvToast = ViewBindings.findChildViewById(rootView, id);
      if (tvToast == null) {
        break missingId;
      }

      // Reached only when both lookups return a view; the root must be a FrameLayout or the cast
      // throws.
      return new DialogZloadingBinding((FrameLayout) rootView, imgToast, tvToast);
    }
    // id keeps the value of the failed lookup. If img_toast is found but tvToast is not, the
    // exception message names tvToast.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
