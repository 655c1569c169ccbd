package app.detail;

import com.hd.hdvideo.wallpaper.di.storage.database.AppDatabase;
import com.hd.hdvideo.wallpaper.ui.details.DetailViewModel;

import app.cache.preferences.AppStorage;
import app.network.RemoteApi;

public final class DetailViewModelFactory implements j.p.a.b_2 {

    public final n.a.a<RemoteApi> repositoryProvider;
    public final n.a.a<AppDatabase> databaseProvider;
    public final n.a.a<AppStorage> storeProvider;

    public DetailViewModelFactory(n.a.a<RemoteApi> provider, n.a.a<AppDatabase> provider2, n.a.a<AppStorage> provider3) {
        this.repositoryProvider = provider;
        this.databaseProvider = provider2;
        this.storeProvider = provider3;
    }

    @Override
    public j.s.d0 a(j.s.a0 a0Var) {
        return new DetailViewModel(
                repositoryProvider.get(),
                databaseProvider.get(),
                storeProvider.get());
    }
}
