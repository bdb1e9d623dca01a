/*
 * Binds the activity_point_use_history layout: a LinearLayout under vip_layout, TextViews under
 * total_text, gain_text and consume_text, a MagicIndicator tab strip, a ViewPager and a nested
 * include bound as IncludeLoadingBinding. bind looks these up below the LinearLayout root in that
 * order, binding the include last, and stops at the first missing ID with a NullPointerException
 * that names it. inflate creates the tree and hands its root to bind, so both routes apply the
 * same checks.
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
import androidx.viewpager.widget.ViewPager;
import com.ixleno.original.R;
import net.lucode.hackware.magicindicator.MagicIndicator;

/** Binding of activity_point_use_history: points totals and the gain/use pages. */
public final class PointUseHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout vipLayout;

  @NonNull
  public final TextView totalText;

  @NonNull
  public final TextView gainText;

  @NonNull
  public final TextView consumeText;

  /**
   * Despite the field name and the ID tab_layout, the type here is MagicIndicator, so only
   * MagicIndicator methods are available on it.
   */
  @NonNull
  public final MagicIndicator tabLayout;

  /**
   * Held alongside tabLayout in the same binding; bind does not connect the indicator and the
   * pager to each other.
   */
  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final IncludeLoadingBinding loadingInclude;

  private PointUseHistoryBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout vipLayout, @NonNull TextView totalText, @NonNull TextView gainText, @NonNull TextView consumeText, @NonNull MagicIndicator tabLayout, @NonNull ViewPager viewPager, @NonNull IncludeLoadingBinding loadingInclude) {
    this.rootView = rootView;
    this.vipLayout = vipLayout;
    this.totalText = totalText;
    this.gainText = gainText;
    this.consumeText = consumeText;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
    this.loadingInclude = loadingInclude;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PointUseHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PointUseHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflated root is returned rather than parent since attach is false; addView below needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_point_use_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PointUseHistoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.vip_layout;
      LinearLayout vipLayout = ViewBindings.findChildViewById(rootView, id);
      if (vipLayout == null) {
        break missingId;
      }

      id = R.id.total_text;
      TextView totalText = ViewBindings.findChildViewById(rootView, id);
      if (totalText == null) {
        break missingId;
      }

      id = R.id.gain_text;
      TextView gainText = ViewBindings.findChildViewById(rootView, id);
      if (gainText == null) {
        break missingId;
      }

      id = R.id.consume_text;
      TextView consumeText = ViewBindings.findChildViewById(rootView, id);
      if (consumeText == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      MagicIndicator tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.loading_include;
      // Located as a plain View, then handed to IncludeLoadingBinding.bind, whose exceptions
      // propagate unchanged.
      View loadingIncludeView = ViewBindings.findChildViewById(rootView, id);
      if (loadingIncludeView == null) {
        break missingId;
      }
      IncludeLoadingBinding loadingInclude = IncludeLoadingBinding.bind(loadingIncludeView);

      // The root is cast only after all seven lookups succeed, so a missing child is reported
      // before a wrong root type.
      return new PointUseHistoryBinding((LinearLayout) rootView, vipLayout, totalText, gainText, consumeText, tabLayout, viewPager, loadingInclude);
    }
    // For example, if every view up to consume_text is found but tab_layout is not, id still holds
    // R.id.tab_layout and the message ends in :id/tab_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
