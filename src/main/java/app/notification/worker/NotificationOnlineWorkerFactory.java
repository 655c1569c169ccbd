package app.notification.worker;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import app.network.RemoteApi;
import app.cache.preferences.AppStorage;

import com.hd.hdvideo.wallpaper.services.worker.NotificationOnlineWorker;

/**
 * Storage and API are taken from their providers for each NotificationOnlineWorker, in the order
 * the worker constructor expects.
 */
public final class NotificationOnlineWorkerFactory implements j.p.b.b_2 {
    public final n.a.a<RemoteApi> notifyProvider;
    public final n.a.a<AppStorage> storageProvider;

    public NotificationOnlineWorkerFactory(n.a.a<AppStorage> storageProvider, n.a.a<RemoteApi> notifyProvider) {
        this.storageProvider = storageProvider;
        this.notifyProvider = notifyProvider;
    }

    @Override
    public ListenableWorker a(Context context, WorkerParameters workerParameters) {
        return new NotificationOnlineWorker(this.storageProvider.get(), this.notifyProvider.get(), context, workerParameters);
    }
}
