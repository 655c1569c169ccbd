package app.cache.database.dao;

import android.database.Cursor;

import com.hd.hdvideo.wallpaper.data.model.SearchHistoryModel;

import j.w.j_2;
import j.w.o_2;
import j.w.s_2;
import j.w.v;
import j.w.w;
import j.w.y;
import j.y.a.f;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

public final class SearchHistoryDaoImpl extends SearchHistoryDao {
  public final o_2 __db;

  public final j_2<SearchHistoryModel> insertionAdapter;

  public final y deleteStatement;

  public final y updateStatement;

  public SearchHistoryDaoImpl(o_2 __db) {
    this.__db = __db;
    this.insertionAdapter = new j_2(__db) {
      @Override
      public String c() {
        // OR REPLACE: a row that clashes with an existing key replaces it instead of failing the
        // insert.
        return "INSERT OR REPLACE INTO `search_history` (`query`,`time`,`hashTag`,`id`) VALUES (?,?,?,?)";
      }

      // Bind indexes 1 to 4 must follow the column list above; the model's name is stored in
      // hashTag.
      @Override
      public void e(f stmt, Object value) {
        SearchHistoryModel model = (SearchHistoryModel) value;
        if (model.getQuery() == null) {
          stmt.f0(1);
        } else {
          stmt.r(1, model.getQuery());
        }
        stmt.J(2, model.getTime());
        if (model.getName() == null) {
          stmt.f0(3);
        } else {
          stmt.r(3, model.getName());
        }
        stmt.J(4, model.getId());
      }
    };
    // Created and discarded; has no effect on this DAO.
    new AtomicBoolean(false);
    this.deleteStatement = new y(__db) {
      @Override
      public String c() {
        final String _query = "DELETE FROM search_history WHERE `query` = ?";
        return _query;
      }
    };
    this.updateStatement = new y(__db) {
      @Override
      public String c() {
        final String _query = "UPDATE search_history SET time = ?, id = ? WHERE `query` = ?";
        return _query;
      }
    };
  }

  @Override
  public m.a.a insert(final SearchHistoryModel historyModel) {
    // The work sits inside call(), so nothing is written until the callable runs.
    return new m.a.x.e.a.d(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.c();
        try {
          insertionAdapter.f(historyModel);
          __db.n();
          return null;
        } finally {
          // f() runs on every path; n() is reached only when the write did not throw.
          __db.f();
        }
      }
    });
  }

  @Override
  public int deleteByQuery(final String query) {
    // Unlike insert and update, this executes immediately rather than inside a callable.
    __db.b();
    final f _stmt = deleteStatement.a();
    if (query == null) {
      _stmt.f0(1);
    } else {
      _stmt.r(1, query);
    }
    __db.c();
    try {
      final int _result = _stmt.t();
      __db.n();
      return _result;
    } finally {
      __db.f();
      // In finally, so d() runs even when execution throws.
      deleteStatement.d(_stmt);
    }
  }

  @Override
  public m.a.o_2<List<SearchHistoryModel>> observeAll() {
    // Keeps the 20 newest entries by time; entries with the same time have no fixed order.
    final String _sql = "SELECT * FROM search_history ORDER BY time DESC LIMIT 20";
    final s_2 _statement = s_2.g(_sql, 0);
    final Callable<List<SearchHistoryModel>> _callable = new Callable<List<SearchHistoryModel>>() {
      @Override
      public List<SearchHistoryModel> call() throws Exception {
        // The query runs on each call(), not when observeAll is invoked; _statement is shared by
        // every run and h() is called only in finalize.
        final Cursor _cursor = j.w.c0.b_2.b(__db, _statement, false, null);
        try {
          final int _cursorIndexOfQuery = j.s.i0.a.r(_cursor, "query");
          final int _cursorIndexOfTime = j.s.i0.a.r(_cursor, "time");
          final int _cursorIndexOfName = j.s.i0.a.r(_cursor, "hashTag");
          final int _cursorIndexOfId = j.s.i0.a.r(_cursor, "id");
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
        _statement.h();
      }
    };
    // Read of v's static state; the value itself is not used.
    Object ignored = v.a_4;
    final w _source = new w(_callable);
    return new m.a.x.e.e.a<>(_source);
  }

  @Override
  public m.a.a updateTimeAndId(final String query, final long time, final long id) {
    return new m.a.x.e.a.d(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // Binds time, id and query in the order of the SET and WHERE placeholders; every row with
        // that query is updated.
        final f _stmt = updateStatement.a();
        _stmt.J(1, time);
        _stmt.J(2, id);
        if (query == null) {
          _stmt.f0(3);
        } else {
          _stmt.r(3, query);
        }
        __db.c();
        try {
          _stmt.t();
          __db.n();
          return null;
        } finally {
          __db.f();
          updateStatement.d(_stmt);
        }
      }
    });
  }

  @Override
  public SearchHistoryModel findByHashTag(final String query) {
    // LIMIT 1 without ORDER BY: when several rows share a hashTag, which one is returned is
    // unspecified.
    final String _sql = "SELECT * FROM search_history where hashTag = ? LIMIT 1";
    final s_2 _statement = s_2.g(_sql, 1);
    _statement.r(1, query);
    __db.b();
    final Cursor _cursor = j.w.c0.b_2.b(__db, _statement, false, null);
    try {
      final int _cursorIndexOfQuery = j.s.i0.a.r(_cursor, "query");
      final int _cursorIndexOfTime = j.s.i0.a.r(_cursor, "time");
      final int _cursorIndexOfName = j.s.i0.a.r(_cursor, "hashTag");
      final int _cursorIndexOfId = j.s.i0.a.r(_cursor, "id");
      final SearchHistoryModel _result;
      // Returns null when no row matches.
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
      _statement.h();
    }
  }
}
