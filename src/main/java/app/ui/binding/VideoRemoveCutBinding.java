/*
 * Gives typed access to the activity_video_remove_cut layout: a RelativeLayout root and ten
 * required children, including a title bar group and a K4LVideoTrimmer. Creation always ends in
 * bind, called either directly or through inflate. bind checks ids from the top of its list to the
 * bottom, so the first absent view is the one reported. Only a fully resolved tree reaches the
 * private constructor, which stores the found views in final fields that do not change afterwards.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.ixleno.original.R;
import com.ixleno.original.widget.videotrimmer.K4LVideoTrimmer;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class VideoRemoveCutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView bgIv;

  @NonNull
  public final FrameLayout titleFrame;

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final ImageView rightIv;

  @NonNull
  public final TextView rightTv;

  @NonNull
  public final TextView rightTv2;

  @NonNull
  public final ImageView shareIv;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final K4LVideoTrimmer videoTrimmer;

  @NonNull
  public static VideoRemoveCutBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root has no container layout parameters until the caller adds it
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoRemoveCutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflater returns the layout's own root, not the parent, which the
    // cast in bind depends on.
    View root = inflater.inflate(R.layout.activity_video_remove_cut, parent, false);
    if (attachToParent) {
      // The root is added with the layout parameters the inflater built from parent; a null parent
      // here throws.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Arguments arrive in the order bind resolved them, and they are stored as given without further
   * checks.
   */
  private VideoRemoveCutBinding(@NonNull RelativeLayout rootView, @NonNull ImageView bgIv,
      @NonNull FrameLayout titleFrame, @NonNull ImageView backIv, @NonNull ImageView rightIv,
      @NonNull TextView rightTv, @NonNull TextView rightTv2, @NonNull ImageView shareIv,
      @NonNull TextView titleTv, @NonNull RelativeLayout titleLayout,
      @NonNull K4LVideoTrimmer videoTrimmer) {
    this.rootView = rootView;
    this.bgIv = bgIv;
    this.titleFrame = titleFrame;
    this.backIv = backIv;
    this.rightIv = rightIv;
    this.rightTv = rightTv;
    this.rightTv2 = rightTv2;
    this.shareIv = shareIv;
    this.titleTv = titleTv;
    this.titleLayout = titleLayout;
    this.videoTrimmer = videoTrimmer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoRemoveCutBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so the error names the first view that is missing.
    int id;
    // Lookup order matches the field declaration order; moving a lookup changes which id an error
    // names when several views are missing.
    missingId: {
      id = R.id.bg_iv;
      ImageView bgIv = ViewBindings.findChildViewById(rootView, id);
      if (bgIv == null) {
        break missingId;
      }

      // The field name differs from the layout id here, so renaming the field does not change
      // which view is bound.
      id = R.id.flTitle;
      FrameLayout titleFrame = ViewBindings.findChildViewById(rootView, id);
      if (titleFrame == null) {
        break missingId;
      }

      id = R.id.m_back_iv;
      ImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.m_right_iv;
      ImageView rightIv = ViewBindings.findChildViewById(rootView, id);
      if (rightIv == null) {
        break missingId;
      }

      id = R.id.m_right_tv;
      TextView rightTv = ViewBindings.findChildViewById(rootView, id);
      if (rightTv == null) {
        break missingId;
      }

      id = R.id.m_right_tv2;
      TextView rightTv2 = ViewBindings.findChildViewById(rootView, id);
      if (rightTv2 == null) {
        break missingId;
      }

      id = R.id.m_share_iv;
      ImageView shareIv = ViewBindings.findChildViewById(rootView, id);
      if (shareIv == null) {
        break missingId;
      }

      id = R.id.m_title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.title_layout;
      RelativeLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      // The trimmer is looked up last, so if it and any earlier view are both missing, the earlier
      // id is reported.
      id = R.id.videoTrimmer;
      K4LVideoTrimmer videoTrimmer = ViewBindings.findChildViewById(rootView, id);
      if (videoTrimmer == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; any other type throws a
      // ClassCastException.
      return new VideoRemoveCutBinding((RelativeLayout) rootView, bgIv, titleFrame, backIv, rightIv,
          rightTv, rightTv2, shareIv, titleTv, titleLayout, videoTrimmer);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message,
    // and it throws Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
