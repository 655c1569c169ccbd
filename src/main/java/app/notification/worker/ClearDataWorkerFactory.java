package app.notification.worker;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import com.hd.hdvideo.wallpaper.di.storage.database.AppDatabase;
import com.hd.hdvideo.wallpaper.services.worker.ClearDataWorker;

/**
 * Builds ClearDataWorker with the database taken from its provider at each worker creation, not
 * when the factory is built.
 */
public final class ClearDataWorkerFactory implements j.p.b.b_2 {
    public final n.a.a<AppDatabase> appDatabaseProvider;

    public ClearDataWorkerFactory(n.a.a<AppDatabase> appDatabaseProvider) {
        this.appDatabaseProvider = appDatabaseProvider;
    }

    @Override
    public ListenableWorker a(Context context, WorkerParameters workerParameters) {
        return new ClearDataWorker(this.appDatabaseProvider.get(), context, workerParameters);
    }
}
