/*
 * Binds activity_contact_customer_service: an included QR header, a container with the QR image, a
 * text view, and save and share buttons. inflate builds the tree and calls bind. bind walks six
 * ids in order, binding the header include through its own binding class. It throws a
 * NullPointerException naming the first id not found. A finished binding holds all seven views,
 * the root included, in final fields.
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

/** Binding of activity_contact_customer_service: the service QR code, save and share. */
public final class ActivityContactCustomerServiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested binding for the header include; its fields come from the header's own bind.
   */
  @NonNull
  public final IncludeQrHeaderBinding headerLayout;

  @NonNull
  public final LinearLayout qrCodeContainer;

  @NonNull
  public final ImageView qrCodeImage;

  @NonNull
  public final TextView customerServiceView;

  @NonNull
  public final TextView saveButton;

  @NonNull
  public final TextView shareButton;

  /**
   * Reached only from bind, with every argument already checked non-null.
   */
  private ActivityContactCustomerServiceBinding(@NonNull LinearLayout rootView, @NonNull IncludeQrHeaderBinding headerLayout, @NonNull LinearLayout qrCodeContainer, @NonNull ImageView qrCodeImage, @NonNull TextView customerServiceView, @NonNull TextView saveButton, @NonNull TextView shareButton) {
    this.rootView = rootView;
    this.headerLayout = headerLayout;
    this.qrCodeContainer = qrCodeContainer;
    this.qrCodeImage = qrCodeImage;
    this.customerServiceView = customerServiceView;
    this.saveButton = saveButton;
    this.shareButton = shareButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContactCustomerServiceBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is not attached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContactCustomerServiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Always inflated with attach false. Attaching happens below through addView, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_contact_customer_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContactCustomerServiceBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up, so after a break it is the one to report.
    int id;
    missingId: {
      id = R.id.header_layout;
      View headerLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (headerLayoutView == null) {
        break missingId;
      }
      // Can throw on its own if a view required inside the header is missing.
      IncludeQrHeaderBinding headerLayout = IncludeQrHeaderBinding.bind(headerLayoutView);

      id = R.id.qr_code_container;
      LinearLayout qrCodeContainer = ViewBindings.findChildViewById(rootView, id);
      if (qrCodeContainer == null) {
        break missingId;
      }

      id = R.id.qr_code_image;
      ImageView qrCodeImage = ViewBindings.findChildViewById(rootView, id);
      if (qrCodeImage == null) {
        break missingId;
      }

      id = R.id.customer_service_view;
      TextView customerServiceView = ViewBindings.findChildViewById(rootView, id);
      if (customerServiceView == null) {
        break missingId;
      }

      id = R.id.save_button;
      TextView saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.share_button;
      TextView shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      // All six lookups passed; the root must also be a LinearLayout or the cast throws.
      return new ActivityContactCustomerServiceBinding((LinearLayout) rootView, headerLayout, qrCodeContainer, qrCodeImage, customerServiceView, saveButton, shareButton);
    }
    // Full resource name of the missing id, which makes the error readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
