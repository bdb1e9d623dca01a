/*
 * Binds a single-text layout whose root is a LinearLayout, holding one TextView found under
 * tv_text_gprcut. inflate builds the tree and hands it to bind, which returns the binding or
 * throws when that view is absent.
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

public final class TextGprcutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textView;

  private TextGprcutBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTextGprcut) {
    this.rootView = rootView;
    // The constructor's parameter name differs from the field it fills; callers read it as
    // textView.
    this.textView = tvTextGprcut;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TextGprcutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TextGprcutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, and adding the root happens below when
    // requested.
    View root = inflater.inflate(R.layout.deepczzj_com_ixleno_original_yufzxd3_activity_njuyjc2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextGprcutBinding bind(@NonNull View rootView) {
    // On a missing view, break out and report its resource name.
    int id;
    // With one lookup, the break can only report tv_text_gprcut.
    missingId: {
      id = R.id.tv_text_gprcut;
      TextView tvTextGprcut = ViewBindings.findChildViewById(rootView, id);
      if (tvTextGprcut == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new TextGprcutBinding((LinearLayout) rootView, tvTextGprcut);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
