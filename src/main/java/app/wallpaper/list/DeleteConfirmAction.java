package app.wallpaper.list;

import com.hd.hdvideo.wallpaper.data.model.WallpaperModel;
import com.hd.hdvideo.wallpaper.ui.list.ListWallpaperViewModel;

public final class DeleteConfirmAction extends c.w.c.k_2 implements c.w.b.a {
    public final ListWallpaperFragment fragment;
    public final WallpaperModel wallpaper;

    public DeleteConfirmAction(ListWallpaperFragment fragment, WallpaperModel wallpaper) {
        super(0);
        this.fragment = fragment;
        this.wallpaper = wallpaper;
    }

    @Override
    public Object invoke() {
        ListWallpaperViewModel viewModel = (ListWallpaperViewModel) this.fragment.getViewModel();
        WallpaperModel wallpaper = this.wallpaper;
        c.w.c.j_2.e(wallpaper, "model");
        // The chain is held in viewModel.disposables. RemoveModelRunnable gets the original
        // wallpaper, not the mapped value. Errors go to ErrorIgnorerThree and are dropped, so the
        // list stays unchanged.
        viewModel.disposables.b(new m.a.x.e.e.j_2<>(wallpaper).g(new WallpaperPairFunction(viewModel)).c(new ReloadWhenNotLoaded(viewModel)).b(new LoadingDoneRunnable(viewModel)).g(m.a.z.a.c).d(m.a.t.a.a.a()).e(new RemoveModelRunnable(viewModel, wallpaper), ErrorIgnorerThree.instance));
        return c.q_2.a;
    }
}
