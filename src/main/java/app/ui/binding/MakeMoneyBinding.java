/*
 * Holds the root and the four required child views of the activity_make_money layout as typed
 * fields, so callers reach them without repeated ID lookups. Both inflate methods build the view
 * tree and pass it to bind, which is the only caller of the private constructor. bind finds each
 * child by ID, wraps the included title with CommonTitle3Binding.bind, and casts the root. Because
 * bind throws at the first absent view instead of returning, an instance never holds a missing
 * child view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mingyang.common.widget.RoundImageView;
import com.ixleno.original.R;

public final class MakeMoneyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final CommonTitle3Binding includeTitle;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final RoundImageView ivQR;

  private MakeMoneyBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnSave,
      @NonNull CommonTitle3Binding includeTitle, @NonNull ImageView ivBg,
      @NonNull RoundImageView ivQR) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.includeTitle = includeTitle;
    this.ivBg = ivBg;
    this.ivQR = ivQR;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MakeMoneyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MakeMoneyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout parameters from it. Attaching is left
    // false here and done by addView below, because inflating with attach set to true would return
    // the parent rather than the layout's own root, and bind needs the latter.
    View root = inflater.inflate(R.layout.activity_make_money, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MakeMoneyBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    missingId: {
      // id is set before every lookup so that after a break it still names the view that failed,
      // for example R.id.include_title when the button was found but the title include was not.
      id = R.id.btnSave;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.include_title;
      View includeTitle = ViewBindings.findChildViewById(rootView, id);
      if (includeTitle == null) {
        break missingId;
      }
      // The include is found as a plain View and then wrapped by the nested binding, which does
      // its own child lookups.
      CommonTitle3Binding binding_includeTitle = CommonTitle3Binding.bind(includeTitle);

      id = R.id.ivBg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.ivQR;
      RoundImageView ivQR = ViewBindings.findChildViewById(rootView, id);
      if (ivQR == null) {
        break missingId;
      }

      return new MakeMoneyBinding((ConstraintLayout) rootView, btnSave, binding_includeTitle, ivBg,
          ivQR);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
