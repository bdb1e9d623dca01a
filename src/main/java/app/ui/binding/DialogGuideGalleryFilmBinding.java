/*
 * Holds typed references to the views of a dialog layout with a ConstraintLayout root: a play
 * button, a card, a VIP-page container and its text, background and close images, and a video
 * player. Callers get an instance from inflate, which builds the view tree and hands it to bind,
 * or from bind on a tree they already have. bind finds every child before it calls the
 * constructor, so a returned binding never holds a null view, and a missing view fails at once.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixleno.original.R;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogGuideGalleryFilmBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ImageView btnPlay;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ConstraintLayout goVipPage;

  @NonNull
  public final TextView goVipPageText;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final StandardGSYVideoPlayer videoView;

  /**
   * Private, so every instance comes through bind, which has already checked each argument for
   * null.
   */
  private DialogGuideGalleryFilmBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnPlay, @NonNull CardView cardView,
      @NonNull ConstraintLayout goVipPage, @NonNull TextView goVipPageText,
      @NonNull ImageView ivBg, @NonNull ImageView ivClose,
      @NonNull StandardGSYVideoPlayer videoView) {
    this.root = rootView;
    this.btnPlay = btnPlay;
    this.cardView = cardView;
    this.goVipPage = goVipPage;
    this.goVipPageText = goVipPageText;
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
  public static DialogGuideGalleryFilmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGuideGalleryFilmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for the root, but attaching is
    // always left to the next step; when attachToParent is true, parent must be non-null or
    // addView throws.
    View root = inflater.inflate(R.layout.dialog_guide_gallery_film, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGuideGalleryFilmBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Lookups run in a fixed order: if btnPlay is found but cardView is not, id still holds
    // R.id.cardView at the break, so the message names cardView and the later views are never
    // searched.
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

      id = R.id.go_vip_page;
      ConstraintLayout goVipPage = ViewBindings.findChildViewById(rootView, id);
      if (goVipPage == null) {
        break missingId;
      }

      id = R.id.go_vip_page_text;
      TextView goVipPageText = ViewBindings.findChildViewById(rootView, id);
      if (goVipPageText == null) {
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
      StandardGSYVideoPlayer videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a ConstraintLayout; any other type throws
      // ClassCastException here.
      return new DialogGuideGalleryFilmBinding((ConstraintLayout) rootView, btnPlay, cardView,
          goVipPage, goVipPageText, ivBg, ivClose, videoView);
    }
    // Reached only through a break; the id is turned back into its resource name so the exception
    // says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
