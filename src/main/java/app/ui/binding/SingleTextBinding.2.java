package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixleno.original.R;

/**
 * Holds the one required TextView of its layout. bind fails rather than leave tvText null.
 */
public final class SingleTextBinding implements Bindings.ViewBinding {
  @annotations.NonNull
  private final LinearLayout root;

  @annotations.NonNull
  public final TextView tvText;

  @annotations.NonNull
  public static SingleTextBinding inflate(@annotations.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @annotations.NonNull
  public static SingleTextBinding inflate(@annotations.NonNull LayoutInflater inflater,
      @annotations.Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind receives this view rather than the parent. attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.deepczzj_com_ixleno_original_qwjkoc2_activity_ximcaa0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  private SingleTextBinding(@annotations.NonNull LinearLayout rootView,
      @annotations.NonNull TextView tvText) {
    this.root = rootView;
    this.tvText = tvText;
  }

  @Override
  @annotations.NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @annotations.NonNull
  public static SingleTextBinding bind(@annotations.NonNull View rootView) {
    int id = R.id.tv_text_dkbrhd;
    TextView tvText = (TextView) Bindings.ViewBindings.findChildViewById(rootView, id);
    if (tvText == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The cast throws ClassCastException if the layout's root is not a LinearLayout.
    return new SingleTextBinding((LinearLayout) rootView, tvText);
  }
}
