package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.ixleno.original.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

import u5657u8db1u657cu640du54f3.u5d03u7f73u9806u6b64u60ebu707au4ed4u8ba4_2;
import u5657u8db1u657cu640du54f3.u7089u8a87u60aeu728du9e54u97f8u5d32u7508u68d1_2;
import u863au55bcu5f63u4f6du5ca0.u5a61u9509u7aa6_2;
import u863au55bcu5f63u4f6du5ca0.u9f3eu89dbu9879u5858u7045u8369u94adu8638u70deu612fu5823_2;

/**
 * Holds typed references to the tab indicator and pager of the activity_anchor_list layout. It is
 * built only through inflate or bind.
 */
public final class AnchorListBinding
    implements u9f3eu89dbu9879u5858u7045u8369u94adu8638u70deu612fu5823_2 {
  @u7089u8a87u60aeu728du9e54u97f8u5d32u7508u68d1_2
  private final LinearLayout rootView;

  @u7089u8a87u60aeu728du9e54u97f8u5d32u7508u68d1_2
  public final MagicIndicator slideTab;

  @u7089u8a87u60aeu728du9e54u97f8u5d32u7508u68d1_2
  public final ViewPager viewPager;

  private AnchorListBinding(@u7089u8a87u60aeu728du9e54u97f8u5d32u7508u68d1_2 LinearLayout rootView,
      @u7089u8a87u60aeu728du9e54u97f8u5d32u7508u68d1_2 MagicIndicator mSlideTab,
      @u7089u8a87u60aeu728du9e54u97f8u5d32u7508u68d1_2 ViewPager viewpager) {
    this.rootView = rootView;
    this.slideTab = mSlideTab;
    this.viewPager = viewpager;
  }

  @Override
  @u7089u8a87u60aeu728du9e54u97f8u5d32u7508u68d1_2
  public LinearLayout getRoot() {
    return rootView;
  }

  @u7089u8a87u60aeu728du9e54u97f8u5d32u7508u68d1_2
  public static AnchorListBinding inflate(@u7089u8a87u60aeu728du9e54u97f8u5d32u7508u68d1_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @u7089u8a87u60aeu728du9e54u97f8u5d32u7508u68d1_2
  public static AnchorListBinding inflate(@u7089u8a87u60aeu728du9e54u97f8u5d32u7508u68d1_2 LayoutInflater inflater,
      @u5d03u7f73u9806u6b64u60ebu707au4ed4u8ba4_2 ViewGroup parent, boolean attachToParent) {
    // Always inflates detached and then adds the view by hand when asked. Passing attachToParent
    // as true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_anchor_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @u7089u8a87u60aeu728du9e54u97f8u5d32u7508u68d1_2
  public static AnchorListBinding bind(@u7089u8a87u60aeu728du9e54u97f8u5d32u7508u68d1_2 View rootView) {
    // Looks up each required child view; the id of the first one missing is reported.
    int id;
    // The slide tab is checked before the pager. If both are absent, only m_slide_tab is reported.
    missingId: {
      id = R.id.m_slide_tab;
      MagicIndicator mSlideTab = (MagicIndicator) u5a61u9509u7aa6_2.鼾觛项塘灅荩钭蘸烞愯堣(rootView, id);
      if (mSlideTab == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewpager = (ViewPager) u5a61u9509u7aa6_2.鼾觛项塘灅荩钭蘸烞愯堣(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException after both
      // children were found.
      return new AnchorListBinding((LinearLayout) rootView, mSlideTab, viewpager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The thrown exception is a NullPointerException, so callers catching view lookup failures
    // must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
