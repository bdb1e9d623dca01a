/*
 * Reads audio entries from the Android MediaStore and turns them into lists, plus a helper that
 * formats milliseconds as minutes and seconds. getMp3Infos keeps existing .mp3 or .wav music
 * longer than one second as Mp3Info objects. getMusic keeps files whose names contain .mp3 and
 * whose paths avoid a fixed set of directories, as Song objects. Both first check
 * MANAGE_EXTERNAL_STORAGE through PermissionUtils and return null when that check fails; each
 * closes its cursor after a full pass. The two methods share no state.
 */
package com.ixleno.original.manager.bean;

import android.Manifest;
import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import com.ixleno.original.network.bean.Mp3Info;
import com.ixleno.original.utils.FileUtil;
import com.ixleno.original.utils.PermissionUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 获取本地音频
 */
public class LocalMusic {
    /**
     * Splits milliseconds into whole minutes and seconds, padding seconds below ten: 75500 gives
     * 75 s and "1:15", and 65000 gives "1:05". Minutes are not wrapped into hours, so 3725000
     * gives "62:05".
     */
    public static String formatTime(int time) {
        int sec = time / 1000;
        int second = sec % 60;
        if (second < 10) {
            return (sec / 60) + ":0" + (sec % 60);
        } else {
            return (sec / 60) + ":" + (sec % 60);
        }
    }

    public static List<Mp3Info> getMp3Infos(Context context) throws SecurityException{


        if (!PermissionUtils.checkPermission(context, Manifest.permission.MANAGE_EXTERNAL_STORAGE)) {
            return null;
        }
        // Sorted by TITLE_KEY, so the list follows MediaStore's title ordering.
        Cursor cursor = context.getContentResolver().query(
                MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, null, null, null,
                MediaStore.Audio.AudioColumns.TITLE_KEY);
        if (cursor == null) {
            return null;
        }
        Mp3Info mp3Info;
        int id_index = cursor.getColumnIndex(MediaStore.Audio.Media._ID);
        int title_index = cursor.getColumnIndex(MediaStore.Audio.Media.TITLE);
        int artist_index = cursor.getColumnIndex(MediaStore.Audio.Media.ARTIST);
        int album_index = cursor.getColumnIndex(MediaStore.Audio.Media.ALBUM);
        int albumId_index = cursor.getColumnIndex(MediaStore.Audio.Media.ALBUM_ID);
        int duration_index = cursor.getColumnIndex(MediaStore.Audio.Media.DURATION);
        int size_index = cursor.getColumnIndex(MediaStore.Audio.Media.SIZE);
        int url_index = cursor.getColumnIndex(MediaStore.Audio.Media.DATA);
        int isMusic_index = cursor.getColumnIndex(MediaStore.Audio.Media.IS_MUSIC);
        List<Mp3Info> mp3Infos = new ArrayList<Mp3Info>();
        int count = cursor.getCount();
        // Walks exactly getCount() rows with moveToNext(), so rows dropped by the filters below
        // still advance the cursor.
        for (int i = 0; i < count; i++) {
            cursor.moveToNext();
            mp3Info = new Mp3Info();
            long id = cursor.getLong(id_index);        //音乐id
            String title = cursor.getString(title_index);//音乐标题
            String artist = cursor.getString(artist_index);//艺术家
            String album = cursor.getString(album_index);//专辑
            int albumId = cursor.getInt(albumId_index);//专辑id
            long duration = cursor.getLong(duration_index);//时长
            long size = cursor.getLong(size_index);  //文件大小
            String url = cursor.getString(url_index);//文件路径

            if (FileUtil.isExist(url)) {
                if (url.contains("qqmusic") && url.contains("mgg") ) {
                    //跳过QQ音乐的mgg文件
                    continue;
                }
                int isMusic = cursor.getInt(isMusic_index);//是否为音乐
                //只保留时长超过1秒的.mp3/.wav音乐文件
                if ((isMusic != 0 && (url.matches(".*\\.mp3$") || url.matches(".*\\.wav$")))
                        && duration > 1000) {

                    mp3Info.setFileName(FileUtil.extractFileName(url));
                    mp3Info.setCreateTime(FileUtil.getFileLastModifiedTime(url));
                    mp3Info.setId(id);
                    mp3Info.setTitle(title);
                    mp3Info.setArtist(artist);
                    mp3Info.setAlbum(album);
                    mp3Info.setAlbumId(albumId);
                    mp3Info.setDuration(duration);
                    mp3Info.setSize(size);
                    mp3Info.setUrl(url);
                    // Index is the list size before adding, so it equals the item's position in
                    // the returned list.
                    mp3Info.setIndex(mp3Infos.size());
                    mp3Infos.add(mp3Info);
                }
            }
        }
        cursor.close();

        return mp3Infos;
    }

