/*
 * Builds a NotificationWorker for WorkManager through Hilt's assisted worker factory, joining the
 * injected storage with the context and parameters that WorkManager supplies.
 */
package app.notification.worker;

import android.content.Context;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import app.cache.preferences.AppStorage;

import com.hd.hdvideo.wallpaper.services.worker.NotificationWorker;

import javax.inject.Provider;

/**
 * Storage is taken from its provider for every NotificationWorker created. The factory
 * keeps only the provider.
 */
public final class NotificationWorkerFactory implements WorkerAssistedFactory<ListenableWorker> {
    public final Provider<AppStorage> storageProvider;

    public NotificationWorkerFactory(Provider<AppStorage> storageProvider) {
        this.storageProvider = storageProvider;
    }

    @Override
    public ListenableWorker create(Context context, WorkerParameters workerParameters) {
        // Storage comes first, followed by WorkManager's context and parameters.
        return new NotificationWorker(this.storageProvider.get(), context, workerParameters);
    }
}
