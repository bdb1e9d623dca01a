/*
 * Wraps a layout whose root is a LinearLayout and that has one required TextView. Inflate builds
 * the tree and passes its root to bind, which looks up the text view, casts the root and builds
 * the binding, or throws naming the missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.ixleno.original.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SimpleTextBinding2 implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView textView;

  /**
   * Only bind calls this, so textView is always a view found in the bound tree.
   */
  private SimpleTextBinding2(@NonNull LinearLayout rootView, @NonNull TextView tvTextZgjzcm) {
    this.root = rootView;
    this.textView = tvTextZgjzcm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static SimpleTextBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SimpleTextBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater only reads the parent for layout params here; attaching happens below when
    // asked, and a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.deepczzj_com_ixleno_original_cglmpn13_activity_bgwhsc2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SimpleTextBinding2 bind(@NonNull View rootView) {
    // Looks up the required text view; a missing id is reported by name.
    int id;
    missingId: {
      id = R.id.tv_text_zgjzcm;
      TextView tvTextZgjzcm = ViewBindings.findChildViewById(rootView, id);
      if (tvTextZgjzcm == null) {
        break missingId;
      }

      // The cast requires the root of the layout to be a LinearLayout.
      return new SimpleTextBinding2((LinearLayout) rootView, tvTextZgjzcm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
