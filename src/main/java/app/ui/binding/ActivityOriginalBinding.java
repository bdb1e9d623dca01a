/*
 * Holds typed references to the eighteen child views of the activity_original layout and to its
 * LinearLayout root, so callers can reach them without repeated lookups. Both inflate overloads
 * end in bind. bind looks up each child by id in a fixed order and throws at the first absent one.
 * Otherwise it passes all of them, with the root, to the private constructor. The fields are
 * public and final, so a binding never changes once built and is read directly.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.ixleno.original.R;
import com.ixleno.original.widget.ChineseNumberEditText;
import com.ixleno.original.widget.CustomSeekBar;

public final class ActivityOriginalBinding implements ViewBinding {
  /**
   * The inflated layout root itself, cast in bind, rather than one of the looked-up children;
   * getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView advancedSetupTv;

  @NonNull
  public final LinearLayout copyExtractionLl;

  @NonNull
  public final TextView mAiOriginalTv;

  @NonNull
  public final LinearLayout mDeleteLl;

  @NonNull
  public final RecyclerView mExampleRv;

  @NonNull
  public final FrameLayout mHignOriginalLl;

  @NonNull
  public final TextView mHignOriginalTv;

  @NonNull
  public final ChineseNumberEditText mInputEt;

  @NonNull
  public final ImageView mPlatIv;

  @NonNull
  public final LinearLayout mPlatLl;

  @NonNull
  public final RecyclerView mPlatRv;

  @NonNull
  public final TextView mSizeTv;

  @NonNull
  public final ImageView originalExtraDel;

  @NonNull
  public final RecyclerView originalExtraFunction;

  @NonNull
  public final RecyclerView originalExtraFunction2;

  @NonNull
  public final LinearLayout photoFetchLl;

  @NonNull
  public final CustomSeekBar rewriteIntensitySeekBar;

  @NonNull
  public final TextView showRewriteIntensity;

  /**
   * Private so that instances come only from bind, which has already checked that every argument
   * is non-null. The parameter order must match the argument list at the end of bind.
   */
  private ActivityOriginalBinding(@NonNull LinearLayout rootView, @NonNull TextView advancedSetupTv,
      @NonNull LinearLayout copyExtractionLl, @NonNull TextView mAiOriginalTv,
      @NonNull LinearLayout mDeleteLl, @NonNull RecyclerView mExampleRv,
      @NonNull FrameLayout mHignOriginalLl, @NonNull TextView mHignOriginalTv,
      @NonNull ChineseNumberEditText mInputEt, @NonNull ImageView mPlatIv,
      @NonNull LinearLayout mPlatLl, @NonNull RecyclerView mPlatRv, @NonNull TextView mSizeTv,
      @NonNull ImageView originalExtraDel, @NonNull RecyclerView originalExtraFunction,
      @NonNull RecyclerView originalExtraFunction2, @NonNull LinearLayout photoFetchLl,
      @NonNull CustomSeekBar rewriteIntensitySeekBar, @NonNull TextView showRewriteIntensity) {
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

  /**
   * Narrows the ViewBinding return type to LinearLayout, so callers can use the root without a
   * cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so layout params in the root of the XML are not resolved against any
   * container; the caller attaches getRoot itself.
   */
  @NonNull
  public static ActivityOriginalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOriginalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // done by hand below so the returned view is always the layout root, never the parent. With
    // attachToParent true and a null parent, addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_original, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view already inflated from this layout. Its root must be a LinearLayout, or the
   * cast at the end throws ClassCastException.
   */
  @NonNull
  public static ActivityOriginalBinding bind(@NonNull View rootView) {
    // Leaving the block early means the view with the current id was not found.
    int id;
    // id is declared outside the labelled block so that after a break it still holds the id that
    // failed. Lookups run in field order, so only the first missing view is reported even if
    // several are absent.
    missingId: {
      id = R.id.advanced_setup_tv;
      // findChildViewById searches beneath the root rather than the root itself. A null result
      // sends control past the block to the throw.
      TextView advancedSetupTv = ViewBindings.findChildViewById(rootView, id);
      if (advancedSetupTv == null) {
        break missingId;
      }

      id = R.id.copy_extraction_ll;
      LinearLayout copyExtractionLl = ViewBindings.findChildViewById(rootView, id);
      if (copyExtractionLl == null) {
        break missingId;
      }

      id = R.id.m_ai_original_tv;
      TextView mAiOriginalTv = ViewBindings.findChildViewById(rootView, id);
      if (mAiOriginalTv == null) {
        break missingId;
      }

      id = R.id.m_delete_ll;
      LinearLayout mDeleteLl = ViewBindings.findChildViewById(rootView, id);
      if (mDeleteLl == null) {
        break missingId;
      }

      id = R.id.m_example_rv;
      RecyclerView mExampleRv = ViewBindings.findChildViewById(rootView, id);
      if (mExampleRv == null) {
        break missingId;
      }

      id = R.id.m_hign_original_ll;
      FrameLayout mHignOriginalLl = ViewBindings.findChildViewById(rootView, id);
      if (mHignOriginalLl == null) {
        break missingId;
      }

      id = R.id.m_hign_original_tv;
      TextView mHignOriginalTv = ViewBindings.findChildViewById(rootView, id);
      if (mHignOriginalTv == null) {
        break missingId;
      }

      id = R.id.m_input_et;
      ChineseNumberEditText mInputEt = ViewBindings.findChildViewById(rootView, id);
      if (mInputEt == null) {
        break missingId;
      }

      id = R.id.m_plat_iv;
      ImageView mPlatIv = ViewBindings.findChildViewById(rootView, id);
      if (mPlatIv == null) {
        break missingId;
      }

      id = R.id.m_plat_ll;
      LinearLayout mPlatLl = ViewBindings.findChildViewById(rootView, id);
      if (mPlatLl == null) {
        break missingId;
      }

      id = R.id.m_plat_rv;
      RecyclerView mPlatRv = ViewBindings.findChildViewById(rootView, id);
      if (mPlatRv == null) {
        break missingId;
      }

      id = R.id.m_size_tv;
      TextView mSizeTv = ViewBindings.findChildViewById(rootView, id);
      if (mSizeTv == null) {
        break missingId;
      }

      id = R.id.original_extra_del;
      ImageView originalExtraDel = ViewBindings.findChildViewById(rootView, id);
      if (originalExtraDel == null) {
        break missingId;
      }

      id = R.id.original_extra_function;
      RecyclerView originalExtraFunction = ViewBindings.findChildViewById(rootView, id);
      if (originalExtraFunction == null) {
        break missingId;
      }

      id = R.id.original_extra_function2;
      RecyclerView originalExtraFunction2 = ViewBindings.findChildViewById(rootView, id);
      if (originalExtraFunction2 == null) {
        break missingId;
      }

      id = R.id.photo_fetch_ll;
      LinearLayout photoFetchLl = ViewBindings.findChildViewById(rootView, id);
      if (photoFetchLl == null) {
        break missingId;
      }

      id = R.id.rewrite_intensity_seek_bar;
      CustomSeekBar rewriteIntensitySeekBar = ViewBindings.findChildViewById(rootView, id);
      if (rewriteIntensitySeekBar == null) {
        break missingId;
      }

      id = R.id.show_rewrite_intensity;
      TextView showRewriteIntensity = ViewBindings.findChildViewById(rootView, id);
      if (showRewriteIntensity == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups returned non-null, which is what lets every field
      // carry NonNull.
      return new ActivityOriginalBinding((LinearLayout) rootView, advancedSetupTv, copyExtractionLl,
          mAiOriginalTv, mDeleteLl, mExampleRv, mHignOriginalLl, mHignOriginalTv, mInputEt,
          mPlatIv, mPlatLl, mPlatRv, mSizeTv, originalExtraDel, originalExtraFunction,
          originalExtraFunction2, photoFetchLl, rewriteIntensitySeekBar, showRewriteIntensity);
    }
    // Example: if m_plat_ll is absent, the nine lookups before it succeed, id is left as
    // R.id.m_plat_ll, and the message ends with the full name that getResourceName returns, in the
    // form package:id/m_plat_ll.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view ends in an exception rather than a partly filled binding, so callers never
    // see a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
