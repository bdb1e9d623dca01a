/*
 * Gives typed access to the fragment_template_notitle layout, whose ConstraintLayout root holds a
 * MagicIndicator, a ViewPager and two LinearLayouts. The inflate overloads inflate the layout and
 * pass the root to bind. bind checks the four children in a fixed order: the indicator, its
 * LinearLayout, the root LinearLayout, then the pager. It stops at the first one not found, so the
 * exception names only that id even when later children are missing too. Callers reach every view
 * through the public final fields, and the root through getRoot.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixleno.original.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class FragmentTemplateNotitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final LinearLayout magicIndicatorLl;

  @NonNull
  public final LinearLayout rootLl;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public static FragmentTemplateNotitleBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTemplateNotitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the inflater build the root's layout params
    // from it, while adding the view stays under the attachToParent check below.
    View root = inflater.inflate(R.layout.fragment_template_notitle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTemplateNotitleBinding bind(@NonNull View rootView) {
    // On a missing child view, falls through to the error with that view's id.
    int id;
    missingId: {
      id = R.id.m_magic_indicator;
      // Each lookup sets id before searching, so when a break leaves the block, id still holds the
      // id that was not found.
      MagicIndicator mMagicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (mMagicIndicator == null) {
        break missingId;
      }

      id = R.id.m_magic_indicator_ll;
      LinearLayout mMagicIndicatorLl = ViewBindings.findChildViewById(rootView, id);
      if (mMagicIndicatorLl == null) {
        break missingId;
      }

      id = R.id.m_root_ll;
      LinearLayout mRootLl = ViewBindings.findChildViewById(rootView, id);
      if (mRootLl == null) {
        break missingId;
      }

      id = R.id.m_view_pager;
      ViewPager mViewPager = ViewBindings.findChildViewById(rootView, id);
      if (mViewPager == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; inflating a different root type into this
      // binding throws ClassCastException here.
      return new FragmentTemplateNotitleBinding((ConstraintLayout) rootView, mMagicIndicator,
          mMagicIndicatorLl, mRootLl, mViewPager);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // shows a readable id instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  private FragmentTemplateNotitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull MagicIndicator magicIndicator, @NonNull LinearLayout magicIndicatorLl,
      @NonNull LinearLayout rootLl, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.magicIndicator = magicIndicator;
    this.magicIndicatorLl = magicIndicatorLl;
    this.rootLl = rootLl;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
