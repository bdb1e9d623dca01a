/*
 * Wraps the item_tools_top layout so that its four child views are reached as typed fields of one
 * object. Both inflate overloads build the view tree and hand its root to bind. bind looks up each
 * required child by id and either returns a filled binding or throws, naming the first id it did
 * not find. getRoot returns that same root for callers to attach or display.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixleno.original.R;

public final class ItemToolsTopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView hotIv;

  @NonNull
  public final LinearLayout itemLl;

  @NonNull
  public final ImageView rightIv;

  @NonNull
  public final TextView titleTv;

  private ItemToolsTopBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView hotIv,
      @NonNull LinearLayout itemLl, @NonNull ImageView rightIv, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.hotIv = hotIv;
    this.itemLl = itemLl;
    this.rightIv = rightIv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemToolsTopBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout_ attributes on the layout's root element are not turned into
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemToolsTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the root gets layout params suited to it. Attaching stays false
    // so the call returns the layout's root rather than the parent. attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_tools_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemToolsTopBinding bind(@NonNull View rootView) {
    // The first view that is not found leaves the block with its id still in "id".
    int id;
    missingId: {
      // Lookups run in field order, so if hot_iv and title_tv were both absent, the message would
      // name hot_iv.
      id = R.id.hot_iv;
      ImageView hotIv = ViewBindings.findChildViewById(rootView, id);
      if (hotIv == null) {
        break missingId;
      }

      id = R.id.item_ll;
      LinearLayout itemLl = ViewBindings.findChildViewById(rootView, id);
      if (itemLl == null) {
        break missingId;
      }

      id = R.id.right_iv;
      ImageView rightIv = ViewBindings.findChildViewById(rootView, id);
      if (rightIv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type fails
      // here with ClassCastException.
      return new ItemToolsTopBinding((ConstraintLayout) rootView, hotIv, itemLl, rightIv, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
