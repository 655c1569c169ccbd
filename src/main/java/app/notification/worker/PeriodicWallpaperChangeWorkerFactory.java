/*
 * Builds a PeriodicWallpaperChangeWorker for WorkManager through Hilt's assisted worker factory,
 * joining the injected storage and database with the context and parameters that WorkManager
 * passes to create.
 */
package app.notification.worker;

import android.content.Context;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import app.cache.preferences.AppStorage;

import com.hd.hdvideo.wallpaper.di.storage.database.AppDatabase;
import com.hd.hdvideo.wallpaper.services.worker.PeriodicWallpaperChangeWorker;

import javax.inject.Provider;

/**
 * Storage and database are taken from their providers for every PeriodicWallpaperChangeWorker
 * created.
 */
public final class PeriodicWallpaperChangeWorkerFactory implements WorkerAssistedFactory<ListenableWorker> {
    public final Provider<AppStorage> storageProvider;
    public final Provider<AppDatabase> appDatabaseProvider;

    public PeriodicWallpaperChangeWorkerFactory(Provider<AppStorage> storageProvider, Provider<AppDatabase> appDatabaseProvider) {
        this.storageProvider = storageProvider;
        this.appDatabaseProvider = appDatabaseProvider;
    }

    @Override
    public ListenableWorker create(Context context, WorkerParameters workerParameters) {
        // The factory keeps no worker, so each call returns a new worker object.
        return new PeriodicWallpaperChangeWorker(this.storageProvider.get(), this.appDatabaseProvider.get(), context, workerParameters);
    }
}
