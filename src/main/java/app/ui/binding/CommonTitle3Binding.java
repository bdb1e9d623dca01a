/*
 * Wraps one inflated title-bar layout and holds typed, non-null references to its back, share and
 * right-side images, the title and right-side text, a divider view and the inner title container.
 * Callers either inflate the layout through one of the inflate overloads or pass an already
 * inflated root to bind. Both paths end in bind, which looks up every child once and builds the
 * immutable binding. If a lookup finds nothing, construction stops with an exception naming the
 * missing id, so every binding instance has all fields set.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixleno.original.R;

public final class CommonTitle3Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final ImageView rightIv;

  @NonNull
  public final TextView rightText;

  /**
   * This is the same object as the root view: bind casts the root rather than looking it up by id.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final ImageView shareIv;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final View partLine;

  @NonNull
  public final RelativeLayout titleLayout;

  private CommonTitle3Binding(@NonNull LinearLayout rootView, @NonNull ImageView backIv,
      @NonNull ImageView rightIv, @NonNull TextView rightText, @NonNull LinearLayout rootLayout,
      @NonNull ImageView shareIv, @NonNull TextView titleText, @NonNull View partLine,
      @NonNull RelativeLayout titleLayout) {
    this.rootView = rootView;
    this.backIv = backIv;
    this.rightIv = rightIv;
    this.rightText = rightText;
    this.rootLayout = rootLayout;
    this.shareIv = shareIv;
    this.titleText = titleText;
    this.partLine = partLine;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonTitle3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonTitle3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attachToRoot false lets the parent supply layout params for
    // the root, while attachment is left to the next step, so the root is added at most once.
    View root = inflater.inflate(R.layout.common_title3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonTitle3Binding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id that was not found.
    int id;
    missingId: {
      id = R.id.m_back_iv;
      ImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.m_right_iv;
      ImageView rightIv = ViewBindings.findChildViewById(rootView, id);
      if (rightIv == null) {
        break missingId;
      }

      id = R.id.m_right_tv;
      TextView rightText = ViewBindings.findChildViewById(rootView, id);
      if (rightText == null) {
        break missingId;
      }

      // There is no lookup here: the root itself serves as rootLayout. A root that is not a
      // LinearLayout fails this cast with ClassCastException rather than the missing-view
      // exception.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.m_share_iv;
      ImageView shareIv = ViewBindings.findChildViewById(rootView, id);
      if (shareIv == null) {
        break missingId;
      }

      id = R.id.m_title_tv;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.partline;
      View partLine = ViewBindings.findChildViewById(rootView, id);
      if (partLine == null) {
        break missingId;
      }

      id = R.id.title_layout;
      RelativeLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      return new CommonTitle3Binding((LinearLayout) rootView, backIv, rightIv, rightText,
          rootLayout, shareIv, titleText, partLine, titleLayout);
    }
    // This is reached only through a break, and id is the last value assigned. So if the right
    // image lookup fails, the message names R.id.m_right_iv in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
