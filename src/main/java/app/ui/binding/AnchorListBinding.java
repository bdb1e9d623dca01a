/*
 * Binds the anchor list layout to typed fields. Either inflate overload builds the view tree and
 * passes it to bind. bind finds the indicator and the pager under the LinearLayout root and stores
 * them in public final fields. getRoot returns the root that those fields were found under.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.ixleno.original.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class AnchorListBinding
    implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MagicIndicator slideTab;

  @NonNull
  public final ViewPager viewPager;

  private AnchorListBinding(@NonNull LinearLayout rootView,
      @NonNull MagicIndicator mSlideTab,
      @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.slideTab = mSlideTab;
    this.viewPager = viewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AnchorListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from any container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AnchorListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated detached, so the parent only supplies layout params. When asked,
    // addView attaches it afterwards, and bind runs on the same root either way.
    View root = inflater.inflate(R.layout.activity_anchor_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AnchorListBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the id of the first one missing is reported.
    int id;
    missingId: {
      id = R.id.m_slide_tab;
      MagicIndicator mSlideTab = ViewBindings.findChildViewById(rootView, id);
      if (mSlideTab == null) {
        // The break leaves id naming this view, so the message after the block reports the first
        // lookup that failed.
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // The root itself must be a LinearLayout, or this cast throws ClassCastException instead of
      // the missing-view error.
      return new AnchorListBinding((LinearLayout) rootView, mSlideTab, viewpager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
