package app.notification.worker;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import app.cache.preferences.AppStorage;

import com.hd.hdvideo.wallpaper.services.worker.LastTimeChangedWallpaperWorker;

/**
 * Storage is resolved from the provider for every LastTimeChangedWallpaperWorker, not captured
 * when the factory is constructed.
 */
public final class LastTimeChangedWorkerFactory implements j.p.b.b_2 {
    public final n.a.a<AppStorage> storageProvider;

    public LastTimeChangedWorkerFactory(n.a.a<AppStorage> storageProvider) {
        this.storageProvider = storageProvider;
    }

    @Override
    public ListenableWorker a(Context context, WorkerParameters workerParameters) {
        return new LastTimeChangedWallpaperWorker(this.storageProvider.get(), context, workerParameters);
    }
}
