/*
 * Given a wallpaper, shows a confirm dialog in the fragment's child fragment manager with the
 * confirm_delete_wall text, and wires in a DeleteConfirmAction for that wallpaper as the last
 * argument.
 */
package app.wallpaper.list;

import app.dialog.ConfirmDialogFragment;
import com.hd.hdvideo.wallpaper.R;
import com.hd.hdvideo.wallpaper.data.model.WallpaperModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DeleteDialogLauncher extends Lambda implements Function1 {
    public final ListWallpaperFragment fragment;

    public DeleteDialogLauncher(ListWallpaperFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object o) {
        WallpaperModel wallpaper = (WallpaperModel) o;
        Intrinsics.checkNotNullParameter(wallpaper, "it");
        // Only the message, one true flag and the confirm callback are set; every other argument
        // is passed as null or false.
        ConfirmDialogFragment.Companion.show(this.fragment.getChildFragmentManager(), this.fragment.getString(R.string.confirm_delete_wall), null, false, null, null, true, null, null, new DeleteConfirmAction(this.fragment, wallpaper));
        return Unit.INSTANCE;
    }
}
