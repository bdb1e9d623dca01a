/*
 * Lets the user crop one image in a uCrop gesture view and hands the saved JPEG back to the
 * caller. The launching Intent supplies the input and output Uris, and either a fixed ratio
 * (single mode) or nothing, in which case the user picks from a ratio list loaded from
 * DataManager. Confirming crops the image, puts the output Uri in a result Intent and finishes.
 * Missing Uris, a load error or a crop failure close the screen early.
 */
package com.ixleno.original.creativeVideo.ui.activity

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import android.widget.Toast
import app.ui.binding.ActivityPicCutBinding
import com.ixleno.original.aiui.activity.BaseVBActivity
import com.ixleno.original.creativeVideo.adapter.CropRatioAdapter
import com.ixleno.original.manager.DataManager
import com.yalantis.ucrop.callback.BitmapCropCallback
import com.yalantis.ucrop.view.GestureCropImageView

class PicCutActivity : BaseVBActivity<ActivityPicCutBinding>() {
    /**
     * Assigned in initView before setImageData runs, because setImageData and onStop both
     * dereference it.
     */
    private lateinit var cropImageView: GestureCropImageView
    private val mPicCropAdapter by lazy { CropRatioAdapter() }

    companion object{
        /**
         * Success is reported with this code rather than RESULT_OK (-1), so callers must compare
         * against it.
         */
        const val RESULT_CROP_CODE = -111
        /**
         * Both keys match uCrop's own extra names; OUTPUT_URI_KEY is read from the launching
         * Intent and reused for the returned Uri.
         */
        const val INPUT_URI_KEY = "com.yalantis.ucrop.InputUri"
        const val OUTPUT_URI_KEY = "com.yalantis.ucrop.OutputUri"
        const val IS_SINGLE_KEY ="isSingle"
        const val RATIO_KEY ="ratio"
    }
    override fun initView() {
        setupTitleBar(binding.titleBar.root)
        setTitleText("照片调整")
        binding.ratioList.adapter = mPicCropAdapter
        mPicCropAdapter.setList(DataManager.getInstance().cropRatioList)
        val cropView = binding.cropView
        val overlayView = cropView.overlayView
        cropImageView = cropView.cropImageView
        cropImageView.maxScaleMultiplier = 5f
        cropImageView.isScaleEnabled = true
        cropImageView.isRotateEnabled =true
        // Must follow the assignment of cropImageView; finish() here only schedules closing, so
        // the rest of initView still runs.
        setImageData(intent)
        if (intent != null && intent.getBooleanExtra(IS_SINGLE_KEY, false)) {
            // Applies the caller's width/height ratio, e.g. 0.75 for a 3:4 frame, falling back to
            // 1 (square) when RATIO_KEY is absent.
            cropImageView.targetAspectRatio = intent?.getFloatExtra(RATIO_KEY, 1f)?:1f
            cropImageView.setImageToWrapCropBounds()
            binding.ratioList.visibility = View.GONE
        } else {
            binding.ratioList.visibility = View.VISIBLE
            // Selecting item 0 keeps the highlighted item and the applied ratio in step;
            // getItem(0) needs a non-empty cropRatioList.
            mPicCropAdapter.setSelectedPosition(0)
            cropImageView.targetAspectRatio = mPicCropAdapter.getItem(0).radio
            cropImageView.setImageToWrapCropBounds()
        }
        mPicCropAdapter.setOnItemClickListener { _, _, position ->
            mPicCropAdapter.setSelectedPosition(position)
            cropImageView.targetAspectRatio = mPicCropAdapter.getItem(position).radio
            // Rescales and moves the image so it still covers the new crop frame.
            cropImageView.setImageToWrapCropBounds()
        }
        binding.sureButton.setOnClickListener {
            // Writes a JPEG at quality 90 to the output Uri given at load time.
            cropImageView.cropAndSaveImage(
                Bitmap.CompressFormat.JPEG,
                90,
                object : BitmapCropCallback {
                    override fun onBitmapCropped(
                        resultUri: Uri,
                        offsetX: Int,
                        offsetY: Int,
                        imageWidth: Int,
                        imageHeight: Int
                    ) {
                        val intent = Intent()
                        intent.putExtra(OUTPUT_URI_KEY, resultUri)
                        setResult(RESULT_CROP_CODE, intent)
                        finish()
                    }

                    // No result is set here, so the caller receives the default RESULT_CANCELED.
                    override fun onCropFailure(t: Throwable) {
                        t.printStackTrace()
                        Toast.makeText(this@PicCutActivity, "图片裁剪失败", Toast.LENGTH_SHORT).show()
                        finish()
                    }
                }
            )
        }
    }
    override fun onStop() {
        super.onStop()
        // Stops any running zoom or wrap animation while the screen is hidden.
        cropImageView.cancelAllAnimations()
    }

    /**
     * 设置图片信息
     */
    private fun setImageData(intent: Intent) {
        val inputUri = intent.getParcelableExtra<Uri>(INPUT_URI_KEY)
        val outputUri = intent.getParcelableExtra<Uri>(OUTPUT_URI_KEY)
        // Both Uris are required; if either is missing the screen closes without loading anything.
        if (inputUri != null && outputUri != null) {
            try {
                cropImageView.setImageUri(inputUri, outputUri)
            } catch (e: Exception) {
                e.printStackTrace()
                finish()
            }
        } else {
            finish()
        }
    }
}
