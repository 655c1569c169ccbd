// Stand-in for androidx.hilt:hilt-work's WorkerAssistedFactory (not served by a package registry):
// the assisted factory a worker's generated factory implements, called by HiltWorkerFactory.
package androidx.hilt.work;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

public interface WorkerAssistedFactory<T extends ListenableWorker> {
    @NonNull
    T create(@NonNull Context appContext, @NonNull WorkerParameters parameters);
}
