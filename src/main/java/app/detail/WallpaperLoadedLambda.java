package app.detail;

import com.hd.hdvideo.wallpaper.data.model.WallpaperModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Completion of the favourite toggle: the heart shows the written state (null = the write
 * failed, the heart shows the page's wallpaper as it is).
 */
public final class WallpaperLoadedLambda extends Lambda implements Function1 {
    public final DetailFragment fragment;

    public WallpaperLoadedLambda(DetailFragment detailFragment) {
        super(1);
        this.fragment = detailFragment;
    }

    @Override
    public Object invoke(Object obj) {
        this.fragment.updateStatusView((WallpaperModel) obj);
        return Unit.INSTANCE;
    }
}
