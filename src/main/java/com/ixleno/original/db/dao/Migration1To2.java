/*
 * Upgrades the schema from version 1 to 2 by creating the HistoryRecords table, whose columns must
 * agree with the HistoryRecords entity for Room's post-migration check.
 */
package com.ixleno.original.db.dao;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public class Migration1To2 extends Migration {
    public Migration1To2() {
        super(1, 2);
    }

    @Override
    public void migrate(@NonNull SupportSQLiteDatabase database) {
        // Only record may hold NULL.
        String historyRecords = "CREATE TABLE HistoryRecords" + " ("
                //条目ID
                + "recordID INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL DEFAULT 0,"
                + "record TEXT,"
                //时间戳
                + "timeStamp INTEGER NOT NULL DEFAULT 0" + ")";

        database.execSQL(historyRecords);
    }
}
