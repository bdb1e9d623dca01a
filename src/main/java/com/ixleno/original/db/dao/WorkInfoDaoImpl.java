/*
 * Stores DBWorkInfo objects in the WorkInfo table through Room and reads them back. The four
 * writes (insert, delete, update, deleteById) return Guava ListenableFutures whose work runs in a
 * database transaction that commits only if the statement finishes without throwing. The five
 * reads return LiveData whose query reruns whenever Room's invalidation tracker reports a change
 * to WorkInfo. The constructor builds one adapter or shared statement per write, each pairing SQL
 * text with a bind step that maps DBWorkInfo fields to numbered placeholders. Every read maps the
 * same 34 columns back into fresh DBWorkInfo objects by column name, so the writers' bind order
 * and the readers' column names must both stay in step with the table.
 */
package com.ixleno.original.db.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.guava.GuavaRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.google.common.util.concurrent.ListenableFuture;
import com.ixleno.original.network.bean.DBWorkInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Holds one RoomDatabase plus four reusable write objects, all final and set in the constructor.
 * The read methods instead acquire a new query object on every call, because each one carries its
 * own bound arguments for as long as its LiveData lives.
 */
public final class WorkInfoDaoImpl implements WorkInfoDao {
  /**
   * Every operation goes through this database. It opens and ends the transactions of the writes,
   * supplies the executor GuavaRoom runs them on, and owns the invalidation tracker that refreshes
   * each LiveData after WorkInfo changes.
   */
  private final RoomDatabase __db;

  /**
   * Used only by insert. It supplies the INSERT OR REPLACE text and binds all 34 columns of one
   * DBWorkInfo.
   */
  private final EntityInsertionAdapter<DBWorkInfo> __insertionAdapterOfDBWorkInfo;

  /**
   * Used only by delete. It takes a whole DBWorkInfo but binds just its workID, so the other
   * fields never affect which row goes.
   */
  private final EntityDeletionOrUpdateAdapter<DBWorkInfo> __deletionAdapterOfDBWorkInfo;

  /**
   * Used only by update. It binds all 34 columns and then workID a second time for the WHERE
   * clause.
   */
  private final EntityDeletionOrUpdateAdapter<DBWorkInfo> __updateAdapterOfDBWorkInfo;

