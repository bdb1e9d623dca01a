/*
 * Holds typed references to the views of the activity_goot_mixed_cut layout so callers avoid
 * repeated lookups. Both inflate overloads end in bind, and callers with an already inflated root
 * can call bind directly. bind looks up six required children, wraps the included title view in
 * its own binding, and builds the instance through the private constructor. Fields are set once,
 * so the references stay tied to the root they were bound from.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.ixleno.original.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivityGootMixedCutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView etSearchInput;

  @NonNull
  public final CommonTitle11Binding includeTitle;

  @NonNull
  public final MagicIndicator tabView;

  @NonNull
  public final TextView tvCustom;

  @NonNull
  public final View vieTitle;

  @NonNull
  public final ViewPager vpPage;

  private ActivityGootMixedCutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView etSearchInput, @NonNull CommonTitle11Binding includeTitle,
      @NonNull MagicIndicator tabView, @NonNull TextView tvCustom, @NonNull View vieTitle,
      @NonNull ViewPager vpPage) {
    this.rootView = rootView;
    this.etSearchInput = etSearchInput;
    this.includeTitle = includeTitle;
    this.tabView = tabView;
    this.tvCustom = tvCustom;
    this.vieTitle = vieTitle;
    this.vpPage = vpPage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGootMixedCutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the root gets no parent-derived layout params and
    // the caller must add it to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGootMixedCutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the inflated root rather than the parent, while a
    // non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.activity_goot_mixed_cut, parent, false);
    if (attachToParent) {
      // If attachToParent is true while parent is null, this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGootMixedCutBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so a failed lookup breaks out with id naming the
    // missing view; e.g. if etSearchInput and include_title are found but tabView is not, id
    // equals R.id.tabView when the block exits.
    missingId: {
      id = R.id.etSearchInput;
      TextView etSearchInput = ViewBindings.findChildViewById(rootView, id);
      if (etSearchInput == null) {
        break missingId;
      }

      id = R.id.include_title;
      View includeTitle = ViewBindings.findChildViewById(rootView, id);
      if (includeTitle == null) {
        break missingId;
      }
      CommonTitle11Binding binding_includeTitle = CommonTitle11Binding.bind(includeTitle);

      id = R.id.tabView;
      MagicIndicator tabView = ViewBindings.findChildViewById(rootView, id);
      if (tabView == null) {
        break missingId;
      }

      id = R.id.tvCustom;
      TextView tvCustom = ViewBindings.findChildViewById(rootView, id);
      if (tvCustom == null) {
        break missingId;
      }

      id = R.id.vieTitle;
      View vieTitle = ViewBindings.findChildViewById(rootView, id);
      if (vieTitle == null) {
        break missingId;
      }

      id = R.id.vpPage;
      ViewPager vpPage = ViewBindings.findChildViewById(rootView, id);
      if (vpPage == null) {
        break missingId;
      }

      return new ActivityGootMixedCutBinding((ConstraintLayout) rootView, etSearchInput,
          binding_includeTitle, tabView, tvCustom, vieTitle, vpPage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
