/*
 * Turns an inflated dubbing-selection layout into typed fields for its tab strip, view pager, two
 * seek bars with their text labels, cancel text and background image area. Both inflate forms
 * build the view tree and pass its root to bind. bind looks up every required child by id and
 * either returns a binding holding all nine or throws naming the first id it could not find.
 * Instances are only made through bind, so each public field holds a view. getRoot hands back the
 * top LinearLayout for setContentView or similar use.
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

import androidx.viewpager.widget.ViewPager;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.flyco.tablayout.SlidingTabLayout;
import com.ixleno.original.R;

public final class ActivitySelectDubbingBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; typed as LinearLayout because bind casts the
   * inflated root to that class.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancelTv;

  @NonNull
  public final ImageView bgmImage;

  @NonNull
  public final RelativeLayout bgmLayout;

  @NonNull
  public final SlidingTabLayout slideTab;

  @NonNull
  public final SeekBar anchorVolumeSeekBar;

  @NonNull
  public final SeekBar speedSeekBar;

  @NonNull
  public final TextView anchorVolumeText;

  @NonNull
  public final TextView speedText;

  @NonNull
  public final ViewPager viewPager;

  /**
   * For when no parent is known: the layout is inflated with no container to supply layout params
   * and is not attached anywhere.
   */
  @NonNull
  public static ActivitySelectDubbingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectDubbingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here still lets parent supply layout params, while addView below does the
    // attach, so bind always receives the layout's own root rather than parent; attachToParent
    // true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_select_dubbing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectDubbingBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so the error below can name the missing view.
    int id;
    // The labeled block is the single failure exit. Any null lookup breaks out to the throw below
    // with id still holding that view's id, so the first missing view in listed order is reported:
    // if both m_slide_tab and viewpager are absent, only m_slide_tab is named.
    missingId: {
      id = R.id.cancel_tv;
      TextView cancelTv = ViewBindings.findChildViewById(rootView, id);
      if (cancelTv == null) {
        break missingId;
      }

      id = R.id.m_bgm_iv;
      ImageView bgmImage = ViewBindings.findChildViewById(rootView, id);
      if (bgmImage == null) {
        break missingId;
      }

      id = R.id.m_bgm_rl;
      RelativeLayout bgmLayout = ViewBindings.findChildViewById(rootView, id);
      if (bgmLayout == null) {
        break missingId;
      }

      id = R.id.m_slide_tab;
      SlidingTabLayout slideTab = ViewBindings.findChildViewById(rootView, id);
      if (slideTab == null) {
        break missingId;
      }

      id = R.id.sbAnchorVolume;
      SeekBar anchorVolumeSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (anchorVolumeSeekBar == null) {
        break missingId;
      }

      id = R.id.sb_speed;
      SeekBar speedSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (speedSeekBar == null) {
        break missingId;
      }

      id = R.id.tvAnchorVolume;
      TextView anchorVolumeText = ViewBindings.findChildViewById(rootView, id);
      if (anchorVolumeText == null) {
        break missingId;
      }

      id = R.id.tv_speed;
      TextView speedText = ViewBindings.findChildViewById(rootView, id);
      if (speedText == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed; the cast throws ClassCastException if the
      // layout root is not a LinearLayout.
      return new ActivitySelectDubbingBinding((LinearLayout) rootView, cancelTv, bgmImage,
          bgmLayout, slideTab, anchorVolumeSeekBar, speedSeekBar, anchorVolumeText, speedText,
          viewPager);
    }
    // getResourceName turns the numeric id into its full package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  private ActivitySelectDubbingBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cancelTv,
      @NonNull ImageView bgmImage,
      @NonNull RelativeLayout bgmLayout,
      @NonNull SlidingTabLayout slideTab,
      @NonNull SeekBar anchorVolumeSeekBar,
      @NonNull SeekBar speedSeekBar,
      @NonNull TextView anchorVolumeText,
      @NonNull TextView speedText,
      @NonNull ViewPager viewPager) {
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
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
