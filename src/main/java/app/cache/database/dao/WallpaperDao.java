package app.cache.database.dao;

import com.hd.hdvideo.wallpaper.data.model.WallpaperModel;

import java.util.List;

/**
 * Some methods return results directly and others return m.a.a or m.a.d values; callers must
 * handle both.
 */
public interface WallpaperDao {

    m.a.a insert(WallpaperModel... models);

    List<WallpaperModel> getAllWallpapers();

    WallpaperModel findWallpaperById(String id);

    m.a.a updateLiked(String id, boolean liked);

    m.a.d<List<WallpaperModel>> observeLikedWallpapers(boolean liked);

    m.a.a updateDownloaded(String id, boolean downloaded);

    m.a.a updateVip(String id, boolean vip);

    m.a.d<List<WallpaperModel>> observeDownloadedWallpapers(boolean downloaded);

    void deleteWallpapers(WallpaperModel... models);
}
