/*
 * Handles a failure of the hashtag notification chain by scheduling NotificationHashTagsWorker to
 * run again. The delay in hours comes from MainViewModel.computeNotifyDelayHours applied to the
 * worker's storage. When that delay is positive, a one-time request that needs a connected network
 * is enqueued under a fixed unique work name.
 */
package app.notification.worker;

import androidx.work.Constraints;
import androidx.work.ExistingWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.hd.hdvideo.wallpaper.App;
import com.hd.hdvideo.wallpaper.services.worker.NotificationHashTagsWorker;
import com.hd.hdvideo.wallpaper.ui.main.MainViewModel;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.Intrinsics;

public final class HashTagsErrorConsumer implements Consumer<Object> {
    public final NotificationHashTagsWorker worker;

    public HashTagsErrorConsumer(NotificationHashTagsWorker worker) {
        this.worker = worker;
    }

    @Override
    public final void accept(Object obj) {
        NotificationHashTagsWorker worker = this.worker;
        Throwable error = (Throwable) obj;
        Intrinsics.checkNotNullParameter(worker, "this$0");
        // A result of zero or less schedules nothing, so the error ends here. A result of 3, for
        // example, gives a request that waits three hours and then runs once the device is online.
        int computeNotifyDelayHours = MainViewModel.computeNotifyDelayHours(worker.storage);
        // schedule the worker again after the delay, once the network is connected
        if (computeNotifyDelayHours > 0) {
            Constraints.Builder constraintsBuilder = new Constraints.Builder();
            constraintsBuilder.setRequiredNetworkType(NetworkType.CONNECTED);
            Constraints constraints = constraintsBuilder.build();
            Intrinsics.checkNotNullExpressionValue(constraints, "Builder()\n                .setRequiredNetworkType(NetworkType.CONNECTED).build()");
            OneTimeWorkRequest.Builder requestBuilder = new OneTimeWorkRequest.Builder(NotificationHashTagsWorker.class);
            requestBuilder.setConstraints(constraints);
            OneTimeWorkRequest.Builder delayedBuilder = requestBuilder.setInitialDelay((long) computeNotifyDelayHours, TimeUnit.HOURS);
            Intrinsics.checkNotNullExpressionValue(delayedBuilder, "OneTimeWorkRequestBuilder<NotificationHashTagsWorker>()\n                .setConstraints(constraints)\n                .setInitialDelay(delay.toLong(), TimeUnit.HOURS)");
            OneTimeWorkRequest.Builder oneTimeBuilder = delayedBuilder;
            // REPLACE under the fixed name "NotificationHashTagsWorker" swaps out any pending
            // request of that name, so repeated failures leave at most one retry queued. The
            // application context from App is used rather than the worker's own.
            WorkManager.getInstance(App.getContext()).enqueueUniqueWork("NotificationHashTagsWorker", ExistingWorkPolicy.REPLACE, oneTimeBuilder.build());
        }
    }
}
