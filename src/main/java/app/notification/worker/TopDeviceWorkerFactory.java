package app.notification.worker;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import app.cache.preferences.AppStorage;

import com.hd.hdvideo.wallpaper.services.worker.NotificationTopTenDeviceWorker;

/**
 * Storage is taken from its provider for every NotificationTopTenDeviceWorker created. The factory
 * keeps only the provider.
 */
public final class TopDeviceWorkerFactory implements j.p.b.b_2 {
    public final n.a.a<AppStorage> storageProvider;

    public TopDeviceWorkerFactory(n.a.a<AppStorage> storageProvider) {
        this.storageProvider = storageProvider;
    }

    @Override
    public ListenableWorker a(Context context, WorkerParameters workerParameters) {
        return new NotificationTopTenDeviceWorker(this.storageProvider.get(), context, workerParameters);
    }
}
