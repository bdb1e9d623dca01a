package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import u863au55bcu5f63u4f6du5ca0.u9f3eu89dbu9879u5858u7045u8369u94adu8638u70deu612fu5823_2;
import u863au55bcu5f63u4f6du5ca0.u5a61u9509u7aa6_2;

import u5657u8db1u657cu640du54f3.u7089u8a87u60aeu728du9e54u97f8u5d32u7508u68d1_2;
import u5657u8db1u657cu640du54f3.u5d03u7f73u9806u6b64u60ebu707au4ed4u8ba4_2;

import com.flyco.tablayout.SlidingTabLayout;
import com.ixleno.original.R;

/**
 * Binds nine views of R.layout.activity_select_dubbing. All are required: bind throws rather than
 * return a binding with a missing view, so no field is ever null.
 */
public final class ActivitySelectDubbingBinding implements u9f3eu89dbu9879u5858u7045u8369u94adu8638u70deu612fu5823_2 {
  @u7089u8a87u60aeu728du9e54u97f8u5d32u7508u68d1_2
  private final LinearLayout rootView;

  @u7089u8a87u60aeu728du9e54u97f8u5d32u7508u68d1_2
  public final TextView cancelTv;

  @u7089u8a87u60aeu728du9e54u97f8u5d32u7508u68d1_2
  public final ImageView bgmImage;

  @u7089u8a87u60aeu728du9e54u97f8u5d32u7508u68d1_2
  public final RelativeLayout bgmLayout;

  @u7089u8a87u60aeu728du9e54u97f8u5d32u7508u68d1_2
  public final SlidingTabLayout slideTab;

  @u7089u8a87u60aeu728du9e54u97f8u5d32u7508u68d1_2
  public final SeekBar anchorVolumeSeekBar;

  @u7089u8a87u60aeu728du9e54u97f8u5d32u7508u68d1_2
  public final SeekBar speedSeekBar;

  @u7089u8a87u60aeu728du9e54u97f8u5d32u7508u68d1_2
  public final TextView anchorVolumeText;

  @u7089u8a87u60aeu728du9e54u97f8u5d32u7508u68d1_2
  public final TextView speedText;

  @u7089u8a87u60aeu728du9e54u97f8u5d32u7508u68d1_2
  public final ViewPager viewPager;

  @u7089u8a87u60aeu728du9e54u97f8u5d32u7508u68d1_2
  public static ActivitySelectDubbingBinding inflate(@u7089u8a87u60aeu728du9e54u97f8u5d32u7508u68d1_2 LayoutInflater inflater) {
    // A null parent means the root's layout_* attributes are not applied; use the three-argument
    // form when a parent is known.
    return inflate(inflater, null, false);
  }

