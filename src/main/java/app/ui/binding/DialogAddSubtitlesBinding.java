/*
 * Binds the dialog_add_subtitles layout, a ConstraintLayout root whose six child views include a
 * video player, a card, a nested ConstraintLayout and three ImageViews. The inflate overloads
 * funnel into bind, which resolves each child by id in a fixed order. It either builds the binding
 * with all six non-null views or throws on the first missing one. Fields are final and set once in
 * the private constructor, so a binding always reflects the view tree it was bound to.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ixleno.original.R;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public final class DialogAddSubtitlesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ImageView btnPlay;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ConstraintLayout goSubtitlesConfigure;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final StandardGSYVideoPlayer videoView;

  @NonNull
  public static DialogAddSubtitlesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddSubtitlesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_add_subtitles, parent, false);
    // Passing false to inflate keeps the root detached while still using the parent's layout
    // params. The manual addView then attaches it only on request, and throws if parent is null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  private DialogAddSubtitlesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnPlay, @NonNull CardView cardView,
      @NonNull ConstraintLayout goSubtitlesConfigure, @NonNull ImageView ivBg,
      @NonNull ImageView ivClose, @NonNull StandardGSYVideoPlayer videoView) {
    this.root = rootView;
    this.btnPlay = btnPlay;
    this.cardView = cardView;
    this.goSubtitlesConfigure = goSubtitlesConfigure;
    this.ivBg = ivBg;
    this.ivClose = ivClose;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogAddSubtitlesBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so the error names the first missing one.
    int id;
    // A break from this labeled block skips the return below and lands on the throw, carrying the
    // id of the failed lookup. For example, a missing cardView stops the search there, so ivBg and
    // the later ids are never checked.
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

      id = R.id.go_subtitles_configure;
      ConstraintLayout goSubtitlesConfigure =
          ViewBindings.findChildViewById(rootView, id);
      if (goSubtitlesConfigure == null) {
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
      StandardGSYVideoPlayer videoView =
          ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // All six lookups succeeded here. The cast assumes the layout root is a ConstraintLayout and
      // throws ClassCastException otherwise.
      return new DialogAddSubtitlesBinding((ConstraintLayout) rootView, btnPlay, cardView,
          goSubtitlesConfigure, ivBg, ivClose, videoView);
    }
    // The resource name, not the raw integer id, goes into the message so a missing view is
    // readable in the stack trace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
