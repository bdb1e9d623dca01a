/*
 * Binds an item layout with a LinearLayout root holding an icon ImageView and a name TextView, and
 * also exposes the root as ratioItem. inflate hands the inflated root to bind, which resolves each
 * required child in turn and stops at the first absent one, so the error reports only that id.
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
import com.ixleno.original.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RatioPopupItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ratioIcon;

  @NonNull
  public final LinearLayout ratioItem;

  @NonNull
  public final TextView ratioName;

  private RatioPopupItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ratioIcon,
      @NonNull LinearLayout ratioItem, @NonNull TextView ratioName) {
    this.rootView = rootView;
    this.ratioIcon = ratioIcon;
    this.ratioItem = ratioItem;
    this.ratioName = ratioName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RatioPopupItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RatioPopupItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding the view below keeps the parent's layout parameters while
    // attachment follows attachToParent; true with a null parent throws on addView.
    View root = inflater.inflate(R.layout.item_ratio_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RatioPopupItemBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the exception below.
    int id;
    missingId: {
      id = R.id.iv_ratio_icon;
      ImageView ratioIcon = ViewBindings.findChildViewById(rootView, id);
      if (ratioIcon == null) {
        break missingId;
      }

      // ratioItem is not looked up: it is the root cast again, so ratioItem and getRoot() return
      // the same view.
      LinearLayout ratioItem = (LinearLayout) rootView;

      // id is reassigned before each lookup, so if the icon is found but the name is not, id holds
      // R.id.tv_ratio_name when the block is left.
      id = R.id.tv_ratio_name;
      TextView ratioName = ViewBindings.findChildViewById(rootView, id);
      if (ratioName == null) {
        break missingId;
      }

      return new RatioPopupItemBinding((LinearLayout) rootView, ratioIcon, ratioItem, ratioName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
