/*
 * Gives typed access to the five views of layout_input3: an EditText, two TextViews, an ImageView
 * and a plain View under a LinearLayout root. The inflate overloads create the view tree and pass
 * it to bind, which finds each child by id in turn. If every child is found it builds the binding;
 * otherwise it throws, naming the first missing one.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixleno.original.R;

public final class LayoutInput3Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText inputEt;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView sizeTv;

  @NonNull
  public final ImageView starIv;

  @NonNull
  public final View view;

  private LayoutInput3Binding(@NonNull LinearLayout rootView, @NonNull EditText inputEt,
      @NonNull TextView nameTv, @NonNull TextView sizeTv, @NonNull ImageView starIv,
      @NonNull View view) {
    this.rootView = rootView;
    this.inputEt = inputEt;
    this.nameTv = nameTv;
    this.sizeTv = sizeTv;
    this.starIv = starIv;
    this.view = view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutInput3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutInput3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView afterwards means the returned binding always wraps
    // the inflated view, never the parent.
    View root = inflater.inflate(R.layout.layout_input3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutInput3Binding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure below can name the missing view.
    int id;
    // Lookups run in field order and stop at the first miss, so only one missing view is ever
    // reported. For example, if m_name_tv is absent, the check on it breaks out, the size, star
    // and view lookups never run, and the message names m_name_tv.
    missingId: {
      id = R.id.m_input_et;
      EditText inputEt = ViewBindings.findChildViewById(rootView, id);
      if (inputEt == null) {
        break missingId;
      }

      id = R.id.m_name_tv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.m_size_tv;
      TextView sizeTv = ViewBindings.findChildViewById(rootView, id);
      if (sizeTv == null) {
        break missingId;
      }

      id = R.id.m_star_iv;
      ImageView starIv = ViewBindings.findChildViewById(rootView, id);
      if (starIv == null) {
        break missingId;
      }

      id = R.id.m_view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Reached only when all five lookups returned non-null, which is why every field can be
      // non-null.
      return new LayoutInput3Binding((LinearLayout) rootView, inputEt, nameTv, sizeTv, starIv,
          view);
    }
    // getResourceName gives the package:type/entry form of the id, which is more useful in the
    // message than the raw int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
