package app.cache.database.dao;

import android.database.Cursor;

import com.hd.hdvideo.wallpaper.data.model.WallpaperModel;

import j.s.i0.a;
import j.w.c0.b_2;
import j.w.j_2;
import j.w.o_2;
import j.w.s_2;
import j.w.v;
import j.w.y;
import j.y.a.f;
import m.a.x.e.a.d;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Maps WallpaperModel objects to rows of the Wallpaper table. The insert SQL and the four readers
 * each list the same seventeen columns, so a new field has to be added to every one of them.
 */
public final class WallpaperDaoImpl implements WallpaperDao {
    public final o_2 database;
    public final j_2<WallpaperModel> insertAdapter;
    public final y setFavoriteStatement;
    public final y setRewardAdShownStatement;
    public final y setDownloadedStatement;


    /**
     * Every statement is built once here and reused for the life of this object. The SQL each one
     * returns never changes.
     */
    public WallpaperDaoImpl(o_2 database) {
        this.database = database;
        insertAdapter = new j_2<WallpaperModel>(database) {
            @Override
            public String c() {
                // The seventeen placeholders are filled by position in e(): the Nth column named
                // here is bound at index N. Reordering this list without renumbering e() puts
                // values into the wrong columns. When a row conflicts on a unique constraint,
                // SQLite deletes the old row and inserts this one. Every column, the flags
                // included, then takes the model's current values, so re-inserting a stale model
                // overwrites newer flags.
                return "INSERT OR REPLACE INTO `Wallpaper` (`id`,`name`,`url`,`hashTag`,`categories`,`imgSize`,`count`,`lang`,`hasShownRewardAd`,`hasDownloaded`,`isFavorite`,`isPlaylist`,`lastUpdated`,`screenRatio`,`contentType`,`vipNumber`,`isTopDevices`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            // Indices start at 1, as in SQLite binding. For each nullable text field, both
            // branches must use the same index, because only one of them runs for a given model.
            @Override
            public void e(f statement, WallpaperModel value) {
                if (value.getId()==null) {
                    statement.f0(1);
                } else {
                    statement.r(1, value.getId());
                }

                if (value.getName()==null) {
                    statement.f0(2);
                } else {
                    statement.r(2, value.getName());
                }

                if (value.getUrl()==null) {
                    statement.f0(3);
                } else {
                    statement.r(3, value.getUrl());
                }

                if (value.getHashTag()==null) {
                    statement.f0(4);
                } else {
                    statement.r(4, value.getHashTag());
                }

                if (value.getCategories()==null) {
                    statement.f0(5);
                } else {
                    statement.r(5, value.getCategories());
                }

                if (value.getImgSize()==null) {
                    statement.f0(6);
                } else {
                    statement.r(6, value.getImgSize());
                }

                if (value.getCount()==null) {
                    statement.f0(7);
                } else {
                    statement.r(7, value.getCount());
                }

                if (value.getLang()==null) {
                    statement.f0(8);
                } else {
                    statement.r(8, value.getLang());
                }

                // Booleans are written only as 1 or 0. The readers treat any non-zero value as
                // true.
                statement.J(9, value.getHasShownRewardAd() ? 1 : 0);

                statement.J(10, value.getHasDownloaded() ? 1 : 0);

                statement.J(11, value.isFavorite() ? 1 : 0);

                statement.J(12, value.isPlaylist() ? 1 : 0);

                // getAllWallpapers sorts on this value, largest first, so it controls playlist
                // order.
                statement.J(13, value.getLastUpdated());

                statement.J(14, value.getScreenRatio());

                if (value.getContentType()==null) {
                    statement.f0(15);
                } else {
                    statement.r(15, value.getContentType());
                }

                statement.J(16, value.getVipNumber());

                // This is the 17th and last placeholder. A new column needs another ? in the SQL
                // and index 18 here.
                statement.J(17, value.isTopDevices() ? 1 : 0);
            }
        };
        
        new AtomicBoolean(false);
        new AtomicBoolean(false);
        // Each of the three update statements takes two parameters in this order: the flag value
        // (1 or 0) at index 1, then the row id at index 2.
        setDownloadedStatement = new y(database) {
            @Override
            public String c() {
                return "UPDATE Wallpaper SET hasDownloaded = ? WHERE id = ?";
            }
        };
        setRewardAdShownStatement = new y(database) {
            @Override
            public String c() {
                return "UPDATE Wallpaper SET hasShownRewardAd = ? WHERE id = ?";
            }
        };
        setFavoriteStatement = new y(database) {
            @Override
            public String c() {
                return "UPDATE Wallpaper SET isFavorite = ? WHERE id = ?";
            }
        };

        new AtomicBoolean(false);
    }

    @Override
    public m.a.a insert(WallpaperModel... wallpapers) {
        // The insert sits inside call(), so it runs when that callable runs, not when this method
        // builds it. Each run writes the whole array between one c() and one f().
        return new d(new Callable() {
            @Override
            public Object call() {
                // f() in the finally block runs on every path. n() is reached only when g()
                // returns without throwing, so a failed batch never gets to n().
                database.c();
                try {
                    insertAdapter.g(wallpapers);
                    database.n();
                    return null;
                } finally {
                    database.f();
                }
            }
        });
    }

    @Override
    public void deleteWallpapers(WallpaperModel... wallpapers) {
        database.b();
        database.c();
        try {
            insertAdapter.g(wallpapers);
            database.n();
        } finally {
            database.f();
        }
    }


    @Override
    public m.a.a updateLiked(String id, boolean isLiked) {
        return new d(new Callable() {
            @Override
            public Object call() {
                final f statement = setRewardAdShownStatement.a();
                statement.J( 1, isLiked ? 1 : 0);
                // In SQL, id = NULL is never true, so a null id leaves every row unchanged.
                if (id==null) {
                    statement.f0(2);
                } else {
                    statement.r(2, id);
                }

                // The parameters are bound before c(). The finally block runs even when t()
                // throws, so f() is called and the shared statement goes back on failure too.
                database.c();
                try {
                    statement.t();
                    database.n();
                    return null;
                } finally {
                    database.f();
                    // hand the shared statement back for reuse
                    if (statement == setRewardAdShownStatement.c) {
                        setRewardAdShownStatement.a_4.set(false);
                    }
                }
            }
        });
    }

    @Override
    public m.a.a updateVip(String id, boolean isVip) {
        return new d(new Callable() {
            @Override
            public Object call() {
                final f statement = setDownloadedStatement.a();
                statement.J(1, isVip ? 1 : 0);
                // Same null-id rule as above: with a null id no row matches.
                if (id==null) {
                    statement.f0(2);
                } else {
                    statement.r(2, id);
                }

                database.c();
                try {
                    statement.t();
                    database.n();
                    return null;
                } finally {
                    database.f();
                    // hand the shared statement back for reuse
                    if (statement == setDownloadedStatement.c) {
                        setDownloadedStatement.a_4.set(false);
                    }
                }
            }
        });
    }

    @Override
    public m.a.a updateDownloaded(String id, boolean isDownloaded) {
        return new d(new Callable() {
            @Override
            public Object call() {
                final f statement = setFavoriteStatement.a();
                statement.J(1, isDownloaded ? 1 : 0);
                if (id==null) {
                    statement.f0(2);
                } else {
                    statement.r(2, id);
                }

                database.c();
                try {
                    statement.t();
                    database.n();
                    return null;
                } finally {
                    database.f();
                    // hand the shared statement back for reuse
                    if (statement == setFavoriteStatement.c) {
                        setFavoriteStatement.a_4.set(false);
                    }
                }
            }
        });
    }

    /**
     * The flag is bound once, when this method is called, and every later run of call() reuses
     * that value. Only rows whose isFavorite equals exactly the bound 1 or 0 are returned.
     */
    @Override
    public m.a.d<List<WallpaperModel>> observeLikedWallpapers(boolean isFavorite) {
        final String _sql = "SELECT * FROM Wallpaper WHERE isFavorite = ?";
        final s_2 statement = s_2.g(_sql, 1);
        int _argIndex = 1;
        final int _tmp = isFavorite ? 1 : 0;
        statement.J(_argIndex, _tmp);
        return v.a(database, false, new String[] { "Wallpaper" }, new Callable() {

            // statement.h() runs only when this callable is collected, not after each call().
            // Every run of call() reuses the same bound statement.
            @Override
            public void finalize() {
                statement.h();
            }

            @Override
            public Object call() {
                // The cursor is closed in finally after each run. The statement is left as it is
                // for the next run.
                final Cursor _tmpCursor = b_2.b(database, statement, false, null);
                try {
                    final int _cursorIndexOfId = a.r(_tmpCursor, "id");
                    final int _cursorIndexOfName = a.r(_tmpCursor, "name");
                    final int _cursorIndexOfUrl = a.r(_tmpCursor, "url");
                    final int _cursorIndexOfHashTag = a.r(_tmpCursor, "hashTag");
                    final int _cursorIndexOfCategories = a.r(_tmpCursor, "categories");
                    final int _cursorIndexOfImgSize = a.r(_tmpCursor, "imgSize");
                    final int _cursorIndexOfCount = a.r(_tmpCursor, "count");
                    final int _cursorIndexOfLang = a.r(_tmpCursor, "lang");
                    final int _cursorIndexOfHasShownRewardAd = a.r(_tmpCursor, "hasShownRewardAd");
                    final int _cursorIndexOfHasDownloaded = a.r(_tmpCursor, "hasDownloaded");
                    final int _cursorIndexOfIsFavorite = a.r(_tmpCursor, "isFavorite");
                    final int _cursorIndexOfIsPlaylist = a.r(_tmpCursor, "isPlaylist");
                    final int _cursorIndexOfLastUpdated = a.r(_tmpCursor, "lastUpdated");
                    final int _cursorIndexOfScreenRatio = a.r(_tmpCursor, "screenRatio");
                    final int _cursorIndexOfContentType = a.r(_tmpCursor, "contentType");
                    final int _cursorIndexOfVipNumber = a.r(_tmpCursor, "vipNumber");
                    final int _cursorIndexOfIsTopDevices = a.r(_tmpCursor, "isTopDevices");
                    // The list is sized from the row count. An empty result gives an empty list,
                    // never null.
                    final List<WallpaperModel> _result = new ArrayList<WallpaperModel>(_tmpCursor.getCount());
                    while(_tmpCursor.moveToNext()) {
                        final WallpaperModel _item;
                        _item = new WallpaperModel();
                        final String _tmpId;
                        // Each string column is checked with isNull first, so a NULL column sets
                        // the field to null.
                        if (_tmpCursor.isNull(_cursorIndexOfId)) {
                            _tmpId = null;
                        } else {
                            _tmpId = _tmpCursor.getString(_cursorIndexOfId);
                        }
                        _item.setId(_tmpId);
                        final String _tmpName;
                        if (_tmpCursor.isNull(_cursorIndexOfName)) {
                            _tmpName = null;
                        } else {
                            _tmpName = _tmpCursor.getString(_cursorIndexOfName);
                        }
                        _item.setName(_tmpName);
                        final String _tmpUrl;
                        if (_tmpCursor.isNull(_cursorIndexOfUrl)) {
                            _tmpUrl = null;
                        } else {
                            _tmpUrl = _tmpCursor.getString(_cursorIndexOfUrl);
                        }
                        _item.setUrl(_tmpUrl);
                        final String _tmpHashTag;
                        if (_tmpCursor.isNull(_cursorIndexOfHashTag)) {
                            _tmpHashTag = null;
                        } else {
                            _tmpHashTag = _tmpCursor.getString(_cursorIndexOfHashTag);
                        }
                        _item.setHashTag(_tmpHashTag);
                        final String _tmpCategories;
                        if (_tmpCursor.isNull(_cursorIndexOfCategories)) {
                            _tmpCategories = null;
                        } else {
                            _tmpCategories = _tmpCursor.getString(_cursorIndexOfCategories);
                        }
                        _item.setCategories(_tmpCategories);
                        final String _tmpImgSize;
                        if (_tmpCursor.isNull(_cursorIndexOfImgSize)) {
                            _tmpImgSize = null;
                        } else {
                            _tmpImgSize = _tmpCursor.getString(_cursorIndexOfImgSize);
                        }
                        _item.setImgSize(_tmpImgSize);
                        final String _tmpCount;
                        if (_tmpCursor.isNull(_cursorIndexOfCount)) {
                            _tmpCount = null;
                        } else {
                            _tmpCount = _tmpCursor.getString(_cursorIndexOfCount);
                        }
                        _item.setCount(_tmpCount);
                        final String _tmpLang;
                        if (_tmpCursor.isNull(_cursorIndexOfLang)) {
                            _tmpLang = null;
                        } else {
                            _tmpLang = _tmpCursor.getString(_cursorIndexOfLang);
                        }
                        _item.setLang(_tmpLang);
                        final boolean _tmpHasShownRewardAd;
                        final int _tmp_1;
                        // The stored int is compared with 0: a stored 1 or 2 gives true, and 0
                        // gives false.
                        _tmp_1 = _tmpCursor.getInt(_cursorIndexOfHasShownRewardAd);
                        _tmpHasShownRewardAd = _tmp_1 != 0;
                        _item.setHasShownRewardAd(_tmpHasShownRewardAd);
                        final boolean _tmpHasDownloaded;
                        final int _tmp_2;
                        _tmp_2 = _tmpCursor.getInt(_cursorIndexOfHasDownloaded);
                        _tmpHasDownloaded = _tmp_2 != 0;
                        _item.setHasDownloaded(_tmpHasDownloaded);
                        final boolean _tmpIsFavorite;
                        final int _tmp_3;
                        _tmp_3 = _tmpCursor.getInt(_cursorIndexOfIsFavorite);
                        _tmpIsFavorite = _tmp_3 != 0;
                        _item.setFavorite(_tmpIsFavorite);
                        final boolean _tmpIsPlaylist;
                        final int _tmp_4;
                        _tmp_4 = _tmpCursor.getInt(_cursorIndexOfIsPlaylist);
                        _tmpIsPlaylist = _tmp_4 != 0;
                        _item.setPlaylist(_tmpIsPlaylist);
                        final long _tmpLastUpdated;
                        // lastUpdated is read with getLong, so the full 64-bit value written by
                        // the insert comes back intact.
                        _tmpLastUpdated = _tmpCursor.getLong(_cursorIndexOfLastUpdated);
                        _item.setLastUpdated(_tmpLastUpdated);
                        final int _tmpScreenRatio;
                        _tmpScreenRatio = _tmpCursor.getInt(_cursorIndexOfScreenRatio);
                        _item.setScreenRatio(_tmpScreenRatio);
                        final String _tmpContentType;
                        if (_tmpCursor.isNull(_cursorIndexOfContentType)) {
                            _tmpContentType = null;
                        } else {
                            _tmpContentType = _tmpCursor.getString(_cursorIndexOfContentType);
                        }
                        _item.setContentType(_tmpContentType);
                        final int _tmpVipNumber;
                        _tmpVipNumber = _tmpCursor.getInt(_cursorIndexOfVipNumber);
                        _item.setVipNumber(_tmpVipNumber);
                        final boolean _tmpIsTopDevices;
                        final int _tmp_5;
                        _tmp_5 = _tmpCursor.getInt(_cursorIndexOfIsTopDevices);
                        _tmpIsTopDevices = _tmp_5 != 0;
                        _item.setTopDevices(_tmpIsTopDevices);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _tmpCursor.close();
                }
            }
        });
    }

    /**
     * Same pattern as observeLikedWallpapers, filtered on hasDownloaded instead. The bound value
     * is fixed when this method is called.
     */
    @Override
    public m.a.d<List<WallpaperModel>> observeDownloadedWallpapers(boolean hasDownloaded) {
        final String _sql = "SELECT * FROM Wallpaper WHERE hasDownloaded = ?";
        final s_2 statement = s_2.g(_sql, 1);
        int _argIndex = 1;
        final int _tmp = hasDownloaded ? 1 : 0;
        statement.J(_argIndex, _tmp);
        return v.a(database, false, new String[] { "Wallpaper" }, new Callable() {

            // As above, h() is tied to the callable being collected, because call() reuses this
            // statement on every run.
            @Override
            public void finalize() {
                statement.h();
            }

            @Override
            public Object call() {
                final Cursor _tmpCursor = b_2.b(database, statement, false, null);
                try {
                    final int _cursorIndexOfId = a.r(_tmpCursor, "id");
                    final int _cursorIndexOfName = a.r(_tmpCursor, "name");
                    final int _cursorIndexOfUrl = a.r(_tmpCursor, "url");
                    final int _cursorIndexOfHashTag = a.r(_tmpCursor, "hashTag");
                    final int _cursorIndexOfCategories = a.r(_tmpCursor, "categories");
                    final int _cursorIndexOfImgSize = a.r(_tmpCursor, "imgSize");
                    final int _cursorIndexOfCount = a.r(_tmpCursor, "count");
                    final int _cursorIndexOfLang = a.r(_tmpCursor, "lang");
                    final int _cursorIndexOfHasShownRewardAd = a.r(_tmpCursor, "hasShownRewardAd");
                    final int _cursorIndexOfHasDownloaded = a.r(_tmpCursor, "hasDownloaded");
                    final int _cursorIndexOfIsFavorite = a.r(_tmpCursor, "isFavorite");
                    final int _cursorIndexOfIsPlaylist = a.r(_tmpCursor, "isPlaylist");
                    final int _cursorIndexOfLastUpdated = a.r(_tmpCursor, "lastUpdated");
                    final int _cursorIndexOfScreenRatio = a.r(_tmpCursor, "screenRatio");
                    final int _cursorIndexOfContentType = a.r(_tmpCursor, "contentType");
                    final int _cursorIndexOfVipNumber = a.r(_tmpCursor, "vipNumber");
                    final int _cursorIndexOfIsTopDevices = a.r(_tmpCursor, "isTopDevices");
                    final List<WallpaperModel> _result = new ArrayList<WallpaperModel>(_tmpCursor.getCount());
                    while(_tmpCursor.moveToNext()) {
                        final WallpaperModel _item;
                        _item = new WallpaperModel();
                        final String _tmpId;
                        if (_tmpCursor.isNull(_cursorIndexOfId)) {
                            _tmpId = null;
                        } else {
                            _tmpId = _tmpCursor.getString(_cursorIndexOfId);
                        }
                        _item.setId(_tmpId);
                        final String _tmpName;
                        if (_tmpCursor.isNull(_cursorIndexOfName)) {
                            _tmpName = null;
                        } else {
                            _tmpName = _tmpCursor.getString(_cursorIndexOfName);
                        }
                        _item.setName(_tmpName);
                        final String _tmpUrl;
                        if (_tmpCursor.isNull(_cursorIndexOfUrl)) {
                            _tmpUrl = null;
                        } else {
                            _tmpUrl = _tmpCursor.getString(_cursorIndexOfUrl);
                        }
                        _item.setUrl(_tmpUrl);
                        final String _tmpHashTag;
                        if (_tmpCursor.isNull(_cursorIndexOfHashTag)) {
                            _tmpHashTag = null;
                        } else {
                            _tmpHashTag = _tmpCursor.getString(_cursorIndexOfHashTag);
                        }
                        _item.setHashTag(_tmpHashTag);
                        final String _tmpCategories;
                        if (_tmpCursor.isNull(_cursorIndexOfCategories)) {
                            _tmpCategories = null;
                        } else {
                            _tmpCategories = _tmpCursor.getString(_cursorIndexOfCategories);
                        }
                        _item.setCategories(_tmpCategories);
                        final String _tmpImgSize;
                        if (_tmpCursor.isNull(_cursorIndexOfImgSize)) {
                            _tmpImgSize = null;
                        } else {
                            _tmpImgSize = _tmpCursor.getString(_cursorIndexOfImgSize);
                        }
                        _item.setImgSize(_tmpImgSize);
                        final String _tmpCount;
                        if (_tmpCursor.isNull(_cursorIndexOfCount)) {
                            _tmpCount = null;
                        } else {
                            _tmpCount = _tmpCursor.getString(_cursorIndexOfCount);
                        }
                        _item.setCount(_tmpCount);
                        final String _tmpLang;
                        if (_tmpCursor.isNull(_cursorIndexOfLang)) {
                            _tmpLang = null;
                        } else {
                            _tmpLang = _tmpCursor.getString(_cursorIndexOfLang);
                        }
                        _item.setLang(_tmpLang);
                        final boolean _tmpHasShownRewardAd;
                        final int _tmp_1;
                        _tmp_1 = _tmpCursor.getInt(_cursorIndexOfHasShownRewardAd);
                        _tmpHasShownRewardAd = _tmp_1 != 0;
                        _item.setHasShownRewardAd(_tmpHasShownRewardAd);
                        final boolean _tmpHasDownloaded;
                        final int _tmp_2;
                        _tmp_2 = _tmpCursor.getInt(_cursorIndexOfHasDownloaded);
                        _tmpHasDownloaded = _tmp_2 != 0;
                        _item.setHasDownloaded(_tmpHasDownloaded);
                        final boolean _tmpIsFavorite;
                        final int _tmp_3;
                        _tmp_3 = _tmpCursor.getInt(_cursorIndexOfIsFavorite);
                        _tmpIsFavorite = _tmp_3 != 0;
                        _item.setFavorite(_tmpIsFavorite);
                        final boolean _tmpIsPlaylist;
                        final int _tmp_4;
                        _tmp_4 = _tmpCursor.getInt(_cursorIndexOfIsPlaylist);
                        _tmpIsPlaylist = _tmp_4 != 0;
                        _item.setPlaylist(_tmpIsPlaylist);
                        final long _tmpLastUpdated;
                        _tmpLastUpdated = _tmpCursor.getLong(_cursorIndexOfLastUpdated);
                        _item.setLastUpdated(_tmpLastUpdated);
                        final int _tmpScreenRatio;
                        _tmpScreenRatio = _tmpCursor.getInt(_cursorIndexOfScreenRatio);
                        _item.setScreenRatio(_tmpScreenRatio);
                        final String _tmpContentType;
                        if (_tmpCursor.isNull(_cursorIndexOfContentType)) {
                            _tmpContentType = null;
                        } else {
                            _tmpContentType = _tmpCursor.getString(_cursorIndexOfContentType);
                        }
                        _item.setContentType(_tmpContentType);
                        final int _tmpVipNumber;
                        _tmpVipNumber = _tmpCursor.getInt(_cursorIndexOfVipNumber);
                        _item.setVipNumber(_tmpVipNumber);
                        final boolean _tmpIsTopDevices;
                        final int _tmp_5;
                        _tmp_5 = _tmpCursor.getInt(_cursorIndexOfIsTopDevices);
                        _tmpIsTopDevices = _tmp_5 != 0;
                        _item.setTopDevices(_tmpIsTopDevices);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _tmpCursor.close();
                }
            }
        });
    }

    /**
     * The query runs before this method returns. It yields only rows with isPlaylist = 1, ordered
     * by lastUpdated from largest to smallest: rows with 300, 100 and 200 come back as 300, 200,
     * 100. Rows with equal lastUpdated have no fixed order. An empty table gives an empty list.
     */
    @Override
    public List<WallpaperModel> getAllWallpapers() {
        final String _sql = "SELECT * FROM Wallpaper WHERE isPlaylist = 1 ORDER BY lastUpdated DESC";
        final s_2 statement = s_2.g(_sql, 0);
        database.b();
        final Cursor _tmpCursor = b_2.b(database, statement, false, null);
        try {
            final int _cursorIndexOfId = a.r(_tmpCursor, "id");
            final int _cursorIndexOfName = a.r(_tmpCursor, "name");
            final int _cursorIndexOfUrl = a.r(_tmpCursor, "url");
            final int _cursorIndexOfHashTag = a.r(_tmpCursor, "hashTag");
            final int _cursorIndexOfCategories = a.r(_tmpCursor, "categories");
            final int _cursorIndexOfImgSize = a.r(_tmpCursor, "imgSize");
            final int _cursorIndexOfCount = a.r(_tmpCursor, "count");
            final int _cursorIndexOfLang = a.r(_tmpCursor, "lang");
            final int _cursorIndexOfHasShownRewardAd = a.r(_tmpCursor, "hasShownRewardAd");
            final int _cursorIndexOfHasDownloaded = a.r(_tmpCursor, "hasDownloaded");
            final int _cursorIndexOfIsFavorite = a.r(_tmpCursor, "isFavorite");
            final int _cursorIndexOfIsPlaylist = a.r(_tmpCursor, "isPlaylist");
            final int _cursorIndexOfLastUpdated = a.r(_tmpCursor, "lastUpdated");
            final int _cursorIndexOfScreenRatio = a.r(_tmpCursor, "screenRatio");
            final int _cursorIndexOfContentType = a.r(_tmpCursor, "contentType");
            final int _cursorIndexOfVipNumber = a.r(_tmpCursor, "vipNumber");
            final int _cursorIndexOfIsTopDevices = a.r(_tmpCursor, "isTopDevices");
            final List<WallpaperModel> _result = new ArrayList<WallpaperModel>(_tmpCursor.getCount());
            while(_tmpCursor.moveToNext()) {
                final WallpaperModel _item;
                _item = new WallpaperModel();
                final String _tmpId;
                if (_tmpCursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                } else {
                    _tmpId = _tmpCursor.getString(_cursorIndexOfId);
                }
                _item.setId(_tmpId);
                final String _tmpName;
                if (_tmpCursor.isNull(_cursorIndexOfName)) {
                    _tmpName = null;
                } else {
                    _tmpName = _tmpCursor.getString(_cursorIndexOfName);
                }
                _item.setName(_tmpName);
                final String _tmpUrl;
                if (_tmpCursor.isNull(_cursorIndexOfUrl)) {
                    _tmpUrl = null;
                } else {
                    _tmpUrl = _tmpCursor.getString(_cursorIndexOfUrl);
                }
                _item.setUrl(_tmpUrl);
                final String _tmpHashTag;
                if (_tmpCursor.isNull(_cursorIndexOfHashTag)) {
                    _tmpHashTag = null;
                } else {
                    _tmpHashTag = _tmpCursor.getString(_cursorIndexOfHashTag);
                }
                _item.setHashTag(_tmpHashTag);
                final String _tmpCategories;
                if (_tmpCursor.isNull(_cursorIndexOfCategories)) {
                    _tmpCategories = null;
                } else {
                    _tmpCategories = _tmpCursor.getString(_cursorIndexOfCategories);
                }
                _item.setCategories(_tmpCategories);
                final String _tmpImgSize;
                if (_tmpCursor.isNull(_cursorIndexOfImgSize)) {
                    _tmpImgSize = null;
                } else {
                    _tmpImgSize = _tmpCursor.getString(_cursorIndexOfImgSize);
                }
                _item.setImgSize(_tmpImgSize);
                final String _tmpCount;
                if (_tmpCursor.isNull(_cursorIndexOfCount)) {
                    _tmpCount = null;
                } else {
                    _tmpCount = _tmpCursor.getString(_cursorIndexOfCount);
                }
                _item.setCount(_tmpCount);
                final String _tmpLang;
                if (_tmpCursor.isNull(_cursorIndexOfLang)) {
                    _tmpLang = null;
                } else {
                    _tmpLang = _tmpCursor.getString(_cursorIndexOfLang);
                }
                _item.setLang(_tmpLang);
                final boolean _tmpHasShownRewardAd;
                final int _tmp;
                _tmp = _tmpCursor.getInt(_cursorIndexOfHasShownRewardAd);
                _tmpHasShownRewardAd = _tmp != 0;
                _item.setHasShownRewardAd(_tmpHasShownRewardAd);
                final boolean _tmpHasDownloaded;
                final int _tmp_1;
                _tmp_1 = _tmpCursor.getInt(_cursorIndexOfHasDownloaded);
                _tmpHasDownloaded = _tmp_1 != 0;
                _item.setHasDownloaded(_tmpHasDownloaded);
                final boolean _tmpIsFavorite;
                final int _tmp_2;
                _tmp_2 = _tmpCursor.getInt(_cursorIndexOfIsFavorite);
                _tmpIsFavorite = _tmp_2 != 0;
                _item.setFavorite(_tmpIsFavorite);
                final boolean _tmpIsPlaylist;
                final int _tmp_3;
                _tmp_3 = _tmpCursor.getInt(_cursorIndexOfIsPlaylist);
                _tmpIsPlaylist = _tmp_3 != 0;
                _item.setPlaylist(_tmpIsPlaylist);
                final long _tmpLastUpdated;
                _tmpLastUpdated = _tmpCursor.getLong(_cursorIndexOfLastUpdated);
                _item.setLastUpdated(_tmpLastUpdated);
                final int _tmpScreenRatio;
                _tmpScreenRatio = _tmpCursor.getInt(_cursorIndexOfScreenRatio);
                _item.setScreenRatio(_tmpScreenRatio);
                final String _tmpContentType;
                if (_tmpCursor.isNull(_cursorIndexOfContentType)) {
                    _tmpContentType = null;
                } else {
                    _tmpContentType = _tmpCursor.getString(_cursorIndexOfContentType);
                }
                _item.setContentType(_tmpContentType);
                final int _tmpVipNumber;
                _tmpVipNumber = _tmpCursor.getInt(_cursorIndexOfVipNumber);
                _item.setVipNumber(_tmpVipNumber);
                final boolean _tmpIsTopDevices;
                final int _tmp_4;
                _tmp_4 = _tmpCursor.getInt(_cursorIndexOfIsTopDevices);
                _tmpIsTopDevices = _tmp_4 != 0;
                _item.setTopDevices(_tmpIsTopDevices);
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor is closed first, then h() is called, and both run even if mapping a row
            // throws. Unlike the observe methods, this statement serves one query only, so h() is
            // called here and not on collection.
            _tmpCursor.close();
            statement.h();
        }
    }

    /**
     * Returns the first row whose id matches, or null when none does. With no ORDER BY, if several
     * rows share an id, which one LIMIT 1 keeps is not fixed.
     */
    @Override
    public WallpaperModel findWallpaperById(String id) {
        final String _sql = "SELECT * FROM Wallpaper WHERE id = ? LIMIT 1";
        final s_2 statement = s_2.g(_sql, 1);
        int _argIndex = 1;
        // A null id takes this branch, and since id = NULL is never true in SQL, the method then
        // always returns null.
        if (id==null) {
            statement.f0(_argIndex);
        } else {
            statement.r(_argIndex, id);
        }
        database.b();
        final Cursor _tmpCursor = b_2.b(database, statement, false, null);
        try {
            final int _cursorIndexOfId = a.r(_tmpCursor, "id");
            final int _cursorIndexOfName = a.r(_tmpCursor, "name");
            final int _cursorIndexOfUrl = a.r(_tmpCursor, "url");
            final int _cursorIndexOfHashTag = a.r(_tmpCursor, "hashTag");
            final int _cursorIndexOfCategories = a.r(_tmpCursor, "categories");
            final int _cursorIndexOfImgSize = a.r(_tmpCursor, "imgSize");
            final int _cursorIndexOfCount = a.r(_tmpCursor, "count");
            final int _cursorIndexOfLang = a.r(_tmpCursor, "lang");
            final int _cursorIndexOfHasShownRewardAd = a.r(_tmpCursor, "hasShownRewardAd");
            final int _cursorIndexOfHasDownloaded = a.r(_tmpCursor, "hasDownloaded");
            final int _cursorIndexOfIsFavorite = a.r(_tmpCursor, "isFavorite");
            final int _cursorIndexOfIsPlaylist = a.r(_tmpCursor, "isPlaylist");
            final int _cursorIndexOfLastUpdated = a.r(_tmpCursor, "lastUpdated");
            final int _cursorIndexOfScreenRatio = a.r(_tmpCursor, "screenRatio");
            final int _cursorIndexOfContentType = a.r(_tmpCursor, "contentType");
            final int _cursorIndexOfVipNumber = a.r(_tmpCursor, "vipNumber");
            final int _cursorIndexOfIsTopDevices = a.r(_tmpCursor, "isTopDevices");
            final WallpaperModel _result;
            // moveToFirst() is false on an empty cursor, which leaves _result null.
            if (_tmpCursor.moveToFirst()) {
                _result = new WallpaperModel();
                final String _tmpId;
                if (_tmpCursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                } else {
                    _tmpId = _tmpCursor.getString(_cursorIndexOfId);
                }
                _result.setId(_tmpId);
                final String _tmpName;
                if (_tmpCursor.isNull(_cursorIndexOfName)) {
                    _tmpName = null;
                } else {
                    _tmpName = _tmpCursor.getString(_cursorIndexOfName);
                }
                _result.setName(_tmpName);
                final String _tmpUrl;
                if (_tmpCursor.isNull(_cursorIndexOfUrl)) {
                    _tmpUrl = null;
                } else {
                    _tmpUrl = _tmpCursor.getString(_cursorIndexOfUrl);
                }
                _result.setUrl(_tmpUrl);
                final String _tmpHashTag;
                if (_tmpCursor.isNull(_cursorIndexOfHashTag)) {
                    _tmpHashTag = null;
                } else {
                    _tmpHashTag = _tmpCursor.getString(_cursorIndexOfHashTag);
                }
                _result.setHashTag(_tmpHashTag);
                final String _tmpCategories;
                if (_tmpCursor.isNull(_cursorIndexOfCategories)) {
                    _tmpCategories = null;
                } else {
                    _tmpCategories = _tmpCursor.getString(_cursorIndexOfCategories);
                }
                _result.setCategories(_tmpCategories);
                final String _tmpImgSize;
                if (_tmpCursor.isNull(_cursorIndexOfImgSize)) {
                    _tmpImgSize = null;
                } else {
                    _tmpImgSize = _tmpCursor.getString(_cursorIndexOfImgSize);
                }
                _result.setImgSize(_tmpImgSize);
                final String _tmpCount;
                if (_tmpCursor.isNull(_cursorIndexOfCount)) {
                    _tmpCount = null;
                } else {
                    _tmpCount = _tmpCursor.getString(_cursorIndexOfCount);
                }
                _result.setCount(_tmpCount);
                final String _tmpLang;
                if (_tmpCursor.isNull(_cursorIndexOfLang)) {
                    _tmpLang = null;
                } else {
                    _tmpLang = _tmpCursor.getString(_cursorIndexOfLang);
                }
                _result.setLang(_tmpLang);
                final boolean _tmpHasShownRewardAd;
                final int _tmp;
                _tmp = _tmpCursor.getInt(_cursorIndexOfHasShownRewardAd);
                _tmpHasShownRewardAd = _tmp != 0;
                _result.setHasShownRewardAd(_tmpHasShownRewardAd);
                final boolean _tmpHasDownloaded;
                final int _tmp_1;
                _tmp_1 = _tmpCursor.getInt(_cursorIndexOfHasDownloaded);
                _tmpHasDownloaded = _tmp_1 != 0;
                _result.setHasDownloaded(_tmpHasDownloaded);
                final boolean _tmpIsFavorite;
                final int _tmp_2;
                _tmp_2 = _tmpCursor.getInt(_cursorIndexOfIsFavorite);
                _tmpIsFavorite = _tmp_2 != 0;
                _result.setFavorite(_tmpIsFavorite);
                final boolean _tmpIsPlaylist;
                final int _tmp_3;
                _tmp_3 = _tmpCursor.getInt(_cursorIndexOfIsPlaylist);
                _tmpIsPlaylist = _tmp_3 != 0;
                _result.setPlaylist(_tmpIsPlaylist);
                final long _tmpLastUpdated;
                _tmpLastUpdated = _tmpCursor.getLong(_cursorIndexOfLastUpdated);
                _result.setLastUpdated(_tmpLastUpdated);
                final int _tmpScreenRatio;
                _tmpScreenRatio = _tmpCursor.getInt(_cursorIndexOfScreenRatio);
                _result.setScreenRatio(_tmpScreenRatio);
                final String _tmpContentType;
                if (_tmpCursor.isNull(_cursorIndexOfContentType)) {
                    _tmpContentType = null;
                } else {
                    _tmpContentType = _tmpCursor.getString(_cursorIndexOfContentType);
                }
                _result.setContentType(_tmpContentType);
                final int _tmpVipNumber;
                _tmpVipNumber = _tmpCursor.getInt(_cursorIndexOfVipNumber);
                _result.setVipNumber(_tmpVipNumber);
                final boolean _tmpIsTopDevices;
                final int _tmp_4;
                _tmp_4 = _tmpCursor.getInt(_cursorIndexOfIsTopDevices);
                _tmpIsTopDevices = _tmp_4 != 0;
                _result.setTopDevices(_tmpIsTopDevices);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _tmpCursor.close();
            statement.h();
        }
    }
}
