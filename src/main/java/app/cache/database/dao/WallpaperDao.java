/*
 * Declares wallpaper storage operations. Its default methods are plain aliases, each forwarding
 * its arguments unchanged to one abstract method, so callers using different names reach the same
 * implementation.
 */
package app.cache.database.dao;

import com.hd.hdvideo.wallpaper.data.model.WallpaperModel;

import io.reactivex.Completable;
import io.reactivex.Flowable;

import java.util.List;

/**
 * Some methods return results directly and others return Completable or Flowable values; callers must
 * handle both.
 */
public interface WallpaperDao {

    Completable insert(WallpaperModel... models);

    /**
     * Passes the single model to insert as a one-element varargs array.
     */
    default Completable insertWallpaper(WallpaperModel model) { return insert(model); }

    List<WallpaperModel> getAllWallpapers();

    WallpaperModel findWallpaperById(String id);

    default WallpaperModel getById(String id) { return findWallpaperById(id); }

    default WallpaperModel getWallpaper(String id) { return findWallpaperById(id); }

    Completable updateLiked(String id, boolean liked);

    /**
     * updateFavorite and setFavorite both call updateLiked, so favorite changes go through the
     * same write as liked ones.
     */
    default Completable updateFavorite(String id, boolean favorite) { return updateLiked(id, favorite); }

    default Completable setFavorite(String id, boolean favorite) { return updateLiked(id, favorite); }

    Flowable<List<WallpaperModel>> observeLikedWallpapers(boolean liked);

    Completable updateDownloaded(String id, boolean downloaded);

    /**
     * updateHasDownloaded and setDownloaded likewise both forward to updateDownloaded.
     */
    default Completable updateHasDownloaded(String id, boolean downloaded) { return updateDownloaded(id, downloaded); }

    default Completable setDownloaded(String id, boolean downloaded) { return updateDownloaded(id, downloaded); }

    Completable updateHasShownRewardAd(String id, boolean shown);

    Flowable<List<WallpaperModel>> observeDownloadedWallpapers(boolean downloaded);

    void deleteWallpapers(WallpaperModel... models);

    void deleteAll();
}
