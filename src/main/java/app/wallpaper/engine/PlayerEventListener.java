/*
 * Listens to an ExoPlayer on behalf of its VideoEngine. A playback error clears the engine's
 * record of the loaded video and is reported to analytics, which lets the engine recover on its
 * next visible event.
 */
package app.wallpaper.engine;

import app.wallpaper.analytics.Engine4Event;
import app.wallpaper.analytics.EventReporter;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;

import kotlin.jvm.internal.Intrinsics;

/**
 * Every callback except onPlayerError passes its arguments unchanged to the interface's default
 * body. Only player errors get handling of their own here.
 */
public final class PlayerEventListener implements Player.EventListener {
    /**
     * Held strongly, so the engine stays reachable for as long as the player keeps this listener
     * registered.
     */
    public final VideoEngine engine;

    public PlayerEventListener(VideoEngine engine) {
        this.engine = engine;
    }

    @Override
    public void onPlaybackParametersChanged(PlaybackParameters metadata) {
        Player.EventListener.super.onPlaybackParametersChanged(metadata);
    }

    @Override
    public void onLoadingChanged(boolean isLoading) {
        Player.EventListener.super.onLoadingChanged(isLoading);
    }

    @Override
    public void onSeekProcessed() {
        Player.EventListener.super.onSeekProcessed();
    }

    @Override
    public void onPositionDiscontinuity(int state) {
        Player.EventListener.super.onPositionDiscontinuity(state);
    }

    @Override
    public void onShuffleModeEnabledChanged(boolean isLooping) {
        Player.EventListener.super.onShuffleModeEnabledChanged(isLooping);
    }

    @Override
    public void onRepeatModeChanged(int repeatMode) {
        Player.EventListener.super.onRepeatModeChanged(repeatMode);
    }

    @Override
    public void onPlayerError(ExoPlaybackException error) {
        Intrinsics.checkNotNullParameter(error, "error");
        VideoEngine videoEngine = this.engine;
        // Clearing lastPlayedPath makes the next onVisibilityChanged(true) see a mismatch with the
        // current path. The engine then builds a new media source and prepares it rather than only
        // calling setPlayWhenReady on a player that has failed.
        videoEngine.lastPlayedPath = null;
        // Nothing is retried here; recovery is left to the next visible event of the engine.
        EventReporter.analytics.trackEvent(Engine4Event.VideoEngineError);
    }

    @Override
    public void onTimelineChanged(Timeline timeline, int reason) {
        Player.EventListener.super.onTimelineChanged(timeline, reason);
    }

    @Override
    public void onIsPlayingChanged(boolean b) {
        Player.EventListener.super.onIsPlayingChanged(b);
    }

    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int state) {
        Player.EventListener.super.onPlayerStateChanged(playWhenReady, state);
    }

    @Override
    public void onTimelineChanged(Timeline timeline, Object manifest, int reason) {
        // This three-argument overload is separate from the two-argument onTimelineChanged above,
        // and both forward to the interface's default bodies.
        Player.EventListener.super.onTimelineChanged(timeline, manifest, reason);
    }

    @Override
    public void onPlaybackSuppressionReasonChanged(int mode) {
        Player.EventListener.super.onPlaybackSuppressionReasonChanged(mode);
    }

    @Override
    public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {
        Player.EventListener.super.onTracksChanged(trackGroups, trackSelections);
    }
}
