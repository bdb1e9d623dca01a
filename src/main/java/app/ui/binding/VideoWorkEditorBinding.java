/*
 * Wraps the activity_video_work_editor layout, whose root is a RelativeLayout, and exposes seven
 * of its descendants as typed fields. Among these are a RecyclerView, a ChineseNumberEditText and
 * a SampleCoverVideo. Callers either inflate the layout through one of the two inflate overloads
 * or pass an already inflated root to bind. bind checks the seven ids one after another and builds
 * the binding only when every lookup succeeds; otherwise it throws a NullPointerException carrying
 * the name of the first absent id. getRoot returns the RelativeLayout that bind received.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixleno.original.R;
import com.ixleno.original.aiui.activity.tuiwen.SampleCoverVideo;
import com.ixleno.original.widget.ChineseNumberEditText;

public final class VideoWorkEditorBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView bgIv;

  @NonNull
  public final RecyclerView imgRv;

  @NonNull
  public final ChineseNumberEditText inputEt;

  @NonNull
  public final ImageView ivPreView;

  @NonNull
  public final TextView redrawTv;

  @NonNull
  public final TextView tvVideo;

  @NonNull
  public final SampleCoverVideo videoPlayer;

  private VideoWorkEditorBinding(@NonNull RelativeLayout rootView, @NonNull ImageView bgIv,
      @NonNull RecyclerView imgRv, @NonNull ChineseNumberEditText inputEt,
      @NonNull ImageView ivPreView, @NonNull TextView redrawTv, @NonNull TextView tvVideo,
      @NonNull SampleCoverVideo videoPlayer) {
    this.rootView = rootView;
    this.bgIv = bgIv;
    this.imgRv = imgRv;
    this.inputEt = inputEt;
    this.ivPreView = ivPreView;
    this.redrawTv = redrawTv;
    this.tvVideo = tvVideo;
    this.videoPlayer = videoPlayer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoWorkEditorBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attaching, so the root keeps no parent-specific
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoWorkEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is told not to attach, so it returns the layout's root itself. Attaching, when asked
    // for, happens below and then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_video_work_editor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoWorkEditorBinding bind(@NonNull View rootView) {
    // The first view that is not found leaves the block with its id still in "id".
    int id;
    missingId: {
      id = R.id.bg_iv;
      // findChildViewById searches the views beneath rootView, so each id must belong to a view
      // inside the layout.
      ImageView bgIv = ViewBindings.findChildViewById(rootView, id);
      if (bgIv == null) {
        break missingId;
      }

      id = R.id.img_rv;
      RecyclerView imgRv = ViewBindings.findChildViewById(rootView, id);
      if (imgRv == null) {
        break missingId;
      }

      id = R.id.input_et;
      ChineseNumberEditText inputEt = ViewBindings.findChildViewById(rootView, id);
      if (inputEt == null) {
        break missingId;
      }

      // Checked fourth. If ivPreView and video_player are both missing, the exception names
      // ivPreView, because its id is left in id first.
      id = R.id.ivPreView;
      ImageView ivPreView = ViewBindings.findChildViewById(rootView, id);
      if (ivPreView == null) {
        break missingId;
      }

      id = R.id.redraw_tv;
      TextView redrawTv = ViewBindings.findChildViewById(rootView, id);
      if (redrawTv == null) {
        break missingId;
      }

      id = R.id.tv_video;
      TextView tvVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvVideo == null) {
        break missingId;
      }

      id = R.id.video_player;
      SampleCoverVideo videoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayer == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a RelativeLayout; a root of any other type fails
      // here with ClassCastException.
      return new VideoWorkEditorBinding((RelativeLayout) rootView, bgIv, imgRv, inputEt, ivPreView,
          redrawTv, tvVideo, videoPlayer);
    }
    // Reached only through a break, with id holding the resource of the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
