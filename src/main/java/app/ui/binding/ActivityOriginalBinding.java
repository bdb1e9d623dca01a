package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import annotations.MaybeNull;
import annotations.NeverNull;

import bindingsupport.BindingViews;
import bindingsupport.BoundLayout;

import com.ixleno.original.R;
import com.ixleno.original.widget.ChineseNumberEditText;
import com.ixleno.original.widget.CustomSeekBar;

/**
 * Holds the views of the activity_original layout, all looked up once in bind(). Every field is
 * final and non-null after construction.
 */
public final class ActivityOriginalBinding implements BoundLayout {
  @NeverNull
  private final LinearLayout rootView;

  @NeverNull
  public final TextView advancedSetupTv;

  @NeverNull
  public final LinearLayout copyExtractionLl;

  @NeverNull
  public final TextView mAiOriginalTv;

  @NeverNull
  public final LinearLayout mDeleteLl;

  @NeverNull
  public final RecyclerView mExampleRv;

  @NeverNull
  public final FrameLayout mHignOriginalLl;

  @NeverNull
  public final TextView mHignOriginalTv;

  @NeverNull
  public final ChineseNumberEditText mInputEt;

  @NeverNull
  public final ImageView mPlatIv;

  @NeverNull
  public final LinearLayout mPlatLl;

  @NeverNull
  public final RecyclerView mPlatRv;

  @NeverNull
  public final TextView mSizeTv;

  @NeverNull
  public final ImageView originalExtraDel;

  @NeverNull
  public final RecyclerView originalExtraFunction;

  @NeverNull
  public final RecyclerView originalExtraFunction2;

  @NeverNull
  public final LinearLayout photoFetchLl;

  @NeverNull
  public final CustomSeekBar rewriteIntensitySeekBar;

  @NeverNull
  public final TextView showRewriteIntensity;

  /**
   * Only bind() calls this, and only after every lookup has returned a view, so no field is ever
   * null.
   */
  private ActivityOriginalBinding(@NeverNull LinearLayout rootView, @NeverNull TextView advancedSetupTv,
      @NeverNull LinearLayout copyExtractionLl, @NeverNull TextView mAiOriginalTv,
      @NeverNull LinearLayout mDeleteLl, @NeverNull RecyclerView mExampleRv,
      @NeverNull FrameLayout mHignOriginalLl, @NeverNull TextView mHignOriginalTv,
      @NeverNull ChineseNumberEditText mInputEt, @NeverNull ImageView mPlatIv,
      @NeverNull LinearLayout mPlatLl, @NeverNull RecyclerView mPlatRv, @NeverNull TextView mSizeTv,
      @NeverNull ImageView originalExtraDel, @NeverNull RecyclerView originalExtraFunction,
      @NeverNull RecyclerView originalExtraFunction2, @NeverNull LinearLayout photoFetchLl,
      @NeverNull CustomSeekBar rewriteIntensitySeekBar, @NeverNull TextView showRewriteIntensity) {
    this.rootView = rootView;
    this.advancedSetupTv = advancedSetupTv;
    this.copyExtractionLl = copyExtractionLl;
    this.mAiOriginalTv = mAiOriginalTv;
    this.mDeleteLl = mDeleteLl;
    this.mExampleRv = mExampleRv;
    this.mHignOriginalLl = mHignOriginalLl;
    this.mHignOriginalTv = mHignOriginalTv;
    this.mInputEt = mInputEt;
    this.mPlatIv = mPlatIv;
    this.mPlatLl = mPlatLl;
    this.mPlatRv = mPlatRv;
    this.mSizeTv = mSizeTv;
    this.originalExtraDel = originalExtraDel;
    this.originalExtraFunction = originalExtraFunction;
    this.originalExtraFunction2 = originalExtraFunction2;
    this.photoFetchLl = photoFetchLl;
    this.rewriteIntensitySeekBar = rewriteIntensitySeekBar;
    this.showRewriteIntensity = showRewriteIntensity;
  }

