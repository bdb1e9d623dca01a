/*
 * Binds the fragment_ppt_webview layout, exposing a loading container, a progress wheel, a toast
 * text view and a WebView under a ConstraintLayout root. Both inflate paths create the tree and
 * hand it to bind, which resolves the children by id in a fixed order. bind either returns a
 * binding with all four fields set or throws an exception naming the first view it could not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixleno.original.R;
import com.ixleno.original.widget.ProgressWheel;

public final class PptWebviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout loadingRl;

  @NonNull
  public final ProgressWheel progressWheel;

  @NonNull
  public final TextView toastTv;

  @NonNull
  public final WebView webView;

  private PptWebviewBinding(@NonNull ConstraintLayout rootView, @NonNull RelativeLayout loadingRl,
      @NonNull ProgressWheel progressWheel, @NonNull TextView toastTv, @NonNull WebView wv) {
    this.rootView = rootView;
    this.loadingRl = loadingRl;
    this.progressWheel = progressWheel;
    this.toastTv = toastTv;
    this.webView = wv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PptWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PptWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached, then added by hand only when asked; a null parent with
    // attachToParent true would fail on the addView call.
    View root = inflater.inflate(R.layout.fragment_ppt_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PptWebviewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure below can name the missing view.
    int id;
    // The four lookups must all succeed; a break at any of them skips the constructor and lands on
    // the throw below.
    missingId: {
      id = R.id.m_loading_rl;
      RelativeLayout loadingRl = ViewBindings.findChildViewById(rootView, id);
      if (loadingRl == null) {
        break missingId;
      }

      id = R.id.m_progress_wheel;
      ProgressWheel progressWheel = ViewBindings.findChildViewById(rootView, id);
      if (progressWheel == null) {
        break missingId;
      }

      id = R.id.m_toast_tv;
      TextView toastTv = ViewBindings.findChildViewById(rootView, id);
      if (toastTv == null) {
        break missingId;
      }

      id = R.id.m_wv;
      WebView wv = ViewBindings.findChildViewById(rootView, id);
      if (wv == null) {
        break missingId;
      }

      // The cast assumes the bound root is a ConstraintLayout, as this layout declares.
      return new PptWebviewBinding((ConstraintLayout) rootView, loadingRl, progressWheel, toastTv,
          wv);
    }
    // For example, a missing m_wv leaves id set to R.id.m_wv, and this line resolves that id to
    // its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
