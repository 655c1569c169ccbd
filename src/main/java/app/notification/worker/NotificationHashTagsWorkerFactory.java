/*
 * Creates a NotificationHashTagsWorker for WorkManager via Hilt's assisted factory. It hands the
 * worker an AppStorage, a RemoteApi and an AppDatabase from injected providers together with the
 * run-time context and WorkerParameters.
 */
package app.notification.worker;

import android.content.Context;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import app.network.RemoteApi;
import app.cache.preferences.AppStorage;

import com.hd.hdvideo.wallpaper.di.storage.database.AppDatabase;
import com.hd.hdvideo.wallpaper.services.worker.NotificationHashTagsWorker;

import javax.inject.Provider;

public final class NotificationHashTagsWorkerFactory implements WorkerAssistedFactory<ListenableWorker> {
    public final Provider<AppDatabase> appDatabaseProvider;
    public final Provider<RemoteApi> notifyProvider;
    public final Provider<AppStorage> storageProvider;

    /**
     * The constructor order is storage, api, database, which matches the order in which create
     * passes the resolved instances to the worker.
     */
    public NotificationHashTagsWorkerFactory(Provider<AppStorage> storageProvider, Provider<RemoteApi> notifyProvider, Provider<AppDatabase> appDatabaseProvider) {
        this.storageProvider = storageProvider;
        this.notifyProvider = notifyProvider;
        this.appDatabaseProvider = appDatabaseProvider;
    }

    @Override
    public ListenableWorker create(Context context, WorkerParameters workerParameters) {
        // All three providers are resolved at each call, so the factory holds providers only and
        // no instances.
        return new NotificationHashTagsWorker(this.storageProvider.get(), this.notifyProvider.get(), this.appDatabaseProvider.get(), context, workerParameters);
    }
}
