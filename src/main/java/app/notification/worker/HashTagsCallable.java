/*
 * Produces the hashtag string for the notification worker. It first loads the worker's storage
 * into AppPreferences.shared, then asks the history DAO for the best hashtags, limited by the
 * count in AppConfig.config.
 */
package app.notification.worker;

import app.cache.database.dao.HistoryDao;
import app.config.AppConfig;
import app.wallpaper.video.core.config.settings.AppPreferences;

import com.hd.hdvideo.wallpaper.services.worker.NotificationHashTagsWorker;

import java.util.concurrent.Callable;

import kotlin.jvm.internal.Intrinsics;

public final class HashTagsCallable implements Callable<String> {
    public final NotificationHashTagsWorker worker;

    public HashTagsCallable(NotificationHashTagsWorker worker) {
        this.worker = worker;
    }

    @Override
    public final String call() {
        NotificationHashTagsWorker worker = this.worker;
        Intrinsics.checkNotNullParameter(worker, "this$0");
        // Runs before the query so AppPreferences.shared is set up from this worker's storage.
        AppPreferences.shared.initialize(worker.storage);
        HistoryDao historyDao = worker.database.getHistoryDao();
        AppConfig editor = AppConfig.AppConfigInstance;
        return historyDao.getBestHashTags(true, AppConfig.config.getBestHashTagNum());
    }
}
