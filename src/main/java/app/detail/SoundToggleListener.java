/*
 * Sound on or off lives in SetSoundDialog's static soundEnabled, so one tap changes it for every
 * page; the current player's volume and the tapped icon follow it.
 */
package app.detail;

import android.view.View;

import com.hd.hdvideo.wallpaper.data.model.WallpaperModel;

import app.dialog.SetSoundDialog;
import app.player.ExoPlayerHolder;

/** The sound icon of a video page turns the preview's sound on or off. */
public final class SoundToggleListener implements View.OnClickListener {
    public final DetailPagerAdapter adapter;
    public final WallpaperModel wallpaper;

    public SoundToggleListener(DetailPagerAdapter adapter, WallpaperModel wallpaper) {
        this.adapter = adapter;
        this.wallpaper = wallpaper;
    }

    @Override
    public final void onClick(View view) {
        boolean enabled = !SetSoundDialog.soundEnabled;
        SetSoundDialog.soundEnabled = enabled;
        ExoPlayerHolder player = this.adapter.getPlayer();
        // Without a player, only the flag and the icon change.
        if (player != null) {
            player.player.setVolume(enabled ? 1.0f : 0.0f);
        }
        // The icon's selected state mirrors the new flag.
        view.setSelected(enabled);
    }
}
