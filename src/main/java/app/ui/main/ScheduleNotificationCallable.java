/*
 * Reschedules the app's background notification jobs through WorkManager and returns Unit. Three
 * unique works are handled in order. The hashtag notification is replaced only when its computed
 * delay is positive. The weekend notification is cancelled and, when notifications are enabled and
 * the remote config is loaded, rescheduled at a random hour near the weekend. The
 * notification-data download is always queued again to start 10 seconds later on a connected
 * network.
 */
package app.ui.main;

import app.cache.preferences.AppStorage;
import app.config.AppConfig;
import androidx.work.Constraints;
import androidx.work.ExistingWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;
import androidx.work.WorkRequest;
import com.hd.hdvideo.wallpaper.App;
import com.hd.hdvideo.wallpaper.services.worker.DownloadNotificationDataWorker;
import com.hd.hdvideo.wallpaper.services.worker.NotificationHashTagsWorker;
import com.hd.hdvideo.wallpaper.services.worker.NotificationWorker;
import com.hd.hdvideo.wallpaper.ui.main.MainViewModel;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import java.io.IOException;
import java.util.Calendar;
import java.util.Random;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

public final class ScheduleNotificationCallable implements Callable {
    public final MainViewModel viewModel;

    @Override
    public final Object call() throws IOException {
        MainViewModel this$0 = this.viewModel;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // Because the cancel comes first, a zero or negative delay leaves no hashtag notification
        // queued.
        WorkManager.getInstance(App.getInstance()).cancelUniqueWork("NotificationHashTagsWorker");
        // The hashtag-interest notification, in the shape HashTagsErrorConsumer schedules it again
        int hashTagsDelayHours = MainViewModel.computeNotifyDelayHours(this$0.localStorage);
        if (hashTagsDelayHours > 0) {
            OneTimeWorkRequest hashTagsRequest = new OneTimeWorkRequest.Builder(NotificationHashTagsWorker.class).setInitialDelay(hashTagsDelayHours, TimeUnit.HOURS)
                    .setConstraints(new Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build()).build();
            // REPLACE swaps any queued request under the same name for this one.
            WorkManager.getInstance(App.getInstance()).enqueueUniqueWork("NotificationHashTagsWorker", ExistingWorkPolicy.REPLACE, hashTagsRequest);
        }
        NotificationWorker.Companion notificationWorker = NotificationWorker.Companion;
        // This cancel runs whether or not the block below schedules again.
        WorkManager.getInstance(App.getInstance()).cancelUniqueWork("NotificationWeekendWorker");
        if (this$0.localStorage.isNotificationEnabled() && AppConfig.isConfigLoaded) {
            AppStorage localStorage = this$0.localStorage;
            Intrinsics.checkNotNullParameter(localStorage, "storage");
            // Pick a day at the end of the week and a random hour from 7 to 21
            Calendar calendar = Calendar.getInstance();
            // The field read is Calendar.DAY_OF_WEEK. Sunday moves ahead six days to Saturday,
            // Friday and Saturday move one day ahead, and Monday to Thursday move to Friday of the
            // same calendar week.
            int dayOfWeek = calendar.get(7);
            if (dayOfWeek != 1) {
                if (dayOfWeek != 6) {
                    if (dayOfWeek != 7) {
                        calendar.set(7, 6);
                    } else {
                        calendar.add(5, 1);
                    }
                } else {
                    calendar.add(5, 1);
                }
            } else {
                calendar.add(5, 6);
            }
            // nextInt(15) gives 0 to 14, so the hour lands from 7 to 21 and the minute is reset;
            // seconds keep their current values.
            calendar.set(11, 7 + new Random().nextInt(15));
            calendar.set(12, 0);
            Long lastTimeNotify = (Long) localStorage.get("last_time_notify", Reflection.getOrCreateKotlinClass(long.class));
            long longValue = lastTimeNotify == null ? 0L : lastTimeNotify.longValue();
            // A stored notify time in the same week and year as the target pushes the target one
            // week later, so a week that already had a notification is skipped.
            if (longValue > 0) {
                Calendar calendar2 = Calendar.getInstance();
                calendar2.setTimeInMillis(longValue);
                if (calendar2.get(3) == calendar.get(3) && calendar2.get(1) == calendar.get(1)) {
                    calendar.add(3, 1);
                }
            }
            long timeInMillis = calendar.getTimeInMillis();
            Calendar calendar3 = Calendar.getInstance();
            // The delay is the target minus now. For example, Thursday 22:00 with an hour of 10
            // gives Friday 10:00, a delay of 12 hours.
            long timeInMillis2 = timeInMillis - calendar3.getTimeInMillis();
            Intrinsics.checkNotNullParameter(new Object[]{"NotificationWorker startSchedule = ", Long.valueOf(timeInMillis), Long.valueOf(timeInMillis2)}, "objects");
            notificationWorker.schedule(timeInMillis2);
        }
        WorkManager.getInstance(App.getInstance()).cancelUniqueWork("DownloadNotificationDataWorker");
        Intrinsics.checkNotNullParameter(new Object[]{"NotificationOnline", Intrinsics.stringPlus("delay = ", Long.valueOf(10000L))}, "objects");
        Constraints.Builder constraintsBuilder = new Constraints.Builder();
        constraintsBuilder.setRequiredNetworkType(NetworkType.CONNECTED);
        Constraints constraints = constraintsBuilder.build();
        Intrinsics.checkNotNullExpressionValue(constraints, "Builder()\n                .setRequiredNetworkType(NetworkType.CONNECTED)\n                .build()");
        // The download worker waits a fixed 10,000 ms and needs a connected network; REPLACE below
        // restarts that wait on each call.
        OneTimeWorkRequest.Builder requestBuilder = new OneTimeWorkRequest.Builder(DownloadNotificationDataWorker.class).setInitialDelay(10000L, TimeUnit.MILLISECONDS);
        requestBuilder.setConstraints(constraints);
        WorkRequest request = requestBuilder.build();
        Intrinsics.checkNotNullExpressionValue(request, "Builder(\n                DownloadNotificationDataWorker::class.java\n            )\n                .setInitialDelay(millis, TimeUnit.MILLISECONDS)\n                .setConstraints(constraints)\n                .build()");
        WorkManager.getInstance(App.getInstance()).enqueueUniqueWork("DownloadNotificationDataWorker", ExistingWorkPolicy.REPLACE, (OneTimeWorkRequest) request);
        return Unit.INSTANCE;
    }

    public ScheduleNotificationCallable(MainViewModel mainViewModel) {
        this.viewModel = mainViewModel;
    }
}
