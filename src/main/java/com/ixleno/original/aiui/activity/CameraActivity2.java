/*
 * Runs a back-camera screen where the user either takes a photo or picks one image from the album,
 * and either way passes the image path plus the incoming "from" extra to CropActivity and
 * finishes. The camera, its preview and a focus overlay are created in onResume and removed in
 * onPause, while a Handler carries refocus messages and a 3-second focus timeout that onPause
 * cancels. Every button click goes through a tracking wrapper into onViewClicked, which dispatches
 * by view id. Saving a capture and opening the album are both gated by one shared free-use counter
 * compared with a remote limit, with VIP users skipping the gate.
 */
package com.ixleno.original.aiui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import cn.gravity.android.aop.GravityEngineAutoTrackHelper;

import com.dmcbig.mediapicker.PickerActivity;
import com.dmcbig.mediapicker.entity.Media;
import com.ixleno.baseutils.utils.ToastUtils;
import com.ixleno.original.R;
import com.ixleno.original.aiui.dialog.CameraLimitDialog;
import com.ixleno.original.camera.CameraPreview;
import com.ixleno.original.camera.ImageUtils;
import com.ixleno.original.camera.OverCameraView;
import com.ixleno.original.manager.RemoteConfig;
import com.ixleno.original.manager.VipManager2;
import com.ixleno.original.utils.CommonConfig;
import com.ixleno.original.utils.CommonSetting;
import com.ixleno.original.utils.PermissionUtils;
import com.ixleno.original.utils.Utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import androidx.annotation.Nullable;

import app.callback.OnConfirmListener;
import app.callback.ItemClickListener;

/**
 * Holds the camera, the captured bytes and two flags (focusing, takingPicture) that coordinate
 * touch focus, the refocus loop and the shutter.
 */
public class CameraActivity2 extends BaseActivity {
    private FrameLayout previewLayout;
    private ImageView albumIv;
    private ImageView takePhotoIv;
    private ImageView lightIv;
    private ImageView cancelIv;
    private ImageView sureIv;
    /**
     * JPEG data from the last capture, set in onPictureTaken, cleared on cancel and written to
     * disk on confirm.
     */
    private byte[] photoBytes;
    private Camera camera;
    private boolean flashOn;

    /**
     * Set when the shutter is pressed so focusAt stops requesting autofocus during capture;
     * cleared by cancel or by a focus confirmation.
     */
    private boolean takingPicture;
    /**
     * Guard so only one focus attempt runs at a time; cleared by the autofocus callback, the
     * timeout, a new touch and onPause.
     */
    private boolean focusing;
    OverCameraView overCameraView;
    private CameraPreview cameraPreview;
    /**
     * The currently pending timeout, kept so it can be removed before a new one is posted or when
     * autofocus finishes.
     */
    private Runnable resetFocusRunnable;
    /**
     * Read from the launching intent and forwarded unchanged to CropActivity, so it may be null.
     */
    String from;
    /**
     * Built with no looper, so it uses the looper of the thread creating the activity, the main
     * thread; it also holds the timeout runnable, so removeCallbacksAndMessages(null) stops both
     * the loop and the timeout.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // Any message, whatever its what value, refocuses at a fixed point. Since onConfirm
            // posts again 500 ms later, this runs as a repeating refocus loop until onPause or
            // onDestroy clears the handler.
            focusAt(528, 1408);
            return false;
        }
    });

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Clearing focusing first makes a tap always start a new focus at the touch point, even
        // while an earlier attempt is still pending.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            float x = event.getX();
            float y = event.getY();
            focusing = false;
            focusAt(x, y);
        }
        return super.onTouchEvent(event);
    }

    /**
     * Does nothing while a focus is pending; otherwise it marks one as running, asks the overlay
     * to focus when a camera is open and no capture is under way, and in every case replaces the
     * 3-second timeout with a fresh one.
     */
    private void focusAt(float x, float y) {
        if (!focusing) {
            focusing = true;
            if (camera != null && !takingPicture) {
                overCameraView.focusOnPoint(camera, autoFocusCallback, x , y, new OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        focusing = false;
                        takingPicture = false;
                        // Queues the next handler message, which calls focusAt again and keeps the
                        // refocus loop going.
                        handler.sendEmptyMessageDelayed(100, 500);
                    }
                });
            }
            // Removing the old runnable first leaves at most one timeout pending.
            handler.removeCallbacks(resetFocusRunnable);
            handler.postDelayed(resetFocusRunnable = () -> onFocusTimeout(), 3000);
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // The camera is opened anew on each resume because onPause releases it.
        camera = Camera.open(Camera.CameraInfo.CAMERA_FACING_BACK);
        cameraPreview = new CameraPreview(this, camera);
        overCameraView = new OverCameraView(this);
        previewLayout.addView(cameraPreview);
        // Added after the preview, so the overlay draws on top of it.
        previewLayout.addView(overCameraView);
        handler.sendEmptyMessageDelayed(100, 1000);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Queued refocus messages and the timeout are dropped before the camera is released, so
        // none of them touches a released camera.
        handler.removeCallbacksAndMessages(null);
        focusing = false;
        // Removing the views lets the next onResume add fresh ones without stacking copies.
        previewLayout.removeView(cameraPreview);
        previewLayout.removeView(overCameraView);
        if (camera != null) {
            camera.release();
            // Nulling the field keeps onDestroy from releasing the same camera a second time.
            camera = null;
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (camera != null) {
            camera.release();
        }
        handler.removeCallbacks(resetFocusRunnable);
        handler.removeCallbacksAndMessages(null);
    }

