/*
 * Recovery step for the online notification request. When fetching wallpapers for the chosen
 * notification fails, it still shows the notifications held in the shared list reference. It then
 * reports success to WorkManager, so the failed fetch neither retries nor fails the work.
 */
package app.notification.worker;

import androidx.work.ListenableWorker;

import com.hd.hdvideo.wallpaper.data.model.NotifyModel;
import com.hd.hdvideo.wallpaper.services.worker.NotificationOnlineWorker;

import io.reactivex.functions.Function;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class OnlineNotifyErrorMapper implements Function<Throwable, ListenableWorker.Result> {
    public final Ref.ObjectRef<List<NotifyModel>> list;
    public final NotificationOnlineWorker worker;

    public OnlineNotifyErrorMapper(NotificationOnlineWorker worker, Ref.ObjectRef<List<NotifyModel>> list) {
        this.worker = worker;
        this.list = list;
    }

    @Override
    public final ListenableWorker.Result apply(Throwable obj) {
        NotificationOnlineWorker worker = this.worker;
        Ref.ObjectRef list = this.list;
        Throwable error = (Throwable) obj;
        Intrinsics.checkNotNullParameter(worker, "this$0");
        Intrinsics.checkNotNullParameter(list, "$list");
        Intrinsics.checkNotNullParameter(error, "it");
        // list.element is read when the error arrives, so it holds the list after
        // OnlineNotifyMapper removed the matched entry from it.
        worker.showNotifications((List) list.element);
        return ListenableWorker.Result.success();
    }
}
