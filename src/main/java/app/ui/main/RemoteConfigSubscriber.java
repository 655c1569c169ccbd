package app.ui.main;

import com.hd.hdvideo.wallpaper.ui.main.MainViewModel;

/**
 * Registers a RemoteConfigFetchListener built from the subscriber and the view model; nothing is
 * emitted here directly.
 */
public final class RemoteConfigSubscriber implements m.a.r_2 {
    public final MainViewModel viewModel;

    public RemoteConfigSubscriber(MainViewModel mainViewModel) {
        this.viewModel = mainViewModel;
    }

    @Override
    public final void a(final m.a.p_2 remoteConfigSubscriber) {
        MainViewModel viewModel = this.viewModel;
        b.h.d.y.j_2.b().a().c(new RemoteConfigFetchListener(remoteConfigSubscriber, viewModel));
    }
}
