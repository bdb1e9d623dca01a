/*
 * Turns an image file into a compressed JPEG, Base64-encodes and URL-encodes it, and submits it
 * for image review through `BaiduNlpClient`. `detectPicture` runs the encoding on a shared thread
 * pool, fetches an access token, then calls `censorImage` with the encoded image. The response is
 * parsed on the IO dispatcher, and the caller's callback is invoked on the main thread.
 */
package com.ixleno.original.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.ixleno.original.LogPrinter as Logger2
import com.hjq.toast.ToastUtils
import com.mingyang.common.manager.ResponseCallback
import com.ixleno.original.network.BaiduNlpClient
import com.ixleno.original.network.bean.ImgCensor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.ByteArrayOutputStream
import java.io.File
import java.net.URLEncoder
import java.util.Base64

object PicCheckUtils {

    /**
     * Returns the largest power of two at which half of each dimension still reaches the requested
     * size. Example: a 4000x3000 image with a 1080x1080 limit gives halves of 2000x1500; factor 2
     * passes (1000 < 1080 stops the loop), so the result is 2 and the decode is 2000x1500.
     */
    private fun calculateInSampleSize(
        options: BitmapFactory.Options,
        reqWidth: Int,
        reqHeight: Int
    ): Int {
        // These fields are only filled after a bounds-only decode.
        val (height: Int, width: Int) = options.run { outHeight to outWidth }
        var inSampleSize = 1

        if (height > reqHeight || width > reqWidth) {
            val halfHeight: Int = height / 2
            val halfWidth: Int = width / 2

            while ((halfHeight / inSampleSize) >= reqHeight && (halfWidth / inSampleSize) >= reqWidth
            ) {
                inSampleSize *= 2
            }
        }

        return inSampleSize
    }


    /**
     * 压缩图片到指定阈值（保持边界内最大图片），并转为URL编码的Base64字符串
     * @param imagePath 图片路径
     * @param maxSizeKB 目标最大体积（KB，如200即压缩到200KB以内）
     * @param maxWidth 目标最大宽度（保持原宽高比，超过则缩放）
     * @param maxHeight 目标最大高度（保持原宽高比，超过则缩放）
     * @return 压缩后的URL编码Base64字符串
     */
    private fun imagePathToBase64Compressed(
        imagePath: String,
        maxSizeKB: Int = 1024, // 目标最大体积（KB）
        maxWidth: Int = 1080,  // 目标最大宽度（可按需调整）
        maxHeight: Int = 1080  // 目标最大高度（可按需调整）
    ): String? {
        val file = File(imagePath)
        // A missing file yields null, and `detectPicture` still sends that null to `censorImage`.
        if (!file.exists()) return null

        return try {
            // 1. 只读取图片尺寸，避免加载完整图片到内存
            val options = BitmapFactory.Options().apply {
                inJustDecodeBounds = true
            }
            // In bounds mode this returns no bitmap and only fills `outWidth` and `outHeight`.
            BitmapFactory.decodeFile(imagePath, options)

            // 2. 计算缩放比例，确保宽高不超过目标最大值（保持宽高比）
            options.inSampleSize = calculateInSampleSize(options, maxWidth, maxHeight)
            // This must be cleared first, or the next decode would again return no pixels.
            options.inJustDecodeBounds = false

            // 3. 按缩放比例加载图片（减少内存占用）
            val bitmap = BitmapFactory.decodeFile(imagePath, options) ?: return null

            // 4. 压缩图片质量，确保体积不超过最大KB数
            val byteArrayOutputStream = ByteArrayOutputStream()
            var quality = 90 // 初始压缩质量（0-100，100为原质量）
            // 原图先存入流
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, byteArrayOutputStream)

            // 循环压缩：如果当前体积超过目标，降低质量直到符合要求
            while ((byteArrayOutputStream.size() / 1024 > maxSizeKB) && quality > 20) {
                byteArrayOutputStream.reset() // 清空流重新压缩
                quality -= 10 // 每次降低10%质量
                bitmap.compress(Bitmap.CompressFormat.JPEG, quality, byteArrayOutputStream)
            }

            // 5. 回收Bitmap并转换为Base64
            bitmap.recycle()
            val bytes = byteArrayOutputStream.toByteArray()
            // URL encoding escapes the `+`, `/` and `=` characters of standard Base64.
            URLEncoder.encode(Base64.getEncoder().encodeToString(bytes), "utf-8")
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * 图片审核
     */
    fun detectPicture(
        context: Context,
        absolutePath: String,
        onPicCheck: (Boolean) -> Unit
    ) {
        // All network work runs off the caller's thread, and the results arrive through nested
        // callbacks.
        ResponseCallback.threadPool.execute {
            val base64Image = imagePathToBase64(absolutePath)
            val nlpClient = BaiduNlpClient(context)


            // 第一步：获取访问令牌
            nlpClient.fetchAccessToken { accessToken: String? ->
                // 第二步：进行图片审核
                nlpClient.censorImage(accessToken, base64Image) { response: String? ->
                    CoroutineScope(Dispatchers.IO).launch {
                        val imgBean = GsonUtils.jsonToBean(response, ImgCensor::class.java)
                        Logger2.d("KLog", response)
                        withContext(Dispatchers.Main) {
                            // A null or unparsable response counts as a rejection.
                            if (imgBean?.conclusion == "合规") {
                                onPicCheck(true)
                            } else {
                                onPicCheck(false)
                                ToastUtils.show("图片违规,请重新上传!")
                            }
                        }
                    }
                }
            }
        }
    }

    // 转换为Base64字符串
    fun imagePathToBase64(imagePath: String): String? {
        // Uses the defaults: a 1024 KB size target and a 1080x1080 bound.
        return imagePathToBase64Compressed(imagePath)
    }
}
