/*
 * Binds the video removal dialog layout, whose root is a ConstraintLayout, to six typed child
 * views. These include a card container, images, a title and a video player view from the
 * GSYVideoPlayer library. The inflate overloads inflate the layout and pass the root to bind,
 * which resolves the children in declaration order. The holder is constructed only after all six
 * are found. The first missing ID aborts binding with a NullPointerException carrying that ID's
 * resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixleno.original.R;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public final class VideoRemoveDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView btnPlay;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final StandardGSYVideoPlayer videoView;

  @NonNull
  public static VideoRemoveDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoRemoveDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToParent false, so the parent only supplies layout
    // parameters. When attachment is requested, addView runs before bind, so the returned holder's
    // root is already in the parent.
    View root = inflater.inflate(R.layout.dialog_video_remove_jc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  private VideoRemoveDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnPlay, @NonNull CardView cardView, @NonNull ImageView ivBg,
      @NonNull ImageView ivClose, @NonNull TextView tvTitle,
      @NonNull StandardGSYVideoPlayer videoView) {
    this.rootLayout = rootView;
    this.btnPlay = btnPlay;
    this.cardView = cardView;
    this.ivBg = ivBg;
    this.ivClose = ivClose;
    this.tvTitle = tvTitle;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static VideoRemoveDialogBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup. If, say, ivClose is missing, id equals R.id.ivClose at
    // the break, tvTitle and videoView are never looked up, and the message names ivClose.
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

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.videoView;
      // The lookup is generic, so a view under R.id.videoView that is not a StandardGSYVideoPlayer
      // fails with ClassCastException at this assignment rather than with the missing-ID
      // exception.
      StandardGSYVideoPlayer videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      return new VideoRemoveDialogBinding((ConstraintLayout) rootView, btnPlay, cardView, ivBg,
          ivClose, tvTitle, videoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
