package com.ixleno.original.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import java.io.File
import java.io.FileOutputStream

/** Shrinks a picture (longest side at most 1920 px, JPEG) into the cache folder; blocking. */
object PicCompressAndSaveToCache {
    private const val MAX_SIDE = 1920

    /** The compressed copy of the picture at path, or null when it can't be read or written. */
    fun compressAndSaveToCache(context: Context, path: String): File? {
        return try {
            val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
            BitmapFactory.decodeFile(path, bounds)
            var sample = 1
            while (bounds.outWidth / sample > MAX_SIDE || bounds.outHeight / sample > MAX_SIDE) {
                sample *= 2
            }
            val bitmap = BitmapFactory.decodeFile(path, BitmapFactory.Options().apply { inSampleSize = sample })
                ?: return null
            val out = File(context.cacheDir, "compressed_${System.currentTimeMillis()}.jpg")
            FileOutputStream(out).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 85, it) }
            bitmap.recycle()
            out
        } catch (e: Exception) {
            null
        }
    }
}
