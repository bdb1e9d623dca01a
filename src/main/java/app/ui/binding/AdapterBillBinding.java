/*
 * Holds typed references to the five text views of the adapter_bill row layout, whose root is a
 * LinearLayout. Either inflate overload inflates that layout and hands its root to bind. bind
 * looks up each id in turn and returns the holder only when all five are present. Otherwise it
 * throws with the name of the first id that is absent.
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

public final class AdapterBillBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView coins;

  @NonNull
  public final TextView desc;

  /**
   * Bound to the view with id m_tip_tv, so the field name does not match the id.
   */
  @NonNull
  public final TextView tipText;

  @NonNull
  public final TextView trade;

  /**
   * Bound to the view with id type_tv.
   */
  @NonNull
  public final TextView typeText;

  private AdapterBillBinding(@NonNull LinearLayout rootView, @NonNull TextView coins,
      @NonNull TextView desc, @NonNull TextView tipText, @NonNull TextView trade,
      @NonNull TextView typeText) {
    this.rootView = rootView;
    this.coins = coins;
    this.desc = desc;
    this.tipText = tipText;
    this.trade = trade;
    this.typeText = typeText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterBillBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterBillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; the row is added to it just when attachToParent is
    // true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.adapter_bill, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterBillBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    // Checks run in the order coins, desc, m_tip_tv, trade, type_tv; if both desc and trade are
    // absent, only desc is reported.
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

      // The cast requires the root passed to bind to be a LinearLayout, not just any view holding
      // these ids.
      return new AdapterBillBinding((LinearLayout) rootView, coins, desc, tipText, trade,
          typeText);
    }
    // The message carries the full resource name of the id that failed, for example one ending in
    // id/m_tip_tv when tipText is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
