/*
 * Holds typed access to a one-TextView layout rooted in a LinearLayout, where the text sits under
 * ID tv_text_jxclus. Inflating delegates to bind, which either returns the binding or throws
 * naming that ID.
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

public final class TextJxclusBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textView;

  private TextJxclusBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTextJxclus) {
    this.rootView = rootView;
    // Stores the view found under tv_text_jxclus, exposed under the generic field name textView.
    this.textView = tvTextJxclus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TextJxclusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TextJxclusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so addView alone attaches the root when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.deepczzj_com_ixleno_original_oznwqm12_activity_ucwvac2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextJxclusBinding bind(@NonNull View rootView) {
    // On a missing view, break out and report its resource name.
    int id;
    // There is only one required view, so id still holds tv_text_jxclus whenever the break is
    // taken.
    missingId: {
      id = R.id.tv_text_jxclus;
      TextView tvTextJxclus = ViewBindings.findChildViewById(rootView, id);
      if (tvTextJxclus == null) {
        break missingId;
      }

      // Reached only when the lookup succeeded; a root other than LinearLayout fails at this cast.
      return new TextJxclusBinding((LinearLayout) rootView, tvTextJxclus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
