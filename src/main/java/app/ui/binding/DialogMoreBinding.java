/*
 * Wraps the dialog_more layout's four action texts and one extra text in typed references. Both
 * inflate overloads funnel into bind. bind resolves the five children in a fixed order and returns
 * a binding only when all five exist. Otherwise it throws with the resource name of the first one
 * missing.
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

public final class DialogMoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancelTv;

  @NonNull
  public final TextView delTv;

  @NonNull
  public final TextView renameTv;

  @NonNull
  public final TextView retryTv;

  /**
   * Bound to the view with ID textView2, not to an ID matching this field name.
   */
  @NonNull
  public final TextView extraText;

  private DialogMoreBinding(@NonNull LinearLayout rootView, @NonNull TextView cancelTv,
      @NonNull TextView delTv, @NonNull TextView renameTv, @NonNull TextView retryTv,
      @NonNull TextView extraText) {
    this.rootView = rootView;
    this.cancelTv = cancelTv;
    this.delTv = delTv;
    this.renameTv = renameTv;
    this.retryTv = retryTv;
    this.extraText = extraText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the other bindings, attachment is done only by addView, and attachToParent true needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.dialog_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMoreBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    // Because id is set before every lookup, the thrown message names the first missing view. For
    // example, if both rename_tv and retry_tv are absent, only rename_tv is reported.
    missingId: {
      id = R.id.cancel_tv;
      TextView cancelTv = ViewBindings.findChildViewById(rootView, id);
      if (cancelTv == null) {
        break missingId;
      }

      id = R.id.del_tv;
      TextView delTv = ViewBindings.findChildViewById(rootView, id);
      if (delTv == null) {
        break missingId;
      }

      id = R.id.rename_tv;
      TextView renameTv = ViewBindings.findChildViewById(rootView, id);
      if (renameTv == null) {
        break missingId;
      }

      id = R.id.retry_tv;
      TextView retryTv = ViewBindings.findChildViewById(rootView, id);
      if (retryTv == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView extraText = ViewBindings.findChildViewById(rootView, id);
      if (extraText == null) {
        break missingId;
      }

      // Reached only after all five lookups succeeded. The root must be a LinearLayout for the
      // cast to hold.
      return new DialogMoreBinding((LinearLayout) rootView, cancelTv, delTv, renameTv, retryTv,
          extraText);
    }
    // getResourceName turns the failed integer ID into its readable resource name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
