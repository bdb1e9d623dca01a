/*
 * Gives typed, non-null access to nineteen views found under the ConstraintLayout root of one
 * inflated layout, plus that root itself. Both inflate overloads build the view tree and pass its
 * root to bind. bind looks up each child by id in a fixed order and binds one nested included
 * layout through IncludeTitleBinding. It calls the private constructor only after every lookup has
 * succeeded, so any instance that exists holds all nineteen references. All fields are final and
 * set once, and getRoot returns the stored root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chenyang.wzzyy.ui.view.StrokeTextView;
import com.ixleno.original.R;
import com.ixleno.original.aiui.activity.tuiwen.SampleCoverVideo;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class VideoSettingBinding implements ViewBinding {
  /**
   * Holds the layout root returned by getRoot; the plain name rootView is already taken by the
   * included title binding field below.
   */
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final LinearLayout captionColorLl;

  @NonNull
  public final LinearLayout captionFontLl;

  @NonNull
  public final LinearLayout captionLl;

  @NonNull
  public final LinearLayout captionPositionLl;

  @NonNull
  public final LinearLayout captionSizeLl;

  @NonNull
  public final SeekBar captionSizeSb;

  @NonNull
  public final TextView captionSizeTv;

  @NonNull
  public final FrameLayout flFontView;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final ImageView mSwitchIv;

  @NonNull
  public final RelativeLayout mSwitchRl;

  /**
   * This is not a view but the binding of the included layout, made by IncludeTitleBinding.bind on
   * the child found under R.id.rootView.
   */
  @NonNull
  public final IncludeTitleBinding rootView;

  @NonNull
  public final RecyclerView rvFont;

  @NonNull
  public final RecyclerView rvRadio;

  @NonNull
  public final RecyclerView rvTextStyle;

  @NonNull
  public final TextView tvPreview;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final StrokeTextView tvTextStyle;

  /**
   * Like every other field here, this player is found under the root by its id. It is never null
   * once construction succeeds.
   */
  @NonNull
  public final SampleCoverVideo videoPlayer;

  /**
   * Private: only bind calls this, after every lookup has passed its null check, so no argument
   * reaching here is null.
   */
  private VideoSettingBinding(@NonNull ConstraintLayout rootView_,
      @NonNull LinearLayout captionColorLl, @NonNull LinearLayout captionFontLl,
      @NonNull LinearLayout captionLl, @NonNull LinearLayout captionPositionLl,
      @NonNull LinearLayout captionSizeLl, @NonNull SeekBar captionSizeSb,
      @NonNull TextView captionSizeTv, @NonNull FrameLayout flFontView, @NonNull ImageView iv,
      @NonNull ImageView mSwitchIv, @NonNull RelativeLayout mSwitchRl,
      @NonNull IncludeTitleBinding rootView, @NonNull RecyclerView rvFont,
      @NonNull RecyclerView rvRadio, @NonNull RecyclerView rvTextStyle, @NonNull TextView tvPreview,
      @NonNull TextView tvSave, @NonNull StrokeTextView tvTextStyle,
      @NonNull SampleCoverVideo videoPlayer) {
    this.rootView_ = rootView_;
    this.captionColorLl = captionColorLl;
    this.captionFontLl = captionFontLl;
    this.captionLl = captionLl;
    this.captionPositionLl = captionPositionLl;
    this.captionSizeLl = captionSizeLl;
    this.captionSizeSb = captionSizeSb;
    this.captionSizeTv = captionSizeTv;
    this.flFontView = flFontView;
    this.iv = iv;
    this.mSwitchIv = mSwitchIv;
    this.mSwitchRl = mSwitchRl;
    this.rootView = rootView;
    this.rvFont = rvFont;
    this.rvRadio = rvRadio;
    this.rvTextStyle = rvTextStyle;
    this.tvPreview = tvPreview;
    this.tvSave = tvSave;
    this.tvTextStyle = tvTextStyle;
    this.videoPlayer = videoPlayer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static VideoSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the inflated root rather than the parent, so bind
    // receives the layout's own root; attaching, when requested, is done afterwards by hand.
    View root = inflater.inflate(R.layout.activity_video_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoSettingBinding bind(@NonNull View rootView) {
    // Each lookup stores its id so the failure message can name the missing view.
    int id;
    // Lookups run in this fixed order and stop at the first null, so when several views are
    // missing only the earliest one in this sequence is reported.
    missingId: {
      id = R.id.caption_color_ll;
      LinearLayout captionColorLl = ViewBindings.findChildViewById(rootView, id);
      if (captionColorLl == null) {
        break missingId;
      }

      id = R.id.caption_font_ll;
      LinearLayout captionFontLl = ViewBindings.findChildViewById(rootView, id);
      if (captionFontLl == null) {
        break missingId;
      }

      id = R.id.caption_ll;
      LinearLayout captionLl = ViewBindings.findChildViewById(rootView, id);
      if (captionLl == null) {
        break missingId;
      }

      id = R.id.caption_position_ll;
      LinearLayout captionPositionLl = ViewBindings.findChildViewById(rootView, id);
      if (captionPositionLl == null) {
        break missingId;
      }

      id = R.id.caption_size_ll;
      LinearLayout captionSizeLl = ViewBindings.findChildViewById(rootView, id);
      if (captionSizeLl == null) {
        break missingId;
      }

      id = R.id.caption_size_sb;
      SeekBar captionSizeSb = ViewBindings.findChildViewById(rootView, id);
      if (captionSizeSb == null) {
        break missingId;
      }

      id = R.id.caption_size_tv;
      TextView captionSizeTv = ViewBindings.findChildViewById(rootView, id);
      if (captionSizeTv == null) {
        break missingId;
      }

      id = R.id.flFontView;
      FrameLayout flFontView = ViewBindings.findChildViewById(rootView, id);
      if (flFontView == null) {
        break missingId;
      }

      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.m_switch_iv;
      ImageView mSwitchIv = ViewBindings.findChildViewById(rootView, id);
      if (mSwitchIv == null) {
        break missingId;
      }

      id = R.id.m_switch_rl;
      RelativeLayout mSwitchRl = ViewBindings.findChildViewById(rootView, id);
      if (mSwitchRl == null) {
        break missingId;
      }

      id = R.id.rootView;
      // Only the include's root is checked for null here; the views inside it are bound by
      // IncludeTitleBinding.bind on the next step.
      View rootView1 = ViewBindings.findChildViewById(rootView, id);
      if (rootView1 == null) {
        break missingId;
      }
      IncludeTitleBinding binding_rootView = IncludeTitleBinding.bind(rootView1);

      id = R.id.rv_font;
      RecyclerView rvFont = ViewBindings.findChildViewById(rootView, id);
      if (rvFont == null) {
        break missingId;
      }

      id = R.id.rv_radio;
      RecyclerView rvRadio = ViewBindings.findChildViewById(rootView, id);
      if (rvRadio == null) {
        break missingId;
      }

      id = R.id.rvTextStyle;
      RecyclerView rvTextStyle = ViewBindings.findChildViewById(rootView, id);
      if (rvTextStyle == null) {
        break missingId;
      }

      id = R.id.tv_preview;
      TextView tvPreview = ViewBindings.findChildViewById(rootView, id);
      if (tvPreview == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tvTextStyle;
      StrokeTextView tvTextStyle = ViewBindings.findChildViewById(rootView, id);
      if (tvTextStyle == null) {
        break missingId;
      }

      id = R.id.video_player;
      SampleCoverVideo videoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayer == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException; the nested
      // title binding fills the constructor's rootView slot.
      return new VideoSettingBinding((ConstraintLayout) rootView, captionColorLl, captionFontLl,
          captionLl, captionPositionLl, captionSizeLl, captionSizeSb, captionSizeTv, flFontView, iv,
          mSwitchIv, mSwitchRl, binding_rootView, rvFont, rvRadio, rvTextStyle, tvPreview, tvSave,
          tvTextStyle, videoPlayer);
    }
    // Reached only by a break. For example, if R.id.rv_font is absent while every earlier view was
    // found, id still holds R.id.rv_font, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
