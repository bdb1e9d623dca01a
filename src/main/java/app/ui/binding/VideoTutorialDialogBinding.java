/*
 * Binds a dialog layout for a video tutorial: a ConstraintLayout root holding a card, a background
 * image, play and close images, and a StandardGSYVideoPlayer. inflate builds the tree, and bind
 * resolves the five children in the order btnPlay, cardView, ivBg, ivClose, videoView. A layout
 * lacking several of them reports only the first in that order. The resulting fields give callers
 * each view without further lookups, and getRoot returns the ConstraintLayout root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixleno.original.R;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public final class VideoTutorialDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnPlay;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final StandardGSYVideoPlayer videoView;

  @NonNull
  public static VideoTutorialDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoTutorialDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps inflate from adding the view itself; the attachToParent branch does
    // that and requires parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_video_tutorial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoTutorialDialogBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to report its resource name.
    int id;
    missingId: {
      id = R.id.btnPlay;
      ImageView btnPlay = ViewBindings.findChildViewById(rootView, id);
      if (btnPlay == null) {
        break missingId;
      }

      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.ivBg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.videoView;
      // The lookup is typed by the assignment. If the view with this ID is of another class, the
      // implicit cast fails with ClassCastException rather than yielding null.
      StandardGSYVideoPlayer videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // For example, a layout missing both ivBg and ivClose breaks at ivBg, so the message names
      // ivBg and this constructor is never reached.
      return new VideoTutorialDialogBinding((ConstraintLayout) rootView, btnPlay, cardView, ivBg,
          ivClose, videoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  private VideoTutorialDialogBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnPlay,
      @NonNull CardView cardView, @NonNull ImageView ivBg, @NonNull ImageView ivClose,
      @NonNull StandardGSYVideoPlayer videoView) {
    this.rootView = rootView;
    this.btnPlay = btnPlay;
    this.cardView = cardView;
    this.ivBg = ivBg;
    this.ivClose = ivClose;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