    /**
     * Returns null without permission but an empty list when the query yields no cursor, unlike
     * getMp3Infos, which returns null in both cases.
     */
    public static List<Song> getMusic(Context context) {

        if (!PermissionUtils.checkPermission(context, Manifest.permission.MANAGE_EXTERNAL_STORAGE)) {
            return null;
        }
        List<Song> songList = new ArrayList<Song>();
        Cursor cusor = context.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, null, null, null, MediaStore.Audio.Media.IS_MUSIC);
        // 在DB中遍历
        if (cusor != null) {
            while (cusor.moveToNext()) {
                Song song = new Song();
                // getColumnIndexOrThrow is resolved on every row and throws
                // IllegalArgumentException if a column is absent.
                song.name = cusor.getString(cusor.getColumnIndexOrThrow(MediaStore.Audio.Media.DISPLAY_NAME));
                song.singer = cusor.getString(cusor.getColumnIndexOrThrow(MediaStore.Audio.Media.ARTIST));
                song.path = cusor.getString(cusor.getColumnIndexOrThrow(MediaStore.Audio.Media.DATA));
                song.duration = cusor.getInt(cusor.getColumnIndexOrThrow(MediaStore.Audio.Media.DURATION));
                song.size = cusor.getLong(cusor.getColumnIndexOrThrow(MediaStore.Audio.Media.SIZE));

                // The nested conditions form one rule: the path must be non-null and contain none
                // of the listed directory segments.
                if (song.path != null && !song.path.contains("/netease/")
                        && !song.path.contains("/qqmusic/")
                        && !song.path.contains("/wzzyy/")
                        && !song.path.contains("/peiyin/")
                        && !song.path.contains("/peiyinapp/")
                        && !song.path.contains("/cuxiaopeiyin/")) {
                    if (!song.path.contains("/texttospeech/")
                            && !song.path.contains("/ggjmly/")
                            && !song.path.contains("/ldnpy/")
                            && !song.path.contains("/peiying/")) {
                        if (!song.path.contains("/texttomp3/")
                                && !song.path.contains("/peiyinfish/")
                                && !song.path.contains("/ggpys/")
                                && !song.path.contains("/peiyine/")) {
                            if (!song.path.contains("/ttsyyhc/")
                                    && !song.path.contains("/0_培音/")) {


                                if (song.name != null && song.path != null) {

                                    // Replaces the ARTIST value with the text before the first
                                    // hyphen, so "Adele-Hello.mp3" gives "Adele". Spaces around
                                    // the hyphen are kept.
                                    if (song.name.contains("-")) {
                                        String[] info = song.name.split("-");
                                        song.singer = info[0];
                                    }

                                    // A path containing aiwyc anywhere is skipped, not only a
                                    // directory of that name.
                                    if (song.path.contains("aiwyc")) {
                                        continue;
                                    }

                                    if (song.name.contains(".mp3")) {
                                        String title = song.name;
                                        // Drops the last four characters, which is the extension
                                        // when the name ends in .mp3, so "Hello.mp3" becomes
                                        // "Hello".
                                        song.name = title.substring(0, title.length() - 4);
                                        song.name = song.name.trim();
                                        // Display path with the primary storage prefix replaced by
                                        // 存储卡, so "/storage/emulated/0/Music/a.mp3" becomes
                                        // "存储卡/Music/a.mp3".
                                        song.pathUrl = song.path.replace("/storage/emulated/0", "存储卡");
                                        // Empty names and the name samplebgm are left out of the
                                        // list.
                                        if (song.name != null && !song.name.isEmpty() && !"samplebgm".equals(song.name)) {
                                            songList.add(song);
                                        }
                                    }

                                }
                            }
                        }
                    }
                }
            }
            cusor.close();
        }
        return songList;
    }

}
