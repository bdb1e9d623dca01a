/*
 * Binds the dialog_cv_use layout: inflate builds the view tree and passes its root to bind. bind
 * finds the play button, card, inner constraint layout, close icon, title text and video view, and
 * stores them in final fields. bind is the only path to the constructor, so any returned binding
 * holds all six views; if one is absent, bind throws instead.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixleno.original.R;
import com.ixleno.original.aiui.activity.tuiwen.SampleCoverVideo;

public final class DialogCvUseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnPlay;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ConstraintLayout dialogRoot;

  @NonNull
  public final ImageView ivClose;

  /**
   * 标题区域
   */
  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final SampleCoverVideo videoView;

  /**
   * Private, so each instance comes from bind after every argument has passed its null check.
   */
  private DialogCvUseBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnPlay,
      @NonNull CardView cardView, @NonNull ConstraintLayout dialogRoot,
      @NonNull ImageView ivClose, @NonNull TextView tvTitle,
      @NonNull SampleCoverVideo videoView) {
    this.rootView = rootView;
    this.btnPlay = btnPlay;
    this.cardView = cardView;
    this.dialogRoot = dialogRoot;
    this.ivClose = ivClose;
    this.tvTitle = tvTitle;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCvUseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCvUseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater build layout params from it, while false stops it
    // attaching; the inflater then returns the layout's own root rather than the parent, and bind
    // needs that root.
    View root = inflater.inflate(R.layout.dialog_cv_use, parent, false);
    if (attachToParent) {
      // Attached by hand after inflation, so the child keeps the layout params derived from this
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCvUseBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    // Any failed lookup breaks to the throw below and skips the return; id still holds the ID just
    // tried, so the message names the first absent view in lookup order.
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

      id = R.id.dialogRoot;
      ConstraintLayout dialogRoot = ViewBindings.findChildViewById(rootView, id);
      if (dialogRoot == null) {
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
      SampleCoverVideo videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type raises
      // ClassCastException here.
      return new DialogCvUseBinding((LinearLayout) rootView, btnPlay, cardView, dialogRoot, ivClose, tvTitle,
          videoView);
    }
    // Resolves the numeric ID to its resource name so the error text is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
