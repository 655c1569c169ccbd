/*
 * Creates an FCMWorker for WorkManager through Hilt's assisted-factory interface. It combines the
 * run-time context and parameters with an AppStorage and a RemoteApi from injected providers.
 */
package app.notification.worker;

import android.content.Context;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import app.network.RemoteApi;
import app.cache.preferences.AppStorage;

import com.hd.hdvideo.wallpaper.services.worker.FCMWorker;

import javax.inject.Provider;

public final class FcmWorkerFactory implements WorkerAssistedFactory<ListenableWorker> {
    public final Provider<RemoteApi> notifyProvider;
    public final Provider<AppStorage> storageProvider;

    public FcmWorkerFactory(Provider<AppStorage> storageProvider, Provider<RemoteApi> notifyProvider) {
        this.storageProvider = storageProvider;
        this.notifyProvider = notifyProvider;
    }

    @Override
    public ListenableWorker create(Context context, WorkerParameters workerParameters) {
        // Both providers are resolved at each call, so the factory keeps providers only and never
        // a storage or api instance.
        return new FCMWorker(this.storageProvider.get(), this.notifyProvider.get(), context, workerParameters);
    }
}
