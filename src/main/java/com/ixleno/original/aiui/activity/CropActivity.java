/*
 * Loads the image whose path arrives in the intent, downsampled so its longer side is near 1000
 * px, and lets the user adjust the detected document corners, rotate the image or reset it. On
 * confirm it crops, writes the crop as a JPEG to the shared crop path and runs text recognition on
 * that file. Clicks reach onViewClicked; startOcr gets an access token, waits for the OCR engine,
 * and returns the JSON reply to handleOcrResult on the UI thread. Recognized text is stored under
 * CROP_TXT_KEY and announced with a "refresh" bus event before the activity closes. Every rotate
 * or reset replaces the shared sourceBitmap and cropPoints and pushes both to the crop view.
 */
package com.ixleno.original.aiui.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Point;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.gravity.android.aop.GravityEngineAutoTrackHelper;

import com.hwangjr.rxbus.RxBus;
import com.my.ocr.ui.camera.OcrCamera;
import com.ixleno.baseutils.utils.ToastUtils;
import com.ixleno.original.R;
import com.ixleno.original.aiui.dialog.LoadingDialog;
import com.ixleno.original.camera.CameraHelper;
import com.ixleno.original.rxbus.CreativeWorkState;
import com.ixleno.original.utils.CommonConfig;
import com.ixleno.original.utils.SPUtils;
import com.ixleno.original.utils.StringUtil;
import com.ixleno.original.utils.UmengUtil;
import com.ixleno.original.utils.Utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import com.ixleno.original.LogPrinter.Logger;
import me.jessyan.autosize.internal.CancelAdapt;
import me.pqpo.smartcropperlib.SmartCropper;
import me.pqpo.smartcropperlib.view.CropImageView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * @Description: 图片裁剪
 */
public class CropActivity extends BaseActivity implements CancelAdapt {

    /**
     * Preference key under which the joined recognized text is stored for whoever reads it after
     * this screen closes.
     */
    public static final String CROP_TXT_KEY = "crop_txt";

    String imagePath;
    /**
     * Holds the newline-joined OCR result; it stays empty until handleOcrResult runs.
     */
    String recognizedText = "";

    private LinearLayout m_root_ll;
    private CropImageView m_crop_iv;
    private View m_back_iv;
    private View m_reset_ll;
    private View m_left_rotate_ll;
    private View m_right_rotate_ll;
    private View m_confirm_iv;
    LoadingDialog loadingDialog4;
    private TextView m_title_tv;
    /**
     * The bitmap currently shown for cropping; rotation replaces it with a new bitmap and recycles
     * the old one.
     */
    Bitmap sourceBitmap;
    /**
     * Corner points found by SmartCropper.scan for the current sourceBitmap; they are rescanned
     * whenever the bitmap changes.
     */
    Point[] cropPoints;
    /**
     * Optional intent extra; whether it is empty decides which CreativeWorkState tag is posted on
     * success.
     */
    String from;

    private void bindViews() {
        m_title_tv = findViewById(R.id.m_title_tv);
        m_root_ll = findViewById(R.id.m_root_ll);
        m_crop_iv = findViewById(R.id.m_crop_iv);
        m_back_iv = findViewById(R.id.m_back_iv);
        m_reset_ll = findViewById(R.id.m_reset_ll);
        m_left_rotate_ll = findViewById(R.id.m_left_rotate_ll);
        m_right_rotate_ll = findViewById(R.id.m_right_rotate_ll);
        m_confirm_iv = findViewById(R.id.m_confirm_iv);
        // Each listener forwards to onViewClicked and then records the click through the tracking
        // helper.
        m_back_iv.setOnClickListener(this::onBackClick4);
        m_reset_ll.setOnClickListener(this::onResetClick);
        m_left_rotate_ll.setOnClickListener(this::onLeftRotateClick);
        m_right_rotate_ll.setOnClickListener(this::onRightRotateClick);
        m_confirm_iv.setOnClickListener(this::onConfirmClick);
    }