  @u7089u8a87u60aeu728du9e54u97f8u5d32u7508u68d1_2
  public static ActivitySelectDubbingBinding inflate(@u7089u8a87u60aeu728du9e54u97f8u5d32u7508u68d1_2 LayoutInflater inflater,
      @u5d03u7f73u9806u6b64u60ebu707au4ed4u8ba4_2 ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the layout's own root, which bind casts to
    // LinearLayout. Passing true would return parent instead.
    View root = inflater.inflate(R.layout.activity_select_dubbing, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @u7089u8a87u60aeu728du9e54u97f8u5d32u7508u68d1_2
  public static ActivitySelectDubbingBinding bind(@u7089u8a87u60aeu728du9e54u97f8u5d32u7508u68d1_2 View rootView) {
    // Each lookup stores its id first so the error below can name the missing view.
    int id;
    // Lookups run in field order and stop at the first null. Reordering them changes which id the
    // error names when several views are missing.
    missingId: {
      id = R.id.cancel_tv;
      TextView cancelTv = (TextView) u5a61u9509u7aa6_2.鼾觛项塘灅荩钭蘸烞愯堣(rootView, id);
      if (cancelTv == null) {
        break missingId;
      }

      id = R.id.m_bgm_iv;
      ImageView bgmImage = (ImageView) u5a61u9509u7aa6_2.鼾觛项塘灅荩钭蘸烞愯堣(rootView, id);
      if (bgmImage == null) {
        break missingId;
      }

      id = R.id.m_bgm_rl;
      RelativeLayout bgmLayout = (RelativeLayout) u5a61u9509u7aa6_2.鼾觛项塘灅荩钭蘸烞愯堣(rootView, id);
      if (bgmLayout == null) {
        break missingId;
      }

      id = R.id.m_slide_tab;
      SlidingTabLayout slideTab = (SlidingTabLayout) u5a61u9509u7aa6_2.鼾觛项塘灅荩钭蘸烞愯堣(rootView, id);
      if (slideTab == null) {
        break missingId;
      }

      id = R.id.sbAnchorVolume;
      SeekBar anchorVolumeSeekBar = (SeekBar) u5a61u9509u7aa6_2.鼾觛项塘灅荩钭蘸烞愯堣(rootView, id);
      if (anchorVolumeSeekBar == null) {
        break missingId;
      }

      id = R.id.sb_speed;
      SeekBar speedSeekBar = (SeekBar) u5a61u9509u7aa6_2.鼾觛项塘灅荩钭蘸烞愯堣(rootView, id);
      if (speedSeekBar == null) {
        break missingId;
      }

      id = R.id.tvAnchorVolume;
      TextView anchorVolumeText = (TextView) u5a61u9509u7aa6_2.鼾觛项塘灅荩钭蘸烞愯堣(rootView, id);
      if (anchorVolumeText == null) {
        break missingId;
      }

      id = R.id.tv_speed;
      TextView speedText = (TextView) u5a61u9509u7aa6_2.鼾觛项塘灅荩钭蘸烞愯堣(rootView, id);
      if (speedText == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewPager = (ViewPager) u5a61u9509u7aa6_2.鼾觛项塘灅荩钭蘸烞愯堣(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // rootView must be a LinearLayout. Any other root type throws ClassCastException here, only
      // after all nine lookups have succeeded.
      return new ActivitySelectDubbingBinding((LinearLayout) rootView, cancelTv, bgmImage,
          bgmLayout, slideTab, anchorVolumeSeekBar, speedSeekBar, anchorVolumeText, speedText,
          viewPager);
    }
    // getResourceName throws Resources.NotFoundException if id has no resource entry, replacing
    // the intended message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  private ActivitySelectDubbingBinding(@u7089u8a87u60aeu728du9e54u97f8u5d32u7508u68d1_2 LinearLayout rootView,
      @u7089u8a87u60aeu728du9e54u97f8u5d32u7508u68d1_2 TextView cancelTv,
      @u7089u8a87u60aeu728du9e54u97f8u5d32u7508u68d1_2 ImageView bgmImage,
      @u7089u8a87u60aeu728du9e54u97f8u5d32u7508u68d1_2 RelativeLayout bgmLayout,
      @u7089u8a87u60aeu728du9e54u97f8u5d32u7508u68d1_2 SlidingTabLayout slideTab,
      @u7089u8a87u60aeu728du9e54u97f8u5d32u7508u68d1_2 SeekBar anchorVolumeSeekBar,
      @u7089u8a87u60aeu728du9e54u97f8u5d32u7508u68d1_2 SeekBar speedSeekBar,
      @u7089u8a87u60aeu728du9e54u97f8u5d32u7508u68d1_2 TextView anchorVolumeText,
      @u7089u8a87u60aeu728du9e54u97f8u5d32u7508u68d1_2 TextView speedText,
      @u7089u8a87u60aeu728du9e54u97f8u5d32u7508u68d1_2 ViewPager viewPager) {
    this.rootView = rootView;
    this.cancelTv = cancelTv;
    this.bgmImage = bgmImage;
    this.bgmLayout = bgmLayout;
    this.slideTab = slideTab;
    this.anchorVolumeSeekBar = anchorVolumeSeekBar;
    this.speedSeekBar = speedSeekBar;
    this.anchorVolumeText = anchorVolumeText;
    this.speedText = speedText;
    this.viewPager = viewPager;
  }

  @Override
  @u7089u8a87u60aeu728du9e54u97f8u5d32u7508u68d1_2
  public LinearLayout getRoot() {
    return rootView;
  }
}