  @Override
  @NeverNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the layout root's own layout attributes have no parent to build
   * layout params from.
   */
  @NeverNull
  public static ActivityOriginalBinding inflate(@NeverNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, or the addView call below throws.
   */
  @NeverNull
  public static ActivityOriginalBinding inflate(@NeverNull LayoutInflater inflater,
      @MaybeNull ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached, because with attachment the inflater returns the parent rather
    // than the layout root. Attaching by hand afterwards keeps bind() working on the layout root,
    // while parent still supplies layout params.
    View root = inflater.inflate(R.layout.activity_original, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Every id below must resolve under rootView to a view of the cast type, and rootView itself
   * must be a LinearLayout. A view of the wrong type throws ClassCastException rather than the
   * missing-view message.
   */
  @NeverNull
  public static ActivityOriginalBinding bind(@NeverNull View rootView) {
    // Leaving the block early means the view with the current id was not found.
    int id;
    missingId: {
      // The id is stored before each lookup so that, after a break, it names the view that was not
      // found. Only the first missing view, in this order, is reported.
      id = R.id.advanced_setup_tv;
      TextView advancedSetupTv = (TextView) BindingViews.findChildById(rootView, id);
      if (advancedSetupTv == null) {
        break missingId;
      }

      id = R.id.copy_extraction_ll;
      LinearLayout copyExtractionLl = (LinearLayout) BindingViews.findChildById(rootView, id);
      if (copyExtractionLl == null) {
        break missingId;
      }

      id = R.id.m_ai_original_tv;
      TextView mAiOriginalTv = (TextView) BindingViews.findChildById(rootView, id);
      if (mAiOriginalTv == null) {
        break missingId;
      }

      id = R.id.m_delete_ll;
      LinearLayout mDeleteLl = (LinearLayout) BindingViews.findChildById(rootView, id);
      if (mDeleteLl == null) {
        break missingId;
      }

      id = R.id.m_example_rv;
      RecyclerView mExampleRv = (RecyclerView) BindingViews.findChildById(rootView, id);
      if (mExampleRv == null) {
        break missingId;
      }

      id = R.id.m_hign_original_ll;
      FrameLayout mHignOriginalLl = (FrameLayout) BindingViews.findChildById(rootView, id);
      if (mHignOriginalLl == null) {
        break missingId;
      }

      id = R.id.m_hign_original_tv;
      TextView mHignOriginalTv = (TextView) BindingViews.findChildById(rootView, id);
      if (mHignOriginalTv == null) {
        break missingId;
      }

      id = R.id.m_input_et;
      ChineseNumberEditText mInputEt = (ChineseNumberEditText) BindingViews.findChildById(rootView, id);
      if (mInputEt == null) {
        break missingId;
      }

      id = R.id.m_plat_iv;
      ImageView mPlatIv = (ImageView) BindingViews.findChildById(rootView, id);
      if (mPlatIv == null) {
        break missingId;
      }

      id = R.id.m_plat_ll;
      LinearLayout mPlatLl = (LinearLayout) BindingViews.findChildById(rootView, id);
      if (mPlatLl == null) {
        break missingId;
      }

      id = R.id.m_plat_rv;
      RecyclerView mPlatRv = (RecyclerView) BindingViews.findChildById(rootView, id);
      if (mPlatRv == null) {
        break missingId;
      }

      id = R.id.m_size_tv;
      TextView mSizeTv = (TextView) BindingViews.findChildById(rootView, id);
      if (mSizeTv == null) {
        break missingId;
      }

      id = R.id.original_extra_del;
      ImageView originalExtraDel = (ImageView) BindingViews.findChildById(rootView, id);
      if (originalExtraDel == null) {
        break missingId;
      }

      id = R.id.original_extra_function;
      RecyclerView originalExtraFunction = (RecyclerView) BindingViews.findChildById(rootView, id);
      if (originalExtraFunction == null) {
        break missingId;
      }

      id = R.id.original_extra_function2;
      RecyclerView originalExtraFunction2 = (RecyclerView) BindingViews.findChildById(rootView, id);
      if (originalExtraFunction2 == null) {
        break missingId;
      }

      id = R.id.photo_fetch_ll;
      LinearLayout photoFetchLl = (LinearLayout) BindingViews.findChildById(rootView, id);
      if (photoFetchLl == null) {
        break missingId;
      }

      id = R.id.rewrite_intensity_seek_bar;
      CustomSeekBar rewriteIntensitySeekBar = (CustomSeekBar) BindingViews.findChildById(rootView, id);
      if (rewriteIntensitySeekBar == null) {
        break missingId;
      }

      id = R.id.show_rewrite_intensity;
      TextView showRewriteIntensity = (TextView) BindingViews.findChildById(rootView, id);
      if (showRewriteIntensity == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout. A different root type throws
      // ClassCastException here, after all children were found.
      return new ActivityOriginalBinding((LinearLayout) rootView, advancedSetupTv, copyExtractionLl,
          mAiOriginalTv, mDeleteLl, mExampleRv, mHignOriginalLl, mHignOriginalTv, mInputEt,
          mPlatIv, mPlatLl, mPlatRv, mSizeTv, originalExtraDel, originalExtraFunction,
          originalExtraFunction2, photoFetchLl, rewriteIntensitySeekBar, showRewriteIntensity);
    }
    // Reached only through a break. The id then holds the resource that was not found, and its
    // resource name goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
