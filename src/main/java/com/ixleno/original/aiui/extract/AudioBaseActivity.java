/*
 * Base activity for the audio screens, holding one MediaPlayer plus shared navigation and toast
 * helpers. The player is created in initView, rebuilt by prepareAudio whenever onError or
 * releasePlayer has nulled it, prepared asynchronously and started in onPrepared; onDestroy
 * releases it and empties the temporary folder from CommonConfig. Subclasses override initView,
 * onCompletion or onPrepared to change this flow, and the two custom toasts share one lazily
 * inflated view.
 */
package com.ixleno.original.aiui.extract;

import android.app.ProgressDialog;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import cn.gravity.android.aop.GravityEngineAutoTrackHelper;

import com.dmcbig.mediapicker.entity.Media;
import com.ixleno.original.R;
import com.ixleno.original.aiui.activity.BaseActivity;
import com.ixleno.original.utils.CommonConfig;
import com.ixleno.original.utils.FileUtil;
import com.ixleno.original.utils.Utils;

import java.io.IOException;
import java.util.ArrayList;

public class AudioBaseActivity extends BaseActivity implements View.OnClickListener, SeekBar.OnSeekBarChangeListener, MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener, MediaPlayer.OnPreparedListener {

    protected String audioName;
    private static final int MSG_TOAST = 1;

    ArrayList<Media> selectedMedia;
    /**
     * Shows a long toast for MSG_TOAST messages whose obj is a String; returning false lets the
     * Handler's own handleMessage run as well.
     */
    private Handler toastHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == MSG_TOAST) {
                Toast.makeText(AudioBaseActivity.this, (String) msg.obj, Toast.LENGTH_LONG).show();
            }
            return false;
        }
    });
    protected String mediaPath;
    protected String selectedPath;
    /**
     * Null after releasePlayer or onError; prepareAudio recreates it when needed.
     */
    MediaPlayer mediaPlayer;

    protected boolean isSeeking = false;
    protected boolean isLoading = false;
    protected boolean isCancelled = false;

    private Toast toast;
    private TextView toastText;
    private ImageView toastIcon;
    protected ProgressDialog progressDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_audio_base;
    }

    @Override
    protected void initView() {
        mediaPlayer = new MediaPlayer();

    }

    @Override
    public void onClick(View v) {
        // Only the back button is acted on, but every click is passed to the tracker.
        if (v.getId() == R.id.m_back_iv) {
            finish();
        }
        GravityEngineAutoTrackHelper.trackViewOnClick(v,"");
    }

    @Override
    protected void setImmersionBarDefault() {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        releasePlayer();
        // Files under the temporary path are removed when this screen is destroyed.
        FileUtil.delAllFile(CommonConfig.getTmpPath());
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        GravityEngineAutoTrackHelper.trackViewOnClick(seekBar,"");
    }

    @Override
    public void onCompletion(MediaPlayer mp) {

    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        mp.start();
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        // Frees the failed player and nulls it so the next prepareAudio builds a fresh one.
        // Returning false means MediaPlayer also calls the completion listener.
        try {
            if (mediaPlayer != null) {
                mediaPlayer.release();
                mediaPlayer = null;
            }
            Toast.makeText(AudioBaseActivity.this, getString(R.string.play_error), Toast.LENGTH_LONG).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * 准备音频
     */
    protected void prepareAudio(String audioUrl) {
        // reset puts a reused player back in the idle state so setDataSource is allowed, and the
        // listeners are attached again each time. prepareAsync returns at once; playback begins
        // only when onPrepared fires.
        try {
            if (mediaPlayer == null) {
                mediaPlayer = new MediaPlayer();
            }
            mediaPlayer.reset();
            mediaPlayer.setOnCompletionListener(this);
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setOnErrorListener(this);
            mediaPlayer.setOnPreparedListener(this);
            mediaPlayer.setDataSource(audioUrl);
            mediaPlayer.prepareAsync();
        } catch (IOException e) {
            Toast.makeText(AudioBaseActivity.this, getString(R.string.play_error), Toast.LENGTH_LONG).show();
        }
    }

    protected void onMediaReset() {

    }

    /**
     * Stops only while playing, then releases and nulls the field so later calls see no player.
     */
    public void releasePlayer() {
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    protected void clearTranslucentStatus() {
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
    }

    /**
     * 跳转至无需传参的页面
     */
    public void navigateTo(Class<?> cls) {
        Intent intent = new Intent(this, cls);
        startActivity(intent);
    }

    /**
     * 跳转至携带参数的页面
     */
    public void navigateWithBundle(Class<?> cls, Bundle bundle) {
        // A null bundle starts the activity with no extras.
        Intent intent = new Intent(this, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    /**
     * 显示成功的Toast
     */
    protected void showSuccessToast(String toastMsg) {
        // The toast view is inflated once and shared with showWarningToast; each call only swaps
        // the icon and text. The -100dp offset places it above the screen center.
        if (null == toast) {
            toast = new Toast(this);
            View toastRoot = LayoutInflater.from(this).inflate(R.layout.smssdk_error_toast_layout, null);
            toastText = toastRoot.findViewById(R.id.tvToast);
            toast.setView(toastRoot);
            toastIcon = toastRoot.findViewById(R.id.img_toast);
            toast.setGravity(Gravity.CENTER, 0, Utils.dip2px(this, -100f));
        }
        toastIcon.setBackgroundResource(R.mipmap.toast_success);
        toastText.setText(toastMsg);
        toast.show();
    }

    /**
     * 显示警告的Toast
     */
    protected void showWarningToast(String toastMsg) {
        if (null == toast) {
            toast = new Toast(this);
            View toastRoot = LayoutInflater.from(this).inflate(R.layout.smssdk_error_toast_layout, null);
            toastText = toastRoot.findViewById(R.id.tvToast);
            toast.setView(toastRoot);
            toastIcon = toastRoot.findViewById(R.id.img_toast);
            toast.setGravity(Gravity.CENTER, 0, Utils.dip2px(this, -100f));
        }
        toastIcon.setBackgroundResource(R.mipmap.warning);
        toastText.setText(toastMsg);
        toast.show();
    }

    @Override
    protected void setTitleText(String title) {
        // Looks the title view up on each call, so the current layout must contain m_title_tv.
        TextView titleTv = findViewById(R.id.m_title_tv);
        titleTv.setText(title);
    }
}
