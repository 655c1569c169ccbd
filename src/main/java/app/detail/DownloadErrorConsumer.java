/*
 * Handles a failed video download. It first posts (type, null) to the download LiveData, so
 * observers of that value leave their pending state. It then reports the failure to two analytics
 * sinks, one of them with the throwable's message attached.
 */
package app.detail;

import com.hd.hdvideo.wallpaper.ui.details.DetailViewModel;

import app.wallpaper.analytics.AnalyticsTracker;
import app.wallpaper.analytics.DownloadErrorEvent;
import app.wallpaper.analytics.EventReporter;
import io.reactivex.functions.Consumer;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class DownloadErrorConsumer implements Consumer {
    public final DetailViewModel viewModel;
    public final int type;

    public DownloadErrorConsumer(DetailViewModel detailViewModel, int i) {
        this.viewModel = detailViewModel;
        this.type = i;
    }

    @Override
    public final void accept(Object o) {
        DetailViewModel detailViewModel = this.viewModel;
        int i = this.type;
        Throwable th2 = (Throwable) o;
        Intrinsics.checkNotNullParameter(detailViewModel, "this$0");
        // This is posted before anything is reported, so the screen reacts even if a later
        // reporting call throws.
        detailViewModel.downloadVideoLiveData.setValue(new Pair(Integer.valueOf(i), null));
        EventReporter.instance.report(DownloadErrorEvent.DownloadFail);
        AnalyticsTracker analyticsTracker = AnalyticsTracker.INSTANCE;
        Pair[] pairs = new Pair[1];
        // getMessage may be null, and in that case the logged "error" value is null.
        String message = th2.getMessage();
        pairs[0] = new Pair("error", message);
        analyticsTracker.logEvent("DownloadFail", pairs);
    }
}
