/*
 * Stores and reads WallpaperModel rows in one Room table, Wallpaper, mapping each model field to a
 * column of the same name and back. Writes go through an insertion adapter, a deletion adapter and
 * four shared UPDATE or DELETE statements, all built once in the constructor and reused by every
 * call; each write opens its own transaction and ends it in a finally block. insert() and the
 * three flag updates return Completables that do nothing until subscribed, while
 * deleteWallpapers(), deleteAll(), getAllWallpapers() and findWallpaperById() run at once after
 * calling assertNotMainThread(). The two observe methods return Flowables that rerun their query
 * whenever Room sees the Wallpaper table change, so flag updates made here reach their subscribers
 * as fresh lists.
 */
package app.cache.database.dao;

import android.database.Cursor;

import com.hd.hdvideo.wallpaper.data.model.WallpaperModel;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.Completable;
import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Holds no state of its own beyond the database and the prepared write helpers, all final and set
 * in the constructor, so one instance can serve every caller. Row reading is written out again in
 * each of the four query methods, so a column added to the table needs the same change in all four
 * mapping blocks, in bind() and in the INSERT column list.
 */
public final class WallpaperDaoImpl implements WallpaperDao {
    /**
     * The database every adapter and statement here is bound to; whatever adapter or statement
     * runs between its beginTransaction() and endTransaction() is committed or dropped as one
     * unit.
     */
    public final RoomDatabase database;
    /**
     * Turns each WallpaperModel into one INSERT OR REPLACE row; insert() is its only user.
     */
    public final EntityInsertionAdapter<WallpaperModel> insertAdapter;
    /**
     * Set up here only to delete rows matched by id; deleteWallpapers() is its only user.
     */
    public final EntityDeletionOrUpdateAdapter<WallpaperModel> deleteAdapter;
    /**
     * Each of these four statements wraps one fixed SQL string; every method that uses one calls
     * acquire(), binds, runs it and calls release() in a finally block, so later calls get the
     * same compiled statement back.
     */
    public final SharedSQLiteStatement setFavoriteStatement;
    public final SharedSQLiteStatement setRewardAdShownStatement;
    public final SharedSQLiteStatement setDownloadedStatement;
    /**
     * Its SQL has no WHERE clause, so running it empties the whole table; deleteAll() is its only
     * user.
     */
    public final SharedSQLiteStatement deleteAllStatement;


    /**
     * Nothing is read or written during construction; each helper only keeps the database and
     * supplies its SQL through createQuery(), and none of them refers to another, so their order
     * here has no effect.
     */
    public WallpaperDaoImpl(RoomDatabase database) {
        this.database = database;
        // The column list in createQuery() and the indexes in bind() must stay in step: index N in
        // bind() is the Nth column named in the SQL.
        insertAdapter = new EntityInsertionAdapter<WallpaperModel>(database) {
            @Override
            public String createQuery() {
                // The seventeen placeholders are filled by position in bind(): the Nth column named
                // here is bound at index N. Reordering this list without renumbering bind() puts
                // values into the wrong columns. When a row conflicts on a unique constraint,
                // SQLite deletes the old row and inserts this one. Every column, the flags
                // included, then takes the model's current values, so re-inserting a stale model
                // overwrites newer flags.
                return "INSERT OR REPLACE INTO `Wallpaper` (`id`,`name`,`url`,`hashTag`,`categories`,`imgSize`,`count`,`lang`,`hasShownRewardAd`,`hasDownloaded`,`isFavorite`,`isPlaylist`,`lastUpdated`,`screenRatio`,`contentType`,`vipNumber`,`isTopDevices`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, WallpaperModel value) {
                // Each nullable String column follows this shape: a null field becomes SQL NULL
                // through bindNull(), any other value is bound as text at the column's fixed
                // index. For example, a model with a null name and a set url binds NULL at 2 and
                // the url text at 3.
                if (value.getId()==null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value.getId());
                }

                if (value.getName()==null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getName());
                }

                if (value.getUrl()==null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.getUrl());
                }

