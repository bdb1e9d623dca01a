/*
 * Holds the item_mark_pos layout's FrameLayout root and its single text view, tvPos. The inflate
 * overloads create the tree and defer to bind. bind returns a holder only if that child is
 * present, and otherwise throws a NullPointerException with the id's resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixleno.original.R;

public final class MarkPosBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView posText;

  private MarkPosBinding(@NonNull FrameLayout rootView, @NonNull TextView posText) {
    this.rootView = rootView;
    this.posText = posText;
  }

  @NonNull
  public static MarkPosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarkPosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_mark_pos, parent, false);
    // Attaching after inflation, rather than inside inflate, keeps root pointing at the inflated
    // FrameLayout that bind expects instead of at the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarkPosBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvPos;
      TextView posText = ViewBindings.findChildViewById(rootView, id);
      if (posText == null) {
        break missingId;
      }

      return new MarkPosBinding((FrameLayout) rootView, posText);
    }
    // Only reached through the break, so id names the view that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }
}
