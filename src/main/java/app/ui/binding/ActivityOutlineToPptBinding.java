/*
 * Wraps activity_outline_to_ppt. inflate builds the tree, bind finds the seven required children
 * by id in a fixed order, and the private constructor stores them with the root. No include
 * binding is involved, so every field is a plain view reference. The first missing id stops
 * binding with a NullPointerException naming it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;
import com.flyco.tablayout.SegmentTabLayout;
import com.ixleno.original.R;

/** Binding of activity_outline_to_ppt: the two outline input pages. */
public final class ActivityOutlineToPptBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout titleBar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvHowToUse;

  /**
   * bind casts whatever view has id tab_layout to SegmentTabLayout, so a different widget under
   * that id fails with ClassCastException.
   */
  @NonNull
  public final SegmentTabLayout tabLayout;

  @NonNull
  public final LinearLayout tipLayout;

  /**
   * Typed as the androidx.viewpager ViewPager, so adapters and listeners that callers attach must
   * use that class's API.
   */
  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final LinearLayout bottomLayout;

  /**
   * Called only from bind once every lookup has succeeded, so none of the stored references is
   * null.
   */
  private ActivityOutlineToPptBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout titleBar, @NonNull ImageView ivBack, @NonNull TextView tvHowToUse, @NonNull SegmentTabLayout tabLayout, @NonNull LinearLayout tipLayout, @NonNull ViewPager viewPager, @NonNull LinearLayout bottomLayout) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.ivBack = ivBack;
    this.tvHowToUse = tvHowToUse;
    this.tabLayout = tabLayout;
    this.tipLayout = tipLayout;
    this.viewPager = viewPager;
    this.bottomLayout = bottomLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOutlineToPptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOutlineToPptBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated without attaching so the returned view is the layout root; addView attaches it when
    // asked, and throws if parent is null.
    View root = inflater.inflate(R.layout.activity_outline_to_ppt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOutlineToPptBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each step writes id before its lookup so the exception below can name the view that was
      // not found.
      id = R.id.title_bar;
      LinearLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tv_how_to_use;
      TextView tvHowToUse = ViewBindings.findChildViewById(rootView, id);
      if (tvHowToUse == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      SegmentTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tip_layout;
      LinearLayout tipLayout = ViewBindings.findChildViewById(rootView, id);
      if (tipLayout == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.bottom_layout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      // The root itself is cast, so the layout root must be a LinearLayout even though title_bar
      // is looked up as a separate child.
      return new ActivityOutlineToPptBinding((LinearLayout) rootView, titleBar, ivBack, tvHowToUse, tabLayout, tipLayout, viewPager, bottomLayout);
    }
    // Example: a layout without tip_layout passes the first four lookups, breaks at the fifth,
    // never searches view_pager or bottom_layout, and reports tip_layout's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
