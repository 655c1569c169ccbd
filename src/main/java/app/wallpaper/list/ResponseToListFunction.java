/*
 * Stateless mapper that turns a ResponseModel into its data list, dropping other fields such as
 * hasNext.
 */
package app.wallpaper.list;

import com.hd.hdvideo.wallpaper.data.api.ResponseModel;
import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;

public final class ResponseToListFunction implements Function {
    public static final ResponseToListFunction instance = new ResponseToListFunction();

    @Override
    public final Object apply(Object o) {
        ResponseModel response = (ResponseModel) o;
        // A null response fails this check before getData is reached.
        Intrinsics.checkNotNullParameter(response, "it");
        return response.getData();
    }
}
