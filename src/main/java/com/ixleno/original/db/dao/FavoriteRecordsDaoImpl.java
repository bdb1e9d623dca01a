/*
 * Stores and reads rows of the FavoriteRecords table through Room on the database given to the
 * constructor. Each write (insert, update, delete, deleteById, deleteAll) runs in its own
 * transaction inside a Callable passed to GuavaRoom, so the caller gets a ListenableFuture of the
 * row id or row count. The list queries return LiveData from the invalidation tracker, which runs
 * the query again whenever FavoriteRecords changes, and map each row into a HistoryRecordSummary.
 * findByRecord instead runs at once on the calling thread. The constructor builds the adapters and
 * shared statements once, and every later call reuses them.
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
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.google.common.util.concurrent.ListenableFuture;
import com.ixleno.original.db.entity.HistoryRecordSummary;
import com.ixleno.original.network.bean.FavoriteRecords;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class FavoriteRecordsDaoImpl implements FavoriteRecordsDao {
  private final RoomDatabase __db;

  /**
   * Binds recordID, timeStamp and record in the column order of its INSERT; a null record is bound
   * as SQL NULL, not as a string.
   */
  private final EntityInsertionAdapter<FavoriteRecords> __insertionAdapter;

  /**
   * Binds only recordID, so a delete matches on the key alone and ignores the other fields of the
   * passed object.
   */
  private final EntityDeletionOrUpdateAdapter<FavoriteRecords> __deleteAdapter;

  /**
   * Binds recordID twice, at 1 for SET and at 4 for WHERE, so an update rewrites timeStamp and
   * record but leaves the key as it was.
   */
  private final EntityDeletionOrUpdateAdapter<FavoriteRecords> __updateAdapter;

  /**
   * Each shared statement is compiled once and handed out by acquire; callers must release it
   * after use so that later calls can reuse it.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public FavoriteRecordsDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapter = new EntityInsertionAdapter<FavoriteRecords>(__db) {
      @Override
      public void bind(final SupportSQLiteStatement statement,
          final FavoriteRecords entity) {
        statement.bindLong(1, entity.recordID);
        statement.bindLong(2, entity.timeStamp);
        if (entity.record == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.record);
        }
      }

      @Override
      public String createQuery() {
        // nullif turns a recordID of 0 into NULL, so an entity whose id is still 0 is inserted
        // without an explicit key. OR REPLACE removes any row that conflicts on a key or unique
        // column before inserting, so an existing id overwrites that row rather than failing.
        return "INSERT OR REPLACE INTO `FavoriteRecords` (`recordID`,`timeStamp`,`record`) VALUES (nullif(?, 0),?,?)";
      }
    };
    this.__deleteAdapter = new EntityDeletionOrUpdateAdapter<FavoriteRecords>(__db) {
      @Override
      public void bind(final SupportSQLiteStatement statement,
          final FavoriteRecords entity) {
        statement.bindLong(1, entity.recordID);
      }

      @Override
      public String createQuery() {
        return "DELETE FROM `FavoriteRecords` WHERE `recordID` = ?";
      }
    };
    this.__updateAdapter = new EntityDeletionOrUpdateAdapter<FavoriteRecords>(__db) {
      @Override
      public void bind(final SupportSQLiteStatement statement,
          final FavoriteRecords entity) {
        statement.bindLong(1, entity.recordID);
        statement.bindLong(2, entity.timeStamp);
        if (entity.record == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.record);
        }
        statement.bindLong(4, entity.recordID);
      }

      @Override
      public String createQuery() {
        // OR ABORT makes a constraint conflict roll back this statement and raise an error, which
        // ends the caller's future with that error.
        return "UPDATE OR ABORT `FavoriteRecords` SET `recordID` = ?,`timeStamp` = ?,`record` = ? WHERE `recordID` = ?";
      }
    };
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from FavoriteRecords where recordID = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from FavoriteRecords";
        return _query;
      }
    };
  }

  /**
   * Returns an empty list because every column here is a plain long or String that needs no type
   * converter.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public ListenableFuture<Long> insert(final FavoriteRecords record) {
    return GuavaRoom.createListenableFuture(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        // The transaction makes the insert and its row id one unit; setTransactionSuccessful must
        // come before endTransaction or the insert is rolled back.
        __db.beginTransaction();
        try {
          // Returns the SQLite rowid of the inserted row, including when OR REPLACE has just
          // replaced an older row.
          final long _result = __insertionAdapter.insertAndReturnId(record);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public ListenableFuture<Integer> delete(final FavoriteRecords record) {
    return GuavaRoom.createListenableFuture(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        // handle returns the number of rows deleted, so a record whose id is absent yields 0 and
        // not an error.
        int _total = 0;
        __db.beginTransaction();
        try {
          _total += __deleteAdapter.handle(record);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public ListenableFuture<Integer> update(final FavoriteRecords record) {
    return GuavaRoom.createListenableFuture(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        int _total = 0;
        __db.beginTransaction();
        try {
          // Yields 1 when a row with this recordID exists and 0 when none does; an update never
          // inserts a missing row.
          _total += __updateAdapter.handle(record);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public ListenableFuture<Integer> deleteById(final long recordID) {
    return GuavaRoom.createListenableFuture(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        // The id is bound before the transaction opens; the finally block ends the transaction
        // first and only then releases the statement, so it goes back to the pool even when the
        // delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, recordID);
        __db.beginTransaction();
        try {
          // executeUpdateDelete returns the count of removed rows, for example 1 for an existing
          // id and 0 for an unknown one.
          final Integer _result = _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteById.release(_stmt);
        }
      }
    });
  }

  @Override
  public ListenableFuture<Integer> deleteAll() {
    return GuavaRoom.createListenableFuture(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        __db.beginTransaction();
        try {
          // With no WHERE clause every row is removed, and the returned count is the table's
          // former size.
          final Integer _result = _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteAll.release(_stmt);
        }
      }
    });
  }

  @Override
  public LiveData<List<HistoryRecordSummary>> getLatestRecords(final long limit) {
    // Rows come newest first. SQLite treats a negative limit as no limit, so -1 returns every row,
    // while 0 returns an empty list.
    final String _sql = "select recordID, timeStamp, record from FavoriteRecords order by timeStamp desc limit ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, limit);
    // The statement is bound once here and then reused on every run that the tracker triggers, so
    // the bound limit stays fixed for the life of this LiveData.
    return __db.getInvalidationTracker().createLiveData(new String[]{"FavoriteRecords"}, false, new Callable<List<HistoryRecordSummary>>() {
      @Override
      public List<HistoryRecordSummary> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // The fixed indexes 0, 1 and 2 follow the column order of the select, so the select and
          // these indexes must be changed together.
          final int _cursorIndexOfRecordID = 0;
          final int _cursorIndexOfTimeStamp = 1;
          final int _cursorIndexOfRecord = 2;
          // getCount sizes the list up front, so the loop's adds never have to grow it.
          final List<HistoryRecordSummary> _result = new ArrayList<HistoryRecordSummary>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final HistoryRecordSummary _item;
            _item = new HistoryRecordSummary();
            // recordID is read with getInt while the DAO writes it with bindLong.
            _item.recordID = _cursor.getInt(_cursorIndexOfRecordID);
            _item.timeStamp = _cursor.getLong(_cursorIndexOfTimeStamp);
            if (_cursor.isNull(_cursorIndexOfRecord)) {
              _item.record = null;
            } else {
              _item.record = _cursor.getString(_cursorIndexOfRecord);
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
        // The statement is kept across all runs of the query and is returned to the pool only when
        // the callable itself is garbage-collected.
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<HistoryRecordSummary>> getRecordsPage(final long offset, final long limit) {
    // In this form limit is bound first and offset second; offset 20 with limit 10 yields the 21st
    // to 30th newest rows.
    final String _sql = "select recordID, timeStamp, record from FavoriteRecords order by timeStamp desc limit ? offset ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, limit);
    _argIndex = 2;
    _statement.bindLong(_argIndex, offset);
    return __db.getInvalidationTracker().createLiveData(new String[]{"FavoriteRecords"}, false, new Callable<List<HistoryRecordSummary>>() {
      @Override
      public List<HistoryRecordSummary> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfRecordID = 0;
          final int _cursorIndexOfTimeStamp = 1;
          final int _cursorIndexOfRecord = 2;
          final List<HistoryRecordSummary> _result = new ArrayList<HistoryRecordSummary>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final HistoryRecordSummary _item;
            _item = new HistoryRecordSummary();
            _item.recordID = _cursor.getInt(_cursorIndexOfRecordID);
            _item.timeStamp = _cursor.getLong(_cursorIndexOfTimeStamp);
            if (_cursor.isNull(_cursorIndexOfRecord)) {
              _item.record = null;
            } else {
              _item.record = _cursor.getString(_cursorIndexOfRecord);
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
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<HistoryRecordSummary>> getRecordsRange(final long offset, final long limit) {
    // In SQLite's "limit a, b" form the first value is the offset and the second the count, so the
    // offset is bound first here. For the same arguments this returns the same rows as
    // getRecordsPage.
    final String _sql = "select recordID, timeStamp, record from FavoriteRecords order by timeStamp desc limit ?, ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, offset);
    _argIndex = 2;
    _statement.bindLong(_argIndex, limit);
    return __db.getInvalidationTracker().createLiveData(new String[]{"FavoriteRecords"}, false, new Callable<List<HistoryRecordSummary>>() {
      @Override
      public List<HistoryRecordSummary> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfRecordID = 0;
          final int _cursorIndexOfTimeStamp = 1;
          final int _cursorIndexOfRecord = 2;
          final List<HistoryRecordSummary> _result = new ArrayList<HistoryRecordSummary>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final HistoryRecordSummary _item;
            _item = new HistoryRecordSummary();
            _item.recordID = _cursor.getInt(_cursorIndexOfRecordID);
            _item.timeStamp = _cursor.getLong(_cursorIndexOfTimeStamp);
            if (_cursor.isNull(_cursorIndexOfRecord)) {
              _item.record = null;
            } else {
              _item.record = _cursor.getString(_cursorIndexOfRecord);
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
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<HistoryRecordSummary>> getAllRecords() {
    // With no order by, SQLite picks the row order, so callers must not count on the newest row
    // coming first.
    final String _sql = "select recordID, timeStamp, record from FavoriteRecords";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"FavoriteRecords"}, false, new Callable<List<HistoryRecordSummary>>() {
      @Override
      public List<HistoryRecordSummary> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfRecordID = 0;
          final int _cursorIndexOfTimeStamp = 1;
          final int _cursorIndexOfRecord = 2;
          final List<HistoryRecordSummary> _result = new ArrayList<HistoryRecordSummary>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final HistoryRecordSummary _item;
            _item = new HistoryRecordSummary();
            _item.recordID = _cursor.getInt(_cursorIndexOfRecordID);
            _item.timeStamp = _cursor.getLong(_cursorIndexOfTimeStamp);
            if (_cursor.isNull(_cursorIndexOfRecord)) {
              _item.record = null;
            } else {
              _item.record = _cursor.getString(_cursorIndexOfRecord);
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
        _statement.release();
      }
    });
  }

  @Override
  public HistoryRecordSummary findByRecord(final String recordStr) {
    // Equality on record cannot match a NULL column, so passing null binds NULL and always
    // produces a null result.
    final String _sql = "select recordID, timeStamp, record from FavoriteRecords where record = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (recordStr == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, recordStr);
    }
    // Throws if called from inside a suspending transaction, because this query blocks the thread
    // it runs on.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfRecordID = 0;
      final int _cursorIndexOfTimeStamp = 1;
      final int _cursorIndexOfRecord = 2;
      final HistoryRecordSummary _result;
      // Only the first matching row is read, so if several rows share this record string, which
      // one comes back is up to SQLite.
      if (_cursor.moveToFirst()) {
        _result = new HistoryRecordSummary();
        _result.recordID = _cursor.getInt(_cursorIndexOfRecordID);
        _result.timeStamp = _cursor.getLong(_cursorIndexOfTimeStamp);
        if (_cursor.isNull(_cursorIndexOfRecord)) {
          _result.record = null;
        } else {
          _result.record = _cursor.getString(_cursorIndexOfRecord);
        }
      } else {
        // Null means no row matched, not that the stored record column is null.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // This statement serves a single query, so it goes back to the pool right after the cursor
      // is closed, unlike the LiveData queries, which keep theirs.
      _statement.release();
    }
  }
}
