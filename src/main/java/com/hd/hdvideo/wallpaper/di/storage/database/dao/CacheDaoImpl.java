/*
 * Stores and reads CacheModel rows on the given RoomDatabase. Writes run a reusable statement
 * inside a transaction that commits only when no exception escapes, so a list insert lands whole
 * or not at all. Reads acquire a pooled query, map rows by column name through readRow, and always
 * close the cursor and release the query in finally. Each method first asserts that it is not
 * running inside a suspending transaction.
 */
package com.hd.hdvideo.wallpaper.di.storage.database.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.cache.database.dao.CacheDao;
import com.hd.hdvideo.wallpaper.data.db.CacheModel;

import java.util.ArrayList;
import java.util.List;

public final class CacheDaoImpl extends CacheDao {
  public final RoomDatabase __db;

  /**
   * Prepared once and reused by insert and insertAll; it binds a CacheModel's four fields in
   * column order.
   */
  public final EntityInsertionAdapter<CacheModel> insertionAdapter;

  public final SharedSQLiteStatement deleteAllStatement;

  public CacheDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.insertionAdapter = new EntityInsertionAdapter<CacheModel>(__db) {
      @Override
      public String createQuery() {
        // A newer body for the same URL replaces the stored one.
        return "INSERT OR REPLACE INTO `CacheModel` (`id`,`data`,`last_updated`,`expired`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CacheModel value) {
        stmt.bindString(1, value.getId());
        stmt.bindString(2, value.getData());
        stmt.bindString(3, value.getLastUpdated());
        stmt.bindString(4, value.getExpired());
      }
    };
    this.deleteAllStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM CacheModel";
      }
    };
  }

  @Override
  public void insertAll(final List<CacheModel> model) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      insertionAdapter.insert(model);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final CacheModel... models) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      insertionAdapter.insert(models);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired before the transaction and released in finally after the
    // transaction ends, so it goes back for reuse even when the delete throws.
    final SupportSQLiteStatement _stmt = deleteAllStatement.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      deleteAllStatement.release(_stmt);
    }
  }

  @Override
  public CacheModel findByKey(final String key) {
    // id is the primary key, so LIMIT 1 only makes explicit that at most one row comes back.
    final String _sql = "SELECT * FROM CacheModel WHERE id = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // A null key is bound as NULL, and 'id = NULL' matches no row in SQL, so the lookup returns
    // null.
    if (key == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, key);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final CacheModel _result;
      if (_cursor.moveToFirst()) {
        _result = readRow(_cursor);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<CacheModel> getAll() {
    final String _sql = "SELECT * FROM CacheModel";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The list is pre-sized to the row count; an empty table gives an empty list, not null.
      final List<CacheModel> _result = new ArrayList<CacheModel>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(readRow(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Columns are found by name, so the order in which SELECT * returns them does not matter; a
   * missing column throws.
   */
  private static CacheModel readRow(Cursor _cursor) {
    return new CacheModel(
        _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "id")),
        _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "data")),
        _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "last_updated")),
        _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "expired")));
  }
}
