/*
 * Extracts the wallpaper list from a ResponseModel. An empty data list is replaced by
 * WallpaperParser's empty list; otherwise the response's own list is returned.
 */
package app.collection;

import com.hd.hdvideo.wallpaper.data.api.ResponseModel;

import app.common.WallpaperParser;
import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;

public final class ResponseDataFunction implements Function {
    public static final ResponseDataFunction INSTANCE = new ResponseDataFunction();

    @Override
    public final Object apply(final Object obj) {
        ResponseModel it = (ResponseModel) obj;
        Intrinsics.checkNotNullParameter(it, "it");
        return it.getData().isEmpty() ? WallpaperParser.emptyList() : it.getData();
    }
}
