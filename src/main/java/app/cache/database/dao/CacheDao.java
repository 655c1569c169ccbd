/*
 * Declares access to CacheModel records: lookup by key, list and vararg inserts, a full read and a
 * full delete, each returning its result directly.
 */
package app.cache.database.dao;

import com.hd.hdvideo.wallpaper.data.db.CacheModel;

import java.util.List;

public abstract class CacheDao {

    public abstract CacheModel findByKey(String key);

    public abstract void insertAll(List<CacheModel> model);

    public abstract List<CacheModel> getAll();

    public abstract void deleteAll();

    public abstract void insert(CacheModel... models);
}
