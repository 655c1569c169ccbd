/*
 * Success handler on the retry path. It passes the fetched string to the view model's
 * resolveCountryCode and completes the outer Single's emitter with the result.
 */
package app.ui.main;

import com.hd.hdvideo.wallpaper.ui.main.MainViewModel;
import io.reactivex.SingleEmitter;
import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;

public final class EmitUrlConsumer implements Consumer {
    public final SingleEmitter emitter;
    public final MainViewModel viewModel;

    public EmitUrlConsumer(SingleEmitter emitter, MainViewModel mainViewModel) {
        this.emitter = emitter;
        this.viewModel = mainViewModel;
    }

    @Override
    public final void accept(Object obj) {
        SingleEmitter singleEmitter = this.emitter;
        MainViewModel mainViewModel = this.viewModel;
        String str = (String) obj;
        Intrinsics.checkNotNullParameter(singleEmitter, "$emitter");
        Intrinsics.checkNotNullParameter(mainViewModel, "this$0");
        Intrinsics.checkNotNullExpressionValue(str, "res");
        // onSuccess is the emitter's terminal event, so the outer Single emits this one value and
        // nothing after it.
        singleEmitter.onSuccess(mainViewModel.resolveCountryCode(str));
    }
}