    private void onViewClicked(View view) {
        int id = view.getId();
        // Album path: permission check, then the free-use gate, then the picker.
        if (id == R.id.album_button) {
            checkPermissionAndPick();
        } else if (id == R.id.take_photo_button) {
            Utils.initSDCard();
            // The flag is set before the double-click check, so a second tap within 1000 ms is
            // ignored but still leaves takingPicture true.
            takingPicture = true;
            if (Utils.isFastDoubleClick(1000)) {
                return;
            }
            // Only the JPEG callback (the fourth argument) is given; shutter, raw and postview
            // callbacks are null.
            camera.takePicture(null, null, null, (data, camera) -> onPictureTaken(data, camera));
        } else if (id == R.id.light_button) {
            // The flag and icon flip before the parameters are applied, so if setParameters throws
            // they stay flipped and only the toast is shown.
            flashOn = !flashOn;
            lightIv.setImageResource(flashOn ? com.baidu.ocr.ui.R.drawable.bd_ocr_light_on
                    : com.baidu.ocr.ui.R.drawable.bd_ocr_light_off);
            try{
                Camera.Parameters parameters = camera.getParameters();
                parameters.setFlashMode(flashOn ? Camera.Parameters.FLASH_MODE_TORCH : Camera.Parameters.FLASH_MODE_OFF);
                camera.setParameters(parameters);
            }catch (Exception e){
                Toast.makeText(this,"该设备不支持闪光灯",Toast.LENGTH_SHORT).show();
            }
        } else if (id == R.id.m_cancle_iv) {
            lightIv.setVisibility(View.VISIBLE);
            cancelIv.setVisibility(View.GONE);
            albumIv.setVisibility(View.VISIBLE);
            sureIv.setVisibility(View.GONE);
            takePhotoIv.setClickable(true);
            // Restarts the preview that onPictureTaken stopped and drops the unsaved bytes.
            camera.startPreview();
            photoBytes = null;
            takingPicture = false;
        } else if (id == R.id.m_sure_iv) {
            boolean aVip = VipManager2.getInstance().isVip();
            int freeNum = CommonSetting.instance().getCameraFreeNums();
            int freeTime = RemoteConfig.getInstance().getTakePictureFreeTime();
            // Example: with a limit of 3, a non-VIP user who has used 3 gets the dialog, while one
            // who has used 2 saves directly and the counter becomes 3.
            if (!aVip && freeNum >= freeTime) {
                CameraLimitDialog cameraLimitDialog = new CameraLimitDialog(this);
                cameraLimitDialog.setItemsClickListener(new ItemClickListener() {
                    @Override
                    public void onItemsClick(int selectedItem) {
                        // Any item click in the limit dialog proceeds to save, using the count
                        // read before the dialog opened.
                        saveCapturedPhoto(freeNum);
                    }
                });
                cameraLimitDialog.show();
            } else {
                saveCapturedPhoto(freeNum);
            }
        }
    }

