/*
 * Wraps the audio-cut screen's layout in typed, non-null view references. Both inflate overloads
 * build the view tree and pass it to bind. bind looks up each child by resource ID and wraps the
 * included title bar in its own binding. A binding exists only when every required view was found;
 * otherwise bind throws, naming the first absent ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.luowei.audioclip.ClipsFrameLayout;
import com.luowei.audioclip.ClipsMarkerTextView;
import com.ixleno.original.R;

public final class ActivityAudioCutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnCreate;

  @NonNull
  public final ClipsFrameLayout clipsFrame;

  @NonNull
  public final ClipsMarkerTextView cmtvEnd;

  @NonNull
  public final ClipsMarkerTextView cmtvStart;

  @NonNull
  public final IncludeTitleBinding titleBar;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvPlay;

  @NonNull
  public final TextView tvSelectDuration;

  private ActivityAudioCutBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnCreate,
      @NonNull ClipsFrameLayout clipsFrame, @NonNull ClipsMarkerTextView cmtvEnd,
      @NonNull ClipsMarkerTextView cmtvStart, @NonNull IncludeTitleBinding titleBar,
      @NonNull TextView tvDuration, @NonNull TextView tvPlay,
      @NonNull TextView tvSelectDuration) {
    this.rootView = rootView;
    this.btnCreate = btnCreate;
    this.clipsFrame = clipsFrame;
    this.cmtvEnd = cmtvEnd;
    this.cmtvStart = cmtvStart;
    this.titleBar = titleBar;
    this.tvDuration = tvDuration;
    this.tvPlay = tvPlay;
    this.tvSelectDuration = tvSelectDuration;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAudioCutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAudioCutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false, so the root is attached only by the explicit addView below,
    // and only once. The parent is still passed so that its layout params apply to the root.
    // Passing true for attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_audio_cut, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAudioCutBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    // id is reassigned before each lookup, so after a break it holds the ID that failed. When
    // several views are absent, the lookup order decides which one is reported.
    missingId: {
      id = R.id.btnCreate;
      Button btnCreate = ViewBindings.findChildViewById(rootView, id);
      if (btnCreate == null) {
        break missingId;
      }

      id = R.id.clipsFrameLayout;
      ClipsFrameLayout clipsFrame = ViewBindings.findChildViewById(rootView, id);
      if (clipsFrame == null) {
        break missingId;
      }

      id = R.id.cmtvEnd;
      ClipsMarkerTextView cmtvEnd = ViewBindings.findChildViewById(rootView, id);
      if (cmtvEnd == null) {
        break missingId;
      }

      id = R.id.cmtvStart;
      ClipsMarkerTextView cmtvStart = ViewBindings.findChildViewById(rootView, id);
      if (cmtvStart == null) {
        break missingId;
      }

      id = R.id.titleBar;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // Delegates to the included layout's binding before the remaining lookups run; anything it
      // throws propagates from here.
      IncludeTitleBinding binding_titleBar = IncludeTitleBinding.bind(titleBar);

      id = R.id.tvDuration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tvPlay;
      TextView tvPlay = ViewBindings.findChildViewById(rootView, id);
      if (tvPlay == null) {
        break missingId;
      }

      id = R.id.tvSelectDuration;
      TextView tvSelectDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectDuration == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout.
      return new ActivityAudioCutBinding((ConstraintLayout) rootView, btnCreate, clipsFrame,
          cmtvEnd, cmtvStart, binding_titleBar, tvDuration, tvPlay, tvSelectDuration);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
