/*
 * Binds a layout whose LinearLayout root holds one required TextView, tvTextWfdjtv. inflate
 * creates the layout and passes its root to bind, which looks up that single child and either
 * returns the binding or throws, naming the missing id.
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

public final class SingleTextBinding3 implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTextWfdjtv;

  private SingleTextBinding3(@NonNull LinearLayout rootView, @NonNull TextView tvTextWfdjtv) {
    this.rootView = rootView;
    this.tvTextWfdjtv = tvTextWfdjtv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SingleTextBinding3 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SingleTextBinding3 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached so the returned view is its own root; when attachToParent is
    // true the root is added to parent by hand, which must then be non-null.
    View root = inflater.inflate(R.layout.deepczzj_com_ixleno_original_knqzkr17_activity_neafyc2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SingleTextBinding3 bind(@NonNull View rootView) {
    int id = R.id.tv_text_wfdjtv;
    TextView tvTextWfdjtv = ViewBindings.findChildViewById(rootView, id);
    if (tvTextWfdjtv == null) {
      // getResourceName expands the id into its package, type and entry name for the message, so
      // the exception shows which view is absent.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The root must be a LinearLayout, or this cast throws ClassCastException.
    return new SingleTextBinding3((LinearLayout) rootView, tvTextWfdjtv);
  }
}
