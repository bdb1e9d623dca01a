/*
 * Gives typed access to a ConstraintLayout row from item_ai_curses_left and its GradientView and
 * TextView children. The inflate overloads create the row and hand it to bind, which finds both
 * children once and either returns the binding or throws.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixleno.baseutils.widget.GradientView;
import com.ixleno.original.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class AiCursesLeftItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GradientView numTv;

  @NonNull
  public final TextView titleTv;

  private AiCursesLeftItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull GradientView numTv, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.numTv = numTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AiCursesLeftItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AiCursesLeftItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent only lets the inflater derive layout parameters. With attachToRoot false
    // the call returns the row itself, and attaching is done separately below.
    View root = inflater.inflate(R.layout.item_ai_curses_left, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AiCursesLeftItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by resource name.
    int id;
    // Children are checked in a fixed order, and the first null breaks out of this block. If
    // num_tv and title_tv are both absent, the message names num_tv.
    missingId: {
      id = R.id.num_tv;
      GradientView numTv = ViewBindings.findChildViewById(rootView, id);
      if (numTv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout makes this cast throw ClassCastException.
      return new AiCursesLeftItemBinding((ConstraintLayout) rootView, numTv, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
