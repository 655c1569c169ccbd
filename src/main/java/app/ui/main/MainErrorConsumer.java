package app.ui.main;

import c.w.c.j_2;
import com.hd.hdvideo.wallpaper.ui.main.MainViewModel;
import io.reactivex.functions.Consumer;

/**
 * Any error sets loadingLiveData to false; the throwable itself is not inspected.
 */
public final class MainErrorConsumer implements Consumer {
    public final MainViewModel viewModel;

    @Override
    public final void accept(Object obj) {
        MainViewModel viewModel = this.viewModel;
        Throwable it = (Throwable) obj;
        j_2.e(viewModel, "this$0");
        viewModel.loadingLiveData.m(Boolean.FALSE);
    }

    public MainErrorConsumer(MainViewModel mainViewModel) {
        this.viewModel = mainViewModel;
    }
}
