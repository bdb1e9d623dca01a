/*
 * Runs FFmpegKit commands that repair or convert video files and read a video's duration, and also
 * holds two helpers that build file names. Each processing method builds one FFmpeg argument
 * string with both paths in double quotes and starts it asynchronously. When the run ends, it
 * reports either true with the output path or false with null. remux, transcode and reencode
 * delete any existing output first and call their callback directly from the completion callback,
 * while remuxToAppFiles and getDuration post their result to the main looper. The object keeps no
 * state between calls.
 */
package com.ixleno.original.video

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log
import com.arthenica.ffmpegkit.FFmpegKit
import com.arthenica.ffmpegkit.ReturnCode
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object VideoFixer {

    /**
     * 方案A：重新打包
     * 只修复moov box位置，不重新编码
     */
    fun remux(
        inputPath: String,
        outputPath: String,
        callback: (success: Boolean, outputPath: String?) -> Unit
    ) {
        // 删除已存在的文件
        File(outputPath).let {
            // This command has no -y flag, so removing an existing file beforehand keeps ffmpeg
            // from stopping at its overwrite check. The result of delete is ignored.
            if (it.exists()) it.delete()
        }

        // movflags=faststart 关键参数，将moov box移到前面
        val command = "-i \"$inputPath\" -movflags faststart -c copy \"$outputPath\""

        Log.d("FFmpegFix", "执行命令: $command")

        // Any return code other than success, whether failure or cancellation, reaches the else
        // branch and yields a null path.
        FFmpegKit.executeAsync(command) { session ->
            if (ReturnCode.isSuccess(session.returnCode)) {
                Log.d("FFmpegFix", "修复完成: $outputPath")
                callback(true, outputPath)
            } else {
                Log.e("FFmpegFix", "修复失败: ${session.failStackTrace}")
                callback(false, null)
            }
        }
    }

    /**
     * 方案B：重新打包（复制所有流）输出到应用私有目录
     * 结果在主线程回调
     */
    fun remuxToAppFiles(
        context: Context,
        inputPath: String,
        outputFileName: String,
        onComplete: (success: Boolean, filePath: String?) -> Unit
    ) {
        // The output goes under filesDir, and -y overwrites an existing file there. -map 0 keeps
        // every input stream instead of ffmpeg's default pick of one stream per type.
        val outputPath = File(context.filesDir, outputFileName).absolutePath

        FFmpegKit.executeAsync("-i \"$inputPath\" -c copy -map 0 -y \"$outputPath\"") { session ->
            Handler(Looper.getMainLooper()).post {
                if (ReturnCode.isSuccess(session.returnCode)) {
                    onComplete(true, outputPath)
                } else {
                    onComplete(false, null)
                }
            }
        }
    }


    /**
     * 获取视频时长（毫秒）
     */
    fun getDuration(filePath: String, onResult: (durationMs: Long) -> Unit) {
        // No output file is given, so ffmpeg ends with an error after printing the input's stream
        // info. The return code is therefore never checked, and only the printed log is parsed.
        val command = "-i \"$filePath\""

        FFmpegKit.executeAsync(command) { session ->
            val output = session.output

            // 从输出中解析Duration
            // 格式: Duration: 00:01:23.45, start: 0.000000, bitrate: 5000 kb/s
            val regex = """Duration: (\d{2}):(\d{2}):(\d{2})\.(\d{2})""".toRegex()
            val match = regex.find(output)

            val durationMs = if (match != null) {
                // Example: "Duration: 00:01:23.45" gives 0*3600000 + 1*60000 + 23*1000 + 45*10 =
                // 83450 ms. Each field must be exactly two digits.
                val (hours, minutes, seconds, centiseconds) = match.destructured
                val totalMs = hours.toInt() * 3600000L +
                        minutes.toInt() * 60000L +
                        seconds.toInt() * 1000L +
                        centiseconds.toInt() * 10L
                totalMs
            } else {
                // A missing or differently formatted Duration line yields 0, which callers cannot
                // tell apart from a zero-length video.
                0L
            }

            Handler(Looper.getMainLooper()).post {
                onResult(durationMs)
            }
        }
    }


    /**
     * 获取文件后缀
     */
    fun getFileExtension(url: String): String {
        // If the string has no '/', the result is empty and ".mp4" is returned. "a/clip.webm"
        // gives ".webm". "a/v.m3u8?t=1" gives "m3u8?t=1", which is longer than 5 characters, so it
        // also falls back to ".mp4".
        val lastSegment = url.substringAfterLast('/', "").substringAfterLast('.', "")
        return if (lastSegment.isNotEmpty() && lastSegment.length <= 5) {
            ".$lastSegment"
        } else {
            ".mp4" // 默认后缀
        }
    }

    /**
     * 使用时间戳生成文件名
     */
    fun generateTimestampName(): String {
        // The format uses local time with second resolution, so two calls within the same second
        // return the same name.
        val sdf = SimpleDateFormat("yyyy-MM-dd_HH-mm-ss", Locale.getDefault())
        return sdf.format(Date())
    }


    /**
     * 完整重新编码为 H.264/AAC
     */
    fun transcode(
        inputPath: String,
        outputPath: String,
        callback: (success: Boolean, outputPath: String?) -> Unit
    ) {
        File(outputPath).let {
            if (it.exists()) it.delete()
        }

        // 重新编码，preset=ultrafast加速，crf=18高质量
        val command = "-i \"$inputPath\" " +
                "-vcodec libx264 -preset ultrafast -crf 18 " +
                "-acodec aac " +
                "-movflags faststart " +
                "-y \"$outputPath\""

        Log.d("VideoFix", "执行命令: $command")

        // The elapsed time logged below runs from just before the async start to the completion
        // callback.
        val startTime = System.currentTimeMillis()

        FFmpegKit.executeAsync(command) { session ->
            val endTime = System.currentTimeMillis()
            val duration = endTime - startTime

            if (ReturnCode.isSuccess(session.returnCode)) {
                Log.d("VideoFix", "修复成功，用时 ${duration}ms")
                callback(true, outputPath)
            } else {
                Log.e("VideoFix", "修复失败，用时 ${duration}ms")
                Log.e("VideoFix", session.output)
                callback(false, null)
            }
        }
    }

    /**
     * 重新编码，重新生成时间戳并统一帧率
     */
    fun reencode(
        inputPath: String,
        outputPath: String,
        callback: (success: Boolean, outputPath: String?) -> Unit
    ) {
        File(outputPath).let {
            if (it.exists()) it.delete()
        }

        // 使用 ultrafast 预设，速度更快
        val command = "-i \"$inputPath\" " +
                "-preset ultrafast " +
                "-movflags faststart " +
                "-fflags +genpts " +  // 重新生成时间戳
                "-r 30 " +            // 统一帧率
                "-y \"$outputPath\""

        Log.d("VideoFix", "执行命令: $command")

        val startTime = System.currentTimeMillis()

        FFmpegKit.executeAsync(command) { session ->
            val endTime = System.currentTimeMillis()
            val duration = endTime - startTime

            if (ReturnCode.isSuccess(session.returnCode)) {
                Log.d("VideoFix", "修复成功，用时 ${duration}ms，路径: $outputPath")
                callback(true, outputPath)
            } else {
                Log.e("VideoFix", "修复失败，用时 ${duration}ms")
                Log.e("VideoFix", "错误信息: ${session.output}")
                callback(false, null)
            }
        }
    }
}
