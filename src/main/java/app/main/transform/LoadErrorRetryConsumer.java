/*
 * Error handler for the home list load. It counts the failure and reports an analytics event.
 * While the fail counter still allows it, it schedules a new load after 200 ms. The loading
 * indicator is hidden in every case.
 */
package app.main.transform;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Single;
import com.hd.hdvideo.wallpaper.ui.main.fragment.MainFragmentViewModel;

import app.wallpaper.analytics.Engine4Event;
import app.wallpaper.analytics.EventReporter;

import java.util.concurrent.TimeUnit;

public final class LoadErrorRetryConsumer implements Consumer {
    public final MainFragmentViewModel viewModel;

    public LoadErrorRetryConsumer(MainFragmentViewModel mainFragmentViewModel) {
        this.viewModel = mainFragmentViewModel;
    }

    @Override
    public final void accept(Object obj) {
        MainFragmentViewModel viewModel = this.viewModel;
        Throwable error = (Throwable) obj;
        viewModel.loadFailCounter.increase();
        EventReporter.instance.trackSimpleEvent(Engine4Event.TimesOfLoadHomePageFail);
        // The counter is increased first, so canRetry already includes this failure.
        if (viewModel.loadFailCounter.canRetry()) {
            // Retry loading the list after a short delay
            viewModel.compositeDisposable.add(Single.timer(200L, TimeUnit.MILLISECONDS).map(new LoadInitialListFunction(viewModel)).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                    .subscribe(new ListUpdateConsumer(false, viewModel), new ViewModelErrorConsumer(viewModel)));
        }
        // Runs even when a retry was scheduled; a failed retry goes to ViewModelErrorConsumer,
        // which only hides loading, so it does not come back here to be counted again.
        viewModel.hideLoading();
    }
}
