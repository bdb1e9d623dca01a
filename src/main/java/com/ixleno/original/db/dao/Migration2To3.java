/*
 * Upgrades the schema from version 2 to 3 by creating the WorkInfo table that stores one
 * video-making job per row: its text sources, media URLs and local paths, anchor voice settings,
 * background music, subtitle style and export paths. The columns must agree with DBWorkInfo as it
 * stood at version 3, or Room's schema check after migrating fails.
 */
package com.ixleno.original.db.dao;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public class Migration2To3 extends Migration {
    public Migration2To3() {
        super(2, 3);
    }

    @Override
    public void migrate(@NonNull SupportSQLiteDatabase database) {
        // Only workID, videoRatio and timeStamp are NOT NULL, each with DEFAULT 0, so an insert
        // that leaves them out stores 0; every other column is nullable text, including
        // numeric-looking settings such as anchorSpeed, bgmVolume and videoSubtitleSize.
        String workInfo = "CREATE TABLE WorkInfo" + " ("
                //条目ID
                + "workID INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL DEFAULT 0,"
                + "field TEXT,"             //领域
                + "keyField TEXT,"          //关键字
                + "imagesUrl TEXT,"         //图片列表
                + "imageLocal TEXT,"
                + "videoLocal TEXT,"
                + "mp3Url TEXT,"
                + "srtUrl TEXT,"
                + "txt TEXT,"
                + "mainIdea TEXT,"
                + "title TEXT,"             //标题
                //用户id
                + "userId TEXT,"
                //视频制作状态
                + "status TEXT,"
                //图片保存路径
                + "imageSavePath TEXT,"
                //语音合成保存路径
                + "ttsSavePath TEXT,"
                //主播id
                + "anchorId TEXT,"
                //主播名
                + "anchorName TEXT,"
                //主播语速
                + "anchorSpeed TEXT,"
                //主播音量
                + "anchorVolume TEXT,"
                //背景音乐路径
                + "bgmPath TEXT,"
                //背景音音量
                + "bgmVolume TEXT,"
                //视频分辩率
                + "resolution TEXT,"
                //视频字幕
                + "videoSubtitle TEXT,"
                //视频字幕的位置
                + "videoSubtitlePosition TEXT,"
                //视频字幕的颜色
                + "videoSubtitleColor TEXT,"
                //视频字幕的大小
                + "videoSubtitleSize TEXT,"
                //MP4文件缓存文件位置
                + "mp4CachePath TEXT,"
                //MP4文件的导出路径
                + "mp4ExportPath TEXT,"
                //视频分辩比例
                + "videoRatio FLOAT NOT NULL DEFAULT 0,"
                //时间戳
                + "timeStamp INTEGER NOT NULL DEFAULT 0" + ")";

        // Runs inside the upgrade transaction, so a failure leaves the file at version 2.
        database.execSQL(workInfo);
    }
}
