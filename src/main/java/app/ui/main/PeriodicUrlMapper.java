/*
 * Maps each tick of the interval started by StorageIntervalObserver to a network request. It
 * builds a URL from the preferences' format with the app name and the device id, and fetches it as
 * an Observable. Any error is swallowed, so one failed tick does not end the outer flatMap stream.
 */
package app.ui.main;

import app.network.RemoteApi;
import app.config.AppConfig;
import app.wallpaper.video.core.config.settings.AppPreferences;
import com.hd.hdvideo.wallpaper.App;
import com.hd.hdvideo.wallpaper.ui.main.MainViewModel;
import io.reactivex.Observable;
import io.reactivex.functions.Function;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.operators.observable.ObservableEmpty;
import io.reactivex.internal.operators.observable.ObservableOnErrorNext;
import kotlin.jvm.internal.Intrinsics;

import java.util.Arrays;
import java.util.Objects;

public final class PeriodicUrlMapper implements Function {
    public final MainViewModel viewModel;

    public PeriodicUrlMapper(MainViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object apply(Object obj) {
        final MainViewModel mainViewModel = this.viewModel;
        Long tick = (Long) obj;
        Intrinsics.checkNotNullParameter(mainViewModel, "this$0");
        Intrinsics.checkNotNullParameter(tick, "it");
        RemoteApi remoteApi = mainViewModel.apiClient;
        AppPreferences appPreferences = AppPreferences.INSTANCE;
        // The format receives two arguments in this order: app name first, device id second. The
        // tick value is not used, so every tick requests the same URL.
        String format = String.format(appPreferences.urlFormat, Arrays.copyOf(new Object[]{appPreferences.appName, AppConfig.Companion.getDeviceId(App.getContext())}, 2));
        Intrinsics.checkNotNullExpressionValue(format, "java.lang.String.format(format, *args)");
        Observable observable = remoteApi.fetchObservable(format);
        Observable empty = ObservableEmpty.INSTANCE;
        // If fetchObservable returns null, this throws NullPointerException before the error
        // wrapper is built.
        Objects.requireNonNull(observable);
        // On error, continue with an empty observable instead
        Function resumeFunction = Functions.justFunction(empty);
        // With the empty fallback, a failed request just completes this inner stream with no items
        // instead of signalling an error.
        return new ObservableOnErrorNext<>(observable, resumeFunction, false);
    }
}
