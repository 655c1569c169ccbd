package app.request;

import app.network.RemoteApi;
import app.cache.preferences.AppStorage;

import com.hd.hdvideo.wallpaper.ui.request.RequestViewModel;

import j.s.a0;
import j.s.d0;

/**
 * Creates RequestViewModel from the remote API and storage providers, asking both on every call.
 * The handle argument is not used.
 */
public final class RequestViewModelFactory implements j.p.a.b_2 {
    public final n.a.a<RemoteApi> repositoryProvider;
    public final n.a.a<AppStorage> cacheProvider;

    public RequestViewModelFactory(n.a.a<RemoteApi> repositoryProvider, n.a.a<AppStorage> cacheProvider) {
        this.repositoryProvider = repositoryProvider;
        this.cacheProvider = cacheProvider;
    }

    @Override
    public d0 a(a0 handle) {
        return new RequestViewModel(this.repositoryProvider.get(), this.cacheProvider.get());
    }
}
