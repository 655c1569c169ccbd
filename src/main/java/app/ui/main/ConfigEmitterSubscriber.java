/*
 * Starts a Single by fetching the string stored under the preferences' remote URL key through the
 * view model's API client. A result goes to EmitterStringConsumer together with the emitter, and a
 * failure goes to EmitErrorConsumer.
 */
package app.ui.main;

import app.wallpaper.video.core.config.settings.AppPreferences;
import com.hd.hdvideo.wallpaper.ui.main.MainViewModel;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import kotlin.jvm.internal.Intrinsics;

public final class ConfigEmitterSubscriber implements SingleOnSubscribe {
    public final MainViewModel viewModel;

    public ConfigEmitterSubscriber(MainViewModel mainViewModel) {
        this.viewModel = mainViewModel;
    }

    @Override
    public final void subscribe(final SingleEmitter emitter) {
        final MainViewModel mainViewModel = this.viewModel;
        Intrinsics.checkNotNullParameter(mainViewModel, "this$0");
        Intrinsics.checkNotNullParameter(emitter, "emitter");
        // The outer Single completes only when one of these two consumers calls the emitter.
        mainViewModel.apiClient.fetchSingle(AppPreferences.INSTANCE.fireBaseUrlKey).subscribe(new EmitterStringConsumer(emitter, mainViewModel), new EmitErrorConsumer(mainViewModel, emitter));
    }
}
