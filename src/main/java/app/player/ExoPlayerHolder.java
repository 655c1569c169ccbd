/*
 * Wraps one muted, looping ExoPlayer whose TextureView is moved into whichever container play is
 * given, so callers switch items by calling play with a new container and path. Player events go
 * to two lists: PlayerListener hears state, loading and start events, while Listener hears only
 * the end of playback. currentUrl skips re-preparing the same file, playbackEnabled gates every
 * resume, and once release has run, play does nothing.
 */
package app.player;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.TextureView;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.FileDataSource;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * One ExoPlayer with the view it draws into. The view is moved into whichever container plays,
 * so one player serves a list or a pager.
 */
public final class ExoPlayerHolder {

    /** Player events, each one optional. */
    public interface PlayerListener {
        default void onIdle() {
        }

        default void onBuffering() {
        }

        default void onEnded() {
        }

        default void onReady() {
        }

        default void onLoadingChanged(boolean isLoading) {
        }

        default void onStart() {
        }

        default void onPlayStarted() {
        }
    }

    public interface Listener {
        void onEnded();
    }

    public final Context context;
    public final SimpleExoPlayer player;
    public final TextureView playerView;
    /**
     * Each dispatch iterates over a copy, so a listener may add or remove listeners during a
     * callback without a ConcurrentModificationException.
     */
    public final List<PlayerListener> listeners = new ArrayList<>();
    public final List<Listener> endListeners = new ArrayList<>();
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * This is the path or content uri last prepared. It is null after stop or release, which
     * forces the next play to prepare again.
     */
    public String currentUrl;
    public ViewGroup container;
    /**
     * While this is false, play prepares media but leaves it paused, and pause(false) cannot
     * resume it.
     */
    public boolean playbackEnabled = true;
    public boolean released;

    public ExoPlayerHolder(Context context) {
        this.context = context;
        this.playerView = new TextureView(context);
        this.player = new SimpleExoPlayer.Builder(context).build();
        // Repeat-one mode loops the current file, and volume 0 mutes it.
        this.player.setRepeatMode(Player.REPEAT_MODE_ONE);
        this.player.setVolume(0.0f);
        this.player.setVideoTextureView(this.playerView);
        this.player.addListener(new Player.EventListener() {
            @Override
            public void onPlaybackStateChanged(int state) {
                for (PlayerListener listener : new ArrayList<>(listeners)) {
                    if (state == Player.STATE_IDLE) {
                        listener.onIdle();
                    } else if (state == Player.STATE_BUFFERING) {
                        listener.onBuffering();
                    } else if (state == Player.STATE_READY) {
                        listener.onReady();
                    } else if (state == Player.STATE_ENDED) {
                        listener.onEnded();
                    }
                }
                // End listeners run only after every PlayerListener has seen onEnded.
                if (state == Player.STATE_ENDED) {
                    for (Listener listener : new ArrayList<>(endListeners)) {
                        listener.onEnded();
                    }
                }
            }

            @Override
            public void onIsLoadingChanged(boolean isLoading) {
                for (PlayerListener listener : new ArrayList<>(listeners)) {
                    listener.onLoadingChanged(isLoading);
                }
            }

            @Override
            public void onIsPlayingChanged(boolean isPlaying) {
                // Only the change to playing is reported: each listener gets onStart and then
                // onPlayStarted, and pausing reports nothing.
                if (isPlaying) {
                    for (PlayerListener listener : new ArrayList<>(listeners)) {
                        listener.onStart();
                        listener.onPlayStarted();
                    }
                }
            }
        });
    }

    public final ViewGroup getContainer() {
        return this.container;
    }

    public final void addListener(Listener listener) {
        this.endListeners.add(listener);
    }

    /** Moves the player's view into the container, on top of what it shows. */
    public final void attach(ViewGroup container) {
        if (this.container == container && this.playerView.getParent() == container) {
            return;
        }
        // A view can have only one parent, so it is taken out of its old container first;
        // otherwise addView would throw IllegalStateException.
        if (this.playerView.getParent() instanceof ViewGroup) {
            ((ViewGroup) this.playerView.getParent()).removeView(this.playerView);
        }
        // -1 is MATCH_PARENT, so the video fills the container in both directions.
        container.addView(this.playerView, new FrameLayout.LayoutParams(-1, -1));
        this.container = container;
    }

    /** Plays a local file (or a content uri) in the container. */
    public final void play(ViewGroup container, File file) {
        play(file.getPath(), container);
    }

    public final void play(String url, ViewGroup container) {
        if (url == null || this.released) {
            return;
        }
        attach(container);
        // For the same path, the prepared media is kept and only play-when-ready is set, so
        // switching back to the playing item does not restart loading.
        if (!url.equals(this.currentUrl)) {
            Uri uri = url.startsWith("content://") ? Uri.parse(url) : Uri.fromFile(new File(url));
            DataSource.Factory factory;
            if (url.startsWith("content://")) {
                factory = new ViewPlayerFactory(container);
            } else {
                factory = FileDataSource::new;
            }
            this.player.prepare(new ProgressiveMediaSource.Factory(factory, new DefaultExtractorsFactory()).createMediaSource(uri));
            this.currentUrl = url;
        }
        this.player.setPlayWhenReady(this.playbackEnabled);
    }

    public final void setPlaybackEnabled(boolean enabled) {
        this.playbackEnabled = enabled;
        this.player.setPlayWhenReady(enabled);
    }

    /** Pauses (true) or resumes (false) the loaded video without dropping it. */
    public final void pause(boolean paused) {
        // Resuming honours playbackEnabled, so pause(false) leaves a disabled player paused.
        this.player.setPlayWhenReady(!paused && this.playbackEnabled);
    }

    /**
     * Stops, takes the view out of its container and frees the player; a later play prepares its
     * file again. With reset the loaded media is dropped too.
     */
    public final void stop(boolean reset) {
        this.player.stop(reset);
        // Clearing currentUrl makes the next play prepare its file again, even for the same path.
        this.currentUrl = null;
        if (this.playerView.getParent() instanceof ViewGroup) {
            ((ViewGroup) this.playerView.getParent()).removeView(this.playerView);
        }
        // With container null, the next attach always adds the view back.
        this.container = null;
    }

    public final void release() {
        // The flag is set first, so any later play returns at once instead of touching the
        // released player.
        this.released = true;
        this.player.release();
        this.currentUrl = null;
    }

    /** Releases the player and takes its view out of the container, on the main thread. */
    public final void detach() {
        // Posting to the main looper lets this be called from any thread; the work runs later,
        // after the current main-thread message.
        this.handler.post(new RemoveFromParentTask(this));
    }
}
