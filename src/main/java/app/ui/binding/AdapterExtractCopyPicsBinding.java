/*
 * Binds the adapter_extract_copy_pics layout, a LinearLayout root holding two ImageViews, to typed
 * fields. Both inflate overloads pass through bind, which checks mPicIv and then mSelectIv and
 * throws naming the first one that is absent.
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

public final class AdapterExtractCopyPicsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView mPicIv;

  @NonNull
  public final ImageView mSelectIv;

  private AdapterExtractCopyPicsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView mPicIv, @NonNull ImageView mSelectIv) {
    this.rootView = rootView;
    this.mPicIv = mPicIv;
    this.mSelectIv = mSelectIv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterExtractCopyPicsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterExtractCopyPicsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand after inflation, so parent only supplies layout params here and
    // must not be null when attachToParent is true.
    View root = inflater.inflate(R.layout.adapter_extract_copy_pics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterExtractCopyPicsBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    // Breaking out skips the return while id still holds the failed lookup, so a missing
    // m_select_iv is reported by name even though m_pic_iv was found.
    missingId: {
      id = R.id.m_pic_iv;
      ImageView mPicIv = ViewBindings.findChildViewById(rootView, id);
      if (mPicIv == null) {
        break missingId;
      }

      id = R.id.m_select_iv;
      ImageView mSelectIv = ViewBindings.findChildViewById(rootView, id);
      if (mSelectIv == null) {
        break missingId;
      }

      // The LinearLayout cast happens only after both views are found, so a wrong root type
      // surfaces as a ClassCastException instead.
      return new AdapterExtractCopyPicsBinding((LinearLayout) rootView, mPicIv, mSelectIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
