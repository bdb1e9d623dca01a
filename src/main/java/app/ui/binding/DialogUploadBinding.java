/*
 * Binds the dialog_upload layout, giving typed access to an ImageView and two LinearLayouts under
 * a LinearLayout root. Both inflate overloads create the tree and pass it to bind. bind finds
 * m_close_iv, m_local_upload_ll and m_wx_upload_ll in that order; the first one absent stops the
 * search and raises a NullPointerException with its resource name. The fields are public and
 * final, and only the private constructor sets them.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixleno.original.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogUploadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final LinearLayout localUploadLl;

  @NonNull
  public final LinearLayout wxUploadLl;

  private DialogUploadBinding(@NonNull LinearLayout rootView, @NonNull ImageView mCloseIv,
      @NonNull LinearLayout mLocalUploadLl, @NonNull LinearLayout mWxUploadLl) {
    this.rootView = rootView;
    this.closeIv = mCloseIv;
    this.localUploadLl = mLocalUploadLl;
    this.wxUploadLl = mWxUploadLl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUploadBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_upload, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUploadBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by resource name.
    int id;
    missingId: {
      id = R.id.m_close_iv;
      ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.m_local_upload_ll;
      LinearLayout localUploadLl = ViewBindings.findChildViewById(rootView, id);
      if (localUploadLl == null) {
        break missingId;
      }

      id = R.id.m_wx_upload_ll;
      LinearLayout wxUploadLl = ViewBindings.findChildViewById(rootView, id);
      if (wxUploadLl == null) {
        break missingId;
      }

      // The root is cast unchecked to LinearLayout, so a layout whose root is another type fails
      // here with a ClassCastException.
      return new DialogUploadBinding((LinearLayout) rootView, closeIv, localUploadLl, wxUploadLl);
    }
    // id holds whichever lookup broke out. For example, it is m_local_upload_ll when m_close_iv
    // was found but that row was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
