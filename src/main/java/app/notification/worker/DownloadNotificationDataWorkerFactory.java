package app.notification.worker;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import app.network.RemoteApi;
import app.cache.preferences.AppStorage;

import com.hd.hdvideo.wallpaper.services.worker.DownloadNotificationDataWorker;

/**
 * Storage and API come from their providers each time a DownloadNotificationDataWorker is created.
 * The constructor expects storage first, then API.
 */
public final class DownloadNotificationDataWorkerFactory implements j.p.b.b_2 {
    public final n.a.a<RemoteApi> notifyProvider;
    public final n.a.a<AppStorage> storageProvider;

    public DownloadNotificationDataWorkerFactory(n.a.a<AppStorage> storageProvider, n.a.a<RemoteApi> notifyProvider) {
        this.storageProvider = storageProvider;
        this.notifyProvider = notifyProvider;
    }

    @Override
    public ListenableWorker a(Context context, WorkerParameters workerParameters) {
        return new DownloadNotificationDataWorker(this.storageProvider.get(), this.notifyProvider.get(), context, workerParameters);
    }
}
