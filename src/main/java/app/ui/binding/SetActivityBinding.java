/*
 * Collects typed references to the nine rows, switch and containers of the activity_set settings
 * screen, so callers reach them as fields instead of repeated lookups. The view is either inflated
 * from activity_set or supplied already inflated. In both cases bind checks each of the nine
 * children in a fixed order and builds the instance only when all of them are present. The root
 * must be a LinearLayout, because bind casts it to that type when constructing the binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixleno.baseutils.widget.GradientView;
import com.ixleno.original.R;
import com.suke.widget.SwitchButton;

public final class SetActivityBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; kept private so callers reach it only
   * through that method.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout aliSubscribeLayout;

  @NonNull
  public final LinearLayout cancelLayout;

  @NonNull
  public final LinearLayout clearLayout;

  /**
   * Declared as GradientView, so the element with id m_out_login_tv must be of that class; the
   * typed assignment in bind throws a ClassCastException otherwise.
   */
  @NonNull
  public final GradientView outLoginView;

  @NonNull
  public final LinearLayout resetLayout;

  @NonNull
  public final LinearLayout unregisterRow;

  @NonNull
  public final LinearLayout protectionMinorsLayout;

  @NonNull
  public final SwitchButton protectionMinorsSwitch;

  @NonNull
  public final RelativeLayout unregisterContainer;

  private SetActivityBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout aliSubscribeLayout, @NonNull LinearLayout cancelLayout,
      @NonNull LinearLayout clearLayout, @NonNull GradientView outLoginView,
      @NonNull LinearLayout resetLayout, @NonNull LinearLayout unregisterRow,
      @NonNull LinearLayout protectionMinorsLayout, @NonNull SwitchButton protectionMinorsSwitch,
      @NonNull RelativeLayout unregisterContainer) {
    this.rootView = rootView;
    this.aliSubscribeLayout = aliSubscribeLayout;
    this.cancelLayout = cancelLayout;
    this.clearLayout = clearLayout;
    this.outLoginView = outLoginView;
    this.resetLayout = resetLayout;
    this.unregisterRow = unregisterRow;
    this.protectionMinorsLayout = protectionMinorsLayout;
    this.protectionMinorsSwitch = protectionMinorsSwitch;
    this.unregisterContainer = unregisterContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SetActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a parent and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SetActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is passed as false even when attachToParent is true. The parent still supplies layout
    // params, and addView below attaches the root, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SetActivityBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the id of the first missing one is reported.
    int id;
    // Each lookup sets id before searching, so every break leaves id naming the view that was not
    // found. The nine checks run in the same order as the fields and stop at the first gap.
    missingId: {
      id = R.id.aliSubscribe;
      LinearLayout aliSubscribeLayout = ViewBindings.findChildViewById(rootView, id);
      if (aliSubscribeLayout == null) {
        break missingId;
      }

      id = R.id.m_cancel_ll;
      LinearLayout cancelLayout = ViewBindings.findChildViewById(rootView, id);
      if (cancelLayout == null) {
        break missingId;
      }

      id = R.id.m_clear_ll;
      LinearLayout clearLayout = ViewBindings.findChildViewById(rootView, id);
      if (clearLayout == null) {
        break missingId;
      }

      id = R.id.m_out_login_tv;
      GradientView outLoginView = ViewBindings.findChildViewById(rootView, id);
      if (outLoginView == null) {
        break missingId;
      }

      id = R.id.m_reset_ll;
      LinearLayout resetLayout = ViewBindings.findChildViewById(rootView, id);
      if (resetLayout == null) {
        break missingId;
      }

      id = R.id.m_unregister_ll;
      LinearLayout unregisterRow = ViewBindings.findChildViewById(rootView, id);
      if (unregisterRow == null) {
        break missingId;
      }

      id = R.id.protectionMinorsLl;
      LinearLayout protectionMinorsLayout = ViewBindings.findChildViewById(rootView, id);
      if (protectionMinorsLayout == null) {
        break missingId;
      }

      id = R.id.protectionMinorsSB;
      SwitchButton protectionMinorsSwitch = ViewBindings.findChildViewById(rootView, id);
      if (protectionMinorsSwitch == null) {
        break missingId;
      }

      id = R.id.unregister_layout;
      RelativeLayout unregisterContainer = ViewBindings.findChildViewById(rootView, id);
      if (unregisterContainer == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded; the cast throws if the root view is not a
      // LinearLayout.
      return new SetActivityBinding((LinearLayout) rootView, aliSubscribeLayout, cancelLayout,
          clearLayout, outLoginView, resetLayout, unregisterRow, protectionMinorsLayout,
          protectionMinorsSwitch, unregisterContainer);
    }
    // For example, if protectionMinorsSB is absent, the first seven lookups pass, id equals
    // R.id.protectionMinorsSB, and its full resource name goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
