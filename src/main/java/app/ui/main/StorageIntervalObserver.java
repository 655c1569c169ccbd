/*
 * LiveData observer on MainActivity. On each change it refreshes premium views and remote config,
 * then, if the app is visible, restarts two background jobs on the view model. One is a repeating
 * request stream driven by the config's storage interval that feeds responses to StorageConsumer.
 * The other is a one-shot StorageChecker run. Each job's previous Disposable is disposed before
 * the new one is stored, so repeated changes do not stack subscriptions.
 */
package app.ui.main;

import androidx.lifecycle.Observer;

import app.config.AppConfig;
import app.util.device.AppVisibility;
import com.hd.hdvideo.wallpaper.ui.main.MainActivity;
import com.hd.hdvideo.wallpaper.ui.main.MainViewModel;
import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.fuseable.ScalarCallable;
import io.reactivex.internal.operators.completable.CompletableFromAction;
import io.reactivex.internal.operators.observable.ObservableEmpty;
import io.reactivex.internal.operators.observable.ObservableFlatMap;
import io.reactivex.internal.operators.observable.ObservableInterval;
import io.reactivex.internal.operators.observable.ObservableScalarXMap;
import io.reactivex.schedulers.Schedulers;
import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

public final class StorageIntervalObserver implements Observer {
    public final MainActivity activity;

    public StorageIntervalObserver(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        MainActivity mainActivity = this.activity;
        // The emitted Boolean is cast but not otherwise used; only the change event matters.
        Boolean value = (Boolean) obj;
        Intrinsics.checkNotNullParameter(mainActivity, "this$0");
        mainActivity.updatePremiumViews();
        mainActivity.applyRemoteConfig();
        // When the app is not visible, no job is started or stopped, and earlier subscriptions
        // keep running.
        if (AppVisibility.isVisible()) {
            MainViewModel mainViewModel = (MainViewModel) mainActivity.getViewModel();
            AppConfig appConfig = AppConfig.Companion;
            long storageInterval = AppConfig.commonConfig.getStorageInterval();
            // A zero or negative interval skips the periodic job and leaves any earlier one
            // running.
            if (storageInterval > 0L) {
                Disposable disposable = mainViewModel.moreAppDisposable;
                if (disposable != null) {
                    disposable.dispose();
                }
                TimeUnit timeUnit = TimeUnit.SECONDS;
                Scheduler scheduler = Schedulers.io();
                Objects.requireNonNull(timeUnit, "unit is null");
                Objects.requireNonNull(scheduler, "scheduler is null");
                // The first tick comes after 5 seconds, then one every storageInterval seconds on
                // the io scheduler. For example, an interval of 60 gives ticks at 5, 65 and 125
                // seconds.
                ObservableInterval interval = new ObservableInterval(Math.max(0L, 5L), Math.max(0L, storageInterval), timeUnit, scheduler);
                PeriodicUrlMapper mapper = new PeriodicUrlMapper(mainViewModel);
                int bufferSize = Flowable.bufferSize();
                ObjectHelper.verifyPositive(Integer.MAX_VALUE, "maxConcurrency");
                ObjectHelper.verifyPositive(bufferSize, "bufferSize");
                // Inlined flatMap: a scalar source is mapped directly
                Observable observable;
                if ((Object) interval instanceof ScalarCallable) {
                    Object scalar = ((ScalarCallable) (Object) interval).call();
                    observable = scalar == null ? ObservableEmpty.INSTANCE : ObservableScalarXMap.scalarXMap(scalar, mapper);
                } else {
                    // Unbounded concurrency lets a new tick's request start while an earlier one
                    // is still running. PeriodicUrlMapper already turns request errors into empty
                    // streams.
                    observable = new ObservableFlatMap<>(interval, mapper, false, Integer.MAX_VALUE, bufferSize);
                }
                // Results are delivered on the main thread to StorageConsumer. An error in the
                // outer stream goes to DisposeOnErrorConsumer, which disposes this same
                // subscription.
                mainViewModel.moreAppDisposable = observable.observeOn(AndroidSchedulers.mainThread()).subscribeOn(scheduler).subscribe(new StorageConsumer(mainViewModel), new DisposeOnErrorConsumer(mainViewModel), Functions.EMPTY_ACTION, Functions.emptyConsumer());
            }
            MainViewModel configViewModel = (MainViewModel) mainActivity.getViewModel();
            // configDisposable is replaced on every visible change, even when the periodic job was
            // skipped.
            Disposable configDisposable = configViewModel.configDisposable;
            if (configDisposable != null) {
                configDisposable.dispose();
            }
            StorageChecker storageChecker = new StorageChecker(configViewModel);
            // The StorageChecker callable runs once on io. Completion goes to
            // EmptyRunnable.INSTANCE and errors go to SilentErrorConsumer.INSTANCE.
            configViewModel.configDisposable = Completable.fromCallable(storageChecker).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(EmptyRunnable.INSTANCE, SilentErrorConsumer.INSTANCE);
        }
    }
}
