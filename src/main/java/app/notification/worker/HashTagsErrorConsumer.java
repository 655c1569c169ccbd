package app.notification.worker;

import com.hd.hdvideo.wallpaper.App;
import com.hd.hdvideo.wallpaper.services.worker.NotificationHashTagsWorker;
import com.hd.hdvideo.wallpaper.ui.main.MainViewModel;

import java.util.concurrent.TimeUnit;

/**
 * Runs when the hashtag flow fails. The error value itself is never read; only the computed delay
 * decides what happens.
 */
public final class HashTagsErrorConsumer implements m.a.w.c_2 {
    public final NotificationHashTagsWorker worker;

    public HashTagsErrorConsumer(NotificationHashTagsWorker worker) {
        this.worker = worker;
    }

    @Override
    public final void d(Object obj) {
        NotificationHashTagsWorker worker = this.worker;
        Throwable error = (Throwable) obj;
        c.w.c.j_2.e(worker, "this$0");
        int computeNotifyDelayHours = MainViewModel.computeNotifyDelayHours(worker.storage);
        // schedule the worker again after the delay, once the network is connected
        if (computeNotifyDelayHours > 0) {
            j.d0.c_2.a constraintsBuilder = new j.d0.c_2.a();
            constraintsBuilder.a = j.d0.l_2.CONNECTED;
            j.d0.c_2 constraints = new j.d0.c_2(constraintsBuilder);
            c.w.c.j_2.d(constraints, "Builder()\n                .setRequiredNetworkType(NetworkType.CONNECTED).build()");
            j.d0.s_2.a requestBuilder = new j.d0.m_2.a(NotificationHashTagsWorker.class);
            requestBuilder.c.l = constraints;
            j.d0.s_2.a delayedBuilder = requestBuilder.b((long) computeNotifyDelayHours, TimeUnit.HOURS);
            c.w.c.j_2.d(delayedBuilder, "OneTimeWorkRequestBuilder<NotificationHashTagsWorker>()\n                .setConstraints(constraints)\n                .setInitialDelay(delay.toLong(), TimeUnit.HOURS)");
            j.d0.s_2.a oneTimeBuilder = (j.d0.m_2.a) delayedBuilder;
            j.d0.v.l_2.d(App.getContext()).b("NotificationHashTagsWorker", 1, (j.d0.m_2) oneTimeBuilder.a());
        }
    }
}