    private void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.m_back_iv) {
            finish();
        } else if (id == R.id.m_reset_ll) {
            // Reset decodes again from imagePath, so any rotations applied so far are discarded.
            loadImage();
        } else if (id == R.id.m_left_rotate_ll) {
            rotateBitmap(-90);
            // Corners found before a rotation no longer match the turned image, so they are
            // scanned again before both are handed to the view.
            cropPoints = SmartCropper.scan(sourceBitmap);
            m_crop_iv.setCropPoints(cropPoints);
            m_crop_iv.setImageToCrop(sourceBitmap);
        } else if (id == R.id.m_right_rotate_ll) {
            rotateBitmap(90);
            cropPoints = SmartCropper.scan(sourceBitmap);
            m_crop_iv.setCropPoints(cropPoints);
            m_crop_iv.setImageToCrop(sourceBitmap);
        } else if (id == R.id.m_confirm_iv) {
            Bitmap cropBitmap = m_crop_iv.crop();
            if (cropBitmap != null) {
                File cropFile = new File(CommonConfig.getCropPath());
                // saveBitmap deletes the file on any failure, so the exists() check below is what
                // tells success from failure.
                saveBitmap(cropBitmap, cropFile);
                if (cropFile.exists()) {
                    startOcr();
                } else {
                    ToastUtils.showToast(this, "裁切失败");
                }
            } else {
                ToastUtils.showToast(this, "裁切失败");
            }
        }
    }

    private void onBackClick4(View view) {
        onViewClicked(view);
        GravityEngineAutoTrackHelper.trackViewOnClick(view);
    }

    private void onResetClick(View view) {
        onViewClicked(view);
        GravityEngineAutoTrackHelper.trackViewOnClick(view);
    }

    private void onLeftRotateClick(View view) {
        onViewClicked(view);
        GravityEngineAutoTrackHelper.trackViewOnClick(view);
    }

    private void onRightRotateClick(View view) {
        onViewClicked(view);
        GravityEngineAutoTrackHelper.trackViewOnClick(view);
    }

    private void onConfirmClick(View view) {
        onViewClicked(view);
        GravityEngineAutoTrackHelper.trackViewOnClick(view);
    }

    private void saveBitmap(Bitmap cropBitmap, File outFile) {
        // The stream is closed before the compress result is checked, so a false return still
        // releases the file before it is deleted.
        try {
            FileOutputStream fos = new FileOutputStream(outFile);
            boolean written = cropBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();
            if (!written) {
                throw new IOException("compress failed");
            }
        } catch (IOException e) {
            e.printStackTrace();
            // Removing a partial or empty file keeps a stale crop from being sent to recognition.
            outFile.delete();
        }
    }

    @Override
    protected void initView() {
        bindViews();
        Utils.setStatusBar(this, m_root_ll);
        // imagePath must point to a decodable file; loadImage below reads it at once.
        imagePath = getIntent().getStringExtra("imagePath");
        from = getIntent().getStringExtra("from");
        m_title_tv.setText("图片裁剪");
        loadImage();
        // Token setup starts here, ahead of any OCR request; startOcr still calls
        // ensureAccessToken in case it is not ready.
        Utils.initAccessToken();
        loadingDialog4 = new LoadingDialog(CropActivity.this, "正在识别...");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (loadingDialog4 != null) {
            // Dismissing here keeps the loading dialog from outliving the activity window if
            // recognition is still running.
            loadingDialog4.dismissLoading();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_crop;
    }

    private void startOcr() {
        // The OCR chain is asynchronous, so it is not started once the activity is closing.
        if (isFinishing()) {
            return;
        }
        loadingDialog4.showLoading();
        Utils.ensureAccessToken(new Utils.AccessTokenListener() {
            @Override
            public void onSuccess() {
                // Recognition is deferred until the OCR engine reports ready, and only after the
                // token check has succeeded.
                OcrCamera.runWhenReady(new Runnable() {
                    @Override
                    public void run() {
                        // Reads the file that saveBitmap just wrote to the same crop path.
                        CameraHelper.recognize(CropActivity.this, CommonConfig.getCropPath(), new CameraHelper.ResultCallback() {
                            @Override
                            public void onResult(final String result) {
                                // The callback may arrive off the main thread, so handling moves
                                // to the UI thread before it touches views, the dialog or toasts.
                                runOnUiThread(() -> {
                                    onRecognized(result);
                                });
                            }

                            private void onRecognized(String result) {
                                handleOcrResult(result);
                            }
                        });
                    }
                });
            }

            @Override
            public void onFailure(String error) {
                loadingDialog4.dismissLoading();
                ToastUtils.showToast(CropActivity.this, getErrorMessage(error));
            }
        });
    }

    private void loadImage() {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first decode only fills outWidth and outHeight without allocating pixels; the second
        // decode uses the sample size worked out from them.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imagePath, options);
        options.inJustDecodeBounds = false;
        options.inSampleSize = calculateInSampleSize(options);
        sourceBitmap = BitmapFactory.decodeFile(imagePath, options);
        cropPoints = SmartCropper.scan(sourceBitmap);
        m_crop_iv.setCropPoints(cropPoints);
        m_crop_iv.setImageToCrop(sourceBitmap);
    }

    // Scales the longer side down to roughly 1000 px
    private int calculateInSampleSize(BitmapFactory.Options options) {
        int sampleSize = 1;
        // Example: 4000x3000 gives 4000 / 1000 = 4, so decoding yields about 1000x750; 1500x800
        // gives 1, so full size. Integer division always rounds down.
        if (options.outHeight > 1000 || options.outWidth > 1000) {
            if (options.outHeight > options.outWidth) {
                sampleSize = options.outHeight / 1000;
            } else {
                sampleSize = options.outWidth / 1000;
            }
        }
        if (sampleSize < 1) {
            sampleSize = 1;
        }
        return sampleSize;
    }

    private void handleOcrResult(String result) {
        try {
            Logger.log(result);
            JSONObject json = new JSONObject(result);
            JSONArray words = json.optJSONArray("words_result");
            // A reply without a words_result array is treated as an error reply, and its text is
            // turned into a user message.
            if (words == null) {
                loadingDialog4.dismissLoading();
                ToastUtils.showToast(CropActivity.this, getErrorMessage(result));
                return;
            }
            UmengUtil.event(this, "UseCameraRead");
            StringBuilder textBuilder = new StringBuilder();
            // Empty entries are skipped, and a newline is added only between kept lines, so the
            // result has no leading or trailing newline.
            for (int index = 0; index < words.length(); index++) {
                String word = words.getJSONObject(index).optString("words");
                if (!TextUtils.isEmpty(word)) {
                    if (textBuilder.length() > 0) {
                        textBuilder.append("\n");
                    }
                    textBuilder.append(word);
                }
            }
            recognizedText = textBuilder.toString();
            loadingDialog4.dismissLoading();
            // With no text found the screen stays open, so the user can adjust the crop and try
            // again.
            if (TextUtils.isEmpty(recognizedText)) {
                ToastUtils.showToast(this, "未识别到文字");
                return;
            }
            SPUtils.put(CROP_TXT_KEY, recognizedText);
            if (StringUtil.isEmpty(from)) {
                RxBus.get().post("refresh", new CreativeWorkState("camera_sysc"));
            } else {
                RxBus.get().post("refresh", new CreativeWorkState("camera_sysc_home"));
            }
            finish();
        } catch (JSONException e) {
            loadingDialog4.dismissLoading();
            e.printStackTrace();
            ToastUtils.showToast(this, getErrorMessage(result));
        }
    }

    private String getErrorMessage(String result) {
        // Known failure texts are mapped to fixed messages; anything else is shown as received,
        // minus a bracketed prefix.
        if (TextUtils.isEmpty(result)) {
            return "文字识别失败，请稍后重试";
        }
        if (result.contains("App identifier unmatch")) {
            return "文字识别服务配置异常，请稍后重试";
        }
        if (result.contains("Access token invalid") || result.contains("expired")) {
            return "文字识别授权失效，请稍后重试";
        }
        // Drops a leading "[...]" prefix from the message
        if (result.startsWith("[")) {
            int end = result.indexOf("]");
            // Example: "[216] bad image" has end = 4, so the result is "bad image"; "[216]" alone
            // has nothing after the bracket and is returned unchanged.
            if (end > 0 && end + 1 < result.length()) {
                result = result.substring(end + 1).trim();
            }
        }
        return result;
    }


    // Rotates around the center into a bitmap with swapped width and height
    public void rotateBitmap(int angle) {
        if (sourceBitmap == null) {
            return;
        }
        Matrix matrix = new Matrix();
        // Moves the image center to the origin, rotates, then moves the center to the middle of
        // the swapped canvas. For 800x600 at 90 degrees, points span x ±300 and y ±400, then shift
        // by (300, 400) to fill a 600x800 bitmap.
        matrix.postTranslate(-sourceBitmap.getWidth() / 2, -sourceBitmap.getHeight() / 2);
        matrix.postRotate(angle);
        matrix.postTranslate(sourceBitmap.getHeight() / 2, sourceBitmap.getWidth() / 2);
        // The new bitmap is RGB_565, so any alpha in the source is lost after a rotation.
        Bitmap rotated = Bitmap.createBitmap(sourceBitmap.getHeight(), sourceBitmap.getWidth(), Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(rotated);
        canvas.drawBitmap(sourceBitmap, matrix, null);
        // The old bitmap is recycled only after it has been drawn onto the new one.
        sourceBitmap.recycle();
        sourceBitmap = rotated;
    }
}
