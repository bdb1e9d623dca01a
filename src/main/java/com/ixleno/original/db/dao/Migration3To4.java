/*
 * Upgrades the schema from version 3 to 4 by adding four columns to WorkInfo.
 */
package com.ixleno.original.db.dao;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public class Migration3To4 extends Migration {
    public Migration3To4() {
        super(3, 4);
    }

    @Override
    public void migrate(@NonNull SupportSQLiteDatabase database) {
        // SQLite only accepts an added NOT NULL column with a non-null default, so each existing
        // row gets frameRate 25.
        database.execSQL("ALTER TABLE WorkInfo ADD COLUMN frameRate INTEGER NOT NULL DEFAULT 25");
        database.execSQL("UPDATE WorkInfo SET frameRate = 25 WHERE frameRate IS NULL");
        // Existing rows get type -1.
        database.execSQL("ALTER TABLE WorkInfo ADD COLUMN type INTEGER NOT NULL DEFAULT -1");
        database.execSQL("UPDATE WorkInfo SET type = -1 WHERE frameRate IS NULL");
        database.execSQL("ALTER TABLE WorkInfo ADD COLUMN error TEXT");
        database.execSQL("ALTER TABLE WorkInfo ADD COLUMN bgmTemplate TEXT");
    }

}
