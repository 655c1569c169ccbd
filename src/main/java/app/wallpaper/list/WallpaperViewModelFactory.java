package app.wallpaper.list;

import app.cache.preferences.AppStorage;
import app.network.RemoteApi;
import com.hd.hdvideo.wallpaper.di.storage.database.AppDatabase;
import com.hd.hdvideo.wallpaper.ui.list.ListWallpaperViewModel;

/**
 * The owner passed to a is ignored. Every call builds a new ListWallpaperViewModel from the three
 * injected fields.
 */
public final class WallpaperViewModelFactory implements j.p.a.b_2 {
    public final n.a.a<RemoteApi> wallpaperRepo;
    public final n.a.a<AppStorage> videoRepo;
    public final n.a.a<AppDatabase> database;

    public WallpaperViewModelFactory(n.a.a<RemoteApi> wallpaperRepo, n.a.a<AppStorage> videoRepo, n.a.a<AppDatabase> database) {
        this.wallpaperRepo = wallpaperRepo;
        this.videoRepo = videoRepo;
        this.database = database;
    }

    @Override
    public j.s.d0 a(j.s.a0 owner) {
        return new ListWallpaperViewModel(this.wallpaperRepo.get(), this.videoRepo.get(), this.database.get());
    }
}
