package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.ixleno.original.R;
import com.ixleno.original.widget.StreamEditText;

import u5657u8db1u657cu640du54f3.u5d03u7f73u9806u6b64u60ebu707au4ed4u8ba4_2;
import u5657u8db1u657cu640du54f3.u7089u8a87u60aeu728du9e54u97f8u5d32u7508u68d1_2;
import u863au55bcu5f63u4f6du5ca0.u5a61u9509u7aa6_2;
import u863au55bcu5f63u4f6du5ca0.u9f3eu89dbu9879u5858u7045u8369u94adu8638u70deu612fu5823_2;

/**
 * Holds typed references to the children of the fragment_result_content layout, resolved once in
 * bind. Instances come only from inflate or bind, because the constructor is private.
 */
public final class ResultContentBinding
    implements u9f3eu89dbu9879u5858u7045u8369u94adu8638u70deu612fu5823_2 {
  @u7089u8a87u60aeu728du9e54u97f8u5d32u7508u68d1_2
  private final LinearLayout rootView;

  @u7089u8a87u60aeu728du9e54u97f8u5d32u7508u68d1_2
  public final TextView aiSynthesisStatement;

  @u7089u8a87u60aeu728du9e54u97f8u5d32u7508u68d1_2
  public final LottieAnimationView animationView;

  @u7089u8a87u60aeu728du9e54u97f8u5d32u7508u68d1_2
  public final LinearLayout catalogLl;

  @u7089u8a87u60aeu728du9e54u97f8u5d32u7508u68d1_2
  public final LinearLayout contentLl;

  @u7089u8a87u60aeu728du9e54u97f8u5d32u7508u68d1_2
  public final TextView copyTv;

  @u7089u8a87u60aeu728du9e54u97f8u5d32u7508u68d1_2
  public final TextView createTv;

  @u7089u8a87u60aeu728du9e54u97f8u5d32u7508u68d1_2
  public final TextView errorView;

  @u7089u8a87u60aeu728du9e54u97f8u5d32u7508u68d1_2
  public final LinearLayout otherLl;

  @u7089u8a87u60aeu728du9e54u97f8u5d32u7508u68d1_2
  public final TextView resultTitle;

  @u7089u8a87u60aeu728du9e54u97f8u5d32u7508u68d1_2
  public final StreamEditText resultTv;

  @u7089u8a87u60aeu728du9e54u97f8u5d32u7508u68d1_2
  public final TextView saveTv;

  @u7089u8a87u60aeu728du9e54u97f8u5d32u7508u68d1_2
  public final NestedScrollView nestedScrollview;

  @u7089u8a87u60aeu728du9e54u97f8u5d32u7508u68d1_2
  public final RecyclerView recyclerView;

  private ResultContentBinding(@u7089u8a87u60aeu728du9e54u97f8u5d32u7508u68d1_2 LinearLayout rootView,
      @u7089u8a87u60aeu728du9e54u97f8u5d32u7508u68d1_2 TextView aiSynthesisStatement,
      @u7089u8a87u60aeu728du9e54u97f8u5d32u7508u68d1_2 LottieAnimationView animationView,
      @u7089u8a87u60aeu728du9e54u97f8u5d32u7508u68d1_2 LinearLayout mCatalogLl,
      @u7089u8a87u60aeu728du9e54u97f8u5d32u7508u68d1_2 LinearLayout mContentLl,
      @u7089u8a87u60aeu728du9e54u97f8u5d32u7508u68d1_2 TextView mCopyTv,
      @u7089u8a87u60aeu728du9e54u97f8u5d32u7508u68d1_2 TextView mCreateTv,
      @u7089u8a87u60aeu728du9e54u97f8u5d32u7508u68d1_2 LinearLayout mOtherLl,
      @u7089u8a87u60aeu728du9e54u97f8u5d32u7508u68d1_2 TextView mResultTitle,
      @u7089u8a87u60aeu728du9e54u97f8u5d32u7508u68d1_2 StreamEditText mResultTv,
      @u7089u8a87u60aeu728du9e54u97f8u5d32u7508u68d1_2 TextView mSaveTv,
      @u7089u8a87u60aeu728du9e54u97f8u5d32u7508u68d1_2 NestedScrollView nestedScrollview,
      @u7089u8a87u60aeu728du9e54u97f8u5d32u7508u68d1_2 RecyclerView recyclerView,
      @u7089u8a87u60aeu728du9e54u97f8u5d32u7508u68d1_2 TextView tvError) {
    // Arguments are positional and several share a type (TextView, LinearLayout), so swapping two
    // in the bind call would still compile but wire the wrong views. tvError arrives last even
    // though its field, errorView, is declared earlier.
    this.rootView = rootView;
    this.aiSynthesisStatement = aiSynthesisStatement;
    this.animationView = animationView;
    this.catalogLl = mCatalogLl;
    this.contentLl = mContentLl;
    this.copyTv = mCopyTv;
    this.createTv = mCreateTv;
    this.otherLl = mOtherLl;
    this.resultTitle = mResultTitle;
    this.resultTv = mResultTv;
    this.saveTv = mSaveTv;
    this.nestedScrollview = nestedScrollview;
    this.recyclerView = recyclerView;
    this.errorView = tvError;
  }

  @Override
  @u7089u8a87u60aeu728du9e54u97f8u5d32u7508u68d1_2
  public LinearLayout getRoot() {
    return rootView;
  }

  @u7089u8a87u60aeu728du9e54u97f8u5d32u7508u68d1_2
  public static ResultContentBinding inflate(@u7089u8a87u60aeu728du9e54u97f8u5d32u7508u68d1_2 LayoutInflater inflater) {
    // With no parent, the root's layout params from the XML are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @u7089u8a87u60aeu728du9e54u97f8u5d32u7508u68d1_2
  public static ResultContentBinding inflate(@u7089u8a87u60aeu728du9e54u97f8u5d32u7508u68d1_2 LayoutInflater inflater,
      @u5d03u7f73u9806u6b64u60ebu707au4ed4u8ba4_2 ViewGroup parent, boolean attachToParent) {
    // Always inflates detached, so the parent only supplies layout params. When attachToParent is
    // true, the view is added by hand below, and a null parent then throws at addView.
    View root = inflater.inflate(R.layout.fragment_result_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the root has been attached, so a missing child throws while the root is
    // already inside the parent.
    return bind(root);
  }

  @u7089u8a87u60aeu728du9e54u97f8u5d32u7508u68d1_2
  public static ResultContentBinding bind(@u7089u8a87u60aeu728du9e54u97f8u5d32u7508u68d1_2 View rootView) {
    // Looks up each required child view; the id of the first one missing is reported.
    int id;
    // Each step sets id before its lookup. Leaving the block by break therefore leaves id naming
    // the view that was not found. The return inside the block is the only successful way out.
    missingId: {
      id = R.id.ai_synthesis_statement;
      TextView aiSynthesisStatement = (TextView) u5a61u9509u7aa6_2.鼾觛项塘灅荩钭蘸烞愯堣(rootView, id);
      if (aiSynthesisStatement == null) {
        break missingId;
      }

      id = R.id.animation_view;
      LottieAnimationView animationView = (LottieAnimationView) u5a61u9509u7aa6_2.鼾觛项塘灅荩钭蘸烞愯堣(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.m_catalog_ll;
      LinearLayout mCatalogLl = (LinearLayout) u5a61u9509u7aa6_2.鼾觛项塘灅荩钭蘸烞愯堣(rootView, id);
      if (mCatalogLl == null) {
        break missingId;
      }

      id = R.id.m_content_ll;
      LinearLayout mContentLl = (LinearLayout) u5a61u9509u7aa6_2.鼾觛项塘灅荩钭蘸烞愯堣(rootView, id);
      if (mContentLl == null) {
        break missingId;
      }

      id = R.id.m_copy_tv;
      TextView mCopyTv = (TextView) u5a61u9509u7aa6_2.鼾觛项塘灅荩钭蘸烞愯堣(rootView, id);
      if (mCopyTv == null) {
        break missingId;
      }

      id = R.id.m_create_tv;
      TextView mCreateTv = (TextView) u5a61u9509u7aa6_2.鼾觛项塘灅荩钭蘸烞愯堣(rootView, id);
      if (mCreateTv == null) {
        break missingId;
      }

      id = R.id.m_other_ll;
      LinearLayout mOtherLl = (LinearLayout) u5a61u9509u7aa6_2.鼾觛项塘灅荩钭蘸烞愯堣(rootView, id);
      if (mOtherLl == null) {
        break missingId;
      }

      id = R.id.m_result_title;
      TextView mResultTitle = (TextView) u5a61u9509u7aa6_2.鼾觛项塘灅荩钭蘸烞愯堣(rootView, id);
      if (mResultTitle == null) {
        break missingId;
      }

      id = R.id.m_result_tv;
      StreamEditText mResultTv = (StreamEditText) u5a61u9509u7aa6_2.鼾觛项塘灅荩钭蘸烞愯堣(rootView, id);
      if (mResultTv == null) {
        break missingId;
      }

      id = R.id.m_save_tv;
      TextView mSaveTv = (TextView) u5a61u9509u7aa6_2.鼾觛项塘灅荩钭蘸烞愯堣(rootView, id);
      if (mSaveTv == null) {
        break missingId;
      }

      id = R.id.nested_scrollview;
      NestedScrollView nestedScrollview = (NestedScrollView) u5a61u9509u7aa6_2.鼾觛项塘灅荩钭蘸烞愯堣(rootView, id);
      if (nestedScrollview == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = (RecyclerView) u5a61u9509u7aa6_2.鼾觛项塘灅荩钭蘸烞愯堣(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvError;
      TextView tvError = (TextView) u5a61u9509u7aa6_2.鼾觛项塘灅荩钭蘸烞愯堣(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      // The root itself must be a LinearLayout. Otherwise this cast throws ClassCastException even
      // though every child was found.
      return new ResultContentBinding((LinearLayout) rootView, aiSynthesisStatement, animationView,
          mCatalogLl, mContentLl, mCopyTv, mCreateTv, mOtherLl, mResultTitle, mResultTv, mSaveTv,
          nestedScrollview, recyclerView, tvError);
    }
    // If id is not a known resource, getResourceName throws Resources.NotFoundException instead of
    // the NullPointerException below.
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name, in the form "package:id/entry", of the first
    // child that is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