                if (value.getHashTag()==null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, value.getHashTag());
                }

                if (value.getCategories()==null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, value.getCategories());
                }

                if (value.getImgSize()==null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, value.getImgSize());
                }

                // count is bound as text because getCount() is passed to bindString(); the mapping
                // blocks read it back with getString(), so it stays a String on both sides.
                if (value.getCount()==null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, value.getCount());
                }

                if (value.getLang()==null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, value.getLang());
                }

                // The four boolean flags are stored as 1 for true and 0 for false; the readers
                // below turn any non-zero value back into true, so a model written here reads back
                // with the same flags.
                statement.bindLong(9, value.getHasShownRewardAd() ? 1 : 0);

                statement.bindLong(10, value.getHasDownloaded() ? 1 : 0);

                statement.bindLong(11, value.isFavorite() ? 1 : 0);

                statement.bindLong(12, value.isPlaylist() ? 1 : 0);

                // lastUpdated is written as a long and is the sort key of getAllWallpapers(),
                // which returns the largest value first.
                statement.bindLong(13, value.getLastUpdated());

                // screenRatio here and vipNumber at index 16 are bound with bindLong() and read
                // back with getInt() in the mapping blocks.
                statement.bindLong(14, value.getScreenRatio());

                // contentType sits at index 15, after the numeric columns, because that is its
                // place in the column list; it keeps the same null branch as the other text
                // columns.
                if (value.getContentType()==null) {
                    statement.bindNull(15);
                } else {
                    statement.bindString(15, value.getContentType());
                }

                statement.bindLong(16, value.getVipNumber());

                // isTopDevices fills the seventeenth and last placeholder, so every ? in
                // createQuery() gets a value on each insert.
                statement.bindLong(17, value.isTopDevices() ? 1 : 0);
            }
        };
        
        new AtomicBoolean(false);
        deleteAdapter = new EntityDeletionOrUpdateAdapter<WallpaperModel>(database) {
            @Override
            public String createQuery() {
                // Rows are matched on id alone: the model's other fields play no part in which row
                // goes, and a model whose id has no row deletes nothing.
                return "DELETE FROM `Wallpaper` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, WallpaperModel value) {
                // handleMultiple() in deleteWallpapers() runs this bind and then the DELETE once
                // for each model passed.
                statement.bindString(1, value.getId());
            }
        };
        new AtomicBoolean(false);
        // Placeholder 1 is the new flag as 1 or 0 and placeholder 2 is the id; updateDownloaded()
        // binds them in that order.
        setDownloadedStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "UPDATE Wallpaper SET hasDownloaded = ? WHERE id = ?";
            }
        };
        // Same two placeholders as the other flag updates: the flag first, the id second, as bound
        // in updateHasShownRewardAd().
        setRewardAdShownStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "UPDATE Wallpaper SET hasShownRewardAd = ? WHERE id = ?";
            }
        };
        // Used by updateLiked(); the isFavorite column it writes is the filter column of
        // observeLikedWallpapers().
        setFavoriteStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "UPDATE Wallpaper SET isFavorite = ? WHERE id = ?";
            }
        };

        new AtomicBoolean(false);
        // Shared like the flag statements, so deleteAll() reuses one compiled statement across
        // calls instead of building a new one each time.
        deleteAllStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM Wallpaper";
            }
        };
    }

    /**
     * Each subscription to the returned Completable writes the array again; because rows are
     * replaced on conflict, subscribing twice with unchanged models leaves the same rows as
     * subscribing once. No assertNotMainThread() check is made here, so the write runs on
     * whichever thread the subscriber's scheduler provides. An empty array still opens and commits
     * an empty transaction.
     */
    @Override
    public Completable insert(WallpaperModel... wallpapers) {
        // The insert sits inside call(), so it runs when that callable runs, not when this method
        // builds it. Each run writes the whole array between one beginTransaction() and one endTransaction().
        return Completable.fromCallable(new Callable() {
            @Override
            public Object call() {
                // endTransaction() in the finally block runs on every path. setTransactionSuccessful() is reached only when insert()
                // returns without throwing, so a failed batch never gets to setTransactionSuccessful().
                database.beginTransaction();
                try {
                    // The adapter runs the same INSERT OR REPLACE once per model in array order,
                    // so inside one batch a later model that conflicts with an earlier one on a
                    // unique constraint replaces it.
                    insertAdapter.insert(wallpapers);
                    database.setTransactionSuccessful();
                    // Returning null lets the Completable complete; an exception thrown by
                    // insert() instead reaches the subscriber as onError, after the finally block
                    // has ended the transaction.
                    return null;
                } finally {
                    database.endTransaction();
                }
            }
        });
    }

    /**
     * Runs at once on the calling thread, after assertNotMainThread(). All models are deleted
     * inside one transaction, so if any delete throws, none of the batch is committed. Called with
     * no models, it opens and commits an empty transaction.
     */
    @Override
    public void deleteWallpapers(WallpaperModel... wallpapers) {
        database.assertNotMainThread();
        database.beginTransaction();
        try {
            // The count of deleted rows that handleMultiple() returns is discarded; for example,
            // three models of which one has no row delete two rows and the call still returns
            // normally.
            deleteAdapter.handleMultiple(wallpapers);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Empties the table with one statement, run at once on the calling thread. The statement is
     * acquired before beginTransaction() and released only after endTransaction(), so it goes back
     * for reuse even when the delete throws. Room records the write to Wallpaper, so Flowables
     * from the observe methods run their query again and find no rows.
     */
    @Override
    public void deleteAll() {
        database.assertNotMainThread();
        final SupportSQLiteStatement statement = deleteAllStatement.acquire();
        database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            deleteAllStatement.release(statement);
        }
    }


    /**
     * Sets isFavorite on the row with the given id, writing 1 for true and 0 for false; the work
     * waits for subscription as in insert(). A null id binds NULL, and since id = NULL is never
     * true in SQL, the update then changes no rows and still completes normally; an id with no row
     * ends the same way.
     */
    @Override
    public Completable updateLiked(String id, boolean isLiked) {
        return Completable.fromCallable(new Callable() {
            @Override
            public Object call() {
                final SupportSQLiteStatement statement = setFavoriteStatement.acquire();
                // Index 1 is the SET value and index 2 the WHERE id, matching the order of the ?
                // marks in setFavoriteStatement's SQL.
                statement.bindLong( 1, isLiked ? 1 : 0);
                if (id==null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, id);
                }

                // The parameters are bound before beginTransaction(). The finally block runs even when executeUpdateDelete()
                // throws, so endTransaction() is called and the shared statement goes back on failure too.
                database.beginTransaction();
                try {
                    // The number of changed rows is returned and discarded, so completing does not
                    // mean a row was changed.
                    statement.executeUpdateDelete();
                    database.setTransactionSuccessful();
                    return null;
                } finally {
                    database.endTransaction();
                    // hand the shared statement back for reuse
                    setFavoriteStatement.release(statement);
                }
            }
        });
    }

    /**
     * Same shape as updateLiked(), but writes hasShownRewardAd through its own shared statement. A
     * call for an id with no row, or for a null id, completes without error and changes nothing.
     */
    @Override
    public Completable updateHasShownRewardAd(String id, boolean isShown) {
        return Completable.fromCallable(new Callable() {
            @Override
            public Object call() {
                final SupportSQLiteStatement statement = setRewardAdShownStatement.acquire();
                // isShown true binds 1 and false binds 0; for example, updateHasShownRewardAd(x,
                // true) leaves hasShownRewardAd = 1 on row x, which the mapping blocks read back
                // as true.
                statement.bindLong(1, isShown ? 1 : 0);
                if (id==null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, id);
                }

                // The update runs in its own transaction, committed only if executeUpdateDelete()
                // returns; the finally block ends the transaction and releases the statement on
                // every path.
                database.beginTransaction();
                try {
                    statement.executeUpdateDelete();
                    database.setTransactionSuccessful();
                    return null;
                } finally {
                    database.endTransaction();
                    // hand the shared statement back for reuse
                    setRewardAdShownStatement.release(statement);
                }
            }
        });
    }

    /**
     * Writes hasDownloaded for one id. Because hasDownloaded is the filter column of
     * observeDownloadedWallpapers(), this moves a row between the lists of its two Flowables: if
     * row x exists, updateDownloaded(x, true) adds it to what observeDownloadedWallpapers(true)
     * emits next and drops it from the list for false.
     */
    @Override
    public Completable updateDownloaded(String id, boolean isDownloaded) {
        return Completable.fromCallable(new Callable() {
            @Override
            public Object call() {
                final SupportSQLiteStatement statement = setDownloadedStatement.acquire();
                statement.bindLong(1, isDownloaded ? 1 : 0);
                if (id==null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, id);
                }

                database.beginTransaction();
                try {
                    // Returns the number of changed rows, which is discarded; zero rows changed
                    // still completes.
                    statement.executeUpdateDelete();
                    database.setTransactionSuccessful();
                    return null;
                } finally {
                    database.endTransaction();
                    // hand the shared statement back for reuse
                    setDownloadedStatement.release(statement);
                }
            }
        });
    }

    /**
     * Each emission of the returned Flowable is the full list of rows whose isFavorite equals the
     * argument as 1 or 0. Room reruns call() whenever the Wallpaper table is written, including by
     * updateLiked() and insert(); for example, with only row x liked, observeLikedWallpapers(true)
     * emits [x] and, after updateLiked(x, false) completes, emits an empty list.
     */
    @Override
    public Flowable<List<WallpaperModel>> observeLikedWallpapers(boolean isFavorite) {
        final String _sql = "SELECT * FROM Wallpaper WHERE isFavorite = ?";
        // The query is taken from Room's pool and bound once, here, before any subscription, so
        // the filter value stays fixed for the Flowable's whole life.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        final int _tmp = isFavorite ? 1 : 0;
        statement.bindLong(_argIndex, _tmp);
        // The table array names the table whose writes make Room run call() again; only writes to
        // Wallpaper trigger a new emission.
        return RxRoom.createFlowable(database, new String[] { "Wallpaper" }, new Callable() {

            // statement.release() runs only when this callable is collected, not after each call().
            // Every run of call() reuses the same bound statement.
            @Override
            public void finalize() {
                statement.release();
            }

            @Override
            public Object call() {
                // false asks Room not to copy the cursor into memory first, and the null
                // cancellation signal means the query cannot be cancelled once started.
                final Cursor _tmpCursor = DBUtil.query(database, statement, false, null);
                try {
                    // Column positions are looked up by name once per run instead of being assumed
                    // from SELECT *, so the table's column order does not matter; a missing column
                    // throws before any row is read.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_tmpCursor, "id");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_tmpCursor, "name");
                    final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_tmpCursor, "url");
                    final int _cursorIndexOfHashTag = CursorUtil.getColumnIndexOrThrow(_tmpCursor, "hashTag");
                    final int _cursorIndexOfCategories = CursorUtil.getColumnIndexOrThrow(_tmpCursor, "categories");
                    final int _cursorIndexOfImgSize = CursorUtil.getColumnIndexOrThrow(_tmpCursor, "imgSize");
                    final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_tmpCursor, "count");
                    final int _cursorIndexOfLang = CursorUtil.getColumnIndexOrThrow(_tmpCursor, "lang");
                    final int _cursorIndexOfHasShownRewardAd = CursorUtil.getColumnIndexOrThrow(_tmpCursor, "hasShownRewardAd");
                    final int _cursorIndexOfHasDownloaded = CursorUtil.getColumnIndexOrThrow(_tmpCursor, "hasDownloaded");
                    final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_tmpCursor, "isFavorite");
                    final int _cursorIndexOfIsPlaylist = CursorUtil.getColumnIndexOrThrow(_tmpCursor, "isPlaylist");
                    final int _cursorIndexOfLastUpdated = CursorUtil.getColumnIndexOrThrow(_tmpCursor, "lastUpdated");
                    final int _cursorIndexOfScreenRatio = CursorUtil.getColumnIndexOrThrow(_tmpCursor, "screenRatio");
                    final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(_tmpCursor, "contentType");
                    final int _cursorIndexOfVipNumber = CursorUtil.getColumnIndexOrThrow(_tmpCursor, "vipNumber");
                    final int _cursorIndexOfIsTopDevices = CursorUtil.getColumnIndexOrThrow(_tmpCursor, "isTopDevices");
                    // Presized to the row count; a query with no matching rows returns an empty
                    // list, never null.
                    final List<WallpaperModel> _result = new ArrayList<WallpaperModel>(_tmpCursor.getCount());
                    // Each row becomes a fresh WallpaperModel filled field by field through its
                    // setters, so no model object is shared between emissions.
                    while(_tmpCursor.moveToNext()) {
                        final WallpaperModel _item;
                        _item = new WallpaperModel();
                        final String _tmpId;
                        // Text columns check isNull() before getString(), so a SQL NULL becomes a
                        // null field on the model.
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
                        // Flags are decoded as != 0, so the 1 and 0 written by bind() and by the
                        // update statements come back as true and false.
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
                    // Rows come in the order SQLite returns them, since this query has no ORDER
                    // BY.
                    return _result;
                } finally {
                    // The cursor is closed on every path, including a throw from
                    // getColumnIndexOrThrow(); the bound statement stays open for the next run.
                    _tmpCursor.close();
                }
            }
        });
    }

    /**
     * Same as observeLikedWallpapers() but filters on hasDownloaded; for example,
     * observeDownloadedWallpapers(false) emits the rows not marked downloaded, including any row
     * inserted with that flag false.
     */
    @Override
    public Flowable<List<WallpaperModel>> observeDownloadedWallpapers(boolean hasDownloaded) {
        final String _sql = "SELECT * FROM Wallpaper WHERE hasDownloaded = ?";
        // Bound once with 1 or 0 from the argument; to watch the other value, a caller needs a
        // second Flowable.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        final int _tmp = hasDownloaded ? 1 : 0;
        statement.bindLong(_argIndex, _tmp);
        // Writes by updateDownloaded() touch Wallpaper, so they make this Flowable run its query
        // again and emit a new list.
        return RxRoom.createFlowable(database, new String[] { "Wallpaper" }, new Callable() {

            // As above, release() is tied to the callable being collected, because call() reuses this
            // statement on every run.
            @Override
            public void finalize() {
                statement.release();
            }

            @Override
            public Object call() {
                // Each run opens a new cursor on the same bound statement, so the result always
                // reflects the table at the moment of the run.
                final Cursor _tmpCursor = DBUtil.query(database, statement, false, null);
                try {
                    // Looked up again on every run instead of cached, so each emission reads
                    // columns by their current positions.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_tmpCursor, "id");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_tmpCursor, "name");
                    final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_tmpCursor, "url");
                    final int _cursorIndexOfHashTag = CursorUtil.getColumnIndexOrThrow(_tmpCursor, "hashTag");
                    final int _cursorIndexOfCategories = CursorUtil.getColumnIndexOrThrow(_tmpCursor, "categories");
                    final int _cursorIndexOfImgSize = CursorUtil.getColumnIndexOrThrow(_tmpCursor, "imgSize");
                    final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_tmpCursor, "count");
                    final int _cursorIndexOfLang = CursorUtil.getColumnIndexOrThrow(_tmpCursor, "lang");
                    final int _cursorIndexOfHasShownRewardAd = CursorUtil.getColumnIndexOrThrow(_tmpCursor, "hasShownRewardAd");
                    final int _cursorIndexOfHasDownloaded = CursorUtil.getColumnIndexOrThrow(_tmpCursor, "hasDownloaded");
                    final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_tmpCursor, "isFavorite");
                    final int _cursorIndexOfIsPlaylist = CursorUtil.getColumnIndexOrThrow(_tmpCursor, "isPlaylist");
                    final int _cursorIndexOfLastUpdated = CursorUtil.getColumnIndexOrThrow(_tmpCursor, "lastUpdated");
                    final int _cursorIndexOfScreenRatio = CursorUtil.getColumnIndexOrThrow(_tmpCursor, "screenRatio");
                    final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(_tmpCursor, "contentType");
                    final int _cursorIndexOfVipNumber = CursorUtil.getColumnIndexOrThrow(_tmpCursor, "vipNumber");
                    final int _cursorIndexOfIsTopDevices = CursorUtil.getColumnIndexOrThrow(_tmpCursor, "isTopDevices");
                    // Presized to the row count; no matching rows gives an empty list.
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
                        // A stored value of 1 reads as true and 0 as false, matching what the
                        // writers bind.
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
                    // The caller receives a new list on each run; changing it does not touch the
                    // table.
                    return _result;
                } finally {
                    // Closing here releases the cursor's resources after each run while the
                    // statement stays available to the next one.
                    _tmpCursor.close();
                }
            }
        });
    }

    /**
     * Returns only rows with isPlaylist = 1, sorted by lastUpdated descending: playlist rows with
     * lastUpdated 100, 300 and 200 come back as 300, 200, 100, and rows with isPlaylist 0 are left
     * out. Runs once on the calling thread after assertNotMainThread() and returns a snapshot that
     * later writes do not change.
     */
    @Override
    public List<WallpaperModel> getAllWallpapers() {
        final String _sql = "SELECT * FROM Wallpaper WHERE isPlaylist = 1 ORDER BY lastUpdated DESC";
        // The SQL has no ? marks, so the pooled query is taken with zero arguments and nothing is
        // bound.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(_sql, 0);
        database.assertNotMainThread();
        // Runs the query at once and without a cancellation signal, so the whole result is read
        // before the method returns.
        final Cursor _tmpCursor = DBUtil.query(database, statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_tmpCursor, "id");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_tmpCursor, "name");
            final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_tmpCursor, "url");
            final int _cursorIndexOfHashTag = CursorUtil.getColumnIndexOrThrow(_tmpCursor, "hashTag");
            final int _cursorIndexOfCategories = CursorUtil.getColumnIndexOrThrow(_tmpCursor, "categories");
            final int _cursorIndexOfImgSize = CursorUtil.getColumnIndexOrThrow(_tmpCursor, "imgSize");
            final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_tmpCursor, "count");
            final int _cursorIndexOfLang = CursorUtil.getColumnIndexOrThrow(_tmpCursor, "lang");
            final int _cursorIndexOfHasShownRewardAd = CursorUtil.getColumnIndexOrThrow(_tmpCursor, "hasShownRewardAd");
            final int _cursorIndexOfHasDownloaded = CursorUtil.getColumnIndexOrThrow(_tmpCursor, "hasDownloaded");
            final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_tmpCursor, "isFavorite");
            final int _cursorIndexOfIsPlaylist = CursorUtil.getColumnIndexOrThrow(_tmpCursor, "isPlaylist");
            final int _cursorIndexOfLastUpdated = CursorUtil.getColumnIndexOrThrow(_tmpCursor, "lastUpdated");
            final int _cursorIndexOfScreenRatio = CursorUtil.getColumnIndexOrThrow(_tmpCursor, "screenRatio");
            final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(_tmpCursor, "contentType");
            final int _cursorIndexOfVipNumber = CursorUtil.getColumnIndexOrThrow(_tmpCursor, "vipNumber");
            final int _cursorIndexOfIsTopDevices = CursorUtil.getColumnIndexOrThrow(_tmpCursor, "isTopDevices");
            final List<WallpaperModel> _result = new ArrayList<WallpaperModel>(_tmpCursor.getCount());
            // One model per row, in lastUpdated order; an empty table or no playlist rows leave
            // the list empty.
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
                // As in the observe methods, any non-zero stored flag maps to true.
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
            // The list is returned only after every row has been mapped; a throw part way through
            // reaches the caller and no partial list is returned.
            return _result;
        } finally {
            // The cursor is closed first, then release() is called, and both run even if mapping a row
            // throws. Unlike the observe methods, this statement serves one query only, so release() is
            // called here and not on collection.
            _tmpCursor.close();
            statement.release();
        }
    }

    /**
     * Returns the row with the given id, or null when none matches. A null id binds NULL and,
     * since id = NULL never holds in SQL, also returns null. With LIMIT 1 and moveToFirst(), at
     * most one row is read even if several rows share the id.
     */
    @Override
    public WallpaperModel findWallpaperById(String id) {
        final String _sql = "SELECT * FROM Wallpaper WHERE id = ? LIMIT 1";
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (id==null) {
            // The null branch keeps bindString() from receiving null; the query then simply
            // matches nothing.
            statement.bindNull(_argIndex);
        } else {
            statement.bindString(_argIndex, id);
        }
        // The check runs before the query, so a call from the main thread fails before touching
        // the database.
        database.assertNotMainThread();
        final Cursor _tmpCursor = DBUtil.query(database, statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_tmpCursor, "id");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_tmpCursor, "name");
            final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_tmpCursor, "url");
            final int _cursorIndexOfHashTag = CursorUtil.getColumnIndexOrThrow(_tmpCursor, "hashTag");
            final int _cursorIndexOfCategories = CursorUtil.getColumnIndexOrThrow(_tmpCursor, "categories");
            final int _cursorIndexOfImgSize = CursorUtil.getColumnIndexOrThrow(_tmpCursor, "imgSize");
            final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_tmpCursor, "count");
            final int _cursorIndexOfLang = CursorUtil.getColumnIndexOrThrow(_tmpCursor, "lang");
            final int _cursorIndexOfHasShownRewardAd = CursorUtil.getColumnIndexOrThrow(_tmpCursor, "hasShownRewardAd");
            final int _cursorIndexOfHasDownloaded = CursorUtil.getColumnIndexOrThrow(_tmpCursor, "hasDownloaded");
            final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_tmpCursor, "isFavorite");
            final int _cursorIndexOfIsPlaylist = CursorUtil.getColumnIndexOrThrow(_tmpCursor, "isPlaylist");
            final int _cursorIndexOfLastUpdated = CursorUtil.getColumnIndexOrThrow(_tmpCursor, "lastUpdated");
            final int _cursorIndexOfScreenRatio = CursorUtil.getColumnIndexOrThrow(_tmpCursor, "screenRatio");
            final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(_tmpCursor, "contentType");
            final int _cursorIndexOfVipNumber = CursorUtil.getColumnIndexOrThrow(_tmpCursor, "vipNumber");
            final int _cursorIndexOfIsTopDevices = CursorUtil.getColumnIndexOrThrow(_tmpCursor, "isTopDevices");
            final WallpaperModel _result;
            // moveToFirst() is false on an empty cursor, which sends control to the else branch
            // and a null result.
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
                // A missing row is reported as null rather than by throwing, so callers must check
                // the result before using it.
                _result = null;
            }
            return _result;
        } finally {
            // The cursor and the one-shot query are both released on every path, whether a row was
            // found, none was found, or mapping threw.
            _tmpCursor.close();
            statement.release();
        }
    }
}
