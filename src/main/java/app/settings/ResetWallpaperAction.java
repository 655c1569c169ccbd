/*
 * Confirmed action that resets the wallpaper from the settings screen. It stops the live wallpaper
 * service when the fragment has its wrapped context, tracks the reset, and clears the system
 * wallpaper. Only when clearing succeeds does it zero the change interval, turn the wallpaper
 * changer off, cancel the unique changer work and show a success toast. Returns Unit as a Kotlin
 * function.
 */
package app.settings;

import android.app.WallpaperManager;
import android.content.Context;
import android.content.Intent;

import app.wallpaper.analytics.EventReporter;
import app.wallpaper.analytics.SettingsEvent;
import app.wallpaper.setter.WallpaperSetter;

import com.hd.hdvideo.wallpaper.App;
import com.hd.hdvideo.wallpaper.R;
import com.hd.hdvideo.wallpaper.services.wallpaper.LiveWallpaper;

import androidx.work.WorkManager;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import java.io.IOException;

public final class ResetWallpaperAction extends Lambda implements Function0 {
    public final SettingsFragment fragment;

    public ResetWallpaperAction(SettingsFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        SettingsFragment fragment = this.fragment;
        final Context context = fragment.hiltContext;
        // With no wrapped context yet the service stop is skipped, but the reset still goes on.
        if (context != null) {
            final App app = App.getInstance();
            context.stopService(new Intent(app, LiveWallpaper.class));
        }

        EventReporter.Analytics.trackEvent(SettingsEvent.ResetDefaultSetting);

        WallpaperSetter wallpaperSetter = WallpaperSetter.INSTANCE;
        boolean resetState;
        try {
            WallpaperManager.getInstance(App.getInstance()).clearWallpaper();
            resetState = true;
        } catch (Exception e) {
            // Any exception from clearing leaves the stored settings and scheduled work untouched
            // and shows no toast.
            resetState = false;
        }
        if (resetState) {
            fragment = this.fragment;
            fragment.getLocalStorage().setWallpaperChangeInterval(0);
            fragment.getLocalStorage().setWallpaperChangerEnabled(false);
            // Cancelled by its unique name, so only work enqueued under that exact name stops.
            WorkManager.getInstance(App.getInstance()).cancelUniqueWork("WallpaperChangerTask");
            fragment.showToastResource(R.string.reset_wallpaper_success);
        }
        return Unit.INSTANCE;
    }
}
