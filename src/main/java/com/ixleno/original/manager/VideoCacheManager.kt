/*
 * Manages one disk cache for video playback. init builds an HttpProxyCacheServer rooted at a
 * "Video" subfolder of the app's cache location, and createMediaSource2 sends ExoPlayer's
 * progressive source through that proxy's local URL, or straight to the original URI while no
 * proxy exists. getCacheDirectory picks the location: external app-specific storage when it is
 * mounted, otherwise internal cache. clearCache and getCacheSize walk that same folder, so they
 * act on the files the proxy writes. init must run before proxy URLs or isCached give anything but
 * null or false.
 */
package com.ixleno.original.manager

import android.annotation.SuppressLint
import android.content.Context
import android.os.Environment

import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.upstream.DefaultDataSource
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.google.android.exoplayer2.util.Log
import com.google.android.exoplayer2.util.Util

import com.danikula.videocache.HttpProxyCacheServer

import java.io.File
import java.io.FileInputStream
import java.io.IOException

/**
 * 视频缓存管理
 */
class VideoCacheManager {
    companion object {

        private val videoDirName = "Video"

        @Volatile
        private var instance: VideoCacheManager? = null

        @JvmStatic
        fun getInstance(): VideoCacheManager {
            // Double-checked locking: the volatile read skips the lock once an instance exists,
            // and the second check inside synchronized stops two threads from each creating one.
            return instance ?: synchronized(this) {
                instance ?: VideoCacheManager().also { instance = it }
            }
        }
    }

    @Volatile
    private var proxyServer: HttpProxyCacheServer? = null
    private var userAgent = VideoCacheManager::class.java.simpleName

    /**
     * Until this runs, proxyServer is null, so getProxyUrl returns null and isCached returns
     * false.
     */
    fun init(context: Context, userAgent: String) {
        proxyServer = createProxy(context)
        this.userAgent = Util.getUserAgent(context, userAgent)
    }

    /**
     * 釋放视频文件
     */
    @Throws(IOException::class)
    fun clearCache(context: Context) {
        // Only plain files directly inside the Video folder are deleted, because deleteCacheFile
        // skips subfolders. A missing or empty folder returns early.
        val dir = getCacheDirectory(context)
        if (!dir.exists()) {
            return
        }
        val files = dir.listFiles()
        if (files.isNullOrEmpty()) {
            return
        }
        for (file in files) {
            deleteCacheFile(file)
        }
    }

    /**
     * 获取视频文件的总大小
     *
     * @return 视频文件总大小 byte
     */
    fun getCacheSize(context: Context): Long {
        val dir = getCacheDirectory(context)
        var size: Long = 0
        try {
            // Any exception while reading sizes is printed, and the method then reports 0.
            size = if (dir.isDirectory) {
                calculateDirectorySize(dir)
            } else {
                getFileSize(dir)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return size
    }

    fun createMediaSource2(context:Context,uri: String): MediaSource {
        val useragent = Util.getUserAgent(context,"BIZ_APP_ID_PLACEHOLDER")

        // Cross-protocol redirects are allowed, so an http URL that redirects to https, or the
        // reverse, is still followed.
        val dataSourceFactory = DefaultHttpDataSource.Factory()
            .setUserAgent(useragent)
            .setAllowCrossProtocolRedirects(true)

        val upstreamFactory = DefaultDataSource.Factory(context, dataSourceFactory)
        val proxyUrl = getProxyUrl(uri)

        // With a proxy, the player reads from the local proxy URL, which serves cached bytes.
        // Without one, proxyUrl is null and uri is streamed directly.
        val mediaSource = ProgressiveMediaSource.Factory(upstreamFactory)
            .createMediaSource(MediaItem.fromUri(proxyUrl?: uri))
        return mediaSource
    }

    private fun createProxy(context: Context): HttpProxyCacheServer {
        return HttpProxyCacheServer.Builder(context)
            .cacheDirectory(getCacheDirectory(context))
            // 最多缓存 1G
            .maxCacheSize(1024 * 1024 * 1024L)
            .build()
    }

    @SuppressLint("SdCardPath")
    fun getCacheDirectory(context: Context): File {
        // "mounted" matches Environment.MEDIA_MOUNTED. The empty string that getStorageState
        // returns on failure never matches, so internal storage is used.
        var appCacheDir: File? =
            if ("mounted" == getStorageState()) getExternalCacheDir(context) else null
        if (appCacheDir == null) {
            appCacheDir = context.cacheDir
        }
        // This is the last fallback, used only if context.cacheDir itself is null.
        if (appCacheDir == null) {
            val cacheDirPath = "/data/data/" + context.packageName + "/cache/"
            appCacheDir = File(cacheDirPath)
        }
        return File(appCacheDir, videoDirName)
    }

    private fun getExternalCacheDir(context: Context): File? {
        // 视频文件缓存到 <sdcard>/Android/data/<应用程序包名>/files/Cache/
        val appCacheDir = context.getExternalFilesDir("Cache")
        // The empty branch lets a null result, an existing folder or a successfully created folder
        // through; a null result then falls back to internal cache. Only a failed mkdirs returns
        // null.
        if (appCacheDir == null || appCacheDir.exists() || appCacheDir.mkdirs()) {
        } else {
            return null
        }
        return appCacheDir
    }

    private fun getStorageState(): String {
        return try {
            Environment.getExternalStorageState()
        } catch (e: NullPointerException) {
            ""
        }
    }

    /**
     * 删除内部缓存文件
     */
    @Throws(IOException::class)
    private fun deleteCacheFile(file: File) {
        if (file.isFile && file.exists()) {
            val ret = file.delete()
            Log.e(
                VideoCacheManager::class.java.simpleName,
                "删除视频缓存：" + file.path + "\t删除状态：" + ret
            )
        }
    }

    /**
     * 计算目录文件总大小
     */
    private fun calculateDirectorySize(dir: File): Long {
        var size: Long = 0
        val files = dir.listFiles()
        if (files != null) {
            for (file in files) {
                // Subfolders are summed recursively. A file whose size can't be read is skipped
                // with continue, so one bad file doesn't abort the total.
                size += if (file.isDirectory) {
                    calculateDirectorySize(file)
                } else {
                    try {
                        //获取文件大小
                        getFileSize(file)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        continue
                    }
                }
            }
        }
        return size
    }

    /**
     * 获取文件大小
     *
     * @throws IOException
     */
    private fun getFileSize(file: File): Long {
        var size = 0L
        if (file.exists()) {
            // The size comes from available() on a freshly opened stream, which for a regular file
            // is the bytes left from position 0. A missing file counts as 0.
            FileInputStream(file).use { fis ->
                size = fis.available().toLong()
            }
        }
        return size
    }

    /**
     * 判断url是否已缓存
     */
    fun isCached(url: String): Boolean {
        return proxyServer?.isCached(url) ?: false
    }

    /**
     * 通过原始url 得到代理的url
     */
    fun getProxyUrl(url: String): String? {
        return proxyServer?.getProxyUrl(url)
    }
}
