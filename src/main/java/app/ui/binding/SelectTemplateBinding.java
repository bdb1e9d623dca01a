/*
 * Binds the activity_select_template layout: a MagicIndicator, a ViewPager, a nested include bound
 * as IncludePagerBinding, and a TextView under next_button. bind finds them below a LinearLayout
 * root in that order, binding the include as soon as its root is found. It throws a
 * NullPointerException naming the first missing ID. inflate builds the tree and delegates to bind.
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

/** Binding of activity_select_template: template tabs and pages, next button. */
public final class SelectTemplateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Found under ID pager_container and bound through IncludePagerBinding.bind. It is held
   * separately from viewPager, which bind looks up on its own under view_pager.
   */
  @NonNull
  public final IncludePagerBinding pagerContainer;

  @NonNull
  public final TextView nextButton;

  private SelectTemplateBinding(@NonNull LinearLayout rootView, @NonNull MagicIndicator magicIndicator, @NonNull ViewPager viewPager, @NonNull IncludePagerBinding pagerContainer, @NonNull TextView nextButton) {
    this.rootView = rootView;
    this.magicIndicator = magicIndicator;
    this.viewPager = viewPager;
    this.pagerContainer = pagerContainer;
    this.nextButton = nextButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectTemplateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflated root is returned rather than parent because attach is false; parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_select_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectTemplateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.magic_indicator;
      MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.pager_container;
      View pagerContainerView = ViewBindings.findChildViewById(rootView, id);
      if (pagerContainerView == null) {
        break missingId;
      }
      // The include is bound before next_button is looked up. An exception from
      // IncludePagerBinding.bind therefore propagates ahead of any report that next_button is
      // missing.
      IncludePagerBinding pagerContainer = IncludePagerBinding.bind(pagerContainerView);

      id = R.id.next_button;
      TextView nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      // The root is cast only after every lookup succeeds, so a missing view is reported ahead of
      // a wrong root type.
      return new SelectTemplateBinding((LinearLayout) rootView, magicIndicator, viewPager, pagerContainer, nextButton);
    }
    // For example, if magic_indicator is found but view_pager is not, id still holds
    // R.id.view_pager and the message ends in :id/view_pager.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
