/*
 * Bridges a String result into a Single. Each accepted string is turned into a country code by
 * MainViewModel.resolveCountryCode and delivered as the success value of the held emitter.
 */
package app.ui.main;

import kotlin.jvm.internal.Intrinsics;
import com.hd.hdvideo.wallpaper.ui.main.MainViewModel;
import io.reactivex.SingleEmitter;
import io.reactivex.functions.Consumer;

public final class EmitterStringConsumer implements Consumer {
    public final SingleEmitter emitter;
    public final MainViewModel viewModel;

    @Override
    public final void accept(Object obj) {
        SingleEmitter emitter = this.emitter;
        MainViewModel this$0 = this.viewModel;
        String res = (String) obj;
        Intrinsics.checkNotNullParameter(emitter, "$emitter");
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullExpressionValue(res, "res");
        // A Single takes only one success, so a value accepted after the first has no further
        // effect on subscribers.
        emitter.onSuccess(this$0.resolveCountryCode(res));
    }

    public EmitterStringConsumer(SingleEmitter emitter, MainViewModel mainViewModel) {
        this.emitter = emitter;
        this.viewModel = mainViewModel;
    }
}
