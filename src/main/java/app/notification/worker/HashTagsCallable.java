package app.notification.worker;

import app.cache.database.dao.HistoryDao;
import app.config.AppConfig;
import app.wallpaper.video.core.config.settings.AppPreferences;

import com.hd.hdvideo.wallpaper.services.worker.NotificationHashTagsWorker;

import java.util.concurrent.Callable;

public final class HashTagsCallable implements Callable {
    public final NotificationHashTagsWorker worker;

    public HashTagsCallable(NotificationHashTagsWorker worker) {
        this.worker = worker;
    }

    /**
     * The shared URL builder is initialised with the worker's storage first. The best hashtags are
     * then read, with their count taken from AppConfig.
     */
    @Override
    public final Object call() {
        NotificationHashTagsWorker worker = this.worker;
        c.w.c.j_2.e(worker, "this$0");
        AppPreferences.shared.initialize(worker.storage);
        HistoryDao historyDao = worker.database.getHistoryDao();
        AppConfig.AppConfigEditor editor = AppConfig.AppConfigInstance;
        return historyDao.getBestHashTags(true, AppConfig.config.getBestHashTagNum());
    }
}