  /**
   * Used only by deleteById. It holds one compiled DELETE statement that is borrowed with acquire
   * and must be handed back with release after each use, or the cached copy stays locked.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  /**
   * Builds the write objects without touching the database. Each one compiles its SQL only when
   * first acquired, so a mismatch between this SQL and the real schema surfaces on the first write
   * rather than here.
   */
  public WorkInfoDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    // The anonymous subclass supplies the two things an insertion adapter needs: the statement
    // text, and how to bind one object into that text before each execution.
    this.__insertionAdapterOfDBWorkInfo = new EntityInsertionAdapter<DBWorkInfo>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means a row that collides on workID, or on any other unique column, is
        // deleted and the new row written, so insert also acts as an upsert. nullif(?, 0) sends
        // NULL instead of a workID of 0; if the column is an integer primary key, SQLite then
        // picks a fresh key. For example, workID 0 asks for a new row, while workID 7 writes or
        // overwrites row 7.
        return "INSERT OR REPLACE INTO `WorkInfo` (`workID`,`timeStamp`,`field`,`keyField`,`imagesUrl`,`imageLocal`,`videoLocal`,`mp3Url`,`srtUrl`,`txt`,`mainIdea`,`title`,`userId`,`status`,`imageSavePath`,`ttsSavePath`,`anchorId`,`anchorName`,`anchorSpeed`,`anchorVolume`,`bgmPath`,`bgmVolume`,`videoRatio`,`resolution`,`videoSubtitle`,`videoSubtitlePosition`,`videoSubtitleColor`,`videoSubtitleSize`,`mp4CachePath`,`mp4ExportPath`,`frameRate`,`type`,`error`,`bgmTemplate`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DBWorkInfo value) {
        // workID is bound as-is, even when it is 0; the nullif in the SQL, not this code, turns 0
        // into NULL.
        stmt.bindLong(1, value.workID);
        stmt.bindLong(2, value.timeStamp);
        // Each string field gets an explicit NULL when it is null, because the framework's
        // bindString rejects a null argument. The same pattern repeats for every nullable text
        // column below.
        if (value.field == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.field);
        }
        // The Java field key is written to the column named keyField, and every reader looks up
        // "keyField" too. Renaming either side alone breaks the round trip.
        if (value.key == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.key);
        }
        if (value.imagesUrl == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.imagesUrl);
        }
        if (value.imageLocal == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.imageLocal);
        }
        if (value.videoLocal == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.videoLocal);
        }
        if (value.mp3Url == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.mp3Url);
        }
        if (value.srtUrl == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.srtUrl);
        }
        if (value.txt == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.txt);
        }
        if (value.mainIdea == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.mainIdea);
        }
        if (value.title == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.title);
        }
        if (value.userId == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.userId);
        }
        if (value.status == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.status);
        }
        if (value.imageSavePath == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.imageSavePath);
        }
        if (value.ttsSavePath == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.ttsSavePath);
        }
        if (value.anchorId == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.anchorId);
        }
        if (value.anchorName == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.anchorName);
        }
        // anchorSpeed, anchorVolume and bgmVolume are Java strings, so they are stored and read
        // back as text, not as numbers; any parsing of them happens outside this class.
        if (value.anchorSpeed == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.anchorSpeed);
        }
        if (value.anchorVolume == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.anchorVolume);
        }
        if (value.bgmPath == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.bgmPath);
        }
        if (value.bgmVolume == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.bgmVolume);
        }
        // videoRatio is a primitive, so it needs no null check. It is bound as a double here and
        // read back with getFloat by every query method.
        stmt.bindDouble(23, value.videoRatio);
        if (value.resolution == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.resolution);
        }
        if (value.videoSubtitle == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.videoSubtitle);
        }
        if (value.videoSubtitlePosition == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.videoSubtitlePosition);
        }
        if (value.videoSubtitleColor == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.videoSubtitleColor);
        }
        if (value.videoSubtitleSize == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.videoSubtitleSize);
        }
        if (value.mp4CachePath == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.mp4CachePath);
        }
        if (value.mp4ExportPath == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.mp4ExportPath);
        }
        // frameRate and type are also primitives and are always bound as integers; a default value
        // of 0 is stored as 0, not NULL.
        stmt.bindLong(31, value.frameRate);
        stmt.bindLong(32, value.type);
        if (value.error == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, value.error);
        }
        // Placeholder 34 feeds bgmTemplate, the last listed column; adding a column means
        // extending both this method and the update bind in the same order.
        if (value.bgmTemplate == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, value.bgmTemplate);
        }
      }
    };
    // Deletes by key alone: any DBWorkInfo carrying the right workID removes the row, whatever its
    // other fields hold.
    this.__deletionAdapterOfDBWorkInfo = new EntityDeletionOrUpdateAdapter<DBWorkInfo>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `WorkInfo` WHERE `workID` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DBWorkInfo value) {
        // The only placeholder is the workID. With no matching row nothing is deleted and handle
        // reports 0.
        stmt.bindLong(1, value.workID);
      }
    };
    // Rewrites every column of the row that has the object's workID, using the same field order as
    // the insertion adapter.
    this.__updateAdapterOfDBWorkInfo = new EntityDeletionOrUpdateAdapter<DBWorkInfo>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation stop this statement and throw. Because update
        // marks its transaction successful only after handle returns, such a failure is rolled
        // back. The trailing WHERE picks the row; every column, including workID, is overwritten.
        return "UPDATE OR ABORT `WorkInfo` SET `workID` = ?,`timeStamp` = ?,`field` = ?,`keyField` = ?,`imagesUrl` = ?,`imageLocal` = ?,`videoLocal` = ?,`mp3Url` = ?,`srtUrl` = ?,`txt` = ?,`mainIdea` = ?,`title` = ?,`userId` = ?,`status` = ?,`imageSavePath` = ?,`ttsSavePath` = ?,`anchorId` = ?,`anchorName` = ?,`anchorSpeed` = ?,`anchorVolume` = ?,`bgmPath` = ?,`bgmVolume` = ?,`videoRatio` = ?,`resolution` = ?,`videoSubtitle` = ?,`videoSubtitlePosition` = ?,`videoSubtitleColor` = ?,`videoSubtitleSize` = ?,`mp4CachePath` = ?,`mp4ExportPath` = ?,`frameRate` = ?,`type` = ?,`error` = ?,`bgmTemplate` = ? WHERE `workID` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DBWorkInfo value) {
        // Unlike insert, no nullif wraps this placeholder, so a workID of 0 is written as 0 and
        // the update only touches a row whose id is 0.
        stmt.bindLong(1, value.workID);
        stmt.bindLong(2, value.timeStamp);
        if (value.field == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.field);
        }
        // As in insertion, key feeds placeholder 4 for the keyField column; both bind methods must
        // change together.
        if (value.key == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.key);
        }
        if (value.imagesUrl == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.imagesUrl);
        }
        if (value.imageLocal == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.imageLocal);
        }
        if (value.videoLocal == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.videoLocal);
        }
        if (value.mp3Url == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.mp3Url);
        }
        if (value.srtUrl == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.srtUrl);
        }
        if (value.txt == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.txt);
        }
        if (value.mainIdea == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.mainIdea);
        }
        if (value.title == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.title);
        }
        if (value.userId == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.userId);
        }
        if (value.status == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.status);
        }
        if (value.imageSavePath == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.imageSavePath);
        }
        if (value.ttsSavePath == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.ttsSavePath);
        }
        if (value.anchorId == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.anchorId);
        }
        if (value.anchorName == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.anchorName);
        }
        if (value.anchorSpeed == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.anchorSpeed);
        }
        if (value.anchorVolume == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.anchorVolume);
        }
        if (value.bgmPath == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.bgmPath);
        }
        if (value.bgmVolume == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.bgmVolume);
        }
        // Same double binding of videoRatio as in insertion, placeholder 23 for column 23.
        stmt.bindDouble(23, value.videoRatio);
        if (value.resolution == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.resolution);
        }
        if (value.videoSubtitle == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.videoSubtitle);
        }
        if (value.videoSubtitlePosition == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.videoSubtitlePosition);
        }
        if (value.videoSubtitleColor == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.videoSubtitleColor);
        }
        if (value.videoSubtitleSize == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.videoSubtitleSize);
        }
        if (value.mp4CachePath == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.mp4CachePath);
        }
        if (value.mp4ExportPath == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.mp4ExportPath);
        }
        // frameRate and type take placeholders 31 and 32, matching their positions in the SET
        // list.
        stmt.bindLong(31, value.frameRate);
        stmt.bindLong(32, value.type);
        if (value.error == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, value.error);
        }
        if (value.bgmTemplate == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, value.bgmTemplate);
        }
        // The WHERE placeholder takes the same workID as placeholder 1, so the update rewrites a
        // row in place and cannot move it to another id. An object whose id is not in the table
        // updates 0 rows; nothing is inserted.
        stmt.bindLong(35, value.workID);
      }
    };
    // Shared statement for deleteById. It runs the same delete as the deletion adapter but is
    // bound from a plain id instead of a DBWorkInfo.
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // One placeholder, the id to remove. The statement text is compiled once and reused by
        // every deleteById call that finds it free.
        final String _query = "delete from WorkInfo where workID = ?";
        return _query;
      }
    };
  }

  /**
   * Returns an empty list because no column here needs a type converter: every field maps straight
   * to an integer, floating point or text value.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * Completes the future with the rowid SQLite reports for the written row, which is how a caller
   * learns the key assigned when workID was 0. The second argument, true, makes GuavaRoom run the
   * callable on the database's transaction executor rather than the caller's thread.
   */
  @Override
  public ListenableFuture<Long> insert(final DBWorkInfo item) {
    // The callable is not run here; it runs later on the executor, and any exception it throws
    // fails the returned future instead of reaching this caller.
    return GuavaRoom.createListenableFuture(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        // Opening the transaction before the adapter call keeps the insert and its commit one
        // unit. With OR REPLACE this matters: the delete of a clashing row and the new insert
        // either both land or neither does.
        __db.beginTransaction();
        try {
          // insertAndReturnId acquires the adapter's compiled statement, binds item through the
          // bind method above, executes it and releases the statement.
          long _result = __insertionAdapterOfDBWorkInfo.insertAndReturnId(item);
          // Reached only if the insert returned normally. If insertAndReturnId throws, this line
          // is skipped and endTransaction rolls the change back.
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          // endTransaction runs on every path. Leaving it out would keep the transaction open on
          // the executor thread and hold the database lock against later writers.
          __db.endTransaction();
        }
      }
    });
  }

  /**
   * Completes with the number of rows removed, which is 0 when no row has item's workID. Only the
   * workID of item is read.
   */
  @Override
  public ListenableFuture<Integer> delete(final DBWorkInfo item) {
    return GuavaRoom.createListenableFuture(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        // Same transaction pattern as insert: begin, run, mark successful, and always end in
        // finally so a failure rolls back.
        __db.beginTransaction();
        try {
          // handle binds item's workID into the DELETE and returns executeUpdateDelete's row
          // count.
          int _total = __deletionAdapterOfDBWorkInfo.handle(item);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  /**
   * Completes with the number of rows rewritten. 0 means no row had this workID and nothing was
   * written; there is no fallback insert, so new objects must go through insert.
   */
  @Override
  public ListenableFuture<Integer> update(final DBWorkInfo item) {
    return GuavaRoom.createListenableFuture(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          // handle binds all 35 placeholders from item and returns the affected row count; a
          // constraint failure throws here and leaves the transaction unmarked, so it rolls back.
          int _total = __updateAdapterOfDBWorkInfo.handle(item);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  /**
   * Has the same effect as delete but needs only an id. The future completes with 0 when no row
   * has that id and 1 when one did, given workID identifies a single row.
   */
  @Override
  public ListenableFuture<Integer> deleteById(final long id) {
    return GuavaRoom.createListenableFuture(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        // acquire hands out the cached compiled statement, or a fresh one if another call is
        // holding it. Whichever it is must go back through release below.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
        int _argIndex = 1;
        // The id is bound before the transaction starts; binding only sets the placeholder and
        // runs no SQL, so the order is harmless.
        _stmt.bindLong(_argIndex, id);
        // The delete runs inside its own transaction, matching the other writes, so a failure
        // leaves the table untouched.
        __db.beginTransaction();
        try {
          // executeUpdateDelete returns how many rows the DELETE removed.
          final Integer _result = _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
          // release comes after endTransaction, inside finally, so the statement returns to the
          // cache even when the delete throws. Skipping it would leave the cached copy marked in
          // use, and every later call would compile a new statement.
          __preparedStmtOfDeleteById.release(_stmt);
        }
      }
    });
  }

  /**
   * Emits the whole table as a list and re-emits a fresh list after any change to WorkInfo. The
   * SQL has no ORDER BY, so row order is whatever SQLite returns and callers must not rely on it.
   */
  @Override
  public LiveData<List<DBWorkInfo>> getAll() {
    final String _sql = "select * from WorkInfo";
    // Takes a query object from Room's pool sized for zero arguments. It is kept for the life of
    // the LiveData and given back only in finalize below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table array tells the invalidation tracker which table to watch; false runs the callable
    // outside a transaction. Room calls the callable when the LiveData gains an observer and again
    // after each change to WorkInfo while it is observed.
    return __db.getInvalidationTracker().createLiveData(new String[]{"WorkInfo"}, false, new Callable<List<DBWorkInfo>>() {
      @Override
      public List<DBWorkInfo> call() throws Exception {
        // Runs the select on the current executor thread. false asks for the live cursor rather
        // than a copy, and null means no cancellation signal, so the query cannot be stopped
        // midway.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once per run rather than per row, so the order
          // of columns in select * does not matter. getColumnIndexOrThrow throws if a name is
          // missing, which fails this run instead of reading the wrong column.
          final int _cursorIndexOfWorkID = CursorUtil.getColumnIndexOrThrow(_cursor, "workID");
          final int _cursorIndexOfTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timeStamp");
          final int _cursorIndexOfField = CursorUtil.getColumnIndexOrThrow(_cursor, "field");
          // The Java field key is read from the column named keyField, mirroring the bind methods.
          final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "keyField");
          final int _cursorIndexOfImagesUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imagesUrl");
          final int _cursorIndexOfImageLocal = CursorUtil.getColumnIndexOrThrow(_cursor, "imageLocal");
          final int _cursorIndexOfVideoLocal = CursorUtil.getColumnIndexOrThrow(_cursor, "videoLocal");
          final int _cursorIndexOfMp3Url = CursorUtil.getColumnIndexOrThrow(_cursor, "mp3Url");
          final int _cursorIndexOfSrtUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "srtUrl");
          final int _cursorIndexOfTxt = CursorUtil.getColumnIndexOrThrow(_cursor, "txt");
          final int _cursorIndexOfMainIdea = CursorUtil.getColumnIndexOrThrow(_cursor, "mainIdea");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfImageSavePath = CursorUtil.getColumnIndexOrThrow(_cursor, "imageSavePath");
          final int _cursorIndexOfTtsSavePath = CursorUtil.getColumnIndexOrThrow(_cursor, "ttsSavePath");
          final int _cursorIndexOfAnchorId = CursorUtil.getColumnIndexOrThrow(_cursor, "anchorId");
          final int _cursorIndexOfAnchorName = CursorUtil.getColumnIndexOrThrow(_cursor, "anchorName");
          final int _cursorIndexOfAnchorSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "anchorSpeed");
          final int _cursorIndexOfAnchorVolume = CursorUtil.getColumnIndexOrThrow(_cursor, "anchorVolume");
          final int _cursorIndexOfBgmPath = CursorUtil.getColumnIndexOrThrow(_cursor, "bgmPath");
          final int _cursorIndexOfBgmVolume = CursorUtil.getColumnIndexOrThrow(_cursor, "bgmVolume");
          final int _cursorIndexOfVideoRatio = CursorUtil.getColumnIndexOrThrow(_cursor, "videoRatio");
          final int _cursorIndexOfResolution = CursorUtil.getColumnIndexOrThrow(_cursor, "resolution");
          final int _cursorIndexOfVideoSubtitle = CursorUtil.getColumnIndexOrThrow(_cursor, "videoSubtitle");
          final int _cursorIndexOfVideoSubtitlePosition = CursorUtil.getColumnIndexOrThrow(_cursor, "videoSubtitlePosition");
          final int _cursorIndexOfVideoSubtitleColor = CursorUtil.getColumnIndexOrThrow(_cursor, "videoSubtitleColor");
          final int _cursorIndexOfVideoSubtitleSize = CursorUtil.getColumnIndexOrThrow(_cursor, "videoSubtitleSize");
          final int _cursorIndexOfMp4CachePath = CursorUtil.getColumnIndexOrThrow(_cursor, "mp4CachePath");
          final int _cursorIndexOfMp4ExportPath = CursorUtil.getColumnIndexOrThrow(_cursor, "mp4ExportPath");
          final int _cursorIndexOfFrameRate = CursorUtil.getColumnIndexOrThrow(_cursor, "frameRate");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfError = CursorUtil.getColumnIndexOrThrow(_cursor, "error");
          final int _cursorIndexOfBgmTemplate = CursorUtil.getColumnIndexOrThrow(_cursor, "bgmTemplate");
          // Presized to the cursor's row count. An empty table yields an empty list, never null.
          final List<DBWorkInfo> _result = new ArrayList<DBWorkInfo>(_cursor.getCount());
          // The cursor starts before the first row, so the first moveToNext lands on row one. Each
          // row becomes a new DBWorkInfo, so no object is shared between emissions.
          while(_cursor.moveToNext()) {
            final DBWorkInfo _item;
            _item = new DBWorkInfo();
            // workID is read with getInt although written with bindLong; like the other primitives
            // it is read with no null check.
            _item.workID = _cursor.getInt(_cursorIndexOfWorkID);
            _item.timeStamp = _cursor.getLong(_cursorIndexOfTimeStamp);
            // Each text column is checked with isNull first so a SQL NULL comes back as Java null;
            // the same check repeats for every string field below.
            if (_cursor.isNull(_cursorIndexOfField)) {
              _item.field = null;
            } else {
              _item.field = _cursor.getString(_cursorIndexOfField);
            }
            if (_cursor.isNull(_cursorIndexOfKey)) {
              _item.key = null;
            } else {
              _item.key = _cursor.getString(_cursorIndexOfKey);
            }
            if (_cursor.isNull(_cursorIndexOfImagesUrl)) {
              _item.imagesUrl = null;
            } else {
              _item.imagesUrl = _cursor.getString(_cursorIndexOfImagesUrl);
            }
            if (_cursor.isNull(_cursorIndexOfImageLocal)) {
              _item.imageLocal = null;
            } else {
              _item.imageLocal = _cursor.getString(_cursorIndexOfImageLocal);
            }
            if (_cursor.isNull(_cursorIndexOfVideoLocal)) {
              _item.videoLocal = null;
            } else {
              _item.videoLocal = _cursor.getString(_cursorIndexOfVideoLocal);
            }
            if (_cursor.isNull(_cursorIndexOfMp3Url)) {
              _item.mp3Url = null;
            } else {
              _item.mp3Url = _cursor.getString(_cursorIndexOfMp3Url);
            }
            if (_cursor.isNull(_cursorIndexOfSrtUrl)) {
              _item.srtUrl = null;
            } else {
              _item.srtUrl = _cursor.getString(_cursorIndexOfSrtUrl);
            }
            if (_cursor.isNull(_cursorIndexOfTxt)) {
              _item.txt = null;
            } else {
              _item.txt = _cursor.getString(_cursorIndexOfTxt);
            }
            if (_cursor.isNull(_cursorIndexOfMainIdea)) {
              _item.mainIdea = null;
            } else {
              _item.mainIdea = _cursor.getString(_cursorIndexOfMainIdea);
            }
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _item.title = null;
            } else {
              _item.title = _cursor.getString(_cursorIndexOfTitle);
            }
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _item.userId = null;
            } else {
              _item.userId = _cursor.getString(_cursorIndexOfUserId);
            }
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _item.status = null;
            } else {
              _item.status = _cursor.getString(_cursorIndexOfStatus);
            }
            if (_cursor.isNull(_cursorIndexOfImageSavePath)) {
              _item.imageSavePath = null;
            } else {
              _item.imageSavePath = _cursor.getString(_cursorIndexOfImageSavePath);
            }
            if (_cursor.isNull(_cursorIndexOfTtsSavePath)) {
              _item.ttsSavePath = null;
            } else {
              _item.ttsSavePath = _cursor.getString(_cursorIndexOfTtsSavePath);
            }
            if (_cursor.isNull(_cursorIndexOfAnchorId)) {
              _item.anchorId = null;
            } else {
              _item.anchorId = _cursor.getString(_cursorIndexOfAnchorId);
            }
            if (_cursor.isNull(_cursorIndexOfAnchorName)) {
              _item.anchorName = null;
            } else {
              _item.anchorName = _cursor.getString(_cursorIndexOfAnchorName);
            }
            if (_cursor.isNull(_cursorIndexOfAnchorSpeed)) {
              _item.anchorSpeed = null;
            } else {
              _item.anchorSpeed = _cursor.getString(_cursorIndexOfAnchorSpeed);
            }
            if (_cursor.isNull(_cursorIndexOfAnchorVolume)) {
              _item.anchorVolume = null;
            } else {
              _item.anchorVolume = _cursor.getString(_cursorIndexOfAnchorVolume);
            }
            if (_cursor.isNull(_cursorIndexOfBgmPath)) {
              _item.bgmPath = null;
            } else {
              _item.bgmPath = _cursor.getString(_cursorIndexOfBgmPath);
            }
            if (_cursor.isNull(_cursorIndexOfBgmVolume)) {
              _item.bgmVolume = null;
            } else {
              _item.bgmVolume = _cursor.getString(_cursorIndexOfBgmVolume);
            }
            // videoRatio is read as a float, so a value written as a double comes back at float
            // precision.
            _item.videoRatio = _cursor.getFloat(_cursorIndexOfVideoRatio);
            if (_cursor.isNull(_cursorIndexOfResolution)) {
              _item.resolution = null;
            } else {
              _item.resolution = _cursor.getString(_cursorIndexOfResolution);
            }
            if (_cursor.isNull(_cursorIndexOfVideoSubtitle)) {
              _item.videoSubtitle = null;
            } else {
              _item.videoSubtitle = _cursor.getString(_cursorIndexOfVideoSubtitle);
            }
            if (_cursor.isNull(_cursorIndexOfVideoSubtitlePosition)) {
              _item.videoSubtitlePosition = null;
            } else {
              _item.videoSubtitlePosition = _cursor.getString(_cursorIndexOfVideoSubtitlePosition);
            }
            if (_cursor.isNull(_cursorIndexOfVideoSubtitleColor)) {
              _item.videoSubtitleColor = null;
            } else {
              _item.videoSubtitleColor = _cursor.getString(_cursorIndexOfVideoSubtitleColor);
            }
            if (_cursor.isNull(_cursorIndexOfVideoSubtitleSize)) {
              _item.videoSubtitleSize = null;
            } else {
              _item.videoSubtitleSize = _cursor.getString(_cursorIndexOfVideoSubtitleSize);
            }
            if (_cursor.isNull(_cursorIndexOfMp4CachePath)) {
              _item.mp4CachePath = null;
            } else {
              _item.mp4CachePath = _cursor.getString(_cursorIndexOfMp4CachePath);
            }
            if (_cursor.isNull(_cursorIndexOfMp4ExportPath)) {
              _item.mp4ExportPath = null;
            } else {
              _item.mp4ExportPath = _cursor.getString(_cursorIndexOfMp4ExportPath);
            }
            // frameRate and type come back as ints, the same width they were bound from.
            _item.frameRate = _cursor.getInt(_cursorIndexOfFrameRate);
            _item.type = _cursor.getInt(_cursorIndexOfType);
            if (_cursor.isNull(_cursorIndexOfError)) {
              _item.error = null;
            } else {
              _item.error = _cursor.getString(_cursorIndexOfError);
            }
            if (_cursor.isNull(_cursorIndexOfBgmTemplate)) {
              _item.bgmTemplate = null;
            } else {
              _item.bgmTemplate = _cursor.getString(_cursorIndexOfBgmTemplate);
            }
            // Rows are appended in cursor order, so the list keeps whatever order the SQL
            // produced.
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing in finally frees the cursor even when a missing column or a read error throws
          // partway through the rows.
          _cursor.close();
        }
      }

      // Runs when the callable is garbage-collected, which happens only after the LiveData holding
      // it is gone. Releasing the query any earlier would let the pool rebind it while this
      // LiveData still reruns it after each change.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Emits up to queryQuantity rows, newest timeStamp first. For example, timestamps 10, 40, 20 and
   * 30 with queryQuantity 3 give 40, 30, 20. A quantity of 0 yields an empty list, and in SQLite a
   * negative LIMIT means no limit, so -1 returns every row.
   */
  @Override
  public LiveData<List<DBWorkInfo>> getLatest(final long queryQuantity) {
    // Rows with equal timeStamp have no defined order among themselves, so which of them makes the
    // cut at the limit may vary between runs.
    final String _sql = "select  * from WorkInfo order by timeStamp desc limit ?";
    // The pool hands out a query object sized for one argument; it stays bound to this call's
    // queryQuantity until finalize.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The value is fixed here at call time. Asking for a different quantity needs a new call and
    // therefore a new LiveData.
    _statement.bindLong(_argIndex, queryQuantity);
    // As with getAll, any change to WorkInfo reruns the query with the values bound
    // above.
    return __db.getInvalidationTracker().createLiveData(new String[]{"WorkInfo"}, false, new Callable<List<DBWorkInfo>>() {
      @Override
      public List<DBWorkInfo> call() throws Exception {
        // Same mapping as getAll: each rerun builds a new list from a new cursor over the same
        // bound statement.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfWorkID = CursorUtil.getColumnIndexOrThrow(_cursor, "workID");
          final int _cursorIndexOfTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timeStamp");
          final int _cursorIndexOfField = CursorUtil.getColumnIndexOrThrow(_cursor, "field");
          final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "keyField");
          final int _cursorIndexOfImagesUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imagesUrl");
          final int _cursorIndexOfImageLocal = CursorUtil.getColumnIndexOrThrow(_cursor, "imageLocal");
          final int _cursorIndexOfVideoLocal = CursorUtil.getColumnIndexOrThrow(_cursor, "videoLocal");
          final int _cursorIndexOfMp3Url = CursorUtil.getColumnIndexOrThrow(_cursor, "mp3Url");
          final int _cursorIndexOfSrtUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "srtUrl");
          final int _cursorIndexOfTxt = CursorUtil.getColumnIndexOrThrow(_cursor, "txt");
          final int _cursorIndexOfMainIdea = CursorUtil.getColumnIndexOrThrow(_cursor, "mainIdea");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfImageSavePath = CursorUtil.getColumnIndexOrThrow(_cursor, "imageSavePath");
          final int _cursorIndexOfTtsSavePath = CursorUtil.getColumnIndexOrThrow(_cursor, "ttsSavePath");
          final int _cursorIndexOfAnchorId = CursorUtil.getColumnIndexOrThrow(_cursor, "anchorId");
          final int _cursorIndexOfAnchorName = CursorUtil.getColumnIndexOrThrow(_cursor, "anchorName");
          final int _cursorIndexOfAnchorSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "anchorSpeed");
          final int _cursorIndexOfAnchorVolume = CursorUtil.getColumnIndexOrThrow(_cursor, "anchorVolume");
          final int _cursorIndexOfBgmPath = CursorUtil.getColumnIndexOrThrow(_cursor, "bgmPath");
          final int _cursorIndexOfBgmVolume = CursorUtil.getColumnIndexOrThrow(_cursor, "bgmVolume");
          final int _cursorIndexOfVideoRatio = CursorUtil.getColumnIndexOrThrow(_cursor, "videoRatio");
          final int _cursorIndexOfResolution = CursorUtil.getColumnIndexOrThrow(_cursor, "resolution");
          final int _cursorIndexOfVideoSubtitle = CursorUtil.getColumnIndexOrThrow(_cursor, "videoSubtitle");
          final int _cursorIndexOfVideoSubtitlePosition = CursorUtil.getColumnIndexOrThrow(_cursor, "videoSubtitlePosition");
          final int _cursorIndexOfVideoSubtitleColor = CursorUtil.getColumnIndexOrThrow(_cursor, "videoSubtitleColor");
          final int _cursorIndexOfVideoSubtitleSize = CursorUtil.getColumnIndexOrThrow(_cursor, "videoSubtitleSize");
          final int _cursorIndexOfMp4CachePath = CursorUtil.getColumnIndexOrThrow(_cursor, "mp4CachePath");
          final int _cursorIndexOfMp4ExportPath = CursorUtil.getColumnIndexOrThrow(_cursor, "mp4ExportPath");
          final int _cursorIndexOfFrameRate = CursorUtil.getColumnIndexOrThrow(_cursor, "frameRate");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfError = CursorUtil.getColumnIndexOrThrow(_cursor, "error");
          final int _cursorIndexOfBgmTemplate = CursorUtil.getColumnIndexOrThrow(_cursor, "bgmTemplate");
          // Capacity is at most queryQuantity, since the LIMIT caps the rows the cursor holds.
          final List<DBWorkInfo> _result = new ArrayList<DBWorkInfo>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final DBWorkInfo _item;
            _item = new DBWorkInfo();
            // As in getAll, each row gets its own DBWorkInfo with workID read as an int.
            _item.workID = _cursor.getInt(_cursorIndexOfWorkID);
            _item.timeStamp = _cursor.getLong(_cursorIndexOfTimeStamp);
            if (_cursor.isNull(_cursorIndexOfField)) {
              _item.field = null;
            } else {
              _item.field = _cursor.getString(_cursorIndexOfField);
            }
            if (_cursor.isNull(_cursorIndexOfKey)) {
              _item.key = null;
            } else {
              _item.key = _cursor.getString(_cursorIndexOfKey);
            }
            if (_cursor.isNull(_cursorIndexOfImagesUrl)) {
              _item.imagesUrl = null;
            } else {
              _item.imagesUrl = _cursor.getString(_cursorIndexOfImagesUrl);
            }
            if (_cursor.isNull(_cursorIndexOfImageLocal)) {
              _item.imageLocal = null;
            } else {
              _item.imageLocal = _cursor.getString(_cursorIndexOfImageLocal);
            }
            if (_cursor.isNull(_cursorIndexOfVideoLocal)) {
              _item.videoLocal = null;
            } else {
              _item.videoLocal = _cursor.getString(_cursorIndexOfVideoLocal);
            }
            if (_cursor.isNull(_cursorIndexOfMp3Url)) {
              _item.mp3Url = null;
            } else {
              _item.mp3Url = _cursor.getString(_cursorIndexOfMp3Url);
            }
            if (_cursor.isNull(_cursorIndexOfSrtUrl)) {
              _item.srtUrl = null;
            } else {
              _item.srtUrl = _cursor.getString(_cursorIndexOfSrtUrl);
            }
            if (_cursor.isNull(_cursorIndexOfTxt)) {
              _item.txt = null;
            } else {
              _item.txt = _cursor.getString(_cursorIndexOfTxt);
            }
            if (_cursor.isNull(_cursorIndexOfMainIdea)) {
              _item.mainIdea = null;
            } else {
              _item.mainIdea = _cursor.getString(_cursorIndexOfMainIdea);
            }
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _item.title = null;
            } else {
              _item.title = _cursor.getString(_cursorIndexOfTitle);
            }
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _item.userId = null;
            } else {
              _item.userId = _cursor.getString(_cursorIndexOfUserId);
            }
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _item.status = null;
            } else {
              _item.status = _cursor.getString(_cursorIndexOfStatus);
            }
            if (_cursor.isNull(_cursorIndexOfImageSavePath)) {
              _item.imageSavePath = null;
            } else {
              _item.imageSavePath = _cursor.getString(_cursorIndexOfImageSavePath);
            }
            if (_cursor.isNull(_cursorIndexOfTtsSavePath)) {
              _item.ttsSavePath = null;
            } else {
              _item.ttsSavePath = _cursor.getString(_cursorIndexOfTtsSavePath);
            }
            if (_cursor.isNull(_cursorIndexOfAnchorId)) {
              _item.anchorId = null;
            } else {
              _item.anchorId = _cursor.getString(_cursorIndexOfAnchorId);
            }
            if (_cursor.isNull(_cursorIndexOfAnchorName)) {
              _item.anchorName = null;
            } else {
              _item.anchorName = _cursor.getString(_cursorIndexOfAnchorName);
            }
            if (_cursor.isNull(_cursorIndexOfAnchorSpeed)) {
              _item.anchorSpeed = null;
            } else {
              _item.anchorSpeed = _cursor.getString(_cursorIndexOfAnchorSpeed);
            }
            if (_cursor.isNull(_cursorIndexOfAnchorVolume)) {
              _item.anchorVolume = null;
            } else {
              _item.anchorVolume = _cursor.getString(_cursorIndexOfAnchorVolume);
            }
            if (_cursor.isNull(_cursorIndexOfBgmPath)) {
              _item.bgmPath = null;
            } else {
              _item.bgmPath = _cursor.getString(_cursorIndexOfBgmPath);
            }
            if (_cursor.isNull(_cursorIndexOfBgmVolume)) {
              _item.bgmVolume = null;
            } else {
              _item.bgmVolume = _cursor.getString(_cursorIndexOfBgmVolume);
            }
            _item.videoRatio = _cursor.getFloat(_cursorIndexOfVideoRatio);
            if (_cursor.isNull(_cursorIndexOfResolution)) {
              _item.resolution = null;
            } else {
              _item.resolution = _cursor.getString(_cursorIndexOfResolution);
            }
            if (_cursor.isNull(_cursorIndexOfVideoSubtitle)) {
              _item.videoSubtitle = null;
            } else {
              _item.videoSubtitle = _cursor.getString(_cursorIndexOfVideoSubtitle);
            }
            if (_cursor.isNull(_cursorIndexOfVideoSubtitlePosition)) {
              _item.videoSubtitlePosition = null;
            } else {
              _item.videoSubtitlePosition = _cursor.getString(_cursorIndexOfVideoSubtitlePosition);
            }
            if (_cursor.isNull(_cursorIndexOfVideoSubtitleColor)) {
              _item.videoSubtitleColor = null;
            } else {
              _item.videoSubtitleColor = _cursor.getString(_cursorIndexOfVideoSubtitleColor);
            }
            if (_cursor.isNull(_cursorIndexOfVideoSubtitleSize)) {
              _item.videoSubtitleSize = null;
            } else {
              _item.videoSubtitleSize = _cursor.getString(_cursorIndexOfVideoSubtitleSize);
            }
            if (_cursor.isNull(_cursorIndexOfMp4CachePath)) {
              _item.mp4CachePath = null;
            } else {
              _item.mp4CachePath = _cursor.getString(_cursorIndexOfMp4CachePath);
            }
            if (_cursor.isNull(_cursorIndexOfMp4ExportPath)) {
              _item.mp4ExportPath = null;
            } else {
              _item.mp4ExportPath = _cursor.getString(_cursorIndexOfMp4ExportPath);
            }
            _item.frameRate = _cursor.getInt(_cursorIndexOfFrameRate);
            _item.type = _cursor.getInt(_cursorIndexOfType);
            if (_cursor.isNull(_cursorIndexOfError)) {
              _item.error = null;
            } else {
              _item.error = _cursor.getString(_cursorIndexOfError);
            }
            if (_cursor.isNull(_cursorIndexOfBgmTemplate)) {
              _item.bgmTemplate = null;
            } else {
              _item.bgmTemplate = _cursor.getString(_cursorIndexOfBgmTemplate);
            }
            // Appending keeps the descending timestamp order the SQL produced.
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed on every path; the statement itself stays open for the next
          // rerun.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The statement is released together with the LiveData, as in getAll.
        _statement.release();
      }
    });
  }

  /**
   * Emits one window of rows sorted newest first. Past the end of the table the window is empty:
   * with 25 rows, start 30 returns an empty list. In SQLite a negative offset acts as 0 and a
   * negative count means no limit.
   */
  @Override
  public LiveData<List<DBWorkInfo>> getRange(final long start, final long queryQuantity) {
    // SQLite reads the comma form "limit a, b" as offset a and count b. So start is bound first as
    // the number of rows to skip, and queryQuantity second as the page size. For example, start 20
    // with queryQuantity 10 yields the 21st through 30th newest rows. This order is the reverse of
    // getPage, where the same pair is written as "limit ? offset ?".
    final String _sql = "select  * from WorkInfo order by timeStamp desc limit ?, ?";
    // Two arguments, so the pooled query object is sized for two placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // Placeholder 1 is the offset in the comma form, so start must be bound here and not
    // queryQuantity.
    _statement.bindLong(_argIndex, start);
    _argIndex = 2;
    // Placeholder 2 is the row count.
    _statement.bindLong(_argIndex, queryQuantity);
    // Any change to WorkInfo reruns this window with the same start and count, so rows can shift
    // in or out of the window as newer rows arrive.
    return __db.getInvalidationTracker().createLiveData(new String[]{"WorkInfo"}, false, new Callable<List<DBWorkInfo>>() {
      @Override
      public List<DBWorkInfo> call() throws Exception {
        // Same read and mapping steps as getAll, over the windowed query.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfWorkID = CursorUtil.getColumnIndexOrThrow(_cursor, "workID");
          final int _cursorIndexOfTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timeStamp");
          final int _cursorIndexOfField = CursorUtil.getColumnIndexOrThrow(_cursor, "field");
          final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "keyField");
          final int _cursorIndexOfImagesUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imagesUrl");
          final int _cursorIndexOfImageLocal = CursorUtil.getColumnIndexOrThrow(_cursor, "imageLocal");
          final int _cursorIndexOfVideoLocal = CursorUtil.getColumnIndexOrThrow(_cursor, "videoLocal");
          final int _cursorIndexOfMp3Url = CursorUtil.getColumnIndexOrThrow(_cursor, "mp3Url");
          final int _cursorIndexOfSrtUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "srtUrl");
          final int _cursorIndexOfTxt = CursorUtil.getColumnIndexOrThrow(_cursor, "txt");
          final int _cursorIndexOfMainIdea = CursorUtil.getColumnIndexOrThrow(_cursor, "mainIdea");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfImageSavePath = CursorUtil.getColumnIndexOrThrow(_cursor, "imageSavePath");
          final int _cursorIndexOfTtsSavePath = CursorUtil.getColumnIndexOrThrow(_cursor, "ttsSavePath");
          final int _cursorIndexOfAnchorId = CursorUtil.getColumnIndexOrThrow(_cursor, "anchorId");
          final int _cursorIndexOfAnchorName = CursorUtil.getColumnIndexOrThrow(_cursor, "anchorName");
          final int _cursorIndexOfAnchorSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "anchorSpeed");
          final int _cursorIndexOfAnchorVolume = CursorUtil.getColumnIndexOrThrow(_cursor, "anchorVolume");
          final int _cursorIndexOfBgmPath = CursorUtil.getColumnIndexOrThrow(_cursor, "bgmPath");
          final int _cursorIndexOfBgmVolume = CursorUtil.getColumnIndexOrThrow(_cursor, "bgmVolume");
          final int _cursorIndexOfVideoRatio = CursorUtil.getColumnIndexOrThrow(_cursor, "videoRatio");
          final int _cursorIndexOfResolution = CursorUtil.getColumnIndexOrThrow(_cursor, "resolution");
          final int _cursorIndexOfVideoSubtitle = CursorUtil.getColumnIndexOrThrow(_cursor, "videoSubtitle");
          final int _cursorIndexOfVideoSubtitlePosition = CursorUtil.getColumnIndexOrThrow(_cursor, "videoSubtitlePosition");
          final int _cursorIndexOfVideoSubtitleColor = CursorUtil.getColumnIndexOrThrow(_cursor, "videoSubtitleColor");
          final int _cursorIndexOfVideoSubtitleSize = CursorUtil.getColumnIndexOrThrow(_cursor, "videoSubtitleSize");
          final int _cursorIndexOfMp4CachePath = CursorUtil.getColumnIndexOrThrow(_cursor, "mp4CachePath");
          final int _cursorIndexOfMp4ExportPath = CursorUtil.getColumnIndexOrThrow(_cursor, "mp4ExportPath");
          final int _cursorIndexOfFrameRate = CursorUtil.getColumnIndexOrThrow(_cursor, "frameRate");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfError = CursorUtil.getColumnIndexOrThrow(_cursor, "error");
          final int _cursorIndexOfBgmTemplate = CursorUtil.getColumnIndexOrThrow(_cursor, "bgmTemplate");
          // Capacity follows the window, at most queryQuantity rows.
          final List<DBWorkInfo> _result = new ArrayList<DBWorkInfo>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final DBWorkInfo _item;
            _item = new DBWorkInfo();
            _item.workID = _cursor.getInt(_cursorIndexOfWorkID);
            _item.timeStamp = _cursor.getLong(_cursorIndexOfTimeStamp);
            if (_cursor.isNull(_cursorIndexOfField)) {
              _item.field = null;
            } else {
              _item.field = _cursor.getString(_cursorIndexOfField);
            }
            if (_cursor.isNull(_cursorIndexOfKey)) {
              _item.key = null;
            } else {
              _item.key = _cursor.getString(_cursorIndexOfKey);
            }
            if (_cursor.isNull(_cursorIndexOfImagesUrl)) {
              _item.imagesUrl = null;
            } else {
              _item.imagesUrl = _cursor.getString(_cursorIndexOfImagesUrl);
            }
            if (_cursor.isNull(_cursorIndexOfImageLocal)) {
              _item.imageLocal = null;
            } else {
              _item.imageLocal = _cursor.getString(_cursorIndexOfImageLocal);
            }
            if (_cursor.isNull(_cursorIndexOfVideoLocal)) {
              _item.videoLocal = null;
            } else {
              _item.videoLocal = _cursor.getString(_cursorIndexOfVideoLocal);
            }
            if (_cursor.isNull(_cursorIndexOfMp3Url)) {
              _item.mp3Url = null;
            } else {
              _item.mp3Url = _cursor.getString(_cursorIndexOfMp3Url);
            }
            if (_cursor.isNull(_cursorIndexOfSrtUrl)) {
              _item.srtUrl = null;
            } else {
              _item.srtUrl = _cursor.getString(_cursorIndexOfSrtUrl);
            }
            if (_cursor.isNull(_cursorIndexOfTxt)) {
              _item.txt = null;
            } else {
              _item.txt = _cursor.getString(_cursorIndexOfTxt);
            }
            if (_cursor.isNull(_cursorIndexOfMainIdea)) {
              _item.mainIdea = null;
            } else {
              _item.mainIdea = _cursor.getString(_cursorIndexOfMainIdea);
            }
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _item.title = null;
            } else {
              _item.title = _cursor.getString(_cursorIndexOfTitle);
            }
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _item.userId = null;
            } else {
              _item.userId = _cursor.getString(_cursorIndexOfUserId);
            }
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _item.status = null;
            } else {
              _item.status = _cursor.getString(_cursorIndexOfStatus);
            }
            if (_cursor.isNull(_cursorIndexOfImageSavePath)) {
              _item.imageSavePath = null;
            } else {
              _item.imageSavePath = _cursor.getString(_cursorIndexOfImageSavePath);
            }
            if (_cursor.isNull(_cursorIndexOfTtsSavePath)) {
              _item.ttsSavePath = null;
            } else {
              _item.ttsSavePath = _cursor.getString(_cursorIndexOfTtsSavePath);
            }
            if (_cursor.isNull(_cursorIndexOfAnchorId)) {
              _item.anchorId = null;
            } else {
              _item.anchorId = _cursor.getString(_cursorIndexOfAnchorId);
            }
            if (_cursor.isNull(_cursorIndexOfAnchorName)) {
              _item.anchorName = null;
            } else {
              _item.anchorName = _cursor.getString(_cursorIndexOfAnchorName);
            }
            if (_cursor.isNull(_cursorIndexOfAnchorSpeed)) {
              _item.anchorSpeed = null;
            } else {
              _item.anchorSpeed = _cursor.getString(_cursorIndexOfAnchorSpeed);
            }
            if (_cursor.isNull(_cursorIndexOfAnchorVolume)) {
              _item.anchorVolume = null;
            } else {
              _item.anchorVolume = _cursor.getString(_cursorIndexOfAnchorVolume);
            }
            if (_cursor.isNull(_cursorIndexOfBgmPath)) {
              _item.bgmPath = null;
            } else {
              _item.bgmPath = _cursor.getString(_cursorIndexOfBgmPath);
            }
            if (_cursor.isNull(_cursorIndexOfBgmVolume)) {
              _item.bgmVolume = null;
            } else {
              _item.bgmVolume = _cursor.getString(_cursorIndexOfBgmVolume);
            }
            _item.videoRatio = _cursor.getFloat(_cursorIndexOfVideoRatio);
            if (_cursor.isNull(_cursorIndexOfResolution)) {
              _item.resolution = null;
            } else {
              _item.resolution = _cursor.getString(_cursorIndexOfResolution);
            }
            if (_cursor.isNull(_cursorIndexOfVideoSubtitle)) {
              _item.videoSubtitle = null;
            } else {
              _item.videoSubtitle = _cursor.getString(_cursorIndexOfVideoSubtitle);
            }
            if (_cursor.isNull(_cursorIndexOfVideoSubtitlePosition)) {
              _item.videoSubtitlePosition = null;
            } else {
              _item.videoSubtitlePosition = _cursor.getString(_cursorIndexOfVideoSubtitlePosition);
            }
            if (_cursor.isNull(_cursorIndexOfVideoSubtitleColor)) {
              _item.videoSubtitleColor = null;
            } else {
              _item.videoSubtitleColor = _cursor.getString(_cursorIndexOfVideoSubtitleColor);
            }
            if (_cursor.isNull(_cursorIndexOfVideoSubtitleSize)) {
              _item.videoSubtitleSize = null;
            } else {
              _item.videoSubtitleSize = _cursor.getString(_cursorIndexOfVideoSubtitleSize);
            }
            if (_cursor.isNull(_cursorIndexOfMp4CachePath)) {
              _item.mp4CachePath = null;
            } else {
              _item.mp4CachePath = _cursor.getString(_cursorIndexOfMp4CachePath);
            }
            if (_cursor.isNull(_cursorIndexOfMp4ExportPath)) {
              _item.mp4ExportPath = null;
            } else {
              _item.mp4ExportPath = _cursor.getString(_cursorIndexOfMp4ExportPath);
            }
            _item.frameRate = _cursor.getInt(_cursorIndexOfFrameRate);
            _item.type = _cursor.getInt(_cursorIndexOfType);
            if (_cursor.isNull(_cursorIndexOfError)) {
              _item.error = null;
            } else {
              _item.error = _cursor.getString(_cursorIndexOfError);
            }
            if (_cursor.isNull(_cursorIndexOfBgmTemplate)) {
              _item.bgmTemplate = null;
            } else {
              _item.bgmTemplate = _cursor.getString(_cursorIndexOfBgmTemplate);
            }
            _result.add(_item);
          }
          // The list holds the window in descending timestamp order; ties keep no fixed order.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The statement is released together with the LiveData, as in getAll.
        _statement.release();
      }
    });
  }

  /**
   * The parameters come in the opposite order from getRange: count first, then offset. Passing
   * them as getRange's order silently returns another window; for example, getPage(20, 10) gives
   * rows 11 to 30, not rows 21 to 30.
   */
  @Override
  public LiveData<List<DBWorkInfo>> getPage(final long queryQuantity, final long start) {
    // This selects the same window as getRange, written with explicit LIMIT and OFFSET: count
    // first, offset second. queryQuantity 10 with start 20 again returns rows 21 to 30, counted
    // from the newest timestamp.
    final String _sql = "select  * from WorkInfo order by timeStamp desc limit ? offset ?";
    // Two placeholders, LIMIT then OFFSET, matching the two binds below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // The first placeholder is LIMIT, so queryQuantity goes here.
    _statement.bindLong(_argIndex, queryQuantity);
    _argIndex = 2;
    // OFFSET takes start, the number of newest rows skipped before the page begins.
    _statement.bindLong(_argIndex, start);
    // Like the other reads, this reruns with the same bound page after each change to WorkInfo.
    return __db.getInvalidationTracker().createLiveData(new String[]{"WorkInfo"}, false, new Callable<List<DBWorkInfo>>() {
      @Override
      public List<DBWorkInfo> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfWorkID = CursorUtil.getColumnIndexOrThrow(_cursor, "workID");
          final int _cursorIndexOfTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timeStamp");
          final int _cursorIndexOfField = CursorUtil.getColumnIndexOrThrow(_cursor, "field");
          final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "keyField");
          final int _cursorIndexOfImagesUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imagesUrl");
          final int _cursorIndexOfImageLocal = CursorUtil.getColumnIndexOrThrow(_cursor, "imageLocal");
          final int _cursorIndexOfVideoLocal = CursorUtil.getColumnIndexOrThrow(_cursor, "videoLocal");
          final int _cursorIndexOfMp3Url = CursorUtil.getColumnIndexOrThrow(_cursor, "mp3Url");
          final int _cursorIndexOfSrtUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "srtUrl");
          final int _cursorIndexOfTxt = CursorUtil.getColumnIndexOrThrow(_cursor, "txt");
          final int _cursorIndexOfMainIdea = CursorUtil.getColumnIndexOrThrow(_cursor, "mainIdea");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfImageSavePath = CursorUtil.getColumnIndexOrThrow(_cursor, "imageSavePath");
          final int _cursorIndexOfTtsSavePath = CursorUtil.getColumnIndexOrThrow(_cursor, "ttsSavePath");
          final int _cursorIndexOfAnchorId = CursorUtil.getColumnIndexOrThrow(_cursor, "anchorId");
          final int _cursorIndexOfAnchorName = CursorUtil.getColumnIndexOrThrow(_cursor, "anchorName");
          final int _cursorIndexOfAnchorSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "anchorSpeed");
          final int _cursorIndexOfAnchorVolume = CursorUtil.getColumnIndexOrThrow(_cursor, "anchorVolume");
          final int _cursorIndexOfBgmPath = CursorUtil.getColumnIndexOrThrow(_cursor, "bgmPath");
          final int _cursorIndexOfBgmVolume = CursorUtil.getColumnIndexOrThrow(_cursor, "bgmVolume");
          final int _cursorIndexOfVideoRatio = CursorUtil.getColumnIndexOrThrow(_cursor, "videoRatio");
          final int _cursorIndexOfResolution = CursorUtil.getColumnIndexOrThrow(_cursor, "resolution");
          final int _cursorIndexOfVideoSubtitle = CursorUtil.getColumnIndexOrThrow(_cursor, "videoSubtitle");
          final int _cursorIndexOfVideoSubtitlePosition = CursorUtil.getColumnIndexOrThrow(_cursor, "videoSubtitlePosition");
          final int _cursorIndexOfVideoSubtitleColor = CursorUtil.getColumnIndexOrThrow(_cursor, "videoSubtitleColor");
          final int _cursorIndexOfVideoSubtitleSize = CursorUtil.getColumnIndexOrThrow(_cursor, "videoSubtitleSize");
          final int _cursorIndexOfMp4CachePath = CursorUtil.getColumnIndexOrThrow(_cursor, "mp4CachePath");
          final int _cursorIndexOfMp4ExportPath = CursorUtil.getColumnIndexOrThrow(_cursor, "mp4ExportPath");
          final int _cursorIndexOfFrameRate = CursorUtil.getColumnIndexOrThrow(_cursor, "frameRate");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfError = CursorUtil.getColumnIndexOrThrow(_cursor, "error");
          final int _cursorIndexOfBgmTemplate = CursorUtil.getColumnIndexOrThrow(_cursor, "bgmTemplate");
          // Capacity is at most queryQuantity; an offset beyond the last row gives an empty list.
          final List<DBWorkInfo> _result = new ArrayList<DBWorkInfo>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final DBWorkInfo _item;
            _item = new DBWorkInfo();
            _item.workID = _cursor.getInt(_cursorIndexOfWorkID);
            _item.timeStamp = _cursor.getLong(_cursorIndexOfTimeStamp);
            if (_cursor.isNull(_cursorIndexOfField)) {
              _item.field = null;
            } else {
              _item.field = _cursor.getString(_cursorIndexOfField);
            }
            if (_cursor.isNull(_cursorIndexOfKey)) {
              _item.key = null;
            } else {
              _item.key = _cursor.getString(_cursorIndexOfKey);
            }
            if (_cursor.isNull(_cursorIndexOfImagesUrl)) {
              _item.imagesUrl = null;
            } else {
              _item.imagesUrl = _cursor.getString(_cursorIndexOfImagesUrl);
            }
            if (_cursor.isNull(_cursorIndexOfImageLocal)) {
              _item.imageLocal = null;
            } else {
              _item.imageLocal = _cursor.getString(_cursorIndexOfImageLocal);
            }
            if (_cursor.isNull(_cursorIndexOfVideoLocal)) {
              _item.videoLocal = null;
            } else {
              _item.videoLocal = _cursor.getString(_cursorIndexOfVideoLocal);
            }
            if (_cursor.isNull(_cursorIndexOfMp3Url)) {
              _item.mp3Url = null;
            } else {
              _item.mp3Url = _cursor.getString(_cursorIndexOfMp3Url);
            }
            if (_cursor.isNull(_cursorIndexOfSrtUrl)) {
              _item.srtUrl = null;
            } else {
              _item.srtUrl = _cursor.getString(_cursorIndexOfSrtUrl);
            }
            if (_cursor.isNull(_cursorIndexOfTxt)) {
              _item.txt = null;
            } else {
              _item.txt = _cursor.getString(_cursorIndexOfTxt);
            }
            if (_cursor.isNull(_cursorIndexOfMainIdea)) {
              _item.mainIdea = null;
            } else {
              _item.mainIdea = _cursor.getString(_cursorIndexOfMainIdea);
            }
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _item.title = null;
            } else {
              _item.title = _cursor.getString(_cursorIndexOfTitle);
            }
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _item.userId = null;
            } else {
              _item.userId = _cursor.getString(_cursorIndexOfUserId);
            }
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _item.status = null;
            } else {
              _item.status = _cursor.getString(_cursorIndexOfStatus);
            }
            if (_cursor.isNull(_cursorIndexOfImageSavePath)) {
              _item.imageSavePath = null;
            } else {
              _item.imageSavePath = _cursor.getString(_cursorIndexOfImageSavePath);
            }
            if (_cursor.isNull(_cursorIndexOfTtsSavePath)) {
              _item.ttsSavePath = null;
            } else {
              _item.ttsSavePath = _cursor.getString(_cursorIndexOfTtsSavePath);
            }
            if (_cursor.isNull(_cursorIndexOfAnchorId)) {
              _item.anchorId = null;
            } else {
              _item.anchorId = _cursor.getString(_cursorIndexOfAnchorId);
            }
            if (_cursor.isNull(_cursorIndexOfAnchorName)) {
              _item.anchorName = null;
            } else {
              _item.anchorName = _cursor.getString(_cursorIndexOfAnchorName);
            }
            if (_cursor.isNull(_cursorIndexOfAnchorSpeed)) {
              _item.anchorSpeed = null;
            } else {
              _item.anchorSpeed = _cursor.getString(_cursorIndexOfAnchorSpeed);
            }
            if (_cursor.isNull(_cursorIndexOfAnchorVolume)) {
              _item.anchorVolume = null;
            } else {
              _item.anchorVolume = _cursor.getString(_cursorIndexOfAnchorVolume);
            }
            if (_cursor.isNull(_cursorIndexOfBgmPath)) {
              _item.bgmPath = null;
            } else {
              _item.bgmPath = _cursor.getString(_cursorIndexOfBgmPath);
            }
            if (_cursor.isNull(_cursorIndexOfBgmVolume)) {
              _item.bgmVolume = null;
            } else {
              _item.bgmVolume = _cursor.getString(_cursorIndexOfBgmVolume);
            }
            _item.videoRatio = _cursor.getFloat(_cursorIndexOfVideoRatio);
            if (_cursor.isNull(_cursorIndexOfResolution)) {
              _item.resolution = null;
            } else {
              _item.resolution = _cursor.getString(_cursorIndexOfResolution);
            }
            if (_cursor.isNull(_cursorIndexOfVideoSubtitle)) {
              _item.videoSubtitle = null;
            } else {
              _item.videoSubtitle = _cursor.getString(_cursorIndexOfVideoSubtitle);
            }
            if (_cursor.isNull(_cursorIndexOfVideoSubtitlePosition)) {
              _item.videoSubtitlePosition = null;
            } else {
              _item.videoSubtitlePosition = _cursor.getString(_cursorIndexOfVideoSubtitlePosition);
            }
            if (_cursor.isNull(_cursorIndexOfVideoSubtitleColor)) {
              _item.videoSubtitleColor = null;
            } else {
              _item.videoSubtitleColor = _cursor.getString(_cursorIndexOfVideoSubtitleColor);
            }
            if (_cursor.isNull(_cursorIndexOfVideoSubtitleSize)) {
              _item.videoSubtitleSize = null;
            } else {
              _item.videoSubtitleSize = _cursor.getString(_cursorIndexOfVideoSubtitleSize);
            }
            if (_cursor.isNull(_cursorIndexOfMp4CachePath)) {
              _item.mp4CachePath = null;
            } else {
              _item.mp4CachePath = _cursor.getString(_cursorIndexOfMp4CachePath);
            }
            if (_cursor.isNull(_cursorIndexOfMp4ExportPath)) {
              _item.mp4ExportPath = null;
            } else {
              _item.mp4ExportPath = _cursor.getString(_cursorIndexOfMp4ExportPath);
            }
            _item.frameRate = _cursor.getInt(_cursorIndexOfFrameRate);
            _item.type = _cursor.getInt(_cursorIndexOfType);
            if (_cursor.isNull(_cursorIndexOfError)) {
              _item.error = null;
            } else {
              _item.error = _cursor.getString(_cursorIndexOfError);
            }
            if (_cursor.isNull(_cursorIndexOfBgmTemplate)) {
              _item.bgmTemplate = null;
            } else {
              _item.bgmTemplate = _cursor.getString(_cursorIndexOfBgmTemplate);
            }
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The statement is released together with the LiveData, as in getAll.
        _statement.release();
      }
    });
  }

  /**
   * Emits the row whose workID equals the argument, or null when there is none. Because the
   * tracker reruns the query after every change to WorkInfo, observers also receive null after
   * that row is deleted.
   */
  @Override
  public LiveData<DBWorkInfo> getById(final long workID) {
    // Filters on workID, the same column the delete and update statements key on.
    final String _sql = "select  * from WorkInfo where workID = ?";
    // The pool hands out a one-argument query object, kept until finalize.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The id is fixed here; watching a different row needs a new call.
    _statement.bindLong(_argIndex, workID);
    // The callable returns a single object instead of a list, but is registered the same way, so
    // any WorkInfo change reruns it, even a change to some other row.
    return __db.getInvalidationTracker().createLiveData(new String[]{"WorkInfo"}, false, new Callable<DBWorkInfo>() {
      @Override
      public DBWorkInfo call() throws Exception {
        // Same query call and column lookup as the list readers.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfWorkID = CursorUtil.getColumnIndexOrThrow(_cursor, "workID");
          final int _cursorIndexOfTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timeStamp");
          final int _cursorIndexOfField = CursorUtil.getColumnIndexOrThrow(_cursor, "field");
          final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "keyField");
          final int _cursorIndexOfImagesUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imagesUrl");
          final int _cursorIndexOfImageLocal = CursorUtil.getColumnIndexOrThrow(_cursor, "imageLocal");
          final int _cursorIndexOfVideoLocal = CursorUtil.getColumnIndexOrThrow(_cursor, "videoLocal");
          final int _cursorIndexOfMp3Url = CursorUtil.getColumnIndexOrThrow(_cursor, "mp3Url");
          final int _cursorIndexOfSrtUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "srtUrl");
          final int _cursorIndexOfTxt = CursorUtil.getColumnIndexOrThrow(_cursor, "txt");
          final int _cursorIndexOfMainIdea = CursorUtil.getColumnIndexOrThrow(_cursor, "mainIdea");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfImageSavePath = CursorUtil.getColumnIndexOrThrow(_cursor, "imageSavePath");
          final int _cursorIndexOfTtsSavePath = CursorUtil.getColumnIndexOrThrow(_cursor, "ttsSavePath");
          final int _cursorIndexOfAnchorId = CursorUtil.getColumnIndexOrThrow(_cursor, "anchorId");
          final int _cursorIndexOfAnchorName = CursorUtil.getColumnIndexOrThrow(_cursor, "anchorName");
          final int _cursorIndexOfAnchorSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "anchorSpeed");
          final int _cursorIndexOfAnchorVolume = CursorUtil.getColumnIndexOrThrow(_cursor, "anchorVolume");
          final int _cursorIndexOfBgmPath = CursorUtil.getColumnIndexOrThrow(_cursor, "bgmPath");
          final int _cursorIndexOfBgmVolume = CursorUtil.getColumnIndexOrThrow(_cursor, "bgmVolume");
          final int _cursorIndexOfVideoRatio = CursorUtil.getColumnIndexOrThrow(_cursor, "videoRatio");
          final int _cursorIndexOfResolution = CursorUtil.getColumnIndexOrThrow(_cursor, "resolution");
          final int _cursorIndexOfVideoSubtitle = CursorUtil.getColumnIndexOrThrow(_cursor, "videoSubtitle");
          final int _cursorIndexOfVideoSubtitlePosition = CursorUtil.getColumnIndexOrThrow(_cursor, "videoSubtitlePosition");
          final int _cursorIndexOfVideoSubtitleColor = CursorUtil.getColumnIndexOrThrow(_cursor, "videoSubtitleColor");
          final int _cursorIndexOfVideoSubtitleSize = CursorUtil.getColumnIndexOrThrow(_cursor, "videoSubtitleSize");
          final int _cursorIndexOfMp4CachePath = CursorUtil.getColumnIndexOrThrow(_cursor, "mp4CachePath");
          final int _cursorIndexOfMp4ExportPath = CursorUtil.getColumnIndexOrThrow(_cursor, "mp4ExportPath");
          final int _cursorIndexOfFrameRate = CursorUtil.getColumnIndexOrThrow(_cursor, "frameRate");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfError = CursorUtil.getColumnIndexOrThrow(_cursor, "error");
          final int _cursorIndexOfBgmTemplate = CursorUtil.getColumnIndexOrThrow(_cursor, "bgmTemplate");
          // Assigned exactly once on each branch below: a mapped row, or null.
          final DBWorkInfo _result;
          // moveToFirst fails on an empty cursor, which selects the null branch. Only the first
          // row is mapped, so if several rows shared this workID the others would be ignored.
          if (_cursor.moveToFirst()) {
            _result = new DBWorkInfo();
            // Fields are filled exactly as in the list readers, with the same isNull checks for
            // text columns.
            _result.workID = _cursor.getInt(_cursorIndexOfWorkID);
            _result.timeStamp = _cursor.getLong(_cursorIndexOfTimeStamp);
            if (_cursor.isNull(_cursorIndexOfField)) {
              _result.field = null;
            } else {
              _result.field = _cursor.getString(_cursorIndexOfField);
            }
            if (_cursor.isNull(_cursorIndexOfKey)) {
              _result.key = null;
            } else {
              _result.key = _cursor.getString(_cursorIndexOfKey);
            }
            if (_cursor.isNull(_cursorIndexOfImagesUrl)) {
              _result.imagesUrl = null;
            } else {
              _result.imagesUrl = _cursor.getString(_cursorIndexOfImagesUrl);
            }
            if (_cursor.isNull(_cursorIndexOfImageLocal)) {
              _result.imageLocal = null;
            } else {
              _result.imageLocal = _cursor.getString(_cursorIndexOfImageLocal);
            }
            if (_cursor.isNull(_cursorIndexOfVideoLocal)) {
              _result.videoLocal = null;
            } else {
              _result.videoLocal = _cursor.getString(_cursorIndexOfVideoLocal);
            }
            if (_cursor.isNull(_cursorIndexOfMp3Url)) {
              _result.mp3Url = null;
            } else {
              _result.mp3Url = _cursor.getString(_cursorIndexOfMp3Url);
            }
            if (_cursor.isNull(_cursorIndexOfSrtUrl)) {
              _result.srtUrl = null;
            } else {
              _result.srtUrl = _cursor.getString(_cursorIndexOfSrtUrl);
            }
            if (_cursor.isNull(_cursorIndexOfTxt)) {
              _result.txt = null;
            } else {
              _result.txt = _cursor.getString(_cursorIndexOfTxt);
            }
            if (_cursor.isNull(_cursorIndexOfMainIdea)) {
              _result.mainIdea = null;
            } else {
              _result.mainIdea = _cursor.getString(_cursorIndexOfMainIdea);
            }
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _result.title = null;
            } else {
              _result.title = _cursor.getString(_cursorIndexOfTitle);
            }
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _result.userId = null;
            } else {
              _result.userId = _cursor.getString(_cursorIndexOfUserId);
            }
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _result.status = null;
            } else {
              _result.status = _cursor.getString(_cursorIndexOfStatus);
            }
            if (_cursor.isNull(_cursorIndexOfImageSavePath)) {
              _result.imageSavePath = null;
            } else {
              _result.imageSavePath = _cursor.getString(_cursorIndexOfImageSavePath);
            }
            if (_cursor.isNull(_cursorIndexOfTtsSavePath)) {
              _result.ttsSavePath = null;
            } else {
              _result.ttsSavePath = _cursor.getString(_cursorIndexOfTtsSavePath);
            }
            if (_cursor.isNull(_cursorIndexOfAnchorId)) {
              _result.anchorId = null;
            } else {
              _result.anchorId = _cursor.getString(_cursorIndexOfAnchorId);
            }
            if (_cursor.isNull(_cursorIndexOfAnchorName)) {
              _result.anchorName = null;
            } else {
              _result.anchorName = _cursor.getString(_cursorIndexOfAnchorName);
            }
            if (_cursor.isNull(_cursorIndexOfAnchorSpeed)) {
              _result.anchorSpeed = null;
            } else {
              _result.anchorSpeed = _cursor.getString(_cursorIndexOfAnchorSpeed);
            }
            if (_cursor.isNull(_cursorIndexOfAnchorVolume)) {
              _result.anchorVolume = null;
            } else {
              _result.anchorVolume = _cursor.getString(_cursorIndexOfAnchorVolume);
            }
            if (_cursor.isNull(_cursorIndexOfBgmPath)) {
              _result.bgmPath = null;
            } else {
              _result.bgmPath = _cursor.getString(_cursorIndexOfBgmPath);
            }
            if (_cursor.isNull(_cursorIndexOfBgmVolume)) {
              _result.bgmVolume = null;
            } else {
              _result.bgmVolume = _cursor.getString(_cursorIndexOfBgmVolume);
            }
            _result.videoRatio = _cursor.getFloat(_cursorIndexOfVideoRatio);
            if (_cursor.isNull(_cursorIndexOfResolution)) {
              _result.resolution = null;
            } else {
              _result.resolution = _cursor.getString(_cursorIndexOfResolution);
            }
            if (_cursor.isNull(_cursorIndexOfVideoSubtitle)) {
              _result.videoSubtitle = null;
            } else {
              _result.videoSubtitle = _cursor.getString(_cursorIndexOfVideoSubtitle);
            }
            if (_cursor.isNull(_cursorIndexOfVideoSubtitlePosition)) {
              _result.videoSubtitlePosition = null;
            } else {
              _result.videoSubtitlePosition = _cursor.getString(_cursorIndexOfVideoSubtitlePosition);
            }
            if (_cursor.isNull(_cursorIndexOfVideoSubtitleColor)) {
              _result.videoSubtitleColor = null;
            } else {
              _result.videoSubtitleColor = _cursor.getString(_cursorIndexOfVideoSubtitleColor);
            }
            if (_cursor.isNull(_cursorIndexOfVideoSubtitleSize)) {
              _result.videoSubtitleSize = null;
            } else {
              _result.videoSubtitleSize = _cursor.getString(_cursorIndexOfVideoSubtitleSize);
            }
            if (_cursor.isNull(_cursorIndexOfMp4CachePath)) {
              _result.mp4CachePath = null;
            } else {
              _result.mp4CachePath = _cursor.getString(_cursorIndexOfMp4CachePath);
            }
            if (_cursor.isNull(_cursorIndexOfMp4ExportPath)) {
              _result.mp4ExportPath = null;
            } else {
              _result.mp4ExportPath = _cursor.getString(_cursorIndexOfMp4ExportPath);
            }
            _result.frameRate = _cursor.getInt(_cursorIndexOfFrameRate);
            _result.type = _cursor.getInt(_cursorIndexOfType);
            if (_cursor.isNull(_cursorIndexOfError)) {
              _result.error = null;
            } else {
              _result.error = _cursor.getString(_cursorIndexOfError);
            }
            if (_cursor.isNull(_cursorIndexOfBgmTemplate)) {
              _result.bgmTemplate = null;
            } else {
              _result.bgmTemplate = _cursor.getString(_cursorIndexOfBgmTemplate);
            }
          } else {
            // No row has this workID, for example before insert or after delete, so the LiveData
            // emits null and observers must handle it.
            _result = null;
          }
          // Either the mapped object or null; nothing else is returned.
          return _result;
        } finally {
          // The cursor is closed on every path, including when the row is missing.
          _cursor.close();
        }
      }

      // Gives the pooled query object back only when the callable is garbage-collected, the same
      // lifetime rule as getAll.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
