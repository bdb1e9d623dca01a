/*
 * Builds and holds the views of the local material screen: a RelativeLayout root with five
 * required children, namely a background image, a back image, a sliding tab strip, a title row and
 * a view pager. Both inflate overloads pass the inflated tree to bind, which looks up every child
 * by id. bind constructs the holder only when all five are found; otherwise it throws an exception
 * naming the first id it could not find. The private constructor sets the final fields once, so a
 * holder can only come from inflate or bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.ixleno.original.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityLocalMaterialBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final ImageView backgroundView;

  @NonNull
  public final ImageView backView;

  @NonNull
  public final SlidingTabLayout slideTab;

  @NonNull
  public final LinearLayout titleLayout;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Only bind calls this, and only after each argument has been checked as non-null.
   */
  private ActivityLocalMaterialBinding(@NonNull final RelativeLayout rootView,
      @NonNull final ImageView bgIv, @NonNull final ImageView mBackIv,
      @NonNull final SlidingTabLayout mSlideTab, @NonNull final LinearLayout titleLayout,
      @NonNull final ViewPager viewpager) {
    this.root = rootView;
    this.backgroundView = bgIv;
    this.backView = mBackIv;
    this.slideTab = mSlideTab;
    this.titleLayout = titleLayout;
    this.viewPager = viewpager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityLocalMaterialBinding inflate(@NonNull final LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes get no LayoutParams until some container adds
    // the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLocalMaterialBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Passing parent with false lets the inflater build LayoutParams from parent without
    // attaching. Attaching happens below only on request, so a true flag needs a non-null parent.
    final View root = inflater.inflate(R.layout.activity_local_material, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLocalMaterialBinding bind(@NonNull final View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its id.
    int id;
    missingId: {
      id = R.id.bg_iv;
      final ImageView bgIv = ViewBindings.findChildViewById(rootView, id);
      if (bgIv == null) {
        break missingId;
      }

      id = R.id.m_back_iv;
      final ImageView mBackIv = ViewBindings.findChildViewById(rootView, id);
      if (mBackIv == null) {
        break missingId;
      }

      id = R.id.m_slide_tab;
      final SlidingTabLayout mSlideTab = ViewBindings.findChildViewById(rootView, id);
      if (mSlideTab == null) {
        break missingId;
      }

      id = R.id.title_layout;
      final LinearLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.viewpager;
      final ViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // Runs only after all five lookups succeed; the cast throws ClassCastException if the root
      // is not a RelativeLayout.
      return new ActivityLocalMaterialBinding((RelativeLayout) rootView, bgIv, mBackIv, mSlideTab,
          titleLayout, viewpager);
    }
    // id still holds the last id assigned, which is the lookup that failed. For example, if bg_iv
    // is found but m_back_iv is absent, id is R.id.m_back_iv, and the message names that resource.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
