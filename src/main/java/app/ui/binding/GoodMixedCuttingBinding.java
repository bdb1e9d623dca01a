/*
 * Binds the search screen layout's views: a search text view, an included title section, a
 * MagicIndicator tab strip, a ViewPager and two other views, each exposed as a final field. The
 * inflate overloads inflate the layout detached and pass its root to bind. bind looks up the six
 * ids in a fixed order and either builds the binding or throws, naming the missing id. The
 * included title is wrapped in its own TitleBinding during that pass, so callers reach its views
 * through includeTitle.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixleno.original.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class GoodMixedCuttingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView etSearchInput;

  @NonNull
  public final TitleBinding includeTitle;

  @NonNull
  public final MagicIndicator tabView;

  @NonNull
  public final TextView tvCustom;

  @NonNull
  public final View vieTitle;

  @NonNull
  public final ViewPager vpPage;

  private GoodMixedCuttingBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView etSearchInput, @NonNull TitleBinding includeTitle,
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
  public static GoodMixedCuttingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoodMixedCuttingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root, not parent, with parent only lending
    // layout params; when attachToParent is true the root is added by hand below, so parent must
    // then be non-null.
    View root = inflater.inflate(R.layout.activity_good_mixed_cutting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoodMixedCuttingBinding bind(@NonNull View rootView) {
    // id holds the view id looked up last; it is reported when that view is missing.
    int id;
    // Lookups run in field order and each miss breaks to the throw after this block, so only the
    // first absent id is reported.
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
      // The included view is bound right after it is found and before tabView is looked up, so an
      // exception from TitleBinding.bind surfaces ahead of any later missing id.
      TitleBinding binding_includeTitle = TitleBinding.bind(includeTitle);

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

      // The root is cast to ConstraintLayout, so bind throws ClassCastException for any other root
      // type.
      return new GoodMixedCuttingBinding((ConstraintLayout) rootView, etSearchInput,
          binding_includeTitle, tabView, tvCustom, vieTitle, vpPage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
