/*
 * Binds the thirteen typed child views of the activity_good_mixed_detail_v2 layout to public
 * fields, so callers reach them without repeated lookups. Callers either inflate the layout
 * through one of the two inflate methods, which pass the new root to bind, or call bind directly
 * on an already inflated view. bind resolves every child by ID beneath the root and only then
 * builds an instance through the private constructor. Every public field is therefore non-null
 * once an instance exists, and a missing child ends with a NullPointerException naming its ID
 * instead.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.ixleno.original.R;
import com.ixleno.original.widget.CircleImageView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class GoodMixedDetailBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and exposed through getRoot; bind casts the given
   * view to ConstraintLayout, so this always holds that same view.
   */
  @androidx.annotation.NonNull
  private final ConstraintLayout rootView;

  @androidx.annotation.NonNull
  public final AppBarLayout appBarLayout;

  @androidx.annotation.NonNull
  public final LinearLayout banner;

  @androidx.annotation.NonNull
  public final Button btnSelect;

  @androidx.annotation.NonNull
  public final Button btnSmartSubmit;

  @androidx.annotation.NonNull
  public final FrameLayout flTitle;

  @androidx.annotation.NonNull
  public final CircleImageView ivCover;

  @androidx.annotation.NonNull
  public final ImageView mBackIv;

  @androidx.annotation.NonNull
  public final TextView mTitleTv;

  @androidx.annotation.NonNull
  public final MagicIndicator tabView;

  @androidx.annotation.NonNull
  public final Toolbar toolbar;

  @androidx.annotation.NonNull
  public final TextView tvDes;

  @androidx.annotation.NonNull
  public final View viewLine;

  @androidx.annotation.NonNull
  public final ViewPager vpPage;

  /**
   * Private so that instances come only from bind, after each view has been found; it stores the
   * references without further checks.
   */
  private GoodMixedDetailBinding(@androidx.annotation.NonNull ConstraintLayout rootView,
      @androidx.annotation.NonNull AppBarLayout appBarLayout, @androidx.annotation.NonNull LinearLayout banner,
      @androidx.annotation.NonNull Button btnSelect, @androidx.annotation.NonNull Button btnSmartSubmit,
      @androidx.annotation.NonNull FrameLayout flTitle, @androidx.annotation.NonNull CircleImageView ivCover,
      @androidx.annotation.NonNull ImageView mBackIv, @androidx.annotation.NonNull TextView mTitleTv,
      @androidx.annotation.NonNull MagicIndicator tabView, @androidx.annotation.NonNull Toolbar toolbar,
      @androidx.annotation.NonNull TextView tvDes, @androidx.annotation.NonNull View viewLine,
      @androidx.annotation.NonNull ViewPager vpPage) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.banner = banner;
    this.btnSelect = btnSelect;
    this.btnSmartSubmit = btnSmartSubmit;
    this.flTitle = flTitle;
    this.ivCover = ivCover;
    this.mBackIv = mBackIv;
    this.mTitleTv = mTitleTv;
    this.tabView = tabView;
    this.toolbar = toolbar;
    this.tvDes = tvDes;
    this.viewLine = viewLine;
    this.vpPage = vpPage;
  }

  @Override
  @androidx.annotation.NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static GoodMixedDetailBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static GoodMixedDetailBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build LayoutParams matching the
    // parent's type, while still returning the inflated root itself rather than the parent, which
    // is the view bind needs.
    View root = inflater.inflate(R.layout.activity_good_mixed_detail_v2, parent, false);
    // Attaching here, after inflation, adds the root as the parent's last child.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static GoodMixedDetailBinding bind(@androidx.annotation.NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its resource name.
    int id;
    // Each failed lookup leaves id set to that child's ID and jumps past this block; for example,
    // if R.id.banner is absent, id stays R.id.banner and the eleven lookups after it are never
    // made.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.banner;
      LinearLayout banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.btnSelect;
      Button btnSelect = ViewBindings.findChildViewById(rootView, id);
      if (btnSelect == null) {
        break missingId;
      }

      id = R.id.btnSmartSubmit;
      Button btnSmartSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSmartSubmit == null) {
        break missingId;
      }

      id = R.id.flTitle;
      FrameLayout flTitle = ViewBindings.findChildViewById(rootView, id);
      if (flTitle == null) {
        break missingId;
      }

      id = R.id.ivCover;
      CircleImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.m_back_iv;
      ImageView mBackIv = ViewBindings.findChildViewById(rootView, id);
      if (mBackIv == null) {
        break missingId;
      }

      id = R.id.m_title_tv;
      TextView mTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (mTitleTv == null) {
        break missingId;
      }

      id = R.id.tabView;
      MagicIndicator tabView = ViewBindings.findChildViewById(rootView, id);
      if (tabView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvDes;
      TextView tvDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.viewLine;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.vpPage;
      ViewPager vpPage = ViewBindings.findChildViewById(rootView, id);
      if (vpPage == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded, so no argument here is null.
      return new GoodMixedDetailBinding((ConstraintLayout) rootView, appBarLayout, banner,
          btnSelect, btnSmartSubmit, flTitle, ivCover, mBackIv, mTitleTv, tabView, toolbar, tvDes,
          viewLine, vpPage);
    }
    // getResourceName turns the numeric ID into its package:type/entry form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
