/*
 * Assisted factory that builds a ListWallpaperViewModel from three injected providers and calls
 * get on each one every time create runs.
 */
package app.wallpaper.list;

import app.cache.preferences.AppStorage;
import app.network.RemoteApi;
import com.hd.hdvideo.wallpaper.di.storage.database.AppDatabase;
import com.hd.hdvideo.wallpaper.ui.list.ListWallpaperViewModel;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import javax.inject.Provider;

public final class WallpaperViewModelFactory implements ViewModelAssistedFactory {
    /**
     * wallpaperRepo supplies the RemoteApi, videoRepo the AppStorage and database the AppDatabase,
     * in the order the view model constructor takes them.
     */
    public final Provider<RemoteApi> wallpaperRepo;
    public final Provider<AppStorage> videoRepo;
    public final Provider<AppDatabase> database;

    public WallpaperViewModelFactory(Provider<RemoteApi> wallpaperRepo, Provider<AppStorage> videoRepo, Provider<AppDatabase> database) {
        this.wallpaperRepo = wallpaperRepo;
        this.videoRepo = videoRepo;
        this.database = database;
    }

    @Override
    public ViewModel create(SavedStateHandle owner) {
        // The SavedStateHandle is accepted but not passed to the view model.
        return new ListWallpaperViewModel(this.wallpaperRepo.get(), this.videoRepo.get(), this.database.get());
    }
}
