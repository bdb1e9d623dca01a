/*
 * Binds the camera screen's preview container and five image buttons: album, shutter, light,
 * cancel and confirm. Each button is both stored in an activity field and wired to the shared
 * onViewClicked through a debouncing listener, so one lookup serves both uses. The five views are
 * also kept here, because unbind must remove their listeners after it nulls the activity's fields.
 * A missing id or a view of the wrong type throws during construction, and calling unbind a second
 * time throws.
 */
package com.ixleno.original.aiui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixleno.original.R;

public class CameraActivity2_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which marks the bindings as cleared.
   */
  private CameraActivity2 target;

  /**
   * The next five fields hold the clickable buttons only so unbind can detach their listeners.
   */
  private View albumView;

  private View takePhotoView;

  private View lightView;

  private View cancelView;

  private View sureView;

  @UiThread
  public CameraActivity2_ViewBinding(CameraActivity2 target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CameraActivity2_ViewBinding(final CameraActivity2 target, View source) {
    this.target = target;

    View view;
    // The preview container is a field only and gets no listener.
    target.mPreviewLayout = Utils.findRequiredViewAsType(source, R.id.camera_preview_layout, "field 'mPreviewLayout'", FrameLayout.class);
    // The description names both the field and the handler, so a not-found error reports both uses
    // of this id.
    view = Utils.findRequiredView(source, R.id.album_button, "field 'mAlbumIv' and method 'onViewClicked'");
    // castView checks the found view is an ImageView and throws, naming the field, if it is not.
    target.mAlbumIv = Utils.castView(view, R.id.album_button, "field 'mAlbumIv'", ImageView.class);
    albumView = view;
    // Every button uses its own listener, and each one calls the same onViewClicked with the
    // tapped view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.take_photo_button, "field 'mTakePhotoIv' and method 'onViewClicked'");
    target.mTakePhotoIv = Utils.castView(view, R.id.take_photo_button, "field 'mTakePhotoIv'", ImageView.class);
    takePhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.light_button, "field 'mLightIv' and method 'onViewClicked'");
    target.mLightIv = Utils.castView(view, R.id.light_button, "field 'mLightIv'", ImageView.class);
    lightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Field name spelling is kept as the activity declares it.
    view = Utils.findRequiredView(source, R.id.m_cancle_iv, "field 'mCancleIv' and method 'onViewClicked'");
    target.mCancleIv = Utils.castView(view, R.id.m_cancle_iv, "field 'mCancleIv'", ImageView.class);
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_sure_iv, "field 'mSureIv' and method 'onViewClicked'");
    target.mSureIv = Utils.castView(view, R.id.m_sure_iv, "field 'mSureIv'", ImageView.class);
    sureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Local copy lets the fields be cleared after this.target is nulled.
    CameraActivity2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPreviewLayout = null;
    target.mAlbumIv = null;
    target.mTakePhotoIv = null;
    target.mLightIv = null;
    target.mCancleIv = null;
    target.mSureIv = null;

    // Listener removal follows field clearing; each view reference is dropped only after its
    // listener is detached.
    albumView.setOnClickListener(null);
    albumView = null;
    takePhotoView.setOnClickListener(null);
    takePhotoView = null;
    lightView.setOnClickListener(null);
    lightView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
    sureView.setOnClickListener(null);
    sureView = null;
  }
}
