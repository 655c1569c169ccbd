/*
 * Creates a DownloadNotificationDataWorker when WorkManager asks Hilt's worker factory for one. It
 * pairs the run-time context and WorkerParameters with an AppStorage and a RemoteApi fetched from
 * injected providers.
 */
package app.notification.worker;

import android.content.Context;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import app.network.RemoteApi;
import app.cache.preferences.AppStorage;

import com.hd.hdvideo.wallpaper.services.worker.DownloadNotificationDataWorker;

import javax.inject.Provider;

public final class DownloadNotificationDataWorkerFactory implements WorkerAssistedFactory<ListenableWorker> {
    public final Provider<RemoteApi> notifyProvider;
    public final Provider<AppStorage> storageProvider;

    /**
     * The constructor takes storage before the api, the same order in which create passes them to
     * the worker constructor.
     */
    public DownloadNotificationDataWorkerFactory(Provider<AppStorage> storageProvider, Provider<RemoteApi> notifyProvider) {
        this.storageProvider = storageProvider;
        this.notifyProvider = notifyProvider;
    }

    @Override
    public ListenableWorker create(Context context, WorkerParameters workerParameters) {
        return new DownloadNotificationDataWorker(this.storageProvider.get(), this.notifyProvider.get(), context, workerParameters);
    }
}
