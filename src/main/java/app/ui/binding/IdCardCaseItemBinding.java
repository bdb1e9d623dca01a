/*
 * Binds a list-item layout whose LinearLayout root holds a FrameLayout, a RoundImageView and a
 * TextView, exposed as fl, iv and tv. Inflation and binding share one path: inflate builds the
 * view tree, and bind resolves the three children in the order fl, iv, tv, failing on the first
 * one absent. Each field is final and set once in the private constructor, so a binding instance
 * always matches the single tree it was bound from.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixleno.baseutils.widget.RoundImageView;
import com.ixleno.original.R;

public final class IdCardCaseItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout fl;

  @NonNull
  public final RoundImageView iv;

  @NonNull
  public final TextView tv;

  @NonNull
  public static IdCardCaseItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IdCardCaseItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. The view is attached by addView below when
    // requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_id_card_case, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IdCardCaseItemBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to report its resource name.
    int id;
    missingId: {
      id = R.id.fl;
      FrameLayout fl = ViewBindings.findChildViewById(rootView, id);
      if (fl == null) {
        break missingId;
      }

      id = R.id.iv;
      RoundImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      return new IdCardCaseItemBinding((LinearLayout) rootView, fl, iv, tv);
    }
    // This is reached only by a break. getResourceName gives a name of the form package:id/iv, so
    // the message points at the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  private IdCardCaseItemBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout fl,
      @NonNull RoundImageView iv, @NonNull TextView tv) {
    this.rootView = rootView;
    this.fl = fl;
    this.iv = iv;
    this.tv = tv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
