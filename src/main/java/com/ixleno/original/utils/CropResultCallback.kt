/*
 * Handles the result of the crop screen by uploading the cropped image and making it the current
 * video background. An OK result with data starts an upload of the file at the configured crop
 * path, named by a random UUID with a png extension, while a loading dialog is shown. When the
 * upload finishes, a failure only shows a toast. On success the returned URL goes into the shared
 * adapter's first item, is saved under the adapter's ratio title and is then previewed.
 */
package com.ixleno.original.utils

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.appcompat.app.AppCompatActivity
import com.hjq.toast.ToastUtils
import com.ixleno.original.export.OssUploader
import com.ixleno.original.export.UploadListener
import java.util.UUID

class CropResultCallback(private val activity: AppCompatActivity) : ActivityResultCallback<ActivityResult?> {
    override fun onActivityResult(it: ActivityResult?) {
        // A cancelled crop or a null result does nothing, so no dialog or upload starts.
        if (it != null && it.resultCode == Activity.RESULT_OK && it.data != null && it.data != null) {
            val cropPath = CommonConfig.getCropPath()
            val loading = VideoSettingBgDialog.showLoading(activity, "图片上传中...")
            val fileName = UUID.randomUUID()
            OssUploader.getInstance().uploadFile(cropPath, "generate_video", "$fileName", "png", null, object : UploadListener {
                override fun onProgress(progress: Float) {}
                override fun onUploadFinish(result: Boolean, info: String?, url: String?) {
                    // Dismissed before the result check, so the dialog closes on failure as well
                    // as on success.
                    loading?.dismiss()
                    if (!result) {
                        ToastUtils.show("上传失败，请重试");return
                    }
                    // Item 0 is the upload entry that VideoBackdropCallback inserts at the front;
                    // when no adapter exists yet, only the preview below runs.
                    VideoSettingBgDialog.adapter?.let { adapter ->
                        adapter.getItem(0)?.url = url.orEmpty()
                        // The URL is saved under the ratio title, so each ratio keeps its own
                        // uploaded background; a null URL is saved as an empty string.
                        CommonSetting.instance().setLocalBgUrl(adapter.ratioTitle, url.orEmpty())
                        adapter.notifyItemChanged(0)
                    }
                    CommonSetting.instance().isVideoBg
                    VideoSettingBgDialog.preview(url = url.orEmpty())
                }
            })
        }
    }
}
