package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixleno.baseutils.widget.GradientView;
import com.ixleno.original.R;
import u5657u8db1u657cu640du54f3.u5d03u7f73u9806u6b64u60ebu707au4ed4u8ba4_2;
import u5657u8db1u657cu640du54f3.u7089u8a87u60aeu728du9e54u97f8u5d32u7508u68d1_2;
import u863au55bcu5f63u4f6du5ca0.u5a61u9509u7aa6_2;
import u863au55bcu5f63u4f6du5ca0.u9f3eu89dbu9879u5858u7045u8369u94adu8638u70deu612fu5823_2;

/**
 * Holds the views of the activity_ai_draw_result layout. Fields are assigned once and are non-null
 * once bind returns.
 */
public final class AiDrawResultBinding
    implements u9f3eu89dbu9879u5858u7045u8369u94adu8638u70deu612fu5823_2 {
  @u7089u8a87u60aeu728du9e54u97f8u5d32u7508u68d1_2
  private final RelativeLayout rootView;

  @u7089u8a87u60aeu728du9e54u97f8u5d32u7508u68d1_2
  public final TextView callWordTv;

  @u7089u8a87u60aeu728du9e54u97f8u5d32u7508u68d1_2
  public final ImageView imageView;

  @u7089u8a87u60aeu728du9e54u97f8u5d32u7508u68d1_2
  public final LinearLayout contentLayout;

  @u7089u8a87u60aeu728du9e54u97f8u5d32u7508u68d1_2
  public final GradientView submitGv;

  @u7089u8a87u60aeu728du9e54u97f8u5d32u7508u68d1_2
  public final FrameLayout titleBar;

  @u7089u8a87u60aeu728du9e54u97f8u5d32u7508u68d1_2
  public final TextView aiTagTv;

  /**
   * llview and tvAiTag are stored as contentLayout and aiTagTv. The order must match the call in
   * bind, since the two TextViews could be swapped without a compile error.
   */
  private AiDrawResultBinding(@u7089u8a87u60aeu728du9e54u97f8u5d32u7508u68d1_2 RelativeLayout rootView,
      @u7089u8a87u60aeu728du9e54u97f8u5d32u7508u68d1_2 TextView callWordTv,
      @u7089u8a87u60aeu728du9e54u97f8u5d32u7508u68d1_2 ImageView imageView,
      @u7089u8a87u60aeu728du9e54u97f8u5d32u7508u68d1_2 LinearLayout llview,
      @u7089u8a87u60aeu728du9e54u97f8u5d32u7508u68d1_2 GradientView submitGv,
      @u7089u8a87u60aeu728du9e54u97f8u5d32u7508u68d1_2 FrameLayout titleBar,
      @u7089u8a87u60aeu728du9e54u97f8u5d32u7508u68d1_2 TextView tvAiTag) {
    this.rootView = rootView;
    this.callWordTv = callWordTv;
    this.imageView = imageView;
    this.contentLayout = llview;
    this.submitGv = submitGv;
    this.titleBar = titleBar;
    this.aiTagTv = tvAiTag;
  }

  @Override
  @u7089u8a87u60aeu728du9e54u97f8u5d32u7508u68d1_2
  public RelativeLayout getRoot() {
    return rootView;
  }

  @u7089u8a87u60aeu728du9e54u97f8u5d32u7508u68d1_2
  public static AiDrawResultBinding inflate(@u7089u8a87u60aeu728du9e54u97f8u5d32u7508u68d1_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @u7089u8a87u60aeu728du9e54u97f8u5d32u7508u68d1_2
  public static AiDrawResultBinding inflate(@u7089u8a87u60aeu728du9e54u97f8u5d32u7508u68d1_2 LayoutInflater inflater,
      @u5d03u7f73u9806u6b64u60ebu707au4ed4u8ba4_2 ViewGroup parent, boolean attachToParent) {
    // Inflates detached even when attaching, then adds the root itself. A null parent with
    // attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.activity_ai_draw_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @u7089u8a87u60aeu728du9e54u97f8u5d32u7508u68d1_2
  public static AiDrawResultBinding bind(@u7089u8a87u60aeu728du9e54u97f8u5d32u7508u68d1_2 View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.call_word_tv;
      TextView callWordTv = u5a61u9509u7aa6_2.鼾觛项塘灅荩钭蘸烞愯堣(rootView, id);
      if (callWordTv == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = u5a61u9509u7aa6_2.鼾觛项塘灅荩钭蘸烞愯堣(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // The id is llview while the field is contentLayout, so search by id when editing the
      // layout.
      id = R.id.llview;
      LinearLayout contentLayout = u5a61u9509u7aa6_2.鼾觛项塘灅荩钭蘸烞愯堣(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.submit_gv;
      GradientView submitGv = u5a61u9509u7aa6_2.鼾觛项塘灅荩钭蘸烞愯堣(rootView, id);
      if (submitGv == null) {
        break missingId;
      }

      id = R.id.titleBar;
      FrameLayout titleBar = u5a61u9509u7aa6_2.鼾觛项塘灅荩钭蘸烞愯堣(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_ai_tag;
      TextView aiTagTv = u5a61u9509u7aa6_2.鼾觛项塘灅荩钭蘸烞愯堣(rootView, id);
      if (aiTagTv == null) {
        break missingId;
      }

      // The layout root must be a RelativeLayout or this cast throws ClassCastException.
      return new AiDrawResultBinding((RelativeLayout) rootView, callWordTv, imageView,
          contentLayout, submitGv, titleBar, aiTagTv);
    }
    // id still holds the lookup that returned null, so the message names the first missing view in
    // lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
