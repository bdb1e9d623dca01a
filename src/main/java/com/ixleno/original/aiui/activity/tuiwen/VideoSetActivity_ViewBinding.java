/*
 * Binds VideoSetActivity's input field, input menu, size label, four option rows with their
 * labels, and several action controls. Taps on nine views go to the activity's one onViewClicked
 * method. Five of those tapped views are also stored as activity fields; the other four (back,
 * link, audio, delete) are kept only in this class for their listeners. All lookups happen in the
 * constructor, and unbind clears fields, then listeners, exactly once.
 */
package com.ixleno.original.aiui.activity.tuiwen;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixleno.original.R;

public class VideoSetActivity_ViewBinding implements Unbinder {
  private VideoSetActivity target;

  /**
   * Private copies of every clicked view let unbind remove listeners even after the activity's own
   * fields are nulled or reassigned.
   */
  private View anchorView;
  private View musicView;
  private View srtView;
  private View drawView;
  private View nextView;
  private View backView;
  private View linkView;
  private View audioView;
  private View deleteView;

  @UiThread
  public VideoSetActivity_ViewBinding(VideoSetActivity target) {
    // Searches the decor view, so this constructor must run after the activity has set its
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoSetActivity_ViewBinding(final VideoSetActivity target, View source) {
    this.target = target;

    View view;
    target.mRootLl = Utils.findRequiredViewAsType(source, R.id.m_root_ll, "field 'mRootLl'", LinearLayout.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.m_title_tv, "field 'mTitleTv'", TextView.class);
    target.mInputEt = Utils.findRequiredViewAsType(source, R.id.et, "field 'mInputEt'", EditText.class);
    target.mInputMenuRl = Utils.findRequiredViewAsType(source, R.id.rl_intput_menu, "field 'mInputMenuRl'", RelativeLayout.class);
    target.mSizeTv = Utils.findRequiredViewAsType(source, R.id.m_size_tv, "field 'mSizeTv'", TextView.class);
    // The view is fetched once and then cast, so one instance is both the activity's field and the
    // click source; castView throws if it is not a LinearLayout.
    view = Utils.findRequiredView(source, R.id.m_anchor_ll, "field 'mAnchorLl' and method 'onViewClicked'");
    target.mAnchorLl = Utils.castView(view, R.id.m_anchor_ll, "field 'mAnchorLl'", LinearLayout.class);
    anchorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_music_ll, "field 'mMusicLl' and method 'onViewClicked'");
    target.mMusicLl = Utils.castView(view, R.id.m_music_ll, "field 'mMusicLl'", LinearLayout.class);
    musicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_srt_ll, "field 'mSrtLl' and method 'onViewClicked'");
    target.mSrtLl = Utils.castView(view, R.id.m_srt_ll, "field 'mSrtLl'", LinearLayout.class);
    srtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_draw_ll, "field 'mDrawLl' and method 'onViewClicked'");
    target.mDrawLl = Utils.castView(view, R.id.m_draw_ll, "field 'mDrawLl'", LinearLayout.class);
    drawView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_next_tv, "field 'mNextTv' and method 'onViewClicked'");
    // The next button is cast to TextView, unlike the four option rows above, which are
    // LinearLayouts.
    target.mNextTv = Utils.castView(view, R.id.m_next_tv, "field 'mNextTv'", TextView.class);
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The labels for the four option rows are plain fields with no click handling.
    target.mAnchorTv = Utils.findRequiredViewAsType(source, R.id.m_anchor_tv, "field 'mAnchorTv'", TextView.class);
    target.mMusicTv = Utils.findRequiredViewAsType(source, R.id.m_music_tv, "field 'mMusicTv'", TextView.class);
    target.mSrtTv = Utils.findRequiredViewAsType(source, R.id.m_srt_tv, "field 'mSrtTv'", TextView.class);
    target.mDrawTv = Utils.findRequiredViewAsType(source, R.id.m_draw_tv, "field 'mDrawTv'", TextView.class);
    // From here on, views are bound only for clicks, and the activity gets no field for them, so
    // this class's private references are its only handles to them.
    view = Utils.findRequiredView(source, R.id.m_back_iv, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_link_tv, "method 'onViewClicked'");
    linkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_audio_tv, "method 'onViewClicked'");
    audioView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Delete is the last of nine listeners; a tap on any of them reaches onViewClicked with the
    // tapped view, so its id is what tells them apart.
    view = Utils.findRequiredView(source, R.id.m_delete_tv, "method 'onViewClicked'");
    deleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoSetActivity target = this.target;
    // Clearing this.target before anything else makes a repeated unbind fail here rather than
    // touch nulled references below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are cleared first; the listener removal below uses the private copies, so it does
    // not depend on these fields.
    target.mRootLl = null;
    target.mTitleTv = null;
    target.mInputEt = null;
    target.mInputMenuRl = null;
    target.mSizeTv = null;
    target.mAnchorLl = null;
    target.mMusicLl = null;
    target.mSrtLl = null;
    target.mDrawLl = null;
    target.mNextTv = null;
    target.mAnchorTv = null;
    target.mMusicTv = null;
    target.mSrtTv = null;
    target.mDrawTv = null;

    // Each listener holds the activity, so removing it stops these views from keeping the activity
    // reachable after unbind.
    anchorView.setOnClickListener(null);
    anchorView = null;
    musicView.setOnClickListener(null);
    musicView = null;
    srtView.setOnClickListener(null);
    srtView = null;
    drawView.setOnClickListener(null);
    drawView = null;
    nextView.setOnClickListener(null);
    nextView = null;
    backView.setOnClickListener(null);
    backView = null;
    linkView.setOnClickListener(null);
    linkView = null;
    audioView.setOnClickListener(null);
    audioView = null;
    deleteView.setOnClickListener(null);
    deleteView = null;
  }
}
