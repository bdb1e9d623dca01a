/*
 * Lets the user pick a cover image, checks it, compresses it, uploads it and returns the resulting
 * URL over RxBus on confirmation. initView reads any existing cover URL from the intent and
 * chooses one of three button layouts through updateState. The upload buttons open the picker, and
 * its result arrives in onActivityResult. There the image is checked with
 * PicCheckUtils.detectPicture and compressed on an IO coroutine, then back on the main thread it
 * is displayed and passed to showCoverPreview, which uploads it and stores the URL in uploadUrl.
 * The confirm button reads picUrl and uploadUrl, so their values decide whether it removes the old
 * cover or posts the new one.
 */
package com.ixleno.original.aiui.activity

import android.Manifest
import android.content.Intent
import android.graphics.BitmapFactory
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.ui.binding.VideoSecondCoverBinding
import cn.gravity.android.aop.GravityEngineAutoTrackHelper
import com.dmcbig.mediapicker.PickerActivity
import com.dmcbig.mediapicker.entity.Media
import com.hjq.toast.ToastUtils
import com.hwangjr.rxbus.RxBus
import com.ixleno.original.export.OssUploader
import com.ixleno.original.export.UploadListener
import com.ixleno.original.rxbus.CreativeWorkState
import com.ixleno.original.utils.FileUtil
import com.ixleno.original.utils.GlideUtils
import com.ixleno.original.utils.PermissionUtils
import com.ixleno.original.utils.PicCheckUtils
import com.ixleno.original.utils.PicCompressAndSaveToCache
import com.ixleno.original.utils.PictureSelectorUtils
import com.ixleno.original.utils.Utils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File
import java.util.UUID

class VideoSecondCoverActivity : BaseVBActivity<VideoSecondCoverBinding>() {

    companion object{
        /**
         * Intent extra key for an existing cover URL; when it is present the screen starts in the
         * existing-cover state.
         */
        const val picUrlKey = "picUrl"
    }

    /**
     * Holds the URL from the last successful upload. A new pick clears it, so it stays empty until
     * that image's upload succeeds.
     */
    private var uploadUrl = ""
    /**
     * URL of the cover passed in by the caller. While it is non-empty, the confirm button acts as
     * delete; updateState(2) clears it once a new image passes the check.
     */
    private var picUrl = ""

    override fun initView() {
        binding.emptyState.emptyGroup.visibility = View.GONE
        picUrl = intent?.getStringExtra(picUrlKey) ?: ""
        binding.emptyState.emptyText.text = "封面设置"
        binding.btnUpload.setOnClickListener { view ->
            openPicker()
            GravityEngineAutoTrackHelper.trackViewOnClick(view)
        }
        binding.btnReUpload.setOnClickListener { view ->
            openPicker()
            GravityEngineAutoTrackHelper.trackViewOnClick(view)
        }
        // This button has two meanings. With an existing cover (picUrl set), it posts an empty
        // cover to remove it. Otherwise it posts uploadUrl. For example, tapping right after a
        // pick, while the upload is still running, finds uploadUrl empty and only shows the toast.
        binding.btnSureOrDelete.setOnClickListener { view ->
            if (picUrl.isNotEmpty()) {
                RxBus.get().post("refresh", CreativeWorkState("cover", ""))
                this@VideoSecondCoverActivity.finish()
            } else {
                if (uploadUrl.isNullOrEmpty()) {
                    showToast("请先上传封面")
                    GravityEngineAutoTrackHelper.trackViewOnClick(view)
                    return@setOnClickListener
                }
                RxBus.get().post("refresh", CreativeWorkState("cover", uploadUrl))
                this@VideoSecondCoverActivity.finish()
            }
            GravityEngineAutoTrackHelper.trackViewOnClick(view)
        }
        // Starts in state 3 showing the passed-in cover, or in state 1 with the empty view when
        // there is none.
        if (picUrl.isNotEmpty()) {
            GlideUtils.loadImage(this@VideoSecondCoverActivity, picUrl, binding.ivCover)
            updateState(3)
        } else {
            updateState(1)
        }
    }

    /**
     * Uploads the given file rather than displaying it, since the caller sets the image view. On a
     * missing file it shows a toast and stops. It closes the loading dialog opened in
     * onActivityResult, both on that early exit and when the upload finishes.
     */
    private fun showCoverPreview(temp: File?) {
        val path = temp?.path
        if (!FileUtil.isExist(path ?: "")) {
            showToast("图片加载失败,请重新选择")
            dismissLoading()
            return
        }
        // A fresh random UUID is passed as the name for each upload, with png as the extension
        // whatever the source format.
        val uuid = UUID.randomUUID()
        OssUploader.getInstance().uploadFile(temp?.path ?: "", "generate_video", uuid.toString(), "png", null, object : UploadListener {
            override fun onProgress(progress: Float) {

            }

            override fun onUploadFinish(result: Boolean, msg: String?, url: String?) {
                dismissLoading()
                if (!result) {
                    ToastUtils.show("上传失败，请重试")
                    return
                }
                // Only a successful result fills uploadUrl. A failure leaves it empty, so confirm
                // keeps refusing until a later pick uploads successfully.
                uploadUrl = url ?: ""
            }
        })
    }

