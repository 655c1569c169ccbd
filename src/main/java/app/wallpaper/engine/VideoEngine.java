/*
 * Plays the chosen video wallpaper on the wallpaper surface with ExoPlayer. A visible event
 * creates the player when needed, resolves the video URI and either resumes or prepares it. Going
 * invisible stops the player, and destroying the surface releases it. lastPlayedPath links these
 * steps: matching paths only resume, while a stop, a release or a player error clears it and
 * forces a fresh prepare.
 */
package app.wallpaper.engine;

import android.content.Context;
import android.net.Uri;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;

import app.cache.preferences.AppStorage;
import app.detail.DetailFragment;
import app.dialog.SetSoundDialog;
import app.wallpaper.analytics.Engine4Event;
import app.wallpaper.analytics.EventReporter;

import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.FileDataSource;

import com.hd.hdvideo.wallpaper.data.model.WallpaperModel;

import java.io.File;
import java.lang.ref.WeakReference;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class VideoEngine extends BaseVideoEngine {
    /**
     * Null means nothing is loaded in the current player; it is set only after prepare has been
     * called for a path.
     */
    public String lastPlayedPath;
    /**
     * Created lazily in onVisibilityChanged and nulled when the surface is destroyed; every access
     * to it here is inside synchronized(this).
     */
    public SimpleExoPlayer player;

    public VideoEngine(Context context, AppStorage storage) {
        super(context, storage);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(storage, "storage");
    }

    /**
     * In preview mode the video comes from the second element of DetailFragment.pendingRewardPair:
     * a local-storage model uses its URL, any other model its cached full-video path. Outside
     * preview the path saved in storage under key_save_video_path is used.
     */
    public final Uri getVideoUri() {
        DetailFragment.DetailFactory unused = DetailFragment.factory;
        Pair pendingRewardPair = DetailFragment.pendingRewardPair;
        String path = null;
        WallpaperModel model = pendingRewardPair == null ? null : (WallpaperModel) pendingRewardPair.getSecond();
        if (isPreviewMode()) {
            if (model != null) {
                path = model.isFromLocalStorage() ? model.getUrl() : model.getPathCacheFullVideo();
            }
        } else {
            path = this.storage.getString("key_save_video_path");
        }
        File file = new File(path == null ? "" : path);
        if (file.exists()) {
            Uri uri = Uri.fromFile(file);
            Intrinsics.checkNotNullExpressionValue(uri, "{\n            Uri.fromFile(file)\n        }");
            return uri;
        } else {
            Uri uri2 = Uri.parse(path);
            Intrinsics.checkNotNullExpressionValue(uri2, "{\n            Uri.parse(path)\n        }");
            return uri2;
        }
    }

    @Override
    public void onSurfaceCreated(SurfaceHolder holder) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // Only reported here; playback waits for onVisibilityChanged, which reads the surface from
        // surfaceHolderRef.
        EventReporter.analytics.trackEvent(Engine4Event.VideoEngineSurfaceCreated);
    }

    @Override
    public void onSurfaceDestroyed(SurfaceHolder holder) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // The lock keeps the release from interleaving with onVisibilityChanged creating or
        // preparing the same player.
        synchronized (this) {
            try {
                SimpleExoPlayer currentPlayer = this.player;
                if (currentPlayer != null) {
                    currentPlayer.release();
                }
                this.lastPlayedPath = null;
                // Nulling the player makes the next visible event build a new one for the new
                // surface, and clearing lastPlayedPath makes that player prepare the video again.
                this.player = null;
            } catch (Exception ignored) {
            }
        }
    }

    @Override
    public void onVisibilityChanged(boolean visible) {
        if (visible) {
            synchronized (this) {
                // Playback needs both a live surface holder and an engine that reports itself
                // visible; if either reference is missing or cleared, nothing happens.
                WeakReference<SurfaceHolder> holderReference = this.surfaceHolderRef;
                SurfaceHolder surfaceHolder = holderReference == null ? null : holderReference.get();
                if (surfaceHolder != null) {
                    WeakReference<WallpaperService.Engine> engineReference = this.engineRef;
                    boolean isVisible = false;
                    if (engineReference != null) {
                        WallpaperService.Engine engine = engineReference.get();
                        if (engine != null) {
                            isVisible = engine.isVisible();
                        }
                    }
                    if (isVisible) {
                        // Created once per surface lifetime and bound to the current holder; later
                        // visible events reuse it until the surface is destroyed.
                        if (this.player == null) {
                            SimpleExoPlayer player = new SimpleExoPlayer.Builder(this.context).build();
                            player.setVideoSurfaceHolder(surfaceHolder);
                            // Repeat mode 1 is ExoPlayer's REPEAT_MODE_ONE, which loops the single
                            // loaded video.
                            player.setRepeatMode(1);
                            PlayerEventListener playerEventListener = new PlayerEventListener(this);
                            player.addListener(playerEventListener);
                            this.player = player;
                        }
                        try {
                            Uri videoUri = getVideoUri();
                            String path = videoUri.toString();
                            Intrinsics.checkNotNullExpressionValue(path, "uri.toString()");
                            // the same video is already loaded: only resume playback
                            if (Intrinsics.areEqual(this.lastPlayedPath, path)) {
                                SimpleExoPlayer currentPlayer = this.player;
                                if (currentPlayer != null) {
                                    currentPlayer.setPlayWhenReady(true);
                                }
                            } else {
                                DataSource.Factory source;
                                if (path.startsWith("content://")) {
                                    source = new UriDataSourceFactory(videoUri);
                                } else {
                                    source = FileDataSource::new;
                                }
                                DefaultExtractorsFactory extractorsFactory = new DefaultExtractorsFactory();
                                ProgressiveMediaSource videoSource = new ProgressiveMediaSource.Factory(source, extractorsFactory).createMediaSource(videoUri);
                                SimpleExoPlayer currentPlayer = this.player;
                                if (currentPlayer != null) {
                                    boolean isSoundEnabled;
                                    // Preview reads the sound flag from SetSoundDialog's static
                                    // state, and the applied wallpaper reads the flag saved in
                                    // storage.
                                    if (isPreviewMode()) {
                                        SetSoundDialog.Companion unused = SetSoundDialog.companion;
                                        isSoundEnabled = SetSoundDialog.soundEnabled;
                                    } else {
                                        isSoundEnabled = this.storage.isSoundEnabled();
                                    }
                                    // The volume is either full or muted, with no level in
                                    // between.
                                    currentPlayer.setVolume(isSoundEnabled ? 1.0f : 0.0f);
                                    currentPlayer.prepare(videoSource);
                                    currentPlayer.setPlayWhenReady(true);
                                    // Recorded after prepare, so an exception above leaves
                                    // lastPlayedPath different from this path and the next visible
                                    // event tries again.
                                    this.lastPlayedPath = path;
                                }
                            }
                        } catch (Exception e) {
                        }
                    }
                }
            }
            return;
        }
        // Going invisible stops the player rather than releasing it, so the player and its surface
        // binding survive. stop(true) drops the loaded media, so lastPlayedPath is cleared to make
        // the next visible event prepare again.
        synchronized (this) {
            try {
                SimpleExoPlayer currentPlayer = this.player;
                if (currentPlayer != null) {
                    currentPlayer.stop(true);
                }
                this.lastPlayedPath = null;
            } catch (Exception ignored) {
            }
        }
    }
}
