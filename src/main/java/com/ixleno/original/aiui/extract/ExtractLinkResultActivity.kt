/*
 * Shows the result of a link extraction: initView reads a description, video URL, cover URL and
 * size from the launching Intent, shows the cover, and plays the video through PlayerPool. Click
 * handlers then copy the link, download the file into the media store, or send the video back. A
 * sticky VideoTagData event adds the "use" button. EventBus registration in initView is paired
 * with unregistration in onDestroy, and PlayerPool pauses, resumes and releases along with the
 * activity lifecycle.
 */
package com.ixleno.original.aiui.extract

import android.view.View
import androidx.core.content.ContextCompat
import app.ui.binding.ExtractLinkResultBinding
import cn.gravity.android.aop.GravityEngineAutoTrackHelper
import com.ixleno.baseutils.utils.TimeFormatUtils
import com.ixleno.original.R
import com.ixleno.original.aiui.activity.BaseVBActivity
import com.ixleno.original.aiui.dialog.LoadingDialog2
import com.ixleno.original.creativeVideo.adapter.PlayerPool
import com.ixleno.original.manager.ClipboardHelper
import com.ixleno.original.network.bean.VideoTagData
import com.ixleno.original.utils.CommonConfig
import com.ixleno.original.utils.DownloadUtil
import com.ixleno.original.utils.FileUtil
import com.ixleno.original.utils.GlideUtils
import com.ixleno.original.utils.StringUtil
import com.ixleno.original.utils.UmengUtil
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.io.File
import java.net.URL
import com.ixleno.original.LogPrinter as AppLog

class ExtractLinkResultActivity : BaseVBActivity<ExtractLinkResultBinding>() {
    private var mLoadingDialog: LoadingDialog2? = null
    /**
     * These three fields are set once in initView from Intent extras and are then read by the
     * click handlers and the player callbacks.
     */
    private var videoUrl: String = ""
    private var coverUrl: String = ""
    private var videoSize: String = ""

    companion object {
        const val TAG = "ExtractLinkResultActivity"

        //文案
        const val DES_KEY = "DES"

        //视频url
        const val VIDEO_URL_KEY = "VIDEO_URL"

        //封面url
        const val COVER_URL_KEY = "COVER_URL"

        const val VIDEO_SIZE_KEY = "VIDEO_SIZE"
    }

    override fun initView() {
        EventBus.getDefault().register(this)
        setupTitleBar(binding.root)
        setTitleText("去除水印")
        val intent = intent
        if (intent == null) return
        val des = intent.getStringExtra(DES_KEY) ?: ""
        videoUrl = intent.getStringExtra(VIDEO_URL_KEY) ?: ""
        coverUrl = intent.getStringExtra(COVER_URL_KEY) ?: ""
        // When the size extra is missing it becomes "0", so the 200 MB check in onUseClick lets
        // the video through.
        videoSize = intent.getStringExtra(VIDEO_SIZE_KEY) ?: "0"
        if (des.isNotEmpty()) {
            // Shows the description in at most two lines with a copy icon at the end, and tapping
            // the icon copies the full text.
            binding.tvText.setMaxLinesWithEndImageClickable(
                des,
                2,
                ContextCompat.getDrawable(this, R.mipmap.icon_copy_text)!!,
                onImageClick = {
                    if (StringUtil.isEmpty(des)) {
                        showToast("无效文案")
                        return@setMaxLinesWithEndImageClickable
                    }
                    //数据埋点
                    UmengUtil.useEvent("", "文案提取,本地音视频-复制文案")
                    ClipboardHelper.getInstance().copyWithPermission(this,des)
                }
            )
        }
        GlideUtils.loadImage(this, coverUrl, binding.ivCover)
        // 清空所有播放器
        PlayerPool.releaseAll()
        // Asks the pool to play item 0 of a one-item list, and the lambdas supply that item's URL,
        // video view and cover view.
        PlayerPool.playVisibleItems(mutableListOf(0), 1, true, false, {
            return@playVisibleItems videoUrl
        }, {
            return@playVisibleItems binding.videoView
        }, {
            return@playVisibleItems binding.ivCover
        }, {
        })

        // Despite its name, mCopyTv copies the video link, while mExtractTv starts the download.
        binding.mCopyTv.setOnClickListener {
            onPlayClick(it)
        }
        binding.mExtractTv.setOnClickListener {
            onDownloadClick(it)
        }
    }

