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

import b.h.b.b.d1.h_2;
import b.h.b.b.l1.q_2;
import b.h.b.b.l1.r_2;
import b.h.b.b.s_2;
import b.h.b.b.v0;

import c.w.c.j_2;

import com.hd.hdvideo.wallpaper.data.model.WallpaperModel;

import java.io.File;
import java.lang.ref.WeakReference;

public final class VideoEngine extends BaseVideoEngine {
    public String lastPlayedPath;
    public v0 player;

    public VideoEngine(Context context, AppStorage storage) {
        super(context, storage);
        j_2.e(context, "context");
        j_2.e(storage, "storage");
    }

    public final Uri getVideoUri() {
        DetailFragment.DetailFactory unused = DetailFragment.factory;
        c.j_2 pendingRewardPair = DetailFragment.pendingRewardPair;
        String path = null;
        WallpaperModel model = pendingRewardPair == null ? null : (WallpaperModel) pendingRewardPair.q;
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
            j_2.d(uri, "{\n            Uri.fromFile(file)\n        }");
            return uri;
        } else {
            Uri uri2 = Uri.parse(path);
            j_2.d(uri2, "{\n            Uri.parse(path)\n        }");
            return uri2;
        }
    }

    @Override
    public void onSurfaceCreated(SurfaceHolder holder) {
        j_2.e(holder, "holder");
        EventReporter.analytics.trackEvent(Engine4Event.VideoEngineSurfaceCreated);
    }

    /**
     * Runs under the same lock as onVisibilityChanged. Dropping the player and lastPlayedPath
     * makes the next visible event build a new player and reload the video. Exceptions are
     * swallowed, so teardown never throws.
     */
    @Override
    public void onSurfaceDestroyed(SurfaceHolder holder) {
        j_2.e(holder, "holder");
        synchronized (this) {
            try {
                v0 currentPlayer = this.player;
                if (currentPlayer != null) {
                    currentPlayer.L();
                }
                this.lastPlayedPath = null;
                this.player = null;
            } catch (Exception ignored) {
            }
        }
    }

    @Override
    public void onVisibilityChanged(boolean visible) {
        // Playback starts only when a surface holder is still referenced and the engine reports
        // itself visible.
        if (visible) {
            synchronized (this) {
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
                        // The player is created once and reused until onSurfaceDestroyed drops it.
                        // The listener is attached only at creation.
                        if (this.player == null) {
                            j_2.e(new Object[]{"VideoEngine playVideo"}, "objects");
                            v0 player = new v0.b_2(this.context).a();
                            player.Q(surfaceHolder);
                            player.y(1);
                            PlayerEventListener playerEventListener = new PlayerEventListener(this);
                            player.W();
                            player.c.h.addIfAbsent(new s_2.a(playerEventListener));
                            this.player = player;
                        }
                        try {
                            Uri videoUri = getVideoUri();
                            String path = videoUri.toString();
                            j_2.d(path, "uri.toString()");
                            // the same video is already loaded: only resume playback
                            if (j_2.a(this.lastPlayedPath, path)) {
                                v0 currentPlayer = this.player;
                                if (currentPlayer != null) {
                                    currentPlayer.r(true);
                                }
                            } else {
                                b.h.b.b.l1.j_2.a source;
                                if (c.b0.g.w(path, "content://", false, 2)) {
                                    source = new UriDataSourceFactory(videoUri);
                                } else {
                                    source = r_2::new;
                                }
                                b.h.b.b.e1.f extractorsFactory = new b.h.b.b.e1.f();
                                b.h.b.b.d1.f<h_2> drmSessionManager = b.h.b.b.d1.f.a;
                                q_2 loadErrorPolicy = new q_2();
                                b.h.b.b.h1.s_2 videoSource = new b.h.b.b.h1.s_2(videoUri, source, extractorsFactory, drmSessionManager, loadErrorPolicy, (String) null, 1048576, (Object) null);
                                v0 currentPlayer = this.player;
                                if (currentPlayer != null) {
                                    boolean isSoundEnabled;
                                    // Preview follows the dialog's current sound setting. The
                                    // installed wallpaper follows the stored setting.
                                    if (isPreviewMode()) {
                                        SetSoundDialog.Companion unused = SetSoundDialog.companion;
                                        isSoundEnabled = SetSoundDialog.soundEnabled;
                                    } else {
                                        isSoundEnabled = this.storage.isSoundEnabled();
                                    }
                                    currentPlayer.T(isSoundEnabled ? 1.0f : 0.0f);
                                    currentPlayer.d(videoSource);
                                    currentPlayer.r(true);
                                    // Recorded only after the source is handed to the player, so a
                                    // failed load is retried on the next visible event.
                                    this.lastPlayedPath = path;
                                }
                            }
                        } catch (Exception e) {
                            j_2.e(new Object[]{e.getMessage()}, "objects");
                        }
                    }
                }
            }
            return;
        }
        // When hidden, the player is kept. Clearing lastPlayedPath forces the source to be rebuilt
        // on the next show, not just resumed.
        synchronized (this) {
            try {
                v0 currentPlayer = this.player;
                if (currentPlayer != null) {
                    currentPlayer.U(true);
                }
                this.lastPlayedPath = null;
            } catch (Exception ignored) {
            }
        }
    }
}
