package app.util;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import com.hd.hdvideo.wallpaper.App;
import com.hd.hdvideo.wallpaper.data.model.WallpaperModel;

import java.io.File;

/**
 * Intents the app starts: sharing a wallpaper, opening a link or the app's store page.
 */
public final class IntentUtils {
    private IntentUtils() {
    }

    /**
     * Shares the wallpaper's name and link, with its fetched file (pathCacheFull, or
     * pathCacheFullVideo for a video) readable by the app that takes it; false when nothing can
     * take the share.
     */
    public static boolean share(Context context, WallpaperModel wallpaper) {
        if (context == null || wallpaper == null) {
            return false;
        }
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        String name = wallpaper.getName() != null ? wallpaper.getName() : "";
        String url = wallpaper.getUrl() != null ? wallpaper.getUrl() : "";
        send.putExtra(Intent.EXTRA_TEXT, (name + " " + url).trim());
        String path = wallpaper.isVideo() ? wallpaper.getPathCacheFullVideo() : wallpaper.getPathCacheFull();
        if (path != null) {
            send.setType(wallpaper.isVideo() ? "video/*" : "image/*");
            send.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(context, context.getPackageName() + ".files", new File(path)));
            send.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        Intent chooser = Intent.createChooser(send, null);
        try {
            context.startActivity(chooser);
            return true;
        } catch (ActivityNotFoundException e) {
            return false;
        }
    }

    public static boolean shareWallpaper(Context context, WallpaperModel wallpaper) {
        return share(context, wallpaper);
    }

    public static void openUrl(String url) {
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        view.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            App.getContext().startActivity(view);
        } catch (ActivityNotFoundException ignored) {
        }
    }

    /** Opens the store page of the package, in the store app or else in the browser. */
    public static void openStore(String packageName) {
        Intent market = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
        market.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            App.getContext().startActivity(market);
        } catch (ActivityNotFoundException e) {
            openUrl("https://play.google.com/store/apps/details?id=" + packageName);
        }
    }
}
