package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import bindingsupport.BindingRoot;
import bindingsupport.ChildViews;

import com.ixleno.original.R;

/**
 * Typed references to the views of adapter_history. Instances come only from bind, so no field is
 * null.
 */
public final class HistoryItemBinding implements BindingRoot {
  @annotations.NonNull
  private final LinearLayout rootView;

  @annotations.NonNull
  public final LinearLayout itemLayout;

  @annotations.NonNull
  public final TextView contentTv;

  @annotations.NonNull
  public final TextView timeTv;

  private HistoryItemBinding(@annotations.NonNull LinearLayout rootView,
      @annotations.NonNull LinearLayout itemLayout, @annotations.NonNull TextView contentTv,
      @annotations.NonNull TextView timeTv) {
    this.rootView = rootView;
    this.itemLayout = itemLayout;
    this.contentTv = contentTv;
    this.timeTv = timeTv;
  }

  @Override
  @annotations.NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @annotations.NonNull
  public static HistoryItemBinding inflate(@annotations.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @annotations.NonNull
  public static HistoryItemBinding inflate(@annotations.NonNull LayoutInflater inflater,
      @annotations.Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached and attached by hand below. If attachToParent is true and
    // parent is null, the call throws at addView.
    View root = inflater.inflate(R.layout.adapter_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @annotations.NonNull
  public static HistoryItemBinding bind(@annotations.NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its resource name.
    int id;
    missingId: {
      // The itemLayout field is looked up by R.id.layout, not by an ID matching its name. Renaming
      // that ID in the layout must change this line.
      id = R.id.layout;
      LinearLayout itemLayout = (LinearLayout) ChildViews.findChildViewById(rootView, id);
      if (itemLayout == null) {
        break missingId;
      }

      id = R.id.m_content_tv;
      TextView contentTv = (TextView) ChildViews.findChildViewById(rootView, id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.m_time_tv;
      TextView timeTv = (TextView) ChildViews.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      // This throws ClassCastException if the root is not a LinearLayout.
      return new HistoryItemBinding((LinearLayout) rootView, itemLayout, contentTv, timeTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
