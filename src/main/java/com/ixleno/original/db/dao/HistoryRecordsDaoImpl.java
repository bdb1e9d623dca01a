/*
 * Stores and reads history rows in the Room table HistoryRecords, each holding a recordID key, a
 * timeStamp and a nullable record string. The writes (insert, update, delete and deleteById) run
 * asynchronously through GuavaRoom, each inside its own transaction on the shared RoomDatabase.
 * Each returns a ListenableFuture holding the new row id or the count of affected rows. The reads
 * that return LiveData bind their arguments once and re-run the same query whenever the table
 * changes while observed; getByRecord is the only blocking read. Every read maps columns by fixed
 * position into HistoryRecordSummary objects.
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
import com.ixleno.original.network.bean.HistoryRecords;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class HistoryRecordsDaoImpl implements HistoryRecordsDao {
  /**
   * The single database handle shared by every adapter, future and LiveData query; all
   * transactions and invalidation tracking go through it.
   */
  private final RoomDatabase __db;

  /**
   * Built once in the constructor and reused by every insert call, turning one entity into one
   * bound INSERT statement.
   */
  private final EntityInsertionAdapter<HistoryRecords> __insertionAdapterOfHistoryRecords;

  private final EntityDeletionOrUpdateAdapter<HistoryRecords> __deletionAdapterOfHistoryRecords;

  private final EntityDeletionOrUpdateAdapter<HistoryRecords> __updateAdapterOfHistoryRecords;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public HistoryRecordsDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    // Binding order must match the column list in createQuery: recordID, timeStamp, then record. A
    // null record is stored as SQL NULL rather than being passed to bindString.
    this.__insertionAdapterOfHistoryRecords = new EntityInsertionAdapter<HistoryRecords>(__db) {
      @Override
      public void bind(SupportSQLiteStatement statement, HistoryRecords value) {
        statement.bindLong(1, value.recordID);
        statement.bindLong(2, value.timeStamp);
        if (value.record == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.record);
        }
      }

      @Override
      public String createQuery() {
          // nullif turns a recordID of 0 into NULL, so an entity with id 0 is inserted without an
          // explicit key value. OR REPLACE makes a row that clashes on a unique column be deleted
          // and replaced instead of failing the insert.
          return "INSERT OR REPLACE INTO `HistoryRecords` (`recordID`,`timeStamp`,`record`) VALUES (nullif(?, 0),?,?)";
      }
    };
    this.__deletionAdapterOfHistoryRecords = new EntityDeletionOrUpdateAdapter<HistoryRecords>(__db) {
      @Override
      public void bind(SupportSQLiteStatement statement, HistoryRecords value) {
        // Only the key is bound, so every other field of the passed entity is ignored when
        // deleting.
        statement.bindLong(1, value.recordID);
      }

      @Override
      public String createQuery() {
          return "DELETE FROM `HistoryRecords` WHERE `recordID` = ?";
      }
    };
    this.__updateAdapterOfHistoryRecords = new EntityDeletionOrUpdateAdapter<HistoryRecords>(__db) {
      @Override
      public void bind(SupportSQLiteStatement statement, HistoryRecords value) {
        // The key is bound twice, at 1 for the SET clause and at 4 for the WHERE clause, so the
        // row keeps its recordID and only timeStamp and record change.
        statement.bindLong(1, value.recordID);
        statement.bindLong(2, value.timeStamp);
        if (value.record == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.record);
        }
        statement.bindLong(4, value.recordID);
      }

      @Override
      public String createQuery() {
          // OR ABORT makes a constraint conflict throw; the exception skips
          // setTransactionSuccessful in update, so the transaction rolls back and the future
          // fails.
          return "UPDATE OR ABORT `HistoryRecords` SET `recordID` = ?,`timeStamp` = ?,`record` = ? WHERE `recordID` = ?";
      }
    };
    // A pooled statement that deletes one row by recordID, reused by deleteById through acquire
    // and release.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
          return "delete from HistoryRecords where recordID = ?";
      }
    };
  }

  @Override
  public ListenableFuture<Long> insert(final HistoryRecords records) {
    // The true flag makes GuavaRoom run the callable on the database's transaction executor; the
    // future completes with its return value or fails with its exception.
    return GuavaRoom.createListenableFuture(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // Returns the row id of the inserted or replacing row.
          final long _result = __insertionAdapterOfHistoryRecords.insertAndReturnId(records);
          // Marking success before endTransaction is what commits; if the insert throws, this is
          // skipped and endTransaction rolls back.
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public ListenableFuture<Integer> delete(final HistoryRecords records) {
    return GuavaRoom.createListenableFuture(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          // handle returns how many rows matched the key, so 0 means no row had this recordID and
          // 1 means it was removed.
          final int _total = __deletionAdapterOfHistoryRecords.handle(records);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public ListenableFuture<Integer> update(final HistoryRecords records) {
    return GuavaRoom.createListenableFuture(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          // Returns the number of rows changed, which is 0 when no row has the entity's recordID.
          final int _total = __updateAdapterOfHistoryRecords.handle(records);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public ListenableFuture<Integer> deleteById(final long id) {
    return GuavaRoom.createListenableFuture(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        // The id is bound before the transaction begins. The acquired statement is shared, so
        // release in the finally block must hand it back even when execution throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, id);
        __db.beginTransaction();
        try {
          // Example: deleteById(7) yields 1 if a row with recordID 7 existed and 0 otherwise.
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
  public LiveData<List<HistoryRecordSummary>> getAll() {
    final String _sql = "select recordID, timeStamp, record from HistoryRecords";
    // The query object is kept for the life of the LiveData because the callable runs again on
    // each table change. It is released only in finalize, when the callable is garbage-collected.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Naming HistoryRecords makes the invalidation tracker re-run the callable after writes to
    // that table while the LiveData has observers. The false flag means the query is not wrapped
    // in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"HistoryRecords"}, false, new Callable<List<HistoryRecordSummary>>() {
      @Override
      public List<HistoryRecordSummary> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Indices are fixed because the SELECT lists recordID, timeStamp and record in that
          // order; changing the column list means changing these.
          final int _cursorIndexOfRecordID = 0;
          final int _cursorIndexOfTimeStamp = 1;
          final int _cursorIndexOfRecord = 2;
          // An empty table yields an empty list, never null.
          final List<HistoryRecordSummary> _result = new ArrayList<HistoryRecordSummary>(_cursor.getCount());
          while(_cursor.moveToNext()) {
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
  public HistoryRecordSummary getByRecord(String record) {
    // Runs synchronously and blocks the calling thread until the cursor is read.
    final String _sql = "select recordID, timeStamp, record from HistoryRecords where record = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null record binds NULL; since `record = NULL` is never true in SQL, such a call finds no
    // row and returns null.
    if (record == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, record);
    }
    // Throws if called while a suspending transaction is active, since this query runs directly on
    // the caller's thread.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfRecordID = 0;
      final int _cursorIndexOfTimeStamp = 1;
      final int _cursorIndexOfRecord = 2;
      final HistoryRecordSummary _result;
      // Only the first matching row is used. If several rows share the same record text, the query
      // has no ORDER BY, so which one comes back is not fixed.
      if(_cursor.moveToFirst()) {
        _result = new HistoryRecordSummary();
        _result.recordID = _cursor.getInt(_cursorIndexOfRecordID);
        _result.timeStamp = _cursor.getLong(_cursorIndexOfTimeStamp);
        if (_cursor.isNull(_cursorIndexOfRecord)) {
          _result.record = null;
        } else {
          _result.record = _cursor.getString(_cursorIndexOfRecord);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // This statement is used only once, so unlike in the LiveData queries it is released right
      // after the cursor closes.
      _statement.release();
    }
  }

  @Override
  public LiveData<HistoryRecordSummary> getById(long id) {
    final String _sql = "select recordID, timeStamp, record from HistoryRecords where recordID = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    // Emits null when no row has this id, and emits again if such a row is later inserted, changed
    // or deleted.
    return __db.getInvalidationTracker().createLiveData(new String[]{"HistoryRecords"}, false, new Callable<HistoryRecordSummary>() {
      @Override
      public HistoryRecordSummary call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfRecordID = 0;
          final int _cursorIndexOfTimeStamp = 1;
          final int _cursorIndexOfRecord = 2;
          final HistoryRecordSummary _result;
          if(_cursor.moveToFirst()) {
            _result = new HistoryRecordSummary();
            _result.recordID = _cursor.getInt(_cursorIndexOfRecordID);
            _result.timeStamp = _cursor.getLong(_cursorIndexOfTimeStamp);
            if (_cursor.isNull(_cursorIndexOfRecord)) {
              _result.record = null;
            } else {
              _result.record = _cursor.getString(_cursorIndexOfRecord);
            }
          } else {
            _result = null;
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
  public LiveData<List<HistoryRecordSummary>> getPage(long limit, long offset) {
    final String _sql = "select recordID, timeStamp, record from HistoryRecords order by timeStamp desc limit ? offset ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // Parameter order follows the SQL, with limit first and offset second. For example,
    // getPage(10, 20) returns the 21st to 30th newest rows.
    _statement.bindLong(_argIndex, limit);
    _argIndex = 2;
    _statement.bindLong(_argIndex, offset);
    // Both arguments are bound once, before the LiveData exists, so other limit or offset values
    // need a new getPage call and a new LiveData.
    return __db.getInvalidationTracker().createLiveData(new String[]{"HistoryRecords"}, false, new Callable<List<HistoryRecordSummary>>() {
      @Override
      public List<HistoryRecordSummary> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfRecordID = 0;
          final int _cursorIndexOfTimeStamp = 1;
          final int _cursorIndexOfRecord = 2;
          final List<HistoryRecordSummary> _result = new ArrayList<HistoryRecordSummary>(_cursor.getCount());
          while(_cursor.moveToNext()) {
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
  public LiveData<List<HistoryRecordSummary>> getRange(long startIndex, long endIndex) {
    // In SQLite, "limit a, b" means skip a rows and return at most b, so startIndex is the number
    // of rows skipped and endIndex is the row count. For example, getRange(20, 10) returns the
    // 21st to 30th newest rows, the same as getPage(10, 20).
    final String _sql = "select recordID, timeStamp, record from HistoryRecords order by timeStamp desc limit ?, ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, startIndex);
    _argIndex = 2;
    _statement.bindLong(_argIndex, endIndex);
    return __db.getInvalidationTracker().createLiveData(new String[]{"HistoryRecords"}, false, new Callable<List<HistoryRecordSummary>>() {
      @Override
      public List<HistoryRecordSummary> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfRecordID = 0;
          final int _cursorIndexOfTimeStamp = 1;
          final int _cursorIndexOfRecord = 2;
          final List<HistoryRecordSummary> _result = new ArrayList<HistoryRecordSummary>(_cursor.getCount());
          while(_cursor.moveToNext()) {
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
  public LiveData<List<HistoryRecordSummary>> getLatest(long limit) {
    // Rows come newest first by timeStamp, and rows with equal timeStamp come in no fixed order. A
    // negative limit makes SQLite return every row.
    final String _sql = "select recordID, timeStamp, record from HistoryRecords order by timeStamp desc limit ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, limit);
    return __db.getInvalidationTracker().createLiveData(new String[]{"HistoryRecords"}, false, new Callable<List<HistoryRecordSummary>>() {
      @Override
      public List<HistoryRecordSummary> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfRecordID = 0;
          final int _cursorIndexOfTimeStamp = 1;
          final int _cursorIndexOfRecord = 2;
          final List<HistoryRecordSummary> _result = new ArrayList<HistoryRecordSummary>(_cursor.getCount());
          while(_cursor.moveToNext()) {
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

  /**
   * Returns an empty list because no column of this table needs a type converter.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