    /**
     * Because the subscription is sticky, an event posted before register in initView is still
     * delivered. Only the target "GoodMixedCustomizeActivity" reveals the use button and recolours
     * the extract button.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onDataEvent(event: VideoTagData) {
        if (event.target == "GoodMixedCustomizeActivity") {
            binding.btnUse.visibility = View.VISIBLE
            binding.btnUse.setOnClickListener {
                onUseClick(it)
            }
            with(binding.mExtractTv) {
                val trButtonColor = ContextCompat.getColor(
                    this@ExtractLinkResultActivity, R.color.third_color
                )
                setContentColor(
                    ContextCompat.getColor(
                        this@ExtractLinkResultActivity, R.color.title_color
                    )
                )
                setEndColor(trButtonColor)
                setStartColor(trButtonColor)
                setStrokeColor(trButtonColor)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes the registration made in initView, and the players are released because this
        // screen filled the pool.
        EventBus.getDefault().unregister(this)
        PlayerPool.releaseAll()
    }


    override fun onPause() {
        super.onPause()
        PlayerPool.pauseAll()
    }

    override fun onResume() {
        super.onResume()
        PlayerPool.resumeAll()
    }


    private fun onDownloadClick(view: View) {
        // The dialog is created on the first download click and kept afterwards, and progress
        // callbacks reuse it.
        if (null == mLoadingDialog) {
            mLoadingDialog = LoadingDialog2(this)
            mLoadingDialog!!.showDialogWithText("下载中:0%")
        }
        val dir = CommonConfig.getTmpPath()
        val time = TimeFormatUtils.getFileNameByTime()
        //制定目标文件名字
        val targetName = time + ".mp4"
        // An empty or malformed videoUrl makes the URL constructor throw here, before any download
        // starts.
        DownloadUtil.get().download(URL(videoUrl), dir, targetName, object :
            DownloadUtil.OnDownloadListener {
            override fun onDownloadSuccess(file: File) {
                post {
                    dismissLoading()
                    // Builds the path by joining dir and targetName directly, the same two values
                    // given to download.
                    val localPath = dir + targetName
                    FileUtil.saveToMediaStore(File(localPath), this@ExtractLinkResultActivity)
                }
            }

            // i is the progress percentage, and updates stop once the activity is finishing or
            // destroyed.
            override fun onDownloading(i: Int) {
                if (isFinishingOrDestroyed) {
                    return
                }
                post {
                    if (null != mLoadingDialog) {
                        mLoadingDialog!!.showDialogWithText("下载中:$i%")
                    }
                }
            }

            override fun onDownloadFailed(e: Exception) {
                post {
                    dismissLoading()
                    showToast("下载失败")
                }
                AppLog.error(e.message)
            }
        })
        GravityEngineAutoTrackHelper.trackViewOnClick(view)
    }

    private fun onUseClick(view: View) {
        //视频超过200m使用提示并且不支持使用
        try {
            // For example, "250.5" parses to 250.5 and is blocked. Text that cannot be parsed
            // throws, is caught, and the flow continues as if the check had passed.
            val size = java.lang.Float.valueOf(videoSize)
            if (size > 200) {
                showToast("无法使用超过200MB的素材")
                GravityEngineAutoTrackHelper.trackViewOnClick(view)
                return
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Tags the event with this activity's TAG so that subscribers can tell where it came from,
        // then closes the screen.
        EventBus.getDefault().post(VideoTagData(videoUrl, coverUrl, target = TAG))
        finish()
        GravityEngineAutoTrackHelper.trackViewOnClick(view)
    }


    private fun onPlayClick(view: View) {
        // 复制视频链接
        ClipboardHelper.getInstance().copyWithPermission(this, videoUrl)
        GravityEngineAutoTrackHelper.trackViewOnClick(view)
    }

    override fun dismissLoading() {
        super.dismissLoading()
        // Skips hiding the dialog when the activity is already finishing or destroyed.
        if (!isFinishingOrDestroyed) {
            mLoadingDialog?.hideDialog()
        }
    }

}
