package app.detail;

import com.hd.hdvideo.wallpaper.ui.details.DetailViewModel;

public final class UrlFetchFunction implements m.a.w.d {

    public final DetailViewModel viewModel;

    public UrlFetchFunction(DetailViewModel detailViewModel) {
        this.viewModel = detailViewModel;
    }

    @Override
    public final Object a(Object obj) {
        DetailViewModel viewModel = this.viewModel;
        String it = (String) obj;

        c.w.c.j_2.e(viewModel, "this$0");
        c.w.c.j_2.e(it, "it");

        // Maps each url string to the repository fetch for it and returns that result unchanged.
        return viewModel.repository.fetch(it);
    }
}
