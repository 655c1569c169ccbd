/*
 * Creates a LastTimeChangedWallpaperWorker for WorkManager via Hilt's assisted factory. It pairs
 * the run-time context and parameters with an AppStorage from the injected provider.
 */
package app.notification.worker;

import android.content.Context;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import app.cache.preferences.AppStorage;

import com.hd.hdvideo.wallpaper.services.worker.LastTimeChangedWallpaperWorker;

import javax.inject.Provider;

public final class LastTimeChangedWorkerFactory implements WorkerAssistedFactory<ListenableWorker> {
    public final Provider<AppStorage> storageProvider;

    public LastTimeChangedWorkerFactory(Provider<AppStorage> storageProvider) {
        this.storageProvider = storageProvider;
    }

    @Override
    public ListenableWorker create(Context context, WorkerParameters workerParameters) {
        // The storage provider is resolved at each call rather than once at construction.
        return new LastTimeChangedWallpaperWorker(this.storageProvider.get(), context, workerParameters);
    }
}
