/*
 * Holds typed references to the views of the fragment_template layout, so callers need not look
 * them up by id. inflate builds the view tree, attaches it to a parent if asked, and passes it to
 * bind. bind looks up each required child by id and returns a binding only when all of them are
 * found. Every field is final and set once in the private constructor, so any instance holds a
 * view for each field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixleno.original.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class FragmentTemplateBinding implements ViewBinding {
  /**
   * Root view given to bind; getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds views from the include_title child through their own binding rather than as plain views.
   */
  @NonNull
  public final IncludeTitleBinding includeTitle;

  @NonNull
  public final MagicIndicator mMagicIndicator;

  @NonNull
  public final LinearLayout mMagicIndicatorLl;

  @NonNull
  public final LinearLayout mRootLl;

  @NonNull
  public final LinearLayout mSearchLl;

  @NonNull
  public final ViewPager mViewPager;

  private FragmentTemplateBinding(@NonNull ConstraintLayout rootView,
      @NonNull IncludeTitleBinding includeTitle, @NonNull MagicIndicator mMagicIndicator,
      @NonNull LinearLayout mMagicIndicatorLl, @NonNull LinearLayout mRootLl,
      @NonNull LinearLayout mSearchLl, @NonNull ViewPager mViewPager) {
    this.rootView = rootView;
    this.includeTitle = includeTitle;
    this.mMagicIndicator = mMagicIndicator;
    this.mMagicIndicatorLl = mMagicIndicatorLl;
    this.mRootLl = mRootLl;
    this.mSearchLl = mSearchLl;
    this.mViewPager = mViewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated on its own, and the caller must add it to a view
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the view afterwards, so bind always gets the layout's
    // own root and not the parent. If attachToParent is true, parent must be non-null, or addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTemplateBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups run in a fixed order. Each one sets id before it searches, so after a break id names
    // the view that was missing. For example, if include_title is found but m_magic_indicator is
    // not, the block exits with id equal to R.id.m_magic_indicator.
    missingId: {
      id = R.id.include_title;
      View includeTitle = ViewBindings.findChildViewById(rootView, id);
      if (includeTitle == null) {
        break missingId;
      }
      IncludeTitleBinding bindingIncludeTitle = IncludeTitleBinding.bind(includeTitle);

      id = R.id.m_magic_indicator;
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

      id = R.id.m_search_ll;
      LinearLayout mSearchLl = ViewBindings.findChildViewById(rootView, id);
      if (mSearchLl == null) {
        break missingId;
      }

      id = R.id.m_view_pager;
      ViewPager mViewPager = ViewBindings.findChildViewById(rootView, id);
      if (mViewPager == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new FragmentTemplateBinding((ConstraintLayout) rootView, bindingIncludeTitle,
          mMagicIndicator, mMagicIndicatorLl, mRootLl, mSearchLl, mViewPager);
    }
    // Reached only by a break. getResourceName turns the numeric id into its readable resource
    // name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
