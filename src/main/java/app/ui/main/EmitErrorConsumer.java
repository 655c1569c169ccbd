/*
 * Error handler for the first fetch made by ConfigEmitterSubscriber. It ignores the Throwable and
 * issues the same fetch once more, so a single failure gets one retry.
 */
package app.ui.main;

import app.wallpaper.video.core.config.settings.AppPreferences;
import com.hd.hdvideo.wallpaper.ui.main.MainViewModel;
import io.reactivex.SingleEmitter;
import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;

public final class EmitErrorConsumer implements Consumer {
    public final MainViewModel viewModel;
    public final SingleEmitter emitter;

    public EmitErrorConsumer(MainViewModel mainViewModel, SingleEmitter emitter) {
        this.viewModel = mainViewModel;
        this.emitter = emitter;
    }

    @Override
    public final void accept(Object obj) {
        MainViewModel mainViewModel = this.viewModel;
        SingleEmitter singleEmitter = this.emitter;
        Throwable error = (Throwable) obj;
        Intrinsics.checkNotNullParameter(mainViewModel, "this$0");
        Intrinsics.checkNotNullParameter(singleEmitter, "$emitter");
        // On this retry, a string result is turned into a country code by EmitUrlConsumer. A
        // second failure goes to LocaleEmitterConsumer along with the emitter, and no further
        // retry is made here.
        mainViewModel.apiClient.fetchSingle(AppPreferences.INSTANCE.fireBaseUrlKey).subscribe(new EmitUrlConsumer(singleEmitter, mainViewModel), new LocaleEmitterConsumer(singleEmitter));
    }
}
