package app.wallpaper.list;

import app.dialog.ConfirmDialogFragment;
import com.hd.hdvideo.wallpaper.R;
import com.hd.hdvideo.wallpaper.data.model.WallpaperModel;

public final class DeleteDialogLauncher extends c.w.c.k_2 implements c.w.b.l_2 {
    public final ListWallpaperFragment fragment;

    public DeleteDialogLauncher(ListWallpaperFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Object d(Object o) {
        WallpaperModel wallpaper = (WallpaperModel) o;
        c.w.c.j_2.e(wallpaper, "it");
        // Nothing is deleted here. DeleteConfirmAction, created for this wallpaper, runs the
        // delete when the dialog invokes it.
        ConfirmDialogFragment.ConfirmDialogFragmentCompanion.show(ConfirmDialogFragment.Companion, this.fragment.C(), this.fragment.L(R.string.confirm_delete_wall), null, false, null, null, false, null, null, new DeleteConfirmAction(this.fragment, wallpaper), 508);
        return c.q_2.a;
    }
}
