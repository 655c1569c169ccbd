/*
 * Stateless zip function, shared as a single instance. It strips two ResponseModels down to their
 * data lists and pairs them in argument order.
 */
package app.search;

import kotlin.jvm.internal.Intrinsics;
import io.reactivex.functions.BiFunction;
import kotlin.Pair;

import com.hd.hdvideo.wallpaper.data.api.ResponseModel;

public final class SearchResponsePairZipper implements BiFunction {
    public static final SearchResponsePairZipper INSTANCE = new SearchResponsePairZipper();

    @Override
    public final Object apply(Object obj, Object obj2) {
        ResponseModel firstResponse = (ResponseModel) obj;
        ResponseModel secondResponse = (ResponseModel) obj2;
        Intrinsics.checkNotNullParameter(firstResponse, "t1");
        Intrinsics.checkNotNullParameter(secondResponse, "t2");
        // The pair's first element holds t1's data and its second holds t2's. Consumers rely on
        // this order to tell the lists apart.
        return new Pair<>(firstResponse.getData(), secondResponse.getData());
    }
}
