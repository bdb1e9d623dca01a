/*
 * Room entity for one row of the WorkInfo table. It holds a work's text, image list, narration,
 * background music, subtitle and video settings, mostly as string columns, plus a status string
 * and a type code. Most methods build file paths from the row: each joins a root from
 * CommonConfig, the workID and CommonConfig.DIR_SP, creates that folder if it is missing, and
 * usually appends a name built from getMainIdea. Since workID and getMainIdea feed every such
 * path, changing mainIdea, txt or the id after files exist makes the getters point at different
 * files. getWorksCachePath picks the most finished local video, and getCoverUrlAndSave builds a
 * cover from it.
 */
package com.ixleno.original.network.bean;

import android.util.Log;

import androidx.room.PrimaryKey;
import androidx.room.Entity;
import androidx.room.ColumnInfo;

import com.ixleno.original.ffmpeg.FfmpegTools;
import com.ixleno.original.utils.CommonConfig;
import com.ixleno.original.utils.FileUtil;
import com.ixleno.original.utils.StringUtil;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.commons.lang.StringUtils;

import androidx.annotation.NonNull;

import com.ixleno.original.LogPrinter.Logger2;

/**
 * 作品表
 */
@Entity(tableName = "WorkInfo")
public class DBWorkInfo implements Serializable {
    /**
     * 动漫短视频
     */
    public static final int TYPE_GRAPHIC_FILM = 1;
    /**
     * 小说推文
     */
    public static final int TYPE_FICTION_TWEET = 2;
    /**
     * 情感推文
     */
    public static final int TYPE_EMOTION_TWEET = 3;
    /**
     * 聊天
     */
    public static final int TYPE_CHAT_TWEET = 4;
    /**
     * Like the commented codes above, these are values for the type column. type defaults to -1,
     * which matches none of them.
     */
    public static final int TYPE_SCROLL_TWEET = 5;
    public static final int TYPE_VIDEO_CREATIVE = 6;
    public static final int TYPE_MANGA_TWEET = 7;


