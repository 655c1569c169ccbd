/*
 * Turns any error from a wallpaper request into a ResponseModel wrapping an empty list. The stream
 * then carries on as if the server had returned no wallpapers.
 */
package app.collection;

import com.hd.hdvideo.wallpaper.data.api.ResponseModel;

import app.common.WallpaperParser;
import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;

public final class ErrorFallbackFunction implements Function {
    public static final ErrorFallbackFunction INSTANCE = new ErrorFallbackFunction();

    @Override
    public final Object apply(final Object obj) {
        Throwable it = (Throwable) obj;
        Intrinsics.checkNotNullParameter(it, "it");
        return new ResponseModel(WallpaperParser.emptyList());
    }
}
