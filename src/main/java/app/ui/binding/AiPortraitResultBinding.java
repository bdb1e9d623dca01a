/*
 * Wraps the inflated activity_ai_portrait_result layout and holds typed references to its six
 * required child views, so callers reach them as fields instead of looking them up. Either inflate
 * overload inflates the layout and hands the view to bind. bind looks up each child by ID in a
 * fixed order, then either builds the binding through the private constructor or throws, naming
 * the first ID it could not find. Once built, the references never change.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixleno.baseutils.widget.GradientView;
import com.ixleno.original.R;

/**
 * This class implements a ViewBinding for the layout file.
 */
public final class AiPortraitResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final GradientView downloadGradient;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView tipText;

  @NonNull
  public final TextView pictureCountText;

  @NonNull
  public final ViewPager2 pictureViewPager;

  /**
   * Private so that instances come only from bind, which has already checked that every view is
   * present and non-null.
   */
  private AiPortraitResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backgroundImage, @NonNull GradientView downloadGradient,
      @NonNull LinearLayout contentLayout, @NonNull TextView tipText,
      @NonNull TextView pictureCountText, @NonNull ViewPager2 pictureViewPager) {
    this.root = rootView;
    this.backgroundImage = backgroundImage;
    this.downloadGradient = downloadGradient;
    this.contentLayout = contentLayout;
    this.tipText = tipText;
    this.pictureCountText = pictureCountText;
    this.pictureViewPager = pictureViewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static AiPortraitResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated without attaching, so the returned view is the layout's own root rather
   * than parent, and attaching is then done by hand. When attachToParent is true, parent must be
   * non-null because addView is called on it.
   */
  @NonNull
  public static AiPortraitResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_ai_portrait_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AiPortraitResultBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching. A break out of this block therefore leaves
    // id naming the view that was not found, and because the checks run in field order, that is
    // the first missing one.
    missingId: {
      id = R.id.bg_iv;
      ImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = R.id.download_gv;
      GradientView downloadGradient = ViewBindings.findChildViewById(rootView, id);
      if (downloadGradient == null) {
        break missingId;
      }

      id = R.id.m_root_ll;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.m_tip_tv;
      TextView tipText = ViewBindings.findChildViewById(rootView, id);
      if (tipText == null) {
        break missingId;
      }

      id = R.id.show_picture_num;
      TextView pictureCountText = ViewBindings.findChildViewById(rootView, id);
      if (pictureCountText == null) {
        break missingId;
      }

      id = R.id.show_picture_view_pager;
      ViewPager2 pictureViewPager = ViewBindings.findChildViewById(rootView, id);
      if (pictureViewPager == null) {
        break missingId;
      }

      // The root view must be a ConstraintLayout, or this cast throws ClassCastException.
      return new AiPortraitResultBinding((ConstraintLayout) rootView, backgroundImage,
          downloadGradient, contentLayout, tipText, pictureCountText, pictureViewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
