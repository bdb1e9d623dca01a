/*
 * Downsamples an image file on a pool thread and saves it as a JPEG in the app cache directory,
 * reporting through Callback. compressAsync returns at once. The task checks the file, picks a
 * sample size by comparing the file's byte length with the limit, decodes the image, writes it at
 * quality 85 and recycles the bitmap. Callbacks run on the pool task's thread, not necessarily the
 * caller's.
 */
package com.ixleno.original.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.ixleno.original.manager.ThreadPoolManager
import java.io.File
import java.io.FileOutputStream

object ImageCompressUtil {
    fun compressAsync(
        context: Context,
        path: String,
        maxSizeMB: Int,
        keepExif: Boolean,
        callback: Callback
    ) {

        // Each early exit reports through onFail before returning, and any exception thrown inside
        // the task also lands in onFail.
        ThreadPoolManager.getInstance().execute {
            try {
                val file = File(path)
                if (!file.exists()) {
                    callback.onFail(Exception("File not found"))
                    return@execute
                }
                // 采样压缩
                val options = BitmapFactory.Options()
                options.inJustDecodeBounds = true
                BitmapFactory.decodeFile(path, options)
                val targetBytes = maxSizeMB * 1024 * 1024
                var inSampleSize = 1
                if (file.length() > targetBytes) {
                    // The sample size is the rounded-up square root of the size ratio, because it
                    // shrinks both sides. An 8 MB file with maxSizeMB 2 gives a ratio of 4, a root
                    // of 2 and inSampleSize 2. Files within the limit stay at 1.
                    inSampleSize = Math.ceil(Math.sqrt(file.length().toDouble() / targetBytes))
                        .toInt()
                }
                options.inSampleSize = inSampleSize
                options.inJustDecodeBounds = false
                var bitmap = BitmapFactory.decodeFile(path, options)

                if (bitmap == null) {
                    callback.onFail(Exception("Failed to decode bitmap"))
                    return@execute
                }

                // 生成输出文件
                val outFile =
                    File(context.cacheDir, "compressed_" + System.currentTimeMillis() + ".jpg")
                try {
                    val fos = FileOutputStream(outFile)
                    try {
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 85, fos)
                        fos.flush()
                    } finally {
                        fos.close()
                    }
                } finally {
                    // The bitmap is recycled only after the stream closes, and it is freed even
                    // when compress or the write throws.
                    bitmap.recycle()
                }

                callback.onSuccess(outFile)
            } catch (e: Exception) {
                callback.onFail(e)
            }
        }
    }

    interface Callback {
        fun onSuccess(file: File)

        fun onFail(e: Exception)
    }
}
