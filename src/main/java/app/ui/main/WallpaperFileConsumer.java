package app.ui.main;

import c.w.c.j_2;
import com.hd.hdvideo.wallpaper.App;
import com.hd.hdvideo.wallpaper.ui.main.MainViewModel;
import io.reactivex.functions.Consumer;

import java.io.File;

public final class WallpaperFileConsumer implements Consumer {
    public final MainViewModel viewModel;

    @Override
    public final void accept(Object obj) {
        MainViewModel this$0 = this.viewModel;
        File file = (File) obj;
        j_2.e(this$0, "this$0");
        // loadingLiveData mirrors whether a file arrived. A null file posts false and skips the
        // named call below.
        this$0.loadingLiveData.m(Boolean.valueOf(file != null));
        if (file != null) {
            j.d0.v.l_2.d(App.getInstance()).c("WallpaperChangerTask");
        }
    }

    public WallpaperFileConsumer(MainViewModel mainViewModel) {
        this.viewModel = mainViewModel;
    }
}
