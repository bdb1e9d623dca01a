package com.ixleno.original.ffmpeg;

import com.ixleno.original.utils.FileUtil;

import com.ixleno.original.mediaconvert.callback.ResultCallback;

/**
 * Action FFmpeg MP4转MP3命令（提取视频中的音频并转换为MP3格式）
 */
public class Mp4ToMp3Command extends FfmpegTask {

    /**
     * 构造方法（MP4转MP3）
     * @param inputMp4Path 输入MP4文件路径
     * @param outputMp3Path 输出MP3文件路径（如output.mp3）
     * @param callback 处理结果回调（异步执行）
     */
    public Mp4ToMp3Command(String inputMp4Path, String outputMp3Path, ResultCallback callback) {
        // 1. 删除已存在的输出文件
        FileUtil.delFile(outputMp3Path);

        // 2. 构建FFmpeg命令：
        // -i 输入路径：指定输入MP4文件
        // -ar 16000：采样率16kHz
        // -ac 2：双声道
        // -acodec libmp3lame：MP3编码器
        // -q:a 4：音频质量（0-9，0最高）
        // 输出路径：保存MP3文件
        command = " -i " + "\"" + inputMp4Path + "\" -ar 16000 -ac 2 -acodec libmp3lame -q:a 4 -y " + "\"" + outputMp3Path + "\"";

        // 3. 异步执行命令（带回调）
        executeAsync(callback, command);
    }
}
