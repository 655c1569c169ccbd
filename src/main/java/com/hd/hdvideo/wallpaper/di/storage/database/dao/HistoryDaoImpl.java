/*
 * Keeps count-and-average rows for hashtags in Best_Hash_Tags, split by media kind. findHashTag
 * returns a stored row with its id filled in, and update matches rows by that id, while insert
 * lets SQLite pick a new id when the id is 0. findTopHashTags ranks the tags of one kind by count,
 * then by avg. Every method asserts it is not inside a suspending transaction, and writes commit
 * only if no exception escapes.
 */
package com.hd.hdvideo.wallpaper.di.storage.database.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.cache.database.dao.HistoryDao;
import com.hd.hdvideo.wallpaper.data.db.BestHashTags;

import java.util.ArrayList;
import java.util.List;

public final class HistoryDaoImpl extends HistoryDao {
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<BestHashTags> insertionAdapter;

  public final EntityDeletionOrUpdateAdapter<BestHashTags> updateAdapter;

  public HistoryDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.insertionAdapter = new EntityInsertionAdapter<BestHashTags>(__db) {
      @Override
      public String createQuery() {
        // id 0 becomes NULL, so SQLite assigns the next id.
        return "INSERT OR ABORT INTO `Best_Hash_Tags` (`hash_tags`,`is_image`,`count`,`avg`,`id`) VALUES (?,?,?,?,nullif(?, 0))";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BestHashTags value) {
        stmt.bindString(1, value.getHashTags());
        // Booleans are stored as 1 or 0, and findHashTag reads any nonzero value back as true.
        stmt.bindLong(2, value.isImage() ? 1 : 0);
        stmt.bindLong(3, value.getCount());
        stmt.bindDouble(4, value.getAvg());
        stmt.bindLong(5, value.getId());
      }
    };
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<BestHashTags>(__db) {
      @Override
      public String createQuery() {
        // The id is both set and matched, with the same value bound at positions 5 and 6, so it
        // never changes. An entity still holding id 0 matches no row, and the update does nothing.
        return "UPDATE OR ABORT `Best_Hash_Tags` SET `hash_tags` = ?,`is_image` = ?,`count` = ?,`avg` = ?,`id` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BestHashTags value) {
        stmt.bindString(1, value.getHashTags());
        stmt.bindLong(2, value.isImage() ? 1 : 0);
        stmt.bindLong(3, value.getCount());
        stmt.bindDouble(4, value.getAvg());
        stmt.bindLong(5, value.getId());
        stmt.bindLong(6, value.getId());
      }
    };
  }

  @Override
  public void insert(final BestHashTags hashTags) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      insertionAdapter.insert(hashTags);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final BestHashTags hashTags) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of rows changed, which is dropped here.
      updateAdapter.handle(hashTags);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public BestHashTags findHashTag(final boolean isImage, final String tag) {
    final String _sql = "SELECT * FROM Best_Hash_Tags WHERE is_image = ? AND hash_tags = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    _statement.bindLong(1, isImage ? 1 : 0);
    // A null tag is bound as NULL, which 'hash_tags = NULL' never matches, so the result is null.
    if (tag == null) {
      _statement.bindNull(2);
    } else {
      _statement.bindString(2, tag);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfHashTags = CursorUtil.getColumnIndexOrThrow(_cursor, "hash_tags");
      final int _cursorIndexOfIsImage = CursorUtil.getColumnIndexOrThrow(_cursor, "is_image");
      final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
      final int _cursorIndexOfAvg = CursorUtil.getColumnIndexOrThrow(_cursor, "avg");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final BestHashTags _result;
      if (_cursor.moveToFirst()) {
        _result = new BestHashTags(_cursor.getString(_cursorIndexOfHashTags),
            _cursor.getInt(_cursorIndexOfIsImage) != 0, _cursor.getInt(_cursorIndexOfCount),
            _cursor.getDouble(_cursorIndexOfAvg));
        // id is not a constructor parameter, so it is copied after construction; without this step
        // a later update would match no row.
        _result.setId(_cursor.getInt(_cursorIndexOfId));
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
  public List<String> findTopHashTags(final boolean isImage, final int limit) {
    // Ties on count fall back to avg. For example, with A (count 5, avg 2.0), B (5, 3.5) and C (7,
    // 1.0) and limit 2, the result is C, B.
    final String _sql = "SELECT hash_tags FROM Best_Hash_Tags WHERE is_image = ? ORDER BY count DESC, avg DESC LIMIT ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    _statement.bindLong(1, isImage ? 1 : 0);
    // In SQLite a negative LIMIT means no limit, so every tag of that kind would come back.
    _statement.bindLong(2, limit);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        // Only hash_tags is selected, so it is column 0.
        _result.add(_cursor.getString(0));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
