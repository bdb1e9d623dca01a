/*
 * Holds typed references to fifteen views of R.layout.view_time_line under a RelativeLayout root,
 * among them a SeekBar, a VideoView, a RangeSeekBarView, a TimeLineView and a ProgressBarView.
 * Callers either inflate the layout through one of the inflate overloads or pass an existing tree
 * to bind. Both routes end in bind, which finds each view by id in a fixed order. A fully resolved
 * tree yields an instance whose public fields are all non-null. The first id that cannot be found
 * stops the lookup and raises a NullPointerException naming it. The instance keeps no state beyond
 * these final references.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.ixleno.original.R;
import com.ixleno.original.widget.videotrimmer.view.ProgressBarView;
import com.ixleno.original.widget.videotrimmer.view.RangeSeekBarView;
import com.ixleno.original.widget.videotrimmer.view.TimeLineView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewTimeLineBinding implements ViewBinding {
  /**
   * Root of the tree, reachable only through getRoot; bind gets it by casting the view it was
   * given.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btSave;

  @NonNull
  public final SeekBar handlerTop;

  @NonNull
  public final ImageView iconVideoPlay;

  @NonNull
  public final RelativeLayout layout;

  @NonNull
  public final RelativeLayout layoutSurfaceView;

  @NonNull
  public final TextView lineTop;

  @NonNull
  public final RelativeLayout rlView;

  @NonNull
  public final TextView textSize;

  @NonNull
  public final TextView textTime;

  @NonNull
  public final TextView textTimeSelection;

  @NonNull
  public final RangeSeekBarView timeLineBar;

  @NonNull
  public final TimeLineView timeLineView;

  @NonNull
  public final RelativeLayout timeText;

  @NonNull
  public final ProgressBarView timeVideoView;

  @NonNull
  public final VideoView videoLoader;

  private ViewTimeLineBinding(@NonNull RelativeLayout rootView, @NonNull TextView btSave,
      @NonNull SeekBar handlerTop, @NonNull ImageView iconVideoPlay,
      @NonNull RelativeLayout layout, @NonNull RelativeLayout layoutSurfaceView,
      @NonNull TextView lineTop, @NonNull RelativeLayout rlView, @NonNull TextView textSize,
      @NonNull TextView textTime, @NonNull TextView textTimeSelection,
      @NonNull RangeSeekBarView timeLineBar, @NonNull TimeLineView timeLineView,
      @NonNull RelativeLayout timeText, @NonNull ProgressBarView timeVideoView,
      @NonNull VideoView videoLoader) {
    this.rootView = rootView;
    this.btSave = btSave;
    this.handlerTop = handlerTop;
    this.iconVideoPlay = iconVideoPlay;
    this.layout = layout;
    this.layoutSurfaceView = layoutSurfaceView;
    this.lineTop = lineTop;
    this.rlView = rlView;
    this.textSize = textSize;
    this.textTime = textTime;
    this.textTimeSelection = textTimeSelection;
    this.timeLineBar = timeLineBar;
    this.timeLineView = timeLineView;
    this.timeText = timeText;
    this.timeVideoView = timeVideoView;
    this.videoLoader = videoLoader;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTimeLineBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and does not attach, so the root gets no parent-derived layout params and the
    // caller must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTimeLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout root that bind expects, while a non-null parent
    // still shapes the root's layout params; attaching is then done by hand, so attachToParent may
    // only be true when parent is non-null.
    View root = inflater.inflate(R.layout.view_time_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTimeLineBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    // Lookups run in this order, and any null breaks out past the return with id left at that
    // lookup. Example: if btSave and handlerTop resolve but icon_video_play does not, id holds
    // R.id.icon_video_play and the twelve later ids are never tried.
    missingId: {
      id = R.id.btSave;
      TextView btSave = ViewBindings.findChildViewById(rootView, id);
      if (btSave == null) {
        break missingId;
      }

      id = R.id.handlerTop;
      SeekBar handlerTop = ViewBindings.findChildViewById(rootView, id);
      if (handlerTop == null) {
        break missingId;
      }

      id = R.id.icon_video_play;
      ImageView iconVideoPlay = ViewBindings.findChildViewById(rootView, id);
      if (iconVideoPlay == null) {
        break missingId;
      }

      id = R.id.layout;
      RelativeLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.layout_surface_view;
      RelativeLayout layoutSurfaceView = ViewBindings.findChildViewById(rootView, id);
      if (layoutSurfaceView == null) {
        break missingId;
      }

      id = R.id.lineTop;
      TextView lineTop = ViewBindings.findChildViewById(rootView, id);
      if (lineTop == null) {
        break missingId;
      }

      id = R.id.rlView;
      RelativeLayout rlView = ViewBindings.findChildViewById(rootView, id);
      if (rlView == null) {
        break missingId;
      }

      id = R.id.textSize;
      TextView textSize = ViewBindings.findChildViewById(rootView, id);
      if (textSize == null) {
        break missingId;
      }

      id = R.id.textTime;
      TextView textTime = ViewBindings.findChildViewById(rootView, id);
      if (textTime == null) {
        break missingId;
      }

      id = R.id.textTimeSelection;
      TextView textTimeSelection = ViewBindings.findChildViewById(rootView, id);
      if (textTimeSelection == null) {
        break missingId;
      }

      id = R.id.timeLineBar;
      // findChildViewById returns a generic type cast at this assignment, so a view with this id
      // of another class raises ClassCastException instead of yielding null.
      RangeSeekBarView timeLineBar = ViewBindings.findChildViewById(rootView, id);
      if (timeLineBar == null) {
        break missingId;
      }

      id = R.id.timeLineView;
      TimeLineView timeLineView = ViewBindings.findChildViewById(rootView, id);
      if (timeLineView == null) {
        break missingId;
      }

      id = R.id.timeText;
      RelativeLayout timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.timeVideoView;
      ProgressBarView timeVideoView = ViewBindings.findChildViewById(rootView, id);
      if (timeVideoView == null) {
        break missingId;
      }

      id = R.id.video_loader;
      VideoView videoLoader = ViewBindings.findChildViewById(rootView, id);
      if (videoLoader == null) {
        break missingId;
      }

      // Every local is non-null here because each lookup above was checked; the cast requires
      // rootView to be a RelativeLayout.
      return new ViewTimeLineBinding((RelativeLayout) rootView, btSave, handlerTop, iconVideoPlay,
          layout, layoutSurfaceView, lineTop, rlView, textSize, textTime, textTimeSelection,
          timeLineBar, timeLineView, timeText, timeVideoView, videoLoader);
    }
    // Reached only through a break; getResourceName turns the recorded id into package:id/entry
    // form, so the case traced above ends the message with :id/icon_video_play.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
