/*
 * Builds and manages the SQLite store for three tables, FavoriteRecords, HistoryRecords and
 * WorkInfo, on top of Room. createOpenHelper wires a RoomOpenHelper delegate that creates, drops,
 * opens and validates the schema at version 4, then hands that callback to the configured
 * open-helper factory. The invalidation tracker watches the same three tables, and clearAllTables
 * empties them in one transaction. Three lazily built DAO objects all receive this database
 * instance. The CREATE statements in createAllTables and the expected TableInfo in
 * onValidateSchema describe the same columns, so a schema change must touch both.
 */
package com.ixleno.original.db;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.ixleno.original.db.dao.FavoriteRecordsDao;
import com.ixleno.original.db.dao.FavoriteRecordsDaoImpl;
import com.ixleno.original.db.dao.HistoryRecordsDao;
import com.ixleno.original.db.dao.HistoryRecordsDaoImpl;
import com.ixleno.original.db.dao.WorkInfoDaoImpl;
import com.ixleno.original.db.dao.WorkInfoDao;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Concrete database: the abstract getters of AppDatabase are answered here with cached DAO
 * objects, and Room's open, validate and clear hooks are filled in for the three tables.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Holds the FavoriteRecordsDao built by daoProvider; volatile so the double-checked locking
  // there publishes a fully built object to other threads.
  private volatile FavoriteRecordsDao historyDao;

  // Holds the HistoryRecordsDao built by historyRecordsDao; volatile for the same double-checked
  // locking.
  private volatile HistoryRecordsDao workInfoDao;

  // Holds the WorkInfoDao built by workInfoDao; volatile for the same double-checked locking.
  private volatile WorkInfoDao recordsDao;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull DatabaseConfiguration config) {
    // The delegate's 4 is the schema version; when the file holds an older version Room runs the
    // supplied migrations, or on destructive fallback calls dropAllTables and then
    // createAllTables. The two hash strings passed after the delegate are compared with what
    // room_master_table holds to tell whether the file matches this schema.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(4) {
      @Override
      public void createAllTables(@NonNull SupportSQLiteDatabase db) {
        // IF NOT EXISTS makes each statement a no-op when the table is already present; column
        // types and NOT NULL flags here must match onValidateSchema exactly or the next open fails
        // validation.
        db.execSQL("CREATE TABLE IF NOT EXISTS `FavoriteRecords` (`recordID` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `timeStamp` INTEGER NOT NULL, `record` TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `HistoryRecords` (`recordID` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `timeStamp` INTEGER NOT NULL, `record` TEXT)");
        // Of the 34 WorkInfo columns only workID, timeStamp, videoRatio, frameRate and type are
        // NOT NULL; every other column accepts null.
        db.execSQL("CREATE TABLE IF NOT EXISTS `WorkInfo` (`workID` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `timeStamp` INTEGER NOT NULL, `field` TEXT, `keyField` TEXT, `imagesUrl` TEXT, `imageLocal` TEXT, `videoLocal` TEXT, `mp3Url` TEXT, `srtUrl` TEXT, `txt` TEXT, `mainIdea` TEXT, `title` TEXT, `userId` TEXT, `status` TEXT, `imageSavePath` TEXT, `ttsSavePath` TEXT, `anchorId` TEXT, `anchorName` TEXT, `anchorSpeed` TEXT, `anchorVolume` TEXT, `bgmPath` TEXT, `bgmVolume` TEXT, `videoRatio` REAL NOT NULL, `resolution` TEXT, `videoSubtitle` TEXT, `videoSubtitlePosition` TEXT, `videoSubtitleColor` TEXT, `videoSubtitleSize` TEXT, `mp4CachePath` TEXT, `mp4ExportPath` TEXT, `frameRate` INTEGER NOT NULL, `type` INTEGER NOT NULL, `error` TEXT, `bgmTemplate` TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Writes the schema identity hash into a single fixed row, replacing any earlier value, so
        // later opens can read it back and compare it with the hashes given to this delegate.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '4a0a8b8976faf05181209ef0d86174c9')");
      }

      @Override
      public void dropAllTables(@NonNull SupportSQLiteDatabase db) {
        // Runs on destructive migration; all data in the three tables is lost before
        // createAllTables rebuilds them.
        db.execSQL("DROP TABLE IF EXISTS `FavoriteRecords`");
        db.execSQL("DROP TABLE IF EXISTS `HistoryRecords`");
        db.execSQL("DROP TABLE IF EXISTS `WorkInfo`");
        // mCallbacks is null when no callbacks were registered on the builder, so each loop is
        // guarded.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(@NonNull SupportSQLiteDatabase db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull SupportSQLiteDatabase db) {
        // mDatabase is set before the tracker and callbacks run, so anything they trigger through
        // this database already sees the open connection.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(@NonNull SupportSQLiteDatabase db) {
        // Removes any FTS content-sync triggers before migrations run so they cannot fire on
        // half-migrated tables; no FTS table is declared here.
        DBUtil.dropFtsSyncTriggers(db);
      }

      // Left empty because there are no FTS tables or views whose triggers would need recreating
      // after a migration.
      @Override
      public void onPostMigrate(@NonNull SupportSQLiteDatabase db) {
      }

      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(
          @NonNull SupportSQLiteDatabase db) {
        // Capacity 3 matches the three FavoriteRecords columns.
        final HashMap<String, TableInfo.Column> _columnsFavoriteRecords = new HashMap<String, TableInfo.Column>(3);
        // Column arguments are name, SQL type, not-null flag, primary-key position and default;
        // recordID is not-null with position 1, the sole key column, while record is nullable TEXT
        // with position 0, meaning not part of the key.
        _columnsFavoriteRecords.put("recordID", new TableInfo.Column("recordID", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavoriteRecords.put("timeStamp", new TableInfo.Column("timeStamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavoriteRecords.put("record", new TableInfo.Column("record", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Empty sets state that no foreign keys or indices are expected on this table.
        final HashSet<TableInfo.ForeignKey> _foreignKeysFavoriteRecords = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFavoriteRecords = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFavoriteRecords = new TableInfo("FavoriteRecords", _columnsFavoriteRecords, _foreignKeysFavoriteRecords, _indicesFavoriteRecords);
        // TableInfo.read inspects the live table, and equals compares it with the expected layout,
        // so a file where record was declared NOT NULL, for example, fails here.
        final TableInfo _existingFavoriteRecords = TableInfo.read(db, "FavoriteRecords");
        if (!_infoFavoriteRecords.equals(_existingFavoriteRecords)) {
          // The first mismatching table ends validation; the message carries both expected and
          // found layouts, which is the main clue when a migration left a table in the wrong
          // shape.
          return new RoomOpenHelper.ValidationResult(false, "FavoriteRecords(com.ixleno.original.network.bean.FavoriteRecords).\n"
                  + " Expected:\n" + _infoFavoriteRecords + "\n"
                  + " Found:\n" + _existingFavoriteRecords);
        }
        // Same check as FavoriteRecords: HistoryRecords has an identical three-column layout.
        final HashMap<String, TableInfo.Column> _columnsHistoryRecords = new HashMap<String, TableInfo.Column>(3);
        _columnsHistoryRecords.put("recordID", new TableInfo.Column("recordID", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHistoryRecords.put("timeStamp", new TableInfo.Column("timeStamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHistoryRecords.put("record", new TableInfo.Column("record", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysHistoryRecords = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesHistoryRecords = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoHistoryRecords = new TableInfo("HistoryRecords", _columnsHistoryRecords, _foreignKeysHistoryRecords, _indicesHistoryRecords);
        final TableInfo _existingHistoryRecords = TableInfo.read(db, "HistoryRecords");
        if (!_infoHistoryRecords.equals(_existingHistoryRecords)) {
          return new RoomOpenHelper.ValidationResult(false, "HistoryRecords(com.ixleno.original.network.bean.HistoryRecords).\n"
                  + " Expected:\n" + _infoHistoryRecords + "\n"
                  + " Found:\n" + _existingHistoryRecords);
        }
        // Capacity 34 matches the number of WorkInfo columns put below.
        final HashMap<String, TableInfo.Column> _columnsWorkInfo = new HashMap<String, TableInfo.Column>(34);
        _columnsWorkInfo.put("workID", new TableInfo.Column("workID", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkInfo.put("timeStamp", new TableInfo.Column("timeStamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkInfo.put("field", new TableInfo.Column("field", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkInfo.put("keyField", new TableInfo.Column("keyField", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkInfo.put("imagesUrl", new TableInfo.Column("imagesUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkInfo.put("imageLocal", new TableInfo.Column("imageLocal", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkInfo.put("videoLocal", new TableInfo.Column("videoLocal", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkInfo.put("mp3Url", new TableInfo.Column("mp3Url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkInfo.put("srtUrl", new TableInfo.Column("srtUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkInfo.put("txt", new TableInfo.Column("txt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkInfo.put("mainIdea", new TableInfo.Column("mainIdea", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkInfo.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkInfo.put("userId", new TableInfo.Column("userId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkInfo.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkInfo.put("imageSavePath", new TableInfo.Column("imageSavePath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkInfo.put("ttsSavePath", new TableInfo.Column("ttsSavePath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkInfo.put("anchorId", new TableInfo.Column("anchorId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkInfo.put("anchorName", new TableInfo.Column("anchorName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkInfo.put("anchorSpeed", new TableInfo.Column("anchorSpeed", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkInfo.put("anchorVolume", new TableInfo.Column("anchorVolume", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkInfo.put("bgmPath", new TableInfo.Column("bgmPath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkInfo.put("bgmVolume", new TableInfo.Column("bgmVolume", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // videoRatio is the only REAL column and is not-null, so the stored table must declare it
        // REAL NOT NULL to pass.
        _columnsWorkInfo.put("videoRatio", new TableInfo.Column("videoRatio", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkInfo.put("resolution", new TableInfo.Column("resolution", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkInfo.put("videoSubtitle", new TableInfo.Column("videoSubtitle", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkInfo.put("videoSubtitlePosition", new TableInfo.Column("videoSubtitlePosition", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkInfo.put("videoSubtitleColor", new TableInfo.Column("videoSubtitleColor", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkInfo.put("videoSubtitleSize", new TableInfo.Column("videoSubtitleSize", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkInfo.put("mp4CachePath", new TableInfo.Column("mp4CachePath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkInfo.put("mp4ExportPath", new TableInfo.Column("mp4ExportPath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // frameRate and type are not-null INTEGER columns, unlike the nullable TEXT settings
        // around them.
        _columnsWorkInfo.put("frameRate", new TableInfo.Column("frameRate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkInfo.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkInfo.put("error", new TableInfo.Column("error", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkInfo.put("bgmTemplate", new TableInfo.Column("bgmTemplate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysWorkInfo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesWorkInfo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoWorkInfo = new TableInfo("WorkInfo", _columnsWorkInfo, _foreignKeysWorkInfo, _indicesWorkInfo);
        final TableInfo _existingWorkInfo = TableInfo.read(db, "WorkInfo");
        if (!_infoWorkInfo.equals(_existingWorkInfo)) {
          return new RoomOpenHelper.ValidationResult(false, "WorkInfo(com.ixleno.original.network.bean.DBWorkInfo).\n"
                  + " Expected:\n" + _infoWorkInfo + "\n"
                  + " Found:\n" + _existingWorkInfo);
        }
        // Reached only when all three tables matched.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "4a0a8b8976faf05181209ef0d86174c9", "3155534a120b57968ac24801b30ab043");
    // The configured name selects the database file; a null name gives an in-memory database under
    // the SupportSQLiteOpenHelper contract.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because there are no FTS shadow tables and no views; the tracker
    // observes exactly the three tables named below, and a new table must be added to that list to
    // be observed.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "FavoriteRecords","HistoryRecords","WorkInfo");
  }

  @Override
  public void clearAllTables() {
    // Fails when called on the main thread unless the builder allowed main-thread queries, since
    // the deletes and VACUUM can be slow.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    // The three DELETEs run in one transaction so either all tables are emptied or none are.
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `FavoriteRecords`");
      _db.execSQL("DELETE FROM `HistoryRecords`");
      _db.execSQL("DELETE FROM `WorkInfo`");
      super.setTransactionSuccessful();
    } finally {
      // endTransaction runs even on failure; without setTransactionSuccessful having been reached
      // it rolls the deletes back.
      super.endTransaction();
      // Checkpointing the write-ahead log first lets VACUUM reclaim the freed pages; VACUUM cannot
      // run inside a transaction, so it is skipped when the caller holds an outer one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // The keys are the DAO interfaces. WorkInfoDao is paired with WorkInfoDaoImpl, the same class
    // that workInfoDao() builds.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Each DAO implementation reports the type converter classes it needs, which Room checks
    // against the converters supplied to the builder.
    _typeConvertersMap.put(FavoriteRecordsDao.class, FavoriteRecordsDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(HistoryRecordsDao.class, HistoryRecordsDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(WorkInfoDao.class, WorkInfoDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // No automatic migration specs are declared, so the set is empty.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // An empty list: no automatic migrations are supplied, and upgrades from older versions depend
    // on migrations given to the builder or on destructive fallback.
    return Arrays.asList();
  }

  @Override
  FavoriteRecordsDao daoProvider() {
    // The first check avoids taking the lock once the DAO exists; the second check inside the lock
    // stops two racing threads from each building one.
    if (historyDao != null) {
      return historyDao;
    } else {
      synchronized(this) {
        if(historyDao == null) {
          // The DAO gets this database as its connection source and is then reused for the
          // database's lifetime.
          historyDao = new FavoriteRecordsDaoImpl(this);
        }
        return historyDao;
      }
    }
  }

  @Override
  HistoryRecordsDao historyRecordsDao() {
    // Same double-checked locking as daoProvider, caching a HistoryRecordsDao.
    if (workInfoDao != null) {
      return workInfoDao;
    } else {
      synchronized(this) {
        if(workInfoDao == null) {
          workInfoDao = new HistoryRecordsDaoImpl(this);
        }
        return workInfoDao;
      }
    }
  }

  @Override
  WorkInfoDao workInfoDao() {
    // Same double-checked locking, caching the WorkInfoDaoImpl whose converters
    // getRequiredTypeConverters reports.
    if (recordsDao != null) {
      return recordsDao;
    } else {
      synchronized(this) {
        if(recordsDao == null) {
          recordsDao = new WorkInfoDaoImpl(this);
        }
        return recordsDao;
      }
    }
  }
}
