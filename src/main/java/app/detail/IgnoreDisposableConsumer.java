package app.detail;

import com.hd.hdvideo.wallpaper.ui.details.DetailViewModel;

import java.util.concurrent.CopyOnWriteArrayList;

public final class IgnoreDisposableConsumer implements m.a.w.Consumer {
    /**
     * Stateless shared consumer for subscribe events. Receiving the Disposable updates no state.
     */
    public static final IgnoreDisposableConsumer INSTANCE = new IgnoreDisposableConsumer();

    @Override
    public final void accept(Object obj) {
        m.a.u.Disposable disposable = (m.a.u.Disposable) obj;
        CopyOnWriteArrayList<String> copyOnWriteArrayList = DetailViewModel.activeRequests;
    }
}
