/*
 * Gives typed access to the views of the activity_srt layout, so callers avoid repeated id lookups
 * and casts. A caller either inflates the layout through one of the inflate methods, which pass
 * the new view to bind, or hands an existing view straight to bind. bind looks up the ten required
 * children by id in a fixed order and builds the binding only when every one is found; otherwise
 * it throws, naming the first absent id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixleno.baseutils.widget.GradientView;
import com.ixleno.original.R;

/**
 * Holds references only: every field is final and set once in the constructor, so a binding never
 * changes which views it points at.
 */
public final class ActivitySrtBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView captionColorIv;

  @NonNull
  public final LinearLayout captionColorLl;

  @NonNull
  public final LinearLayout captionLl;

  @NonNull
  public final LinearLayout captionSizeLl;

  @NonNull
  public final SeekBar captionSizeSb;

  @NonNull
  public final TextView captionSizeTv;

  @NonNull
  public final GradientView saveTv;

  @NonNull
  public final ImageView switchIv;

  @NonNull
  public final RelativeLayout switchRl;

  @NonNull
  public final RecyclerView radioList;

  /**
   * Private, so instances come only from bind, after each argument has been checked to be
   * non-null.
   */
  private ActivitySrtBinding(@NonNull LinearLayout rootView, @NonNull ImageView captionColorIv,
      @NonNull LinearLayout captionColorLl, @NonNull LinearLayout captionLl,
      @NonNull LinearLayout captionSizeLl, @NonNull SeekBar captionSizeSb,
      @NonNull TextView captionSizeTv, @NonNull GradientView mSaveTv, @NonNull ImageView mSwitchIv,
      @NonNull RelativeLayout mSwitchRl, @NonNull RecyclerView rvRadio) {
    this.rootView = rootView;
    this.captionColorIv = captionColorIv;
    this.captionColorLl = captionColorLl;
    this.captionLl = captionLl;
    this.captionSizeLl = captionSizeLl;
    this.captionSizeSb = captionSizeSb;
    this.captionSizeTv = captionSizeTv;
    this.saveTv = mSaveTv;
    this.switchIv = mSwitchIv;
    this.switchRl = mSwitchRl;
    this.radioList = rvRadio;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySrtBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has nothing to resolve the layout root's XML layout parameters
    // against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySrtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root rather than the parent, and the parent
    // still supplies layout parameters; attaching is then done by hand below.
    View view = inflater.inflate(R.layout.activity_srt, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static ActivitySrtBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which names it in the error.
    int id;
    // Each lookup stores its id before searching, so when a check breaks out of this block, id
    // still holds the view that was missing.
    missingId: {
      id = R.id.caption_color_iv;
      ImageView captionColorIv = ViewBindings.findChildViewById(rootView, id);
      if (captionColorIv == null) {
        break missingId;
      }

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

      id = R.id.m_save_tv;
      GradientView saveTv = ViewBindings.findChildViewById(rootView, id);
      if (saveTv == null) {
        break missingId;
      }

      id = R.id.m_switch_iv;
      ImageView switchIv = ViewBindings.findChildViewById(rootView, id);
      if (switchIv == null) {
        break missingId;
      }

      id = R.id.m_switch_rl;
      RelativeLayout switchRl = ViewBindings.findChildViewById(rootView, id);
      if (switchRl == null) {
        break missingId;
      }

      id = R.id.rv_radio;
      RecyclerView radioList = ViewBindings.findChildViewById(rootView, id);
      if (radioList == null) {
        break missingId;
      }

      // rootView must itself be a LinearLayout, or this cast throws ClassCastException even when
      // all children were found.
      return new ActivitySrtBinding((LinearLayout) rootView, captionColorIv, captionColorLl,
          captionLl, captionSizeLl, captionSizeSb, captionSizeTv, saveTv, switchIv, switchRl,
          radioList);
    }
    // Converts the numeric id into its readable resource name, so the message shows which view the
    // layout lacks.
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
