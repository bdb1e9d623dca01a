/*
 * Screen that lets the user trim one video, given as a local path or an http URL in the
 * "videoPath" extra. initView sets up the trimmer widget and registers this class as both its trim
 * listener and its video listener. A remote source is first downloaded to the temp directory
 * behind a progress dialog, and then loaded into the trimmer. The trim callbacks drive the loading
 * indicator. A successful trim posts a VideoTagData holding the output path on the default
 * EventBus, then finishes the screen.
 */
package com.ixleno.original.aiui.activity.tools

import android.net.Uri
import app.ui.binding.VideoRemoveCutBinding
import com.hjq.toast.ToastUtils
import com.ixleno.baseutils.utils.TimeFormatUtils
import com.ixleno.original.aiui.activity.BaseVBActivity
import com.ixleno.original.aiui.dialog.LoadingDialog
import com.ixleno.original.manager.RemoteConfig
import com.ixleno.original.network.bean.VideoTagData
import com.ixleno.original.utils.CommonConfig
import com.ixleno.original.utils.DownloadUtil
import com.ixleno.original.widget.videotrimmer.interfaces.OnK4LVideoListener
import com.ixleno.original.widget.videotrimmer.interfaces.OnTrimVideoListener
import org.greenrobot.eventbus.EventBus
import java.io.File
import java.net.URL
import com.ixleno.original.LogPrinter as AppLog

/**
 * 视频裁剪页面（好物混剪版）
 *
 * Intent 参数：
 *  - key = "videoPath" （视频路径或 URL）
 */
class GoodMixedVideoCutActivity : BaseVBActivity<VideoRemoveCutBinding>(),
    OnTrimVideoListener, OnK4LVideoListener {

    private var sourceUrl: String = ""
    private var downloadDialog: LoadingDialog? = null

    override fun initView() {
        setupTitleBar(binding.titleFrame)
        setTitleText("视频裁剪")

        // A missing extra becomes an empty string, which then takes the local branch below.
        sourceUrl = intent?.getStringExtra("videoPath").orEmpty()

        val trimmer = binding.videoTrimmer
        trimmer.setMaxDuration(RemoteConfig.getInstance().videoCutMaxDuration)
        trimmer.setVisibleLineTopText(false)
        trimmer.setOnTrimVideoListener(this)
        trimmer.setOnK4LVideoListener(this)
        // Trimmed output goes under the app-specific external files directory, and the path ends
        // with a separator.
        trimmer.setDestinationPath(getExternalFilesDir(null)?.path + File.separator)
        trimmer.setVideoInformationVisibility(true)

        // 远程视频先下载到临时目录再加载
        if (sourceUrl.startsWith("http")) {
            // The dialog is created once and shows 0% until the first progress callback updates
            // its text.
            if (downloadDialog == null) {
                downloadDialog = LoadingDialog(this).apply { showMessage("下载中:0%") }
            }
            val destDir = CommonConfig.getTmpPath()
            // The download gets a time-based file name with an .mp4 extension inside the temp
            // directory.
            val newFileName = TimeFormatUtils.getFileName() + ".mp4"
            DownloadUtil.get().download(URL(sourceUrl), destDir, newFileName,
                object : DownloadUtil.OnDownloadListener {
                    override fun onDownloadSuccess(file: File) {
                        post { onDownloadComplete(this@GoodMixedVideoCutActivity, file) }
                    }

                    override fun onDownloading(progress: Int) {
                        // Progress is ignored when isActivityAlive returns false, so the dialog
                        // text is left unchanged in that case.
                        if (!isActivityAlive(this@GoodMixedVideoCutActivity)) return
                        post { updateProgress(this@GoodMixedVideoCutActivity, progress) }
                    }

                    // On failure the dialog is closed, a toast is shown and the message is logged,
                    // and the trimmer gets no video.
                    override fun onDownloadFailed(e: Exception) {
                        downloadDialog?.dismissLoading()
                        showToast("下载失败")
                        AppLog.Logger2.logError(e.message)
                    }
                })
        } else {
            // Any value not starting with "http", including an empty one, is parsed directly as a
            // Uri for the trimmer.
            trimmer.setVideoURI(Uri.parse(sourceUrl))
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * Runs after a successful download: it closes the progress dialog and loads the downloaded
     * file's absolute path into the trimmer.
     */
    private fun onDownloadComplete(activity: GoodMixedVideoCutActivity, file: File) {
        activity.downloadDialog?.dismissLoading()
        activity.binding.videoTrimmer.setVideoURI(Uri.parse(file.absolutePath))
    }

    private fun updateProgress(activity: GoodMixedVideoCutActivity, progress: Int) {
        activity.downloadDialog?.showMessage("下载中:$progress%")
    }

    override fun onTrimStarted() {
        showLoading("视频裁剪中...")
    }

    /**
     * The event carries empty strings in its first two fields and the trimmed file's path, or an
     * empty string if the Uri is null, and it is posted before the screen finishes.
     */
    override fun onTrimVideoSuccess(uri: Uri?) {
        dismissLoading()
        EventBus.getDefault().post(VideoTagData("", "", uri?.path ?: ""))
        finish()
    }

    override fun onError(message: String?) {
        dismissLoading()
        ToastUtils.show(message ?: "")
    }

    /**
     * Once the video is loaded, any loading indicator is cleared and playback starts right away.
     */
    override fun onVideoReady() {
        dismissLoading()
        binding.videoTrimmer.play()
    }

    override fun onVideoIdle() {
    }
}