    /**
     * Room assigns this on insert. While it is still 0, every path getter below builds folders
     * under a 0 subfolder, and all unsaved works share that folder.
     */
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "workID")
    public int workID;


    /**
     * Set when the object is constructed and overwritten by Room when a row is loaded. getCoverUrl
     * also appends it to the fallback cover name.
     */
    @ColumnInfo(name = "timeStamp")
    public long timeStamp = System.currentTimeMillis();

    @ColumnInfo(name = "field")
    public String field = "";

    /**
     * The Java field key is stored in column keyField, so raw queries must use the column name.
     */
    @ColumnInfo(name = "keyField")
    public String key = "";

    /**
     * Comma-joined list of image addresses. setImages writes it, and getImages and getImageCount
     * read it back. An entry that contains a comma would be split into two.
     */
    @ColumnInfo(name = "imagesUrl")
    public String imagesUrl = "";
    @ColumnInfo(name = "imageLocal")
    public String imageLocal = "";

    @ColumnInfo(name = "videoLocal")
    public String videoLocal = "";

    @ColumnInfo(name = "mp3Url")
    public String mp3Url = "";

    @ColumnInfo(name = "srtUrl")
    public String srtUrl = "";

    @ColumnInfo(name = "txt")
    public String txt = "";


    @ColumnInfo(name = "mainIdea")
    public String mainIdea = "";


    @ColumnInfo(name = "title")
    public String title = "";

    @ColumnInfo(name = "userId")
    public String userId = "";
    /**
     * 合成状态，默认 "1"，"8" 表示失败
     */
    @ColumnInfo(name = "status")
    public String status = "1";

    @ColumnInfo(name = "imageSavePath")
    public String imageSavePath = "";

    @ColumnInfo(name = "ttsSavePath")
    public String ttsSavePath = "";

    /**
     * Deletes this work's folder under the works cache and its temp video folder. getSaveVideoPath
     * recreates the video folder first if it is missing. The temp TTS and image folders are not
     * touched.
     */
    public void deleteFile() {
        // 清理缓存文件
        FileUtil.deleteDir(CommonConfig.getWorksCachePath() + workID + CommonConfig.DIR_SP);

        FileUtil.deleteDir(getSaveVideoPath());
    }

    @ColumnInfo(name = "anchorId")
    public String anchorId = "";
    @ColumnInfo(name = "anchorName")
    public String anchorName = "";
    @ColumnInfo(name = "anchorSpeed")
    public String anchorSpeed = "";
    /**
     * Stored as text like the other anchor and bgm settings, with a default of 50.
     */
    @ColumnInfo(name = "anchorVolume")
    public String anchorVolume = "50";

    @ColumnInfo(name = "bgmPath")
    public String bgmPath = "";
    @ColumnInfo(name = "bgmVolume")
    public String bgmVolume = "";


    /**
     * The default is the float nearest 16/9.
     */
    @ColumnInfo(name = "videoRatio")
    public float videoRatio = 1.7777778F;
    @ColumnInfo(name = "resolution")
    public String resolution = "";

    @ColumnInfo(name = "videoSubtitle")
    public String videoSubtitle = "";
    @ColumnInfo(name = "videoSubtitlePosition")
    public String videoSubtitlePosition = "";
    @ColumnInfo(name = "videoSubtitleColor")
    public String videoSubtitleColor = "";
    @ColumnInfo(name = "videoSubtitleSize")
    public String videoSubtitleSize = "";
    @ColumnInfo(name = "mp4CachePath")
    public String mp4CachePath = "";


    @ColumnInfo(name = "mp4ExportPath")
    public String mp4ExportPath = "";

    @ColumnInfo(name = "frameRate")
    public int frameRate = 25;

    /**
     * 类型，见 TYPE_* 常量
     */
    @ColumnInfo(name = "type")
    public int type = -1;

    @ColumnInfo(name = "error")
    public String error = "";
    @ColumnInfo(name = "bgmTemplate")
    public String bgmTemplate = "";


    /**
     * First tries <works cache>/<workID>/<mainIdea>.jpg. If that file is absent, the timestamp and
     * a second .jpg are appended to the same string: mainIdea Hello and timeStamp 1000 give
     * .../Hello.jpg1000.jpg. A failed mkdirs is only logged, and the path is still returned.
     */
    public String getCoverUrl() {
        String coverDirPath = CommonConfig.getWorksCachePath() + workID + CommonConfig.DIR_SP;
        File dir = new File(coverDirPath);
        if (!dir.exists() && !dir.mkdirs()) {
            Log.d("CommonConfig", "initRootPath fail！");
        }
        String name = coverDirPath + getMainIdea() + ".jpg";
        if (!FileUtil.isExist(name)) {
            name += timeStamp + ".jpg";
        }
        return name;
    }

    /**
     * Returns the cover path if the file already exists. Otherwise it passes the video chosen by
     * getWorksCachePath and that path to FfmpegTools.convertVideo. The path is returned whether or
     * not a file was produced, so callers should check that it exists.
     */
    public String getCoverUrlAndSave() {
        String name = getCoverUrl();
        if (FileUtil.isExist(name)) {
            return name;
        }
        FfmpegTools.convertVideo(getWorksCachePath(), name, null);
        return name;
    }

    /**
     * String.split drops trailing empty pieces, so "a,b," counts 2, while "a,,b" counts 3 because
     * the empty middle entry is kept.
     */
    public int getImageCount() {
        if (StringUtil.isEmpty(imagesUrl)) {
            return 0;
        } else {
            String[] urls = imagesUrl.split(",");
            return urls.length;
        }
    }

    /**
     * Returns null, not an empty list, when there are no images. The list comes from Arrays.asList
     * and has a fixed size: set works, but add or remove throws UnsupportedOperationException.
     */
    public List<String> getImages() {
        if (StringUtil.isEmpty(imagesUrl)) {
            return null;
        } else {
            String[] urls = imagesUrl.split(",");
            return Arrays.asList(urls);
        }
    }

    // 最多15字 文件名不可有特殊字符
    public String getMainIdea() {
        // Uses txt when mainIdea is null or empty. Keeps at most the first 15 UTF-16 characters,
        // so a 20-character text is cut to 15. The result is then sanitized because the path
        // getters use it as a file name.
        String mainIdea = StringUtils.isEmpty(this.mainIdea) ? this.txt : this.mainIdea;
        if (mainIdea != null && mainIdea.length() > 15) {
            mainIdea = mainIdea.substring(0, 15);
        }

        mainIdea = FileUtil.sanitizeFileName(mainIdea);
        return mainIdea;
    }

    /**
     * 获取合成的mp3缓存路径
     */
    public String getMixPath() {
        // Uses the per-work folder under the temp TTS cache, as the TTS getters below do. That one
        // folder holds mix.mp3, 0.mp3, 0_combine.mp3 and 1.srt, so these names must stay distinct.
        String cacheTempTtsPath = CommonConfig.getCacheTempTtsPath();
        String ttsSavePath = cacheTempTtsPath + workID + CommonConfig.DIR_SP;
        File dir = new File(ttsSavePath);
        if (!dir.exists() && !dir.mkdirs()) {
            Log.d("CommonConfig", "initRootPath fail！");
        }
        return ttsSavePath + "mix.mp3";
    }

    /**
     * 图片全路径 是文件夹路径
     */
    public String getSaveImagePath() {
        String cacheTempImagePath = CommonConfig.getCacheTempImagePath();
        String imageSavePath = cacheTempImagePath + workID + CommonConfig.DIR_SP;
        File dir = new File(imageSavePath);
        if (!dir.exists() && !dir.mkdirs()) {
            Log.d("CommonConfig", "initRootPath fail！");
        }

        return imageSavePath;
    }

    /**
     * Maps image i to <image folder>/i.<extension>, using the extension
     * FileUtil.getExtensionNameFromUrl takes from its address. For example, addresses ending .png
     * and .jpg give 0.png and 1.jpg. Returns null when there are no images.
     */
    public List<String> getSaveImagePathAsList() {
        List<String> images = getImages();
        if (images != null && !images.isEmpty()) {
            int size = images.size();
            List<String> saveImages = new ArrayList<>(size);
            for (int i = 0; i < size; i++) {
                saveImages.add(getSaveImagePath() + i + "." + FileUtil.getExtensionNameFromUrl(images.get(i)));
            }

            return saveImages;
        }
        return null;
    }

    /**
     * Unlike the other getters, this folder is named temp instead of using workID, so every work
     * shares it.
     */
    public String getSaveImageTempPath() {
        String cacheTempImagePath = CommonConfig.getCacheTempImagePath();
        String imageSavePath = cacheTempImagePath + "temp" + CommonConfig.DIR_SP;
        File dir = new File(imageSavePath);
        if (!dir.exists() && !dir.mkdirs()) {
            Log.d("CommonConfig", "initRootPath fail！");
        }

        return imageSavePath;
    }

    // 合并后的文件路径
    public String getSaveTtsMp3CombineStrPath() {
        String cacheTempTtsPath = CommonConfig.getCacheTempTtsPath();
        String ttsSavePath = cacheTempTtsPath + workID + CommonConfig.DIR_SP;
        File dir = new File(ttsSavePath);
        if (!dir.exists() && !dir.mkdirs()) {
            Log.d("CommonConfig", "initRootPath fail！");
        }
        return ttsSavePath + "0_combine.mp3";
    }

    // 合并前的文件路径
    public String getSaveTtsMp3Path() {
        String cacheTempTtsPath = CommonConfig.getCacheTempTtsPath();
        String ttsSavePath = cacheTempTtsPath + workID + CommonConfig.DIR_SP;
        File dir = new File(ttsSavePath);
        if (!dir.exists() && !dir.mkdirs()) {
            Log.d("CommonConfig", "initRootPath fail！");
        }
        return ttsSavePath + "0.mp3";
    }

    public String getSaveTtsPath() {
        String cacheTempTtsPath = CommonConfig.getCacheTempTtsPath();
        String ttsSavePath = cacheTempTtsPath + workID + CommonConfig.DIR_SP;
        File dir = new File(ttsSavePath);
        if (!dir.exists() && !dir.mkdirs()) {
            Log.d("CommonConfig", "initRootPath fail！");
        }
        return ttsSavePath;
    }

    public String getSaveTtsSrtPath() {
        String cacheTempTtsPath = CommonConfig.getCacheTempTtsPath();
        String ttsSavePath = cacheTempTtsPath + workID + CommonConfig.DIR_SP;
        File dir = new File(ttsSavePath);
        if (!dir.exists() && !dir.mkdirs()) {
            Log.d("CommonConfig", "initRootPath fail！");
        }
        return ttsSavePath + "1" + ".srt";
    }


    /**
     * Per-work folder in the temp video cache; deleteFile removes it.
     */
    public String getSaveVideoPath() {
        String cacheTempVideoPath = CommonConfig.getCacheTempVideoPath();
        String videoPath = cacheTempVideoPath + workID + CommonConfig.DIR_SP;
        File dir = new File(videoPath);
        if (!dir.exists() && !dir.mkdirs()) {
            Log.d("CommonConfig", "initRootPath fail！");
        }
        return videoPath;
    }


    /**
     * Falls back to the truncated, sanitized getMainIdea text when title is empty.
     */
    public String getTitle() {
        if (StringUtil.isEmpty(title)) {
            return getMainIdea();
        } else {
            return title;
        }
    }

    /**
     * 存储背景音乐 最终保存路径
     */
    public String getWorksCacheBgm() {
        // The works-cache getters share one folder per work and differ only in the suffix after
        // getMainIdea: .mp4, _bgm.mp4, _concat.mp4, _mix.mp3, _srt.mp4, _tts.mp4, _Transfer.mp4
        // and _backdrop.mp4.
        String worksCachePath = CommonConfig.getWorksCachePath();
        String mixPath = worksCachePath + workID + CommonConfig.DIR_SP;
        File dir = new File(mixPath);
        if (!dir.exists() && !dir.mkdirs()) {
            Log.d("CommonConfig", "initRootPath fail！");
        }
        return mixPath + getMainIdea() + "_bgm.mp4";
    }

    /**
     * 存储拼接视频最终保存路径
     */
    public String getWorksCacheConcat() {
        String worksCachePath = CommonConfig.getWorksCachePath();
        String mixPath = worksCachePath + workID + CommonConfig.DIR_SP;
        File dir = new File(mixPath);
        if (!dir.exists() && !dir.mkdirs()) {
            Log.d("CommonConfig", "initRootPath fail！");
        }
        return mixPath + getMainIdea() + "_concat.mp4";
    }

    /**
     * 作品缓存文件夹路径
     */
    public String getWorksCacheDirPath() {

        String worksCachePath = CommonConfig.getWorksCachePath();
        String mixPath = worksCachePath + workID + CommonConfig.DIR_SP;
        File dir = new File(mixPath);
        if (!dir.exists() && !dir.mkdirs()) {
            Log.d("CommonConfig", "initRootPath fail！");
        }
        Logger2.log2("getWorksCacheDirPath：：" + mixPath);

        return mixPath;
    }


    /**
     * 存储合成最终保存路径
     */
    public String getWorksCacheMix() {
        String worksCachePath = CommonConfig.getWorksCachePath();
        String mixPath = worksCachePath + workID + CommonConfig.DIR_SP;
        File dir = new File(mixPath);
        if (!dir.exists() && !dir.mkdirs()) {
            Log.d("CommonConfig", "initRootPath fail！");
        }
        return mixPath + getMainIdea() + "_mix.mp3";
    }

    /**
     * 存储视频最终保存路径
     */
    @NonNull
    public String getWorksCacheMp4Path() {
        String worksCachePath = CommonConfig.getWorksCachePath();
        String mixPath = worksCachePath + workID + CommonConfig.DIR_SP;
        File dir = new File(mixPath);
        if (!dir.exists() && !dir.mkdirs()) {
            Log.d("CommonConfig", "initRootPath fail！");
        }

        Logger2.log2("getWorksCachePath2" + "：：" + mixPath + getMainIdea() + ".mp4");

        return mixPath + getMainIdea() + ".mp4";
    }

    /**
     * 获取本地视频路径
     */
    public String getWorksCachePath() {

        // Prefers the backdrop video, then the subtitle video, each only if its file exists.
        // Otherwise it returns the plain .mp4 path, even if that file does not exist yet.
        String videoBackdropMp4Path = getWorksCacheVideoBackdropMp4Path();

        if (StringUtil.isNotBlank(videoBackdropMp4Path) && FileUtil.isExist(videoBackdropMp4Path)) {
            Logger2.log2("videoBackdropMp4Path" + "：：" + videoBackdropMp4Path);

            return videoBackdropMp4Path;
        }
        String srtMp4 = getWorksCacheSrtMp4Path();
        if (StringUtil.isNotBlank(srtMp4) && FileUtil.isExist(srtMp4)) {
            Logger2.log2("srtMp4" + "：：" + srtMp4);

            return srtMp4;
        }

        return getWorksCacheMp4Path();
    }

    /**
     * 存储字幕的最终最终保存路径
     */
    public String getWorksCacheSrtMp4Path() {
        String worksCachePath = CommonConfig.getWorksCachePath();
        String mixPath = worksCachePath + workID + CommonConfig.DIR_SP;
        File dir = new File(mixPath);
        if (!dir.exists() && !dir.mkdirs()) {
            Log.d("CommonConfig", "initRootPath fail！");
        }
        return mixPath + getMainIdea() + "_srt.mp4";
    }


    /**
     * 存储tts的最终最终保存路径
     */
    public String getWorksCacheTTS() {
        String worksCachePath = CommonConfig.getWorksCachePath();
        String mixPath = worksCachePath + workID + CommonConfig.DIR_SP;
        File dir = new File(mixPath);
        if (!dir.exists() && !dir.mkdirs()) {
            Log.d("CommonConfig", "initRootPath fail！");
        }
        return mixPath + getMainIdea() + "_tts.mp4";
    }

    /**
     * 存储转场的最终保存路径
     */
    public String getWorksCacheTransferPath() {
        String worksCachePath = CommonConfig.getWorksCachePath();
        String mixPath = worksCachePath + workID + CommonConfig.DIR_SP;
        File dir = new File(mixPath);
        if (!dir.exists() && !dir.mkdirs()) {
            Log.d("CommonConfig", "initRootPath fail！");
        }
        return mixPath + getMainIdea() + "_Transfer.mp4";
    }

    /**
     * 存储背景的最终保存路径
     */
    public String getWorksCacheVideoBackdropMp4Path() {
        String worksCachePath = CommonConfig.getWorksCachePath();
        String mixPath = worksCachePath + workID + CommonConfig.DIR_SP;
        File dir = new File(mixPath);
        if (!dir.exists() && !dir.mkdirs()) {
            Log.d("CommonConfig", "initRootPath fail！");
        }
        return mixPath + getMainIdea() + "_backdrop.mp4";
    }


    /**
     * 作品视频保存路径
     */
    public String getWorksPath() {
        // Uses CommonConfig.getWorksPath as the root instead of the works cache, with the same
        // workID folder and the same getMainIdea.mp4 name.
        String srtVideoPath = CommonConfig.getWorksPath();
        String mixPath = srtVideoPath + workID + CommonConfig.DIR_SP;
        File dir = new File(mixPath);
        if (!dir.exists() && !dir.mkdirs()) {
            Log.d("CommonConfig", "initRootPath fail！");
        }
        return mixPath + getMainIdea() + ".mp4";
    }

    /**
     * Only status "8" counts as an error; the default "1" does not.
     */
    public boolean isError() {
        return "8".equals(status);
    }

    public boolean isNotGenerating() {
        // True for every status except "7", "8" and "9", including null, the default "1" and any
        // unrecognized value.
        return !"7".equals(status) && !"8".equals(status) && !"9".equals(status);
    }


    /**
     * Joins the list with commas and no trailing comma, so [a, b] becomes "a,b". A null or empty
     * list leaves imagesUrl unchanged instead of clearing it.
     */
    public void setImages(List<String> images) {
        if (images != null && !images.isEmpty()) {
            int size = images.size();
            StringBuilder stringBuilder = new StringBuilder();
            for (int i = 0; i < size; i++) {
                stringBuilder.append(images.get(i));
                if (i != size - 1) {
                    stringBuilder.append(",");
                }

            }
            imagesUrl = stringBuilder.toString();
        }
    }

}
