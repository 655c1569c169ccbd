/*
 * Task that brings notification topic subscriptions in line with the switch on the settings
 * screen. When the switch is on it subscribes to the topics; when it is off it asks messaging to
 * unsubscribe from each stored topic and then stores an empty topic set.
 */
package app.settings;

import app.ui.binding.SettingsActivityBaseBinding;
import app.video.wallpaper.core.media.notification.NotificationHelper;
import com.google.android.gms.tasks.Task;
import kotlin.jvm.internal.Intrinsics;

import com.google.firebase.messaging.FirebaseMessaging;
import com.hd.hdvideo.wallpaper.App;

import java.util.HashSet;

public final class NotificationTopicSyncRunner implements Runnable {
    public final SettingsFragment fragment;

    public NotificationTopicSyncRunner(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        SettingsFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // Reads the switch when the task runs, so the state after the last toggle is what counts.
        if (((SettingsActivityBaseBinding) fragment.getBinding()).notificationSwitch.isChecked()) {
            NotificationHelper.subscribeToTopics();
        } else {
            for (final String topic : App.getInstance().getPreferences().getSubscribedTopics()) {
                final Task task = FirebaseMessaging.getInstance().unsubscribeFromTopic(topic);
                Intrinsics.checkNotNullExpressionValue(task, "getInstance().unsubscribeFromTopic(it)");
                Intrinsics.checkNotNullParameter(new Object[]{"unsubscribeFromTopic", task.isSuccessful()}, "objects");
            }
            // The set is emptied right after the requests are started, without waiting for the
            // unsubscribe tasks to finish.
            App.getInstance().getPreferences().setSubscribedTopics(new HashSet<>());
        }
    }
}
