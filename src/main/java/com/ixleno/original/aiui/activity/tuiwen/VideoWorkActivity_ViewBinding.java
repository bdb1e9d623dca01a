/*
 * Connects a VideoWorkActivity to its views. The constructor looks up the title text view and the
 * video player by id, stores them in the activity's fields, and sends taps on the tv_video view
 * through a debouncing listener to onViewClicked. unbind undoes all of this.
 */
package com.ixleno.original.aiui.activity.tuiwen;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixleno.original.R;

public class VideoWorkActivity_ViewBinding implements Unbinder {
  private VideoWorkActivity target;

  /**
   * Kept so that unbind can detach the click listener from this view.
   */
  private View tvVideoView;

  @UiThread
  public VideoWorkActivity_ViewBinding(VideoWorkActivity target) {
    // Uses the window's decor view as the root, so the ids are looked up across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoWorkActivity_ViewBinding(final VideoWorkActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.m_title_tv, "field 'mTitleTv'", TextView.class);
    target.mVideoPlayer = Utils.findRequiredViewAsType(source, R.id.video_player, "field 'mVideoPlayer'", SampleCoverVideo.class);
    view = Utils.findRequiredView(source, R.id.tv_video, "method 'onViewClicked'");
    tvVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoWorkActivity target = this.target;
    // A second unbind call fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleTv = null;
    target.mVideoPlayer = null;

    tvVideoView.setOnClickListener(null);
    tvVideoView = null;
  }
}
