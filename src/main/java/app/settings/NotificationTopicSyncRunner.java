package app.settings;

import app.ui.binding.SettingsActivityBaseBinding;
import app.video.wallpaper.core.media.notification.NotificationHelper;
import c.w.c.j_2;

import com.google.firebase.messaging.FirebaseMessaging;
import com.hd.hdvideo.wallpaper.App;

import java.util.HashSet;

/**
 * Task posted with a delay by NotificationSwitchListener. It reads the switch when it runs, not
 * when it was toggled.
 */
public final class NotificationTopicSyncRunner implements Runnable {
    public final SettingsFragment fragment;

    public NotificationTopicSyncRunner(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        SettingsFragment fragment = this.fragment;
        j_2.e(fragment, "this$0");
        if (((SettingsActivityBaseBinding) fragment.getBinding()).notificationSwitch.isChecked()) {
            NotificationHelper.subscribeToTopics();
        } else {
            // Each stored topic gets an unsubscribe request without waiting for the result. The
            // stored set is cleared right after, whatever the outcome.
            for (final String topic : App.getInstance().getPreferences().getSubscribedTopics()) {
                final b.h.b.d.l.i_2 task = FirebaseMessaging.c().m.o(new b.h.d.w.s_2(topic));
                j_2.d(task, "getInstance().unsubscribeFromTopic(it)");
                j_2.e(new Object[]{"unsubscribeFromTopic", task.n()}, "objects");
            }
            App.getInstance().getPreferences().setSubscribedTopics(new HashSet<>());
        }
    }
}
