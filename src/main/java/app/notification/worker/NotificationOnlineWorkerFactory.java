/*
 * Builds a NotificationOnlineWorker for WorkManager through Hilt's assisted-factory interface. It
 * combines the run-time context and parameters with an AppStorage and a RemoteApi fetched from
 * injected providers.
 */
package app.notification.worker;

import android.content.Context;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import app.network.RemoteApi;
import app.cache.preferences.AppStorage;

import com.hd.hdvideo.wallpaper.services.worker.NotificationOnlineWorker;

import javax.inject.Provider;

public final class NotificationOnlineWorkerFactory implements WorkerAssistedFactory<ListenableWorker> {
    public final Provider<RemoteApi> notifyProvider;
    public final Provider<AppStorage> storageProvider;

    public NotificationOnlineWorkerFactory(Provider<AppStorage> storageProvider, Provider<RemoteApi> notifyProvider) {
        this.storageProvider = storageProvider;
        this.notifyProvider = notifyProvider;
    }

    @Override
    public ListenableWorker create(Context context, WorkerParameters workerParameters) {
        // Providers are read at each create call, so every worker gets instances from the
        // providers at that moment.
        return new NotificationOnlineWorker(this.storageProvider.get(), this.notifyProvider.get(), context, workerParameters);
    }
}
