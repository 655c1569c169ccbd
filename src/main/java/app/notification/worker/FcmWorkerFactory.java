package app.notification.worker;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import app.network.RemoteApi;
import app.cache.preferences.AppStorage;

import com.hd.hdvideo.wallpaper.services.worker.FCMWorker;

/**
 * Same shape as the download factory: storage then API, resolved from the providers for every
 * FCMWorker created.
 */
public final class FcmWorkerFactory implements j.p.b.b_2 {
    public final n.a.a<RemoteApi> notifyProvider;
    public final n.a.a<AppStorage> storageProvider;

    public FcmWorkerFactory(n.a.a<AppStorage> storageProvider, n.a.a<RemoteApi> notifyProvider) {
        this.storageProvider = storageProvider;
        this.notifyProvider = notifyProvider;
    }

    @Override
    public ListenableWorker a(Context context, WorkerParameters workerParameters) {
        return new FCMWorker(this.storageProvider.get(), this.notifyProvider.get(), context, workerParameters);
    }
}
