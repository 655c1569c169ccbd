package app.notification.worker;

import androidx.work.ListenableWorker;

import c.w.c.t;

import com.hd.hdvideo.wallpaper.data.model.NotifyModel;
import com.hd.hdvideo.wallpaper.services.worker.NotificationOnlineWorker;

import java.util.List;

/**
 * On a failed keyword search, the remaining notifications are still shown. It returns the same
 * result type as the no-match path in OnlineNotifyMapper.
 */
public final class OnlineNotifyErrorMapper implements m.a.w.d {
    public final t<List<NotifyModel>> list;
    public final NotificationOnlineWorker worker;

    public OnlineNotifyErrorMapper(NotificationOnlineWorker worker, t<List<NotifyModel>> list) {
        this.worker = worker;
        this.list = list;
    }

    @Override
    public final Object a(Object obj) {
        NotificationOnlineWorker worker = this.worker;
        t list = this.list;
        Throwable error = (Throwable) obj;
        c.w.c.j_2.e(worker, "this$0");
        c.w.c.j_2.e(list, "$list");
        c.w.c.j_2.e(error, "it");
        worker.showNotifications((List) list.p);
        return new ListenableWorker.a.c_2();
    }
}
