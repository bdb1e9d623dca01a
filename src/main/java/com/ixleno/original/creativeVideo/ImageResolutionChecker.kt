/*
 * Checks whether an image's pixel size falls inside a min/max range, reading only the header from
 * a content URI or a file path. Both public entry points fill BitmapFactory bounds and pass
 * outWidth and outHeight to one validator. On every call the validator parses a remote "WxH|WxH"
 * string; a good parse overwrites the shared limits, otherwise the defaults or the last parsed
 * values stay. A failed check shows a toast and returns false.
 */
package com.ixleno.original.creativeVideo

import android.content.Context
import android.graphics.BitmapFactory
import android.net.Uri
import com.hjq.toast.ToastUtils
import com.ixleno.original.manager.RemoteConfig
import com.ixleno.original.network.bean.ResolutionRange

/**
 * 图片分辨率检查工具类
 */
object ImageResolutionChecker {
    
    // 图片分辨率限制参数（默认值）
    private var minWidth = 400
    private var minHeight = 400
    private var maxWidth = 7000
    private var maxHeight = 7000

    /**
     * 检查图片分辨率是否符合要求
     * @param width 图片宽度
     * @param height 图片高度
     * @return Boolean 是否符合要求
     */
    private fun isResolutionValid(width: Int, height: Int): Boolean {
        // 从broadcastResult中解析分辨率范围
        val broadcastResult = RemoteConfig.instance().picSize
        // A null result leaves the current limits in place; for example "400x400" splits into one
        // part and is rejected.
        val resolutionRange = parseResolutionRange(broadcastResult)

        // 更新分辨率范围
        resolutionRange?.let {
            minWidth = it.minWidth
            minHeight = it.minHeight
            maxWidth = it.maxWidth
            maxHeight = it.maxHeight
        }

        return when {
            // BitmapFactory sets -1 when the header cannot be decoded, so an unreadable image
            // lands here rather than in the size checks.
            width <= 0 || height <= 0 -> {
                ToastUtils.show("无法获取图片分辨率")
                false
            }
            // The bounds are inclusive: with a minimum of 400, a 400×400 image passes and 400×399
            // fails.
            width < minWidth || height < minHeight -> {
                ToastUtils.show("图片分辨率不得低于 ${minWidth}×${minHeight}")
                false
            }
            width > maxWidth || height > maxHeight -> {
                ToastUtils.show("图片分辨率不得高于 ${maxWidth}×${maxHeight}")
                false
            }
            else -> true
        }
    }
    
    /**
     * 从broadcastResult字符串中解析分辨率范围
     * @param broadcastResult 分辨率范围字符串，格式为 "400x400|7000x7000"
     * @return ResolutionRange? 解析出的分辨率范围，解析失败返回null
     */
    private fun parseResolutionRange(broadcastResult: String): ResolutionRange? {
        return try {
            val parts = broadcastResult.split("|")
            if (parts.size != 2) return null

            val minParts = parts[0].split("x")
            val maxParts = parts[1].split("x")

            if (minParts.size != 2 || maxParts.size != 2) return null

            // A non-numeric part, or one with spaces such as " 400", makes toInt throw; the catch
            // turns that into null.
            val minW = minParts[0].toInt()
            val minH = minParts[1].toInt()
            val maxW = maxParts[0].toInt()
            val maxH = maxParts[1].toInt()

            ResolutionRange(minW, minH, maxW, maxH)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
    
    /**
     * 从URI检查图片分辨率是否符合要求
     * @param context Context
     * @param uri 图片URI
     * @return Boolean 是否符合要求
     */
    fun isUriResolutionValid(context: Context, uri: Uri): Boolean {
        val options = BitmapFactory.Options().apply {
            // With this flag set, decodeStream returns null and only fills the out fields, so no
            // pixel data is allocated.
            inJustDecodeBounds = true
        }
        
        // 获取图片尺寸（只读取尺寸，不加载到内存）
        context.contentResolver.openInputStream(uri)?.use { inputStream ->
            BitmapFactory.decodeStream(inputStream, null, options)
        }
        
        // If openInputStream returns null, decoding is skipped and the dimensions keep their unset
        // values.
        return isResolutionValid(options.outWidth, options.outHeight)
    }
    
    /**
     * 从文件路径检查图片分辨率是否符合要求
     * @param imagePath 图片文件路径
     * @return Boolean 是否符合要求
     */
    fun isPathResolutionValid(imagePath: String): Boolean {
        val options = BitmapFactory.Options().apply {
            inJustDecodeBounds = true
        }
        
        // 获取图片尺寸（只读取尺寸，不加载到内存）
        BitmapFactory.decodeFile(imagePath, options)
        
        return isResolutionValid(options.outWidth, options.outHeight)
    }
}
