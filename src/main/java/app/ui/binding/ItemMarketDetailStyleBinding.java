/*
 * Holds typed references to the three child views of the item_market_detail_style layout and its
 * LinearLayout root. The inflate overloads inflate that layout and pass it to bind. bind looks up
 * bg_select_iv, iv and tv in that order and throws, naming the first one it cannot find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;

import com.ixleno.baseutils.widget.RoundImageView;
import com.ixleno.original.R;

public final class ItemMarketDetailStyleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundImageView bgSelectIv;

  @NonNull
  public final RoundImageView iv;

  @NonNull
  public final TextView tv;

  private ItemMarketDetailStyleBinding(@NonNull LinearLayout rootView,
      @NonNull RoundImageView bgSelectIv, @NonNull RoundImageView iv, @NonNull TextView tv) {
    this.rootView = rootView;
    this.bgSelectIv = bgSelectIv;
    this.iv = iv;
    this.tv = tv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMarketDetailStyleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMarketDetailStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; with attachToParent true the root is added by
    // hand, and a null parent then makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.item_market_detail_style, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMarketDetailStyleBinding bind(@NonNull View rootView) {
    // Leaving the block early means the view with the current id was not found.
    int id;
    // For example, with bg_select_iv present but iv absent, id stays R.id.iv after the break, and
    // the message names iv, not tv.
    missingId: {
      id = R.id.bg_select_iv;
      RoundImageView bgSelectIv = ViewBindings.findChildViewById(rootView, id);
      if (bgSelectIv == null) {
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

      // The cast requires the root of the item layout to be a LinearLayout; any other root type
      // throws ClassCastException.
      return new ItemMarketDetailStyleBinding((LinearLayout) rootView, bgSelectIv, iv, tv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
