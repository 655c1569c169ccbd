/*
 * Builds a ClearDataWorker for WorkManager through Hilt's assisted-factory interface. It combines
 * the context and WorkerParameters supplied at run time with an AppDatabase from the injected
 * provider.
 */
package app.notification.worker;

import android.content.Context;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import com.hd.hdvideo.wallpaper.di.storage.database.AppDatabase;
import com.hd.hdvideo.wallpaper.services.worker.ClearDataWorker;

import javax.inject.Provider;

public final class ClearDataWorkerFactory implements WorkerAssistedFactory<ListenableWorker> {
    public final Provider<AppDatabase> appDatabaseProvider;

    public ClearDataWorkerFactory(Provider<AppDatabase> appDatabaseProvider) {
        this.appDatabaseProvider = appDatabaseProvider;
    }

    @Override
    public ListenableWorker create(Context context, WorkerParameters workerParameters) {
        // The provider is resolved on every create call, so the factory itself holds no
        // AppDatabase instance.
        return new ClearDataWorker(this.appDatabaseProvider.get(), context, workerParameters);
    }
}
