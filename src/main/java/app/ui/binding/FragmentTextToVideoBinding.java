/*
 * Binds the views of the fragment_text_to_video layout to typed fields. Both inflate overloads
 * inflate that layout and hand its root to bind. bind looks up 29 required children by ID and
 * either builds an immutable binding holding them or throws a NullPointerException that names the
 * first missing ID. getRoot returns the root view that bind received, cast to ConstraintLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.airbnb.lottie.LottieAnimationView;
import com.ixleno.original.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Instances are created only through bind, because the constructor is private, so a binding that
 * exists always has every field filled.
 */
public final class FragmentTextToVideoBinding implements ViewBinding {
  /**
   * This is the same view passed to bind, and getRoot returns it; it is typed ConstraintLayout
   * because bind casts the root to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field below is set once from the descendant with the matching ID and stays
   * non-null for the life of the binding, since bind throws before construction if any lookup
   * returns null.
   */
  @NonNull
  public final RelativeLayout aiVideoTitle;

  @NonNull
  public final LinearLayout btnAiWriting;

  @NonNull
  public final LinearLayout btnVideoSecond;

  @NonNull
  public final MagicIndicator exampleIndicator;

  @NonNull
  public final ViewPager exampleViewpager;

  @NonNull
  public final LinearLayout fastAiDraw;

  @NonNull
  public final LinearLayout fastItem;

  @NonNull
  public final LottieAnimationView lottieChangge;

  @NonNull
  public final LottieAnimationView lottieShiping;

  @NonNull
  public final LottieAnimationView lottieTiaowu;

  @NonNull
  public final LinearLayout mAiDraw;

  @NonNull
  public final LinearLayout mAiWanTu;

  @NonNull
  public final RelativeLayout mCardTushengshipin;

  @NonNull
  public final RelativeLayout mCardZhaopanchangge;

  @NonNull
  public final RelativeLayout mCardZhaopantiaowu;

  @NonNull
  public final TextView mHotMoreTv;

  @NonNull
  public final RecyclerView mHotRecyclerView;

  @NonNull
  public final LinearLayout mPptCreate;

  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final LinearLayout mRootLl;

  @NonNull
  public final NestedScrollView mScrollView;

  @NonNull
  public final ImageView mTopBgIv;

  @NonNull
  public final LinearLayout mVideoDhsp;

  @NonNull
  public final LinearLayout mVideoHjtw;

  @NonNull
  public final LinearLayout mVideoQgyl;

  @NonNull
  public final ImageView mVideoTv;

  @NonNull
  public final LinearLayout mVideoTwcp;

  @NonNull
  public final TextView mWorkTv;

  @NonNull
  public final LinearLayout titleBar;

