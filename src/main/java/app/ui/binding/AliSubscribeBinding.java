/*
 * Wraps the item_ali_subscribe layout so callers reach its six text views through final fields.
 * Both inflate overloads build the view tree and pass it to bind. bind finds each child by id in
 * turn and constructs the holder only when all six exist. The first missing one stops the search
 * and throws a NullPointerException naming its resource.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixleno.original.R;

public final class AliSubscribeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView coins;

  @NonNull
  public final TextView desc;

  @NonNull
  public final TextView feedText;

  @NonNull
  public final TextView tipText;

  @NonNull
  public final TextView trade;

  @NonNull
  public final TextView typeText;

  /**
   * Private, so every instance comes from bind, which has already checked that each view is
   * present.
   */
  private AliSubscribeBinding(@NonNull LinearLayout rootView, @NonNull TextView coins,
      @NonNull TextView desc, @NonNull TextView feedText, @NonNull TextView tipText,
      @NonNull TextView trade, @NonNull TextView typeText) {
    this.rootView = rootView;
    this.coins = coins;
    this.desc = desc;
    this.feedText = feedText;
    this.tipText = tipText;
    this.trade = trade;
    this.typeText = typeText;
  }

  @NonNull
  public static AliSubscribeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AliSubscribeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attaching so the inflater returns the layout's own root rather than
    // the parent; attaching, when requested, is done by hand below so bind still receives the
    // inflated view.
    View root = inflater.inflate(R.layout.item_ali_subscribe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AliSubscribeBinding bind(@NonNull View rootView) {
    // id is declared outside the labelled block so that, after a break, it still holds the id of
    // the view that was not found, which the error message reports.
    int id;
    missingId: {
      id = R.id.coins;
      TextView coins = ViewBindings.findChildViewById(rootView, id);
      if (coins == null) {
        break missingId;
      }

      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.feed_tv;
      TextView feedText = ViewBindings.findChildViewById(rootView, id);
      if (feedText == null) {
        break missingId;
      }

      id = R.id.m_tip_tv;
      TextView tipText = ViewBindings.findChildViewById(rootView, id);
      if (tipText == null) {
        break missingId;
      }

      id = R.id.trade;
      TextView trade = ViewBindings.findChildViewById(rootView, id);
      if (trade == null) {
        break missingId;
      }

      id = R.id.type_tv;
      TextView typeText = ViewBindings.findChildViewById(rootView, id);
      if (typeText == null) {
        break missingId;
      }

      // The cast assumes the given view is the layout's LinearLayout root.
      return new AliSubscribeBinding((LinearLayout) rootView, coins, desc, feedText, tipText, trade,
          typeText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
