package app.notification.worker;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import app.network.RemoteApi;
import app.cache.preferences.AppStorage;

import com.hd.hdvideo.wallpaper.di.storage.database.AppDatabase;
import com.hd.hdvideo.wallpaper.services.worker.NotificationHashTagsWorker;

/**
 * Storage, API and database are resolved from their providers for each NotificationHashTagsWorker.
 * The constructor order is storage, API, database, then context and parameters.
 */
public final class NotificationHashTagsWorkerFactory implements j.p.b.b_2 {
    public final n.a.a<AppDatabase> appDatabaseProvider;
    public final n.a.a<RemoteApi> notifyProvider;
    public final n.a.a<AppStorage> storageProvider;

    public NotificationHashTagsWorkerFactory(n.a.a<AppStorage> storageProvider, n.a.a<RemoteApi> notifyProvider, n.a.a<AppDatabase> appDatabaseProvider) {
        this.storageProvider = storageProvider;
        this.notifyProvider = notifyProvider;
        this.appDatabaseProvider = appDatabaseProvider;
    }

    @Override
    public ListenableWorker a(Context context, WorkerParameters workerParameters) {
        return new NotificationHashTagsWorker(this.storageProvider.get(), this.notifyProvider.get(), this.appDatabaseProvider.get(), context, workerParameters);
    }
}
