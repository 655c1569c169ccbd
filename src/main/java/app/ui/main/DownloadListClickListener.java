/*
 * Opens the downloads list. A click replaces the content area with a ListWallpaperFragment for
 * ListSource.DOWNLOAD under the name "DOWNLOAD", records OpenDownloadList and then closes the
 * activity's drawer.
 */
package app.ui.main;

import android.view.View;

import app.ui.bindingadapter.AppExtensionsKt;
import app.wallpaper.analytics.CategoryEvent;
import app.wallpaper.analytics.EventReporter;
import app.wallpaper.list.ListSource;
import app.wallpaper.list.ListWallpaperFragment;
import kotlin.jvm.internal.Intrinsics;
import com.hd.hdvideo.wallpaper.ui.main.MainActivity;

public final class DownloadListClickListener implements View.OnClickListener {
    public final MainActivity activity;

    @Override
    public final void onClick(View view) {
        MainActivity this$0 = this.activity;
        int requestCode = MainActivity.REQUEST_CODE;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // Navigation runs before the analytics event and the drawer close, so an exception here
        // skips both.
        AppExtensionsKt.navigateFragmentWith(this$0.getContentFragmentManager(), ListWallpaperFragment.Companion.newInstance(ListSource.DOWNLOAD, null, null), null, "DOWNLOAD", true, 0, true, null);
        EventReporter.Analytics.trackEvent(CategoryEvent.OpenDownloadList);
        this$0.closeDrawer();
    }

    public DownloadListClickListener(MainActivity activity) {
        this.activity = activity;
    }
}
