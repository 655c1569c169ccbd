package app.wallpaper.engine;

import app.wallpaper.analytics.Engine4Event;
import app.wallpaper.analytics.EventReporter;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.Player;

import kotlin.jvm.internal.Intrinsics;

/**
 * Every callback except onPlayerError keeps Player.EventListener's default body. Only player
 * errors get handling of their own here.
 */
public final class PlayerEventListener implements Player.EventListener {
    public final VideoEngine engine;

    public PlayerEventListener(VideoEngine engine) {
        this.engine = engine;
    }

    /**
     * Clearing lastPlayedPath makes the next visible event rebuild the media source instead of
     * only resuming. The error is also reported to analytics.
     */
    @Override
    public void onPlayerError(ExoPlaybackException error) {
        Intrinsics.checkNotNullParameter(error, "error");
        VideoEngine videoEngine = this.engine;
        videoEngine.lastPlayedPath = null;
        EventReporter.instance.trackEvent(Engine4Event.VideoEngineError);
    }
}
