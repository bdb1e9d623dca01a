/*
 * Holds the single TextView of a layout whose root is a LinearLayout. inflate creates the tree
 * from that layout resource and passes it to bind, which looks up the text view and wraps both in
 * a holder. bind can also be used on a tree inflated elsewhere.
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

public final class SingleTextBinding4 implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvText;

  /**
   * The field tvText receives the view found under tv_text_oagcjb; bind is the only caller.
   */
  private SingleTextBinding4(@NonNull LinearLayout rootView, @NonNull TextView tvTextOagcjb) {
    this.rootView = rootView;
    this.tvText = tvTextOagcjb;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SingleTextBinding4 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SingleTextBinding4 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by addView after inflating rather than by the inflater, so bind gets the
    // layout's own root. A true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.deepczzj_com_ixleno_original_lnoptf5_activity_vpjiwc2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SingleTextBinding4 bind(@NonNull View rootView) {
    // A missing view ends in a NullPointerException naming the resource, so a layout that lacks
    // this ID fails when bind runs instead of on first use.
    int id = R.id.tv_text_oagcjb;
    TextView tvText = ViewBindings.findChildViewById(rootView, id);
    if (tvText == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast requires a LinearLayout root; any other root type throws ClassCastException.
    return new SingleTextBinding4((LinearLayout) rootView, tvText);
  }
}
