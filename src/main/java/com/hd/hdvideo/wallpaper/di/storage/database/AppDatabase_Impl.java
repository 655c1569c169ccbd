/*
 * Implements the Room database behind AppDatabase for four tables: Wallpaper, CacheModel,
 * Best_Hash_Tags and search_history. createOpenHelper builds a RoomOpenHelper whose delegate
 * creates, drops and validates those tables, and Room calls into it as the SQLite file is created,
 * opened or migrated. createInvalidationTracker watches the same four table names, so their
 * spelling must stay in step with the CREATE statements. clearAllTables empties them in one
 * transaction. Each DAO getter builds at most one DAO per database object, shared across threads
 * through a volatile field and a lock on this.
 */
package com.hd.hdvideo.wallpaper.di.storage.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.cache.database.dao.CacheDao;
import com.hd.hdvideo.wallpaper.di.storage.database.dao.CacheDaoImpl;
import app.cache.database.dao.HistoryDao;
import com.hd.hdvideo.wallpaper.di.storage.database.dao.HistoryDaoImpl;
import app.cache.database.dao.SearchHistoryDao;
import app.cache.database.dao.SearchHistoryDaoImpl;
import app.cache.database.dao.WallpaperDao;
import app.cache.database.dao.WallpaperDaoImpl;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public final class AppDatabase_Impl extends AppDatabase {

  /**
   * Holds the DAO returned by getNotificationDao; volatile so a DAO built under the lock by one
   * thread is seen fully constructed by threads that read the field without locking.
   */
  public volatile WallpaperDao wallpaperDao;

  public volatile CacheDao cacheDao;

  /**
   * Holds the DAO returned by getHistoryDao.
   */
  public volatile HistoryDao bestHashTagsDao;

  /**
   * Holds the DAO returned by getFavoriteDao.
   */
  public volatile SearchHistoryDao searchHistoryDao;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // The argument 4 is the schema version Room compares with the version stored in the file to
    // choose between the create path and the migration path.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(
        4) {
      @Override
      public void createAllTables(SupportSQLiteDatabase db) {
        // Each column type, nullability and primary key here must match what onValidateSchema
        // expects, or opening the database fails validation; boolean-like flags are stored as
        // INTEGER NOT NULL.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Wallpaper` (`id` TEXT NOT NULL, `name` TEXT, `url` "
            + "TEXT, `hashTag` TEXT, `categories` TEXT, `imgSize` TEXT, `count` TEXT, `lang` TEXT, "
            + "`hasShownRewardAd` INTEGER NOT NULL, `hasDownloaded` INTEGER NOT NULL, "
            + "`isFavorite` INTEGER NOT NULL, `isPlaylist` INTEGER NOT NULL, `lastUpdated` "
            + "INTEGER NOT NULL, `screenRatio` INTEGER NOT NULL, `contentType` TEXT, `vipNumber` "
            + "INTEGER NOT NULL, `isTopDevices` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `CacheModel` (`id` TEXT NOT NULL, "
            + "`data` TEXT NOT NULL, `last_updated` TEXT NOT NULL, "
            + "`expired` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // The AUTOINCREMENT id means SQLite never reuses ids of deleted rows, and hash_tags falls
        // back to an empty string when an insert omits it.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Best_Hash_Tags` (`hash_tags` TEXT NOT NULL "
            + "DEFAULT '', `is_image` INTEGER NOT NULL, `count` INTEGER NOT NULL, `avg` REAL NOT "
            + "NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        // The primary key is the query text, so a second row with the same query conflicts with
        // the first, while id is an ordinary NOT NULL column.
        db.execSQL("CREATE TABLE IF NOT EXISTS `search_history` (`query` TEXT NOT NULL, `time` "
            + "INTEGER NOT NULL, `hashTag` TEXT, `id` INTEGER NOT NULL, PRIMARY KEY(`query`))");
        // Row 42 of room_master_table records the identity hash; on open Room compares it with the
        // hashes given to RoomOpenHelper below and refuses to open on a mismatch.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,"
            + "identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, "
            + "'01582245470fd2c218206d1bef189761')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `Wallpaper`");
        db.execSQL("DROP TABLE IF EXISTS `CacheModel`");
        db.execSQL("DROP TABLE IF EXISTS `Best_Hash_Tags`");
        db.execSQL("DROP TABLE IF EXISTS `search_history`");
        // Registered callbacks are only checked for null here.
        if (mCallbacks != null) {
          for (int i = 0, size = mCallbacks.size(); i < size; i++) {
            Objects.requireNonNull(mCallbacks.get(i));
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase db) {
        // Registered callbacks are only checked for null here.
        if (mCallbacks != null) {
          for (int i = 0, size = mCallbacks.size(); i < size; i++) {
            Objects.requireNonNull(mCallbacks.get(i));
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase db) {
        // The connection is stored and the invalidation tracker set up before user callbacks run,
        // so those callbacks already work against a tracked, open database.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        if (mCallbacks != null) {
          for (int i = 0, size = mCallbacks.size(); i < size; i++) {
            mCallbacks.get(i).onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase db) {
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase db) {
        // After migrations, removes any leftover full-text-search sync triggers; this schema
        // declares no FTS tables of its own.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        final HashMap<String, TableInfo.Column> _columnsWallpaper = new HashMap<>(17);
        // Column arguments are name, type, not-null flag, position in the primary key (1 for the
        // first key column, 0 when not part of the key), default value, and a final 1 marking the
        // column as coming from an entity definition. Here id is TEXT, NOT NULL and the sole key
        // column.
        _columnsWallpaper.put("id", new TableInfo.Column("id", "TEXT", true, 1, null,
            1));
        _columnsWallpaper.put("name", new TableInfo.Column("name", "TEXT", false, 0, null,
            1));
        _columnsWallpaper.put("url", new TableInfo.Column("url", "TEXT", false, 0, null,
            1));
        _columnsWallpaper.put("hashTag", new TableInfo.Column("hashTag", "TEXT", false, 0, null,
            1));
        _columnsWallpaper.put("categories", new TableInfo.Column("categories", "TEXT", false, 0, null,
            1));
        _columnsWallpaper.put("imgSize", new TableInfo.Column("imgSize", "TEXT", false, 0, null,
            1));
        _columnsWallpaper.put("count", new TableInfo.Column("count", "TEXT", false, 0, null,
            1));
        _columnsWallpaper.put("lang", new TableInfo.Column("lang", "TEXT", false, 0, null,
            1));
        _columnsWallpaper.put("hasShownRewardAd", new TableInfo.Column("hasShownRewardAd", "INTEGER",
            true, 0, null, 1));
        _columnsWallpaper.put("hasDownloaded", new TableInfo.Column("hasDownloaded", "INTEGER", true,
            0, null, 1));
        _columnsWallpaper.put("isFavorite", new TableInfo.Column("isFavorite", "INTEGER", true, 0, null,
            1));
        _columnsWallpaper.put("isPlaylist", new TableInfo.Column("isPlaylist", "INTEGER", true, 0, null,
            1));
        _columnsWallpaper.put("lastUpdated", new TableInfo.Column("lastUpdated", "INTEGER", true, 0, null,
            1));
        _columnsWallpaper.put("screenRatio", new TableInfo.Column("screenRatio", "INTEGER", true, 0, null,
            1));
        _columnsWallpaper.put("contentType", new TableInfo.Column("contentType", "TEXT", false, 0, null,
            1));
        _columnsWallpaper.put("vipNumber", new TableInfo.Column("vipNumber", "INTEGER", true, 0, null,
            1));
        _columnsWallpaper.put("isTopDevices", new TableInfo.Column("isTopDevices", "INTEGER", true, 0, null,
            1));
        // Wallpaper is expected to have no foreign keys and no indices.
        final HashSet<TableInfo.ForeignKey> _foreignKeysWallpaper = new HashSet<>(0);
        final HashSet<TableInfo.Index> _indicesWallpaper = new HashSet<>(0);
        final TableInfo _infoWallpaper = new TableInfo("Wallpaper", _columnsWallpaper, _foreignKeysWallpaper, _indicesWallpaper);
        final TableInfo _existingWallpaper = TableInfo.read(db, "Wallpaper");
        if (!_infoWallpaper.equals(_existingWallpaper)) {
          // The message names the table and its model class, then prints both descriptions so a
          // maintainer can see which column drifted.
          return new RoomOpenHelper.ValidationResult(false, "Wallpaper(com.hd.hdvideo.wallpaper.data.model.WallpaperModel).\n"
                  + " Expected:\n" + _infoWallpaper + "\n"
                  + " Found:\n" + _existingWallpaper);
        }
        final HashMap<String, TableInfo.Column> _columnsCacheModel = new HashMap<>(4);
        _columnsCacheModel.put("id", new TableInfo.Column("id", "TEXT", true, 1, null,
            1));
        _columnsCacheModel.put("data", new TableInfo.Column("data", "TEXT", true, 0, null,
            1));
        _columnsCacheModel.put("last_updated", new TableInfo.Column("last_updated", "TEXT", true, 0, null,
            1));
        _columnsCacheModel.put("expired", new TableInfo.Column("expired", "TEXT", true, 0, null,
            1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCacheModel = new HashSet<>(0);
        final HashSet<TableInfo.Index> _indicesCacheModel = new HashSet<>(0);
        final TableInfo _infoCacheModel = new TableInfo("CacheModel", _columnsCacheModel, _foreignKeysCacheModel, _indicesCacheModel);
        final TableInfo _existingCacheModel = TableInfo.read(db, "CacheModel");
        if (!_infoCacheModel.equals(_existingCacheModel)) {
          return new RoomOpenHelper.ValidationResult(false, "CacheModel(com.hd.hdvideo.wallpaper.data.db.CacheModel).\n"
                  + " Expected:\n" + _infoCacheModel + "\n"
                  + " Found:\n" + _existingCacheModel);
        }
        final HashMap<String, TableInfo.Column> _columnsBestHashTags = new HashMap<>(5);
        // The default "''" has to stay equal to the DEFAULT '' clause in createAllTables for this
        // column to compare equal.
        _columnsBestHashTags.put("hash_tags", new TableInfo.Column("hash_tags", "TEXT", true, 0, "''",
            1));
        _columnsBestHashTags.put("is_image", new TableInfo.Column("is_image", "INTEGER", true, 0, null,
            1));
        _columnsBestHashTags.put("count", new TableInfo.Column("count", "INTEGER", true, 0, null,
            1));
        _columnsBestHashTags.put("avg", new TableInfo.Column("avg", "REAL", true, 0, null,
            1));
        _columnsBestHashTags.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null,
            1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBestHashTags = new HashSet<>(0);
        final HashSet<TableInfo.Index> _indicesBestHashTags = new HashSet<>(0);
        final TableInfo _infoBestHashTags = new TableInfo("Best_Hash_Tags", _columnsBestHashTags, _foreignKeysBestHashTags, _indicesBestHashTags);
        final TableInfo _existingBestHashTags = TableInfo.read(db, "Best_Hash_Tags");
        if (!_infoBestHashTags.equals(_existingBestHashTags)) {
          return new RoomOpenHelper.ValidationResult(false, "Best_Hash_Tags(com.hd.hdvideo.wallpaper.data.db.BestHashTags).\n"
                  + " Expected:\n" + _infoBestHashTags + "\n"
                  + " Found:\n" + _existingBestHashTags);
        }
        final HashMap<String, TableInfo.Column> _columnsSearchHistory = new HashMap<>(4);
        _columnsSearchHistory.put("query", new TableInfo.Column("query", "TEXT", true, 1, null,
            1));
        _columnsSearchHistory.put("time", new TableInfo.Column("time", "INTEGER", true, 0, null,
            1));
        _columnsSearchHistory.put("hashTag", new TableInfo.Column("hashTag", "TEXT", false, 0, null,
            1));
        // id is NOT NULL but has key position 0 because query alone is the primary key of
        // search_history.
        _columnsSearchHistory.put("id", new TableInfo.Column("id", "INTEGER", true, 0, null,
            1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSearchHistory = new HashSet<>(0);
        final HashSet<TableInfo.Index> _indicesSearchHistory = new HashSet<>(0);
        final TableInfo _infoSearchHistory = new TableInfo("search_history", _columnsSearchHistory, _foreignKeysSearchHistory, _indicesSearchHistory);
        final TableInfo _existingSearchHistory = TableInfo.read(db, "search_history");
        if (!_infoSearchHistory.equals(_existingSearchHistory)) {
          return new RoomOpenHelper.ValidationResult(false, "search_history(com.hd.hdvideo.wallpaper.data.model.SearchHistoryModel).\n"
                  + " Expected:\n" + _infoSearchHistory + "\n"
                  + " Found:\n" + _existingSearchHistory);
        }
        // Reached only when all four tables matched their expected descriptions.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "01582245470fd2c218206d1bef189761", "0f585ff8e451a91ec6087c17e024a691");
    // config.name picks the database file; the callback is how SQLite open events reach the
    // delegate above.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
        .name(config.name)
        .callback(_openCallback)
        .build();
    // The factory carried in the configuration decides which SupportSQLiteOpenHelper
    // implementation is used.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because the schema has no FTS shadow tables and no views, so only the
    // four named tables are observed.
    final HashMap<String, String> _shadowTablesMap = new HashMap<>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "Wallpaper","CacheModel","Best_Hash_Tags","search_history");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread unless the database builder allowed main-thread
    // queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The four deletes are all or nothing: if one throws, setTransactionSuccessful is skipped
      // and endTransaction rolls every delete back.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `Wallpaper`");
      _db.execSQL("DELETE FROM `CacheModel`");
      _db.execSQL("DELETE FROM `Best_Hash_Tags`");
      _db.execSQL("DELETE FROM `search_history`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the transaction ends, a full WAL checkpoint moves logged pages into the main file;
      // VACUUM then shrinks it, but only when no outer transaction is still open, because SQLite
      // rejects VACUUM inside a transaction.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Each DAO maps to an empty list, meaning none of them needs a type converter supplied when
    // the database is built.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<>();
    _typeConvertersMap.put(WallpaperDao.class, Collections.emptyList());
    _typeConvertersMap.put(CacheDao.class, Collections.emptyList());
    _typeConvertersMap.put(HistoryDao.class, Collections.emptyList());
    _typeConvertersMap.put(SearchHistoryDao.class, Collections.emptyList());
    return _typeConvertersMap;
  }

  @Override
  public CacheDao getCacheDao() {
    if (cacheDao != null) {
      return cacheDao;
    } else {
      synchronized (this) {
        if(cacheDao == null) {
          cacheDao = new CacheDaoImpl(this);
        }
        return cacheDao;
      }
    }
  }

  @Override
  public HistoryDao getHistoryDao() {
    if (bestHashTagsDao != null) {
      return bestHashTagsDao;
    } else {
      synchronized (this) {
        if(bestHashTagsDao == null) {
          bestHashTagsDao = new HistoryDaoImpl(this);
        }
        return bestHashTagsDao;
      }
    }
  }

  @Override
  public SearchHistoryDao getFavoriteDao() {
    if (searchHistoryDao != null) {
      return searchHistoryDao;
    } else {
      synchronized (this) {
        if(searchHistoryDao == null) {
          searchHistoryDao = new SearchHistoryDaoImpl(this);
        }
        return searchHistoryDao;
      }
    }
  }

  @Override
  public WallpaperDao getNotificationDao() {
    if (wallpaperDao != null) {
      return wallpaperDao;
    } else {
      synchronized (this) {
        if(wallpaperDao == null) {
          wallpaperDao = new WallpaperDaoImpl(this);
        }
        return wallpaperDao;
      }
    }
  }
}
