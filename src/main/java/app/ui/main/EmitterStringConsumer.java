package app.ui.main;

import c.w.c.j_2;
import com.hd.hdvideo.wallpaper.ui.main.MainViewModel;
import io.reactivex.functions.Consumer;

/**
 * Bridges a string result into the emitter captured at construction.
 */
public final class EmitterStringConsumer implements Consumer {
    public final m.a.p_2 emitter;
    public final MainViewModel viewModel;

    @Override
    public final void accept(Object obj) {
        m.a.p_2 emitter = this.emitter;
        MainViewModel this$0 = this.viewModel;
        String res = (String) obj;
        j_2.e(emitter, "$emitter");
        j_2.e(this$0, "this$0");
        j_2.d(res, "res");
        ((m.a.x.e.e.a.a_2) emitter).b(this$0.resolveCountryCode(res));
    }

    public EmitterStringConsumer(m.a.p_2 emitter, MainViewModel mainViewModel) {
        this.emitter = emitter;
        this.viewModel = mainViewModel;
    }
}
