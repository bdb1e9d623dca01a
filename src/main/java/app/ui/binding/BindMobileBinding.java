/*
 * Inflates the mobile-binding layout and holds typed references to its five child views, with the
 * layout's LinearLayout as root. Both inflate overloads lead into bind. bind looks up each
 * required child by ID in a fixed order and builds the holder only when all of them are found.
 * Otherwise it throws, naming the first ID that was missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixleno.baseutils.widget.GradientView;
import com.ixleno.original.R;

public final class BindMobileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final GradientView bindTv;

  @NonNull
  public final EditText codeEt;

  @NonNull
  public final TextView codeTv;

  @NonNull
  public final EditText phoneEt;

  @NonNull
  public final GradientView skipTv;

  @NonNull
  public static BindMobileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BindMobileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated against parent without attaching, so the root still gets the parent's
    // layout parameters. Attaching happens through addView only when it is requested, which leaves
    // one code path for both cases.
    View root = inflater.inflate(R.layout.activity_bind_mobile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  private BindMobileBinding(@NonNull LinearLayout rootView, @NonNull GradientView bindTv,
      @NonNull EditText codeEt, @NonNull TextView codeTv, @NonNull EditText phoneEt,
      @NonNull GradientView skipTv) {
    this.rootLayout = rootView;
    this.bindTv = bindTv;
    this.codeEt = codeEt;
    this.codeTv = codeTv;
    this.phoneEt = phoneEt;
    this.skipTv = skipTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static BindMobileBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the ID before its lookup, so a break leaves id pointing at the view that
    // was not found. For example, if m_code_et is absent, id is R.id.m_code_et, the later lookups
    // are skipped, and the exception names that resource.
    missingId: {
      id = R.id.m_bind_tv;
      GradientView bindTv = ViewBindings.findChildViewById(rootView, id);
      if (bindTv == null) {
        break missingId;
      }

      id = R.id.m_code_et;
      EditText codeEt = ViewBindings.findChildViewById(rootView, id);
      if (codeEt == null) {
        break missingId;
      }

      id = R.id.m_code_tv;
      TextView codeTv = ViewBindings.findChildViewById(rootView, id);
      if (codeTv == null) {
        break missingId;
      }

      id = R.id.m_phone_et;
      EditText phoneEt = ViewBindings.findChildViewById(rootView, id);
      if (phoneEt == null) {
        break missingId;
      }

      id = R.id.m_skip_tv;
      GradientView skipTv = ViewBindings.findChildViewById(rootView, id);
      if (skipTv == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new BindMobileBinding((LinearLayout) rootView, bindTv, codeEt, codeTv, phoneEt, skipTv
      );
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