    /**
     * Switches the button and cover layout: 1 is the empty screen, 2 a freshly picked cover
     * awaiting confirmation, and 3 a cover passed in by the caller. Any other value changes
     * nothing.
     */
    private fun updateState(i: Int) {
        when (i) {
            1 -> {
                //空状态
                binding.btnUpload.visibility = View.VISIBLE
                binding.btnReUpload.visibility = View.GONE
                binding.btnSureOrDelete.visibility = View.GONE

                binding.btnUpload.text = "上传封面"

                binding.groupCover.visibility = View.GONE
                binding.emptyView.visibility = View.VISIBLE
            }

            2 -> {
                //成功状态
                picUrl = ""
                uploadUrl = ""
                binding.btnUpload.visibility = View.GONE
                binding.btnReUpload.visibility = View.VISIBLE
                binding.btnSureOrDelete.visibility = View.VISIBLE

                binding.btnReUpload.text = "重新上传"
                binding.btnSureOrDelete.text = "确认使用"

                binding.groupCover.visibility = View.VISIBLE
                binding.emptyView.visibility = View.GONE
            }

            3 -> {
                //是上次生成的封面
                binding.btnUpload.visibility = View.GONE
                binding.btnReUpload.visibility = View.VISIBLE
                binding.btnSureOrDelete.visibility = View.VISIBLE

                binding.btnReUpload.text = "重新上传"
                binding.btnSureOrDelete.text = "删除封面"

                binding.groupCover.visibility = View.VISIBLE
                binding.emptyView.visibility = View.GONE
            }

            else -> {}
        }
    }

    private fun openPicker() {
        // The camera permission is required first. Without it, the permission flow starts and the
        // picker is not opened, so the user has to tap again after granting.
        if (!PermissionUtils.checkPermission(this, Manifest.permission.CAMERA)) {
            val reasons: ArrayList<String> = ArrayList()
            reasons.add("相机权限用于拍照模块打开相机进行拍照")
            val permissions: ArrayList<String> = ArrayList()
            permissions.add(Manifest.permission.CAMERA)
            Utils.goPermission(this, reasons, permissions)
            return
        }
        val intent = Intent()
        intent.setClass(this, PickerActivity::class.java)
        // Requests a single-selection picker without GIFs. Request code 900 routes its result to
        // the gallery branch of onActivityResult.
        intent.putExtra("select_mode", 100)
        intent.putExtra(
            "EXTRA_SHOW_GIF", false
        )
        intent.putExtra("max_select_count", 1)
        startActivityForResult(intent, 900)
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled picker that returns no data ends here and changes nothing.
        if (data != null) {
            when (requestCode) {
                900 -> {
                    //图库选择
                    val result: ArrayList<Media>? = data.getParcelableArrayListExtra("select_result")
                    if (!result.isNullOrEmpty()) {
                        // Only the first selected item is used, matching max_select_count of 1.
                        val temp = File(result[0].path)
                        showLoading("封面上传中...")
                        // The loading dialog stays up through the check, compression and upload. A
                        // rejected image only dismisses it, keeping the previous layout and URLs.
                        PicCheckUtils.detectPicture(this@VideoSecondCoverActivity, temp.absolutePath) { ret ->
                            if (ret) {
                                updateState(2)
                                // Compression runs on the IO dispatcher, while the views and the
                                // upload start back on the main thread. If compression returns
                                // null, the original file is shown and uploaded instead.
                                lifecycleScope.launch(Dispatchers.IO) {
                                    val newFile = PicCompressAndSaveToCache.compressAndSaveToCache(
                                        this@VideoSecondCoverActivity, temp.absolutePath
                                    )
                                    withContext(Dispatchers.Main) {
                                        if (newFile != null) {
                                            binding.ivCover.setImageBitmap(
                                                BitmapFactory.decodeFile(
                                                    newFile.absolutePath
                                                )
                                            )
                                            showCoverPreview(newFile)
                                        } else {
                                            binding.ivCover.setImageBitmap(
                                                BitmapFactory.decodeFile(temp.absolutePath)
                                            )
                                            showCoverPreview(temp)
                                        }
                                    }
                                }
                            } else {
                                dismissLoading()
                            }
                        }
                    }
                }

                // Camera result path. It runs the same check, compress and upload sequence as the
                // gallery branch, taking the photo file from PictureSelectorUtils. A null file
                // skips everything without showing loading.
                10001 -> {
                    //拍照
                    val temp = PictureSelectorUtils.getCameraIntent(this@VideoSecondCoverActivity, data)
                    if (temp != null) {
                        showLoading("封面上传中...")
                        PicCheckUtils.detectPicture(this@VideoSecondCoverActivity, temp.absolutePath) { ret ->
                            if (ret) {
                                updateState(2)
                                lifecycleScope.launch(Dispatchers.IO) {
                                    val newFile = PicCompressAndSaveToCache.compressAndSaveToCache(
                                        this@VideoSecondCoverActivity, temp.absolutePath
                                    )
                                    withContext(Dispatchers.Main) {
                                        if (newFile != null) {
                                            // In this branch the upload starts before the bitmap
                                            // is decoded. In both branches the displayed file and
                                            // the uploaded file are the same one.
                                            showCoverPreview(newFile)
                                            binding.ivCover.setImageBitmap(
                                                BitmapFactory.decodeFile(
                                                    newFile.absolutePath
                                                )
                                            )
                                        } else {
                                            showCoverPreview(temp)
                                            binding.ivCover.setImageBitmap(
                                                BitmapFactory.decodeFile(temp.absolutePath)
                                            )
                                        }
                                    }
                                }
                            } else {
                                dismissLoading()
                            }
                        }
                    }
                }
            }
        }
    }

}
