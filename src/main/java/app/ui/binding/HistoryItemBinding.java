/*
 * Binds the three child views of the adapter_history layout, a LinearLayout root holding a
 * LinearLayout and two TextViews, to public fields. Instances come from inflate, which inflates
 * the layout and passes the root to bind, or from bind on an existing view. bind checks each child
 * before constructing, so every field is non-null once an instance exists.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixleno.original.R;

public final class HistoryItemBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final LinearLayout rootView;

  @androidx.annotation.NonNull
  public final LinearLayout itemLayout;

  @androidx.annotation.NonNull
  public final TextView contentTv;

  @androidx.annotation.NonNull
  public final TextView timeTv;

  /**
   * Private so only bind creates instances, after every child has been found.
   */
  private HistoryItemBinding(@androidx.annotation.NonNull LinearLayout rootView,
      @androidx.annotation.NonNull LinearLayout itemLayout, @androidx.annotation.NonNull TextView contentTv,
      @androidx.annotation.NonNull TextView timeTv) {
    this.rootView = rootView;
    this.itemLayout = itemLayout;
    this.contentTv = contentTv;
    this.timeTv = timeTv;
  }

  @Override
  @androidx.annotation.NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static HistoryItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes get no LayoutParams until it is added to a
    // container.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static HistoryItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static HistoryItemBinding bind(@androidx.annotation.NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its resource name.
    int id;
    // The child looked up under R.id.layout is bound to itemLayout; a failed lookup leaves id at
    // that child's ID for the message below.
    missingId: {
      id = R.id.layout;
      LinearLayout itemLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemLayout == null) {
        break missingId;
      }

      id = R.id.m_content_tv;
      TextView contentTv = ViewBindings.findChildViewById(rootView, id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.m_time_tv;
      TextView timeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new HistoryItemBinding((LinearLayout) rootView, itemLayout, contentTv, timeTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