    /**
     * Switches the controls to review mode (cancel and confirm shown, flash and album hidden) and
     * makes the shutter unclickable until cancel or save restores it.
     */
    private void onPictureTaken(byte[] data, Camera camera) {
        lightIv.setVisibility(View.GONE);
        cancelIv.setVisibility(View.VISIBLE);
        albumIv.setVisibility(View.GONE);
        sureIv.setVisibility(View.VISIBLE);
        takePhotoIv.setClickable(false);

        this.photoBytes = data;

        // 拍照成功后，bytes里就保存着拍摄得到的图片数据了
        this.camera.stopPreview();
    }
    /**
     * 自动聚焦完成回调
     */
    private Camera.AutoFocusCallback autoFocusCallback = new Camera.AutoFocusCallback() {
        // Runs whether or not focus succeeded; it resets the overlay and removes the pending
        // timeout so no timeout toast follows.
        @Override
        public void onAutoFocus(boolean success, Camera camera) {
            focusing = false;
            overCameraView.setFoucuing(false);
            overCameraView.resetFocus();
            handler.removeCallbacks(resetFocusRunnable);
        }
    };
    /**
     * Runs 3 seconds after focusAt unless autofocus finished or a newer focusAt replaced it; it
     * shows a toast and clears the focus state so the next focusAt can proceed.
     */
    private void onFocusTimeout() {
        Toast.makeText(this, "自动聚焦超时,请调整合适的位置拍摄！", Toast.LENGTH_SHORT).show();
        focusing = false;
        overCameraView.setFoucuing(false);
        overCameraView.resetFocus();
    }

    /**
     * Result list from the album picker; only its first entry is used.
     */
    ArrayList<Media> selectedMedia;
    /**
     * Writes photoBytes to one fixed file, re-saves it through ImageUtils, restores the capture
     * controls and opens CropActivity with the path.
     */
    private void saveCapturedPhoto(int freeNum) {

        FileOutputStream fos = null;
        boolean written = false;
        // Each confirmed capture overwrites the same Camera.jpg.
        String imagePath = CommonConfig.getImagePath() + "Camera.jpg";
        // The counter is bumped before writing, so a capture counts toward the limit even if the
        // write fails.
        CommonSetting.instance().setCameraFreeNums(freeNum + 1);
        // 保存图片最好放到后台线程中操作
        File picturesFile = new File(imagePath);
        File parentFile = picturesFile.getParentFile();
        if (parentFile != null && !parentFile.exists()) {
            parentFile.mkdirs();
        }
        try {
            fos = new FileOutputStream(picturesFile);
            // If photoBytes is null this throws a NullPointerException, which the catch below
            // absorbs, leaving written false and the screen open.
            fos.write(photoBytes);
            written = true;
        } catch(Exception e) {
            e.printStackTrace();
        } finally {
            try {
                // The stream is closed if it was opened. Follow-up only runs after a successful
                // write.
                if (fos != null) {
                    fos.close();
                }
                if (written) {
                    Bitmap bitmap = BitmapFactory.decodeFile(imagePath);
                    ImageUtils.saveBitmap(ImageUtils.rotateBitmap(0, bitmap), imagePath);
                    lightIv.setVisibility(View.VISIBLE);
                    cancelIv.setVisibility(View.GONE);
                    albumIv.setVisibility(View.VISIBLE);
                    sureIv.setVisibility(View.GONE);
                    takePhotoIv.setClickable(true);
                    Intent intent = new Intent();
                    intent.setClass(this,CropActivity.class);
                    intent.putExtra("imagePath", imagePath);
                    intent.putExtra("from",from);
                    startActivity(intent);
                    finish();
                }
            } catch (IOException e) {
                // Only a failure from close or the ImageUtils save path reaches here, setting
                // result code 1.
                setResult(1);
                e.printStackTrace();
            }
        }
    }


    @Override
    protected void initView() {
        Intent intent=getIntent();
        from=intent.getStringExtra("from");
        initViews();
        Utils.initAccessToken();
    }
    private void initViews() {
        previewLayout = findViewById(R.id.camera_preview_layout);
        albumIv = findViewById(R.id.album_button);
        takePhotoIv = findViewById(R.id.take_photo_button);
        lightIv = findViewById(R.id.light_button);
        cancelIv = findViewById(R.id.m_cancle_iv);
        sureIv = findViewById(R.id.m_sure_iv);

        // These View fields look up the same ids as the ImageViews above; the click listeners are
        // attached to these copies.
        albumView = findViewById(R.id.album_button);
        takePhotoView = findViewById(R.id.take_photo_button);
        lightView = findViewById(R.id.light_button);
        cancelView = findViewById(R.id.m_cancle_iv);
        sureView = findViewById(R.id.m_sure_iv);

        albumView.setOnClickListener(view -> onAlbumClick(view));
        takePhotoView.setOnClickListener(view -> onTakePhotoClick(view));
        lightView.setOnClickListener(view -> onLightClick(view));
        cancelView.setOnClickListener(view -> onCancelClick(view));
        sureView.setOnClickListener(view -> onSureClick(view));
    }