  /**
   * Stores the arguments without checking them; the non-null guarantee comes entirely from bind
   * having tested each view first.
   */
  private FragmentTextToVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout aiVideoTitle, @NonNull LinearLayout btnAiWriting,
      @NonNull LinearLayout btnVideoSecond, @NonNull MagicIndicator exampleIndicator,
      @NonNull ViewPager exampleViewpager, @NonNull LinearLayout fastAiDraw,
      @NonNull LinearLayout fastItem, @NonNull LottieAnimationView lottieChangge,
      @NonNull LottieAnimationView lottieShiping, @NonNull LottieAnimationView lottieTiaowu,
      @NonNull LinearLayout mAiDraw, @NonNull LinearLayout mAiWanTu,
      @NonNull RelativeLayout mCardTushengshipin, @NonNull RelativeLayout mCardZhaopanchangge,
      @NonNull RelativeLayout mCardZhaopantiaowu, @NonNull TextView mHotMoreTv,
      @NonNull RecyclerView mHotRecyclerView, @NonNull LinearLayout mPptCreate,
      @NonNull RecyclerView mRecyclerView, @NonNull LinearLayout mRootLl,
      @NonNull NestedScrollView mScrollView, @NonNull ImageView mTopBgIv,
      @NonNull LinearLayout mVideoDhsp, @NonNull LinearLayout mVideoHjtw,
      @NonNull LinearLayout mVideoQgyl, @NonNull ImageView mVideoTv,
      @NonNull LinearLayout mVideoTwcp, @NonNull TextView mWorkTv, @NonNull LinearLayout titleBar) {
    this.rootView = rootView;
    this.aiVideoTitle = aiVideoTitle;
    this.btnAiWriting = btnAiWriting;
    this.btnVideoSecond = btnVideoSecond;
    this.exampleIndicator = exampleIndicator;
    this.exampleViewpager = exampleViewpager;
    this.fastAiDraw = fastAiDraw;
    this.fastItem = fastItem;
    this.lottieChangge = lottieChangge;
    this.lottieShiping = lottieShiping;
    this.lottieTiaowu = lottieTiaowu;
    this.mAiDraw = mAiDraw;
    this.mAiWanTu = mAiWanTu;
    this.mCardTushengshipin = mCardTushengshipin;
    this.mCardZhaopanchangge = mCardZhaopanchangge;
    this.mCardZhaopantiaowu = mCardZhaopantiaowu;
    this.mHotMoreTv = mHotMoreTv;
    this.mHotRecyclerView = mHotRecyclerView;
    this.mPptCreate = mPptCreate;
    this.mRecyclerView = mRecyclerView;
    this.mRootLl = mRootLl;
    this.mScrollView = mScrollView;
    this.mTopBgIv = mTopBgIv;
    this.mVideoDhsp = mVideoDhsp;
    this.mVideoHjtw = mVideoHjtw;
    this.mVideoQgyl = mVideoQgyl;
    this.mVideoTv = mVideoTv;
    this.mVideoTwcp = mVideoTwcp;
    this.mWorkTv = mWorkTv;
    this.titleBar = titleBar;
  }

  /**
   * Returns the view that bind received, not a fresh lookup, so repeated calls give the same
   * instance.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, LayoutInflater cannot build LayoutParams for the root, so the root's layout_
   * attributes from the XML are not applied until it is added somewhere.
   */
  @NonNull
  public static FragmentTextToVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, otherwise the addView call throws a
   * NullPointerException after inflation has already happened.
   */
  @NonNull
  public static FragmentTextToVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and attaches by hand below, because inflating with
    // attach true would return the parent rather than the layout root that bind needs.
    View root = inflater.inflate(R.layout.fragment_text_to_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Any failure in bind surfaces here after the root may already have been added to the parent.
    return bind(root);
  }

  /**
   * Works on any already-inflated hierarchy containing these IDs, not only one produced by
   * inflate; a root that is not a ConstraintLayout fails with ClassCastException only after all 29
   * lookups succeed.
   */
  @NonNull
  public static FragmentTextToVideoBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one leaves the block
    // and is reported below by its resource name.
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the failing
    // resource ID. For example, if only m_hot_more_tv is absent, the first 15 lookups succeed, id
    // becomes R.id.m_hot_more_tv on the 16th, and control jumps to the error report.
    missingId: {
      // id is assigned before each lookup so that it is already current if the break that follows
      // is taken.
      id = R.id.ai_video_title;
      // findChildViewById is generic, so its result is cast to the declared local type; a view
      // with this ID but an unrelated class throws ClassCastException here instead of the
      // missing-view error.
      RelativeLayout aiVideoTitle = ViewBindings.findChildViewById(rootView, id);
      if (aiVideoTitle == null) {
        break missingId;
      }

      id = R.id.btnAiWriting;
      LinearLayout btnAiWriting = ViewBindings.findChildViewById(rootView, id);
      if (btnAiWriting == null) {
        break missingId;
      }

      id = R.id.btnVideoSecond;
      LinearLayout btnVideoSecond = ViewBindings.findChildViewById(rootView, id);
      if (btnVideoSecond == null) {
        break missingId;
      }

      id = R.id.example_indicator;
      MagicIndicator exampleIndicator = ViewBindings.findChildViewById(rootView, id);
      if (exampleIndicator == null) {
        break missingId;
      }

      id = R.id.example_viewpager;
      ViewPager exampleViewpager = ViewBindings.findChildViewById(rootView, id);
      if (exampleViewpager == null) {
        break missingId;
      }

      id = R.id.fastAiDraw;
      LinearLayout fastAiDraw = ViewBindings.findChildViewById(rootView, id);
      if (fastAiDraw == null) {
        break missingId;
      }

      id = R.id.fastItem;
      LinearLayout fastItem = ViewBindings.findChildViewById(rootView, id);
      if (fastItem == null) {
        break missingId;
      }

      id = R.id.lottie_changge;
      LottieAnimationView lottieChangge = ViewBindings.findChildViewById(rootView, id);
      if (lottieChangge == null) {
        break missingId;
      }

      id = R.id.lottie_shiping;
      LottieAnimationView lottieShiping = ViewBindings.findChildViewById(rootView, id);
      if (lottieShiping == null) {
        break missingId;
      }

      id = R.id.lottie_tiaowu;
      LottieAnimationView lottieTiaowu = ViewBindings.findChildViewById(rootView, id);
      if (lottieTiaowu == null) {
        break missingId;
      }

      id = R.id.m_ai_draw;
      LinearLayout mAiDraw = ViewBindings.findChildViewById(rootView, id);
      if (mAiDraw == null) {
        break missingId;
      }

      id = R.id.m_ai_wan_tu;
      LinearLayout mAiWanTu = ViewBindings.findChildViewById(rootView, id);
      if (mAiWanTu == null) {
        break missingId;
      }

      // When several views are missing, only the first in this lookup order is reported, so
      // reordering these steps changes which ID appears in the error.
      id = R.id.m_card_tushengshipin;
      RelativeLayout mCardTushengshipin = ViewBindings.findChildViewById(rootView, id);
      if (mCardTushengshipin == null) {
        break missingId;
      }

      id = R.id.m_card_zhaopanchangge;
      RelativeLayout mCardZhaopanchangge = ViewBindings.findChildViewById(rootView, id);
      if (mCardZhaopanchangge == null) {
        break missingId;
      }

      id = R.id.m_card_zhaopantiaowu;
      RelativeLayout mCardZhaopantiaowu = ViewBindings.findChildViewById(rootView, id);
      if (mCardZhaopantiaowu == null) {
        break missingId;
      }

      id = R.id.m_hot_more_tv;
      TextView mHotMoreTv = ViewBindings.findChildViewById(rootView, id);
      if (mHotMoreTv == null) {
        break missingId;
      }

      id = R.id.m_hot_recycler_view;
      RecyclerView mHotRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mHotRecyclerView == null) {
        break missingId;
      }

      id = R.id.m_ppt_create;
      LinearLayout mPptCreate = ViewBindings.findChildViewById(rootView, id);
      if (mPptCreate == null) {
        break missingId;
      }

      id = R.id.m_recycler_view;
      RecyclerView mRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mRecyclerView == null) {
        break missingId;
      }

      id = R.id.m_root_ll;
      LinearLayout mRootLl = ViewBindings.findChildViewById(rootView, id);
      if (mRootLl == null) {
        break missingId;
      }

      // The local type must match the class used in the layout, here NestedScrollView or a
      // subclass, for the implicit cast to succeed.
      id = R.id.m_scrollView;
      NestedScrollView mScrollView = ViewBindings.findChildViewById(rootView, id);
      if (mScrollView == null) {
        break missingId;
      }

      id = R.id.m_top_bg_iv;
      ImageView mTopBgIv = ViewBindings.findChildViewById(rootView, id);
      if (mTopBgIv == null) {
        break missingId;
      }

      id = R.id.m_video_dhsp;
      LinearLayout mVideoDhsp = ViewBindings.findChildViewById(rootView, id);
      if (mVideoDhsp == null) {
        break missingId;
      }

      id = R.id.m_video_hjtw;
      LinearLayout mVideoHjtw = ViewBindings.findChildViewById(rootView, id);
      if (mVideoHjtw == null) {
        break missingId;
      }

      id = R.id.m_video_qgyl;
      LinearLayout mVideoQgyl = ViewBindings.findChildViewById(rootView, id);
      if (mVideoQgyl == null) {
        break missingId;
      }

      id = R.id.m_video_tv;
      // Declared as ImageView, so the layout's view with this ID must be an ImageView or a
      // subclass.
      ImageView mVideoTv = ViewBindings.findChildViewById(rootView, id);
      if (mVideoTv == null) {
        break missingId;
      }

      id = R.id.m_video_twcp;
      LinearLayout mVideoTwcp = ViewBindings.findChildViewById(rootView, id);
      if (mVideoTwcp == null) {
        break missingId;
      }

      id = R.id.m_work_tv;
      TextView mWorkTv = ViewBindings.findChildViewById(rootView, id);
      if (mWorkTv == null) {
        break missingId;
      }

      // Last of the 29 lookups; reaching the constructor call means none of them returned null.
      id = R.id.titleBar;
      LinearLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view, so all constructor arguments except the
      // cast root are known to be non-null.
      return new FragmentTextToVideoBinding((ConstraintLayout) rootView, aiVideoTitle, btnAiWriting,
          btnVideoSecond, exampleIndicator, exampleViewpager, fastAiDraw, fastItem, lottieChangge,
          lottieShiping, lottieTiaowu, mAiDraw, mAiWanTu, mCardTushengshipin, mCardZhaopanchangge,
          mCardZhaopantiaowu, mHotMoreTv, mHotRecyclerView, mPptCreate, mRecyclerView, mRootLl,
          mScrollView, mTopBgIv, mVideoDhsp, mVideoHjtw, mVideoQgyl, mVideoTv, mVideoTwcp,
          mWorkTv, titleBar);
    }
    // getResourceName turns the numeric ID into its package:type/entry name for the message; an ID
    // the Resources object does not know would throw Resources.NotFoundException here instead.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing required view is reported as a NullPointerException rather than a checked
    // exception, so callers of bind and inflate need no throws clause.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
