/*
 * Implements the search history DAO against the search_history table through Room. The constructor
 * builds one insertion adapter and two shared statements, one for delete and one for update, and
 * the methods reuse them. insert and updateTimeAndId wrap their work in a Completable, and
 * observeAll wraps its work in a Single, so nothing touches the database until subscription.
 * deleteByQuery and findByHashTag run at once on the caller's thread. Each write runs in its own
 * transaction, and rows are mapped back to SearchHistoryModel by column name.
 */
package app.cache.database.dao;

import android.database.Cursor;

import com.hd.hdvideo.wallpaper.data.model.SearchHistoryModel;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

public final class SearchHistoryDaoImpl extends SearchHistoryDao {
  /**
   * The database that every statement and transaction here runs against; it is set once in the
   * constructor.
   */
  public final RoomDatabase __db;

  /**
   * Binds a model's query, time, name and id to the four placeholders in that order; with INSERT
   * OR REPLACE, a row that clashes on a unique or primary key is overwritten rather than rejected.
   */
  public final EntityInsertionAdapter<SearchHistoryModel> insertionAdapter;

  public final SharedSQLiteStatement deleteStatement;

  public final SharedSQLiteStatement updateStatement;

  public SearchHistoryDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.insertionAdapter = new EntityInsertionAdapter(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `search_history` (`query`,`time`,`hashTag`,`id`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Object value) {
        SearchHistoryModel model = (SearchHistoryModel) value;
        // A null query or name is bound as SQL NULL, while time and id are primitives and always
        // go through bindLong.
        if (model.getQuery() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, model.getQuery());
        }
        stmt.bindLong(2, model.getTime());
        if (model.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, model.getName());
        }
        stmt.bindLong(4, model.getId());
      }
    };
    // Created and discarded; has no effect on this DAO.
    new AtomicBoolean(false);
    // Room compiles each shared statement once, hands it out with acquire and takes it back with
    // release; the delete and the update each keep their own.
    this.deleteStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM search_history WHERE `query` = ?";
        return _query;
      }
    };
    this.updateStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE search_history SET time = ?, id = ? WHERE `query` = ?";
        return _query;
      }
    };
  }

  @Override
  public Completable insert(final SearchHistoryModel historyModel) {
    // fromCallable defers the write until subscription, and every subscription runs the insert
    // again.
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          insertionAdapter.insert(historyModel);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          // endTransaction() runs on every path; setTransactionSuccessful() is reached only when the write did not throw.
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public int deleteByQuery(final String query) {
    // The delete runs immediately on the calling thread, and this check fails on the main thread
    // unless the database allows main-thread queries.
    __db.assertNotMainThread();
    final SupportSQLiteStatement _stmt = deleteStatement.acquire();
    if (query == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, query);
    }
    __db.beginTransaction();
    try {
      // Returns the number of rows matched; for example, deleting a query stored once gives 1, and
      // an unknown query gives 0.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      // In finally, so release() runs even when execution throws.
      deleteStatement.release(_stmt);
    }
  }

  @Override
  public Single<List<SearchHistoryModel>> observeAll() {
    // Results come newest first by time and are capped at 20, so with 25 stored searches only the
    // 20 most recent are returned.
    final String _sql = "SELECT * FROM search_history ORDER BY time DESC LIMIT 20";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Callable<List<SearchHistoryModel>> _callable = new Callable<List<SearchHistoryModel>>() {
      @Override
      public List<SearchHistoryModel> call() throws Exception {
        // The query runs on each call(), not when observeAll is invoked; _statement is shared by
        // every run and release() is called only in finalize.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are found by name, and the lookup throws if a column is missing, so the table
          // must still have all four.
          final int _cursorIndexOfQuery = CursorUtil.getColumnIndexOrThrow(_cursor, "query");
          final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "hashTag");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          // The list's initial capacity comes from the row count, which the LIMIT keeps at 20 or
          // fewer.
          final List<SearchHistoryModel> _result = new ArrayList<SearchHistoryModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final SearchHistoryModel _item;
            final String _tmpQuery;
            if (_cursor.isNull(_cursorIndexOfQuery)) {
              _tmpQuery = null;
            } else {
              _tmpQuery = _cursor.getString(_cursorIndexOfQuery);
            }
            final long _tmpTime;
            _tmpTime = _cursor.getLong(_cursorIndexOfTime);
            // The constructor takes only query and time; name and id are filled in afterwards from
            // their columns.
            _item = new SearchHistoryModel(_tmpQuery,_tmpTime);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            _item.setName(_tmpName);
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            _item.setId(_tmpId);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    };
    // The Single emits the list, possibly empty, once per subscription.
    return Single.fromCallable(_callable);
  }

  @Override
  public Completable updateTimeAndId(final String query, final long time, final long id) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // Acquiring and binding happen inside call, so the shared statement is taken only when the
        // Completable is subscribed.
        final SupportSQLiteStatement _stmt = updateStatement.acquire();
        _stmt.bindLong(1, time);
        _stmt.bindLong(2, id);
        if (query == null) {
          _stmt.bindNull(3);
        } else {
          _stmt.bindString(3, query);
        }
        __db.beginTransaction();
        try {
          // The updated row count is discarded, so the Completable completes normally even when no
          // row has that query.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
          updateStatement.release(_stmt);
        }
      }
    });
  }

  @Override
  public SearchHistoryModel findByHashTag(final String query) {
    // Matches on the hashTag column, not on query, and LIMIT 1 keeps only the first row when
    // several share a tag.
    final String _sql = "SELECT * FROM search_history where hashTag = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // The parameter named query holds the hash tag value bound to the single placeholder.
    _statement.bindString(1, query);
    __db.assertNotMainThread();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfQuery = CursorUtil.getColumnIndexOrThrow(_cursor, "query");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "hashTag");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final SearchHistoryModel _result;
      // No matching row gives null rather than an exception, and the upsert mapper relies on this
      // to choose between update and insert.
      if(_cursor.moveToFirst()) {
        final SearchHistoryModel _item;
        final String _tmpQuery;
        if (_cursor.isNull(_cursorIndexOfQuery)) {
          _tmpQuery = null;
        } else {
          _tmpQuery = _cursor.getString(_cursorIndexOfQuery);
        }
        final long _tmpTime;
        _tmpTime = _cursor.getLong(_cursorIndexOfTime);
        _item = new SearchHistoryModel(_tmpQuery,_tmpTime);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item.setName(_tmpName);
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        _result = _item;
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // This statement is acquired on each call, so it is released here after the cursor is
      // closed.
      _statement.release();
    }
  }
}
