/*
 * Stateless Rx Function, shared through INSTANCE, that unwraps a ResponseModel to its data list; a
 * null model fails the null check.
 */
package app.wallpaper.list;

import com.hd.hdvideo.wallpaper.data.api.ResponseModel;

import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

public final class ResponseDataMapper implements Function {
    public static final ResponseDataMapper INSTANCE = new ResponseDataMapper();

    @Override
    public final Object apply(Object obj) {
        ResponseModel model = (ResponseModel) obj;
        Intrinsics.checkNotNullParameter(model, "it");
        return model.getData();
    }
}