    /**
     * Matched in onActivityResult to recognise the picker's answer.
     */
    private static final int REQUEST_CODE_PICK = 66;

    /**
     * Applies the same VIP and limit check as confirming a capture, so album picks and captures
     * draw on one shared counter.
     */
    private void pickWithLimit() {
        boolean aVip = VipManager2.getInstance().isVip();
        int imageFreeNums = CommonSetting.instance().getCameraFreeNums();
        int pictureFreeTime = RemoteConfig.getInstance().getTakePictureFreeTime();
        if (!aVip && imageFreeNums >= pictureFreeTime) {
            CameraLimitDialog cameraLimitDialog = new CameraLimitDialog(this);
            cameraLimitDialog.setItemsClickListener(new ItemClickListener() {
                @Override
                public void onItemsClick(int selectedItem) {
                    pickFromAlbum(imageFreeNums);
                }
            });
            cameraLimitDialog.show();
        } else {
            pickFromAlbum(imageFreeNums);
        }
    }

    /**
     * When the permission is missing, a grant leads to the limit check; a denial marked as
     * permanent opens the app-settings dialog, and a plain denial does nothing.
     */
    private void checkPermissionAndPick() {
        String permission = PermissionUtils.getImageReadPermission();
        if (!PermissionUtils.checkPermission(this, permission)) {
            PermissionUtils.requestPermission(this, permission, new PermissionUtils.OnPermissionListener() {
                @Override
                public void onGranted(List<String> permissions, boolean all) {
                    pickWithLimit();
                }

                @Override
                public void onDenied(List<String> permissions, boolean never) {
                    if (never) {
                        PermissionUtils.showToAppSettingDialog(CameraActivity2.this, PermissionUtils.getImageReadPermissionName(), new PermissionUtils.OnPermissionListener() {
                        });
                    }
                }
            });

        } else {
            pickWithLimit();
        }

    }

    private void pickFromAlbum(int freeNum) {
        Intent intent = new Intent();
        intent.setClass(CameraActivity2.this, PickerActivity.class);
        // Asks the picker for at most one item.
        intent.putExtra("select_mode", 100);
        intent.putExtra("max_select_count", 1);
        startActivityForResult(intent, REQUEST_CODE_PICK);
        // The counter rises as soon as the picker opens, so backing out of the picker still uses
        // up one free turn.
        CommonSetting.instance().setCameraFreeNums(freeNum + 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Requests with other codes are only passed to super.
        if (requestCode == REQUEST_CODE_PICK) {
            if (data != null) {
                selectedMedia = data.getParcelableArrayListExtra("select_result");
                // A non-null result with an empty list does nothing and the camera screen stays
                // open.
                if (selectedMedia.size() > 0) {
                    imagePath = selectedMedia.get(0).path;
                    Intent intent = new Intent();
                    intent.setClass(this,CropActivity.class);
                    intent.putExtra("imagePath", imagePath);
                    intent.putExtra("from",from);
                    startActivity(intent);
                    finish();
                }

            }else if (resultCode != RESULT_CANCELED) {
                ToastUtils.showToast(this,"视频文件出错，请重新选择文件！");
            }
        }
    }
    /**
     * Set only from the album result; saveCapturedPhoto uses its own local of the same name.
     */
    String imagePath;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_camera;
    }

    private View albumView ;
    private View takePhotoView ;
    private View lightView ;
    private View cancelView ;
    private View sureView ;

    /**
     * Each of the five wrappers runs the shared dispatch first and then reports the click to the
     * auto-track helper.
     */
    private void onCancelClick(View view) {
        onViewClicked(view);
        GravityEngineAutoTrackHelper.trackViewOnClick(view);
    }

    private void onTakePhotoClick(View view) {
        onViewClicked(view);
        GravityEngineAutoTrackHelper.trackViewOnClick(view);
    }

    private void onAlbumClick(View view) {
        onViewClicked(view);
        GravityEngineAutoTrackHelper.trackViewOnClick(view);
    }

    private void onLightClick(View view) {
        onViewClicked(view);
        GravityEngineAutoTrackHelper.trackViewOnClick(view);
    }

    private void onSureClick(View view) {
        onViewClicked(view);
        GravityEngineAutoTrackHelper.trackViewOnClick(view);
    }
}
