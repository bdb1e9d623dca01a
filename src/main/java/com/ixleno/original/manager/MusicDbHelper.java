/*
 * Defines the SQLite database music.db, stored under CommonConfig.getVoiceDataPath(), and hands
 * out one shared helper from a synchronized lazy getter. When the file is first created, onCreate
 * builds the tables MusicData and ChoiceMusic with identical columns: auto-increment ID, singer,
 * name, path, pathUrl, duration and size.
 */
package com.ixleno.original.manager;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.ixleno.original.utils.CommonConfig;

import androidx.annotation.Nullable;

public class MusicDbHelper extends SQLiteOpenHelper {
    private static MusicDbHelper instance;

    public MusicDbHelper(@Nullable Context context) {

        // The file name is appended to the path with no separator added, and the schema version is
        // fixed at 1.
        super(context, CommonConfig.getVoiceDataPath() + "music.db", null, 1);
    }
    public static synchronized MusicDbHelper getInstance(Context ctx) {
        // The first caller's context is kept for the life of the process; context arguments from
        // later calls are ignored.
        if (instance == null) {
            instance = new MusicDbHelper(ctx);
        }
        return instance;
    }


    @Override
    public void onCreate(SQLiteDatabase db) {
        createMusicTable(db);
        createChoiceTable(db);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

    private void createMusicTable(SQLiteDatabase db) {
        String sql = "CREATE TABLE IF NOT EXISTS MusicData (" +
                "ID INTEGER PRIMARY KEY AUTOINCREMENT," +
                "singer TEXT," +
                "name TEXT," +
                "path TEXT," +
                "pathUrl TEXT," +
                "duration INTEGER," +
                "size LONG)";
        db.execSQL(sql);
    }

    private void createChoiceTable(SQLiteDatabase db) {
        String sql = "CREATE TABLE IF NOT EXISTS ChoiceMusic (" +
                "ID INTEGER PRIMARY KEY AUTOINCREMENT," +
                "singer TEXT," +
                "name TEXT," +
                "path TEXT," +
                "pathUrl TEXT," +
                "duration INTEGER," +
                "size LONG)";
        db.execSQL(sql);
    }
}
