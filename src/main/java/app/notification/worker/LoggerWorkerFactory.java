/*
 * Builds a LoggerWorker for WorkManager through Hilt's assisted-factory interface. It supplies an
 * AppStorage from the injected provider along with the run-time context and parameters.
 */
package app.notification.worker;

import android.content.Context;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import app.cache.preferences.AppStorage;

import com.hd.hdvideo.wallpaper.services.worker.LoggerWorker;

import javax.inject.Provider;

public final class LoggerWorkerFactory implements WorkerAssistedFactory<ListenableWorker> {
    public final Provider<AppStorage> storageProvider;

    public LoggerWorkerFactory(Provider<AppStorage> storageProvider) {
        this.storageProvider = storageProvider;
    }

    @Override
    public ListenableWorker create(Context context, WorkerParameters workerParameters) {
        // A fresh worker is constructed on every call; the provider is queried each time.
        return new LoggerWorker(this.storageProvider.get(), context, workerParameters);
    }
}
