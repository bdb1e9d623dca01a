/*
 * Holds typed references to every required child of the activity_video_second_creation_setting
 * layout: linear layouts, seek bars, text views, an edit text, a frame layout, an image view, a
 * relative layout and three recycler views. One child is held not as a view but as an
 * IncludeTitleBinding. Both inflate overloads build the view tree and pass its root to bind. bind
 * resolves each child by ID in a fixed order and returns a complete binding, or throws naming the
 * first ID it could not find. Fields are final and set only by the private constructor.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.chenyang.wzzyy.ui.view.StrokeTextView;
import com.ixleno.original.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class VideoSecondCreationSettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final LinearLayout captionColorLl;

  @NonNull
  public final LinearLayout captionLl;

  @NonNull
  public final SeekBar captionSizeSb;

  @NonNull
  public final TextView captionSizeTv;

  @NonNull
  public final EditText etMarkName;

  @NonNull
  public final FrameLayout flFontView;

  @NonNull
  public final ImageView mSwitchIv;

  @NonNull
  public final RelativeLayout mSwitchRl;

  /**
   * Despite its name, this is not the layout root, which is the root field returned by getRoot. It
   * is the binding made from the child whose ID is R.id.rootView.
   */
  @NonNull
  public final IncludeTitleBinding rootView;

  @NonNull
  public final RecyclerView rvFont;

  @NonNull
  public final RecyclerView rvPosition;

  @NonNull
  public final RecyclerView rvTextStyle;

  @NonNull
  public final SeekBar sbTransparency;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final StrokeTextView tvTextStyle;

  @NonNull
  public final TextView tvTransparency;

  @NonNull
  public final LinearLayout videoSettingBottomLayout;

  /**
   * The constructor is private, so instances come only from bind, which passes it only views it
   * has already checked as non-null.
   */
  private VideoSecondCreationSettingBinding(@NonNull ConstraintLayout root,
      @NonNull LinearLayout captionColorLl, @NonNull LinearLayout captionLl,
      @NonNull SeekBar captionSizeSb, @NonNull TextView captionSizeTv, @NonNull EditText etMarkName,
      @NonNull FrameLayout flFontView, @NonNull ImageView mSwitchIv,
      @NonNull RelativeLayout mSwitchRl, @NonNull IncludeTitleBinding rootView,
      @NonNull RecyclerView rvFont, @NonNull RecyclerView rvPosition,
      @NonNull RecyclerView rvTextStyle, @NonNull SeekBar sbTransparency, @NonNull TextView tvSave,
      @NonNull StrokeTextView tvTextStyle, @NonNull TextView tvTransparency,
      @NonNull LinearLayout videoSettingBottomLayout) {
    this.root = root;
    this.captionColorLl = captionColorLl;
    this.captionLl = captionLl;
    this.captionSizeSb = captionSizeSb;
    this.captionSizeTv = captionSizeTv;
    this.etMarkName = etMarkName;
    this.flFontView = flFontView;
    this.mSwitchIv = mSwitchIv;
    this.mSwitchRl = mSwitchRl;
    this.rootView = rootView;
    this.rvFont = rvFont;
    this.rvPosition = rvPosition;
    this.rvTextStyle = rvTextStyle;
    this.sbTransparency = sbTransparency;
    this.tvSave = tvSave;
    this.tvTextStyle = tvTextStyle;
    this.tvTransparency = tvTransparency;
    this.videoSettingBottomLayout = videoSettingBottomLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static VideoSecondCreationSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with no attachment means the inflated root's XML layout params are not
    // resolved against any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoSecondCreationSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, because attaching is done by the addView call below;
    // attachToParent true therefore requires a non-null parent, or addView fails.
    View root = inflater.inflate(R.layout.activity_video_second_creation_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoSecondCreationSettingBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup leaves this labeled block with id holding the ID that was absent, which
    // skips the constructor. Only the first missing view in this order is reported, even if
    // several are absent.
    missingId: {
      id = R.id.caption_color_ll;
      LinearLayout captionColorLl = ViewBindings.findChildViewById(rootView, id);
      if (captionColorLl == null) {
        break missingId;
      }

      id = R.id.caption_ll;
      LinearLayout captionLl = ViewBindings.findChildViewById(rootView, id);
      if (captionLl == null) {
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

      id = R.id.etMarkName;
      EditText etMarkName = ViewBindings.findChildViewById(rootView, id);
      if (etMarkName == null) {
        break missingId;
      }

      id = R.id.flFontView;
      FrameLayout flFontView = ViewBindings.findChildViewById(rootView, id);
      if (flFontView == null) {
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
      // This child is fetched as a plain View because it is not stored directly. It is handed to
      // IncludeTitleBinding.bind, and the result of that call is what the binding keeps.
      View rootView1 = ViewBindings.findChildViewById(rootView, id);
      if (rootView1 == null) {
        break missingId;
      }
      // This call runs before the remaining lookups and is not inside any catch. Any exception it
      // throws therefore propagates unchanged, before later views such as rv_font are checked.
      IncludeTitleBinding binding_rootView = IncludeTitleBinding.bind(rootView1);

      id = R.id.rv_font;
      RecyclerView rvFont = ViewBindings.findChildViewById(rootView, id);
      if (rvFont == null) {
        break missingId;
      }

      id = R.id.rvPosition;
      RecyclerView rvPosition = ViewBindings.findChildViewById(rootView, id);
      if (rvPosition == null) {
        break missingId;
      }

      id = R.id.rvTextStyle;
      RecyclerView rvTextStyle = ViewBindings.findChildViewById(rootView, id);
      if (rvTextStyle == null) {
        break missingId;
      }

      id = R.id.sbTransparency;
      SeekBar sbTransparency = ViewBindings.findChildViewById(rootView, id);
      if (sbTransparency == null) {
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

      id = R.id.tvTransparency;
      TextView tvTransparency = ViewBindings.findChildViewById(rootView, id);
      if (tvTransparency == null) {
        break missingId;
      }

      id = R.id.video_setting_bottom_layout;
      LinearLayout videoSettingBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoSettingBottomLayout == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type fails here
      // with ClassCastException after all lookups have succeeded.
      return new VideoSecondCreationSettingBinding((ConstraintLayout) rootView, captionColorLl,
          captionLl, captionSizeSb, captionSizeTv, etMarkName, flFontView, mSwitchIv, mSwitchRl,
          binding_rootView, rvFont, rvPosition, rvTextStyle, sbTransparency, tvSave, tvTextStyle,
          tvTransparency, videoSettingBottomLayout);
    }
    // getResourceName turns the integer ID into its full resource name. For example, if tv_save
    // was absent, the message ends with that ID's resource name rather than its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
