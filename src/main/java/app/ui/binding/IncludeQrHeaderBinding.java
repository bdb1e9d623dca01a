/*
 * Binds the included header that holds the QR code image, with a LinearLayout root and one
 * ImageView. Both inflate methods inflate without attaching, optionally add the root to the
 * parent, and pass it to bind. bind finds the image under header_qr_code_image. It returns the
 * binding, or throws a NullPointerException naming that id when the image is missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ixleno.original.R;

/** Binding of the included header with the QR code (include_qr_header). */
public final class IncludeQrHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found under header_qr_code_image. The assignment in bind requires an ImageView or subclass
   * there.
   */
  @NonNull
  public final ImageView qrCodeImage;

  private IncludeQrHeaderBinding(@NonNull LinearLayout rootView, @NonNull ImageView qrCodeImage) {
    this.rootView = rootView;
    this.qrCodeImage = qrCodeImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeQrHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent supplies only layout params during inflation. When attachToParent is true it must
   * be non-null for addView.
   */
  @NonNull
  public static IncludeQrHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_qr_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeQrHeaderBinding bind(@NonNull View rootView) {
    int id;
    // With one lookup, a break here can only report header_qr_code_image.
    missingId: {
      id = R.id.header_qr_code_image;
      ImageView qrCodeImage = ViewBindings.findChildViewById(rootView, id);
      if (qrCodeImage == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after the image was found, so a root of another type
      // throws ClassCastException at this point.
      return new IncludeQrHeaderBinding((LinearLayout) rootView, qrCodeImage);
    }
    // Gives the full package:id/entry name, ending in id/header_qr_code_image.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
