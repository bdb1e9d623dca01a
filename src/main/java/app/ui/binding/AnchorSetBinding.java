/*
 * Binds the activity_anchor_set layout to four typed child views: two text views, a SeekBar and a
 * LinearLayout. The inflate overloads build the tree and pass it to bind, which resolves each view
 * by ID and constructs the binding or throws naming the first missing ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixleno.original.R;

public final class AnchorSetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout anchorLl;

  @NonNull
  public final TextView anchorTv;

  @NonNull
  public final SeekBar speedBar;

  @NonNull
  public final TextView speedTv;

  private AnchorSetBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout anchorLl,
      @NonNull TextView anchorTv, @NonNull SeekBar speedBar, @NonNull TextView speedTv) {
    this.rootView = rootView;
    this.anchorLl = anchorLl;
    this.anchorTv = anchorTv;
    this.speedBar = speedBar;
    this.speedTv = speedTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AnchorSetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AnchorSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so its own root comes back; if attachToParent is true it
    // is added afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_anchor_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AnchorSetBinding bind(@NonNull View rootView) {
    int id;
    // Leaves the block with id set to the first required view that is missing.
    missingId: {
      // IDs are checked in this order, so the error always names the earliest missing one.
      id = R.id.m_anchor_ll;
      LinearLayout anchorLl = ViewBindings.findChildViewById(rootView, id);
      if (anchorLl == null) {
        break missingId;
      }

      id = R.id.m_anchor_tv;
      TextView anchorTv = ViewBindings.findChildViewById(rootView, id);
      if (anchorTv == null) {
        break missingId;
      }

      id = R.id.m_speed_bar;
      SeekBar speedBar = ViewBindings.findChildViewById(rootView, id);
      if (speedBar == null) {
        break missingId;
      }

      id = R.id.m_speed_tv;
      TextView speedTv = ViewBindings.findChildViewById(rootView, id);
      if (speedTv == null) {
        break missingId;
      }

      // rootView must be a LinearLayout or this cast throws ClassCastException.
      return new AnchorSetBinding((LinearLayout) rootView, anchorLl, anchorTv, speedBar, speedTv);
    }
    // Only a break reaches here; getResourceName turns the numeric ID into its full resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
