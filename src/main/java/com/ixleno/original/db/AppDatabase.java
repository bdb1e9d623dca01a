/*
 * Keeps one Room database over the file "app.db" with favorite, history and work tables at schema
 * version 4, built by initialize and reached through static getters for three DAOs. initialize
 * must run before any getter, or instance is still null and the getter throws
 * NullPointerException. The three migrations form a chain, so a version 1 file is upgraded step by
 * step to 4.
 */
package com.ixleno.original.db;

import android.app.Application;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.ixleno.original.db.dao.FavoriteRecordsDao;
import com.ixleno.original.db.dao.HistoryRecordsDao;
import com.ixleno.original.db.dao.Migration1To2;
import com.ixleno.original.db.dao.Migration2To3;
import com.ixleno.original.db.dao.Migration3To4;
import com.ixleno.original.db.dao.WorkInfoDao;
import com.ixleno.original.network.bean.DBWorkInfo;
import com.ixleno.original.network.bean.FavoriteRecords;
import com.ixleno.original.network.bean.HistoryRecords;

@Database(entities = {
        FavoriteRecords.class,
        HistoryRecords.class,
        DBWorkInfo.class,
},
        exportSchema = false,
        version = 4)
public abstract class AppDatabase extends RoomDatabase {

    // Set only by initialize; a later call replaces it with a newly built database.
    private static AppDatabase instance;

    abstract FavoriteRecordsDao daoProvider();

    abstract HistoryRecordsDao historyRecordsDao();

    abstract WorkInfoDao workInfoDao();

    public static void initialize(Application context) {
        // The class lock keeps two concurrent initialize calls from building at once.
        synchronized (AppDatabase.class) {
            RoomDatabase.Builder<AppDatabase> databaseBuilder = Room.databaseBuilder(
                    context,
                    AppDatabase.class, "app.db"
            );
            // Room chooses the steps from the file's stored version, for example a version 2 file
            // runs Migration2To3 then Migration3To4.
            databaseBuilder.addMigrations(new Migration1To2());
            databaseBuilder.addMigrations(new Migration2To3());
            databaseBuilder.addMigrations(new Migration3To4());
            // Building does not open the file; Room opens it, and runs any migrations, on first
            // use.
            instance = databaseBuilder.build();
        }
    }

    public static FavoriteRecordsDao getDaoProvider() {
        return instance.daoProvider();
    }

    public static HistoryRecordsDao getHistoryRecordsDao() {
        return instance.historyRecordsDao();
    }

    public static WorkInfoDao getWorkInfoDao() {
        return instance.workInfoDao();
    }
}
