/*
 * Opens a SQLite database file named music.db at the path given by
 * CommonConfig.getVoiceDataPath(), through one lazily created shared instance. When the file has
 * no schema yet, onCreate builds two tables with identical columns, MusicData and ChoiceMusic,
 * each holding singer, name, local path, remote URL, duration and size.
 */
package com.ixleno.original.api;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import androidx.annotation.NonNull;

import com.ixleno.original.utils.CommonConfig;

public class MusicDbHelper extends SQLiteOpenHelper {

    /**
     * Created once by getInstance and reused afterwards, so the Context passed on later calls is
     * ignored.
     */
    private static MusicDbHelper instance;

    /**
     * synchronized so two threads racing on first access cannot each build a helper.
     */
    public static synchronized MusicDbHelper getInstance(Context context){
        if(instance == null){
            instance = new MusicDbHelper(context);
        }
        return instance;
    }

    public MusicDbHelper(@NonNull Context context) {
        // The name is a full path made by plain string concatenation, so getVoiceDataPath must end
        // with a separator; 1 is the schema version given to SQLiteOpenHelper.
        super(context,CommonConfig.getVoiceDataPath()+"music.db",null,1);
    }

    private void createMusicDataTable(SQLiteDatabase db){
        // IF NOT EXISTS makes the statement harmless when the table is already in the file; the
        // LONG type name gives the size column SQLite's NUMERIC affinity.
        db.execSQL("CREATE TABLE IF NOT EXISTS MusicData " +
                "(ID INTEGER PRIMARY KEY AUTOINCREMENT," +
                "singer TEXT," +
                "name TEXT," +
                "path TEXT," +
                "pathUrl TEXT," +
                "duration INTEGER," +
                "size LONG)");
    }

    /**
     * Same column layout as MusicData, so a row can be copied between the two tables column for
     * column.
     */
    private void createChoiceMusicTable(SQLiteDatabase db){
        db.execSQL("CREATE TABLE IF NOT EXISTS ChoiceMusic " +
                "(ID INTEGER PRIMARY KEY AUTOINCREMENT," +
                "singer TEXT," +
                "name TEXT," +
                "path TEXT," +
                "pathUrl TEXT," +
                "duration INTEGER," +
                "size LONG)");
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Runs only when the database has no schema yet, so both tables appear together on the
        // first open.
        createMusicDataTable(db);
        createChoiceMusicTable(db);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }
}
