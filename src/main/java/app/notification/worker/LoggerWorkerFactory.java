package app.notification.worker;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import app.cache.preferences.AppStorage;

import com.hd.hdvideo.wallpaper.services.worker.LoggerWorker;

/**
 * Resolves storage from its provider on each call, so each LoggerWorker gets whatever the provider
 * supplies at that moment.
 */
public final class LoggerWorkerFactory implements j.p.b.b_2 {
    public final n.a.a<AppStorage> storageProvider;

    public LoggerWorkerFactory(n.a.a<AppStorage> storageProvider) {
        this.storageProvider = storageProvider;
    }

    @Override
    public ListenableWorker a(Context context, WorkerParameters workerParameters) {
        return new LoggerWorker(this.storageProvider.get(), context, workerParameters);
    }
}
